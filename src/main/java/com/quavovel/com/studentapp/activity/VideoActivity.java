/*
 * Plays one video in a MyJzvdStd player, picked by the string extra that one of the two static
 * launchers puts in the intent. lauchLocal sets "localfile", which is played as given. lauch sets
 * "localPath", which is played directly unless it ends in .mp4; in that case the URL from the
 * application's proxy is played and a thumbnail is loaded. init also places a black view behind a
 * translucent status bar, onPause releases playback, and back presses go to the player first.
 */
package com.quavovel.com.studentapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.APPApplication;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.picture.CustomJzvd.JZMediaExo;
import com.quavovel.com.studentapp.picture.CustomJzvd.MyJzvdStd;
import com.quavovel.com.studentapp.utils.LogUtil;

public class VideoActivity extends BaseActivity {


    @BindView(R.id.jz_video)
    MyJzvdStd myJzvdStd;

    public static void lauch(Context context, String path) {
        Intent intent = new Intent();
        intent.setClass(context, VideoActivity.class);
        intent.putExtra("localPath", path);
        context.startActivity(intent);
    }

    public static void lauchLocal(Context context, String path) {
        Intent intent = new Intent();
        intent.setClass(context, VideoActivity.class);
        intent.putExtra("localfile", path);
        context.startActivity(intent);
    }

    private String localPath, localfile;
    @BindView(R.id.tv_back)
    TextView back;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_video);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void init() {
        // On API 19 and up the status bar turns translucent and the black view from
        // createStatusView is added to the decor view behind it; the layout root then fits system
        // windows, so its content is padded below the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            mactivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //设置一个颜色给系统栏
            View view = createStatusView(mactivity, R.color.black);
            ViewGroup decorView = (ViewGroup) mactivity.getWindow().getDecorView();
            //添加占位的状态栏
            decorView.addView(view);
            ViewGroup contentView = (ViewGroup) mactivity.findViewById(android.R.id.content);
            ViewGroup rootView = (ViewGroup) contentView.getChildAt(0);
            rootView.setFitsSystemWindows(true);
            rootView.setClipToPadding(true);
        }
        setTranslucent(this);

        localPath = getIntent().getStringExtra("localPath");
        localfile = getIntent().getStringExtra("localfile");
        // A local file is set up and started at once; if both extras were present, the localPath
        // branch below would set the player up again and replace it.
        if (!TextUtils.isEmpty(localfile)) {
            myJzvdStd.setUp(localfile, "", JZMediaExo.class);
            myJzvdStd.startVideo();
        }
        if (!TextUtils.isEmpty(localPath)) {
            // The test ignores case, so "clip.MP4" takes the proxy branch; any other name,
            // including one with no extension, goes to the player unchanged.
            if (!localPath.toLowerCase().endsWith(".mp4")) {
                myJzvdStd.setUp(localPath, "", JZMediaExo.class);
                LogUtil.e("VideoActivity+save:localPath:" + localPath + "~~!mp4:" + localPath);
            } else {
                String proxyUrl = APPApplication.getProxy(this).getProxyUrl(localPath);
                myJzvdStd.setUp(proxyUrl, "", JZMediaExo.class);
                LogUtil.e("VideoActivity+save:localPath:" + localPath + "~~proxyUrl:" + proxyUrl);
            }
            myJzvdStd.startVideo();
            // The thumbnail comes from localPath itself with a snapshot query appended, not from
            // the proxy URL, and is drawn into the player's thumbImageView.
            if (!TextUtils.isEmpty(localPath)) {
                RequestOptions requestOptions = new RequestOptions();
                Glide.with(getApplicationContext()).load(localPath + "?x-oss-process=video/snapshot,t_1000,f_jpg,m_fast,ar_auto").apply(requestOptions).into(myJzvdStd.thumbImageView);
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
        // Stops every player the Jzvd library tracks when the screen leaves the foreground;
        // onResume does nothing, so coming back does not restart playback.
        Jzvd.releaseAllVideos();
    }


    @Override
    public void onBackPressed() {
        // backPress returns true when the player used the press itself, for example to leave full
        // screen, and the activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @OnClick({R.id.tv_back})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
