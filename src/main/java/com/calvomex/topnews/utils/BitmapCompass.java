package com.calvomex.topnews.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.calvomex.topnews.MaiYaAppliaction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Shrinks a picture for upload.
 */
public class BitmapCompass {

    /** Longest side of a saved picture, in pixels. */
    private static final int MAX_SIDE = 1280;

    public interface OnSaveSuccessListener {
        void onSaveSuccess(String filePath);
    }

    /**
     * On a worker thread, scales the picture at filePath down to at most MAX_SIDE and saves it as
     * JPEG (quality 80) in the app's cache, named newFileName.jpeg; the listener gets the new path
     * on the main thread. A picture that cannot be read or written is left out silently.
     */
    public static void saveBitmap(final String filePath, final String newFileName, final OnSaveSuccessListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filePath, options);
                int sample = 1;
                while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) sample *= 2;
                options = new BitmapFactory.Options();
                options.inSampleSize = sample;
                Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
                if (bitmap == null) return;
                final File out = new File(MaiYaAppliaction.getContext().getCacheDir(), newFileName + ".jpeg");
                try (OutputStream stream = new FileOutputStream(out)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                } catch (Exception e) {
                    IyLog.e("compress failed", e);
                    return;
                } finally {
                    bitmap.recycle();
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSaveSuccess(out.getPath());
                    }
                });
            }
        }).start();
    }
}
