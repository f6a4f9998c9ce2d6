/*
 * Previews a video and lets the user confirm it, with the same status bar placeholder, pause
 * release and back handling as VideoActivity. Unlike there, every "localPath" is played through
 * the application's proxy, whatever its extension. An extra tv_ok button is shown; tapping it
 * returns RESULT_OK with the "localfile" extra under RecordActivity.INTENT_PATH and closes the
 * screen, so a caller that used startActivityForResult gets the previewed file back.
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

public class VideoSeeActivity extends BaseActivity {


    @BindView(R.id.jz_video)
    MyJzvdStd myJzvdStd;

    public static void lauch(Context context, String path) {
        Intent intent = new Intent();
        intent.setClass(context, VideoSeeActivity.class);
        intent.putExtra("localPath", path);
        context.startActivity(intent);
    }

    public static void lauchLocal(Context context, String path) {
        Intent intent = new Intent();
        intent.setClass(context, VideoSeeActivity.class);
        intent.putExtra("localfile", path);
        context.startActivity(intent);
    }

    private String localPath, localfile;
    @BindView(R.id.tv_back)
    TextView back;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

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

        // On API 19 and up the status bar becomes translucent, a black view from createStatusView
        // is added behind it, and the layout root fits system windows so content is padded below
        // the bar.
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
        // The same localfile value is what tv_ok returns to the caller later.
        if (!TextUtils.isEmpty(localfile)) {
            myJzvdStd.setUp(localfile, "", JZMediaExo.class);
            myJzvdStd.startVideo();
        }
        if (!TextUtils.isEmpty(localPath)) {
            // There is no extension check here: each remote path, .mp4 or not, plays from the URL
            // the application's proxy returns for it.
            String proxyUrl = APPApplication.getProxy(this).getProxyUrl(localPath);
            LogUtil.e("VideoActivity+save:localPath:" + localPath + "~~proxyUrl:" + proxyUrl);
            myJzvdStd.setUp(proxyUrl, "", JZMediaExo.class);
            myJzvdStd.startVideo();
            // The check is on the proxy URL, but the thumbnail is loaded from localPath with the
            // snapshot query appended and drawn into thumbImageView.
            if (!TextUtils.isEmpty(proxyUrl)) {
                RequestOptions requestOptions = new RequestOptions();
                Glide.with(getApplicationContext()).load(localPath + "?x-oss-process=video/snapshot,t_1000,f_jpg,m_fast,ar_auto").apply(requestOptions).into(myJzvdStd.thumbImageView);
            }
        }

        // Both activities inflate activity_video, and only this one makes tv_ok visible. When the
        // screen was opened with lauch, localfile is null and the result carries a null path.
        tv_ok.setVisibility(View.VISIBLE);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra(RecordActivity.INTENT_PATH, localfile);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player the Jzvd library tracks once the screen is paused; nothing
        // restarts it in onResume.
        Jzvd.releaseAllVideos();
    }


    @Override
    public void onBackPressed() {
        // When the player uses the press itself, such as leaving full screen, the activity stays
        // open.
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
