/*
 * Shows two images loaded from the server's upload/app-apk folder, one named for iOS and one for
 * Android, under an invite-friends title. Tapping either image opens PhotoActivity with that
 * image's URL and its on-screen rectangle, starting at index 0. The back view finishes the screen.
 * onCreate binds the views with ButterKnife.
 */
package com.quavovel.com.studentapp.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.kndergard.PhotoActivity;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;

import java.util.ArrayList;

public class InvitationActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.action_item)
    ImageView actionItem;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_ios)
    ImageView ivIos;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.iv_android)
    ImageView ivAndroid;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_invitation);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        title.setText("邀请好友");
        // The URL is baseUrl + "/quavovel/upload/app-apk/" + the file name. The same string is
        // rebuilt in onViewClicked, so both places must change together.
        ImageLoaderUtil.getImageLoader(this).displayImage(Constant.baseUrl +
                "/quavovel/upload/app-apk/" +
                "IOS-student.png", ivIos, ImageLoaderUtil.getPhotoImageOption());
        ImageLoaderUtil.getImageLoader(this).displayImage(Constant.baseUrl +
                "/quavovel/upload/app-apk/" +
                "Android-student.png", ivAndroid, ImageLoaderUtil.getPhotoImageOption());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this binding the @BindView fields stay null and the @OnClick handler is never
        // called.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.iv_ios, R.id.iv_android})
    public void onViewClicked(View view) {
        // The intent, list and array are built on every click, including back, where they go
        // unused.
        Intent intent = new Intent(this, PhotoActivity.class);
        ArrayList mBounds = new ArrayList();
        String[] imgUrls = new String[1];
        // getGlobalVisibleRect fills this with the tapped image's visible area in screen
        // coordinates. It is sent as the only entry of the bounds extra, matching the single URL
        // and index 0.
        Rect bounds = new Rect();
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            // Each image case sends a one-element imgUrls array with index 0, so PhotoActivity
            // receives only the tapped image.
            case R.id.iv_ios:
                ivIos.getGlobalVisibleRect(bounds);
                mBounds.add(bounds);
                imgUrls[0] = Constant.baseUrl +
                        "/quavovel/upload/app-apk/" +
                        "IOS-student.png";
                intent.putExtra("imgUrls", imgUrls);
                intent.putExtra("index", 0);
                intent.putExtra("bounds", mBounds);
                startActivity(intent);
                break;
            case R.id.iv_android:
                ivAndroid.getGlobalVisibleRect(bounds);
                mBounds.add(bounds);
                imgUrls[0] = Constant.baseUrl +
                        "/quavovel/upload/app-apk/" +
                        "Android-student.png";
                intent.putExtra("imgUrls", imgUrls);
                intent.putExtra("index", 0);
                intent.putExtra("bounds", mBounds);
                startActivity(intent);
                break;

        }
    }
}
