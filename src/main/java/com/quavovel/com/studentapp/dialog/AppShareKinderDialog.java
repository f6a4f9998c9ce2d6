/*
 * Bottom-anchored share sheet that, as laid out, offers only a WeChat mini program share opening a
 * detail page for the given kinderId. The constructor fixes the share URL and stores the title,
 * description, head and ids. onCreate runs init, which requests storage permission, initialises
 * both SDKs, encodes the bundled thumbnail, writes a fallback image file, then hides the Moments,
 * QQ and QZone rows. Those rows keep click listeners like AppShareDialog's, with QQ results
 * forwarded to OnListener, but hidden views receive no taps.
 */
package com.quavovel.com.studentapp.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.QQShareTools;
import com.quavovel.com.studentapp.utils.ToolsUtils;
import com.quavovel.com.studentapp.utils.WechatShareModel;
import com.quavovel.com.studentapp.utils.WechatShareTools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class AppShareKinderDialog extends Dialog {
    private Activity context;
    private String WX_APP_Name = "示例学堂";
    private String WX_APP_content = "分享学生简历！";
    private String WX_APP_url = "";
    /**
     * Image reference for the QQ paths: bucketHost plus the constructor's head, or the local file
     * path set in init when empty.
     */
    private String head = "";
    /**
     * Garden id appended to the mini program path on each WeChat share.
     */
    private String kinderId = "";
    private String needId = "";

    /**
     * No code assigns this field, so it stays null and init always uses the bundled thumbnail.
     */
    private Bitmap bmp = null;

    private boolean isThree = false;
    private OnListener onListener = null;

    /**
     * Thumbnail PNG bytes; with bmp always null they are encoded synchronously in init, before any
     * click reads them.
     */
    byte[] bitmapByte = null;
    // Storage Permissions variables
    String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};


    /**
     * The url argument is not stored; every share uses the fixed site address assigned below. The
     * bmp argument is likewise not kept.
     */
    public AppShareKinderDialog(@NonNull Activity context, String WX_APP_url, String WX_APP_Name, String head, String WX_APP_content, Bitmap bmp, String kinderId, String needId) {
        super(context, R.style.return_Dialog);
        this.context = context;

        this.WX_APP_url = "http://www.company.example";

        if (!TextUtils.isEmpty(head)) {
            String s = Constant.bucketHost;
            this.head = s + head;
        }
        // Ids are stored as given, including null; a null kinderId ends up as the text null in the
        // mini program path.
        this.kinderId = kinderId;
        this.needId = needId;
        // Logs the garden id through LogUtil.e whenever the dialog is built.
        LogUtil.e("kinderId:" + kinderId);

        // A null or empty title or description keeps the class default.
        if (!TextUtils.isEmpty(WX_APP_Name))
            this.WX_APP_Name = WX_APP_Name;

        if (!TextUtils.isEmpty(WX_APP_content))
            this.WX_APP_content = WX_APP_content;

        isThree = true;
    }

    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_sharekind_app, null);
        setContentView(contentView);

        // Check if we have write permission
        int writePermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Same permission request as AppShareDialog: read and write storage, request code 1, not
        // awaited.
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
        // Only the WeChat row and cancel stay visible, whatever isThree holds.
        llMoments.setVisibility(View.GONE);
        llQQZ.setVisibility(View.GONE);
        llSC.setVisibility(View.GONE);
        WechatShareTools.init(context, "YOUR_WECHAT_APP_ID");
        QQShareTools.init(context, "YOUR_QQ_APP_ID");

        final String url = WX_APP_url;
        final String description = WX_APP_content + "";
        // This thumbnail is both the WeChat share image and the image written to the fallback
        // file.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_wx_share_stud);
        // Always the shared external storage root, with no Android 11 branch, and the same file
        // name compressImage writes to.
        String urlPath = Environment.getExternalStorageDirectory() + "/yijieqiyexuesheng.png";
        // Written on a background thread only when missing, so an existing file is reused
        // unchanged.
        if (!new File(urlPath).exists()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    compressImage(bitmap);
                }
            }).start();
        }
        // An empty head falls back to the local file path for the QQ rows.
        if (TextUtils.isEmpty(head)) {
            head = urlPath;
        }
        // Since bmp is never set, only the synchronous else branch runs here.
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
                    // A true result from iswx() shows a toast and keeps the dialog open; otherwise
                    // the mini program share is sent and the dialog closes.
                    if (WechatShareTools.iswx()) {
                        toast("没有安装微信!");
                    } else {
                        WechatShareModel wms = new WechatShareModel(url, WX_APP_Name, description, bitmapByte);
                        // The model is sent with shareURLProgram, carrying the mini program user
                        // name and a page path whose query holds the garden id.
                        wms.setUserName("YOUR_MINI_PROGRAM_USER_NAME");
                        // For kinderId 42 the path ends in joinUs_detail2?gardenId=42.
                        String path = "packageStudent/pages/joinUs_detail2/joinUs_detail2?" + "gardenId=" + kinderId;
                        wms.setPath(path);
                        WechatShareTools.shareURLProgram(wms);
                        AppShareKinderDialog.this.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Unreachable while the row is hidden; it would share the fixed URL to Moments.
        llMoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (WechatShareTools.iswx()) {
                        toast("没有安装微信!");
                    } else {
                        WechatShareTools.shareURL(new WechatShareModel(url, WX_APP_Name, description, bitmapByte), WechatShareTools.SharePlace.Zone);
                        AppShareKinderDialog.this.dismiss();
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
                    // Same QQ flow as AppShareDialog, with cancel also reported through onError;
                    // the row is hidden, so taps never reach it.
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

                            @Override
                            public void onCancel() {
                                if (onListener != null) {
                                    onListener.onError();
                                }
                            }
                        });
                        AppShareKinderDialog.this.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // QZone variant of the QQ row, also hidden.
        llQQZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (QQShareTools.isqq(context)) {
                        toast("没有安装QQ!");
                    } else {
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
                        AppShareKinderDialog.this.dismiss();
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
                    AppShareKinderDialog.this.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Full screen width, anchored to the bottom; failures are only printed.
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
     * Skips empty messages and only prints a failing Toast.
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
     * onComplete on a finished QQ share; onError on both error and cancel.
     */
    public interface OnListener {
        public void onComplete();

        public void onError();
    }

    /**
     * Encodes the bitmap as PNG and writes it to the fixed file name in shared external storage,
     * returning the File whether or not the write succeeded.
     */
    public static File compressImage(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //把位图的压缩信息写入到字节数组输出流中
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // Same location that init checks, so later dialogs find the file and skip this write.
        File file = new File(Environment.getExternalStorageDirectory(), "yijieqiyexuesheng.png");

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
        }return file;
    }
}
