/*
 * Shows a web page in an X5WebView, with the title taken from the "user" extra, the address from
 * "url" and an optional title and status bar color from "type". When the page asks for a file, the
 * chromium client stores the page's callback and showFileChooser checks camera and storage
 * permissions. It then opens a one-image picker, directly or after PermissionGen reports success.
 * onActivityResult turns the picked path into a Uri and passes it to the stored callback.
 * clearUploadMessage answers any callback still waiting with null, so each request gets exactly
 * one reply.
 */
package com.quavovel.com.studentapp.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.utils.GetFilePathFromUri;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.ToolsUtils;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionFail;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionGen;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionSuccess;
import com.quavovel.com.studentapp.view.X5WebView;

import java.io.File;
import java.util.ArrayList;

public class WebnewActivity extends BaseActivity {
    /**
     * Not a bound field: init looks it up by id and casts it to X5WebView.
     */
    X5WebView newsDetailWv;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_webnew);
    }

    @BindView(R.id.title)
    TextView title;

    @Override
    public void init() {
        newsDetailWv = (X5WebView) findViewById(R.id.news_detail_wv);
        String name = getIntent().getStringExtra("user");
        // A missing "user" extra leaves setText with null, which shows an empty title.
        title.setText(name);


        newsDetailWv.loadUrl(getIntent().getStringExtra("url"));
        LogUtil.e("WebnewActivity", getIntent().getStringExtra("url"));

        // "type" defaults to 0, and setStatusBar ignores values of 0 or below, so the default
        // styling stays.
        setStatusBar(getIntent().getIntExtra("type", 0));
        newsDetailWv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                try {
                    // progressView is hidden at 100 and only updated otherwise; nothing here makes
                    // it visible again for a later load.
                    if (newsDetailWv.progressView != null) {
                        if (newProgress == 100) {
                            newsDetailWv.progressView.setVisibility(View.GONE);
                        } else {
                            newsDetailWv.progressView.setProgress(newProgress);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onProgressChanged(webView, newProgress);
            }

            // For Android  >= 4.1
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                mUploadCallBack = valueCallback;
                showFileChooser();
            }

            // For Android >= 5.0
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true means the WebView waits for filePathCallback to be called; it
                // gets a Uri array or null from onActivityResult or clearUploadMessage.
                mUploadCallBackAboveL = filePathCallback;
                showFileChooser();
                return true;
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Must stay final with a constant initializer because the PermissionSuccess and PermissionFail
     * annotations use it as their requestCode.
     */
    public final int EXTERNAL_STORAGE_REQ_CODE = 10;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Any exception from tearing down the web view is printed and swallowed, so onDestroy
            // always completes.
            newsDetailWv.onXDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 申请摄像机权限跟存储权限
     */
    private void requestPhotoPermiss() {
        try {
            PermissionGen.with(this)
                    .addRequestCode(EXTERNAL_STORAGE_REQ_CODE)
                    .permissions(
                            android.Manifest.permission.CAMERA,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to PermissionGen is how requestPhotoSuccess or requestPhotoFail are
        // reached for request code 10.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);

    }

    @PermissionSuccess(requestCode = EXTERNAL_STORAGE_REQ_CODE)
    public void requestPhotoSuccess() {
        showToast("授权成功");
        pickOneImage();
    }

    @PermissionFail(requestCode = EXTERNAL_STORAGE_REQ_CODE)
    public void requestPhotoFail() {
        showToast("授权失败,您需要去设置应用权限");
        // Answering the waiting callback with null lets the page open its chooser again after the
        // user has changed the settings.
        clearUploadMessage();
        ToolsUtils.goToSetting(this);
    }

    private void showFileChooser() {

        // Both camera and external storage must be granted; if either is missing, the picker is
        // deferred until requestPhotoSuccess runs.
        if (ContextCompat.checkSelfPermission(mactivity, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(mactivity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPhotoPermiss();
            return;
        }
        pickOneImage();


    }


    private void pickOneImage() {
        // The ImagePicker instance is shared, so this limit stays set for its later users;
        // onActivityResult reads only the first item.
        ImagePicker.getInstance().setSelectLimit(1);
        Intent intent = new Intent(mactivity, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_FILE_CHOOSER);

    }

    private final int REQUEST_CODE_FILE_CHOOSER = 123;
    private ValueCallback<Uri> mUploadCallBack;
    private ValueCallback<Uri[]> mUploadCallBackAboveL;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes skip this block and only clear the callbacks at the end.
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            try {
                Uri result = null;
                // Without RESULT_OK or with no data Uri, result stays null and the picker's item
                // list is checked instead.
                if (data != null && resultCode == RESULT_OK) {
                    result = data.getData();
                }
                //当imageGridActivity中返回图片地址
                if (result == null) {
                    // If data is null, this call throws; the catch returns, and finally still
                    // sends null to any callback that is waiting.
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    if (images != null) {
                        String imagePath = images.get(0).path;
                        LogUtil.e("onActivityResult:" + imagePath);
                        Uri imageUri = null;
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                            //">=24的版本"
                            File file = new File(imagePath);      //图片为手机相册里面获取的照片的地址
                            // On API 24 and up the path is wrapped by FileProvider with authority
                            // package name plus ".fileprovider", for example "a.b.fileprovider"
                            // for package "a.b"; a provider with that authority must exist or this
                            // call throws.
                            imageUri = FileProvider.getUriForFile(mactivity, getPackageName() + ".fileprovider", file);
                        } else {
                            File file = new File(imagePath);      //图片为手机相册里面获取的照片的地址
                            imageUri = Uri.fromFile(file);

                        }

                        // The Uri-array callback is used on API 21 and up, the single-Uri callback
                        // below that; each is nulled after use so clearUploadMessage won't answer
                        // it twice.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            if (mUploadCallBackAboveL != null && imageUri != null) {
                                mUploadCallBackAboveL.onReceiveValue(new Uri[]{imageUri});
                                mUploadCallBackAboveL = null;
                            }
                        } else {
                            if (mUploadCallBack != null && imageUri != null) {
                                //返回单个
                                mUploadCallBack.onReceiveValue(imageUri);
                                mUploadCallBack = null;
                            }
                        }
                        // Returning here still runs finally, which only affects a callback that
                        // was not answered above.
                        return;
                    }

                }
                if (result == null) {
                    return;
                }
                // This path is used when the result carried a data Uri: it is resolved to a file
                // path and accepted only if it names an existing regular file.
                String filePath = GetFilePathFromUri.getFileAbsolutePath(mactivity, result);


                if (TextUtils.isEmpty(filePath)) {
                    return;
                }
                File file = new File(filePath);
                if (!file.exists() || !file.isFile()) {
                    return;
                }
                Uri uril = Uri.fromFile(file);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (mUploadCallBackAboveL != null && uril != null) {
                        mUploadCallBackAboveL.onReceiveValue(new Uri[]{uril});
                        mUploadCallBackAboveL = null;
                    } else {
                        return;
                    }
                } else {
                    if (mUploadCallBack != null && uril != null) {
                        //返回单个
                        mUploadCallBack.onReceiveValue(uril);
                        mUploadCallBack = null;
                    } else {
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            } finally {
                // Runs on every exit from the try, including the early returns, so no callback is
                // left waiting after the chooser closes.
                clearUploadMessage();
            }

            return;
        }
        clearUploadMessage();
    }

    private void clearUploadMessage() {
        if (mUploadCallBackAboveL != null) {
            // null tells the WebView the choice was cancelled; clearing the field afterwards keeps
            // each callback from being called more than once.
            mUploadCallBackAboveL.onReceiveValue(null);
            mUploadCallBackAboveL = null;
        }
        if (mUploadCallBack != null) {
            mUploadCallBack.onReceiveValue(null);
            mUploadCallBack = null;
        }
    }

    /**
     * 用于6.0以上版本的状态栏变色的单独处理
     */
    private void setStatusBar(int color) {
        // Runs only for a positive type and API 24 or higher. Type 2 uses cert_one, 1 uses
        // cert_two and 3 uses cert_three for both the title bar and the status bar; any other
        // positive value leaves the title bar as it is and colors the status bar with colorTheme.
        if (color > 0) {
            if (Build.VERSION.SDK_INT > 23) {
                int stayColor = R.color.colorTheme;
                try {
                    switch (color) {
                        case 2:
                            rl_title.setBackgroundColor(ContextCompat.getColor(mactivity, R.color.cert_one));
                            stayColor = R.color.cert_one;
                            break;
                        case 1:
                            rl_title.setBackgroundColor(ContextCompat.getColor(mactivity, R.color.cert_two));
                            stayColor = R.color.cert_two;
                            break;
                        case 3:
                            rl_title.setBackgroundColor(ContextCompat.getColor(mactivity, R.color.cert_three));
                            stayColor = R.color.cert_three;
                            break;
                    }
                    Window window = mactivity.getWindow();
                    // The translucent flag has to be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                    // added, or setStatusBarColor would have no visible effect.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(ContextCompat.getColor(mactivity, stayColor));
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    ViewGroup mContentView = (ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT);
                    View mChildView = mContentView.getChildAt(0);
                    // The content root stops fitting system windows and insets are requested
                    // again, so its layout is redone under the now opaque, colored bar.
                    if (mChildView != null) {
                        ViewCompat.setFitsSystemWindows(mChildView, false);
                        ViewCompat.requestApplyInsets(mChildView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

}
