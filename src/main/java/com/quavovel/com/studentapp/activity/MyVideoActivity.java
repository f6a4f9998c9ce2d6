/*
 * Lets a student record or pick one self-introduction video, shrink it when it is large, upload it
 * and save its server path to the student profile. A chooser popup leads either to a recording
 * screen or to the gallery. Both results pass through addViweVideo, which transcodes files over 50
 * × 1024 × 1024 bytes to 720 pixels wide on a worker thread and then hands the path to
 * choiceVideoAdd to build a thumbnail and set datas. Saving reads datas: a local file is uploaded
 * first and its returned name is posted by saveVideoUrl, while a path that is not a file is posted
 * as it is. Worker threads and network callbacks report through handler messages that show and
 * dismiss the progress dialogs.
 */
package com.quavovel.com.studentapp.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hw.videoprocessor.VideoProcessor;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.MediaUtils;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.CommonBean;
import com.quavovel.com.studentapp.bean.StudentUserInfoBean;
import com.quavovel.com.studentapp.dialog.ChangeDialog;
import com.quavovel.com.studentapp.dialog.LoadDialog;
import com.quavovel.com.studentapp.dialog.PublicDialog;
import com.quavovel.com.studentapp.picture.WeChatImgBean;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GlideEngine;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.ToolsUtils;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionFail;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionGen;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionSuccess;
import com.quavovel.com.studentapp.view.CustomNewDialog;
import com.quavovel.com.studentapp.view.GlideRoundTransform;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state lives in datas (the chosen video, or null), videonew (server path of the saved
 * video, or empty) and isTypeVideo (whether a new local video was attached on this visit). The
 * click handler, the save path and the back handling all branch on these three fields.
 */
