package com.pelrorix.www.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Folders the app writes to. Downloaded audio is a cache (the cache clean in the settings removes
 * it); downloaded installers and saved pictures are kept in the app's files.
 */
public class FileUtils {
    /** Folder where played audio is downloaded and looked up again. */
    public static String createAudioFile(Context context) {
        File cache = context.getExternalCacheDir();
        return dir(new File(cache != null ? cache : context.getCacheDir(), "audio"));
    }

    /** Folder for downloaded update packages. */
    public static String createDownLoadFile(Context context) {
        return dir(filesDir(context, Environment.DIRECTORY_DOWNLOADS));
    }

    /** Folder for pictures the app saves (screenshots for reports). */
    public static String createPicturePath(Context context) {
        return dir(filesDir(context, Environment.DIRECTORY_PICTURES));
    }

    public static boolean existsFile(String path) {
        return path != null && new File(path).exists();
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean deleteFile2(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile2(child);
            }
        }
        return file.delete();
    }

    private static File filesDir(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        return dir != null ? dir : new File(context.getFilesDir(), type);
    }

    private static String dir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
