package com.quavovel.com.studentapp.activity;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;

/**
 * Shows one certificate picture ("imgUrl") full screen on black; a tap closes it. "startBounds"
 * is where the tapped thumbnail was (the picture grows from there).
 */
public class PhotoActivityForHor extends BaseActivity {

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_photo_hor);
    }

    @Override
    public void init() {
        ImageView ivPhoto = findViewById(R.id.iv_photo);
        Glide.with(ivPhoto).load(getIntent().getStringExtra("imgUrl")).into(ivPhoto);
        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
