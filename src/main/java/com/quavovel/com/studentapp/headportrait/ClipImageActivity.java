/*
 * Shows the picture named by the launching intent's data, decoded at reduced size, and on confirm
 * writes its centred square as a new cache JPEG. The decoded bitmap is kept in source by init and
 * read later by clip. init looks views up by id, so the layout must already be set when it runs.
 */
package com.quavovel.com.studentapp.headportrait;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.headportrait.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Crops the picture given as the intent's data to the square head photo: 确定 saves the centre
 * square (at most 600 px) as a JPEG in the cache folder and returns RESULT_OK with its file Uri
 * as data; 取消 returns nothing.
 */
public class ClipImageActivity extends BaseActivity {

    private static final int MAX_SIZE = 600;
    private Bitmap source;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_clip_image);
    }

    @Override
    public void init() {
        ImageView ivClip = findViewById(R.id.iv_clip);
        TextView btnOk = findViewById(R.id.bt_ok);
        TextView btnCancel = findViewById(R.id.btn_cancel);
        String path = FileUtil.getRealFilePathFromUri(this, getIntent().getData());
        if (path != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // Doubles the sample while halving the shorter side again would still leave at least
            // 600 px. For 4000×3000 this gives 4, a decode of about 1000×750, so the crop can
            // still reach full size. If the bounds read fails, the sizes are negative and sample
            // stays 1.
            int sample = 1;
            while (Math.min(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIZE) sample *= 2;
            // A fresh Options object is needed because inJustDecodeBounds would otherwise still be
            // true, and no pixels would be decoded.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            source = BitmapFactory.decodeFile(path, options);
        }
        // source stays null when the Uri gives no path or the file cannot be decoded.
        if (source == null) {
            showToast("图片无法读取");
            finish();
            return;
        }
        ivClip.setImageBitmap(source);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = clip();
                if (uri == null) {
                    showToast("裁剪失败");
                    return;
                }
                Intent intent = new Intent();
                intent.setData(uri);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private Uri clip() {
        // The square is centred on the longer axis. A 1000×750 bitmap gives side 750 at x 125, y
        // 0.
        int side = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        // Only larger squares are scaled down to 600; smaller ones keep their size.
        if (side > MAX_SIZE) {
            square = Bitmap.createScaledBitmap(square, MAX_SIZE, MAX_SIZE, true);
        }
        // The time in the name gives each save its own file, so earlier results are not
        // overwritten.
        File file = new File(getCacheDir(), "head_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            // The result is a file-scheme Uri, and null if writing fails.
            return Uri.fromFile(file);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
