package com.calvomex.topnews.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Token encryption for requests (UserConfig.BuidParam).
 */
public class DES {

    /**
     * AES/ECB/PKCS5Padding of plain (UTF-8) with the 16-byte key, as Base64 without line breaks;
     * null when the key is not a valid AES key.
     */
    public static String AES_Encrypt(String key, String plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
