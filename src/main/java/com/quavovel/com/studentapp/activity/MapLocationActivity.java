/*
 * Shows a place built from four text extras and offers it to a map app. hasPoint decides both the
 * coordinate line and the geo: link: with coordinates the link is the point itself, otherwise it
 * searches for the address text.
 */
package com.quavovel.com.studentapp.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.utils.ShowToastUtils;

/**
 * An enterprise's position ("title", "address", "latitude", "longitude" as text): the address and
 * coordinates, and "在地图中打开" hands the point to a map app (a geo: link).
 */
public class MapLocationActivity extends BaseActivity {

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_map_location);
    }

    @Override
    public void init() {
        final String title = getIntent().getStringExtra("title");
        final String address = getIntent().getStringExtra("address");
        final String latitude = getIntent().getStringExtra("latitude");
        final String longitude = getIntent().getStringExtra("longitude");
        ((TextView) findViewById(R.id.title)).setText(TextUtils.isEmpty(title) ? "企业位置" : title);
        ((TextView) findViewById(R.id.tv_map_address)).setText(address);
        // The literal text "null" counts as missing, the same as an empty or absent extra.
        final boolean hasPoint = !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)
                && !"null".equals(latitude) && !"null".equals(longitude);
        ((TextView) findViewById(R.id.tv_map_point)).setText(hasPoint ? "纬度 " + latitude + "  经度 " + longitude : "暂无坐标");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_map_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Latitude "31.2" and longitude "121.5" give "geo:31.2,121.5"; without them, an
                // address A gives "geo:0,0?q=" followed by A URL-encoded, and a null address gives
                // an empty query.
                String query = hasPoint ? latitude + "," + longitude : "0,0?q=" + Uri.encode(address == null ? "" : address);
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + query)));
                } catch (ActivityNotFoundException e) {
                    ShowToastUtils.showToastMsg(MapLocationActivity.this, "没有可以打开地图的应用");
                }
            }
        });
    }
}
