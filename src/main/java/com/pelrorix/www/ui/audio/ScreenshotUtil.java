/*
 * Captures a view's drawing cache as a bitmap and writes it as a quality-100 JPEG named
 * reportpicture.jpg into the folder given by FileUtils.createPicturePath.
 * saveScreenshotFromActivity captures the window's decor view and returns the target file, while
 * saveScreenshotFromView captures any view and hands the bitmap to saveImageToGallery for the same
 * write. Since both use one fixed name, each capture replaces the previous one. I/O errors are
 * only printed, so callers get no signal that a write failed.
 */
package com.pelrorix.www.ui.audio;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import com.pelrorix.www.util.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenshotUtil {
    public ScreenshotUtil() {
    }
    //保存当前Activity的截图
    public static File saveScreenshotFromActivity(Activity activity) {
        //获取根视图
        View view = activity.getWindow().getDecorView();
        //开启缓存
        view.setDrawingCacheEnabled(true);
        // The bitmap belongs to the view's cache and is released by destroyDrawingCache further
        // down, so compression has to finish before that call.
        Bitmap bitmap = view.getDrawingCache();
        final File imageFolder = new File(FileUtils.createPicturePath(activity));
        // mkdir creates only the last folder level, so the parent path must already exist for the
        // file write to succeed.
        if (!imageFolder.exists()) imageFolder.mkdir();
        final File imageFile = new File(imageFolder,"reportpicture" + ".jpg");
        try {
            final FileOutputStream outputStream = new FileOutputStream(imageFile);
            // The inner finally closes the stream even when compress or flush throws; the outer
            // catches then print the error.
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
            } finally {
                outputStream.close();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
        // The File is returned whether or not the write succeeded, so a caller that needs the
        // image should check that it exists.
        return imageFile;
    }

    public static void saveScreenshotFromView(View view, Activity context) {
        // Enabling the cache before getDrawingCache makes the view render into a bitmap that is
        // then released after saving.
        view.setDrawingCacheEnabled(true);
        ScreenshotUtil.saveImageToGallery(view.getDrawingCache(), context);
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
    }

    private static void saveImageToGallery(Bitmap bmp, Activity context) {
        File imageFolderPath = new File(FileUtils.createPicturePath(context));
        if (!imageFolderPath.exists())
            imageFolderPath.mkdir();
        File imgPath = new File(imageFolderPath, "reportpicture.jpg");
        try {
            FileOutputStream fos = new FileOutputStream(imgPath);
            try {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the external DCIM folder path with a trailing slash, or an empty string when storage
     * is not mounted or no folder can be found or created. Lowercase dcim is tried first and only
     * checked for existence; uppercase DCIM is created with mkdirs when missing.
     */
    private static String getDCIM() {
        String sDCIM = "";
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return sDCIM;
        }

        sDCIM = Environment.getExternalStorageDirectory().getPath() + "/dcim/";
        File dcFile = new File(sDCIM);
        if (dcFile.exists()) {
            return sDCIM;
        }

        sDCIM = Environment.getExternalStorageDirectory().getPath() + "/DCIM/";
        dcFile = new File(sDCIM);
        if (dcFile.exists() || dcFile.mkdirs()) {
            return sDCIM;
        }

        sDCIM = "";

        return sDCIM;
    }

}
