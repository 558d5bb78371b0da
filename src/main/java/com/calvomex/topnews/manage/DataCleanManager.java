/*
 * Measures a file or folder tree by summing file lengths recursively, then formats the total in K,
 * M or G with two decimals. Also deletes a tree depth first, optionally keeping the top folder.
 */
package com.calvomex.topnews.manage;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小与清理.
 */
public class DataCleanManager {

    /** The size of everything under file, e.g. "0M" when empty, "512.00K", "3.25M", "1.10G". */
    public static String getCacheSize(File file) throws Exception {
        return getFormatSize(getFolderSize(file));
    }

    private static long getFolderSize(File file) {
        // A null or missing path counts as 0 bytes, so a missing cache shows "0M".
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        // listFiles returns null on an I/O error or when access is denied; such a folder counts as
        // 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += getFolderSize(child);
        }
        return size;
    }

    private static String getFormatSize(long size) {
        // Only an exactly empty total prints "0M"; a 1-byte total prints "0.00K".
        if (size == 0) return "0M";
        double kiloByte = size / 1024d;
        // For example, 3,407,872 bytes is 3328 K, which is not under 1024, so it is shown as 3.25
        // M.
        if (kiloByte < 1024) return scale(kiloByte) + "K";
        double megaByte = kiloByte / 1024;
        if (megaByte < 1024) return scale(megaByte) + "M";
        return scale(megaByte / 1024) + "G";
    }

    private static String scale(double value) {
        // Rounds half up to two places; toPlainString avoids exponent notation.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** Deletes everything under filePath, and the folder itself too when deleteThisPath. */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        File file = new File(filePath);
        if (!file.exists()) return;
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            // Children are removed first, because File.delete fails on a folder that is not empty.
            for (File child : children) deleteFolderFile(child.getAbsolutePath(), true);
        }
        // A plain file is deleted even when deleteThisPath is false, while a folder in that case
        // is only emptied; failed deletions are ignored.
        if (deleteThisPath || !file.isDirectory()) file.delete();
    }
}
