/*
 * Shows one image in a zoomable SmoothImageView, loaded by URL from the fragment arguments through
 * the Universal Image Loader singleton. The hosting PhotoActivity drives the enter and exit
 * animations through transformIn and transformOut, which both use the thumbnail rect passed in as
 * "startBounds". A progress bar and a disabled transform mark the case where the image is not yet
 * on disk, and any load outcome clears both. A long press opens a bottom menu whose action
 * downloads the image through HttpUtils, with a dialog while it runs and a toast for the result.
 * The host must be a PhotoActivity, because the tap and click listeners cast to it.
 */
package com.quavovel.com.studentapp.activity.kndergard;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.HttpUtils;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.ViewUtils;
import com.quavovel.com.studentapp.view.CustomDialog;
import com.quavovel.com.studentapp.view.MyBottomWindow;
import com.quavovel.com.studentapp.view.SmoothImageView;

import java.io.File;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoFragment extends Fragment {
    /**
     * The zoomable view that transformIn and transformOut animate between startBounds and its
     * full-size position.
     */
    private SmoothImageView ivPhoto;
    private ProgressBar progressBar;
    private Activity activity;
    /**
     * Screen rect the photo expands from and shrinks back to. It stays null when the arguments
     * lack "img", and then both transform methods do nothing.
     */
    private Rect startBounds;
    /**
     * One dialog reused for every download started from this fragment; the download callbacks show
     * and dismiss it.
     */
    private CustomDialog commonDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.kendergard_item_photo, null);
        activity = getActivity();
        ivPhoto = (SmoothImageView) view.findViewById(R.id.iv_photo);
        commonDialog =ViewUtils.getCustomDialog(activity);
        // Lets the user pinch the image down to half its fitted size.
        ivPhoto.setMinimumScale(0.5f);
        // A tap hands control to the activity's transformOut. The cast throws ClassCastException
        // if this fragment is hosted by any other activity.
        ivPhoto.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {

            @Override
            public void onViewTap(View view, float x, float y) {
                ((PhotoActivity) activity).transformOut();
            }
        });

        // Re-enables the transform and hides the progress bar before finishing, so a load still in
        // progress leaves no bar behind. overridePendingTransition(0, 0) turns off the default
        // exit animation.
        ivPhoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                progressBar.setVisibility(View.GONE);
                ivPhoto.setTransformEnabled(true);
                ((PhotoActivity) activity).finish();
                ((PhotoActivity) activity).overridePendingTransition(0, 0);
            }
        });

        // Assigned after the listeners above are installed; they only read it when they fire, by
        // which time it is set.
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                // Without "img", nothing is loaded, no long-click menu is set and startBounds
                // stays null.
                if (bundle.containsKey("img")) {
                    final String imgUrl = bundle.getString("img");
                    startBounds = bundle.getParcelable("startBounds");
                    File file = DiskCacheUtils.findInCache(imgUrl,ImageLoader.getInstance().getDiskCache());
                    // Show the progress bar only when the image is not cached on disk yet
                    boolean showLoading;
                    // Example: an image never downloaded gives a null file, so showLoading is
                    // true, the bar will show and the transform stays off until a load callback
                    // runs.
                    if (file==null||!file.exists()) {
                        showLoading = true;
                    }else {
                        showLoading = false;
                    }
                    // Keeps the transform off while the image must still come from the network.
                    ivPhoto.setTransformEnabled(!showLoading);
                    // Caches on disk but not in memory, and decodes as RGB_565 (2 bytes per pixel
                    // instead of 4 for ARGB_8888). IN_SAMPLE_POWER_OF_2 subsamples by powers of
                    // two, and the load waits 200 ms before starting.
                    DisplayImageOptions options = new DisplayImageOptions.Builder()
                            .resetViewBeforeLoading(false).cacheOnDisk(true)
                            .cacheInMemory(false)
                            .showImageOnLoading(null)
                            .showImageForEmptyUri(R.mipmap.logo_shap)
                            .showImageOnFail(R.mipmap.load_small)
                            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                            .delayBeforeLoading(200)
                            .bitmapConfig(Bitmap.Config.RGB_565)
                            .build();
                    // Configures the shared loader with a weak-reference memory cache capped at 2
                    // * 1024 * 1024 = 2,097,152 bytes, and makes the options above its defaults.
                    ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                            activity)
                            .memoryCache(new WeakMemoryCache())
                            .memoryCacheSize(2 * 1024 * 1024)
                            .defaultDisplayImageOptions(options)
                            .writeDebugLogs()
                            .build();
                    ImageLoader.getInstance().init(config);
                    // Gives the anonymous listener below a final copy of the cache check to read.
                    final boolean finalShowLoading = showLoading;
                    ImageLoader.getInstance().displayImage(imgUrl,ivPhoto , options,new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            // The bar shows only for an image not yet on disk; a cached image
                            // loads without it.
                            if (finalShowLoading) {
                                progressBar.setVisibility(View.VISIBLE);
                            }else {
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            // Failure, completion and cancellation each hide the bar and re-enable
                            // the transform, so the exit animation works whatever the outcome.
                            progressBar.setVisibility(View.GONE);
                            ivPhoto.setTransformEnabled(true);
                        }
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            progressBar.setVisibility(View.GONE);
                            ivPhoto.setTransformEnabled(true);
                        }
                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                            progressBar.setVisibility(View.GONE);
                            ivPhoto.setTransformEnabled(true);
                        }
                    });
                    // Registered only inside the "img" branch, so a fragment without an image URL
                    // has no save menu.
                    ivPhoto.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            MyBottomWindow myPopuWindow = new MyBottomWindow(activity);
                            myPopuWindow.setOnClick(new MyBottomWindow.onConfirm() {
                                @Override
                                public void onGaoClick() {
                                    // Takes the text after the last '/', so ".../photos/a.jpg"
                                    // gives "a.jpg". With no '/', lastIndexOf returns -1 and the
                                    // whole URL becomes the name.
                                    String filename = imgUrl.substring(imgUrl.lastIndexOf('/') + 1);
                                    HttpUtils.getinstance(activity).downAsynFile(filename,imgUrl,new BaseCallback<String>() {
                                        @Override
                                        public void onRequestBefore() {
                                            // The dialog is shown before the title is set. Each of
                                            // the three outcome callbacks below dismisses it.
                                            commonDialog.show();
                                            commonDialog.setTitle("下载中...");
                                        }

                                        @Override
                                        public void onFailure(Request request, Exception e) {
                                            commonDialog.dismiss();
                                            LogUtil.e(e);
                                            ShowToastUtils.showToastMsg(activity,"下载失败");
                                        }

                                        @Override
                                        public void onSuccess(Response response, String fileName) throws JSONException {
                                            commonDialog.dismiss();
                                            LogUtil.e(fileName);
                                            ShowToastUtils.showToastMsg(activity,"下载成功");
                                        }

                                        @Override
                                        public void onError(Response response, int errorCode, Exception e) {
                                            commonDialog.dismiss();
                                            LogUtil.e(e);
                                            ShowToastUtils.showToastMsg(activity,"下载失败");
                                        }
                                    });

                                    // Dismisses the menu as soon as the download is started, not
                                    // when it finishes.
                                    myPopuWindow.dismiss();
                                }

                                @Override
                                public void onBaiClick() {

                                }
                            });
                            myPopuWindow.setGaodeText("保存相册");
                            myPopuWindow.setGone();
                            myPopuWindow.show();
                            // Returning false leaves the long press unconsumed.
                            return false;
                        }
                    });
                }
            } catch (Exception e) {
                // Any exception while reading arguments or setting up loading is printed, and the
                // view is returned as far as it was configured.
                e.printStackTrace();
            }
        }
        return view;
    }

    /**
     * Called by the host to animate the photo out of startBounds, with the listener reporting the
     * transform's progress. Before onCreateView, startBounds is also null, so the guard covers an
     * unset ivPhoto as well; other exceptions are printed.
     */
    public void transformIn(SmoothImageView.onTransformListener listener) {
        try {
            if (startBounds != null) {
                ivPhoto.transformIn(startBounds, listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Animates the photo back into startBounds, using the same null guard as transformIn. Any
     * exception from the view is printed rather than passed to the host.
     */
    public void transformOut(SmoothImageView.onTransformListener listener) {
        Rect bounds = startBounds;
        if (bounds != null) {
            try {
                ivPhoto.transformOut(bounds, listener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
