/*
 * Loads images into ImageViews with the Universal-Image-Loader singleton. getImageLoader
 * initializes that singleton with the default configuration the first time it is asked for.
 * displayImage always goes through getImageLoader. The two option presets differ only in the
 * drawable shown while loading, for an empty URL and on failure.
 */
package com.quavovel.com.studentapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.quavovel.com.studentapp.R;

/**
 * Loads pictures from their URLs with Universal-Image-Loader, set up on first use.
 */
public class ImageLoaderUtil {

    public static ImageLoader getImageLoader(Context context) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            // The application context keeps the singleton from holding an activity. Only the first
            // call's configuration ever applies.
            loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        return loader;
    }

    public static void displayImage(Context context, ImageView imageView, String url, DisplayImageOptions options) {
        getImageLoader(context).displayImage(url, imageView, options);
    }

    /** Options of a picture: a placeholder while it loads or when it fails, cached. */
    public static DisplayImageOptions getPhotoImageOption() {
        return options(R.mipmap.load_small);
    }

    /** Options of a head photo. */
    public static DisplayImageOptions getPhotoHeadImageOption() {
        return options(R.mipmap.load_small_head);
    }

    /**
     * One placeholder covers all three states. Images are cached in memory and on disk. RGB_565
     * stores 2 bytes per pixel instead of 4, which halves bitmap memory but drops transparency.
     */
    private static DisplayImageOptions options(int placeholder) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholder)
                .showImageForEmptyUri(placeholder)
                .showImageOnFail(placeholder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }
}
