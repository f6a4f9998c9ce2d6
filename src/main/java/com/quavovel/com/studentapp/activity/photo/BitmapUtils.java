package com.quavovel.com.studentapp.activity.photo;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picture helpers of the camera screen: turning a taken picture upright and writing it as JPEG.
 */
public class BitmapUtils {

    /** The picture turned by degree (clockwise); 0 gives it back unchanged. */
    public static Bitmap setTakePicktrueOrientation(int degree, Bitmap bitmap) {
        if (degree == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Writes bitmap as a JPEG (quality 90) to path, replacing the file. */
    public static void saveBitmap(Bitmap bitmap, String path) throws IOException {
        FileOutputStream out = new FileOutputStream(path);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } finally {
            out.close();
        }
    }
}
