/*
 * Downloads an image on the caller's thread into a file, through a stateless shared instance. The
 * URL goes through OkHttpClientManager.serverUrl before the connection opens, and the body is
 * copied in 8 KB chunks. Any non-2xx status or exception deletes the file and returns false.
 */
package com.calvomex.topnews.utils;

import com.calvomex.topnews.requestManage.OkHttpClientManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking image download, for worker threads.
 */
public class DLUtil {

    private static final DLUtil INSTANCE = new DLUtil();

    public static DLUtil getInstance() {
        return INSTANCE;
    }

    /** Writes the picture at url into file; false, with the file removed, when it cannot be had. */
    public boolean dlImgByUrl(String url, File file) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(OkHttpClientManager.serverUrl(url)).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            // Integer division keeps only 2xx codes. For example, 200 and 204 pass, while 304
            // (304/100 is 3) and 404 fail.
            if (connection.getResponseCode() / 100 != 2) {
                file.delete();
                return false;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // The copy runs until read returns -1. An exception partway through goes to the
                // catch below, which deletes the partly written file.
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            IyLog.e("download failed: " + url, e);
            file.delete();
            return false;
        } finally {
            // This runs on every exit, success or failure, and frees the connection.
            if (connection != null) connection.disconnect();
        }
    }
}