public class MyVideoActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.action_item)
    ImageView actionItem;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.fr_firecirc_video)
    FrameLayout fr_firecirc_video;
    @BindView(R.id.image_video_dele)
    ImageView image_video_dele;
    @BindView(R.id.iv_firecirc_video)
    ImageView iv_firecirc_video;
    @BindView(R.id.tv_myvidoe_type)
    TextView tv_myvidoe_type;
    @BindView(R.id.image_video)
    ImageView image_video;
    /**
     * Read only by the result branch for request code 909, which treats it as the path of a
     * captured video file.
     */
    protected String cameraPath;
    /**
     * Holds at most one entry, the current video. Null means there is nothing to save, so the save
     * button shows a toast instead of uploading. The entry's video path is either a local file or
     * a server-relative path taken from userInfoBean.
     */
    private List<WeChatImgBean.DataBean> datas = null;

    /**
     * Server-relative path of the video already stored on the profile. While it is non-empty,
     * pictureVideo previews Constant.mediaHost plus this path. addViweVideo resets it to empty so
     * that a newly picked local file is previewed instead, and a successful save sets it to the
     * uploaded name.
     */
    private String videonew = "";

    /**
     * A compile-time constant, so it can appear in the PermissionSuccess and PermissionFail
     * annotations that PermissionGen matches against the request.
     */
    public final int EXTERNAL_STORAGE_REQ_CODE = 10;
    /**
     * Profile record id from the launch intent. It is 0 when absent, and then saveVideoUrl leaves
     * the bean's id unset and uses the id the server returns.
     */
    private Integer studinfoid;



    /**
     * Starts the screen for an existing profile. The bean's video source fills the preview in
     * init, and studinfoid selects the record to update.
     */
    public static void lauch(Context context, StudentUserInfoBean userInfoBean,Integer studinfoid) {
        Intent intent = new Intent();
        intent.setClass(context, MyVideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("userInfoBean", userInfoBean);
        intent.putExtras(bundle);
        intent.putExtra("studinfoid",studinfoid);
        context.startActivity(intent);
    }
    /**
     * Starts the screen with no extras, so init skips the saved-video branch and studinfoid
     * becomes 0.
     */
    public static void lauch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyVideoActivity.class);
        context.startActivity(intent);
    }
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_myvideo);
    }

    private StudentUserInfoBean userInfoBean;
    /**
     * Bound to the thread that constructs the activity, the main thread, so messages from the
     * compression thread and from the upload callbacks run here, where dialogs can be shown. 111
     * and 222 show the spinner, 689 shows it together with the percentage dialog, 610, 611, 612
     * and 616 dismiss one or both dialogs, and 686 finishes compression.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any exception thrown by a dialog call is caught and printed, so the handler goes on
            // taking later messages.
            try {
                if (msg.what == 111) {
                    customDialog1 = new CustomNewDialog(mactivity, R.style.customDialognew, "上传中,请稍后");
                    customDialog1.show();

                } else if (msg.what == 222) {
                    customDialog1 = new CustomNewDialog(mactivity, R.style.customDialognew, "压缩中,请稍后");
                    customDialog1.show();
                } else if (msg.what == 612) {
                    customDialog1.dismiss();
                    showToast("上传失败,请稍后重试.");
                } else if (msg.what == 610) {
                    // Sent after a successful upload. Only the percentage dialog closes here; the
                    // spinner stays until the profile request reports with 612 or 616.
                    loadDialog2.dismiss();

                } else if (msg.what == 616) {
                    customDialog1.dismiss();

                } else if (msg.what == 611) {
                    // Upload failure: both dialogs opened by 689 close, and no toast is shown.
                    customDialog1.dismiss();
                    loadDialog2.dismiss();
                } else if (msg.what == 689) {
                    // Start of a local upload. The spinner and a non-cancelable percentage dialog
                    // open together, and onProgress in saveVideo updates the percentage.
                    customDialog1 = new CustomNewDialog(mactivity, R.style.customDialognew, "上传中,请稍后");
                    customDialog1.show();
                    loadDialog2 = new LoadDialog(mactivity, "");
                    loadDialog2.setDonutProgress(2);
                    loadDialog2.setCanceledOnTouchOutside(false);
                    loadDialog2.setCancelable(false);
                    loadDialog2.show();
                    loadDialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    });
                } else if (msg.what == 686) {
                    // Compression finished or was skipped. msg.obj holds the path to use, either
                    // the transcoded file or the original one. choiceVideoAdd runs here on the UI
                    // thread because it touches views, and the broadcast asks the media scanner to
                    // index the file.
                    customDialog1.dismiss();

                    String savepath = (String) msg.obj;
                    choiceVideoAdd(savepath);
                    try {
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        File file = new File(savepath);
                        Uri fileUri = Uri.fromFile(file);
                        intent.setData(fileUri);
                        sendBroadcast(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Spinner dialog. Each show message (111, 222, 689) replaces this reference with a new dialog,
     * so only the latest one can be dismissed.
     */
    private CustomNewDialog customDialog1;
    /**
     * Percentage dialog, created only by message 689 before a local upload.
     */
    private LoadDialog loadDialog2;

    /**
     * Sets up the title bar and the empty add state, or the saved video of "userInfoBean".
     */
    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        title.setText("自我介绍");
        tvRecommend.setText("保存");
        tvRecommend.setVisibility(View.VISIBLE);
        fr_firecirc_video.setVisibility(View.VISIBLE);
        iv_firecirc_video.setVisibility(View.GONE);
        image_video_dele.setVisibility(View.GONE);
        image_video.setImageResource(R.mipmap.ic_videoadd);
        // Caps the thumbnail width at the screen width less ToolsUtils.dip2px(mactivity, 20). For
        // a 1080-pixel screen where that call gives 60, the cap is 1020.
        DisplayMetrics dm = mactivity.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int max = screenWidth - ToolsUtils.dip2px(mactivity, 20);
        LogUtil.e("savePath:screenWidth:" + screenWidth + "~~~~max:" + max);
        iv_firecirc_video.setMaxWidth(max);

        tv_myvidoe_type.setText("上传视频");
        tv_myvidoe_type.setCompoundDrawables(null, null, null, null);

        // getIntExtra returns 0 when the short lauch overload started the screen, and saveVideoUrl
        // treats 0 as having no record id.
        studinfoid = getIntent().getIntExtra("studinfoid", 0);


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userInfoBean = (StudentUserInfoBean) bundle.getSerializable("userInfoBean");
            // A saved video exists. Show the play icon and the re-upload label with its arrow
            // drawable, and load datas with the server path so that save and preview have
            // something to use.
            if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getVideoSrc())) {
                fr_firecirc_video.setVisibility(View.VISIBLE);
                iv_firecirc_video.setVisibility(View.VISIBLE);
                image_video.setImageResource(R.mipmap.ic_videopaly);
                image_video_dele.setVisibility(View.GONE);
                tv_myvidoe_type.setText("重新上传");

                Drawable drawable1= mactivity.getResources().getDrawable(R.mipmap.ic_videonext);
                // setCompoundDrawables needs explicit bounds, so the drawable's own minimum size
                // is applied first.
                drawable1.setBounds(0, 0,drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tv_myvidoe_type.setCompoundDrawables(drawable1, null, null, null);

                List<WeChatImgBean.DataBean> list = new ArrayList<>();
                WeChatImgBean.DataBean dataBean = new WeChatImgBean.DataBean();
                dataBean.setVideoPath(userInfoBean.getVideoSrc());
                list.add(dataBean);

                // Recording the server path here makes pictureVideo play the remote copy.
                // saveVideo posts this path unchanged, since it is not a local file.
                videonew = userInfoBean.getVideoSrc();
                LogUtil.e("savePath upData  REQUEST_CAMERA video:" + list.get(0).getVideoPath());

                datas = list;
                LogUtil.e("savePath upData video:" + userInfoBean.getVideoSrc());
                RequestOptions requestOptions = new RequestOptions();
                // The query string appended to the media URL asks the host for a still frame as a
                // JPEG, so Glide receives an image rather than the video.
                Glide.with(getApplicationContext())
                        .load(Constant.mediaHost + userInfoBean.getVideoSrc()+"?x-oss-process=video/snapshot,t_1000,f_jpg,m_fast,ar_auto")
                        .apply(requestOptions)
                        .transform(new GlideRoundTransform(mactivity, 3))
                        .into(iv_firecirc_video);
            } else {
                // The bean is missing or has no video, so the add icon stays and the thumbnail is
                // hidden.
                fr_firecirc_video.setVisibility(View.VISIBLE);
                image_video.setImageResource(R.mipmap.ic_videoadd);
                iv_firecirc_video.setVisibility(View.GONE);
                image_video_dele.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * One handler serves five views. back routes to changeContent, so the unsaved-edit prompt is
     * shared with the hardware back key.
     */
    @OnClick({R.id.back, R.id.image_video_dele, R.id.fr_firecirc_video, R.id.tv_myvidoe_type, R.id.tv_recommend})
    public void Click(View v) {
        switch (v.getId()) {
            case R.id.back:
                changeContent();

                break;
            case R.id.fr_firecirc_video:
                // The tap is ignored whenever ToolsUtils.isFastClick returns false; the save
                // button uses the same guard.
                if (!ToolsUtils.isFastClick()) {
                    return;
                }
                // The order of checks matters. A saved profile video (re-upload label) or a
                // visible thumbnail means the frame previews the video, and only the empty state
                // opens the chooser popup.
                if ("重新上传".equals(tv_myvidoe_type.getText().toString().trim())) {
                    pictureVideo(datas.get(0).getVideoPath());
                } else if (iv_firecirc_video.getVisibility() == View.VISIBLE) {
                    if (datas != null) {
                        pictureVideo(datas.get(0).getVideoPath());
                    }
                } else {
                    choiceVideo();
                }
                break;
            case R.id.image_video_dele:
                //清除视频
                if (iv_firecirc_video.getVisibility() == View.VISIBLE) {
                    iv_firecirc_video.setVisibility(View.GONE);
                    iv_firecirc_video.setVisibility(View.GONE);
                    image_video_dele.setVisibility(View.GONE);
                    image_video.setImageResource(R.mipmap.ic_videoadd);
                    datas = null;
                }
                break;
            case R.id.tv_myvidoe_type:
                //点击上传视频
                choiceVideo();
                break;
            case R.id.tv_recommend:
                //保存视频
                if (!ToolsUtils.isFastClick()) {
                    return;
                }
                // datas is null before any video is set, or after clearing or a failed attach. In
                // that case nothing is uploaded.
                if (datas != null) {

                    saveVideo();
                } else {
                    showToast("请添加视频");
                }
                break;
        }
    }

    /**
     * Asks for all four permissions under request code 10. PermissionGen then calls
     * requestPhotoSuccess or requestPhotoFail, which carry the same code in their annotations.
     */
    private void requestPhotoPermiss() {
        try {
            PermissionGen.with(this)
                    .addRequestCode(EXTERNAL_STORAGE_REQ_CODE)
                    .permissions(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.MODIFY_AUDIO_SETTINGS,
                            Manifest.permission.RECORD_AUDIO
                    )
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionGen, which dispatches to the method annotated for the
        // matching requestCode.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    /**
     * Reached after the permission request made from the chooser popup, and opens the recorder.
     */
    @PermissionSuccess(requestCode = EXTERNAL_STORAGE_REQ_CODE)
    public void requestPhotoSuccess() {
        //拍摄
        camera();
    }

    @PermissionFail(requestCode = EXTERNAL_STORAGE_REQ_CODE)
    public void requestPhotoFail() {
        // On denial, the user is sent to the app settings screen, since recording cannot start
        // without these permissions.
        showToast("授权失败,您需要去设置应用权限");
        ToolsUtils.goToSetting(MyVideoActivity.this);
    }

    /**
     * The gallery is limited to videos and to exactly one item (minimum and maximum both 1), so
     * the CHOOSE_REQUEST branch in onActivityResult reads only the first entry.
     */
    private void selectPicFromLocal() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(new GlideEngine())
                .isGif(true)// 是否显示gif图片，true or false
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)// 每行显示个数 int
                .cropCompressQuality(80)// 裁剪压缩质量 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .isCamera(false)// 是否显示拍照按钮 ture or false
                .compress(true)// 是否压缩 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * The video argument is used only when videonew is empty. For a profile opened with a saved
     * video, or after a successful save, the remote copy plays even if a different local path is
     * passed.
     */
    private void pictureVideo(String video) {
        //预览视频
        if (!TextUtils.isEmpty(videonew)) {
            VideoActivity.lauch(mactivity, Constant.mediaHost + videonew);
        } else {
            VideoActivity.lauchLocal(mactivity, video);
        }

    }

    /**
     * Set only by choiceVideoAdd after a local video is attached. changeContent then asks whether
     * to save before closing.
     */
    private boolean isTypeVideo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Results come from three sources: code 1 is the recorder, 909 is a captured file at
     * cameraPath, and PictureConfig.CHOOSE_REQUEST is the gallery. The first two run only on
     * RESULT_OK. The gallery switch below runs for any result code and relies on its try block.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                //录制视频返回
                String savepath = data.getStringExtra(RecordActivity.INTENT_PATH);
                //扫描文件，加到系统相册
                File file = new File(savepath);
                // Registers the recording with the media scanner so other apps can see it.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                // The duration comes from MediaUtils.getVideoSize and is narrowed to int before it
                // is stored on the bean.
                int seconds = (int) MediaUtils.getVideoSize(this, savepath).getDuration();

                List<WeChatImgBean.DataBean> list = new ArrayList<>();
                iv_firecirc_video.setVisibility(View.VISIBLE);
                image_video.setImageResource(R.mipmap.ic_videopaly);
                image_video_dele.setVisibility(View.GONE);

                Bitmap bitmap = null;
                try {
                    // isExistDir returns null on an IOException. The fallback is the bare download
                    // directory for the same SDK level.
                    String  appDir = isExistDir("quavovel/img/");
                    if (TextUtils.isEmpty(appDir)){
                        if (Build.VERSION.SDK_INT >= 30) {
                            appDir = mactivity.getExternalFilesDir(null).getPath() + "/download/" ;
                        }else {
                            appDir = Environment.getExternalStorageDirectory().getPath() + "/download/" ;
                        }
                    }
                    // The thumbnail name has no extension, and only its absolute path is kept, in
                    // imgPath.
                    String fileName = "thvideo" + System.currentTimeMillis();
                    File file1 = new File(appDir, fileName);
                    FileOutputStream fos = null;

                    fos = new FileOutputStream(file1);
                    // The finally block closes the stream even when createVideoThumbnail yields
                    // null and compress throws. The outer catch then restores the empty add state.
                    try {
                        bitmap = ThumbnailUtils.createVideoThumbnail(savepath, 3);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    } finally {
                        fos.close();
                    }
                    WeChatImgBean.DataBean dataBean = new WeChatImgBean.DataBean();
                    // 只获取图片的大小信息，而不是将整张图片载入在内存中，避免内存溢出
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // outWidth and outHeight then hold the JPEG size without allocating a pixel
                    // buffer. Both are -1 if decoding fails.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(file1.getAbsolutePath(), options);
                    dataBean.setHeight(options.outHeight);
                    dataBean.setWidth(options.outWidth);
                    dataBean.setIsFileType(1);
                    dataBean.setDuration(seconds);
                    dataBean.setVideoPath(savepath);
                    dataBean.setImgPath(file1.getAbsolutePath());
                    list.add(dataBean);
                    LogUtil.e("savePath  REQUEST_CAMERA dataType video:" + list.get(0).getVideoPath());
                    LogUtil.e("savePath  REQUEST_CAMERA  dataType duration:" + seconds);
                    File file3 = new File(savepath);
                    LogUtil.e("savePath REQUEST_CAMERA dataType length:" + file3.length());

                    // datas is set before addViweVideo runs, so the entry exists even while
                    // compression runs. choiceVideoAdd later replaces it with a new list and
                    // thumbnail.
                    datas = list;
                    RequestOptions requestOptions = new RequestOptions();
                    Glide.with(getApplicationContext())
                            .load(list.get(0).getImgPath())
                            .apply(requestOptions)
                            .transform(new GlideRoundTransform(mactivity, 3))
                            .into(iv_firecirc_video);

                    // Sends the recording through the size check and the optional compression.
                    addViweVideo(file3, savepath);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure returns the screen to the empty add state with the upload label.
                    datas = null;
                    iv_firecirc_video.setVisibility(View.GONE);
                    image_video.setImageResource(R.mipmap.ic_videoadd);
                    tv_myvidoe_type.setText("上传视频");
                    tv_myvidoe_type.setCompoundDrawables(null, null, null, null);
                }

            } else if (requestCode == 909) {
                //扫描文件，加到系统相册
                File file1 = new File(cameraPath);
                // Same steps as request code 1, but reading the captured file at cameraPath.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file1)));
                int seconds = (int) MediaUtils.getVideoSize(this, cameraPath).getDuration();

                List<WeChatImgBean.DataBean> list = new ArrayList<>();
                iv_firecirc_video.setVisibility(View.VISIBLE);
                image_video.setImageResource(R.mipmap.ic_videopaly);
                image_video_dele.setVisibility(View.GONE);

                Bitmap bitmap = null;
                try {
                    String appDir =  isExistDir("quavovel/img/");
                    if (TextUtils.isEmpty(appDir)){
                        if (Build.VERSION.SDK_INT >= 30) {
                            appDir = mactivity.getExternalFilesDir(null).getPath() + "/download/" ;
                        }else {
                            appDir = Environment.getExternalStorageDirectory().getPath() + "/download/" ;
                        }
                    }
                    String fileName = "thvideo" + System.currentTimeMillis();
                    File file2 = new File(appDir, fileName);
                    FileOutputStream fos = null;

                    fos = new FileOutputStream(file2);
                    bitmap = ThumbnailUtils.createVideoThumbnail(cameraPath, 3);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.close();
                    WeChatImgBean.DataBean dataBean = new WeChatImgBean.DataBean();
                    // 只获取图片的大小信息，而不是将整张图片载入在内存中，避免内存溢出
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(file2.getAbsolutePath(), options);
                    dataBean.setHeight(options.outHeight);
                    dataBean.setWidth(options.outWidth);
                    dataBean.setIsFileType(1);
                    dataBean.setDuration(seconds);
                    dataBean.setVideoPath(cameraPath);
                    dataBean.setImgPath(file2.getAbsolutePath());
                    list.add(dataBean);
                    LogUtil.e("savePath  REQUEST_CAMERA video:" + list.get(0).getVideoPath());
                    LogUtil.e("savePath  REQUEST_CAMERA duration:" + seconds);
                    File file3 = new File(cameraPath);
                    LogUtil.e("savePath REQUEST_CAMERA length:" + file3.length());

                    datas = list;
                    RequestOptions requestOptions = new RequestOptions();
                    Glide.with(getApplicationContext())
                            .load(list.get(0).getImgPath())
                            .apply(requestOptions)
                            .transform(new GlideRoundTransform(mactivity, 3))
                            .into(iv_firecirc_video);

                    addViweVideo(file3,cameraPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                try {
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // An empty or missing selection ends here without changing the screen.
                    if (selectList == null || selectList.size() == 0) {
                        return;
                    }
                    LocalMedia localMedia = selectList.get(0);
                    // Only a video is handled. Any other type is dropped without a message.
                    int pictureType = PictureMimeType.getMimeType(localMedia.getMimeType());
                    if (pictureType == PictureConfig.TYPE_VIDEO) {
                        String video = localMedia.getPath();
                        long duration = localMedia.getDuration();
                        File file1 = new File(video);

                        try {
                            DateUtils.formatDurationTime(duration);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        LogUtil.e("savePath   duration:" + duration);
                        LogUtil.e("savePath length:" + file1.length());

                        //判断视频时间
                        if (duration > 121000) {
                            // Reached when the duration exceeds 121000 ms, two minutes and one
                            // second. A clip of exactly 120000 ms passes, while one of 121500 ms
                            // gets this toast and is not attached.
                            showToast("请选择2分钟以内视频");
                        } else {
                            // Short enough, so the file goes to the size check, which may compress
                            // it before attaching.
                            addViweVideo(file1, video);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    /**
     * 创建文件,并返回创建文件的路径
     */
    private String isExistDir(String dirPath) {
        // Returns the absolute path of the download folder joined with dirPath, or null when an
        // IOException occurs. mkdirs returns false both on failure and when the directory already
        // exists. createNewFile then returns false for an existing directory, so the usual result
        // is the existing directory's path.
        String downUrl = null;
        try {
            // Android 11及以上使用应用外部文件目录，否则使用存储卡根目录
            File file;
            if (Build.VERSION.SDK_INT >= 30) {
                file = new File(mactivity.getExternalFilesDir(null).getPath() + "/download/", dirPath);
            }else {
                file = new File(Environment.getExternalStorageDirectory().getPath() + "/download/", dirPath);
            }
            //创建目录
            if (!file.mkdirs()) {
                //创建目录失败时创建文件
                file.createNewFile();
            }
            downUrl = file.getAbsolutePath();
            Log.e("PathUtil", "下载目录：" + downUrl);
        } catch (IOException e) {
            e.printStackTrace();
            e.printStackTrace();
        }
        return downUrl;
    }

    /**
     * Shows a bottom popup with camera, gallery and cancel. The window dims to alpha 0.5 while the
     * popup is open, and the dismiss listener restores 1.0. Each button dismisses the popup, so
     * the dimming is always undone.
     */
    private void choiceVideo() {
        View contentView = LayoutInflater.from(mactivity).inflate(R.layout.layout_popupvideo, null);
        LinearLayout btnCamera = (LinearLayout) contentView.findViewById(R.id.btn_camera);
        LinearLayout btnPhoto = (LinearLayout) contentView.findViewById(R.id.btn_photo);
        TextView btnCancel = (TextView) contentView.findViewById(R.id.btn_cancel);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Drawable drawable = getResources().getDrawable(android.R.color.transparent);
        popupWindow.setBackgroundDrawable(drawable);
        popupWindow.setOutsideTouchable(true);
        View rootView = LayoutInflater.from(mactivity).inflate(R.layout.activity_main, null);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.setClippingEnabled(true);
        popupWindow.update();

        // params is captured by the dismiss listener below, which is why it must stay effectively
        // final.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

                // All four permissions must already be granted to record directly. Otherwise an
                // explanation dialog comes first, and only its confirm button requests the
                // permissions.
                if (ContextCompat.checkSelfPermission(mactivity,
                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mactivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mactivity,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mactivity,
                        Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    //拍摄
                    camera();
                } else {
                    PublicDialog publicDialog = new PublicDialog(mactivity, "拍摄和存储权限使用说明", "为了提供拍摄功能，我们需要访问您的相机。为了提供视频存储功能，我们需要访问您的存储设备。我们将使用这个权限来读取和写入视频文件，以便您可以在APP中浏览、选择视频可以轻松地将视频导入到APP中。");
                    publicDialog.setClicklistener(new PublicDialog.OnListener() {
                        @Override
                        public void doConfirm() {
                            //相机 存储权限
                            requestPhotoPermiss();
                        }

                        @Override
                        public void doCancel() {

                        }
                    });
                    publicDialog.show();
                }
            }
        });
        // Gallery path; the selection returns through CHOOSE_REQUEST in onActivityResult.
        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择视频
                selectPicFromLocal();
                popupWindow.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Request code 1 matches the recorder branch in onActivityResult, which reads
     * RecordActivity.INTENT_PATH.
     */
    private void camera() {
        startActivityForResult(new Intent(this, RecordActivity.class), 1);
    }

    /**
     * Last step for a new local video. It writes a JPEG thumbnail, stores its size and the video
     * path in a new one-item datas, shows the thumbnail and sets isTypeVideo. It is called from
     * handler message 686 or directly by addViweVideo, both on the UI thread. Unlike the recorder
     * branches, it sets no duration on the entry.
     */
    private void choiceVideoAdd(String savepath) {
        try {
            iv_firecirc_video.setVisibility(View.VISIBLE);
            image_video.setImageResource(R.mipmap.ic_videopaly);

            List<WeChatImgBean.DataBean> list = new ArrayList<>();

            Bitmap bitmap = null;
            try {
                String appDir = isExistDir("quavovel/img/");
                if (TextUtils.isEmpty(appDir)){
                    if (Build.VERSION.SDK_INT >= 30) {
                        appDir = mactivity.getExternalFilesDir(null).getPath() + "/download/" ;
                    }else {
                        appDir = Environment.getExternalStorageDirectory().getPath() + "/download/" ;
                    }
                }
                String fileName = "thvideo" + System.currentTimeMillis();
                File file1 = new File(appDir, fileName);
                FileOutputStream fos = null;

                fos = new FileOutputStream(file1);
                try {
                    bitmap = ThumbnailUtils.createVideoThumbnail(savepath, 3);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                } finally {
                    fos.close();
                }
                WeChatImgBean.DataBean dataBean = new WeChatImgBean.DataBean();
                // 只获取图片的大小信息，而不是将整张图片载入在内存中，避免内存溢出
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file1.getAbsolutePath(), options);
                dataBean.setHeight(options.outHeight);
                dataBean.setWidth(options.outWidth);
                dataBean.setIsFileType(1);
                dataBean.setVideoPath(savepath);
                dataBean.setImgPath(file1.getAbsolutePath());
                list.add(dataBean);
                LogUtil.e("savePath video:" + list.get(0).getVideoPath());

                datas = list;
                RequestOptions requestOptions = new RequestOptions();
                Glide.with(getApplicationContext())
                        .load(list.get(0).getImgPath())
                        .apply(requestOptions)
                        .transform(new GlideRoundTransform(mactivity, 3))
                        .into(iv_firecirc_video);

                DisplayMetrics dm = mactivity.getResources().getDisplayMetrics();
                int screenWidth = dm.widthPixels;
                int max = screenWidth - ToolsUtils.dip2px(mactivity, 20);
                LogUtil.e("savePath:screenWidth:" + screenWidth + "~~~~max:" + max);
                iv_firecirc_video.setMaxWidth(max);
                // Marks the visit as edited, so leaving asks whether to save.
                isTypeVideo = true;
            } catch (Exception e1) {
                e1.printStackTrace();
                // On failure datas becomes null, so the save button shows the add-video toast.
                datas = null;
                iv_firecirc_video.setVisibility(View.GONE);
                image_video.setImageResource(R.mipmap.ic_videoadd);
                tv_myvidoe_type.setText("上传视频");
                tv_myvidoe_type.setCompoundDrawables(null, null, null, null);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Clears videonew so that preview and save use the new local file. Files larger than
     * 52,428,800 bytes (50 × 1024 × 1024) are compressed on a new thread and reported through
     * handler message 686, or 616 on failure. Smaller files go straight to choiceVideoAdd.
     */
    private void addViweVideo(File file1, String filepath) {
        videonew = "";
        if (file1.length() > 50 * 1024 * 1024) {
            Message msg = new Message();
            msg.what = 222;
            handler.sendMessage(msg);


            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        MediaMetadataRetriever media = new MediaMetadataRetriever();
                        String width;
                        String height;
                        try {
                            // Width and height come back as strings and may be null. parseInt
                            // below then throws, and the outer catch sends 616.
                            media.setDataSource(filepath);

                            //视频的width和height
                            width = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                            height = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

                            //视频的rotation
                            media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);

                            Long.valueOf(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                        } finally {
                            media.release();
                        }
                        LogUtil.e("savePath 视频width:" + width + "~~~height" + height);
                        int widthSet = Integer.parseInt(width);
                        int heightSet = Integer.parseInt(height);
                        //视频压缩
                        String savePath = "";
                        // The target is 720 pixels wide, with the height scaled to keep the aspect
                        // ratio. A 1920 × 1080 video gives 1080 × 720 / 1920 = 405, and a 1080 ×
                        // 1920 one gives 1280. If the division throws on a zero width, H keeps its
                        // default of 1280.
                        int H = 1280;
                        int W = 720;
                        try {
                            H = (heightSet * W) / widthSet;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Only a width other than 720 triggers transcoding. A 720-wide file over
                        // the size limit is attached unchanged.
                        if (widthSet != W) {
                            String appDir = isExistDir("quavovel/video/");
                            if (TextUtils.isEmpty(appDir)){
                                if (Build.VERSION.SDK_INT >= 30) {
                                    appDir = mactivity.getExternalFilesDir(null).getPath() + "/download/" ;
                                }else {
                                    appDir = Environment.getExternalStorageDirectory().getPath() + "/download/" ;
                                }
                            }
                            // The output name uses a timestamp with one-second resolution.
                            // isExistDir returns a path without a trailing slash, hence the added
                            // separator.
                            savePath = appDir + "/VIDEO_"
                                    + new SimpleDateFormat("yyyyMMdd_HHmmss",
                                    Locale.US).format(new Date()) + ".mp4";
                            LogUtil.e("savePath 视频压缩+compressedFilePath:" + savePath + "~~~h" + H + "!!w:" + W);
                            // process is called on this worker thread and returns before the 686
                            // message is sent, so the handler receives the path only after this
                            // call.
                            VideoProcessor.processor(mactivity)
                                    .input(filepath)
                                    .output(savePath)
                                    .outHeight(H)
                                    .outWidth(W)
                                    .process();

                            Message msg = new Message();
                            msg.what = 686;
                            msg.obj = savePath;
                            handler.sendMessage(msg);
                        } else {
                            Message msg = new Message();
                            msg.what = 686;
                            msg.obj = filepath;
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Message msg = new Message();
                        msg.what = 616;
                        handler.sendMessage(msg);
                    }
                }
            }).start();

        } else {
            choiceVideoAdd(filepath);
        }
    }

    public interface OnDeleCallback {
        void onSuccess();

        void onError();
    }

    /**
     * The path is chosen by whether the first entry's video path names an existing regular file. A
     * local file is uploaded by ToolsUtils.upVideoNew and its returned name is saved. Otherwise
     * the path is taken as already on the server and saved directly, as with the path loaded from
     * userInfoBean in init.
     */
    private void saveVideo() {
        if (datas != null) {
            //如果是网络视频  直接保存 服务器url
            String name = datas.get(0).getVideoPath();
            File file = new File(name);

            if (file.isFile()) {
                //本地视频 重新上传
                Message msg = new Message();
                msg.what = 689;
                handler.sendMessage(msg);
                LogUtil.e("savePath 视频上传开始：name:" + name);
                ToolsUtils.upVideoNew(mactivity, name, new ToolsUtils.OnCallback() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtil.e("savePath 视频上传结束name:" + s);
                        // saveVideoUrl is started before message 610 is sent, so the spinner
                        // opened by 689 stays until the profile request answers.
                        saveVideoUrl(s);
                        Message msg = new Message();
                        msg.what = 610;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onProgress(long current, long total) {
                        // Percent as an int, multiplied before dividing so that small ratios are
                        // kept: 30 of 120 units gives 3000 / 120 = 25. The dialog update is posted
                        // with runOnUiThread.
                        int p = (int) ((current * 100) / total);
                        runOnUiThread(() -> loadDialog2.setDonutProgress(p));
                    }

                    @Override
                    public void onError() {
                        LogUtil.e("savePath 视频上传结束name:" + "异常");
                        Message msg = new Message();
                        msg.what = 611;
                        handler.sendMessage(msg);
                    }
                });
            } else {
                // Server path: only the spinner is shown, and the reply to saveVideoUrl dismisses
                // it.
                Message msg = new Message();
                msg.what = 111;
                handler.sendMessage(msg);

                //网络视频
                saveVideoUrl(name);
            }
        }

    }

    /**
     * Posts a StudentUserInfoBean carrying the video path to the save-or-update endpoint. The
     * record id is set only for a non-zero studinfoid. The student user id is parsed from the "id"
     * preference when that value is non-empty.
     */
    private void saveVideoUrl(final String name) {
        String uid = (String) SharedPreferencesUtils.getParam(mactivity, "id", "");
        StudentUserInfoBean studentUserInfoBean = new StudentUserInfoBean();
        if (studinfoid!=null&&studinfoid!=0) {
            studentUserInfoBean.setId(studinfoid);
        }
        if (!TextUtils.isEmpty(uid)) {
            studentUserInfoBean.setStudentUserId(Integer.parseInt(uid));
        }
        studentUserInfoBean.setVideoSrc(name);
        getinstance.postJson(Constant.STUDENTUSREINFOSAVEORUPDATE, studentUserInfoBean, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                Message msg = new Message();
                msg.what = 612;
                handler.sendMessage(msg);
            }

            @Override
            public void onSuccess(Response response, String msg) {
                try {
                    Message msg1 = new Message();
                    // 616 closes the spinner before the body is parsed, whatever code the reply
                    // carries.
                    msg1.what = 616;
                    handler.sendMessage(msg1);
                    JSONObject jsonObject = new JSONObject(msg);
                    ShowToastUtils.showToastMsg(mactivity, jsonObject.getString("resMessage"));
                    String rescode = jsonObject.getString("rescode");
                    // Only rescode 200 updates the label, stores name in videonew, notifies
                    // subscribers and closes the screen. Other codes only show resMessage.
                    if (rescode.equals("200")) {
                        tv_myvidoe_type.setText("重新上传");

                        image_video_dele.setVisibility(View.GONE);
                        Drawable drawable1= mactivity.getResources().getDrawable(R.mipmap.ic_videonext);
                        drawable1.setBounds(0, 0,drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                        tv_myvidoe_type.setCompoundDrawables(drawable1, null, null, null);

                        videonew = name;

                        // optInt yields 0 when data is absent or not numeric. The value is used
                        // only when the screen was opened without a record id.
                        int studentBasicinfoId = jsonObject.optInt("data");
                        //eventBus通知主页 学生信息
                        CommonBean commonBean = new CommonBean();
                        commonBean.setRbString("个人信息");
                        if (studinfoid!=null&&studinfoid!=0) {
                            commonBean.setStudinfoid(studinfoid);
                        }else {
                            commonBean.setStudinfoid(studentBasicinfoId);
                        }
                        // Posted on the default EventBus, tagged with the record id, for any
                        // subscriber to CommonBean.
                        EventBus.getDefault().post(commonBean);

                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Both failure callbacks send 612, which closes the spinner and shows the retry toast.
            @Override
            public void onError(Response response, int errorCode, Exception e) {
                Message msg = new Message();
                msg.what = 612;
                handler.sendMessage(msg);
            }

        });
    }

    /**
     * Consumes the back key on ACTION_DOWN and returns true, so the activity does not close before
     * changeContent decides.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            changeContent();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Leaves at once unless isTypeVideo is set. In that case a dialog offers to save, and cancel
     * closes without saving. Confirm only starts saveVideo, and the screen closes later, from
     * saveVideoUrl, when the server answers 200. Any exception while building the dialog still
     * finishes the screen.
     */
    private void changeContent() {
        try {
            if (isTypeVideo) {
                final ChangeDialog changeDialog = new ChangeDialog(mactivity, "保存此次编辑?");
                changeDialog.setClicklistener(new ChangeDialog.OnListener() {
                    @Override
                    public void doConfirm() {
                        //保存视频
                        if (datas != null) {

                            saveVideo();
                        } else {
                            showToast("请添加视频");
                        }
                    }

                    @Override
                    public void doCancel() {
                        finish();
                    }
                });
                changeDialog.show();
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }

    }
}
