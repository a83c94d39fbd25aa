package com.pelrorix.www.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The app's cache (internal and external cache folders, downloaded audio included): its size for
 * the settings page, and clearing it.
 */
public class DataCleanManager {
    public static String getTotalCacheSize(Context context) {
        return formatSize(folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir()));
    }

    /** Empties both cache folders; true when nothing is left in them. */
    public static boolean clearAllCache(Context context) {
        boolean ok = clearFolder(context.getCacheDir());
        return clearFolder(context.getExternalCacheDir()) && ok;
    }

    private static boolean clearFolder(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                FileUtils.deleteFile2(child);
            }
        }
        File[] left = dir == null ? null : dir.listFiles();
        return left == null || left.length == 0;
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += folderSize(child);
        }
        return size;
    }

    /** 0 -> "0K", then K, M, G with two decimals. */
    static String formatSize(long bytes) {
        if (bytes <= 0) {
            return "0K";
        }
        String[] units = {"B", "K", "M", "G"};
        BigDecimal size = new BigDecimal(bytes);
        int unit = 0;
        BigDecimal k = new BigDecimal(1024);
        while (unit < units.length - 1 && size.compareTo(k) >= 0) {
            size = size.divide(k, 2, RoundingMode.HALF_UP);
            unit++;
        }
        return size.setScale(unit == 0 ? 0 : 2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }
}
