/*
 * Bottom-anchored, full-width share sheet that sends a link with a title, description and
 * thumbnail to WeChat chat, WeChat Moments, QQ or QZone. A constructor stores the share data and
 * picks whether the Moments and QZone rows appear. onCreate then runs init, which requests storage
 * permission, initialises both share SDKs, prepares the thumbnail bytes and a local fallback image
 * file, and wires a click listener per row. QQ and QZone results are forwarded to the optional
 * OnListener, and each share that is started dismisses the dialog.
 */
package com.quavovel.com.studentapp.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.utils.QQShareTools;
import com.quavovel.com.studentapp.utils.ToolsUtils;
import com.quavovel.com.studentapp.utils.WechatShareModel;
import com.quavovel.com.studentapp.utils.WechatShareTools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class AppShareDialog extends Dialog {
    /**
     * The hosting Activity, needed both for the dialog and for the permission request and QQ share
     * calls that take an Activity.
     */
    private Activity context;
    /**
     * Defaults that survive only when the matching constructor argument is null or empty.
     */
    private String WX_APP_Name = "示例学堂";
    private String WX_APP_content = "分享学生简历！";
    private String WX_APP_url = "";
    /**
     * Image reference handed to QQ and QZone: bucketHost plus a key, a caller's icon string as
     * given, or, if still empty when init runs, the local logo file path.
     */
    private String head = "";

    private Bitmap bmp = null;

    /**
     * True makes init show the Moments and QZone rows; false hides them, leaving WeChat chat and
     * QQ.
     */
    private boolean isThree = false;
    private OnListener onListener = null;

    /**
     * PNG bytes of the WeChat thumbnail; volatile because a background thread in init may write it
     * while click handlers read it on the main thread.
     */
    volatile byte[] bitmapByte = null;
    // Storage Permissions variables
    String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};


    /**
     * Takes no head argument, so init later points head at the local logo file; all four share
     * rows are shown.
     */
    public AppShareDialog(@NonNull Activity context, String WX_APP_url, String WX_APP_Name, String WX_APP_content, Bitmap bmp) {
        super(context, R.style.return_Dialog);
        this.context = context;

        this.WX_APP_url = WX_APP_url;

        // head is still empty here, so it keeps its default
        if (!TextUtils.isEmpty(head)) {
            String s = Constant.bucketHost;
            this.head = s + head;
        }


        if (!TextUtils.isEmpty(WX_APP_Name))
            this.WX_APP_Name = WX_APP_Name;

        if (!TextUtils.isEmpty(WX_APP_content))
            this.WX_APP_content = WX_APP_content;

        if (bmp != null) {
            this.bmp = bmp;
        }
        isThree = true;
    }

    /**
     * A non-empty head is treated as a key and prefixed with Constant.bucketHost, so key a.png
     * becomes bucketHost followed by a.png; only WeChat chat and QQ are shown.
     */
    public AppShareDialog(@NonNull Activity context, String WX_APP_url, String WX_APP_Name, String head, String WX_APP_content, Bitmap bmp) {
        super(context, R.style.return_Dialog);
        this.context = context;

        this.WX_APP_url = WX_APP_url;

        if (!TextUtils.isEmpty(head)) {
            String s = Constant.bucketHost;
            this.head = s + head;
        }


        if (!TextUtils.isEmpty(WX_APP_Name))
            this.WX_APP_Name = WX_APP_Name;

        if (!TextUtils.isEmpty(WX_APP_content))
            this.WX_APP_content = WX_APP_content;

        if (bmp != null) {
            this.bmp = bmp;
        }
        isThree = false;
    }

    /**
     * Unlike the other overloads, the icon string is stored as given without the bucketHost
     * prefix, so it must already be a complete reference.
     */
    public AppShareDialog(Activity context, String WX_APP_url, String WX_APP_Name, String WX_APP_content, String WX_APP_icon, Bitmap bmp, int t) {
        super(context, R.style.return_Dialog);
        this.context = context;

        this.WX_APP_url = WX_APP_url;

        if (!TextUtils.isEmpty(WX_APP_icon)) {
            this.head = WX_APP_icon;
        }


        if (!TextUtils.isEmpty(WX_APP_Name))
            this.WX_APP_Name = WX_APP_Name;

        if (!TextUtils.isEmpty(WX_APP_content))
            this.WX_APP_content = WX_APP_content;

        if (bmp != null) {
            this.bmp = bmp;
        }
        isThree = false;
    }

    /**
     * Handles head the same way as the six-argument form, but shows all four share rows.
     */
    public AppShareDialog(@NonNull Activity context, String WX_APP_url, String WX_APP_Name, String head, String WX_APP_content, Bitmap bmp, String t) {
        super(context, R.style.return_Dialog);
        this.context = context;

        this.WX_APP_url = WX_APP_url;

        if (!TextUtils.isEmpty(head)) {
            String s = Constant.bucketHost;
            this.head = s + head;
        }


        if (!TextUtils.isEmpty(WX_APP_Name))
            this.WX_APP_Name = WX_APP_Name;

        if (!TextUtils.isEmpty(WX_APP_content))
            this.WX_APP_content = WX_APP_content;

        if (bmp != null) {
            this.bmp = bmp;
        }
        isThree = true;
    }

    /**
     * A null or never-set listener means QQ and QZone results are dropped.
     */
    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }

    /**
     * init runs from onCreate, so the views and share state are built on first show, after the
     * constructor has set the fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_share_app, null);
        setContentView(contentView);

        // Check if we have write permission
        int writePermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Requests read and write storage with request code 1; the answer goes to the Activity,
        // and init carries on without waiting for it.
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    context,
                    PERMISSIONS_STORAGE,
                    1
            );
        }

        LinearLayout llWeChat = contentView.findViewById(R.id.ll_share_wechat);
        LinearLayout llSC = contentView.findViewById(R.id.ll_share_sc);
        LinearLayout llMoments = contentView.findViewById(R.id.ll_share_moments);
        LinearLayout llQQZ = contentView.findViewById(R.id.ll_share_qqz);
        TextView tvCancel = contentView.findViewById(R.id.tv_share_cancel);
        if (isThree) {
            llMoments.setVisibility(View.VISIBLE);
            llQQZ.setVisibility(View.VISIBLE);
        } else {
            llMoments.setVisibility(View.GONE);
            llQQZ.setVisibility(View.GONE);
        }
        // Both SDKs are initialised each time the dialog is created, before any click can call
        // them.
        WechatShareTools.init(context, "YOUR_WECHAT_APP_ID");
        QQShareTools.init(context, "YOUR_QQ_APP_ID");

        final String url = WX_APP_url;
        final String description = WX_APP_content + "";
        // The bundled logo serves as the WeChat thumbnail when no bitmap was passed, and as the
        // image written to the fallback file.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
        String urlPath;
        // From Android 11 the file goes in the app-specific external directory; earlier versions
        // use the shared external storage root.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            urlPath = context.getExternalFilesDir(null).getPath() + "/yijieqiyexuesheng.png";
        } else {
            urlPath = Environment.getExternalStorageDirectory() + "/yijieqiyexuesheng.png";
        }
        // The file is written on a background thread and only when missing, so a copy from an
        // earlier run is reused unchanged.
        if (!new File(urlPath).exists()) {
            final String finalPath = urlPath;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    compressImage(finalPath, bitmap);
                }
            }).start();
        }
        // An empty head falls back to the local file path, so QQ always receives some image
        // reference.
        if (TextUtils.isEmpty(head)) {
            head = urlPath;
        }
        // A caller bitmap is encoded off the main thread; the logo is encoded synchronously, so in
        // that case bitmapByte is ready before any click.
        if (bmp != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    bitmapByte = ToolsUtils.bitmap2Bytes(bmp, Bitmap.CompressFormat.PNG);
                }
            }).start();
        } else {
            bitmapByte = ToolsUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.PNG);
        }
        llWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // When iswx() returns true, only a toast is shown and the dialog stays open;
                    // otherwise the share goes to a WeChat chat and the dialog closes.
                    if (WechatShareTools.iswx()) {
                        toast("没有安装微信!");
                    } else {
                        // If the background encoding has not finished yet, the bitmap is encoded
                        // here so the share still carries the caller's thumbnail.
                        if (bitmapByte == null && bmp != null) {
                            bitmapByte = ToolsUtils.bitmap2Bytes(bmp, Bitmap.CompressFormat.PNG);
                        }
                        WechatShareModel wms = new WechatShareModel(url, WX_APP_Name, description, bitmapByte);
                        WechatShareTools.shareURL(wms, WechatShareTools.SharePlace.Friend);
                        AppShareDialog.this.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        llMoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (WechatShareTools.iswx()) {
                        toast("没有安装微信!");
                    } else {
                        if (bitmapByte == null && bmp != null) {
                            bitmapByte = ToolsUtils.bitmap2Bytes(bmp, Bitmap.CompressFormat.PNG);
                        }
                        // Same flow as the chat row, but targets Moments through SharePlace.Zone.
                        WechatShareTools.shareURL(new WechatShareModel(url, WX_APP_Name, description, bitmapByte), WechatShareTools.SharePlace.Zone);
                        AppShareDialog.this.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        llSC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // As with WeChat, a true result from isqq() shows a toast and sends nothing.
                    if (QQShareTools.isqq(context)) {
                        toast("没有安装QQ!");
                    } else {
                        QQShareTools.onShare(context, url, WX_APP_Name, description, head, new IUiListener() {
                            @Override
                            public void onComplete(Object o) {
                                if (onListener != null) {
                                    onListener.onComplete();
                                }
                            }

                            @Override
                            public void onError(UiError uiError) {
                                if (onListener != null) {
                                    onListener.onError();
                                }
                            }

                            // Cancellation is reported through onError, so a listener cannot tell
                            // a cancel from a failure.
                            @Override
                            public void onCancel() {
                                if (onListener != null) {
                                    onListener.onError();
                                }
                            }
                        });
                        // The dialog closes right after the share starts; the IUiListener still
                        // holds this dialog, so later callbacks can reach onListener.
                        AppShareDialog.this.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        llQQZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (QQShareTools.isqq(context)) {
                        toast("没有安装QQ!");
                    } else {
                        // Same callback handling as the QQ row, but sends through onShareQZ to
                        // QZone.
                        QQShareTools.onShareQZ(context, url, WX_APP_Name, description, head, new IUiListener() {
                            @Override
                            public void onComplete(Object o) {
                                if (onListener != null) {
                                    onListener.onComplete();
                                }
                            }

                            @Override
                            public void onError(UiError uiError) {
                                if (onListener != null) {
                                    onListener.onError();
                                }
                            }

                            @Override
                            public void onCancel() {
                                if (onListener != null) {
                                    onListener.onError();
                                }
                            }
                        });
                        AppShareDialog.this.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    AppShareDialog.this.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Stretches the dialog to the screen width and pins it to the bottom; any exception is
        // only printed and leaves the default size and position.
        try {
            Window window = this.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = context.getResources().getDisplayMetrics().widthPixels;//设置对话框宽度
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty or null messages are skipped, and a failing Toast is only printed.
     */
    private void toast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            try {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * onComplete fires on a finished QQ or QZone share; onError fires on both error and cancel.
     */
    public interface OnListener {
        public void onComplete();

        public void onError();
    }

    /**
     * Encodes the bitmap as PNG, whose lossless format ignores the quality value 100, then writes
     * the bytes to urlPath; the File is returned whether or not the write succeeded, with errors
     * only printed.
     */
    public static File compressImage(String urlPath, Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //把位图的压缩信息写入到字节数组输出流中
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        File file = new File(urlPath);

        FileOutputStream fos = null;
        try {
            //打开文件输出流
            fos = new FileOutputStream(file);
            //压缩好的位图数据字节流写入到文件输出流中
            fos.write(baos.toByteArray());
            //写入数据
            fos.flush();
            //关闭文件输出流
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing again in finally covers an exception thrown before the close in try; a
            // second close on an already closed stream has no effect.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }
}
