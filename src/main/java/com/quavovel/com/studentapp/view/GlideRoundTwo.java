/*
 * Produces a bitmap of the requested target size by running Glide's centre-crop first and then
 * rounding the corners of the cropped result. The corner radius is fixed in pixels at
 * construction. Cache identity comes from the ID string plus that radius, used the same way in
 * equals, hashCode and the disk-cache digest.
 */
package com.quavovel.com.studentapp.view;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/** Glide transformation: centre-crop, then round the corners by the given dp. */
public class GlideRoundTwo extends CenterCrop {

    private static final String ID = "com.quavovel.com.studentapp.view.GlideRoundTwo";
    private final int radius;

    public GlideRoundTwo(Context context, int dp) {
        // Truncating dp-to-pixel conversion; for example, dp 5 at density 2.75 gives 13 px.
        radius = (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping must come first; rounding before it would let the crop cut the rounded corners
        // away whenever the source shape differs from outWidth by outHeight.
        Bitmap cropped = super.transform(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        // The Context is not part of identity: any two instances with the same pixel radius are
        // interchangeable for Glide's caches.
        return o instanceof GlideRoundTwo && ((GlideRoundTwo) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }
}
