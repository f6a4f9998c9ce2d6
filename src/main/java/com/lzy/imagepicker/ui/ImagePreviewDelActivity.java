/*
 * Pages through ImageItems in a ViewPager, one ImageView per page, with a "current/total" title.
 * The list and position come from the saved state on recreation and from the intent otherwise, so
 * deletions survive recreation. Delete asks through a PublicDialog, removes the current item and
 * refreshes the pages; removing the last item leaves at once. The back button and system back both
 * go through onBackPressed, which returns the current list.
 */
package com.lzy.imagepicker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.R;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;

/**
 * Pages through EXTRA_IMAGE_ITEMS from EXTRA_SELECTED_IMAGE_POSITION. The delete button (hidden
 * with extra isHideView) asks, then removes the current picture; leaving returns the pictures
 * left with RESULT_CODE_BACK under EXTRA_IMAGE_ITEMS. Server pictures are loaded with the
 * "token" extra as the token header.
 */
public class ImagePreviewDelActivity extends AppCompatActivity {

    /**
     * The list this screen removes from and hands back in its result.
     */
    private ArrayList<ImageItem> mImageItems;
    private int mCurrentPosition;
    private String token;
    private TextView mTitleCount;
    private ViewPager mViewPager;
    private PreviewAdapter mAdapter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        if (savedInstanceState != null) {
            // The saved state wins over the intent, so deletions made before recreation are kept.
            mImageItems = (ArrayList<ImageItem>) savedInstanceState.getSerializable(ImagePicker.EXTRA_IMAGE_ITEMS);
            mCurrentPosition = savedInstanceState.getInt(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);
        } else {
            mImageItems = (ArrayList<ImageItem>) getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
            mCurrentPosition = getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);
        }
        // A missing extra gives an empty list: no pages and a blank title.
        if (mImageItems == null) mImageItems = new ArrayList<>();
        // Read from the intent every time; it is not part of the saved state.
        token = getIntent().getStringExtra("token");
        mTitleCount = findViewById(R.id.tv_des);
        View btnDel = findViewById(R.id.btn_del);
        // The delete button is only hidden; a GONE view takes no clicks.
        if (getIntent().getBooleanExtra("isHideView", false)) {
            btnDel.setVisibility(View.GONE);
        }
        btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going through onBackPressed makes this button return the list too.
                onBackPressed();
            }
        });
        mViewPager = findViewById(R.id.viewpager);
        mAdapter = new PreviewAdapter();
        mViewPager.setAdapter(mAdapter);
        // The jump is made before the listener is added, so the title is set by the explicit
        // updateTitle at the end.
        mViewPager.setCurrentItem(mCurrentPosition, false);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                updateTitle();
            }
        });
        updateTitle();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the list after deletions along with the position.
        outState.putSerializable(ImagePicker.EXTRA_IMAGE_ITEMS, mImageItems);
        outState.putInt(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, mCurrentPosition);
    }

    private void updateTitle() {
        // Position counts from 0, so index 0 of 3 shows "1/3"; an empty list shows nothing.
        mTitleCount.setText(mImageItems.isEmpty() ? "" : (mCurrentPosition + 1) + "/" + mImageItems.size());
    }

    private void showDeleteDialog() {
        PublicDialog dialog = new PublicDialog(this, "提示", "要删除这张照片吗？");
        dialog.setClicklistener(new PublicDialog.OnListener() {
            @Override
            public void doConfirm() {
                // Guards against deleting from an empty list.
                if (mImageItems.isEmpty()) return;
                // Removes by index.
                mImageItems.remove(mCurrentPosition);
                if (mImageItems.isEmpty()) {
                    // Leaves at once, handing back the empty list.
                    onBackPressed();
                    return;
                }
                // Keeps the position in range: with 3 items, deleting index 2 leaves 2 and moves
                // to 1; deleting index 0 stays at 0 and shows the next picture.
                mCurrentPosition = Math.min(mCurrentPosition, mImageItems.size() - 1);
                // With POSITION_NONE from getItemPosition, this rebuilds every page.
                mAdapter.notifyDataSetChanged();
                mViewPager.setCurrentItem(mCurrentPosition, false);
                // The page callback is not relied on for the title, so it is refreshed here.
                updateTitle();
            }

            @Override
            public void doCancel() {
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Sets the result even with no deletions, so the caller always gets the current list.
        Intent intent = new Intent();
        intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, mImageItems);
        setResult(ImagePicker.RESULT_CODE_BACK, intent);
        finish();
    }

    private class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageItems.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String path = mImageItems.get(position).path;
            // The "http" prefix covers https too; any other non-null path is loaded as a local
            // file.
            if (path != null && path.startsWith("http")) {
                // With no token the URL loads as is; otherwise GlideUrl adds a "token" header to
                // the request.
                Object model = TextUtils.isEmpty(token) ? path
                        : new GlideUrl(path, new LazyHeaders.Builder().addHeader("token", token).build());
                Glide.with(imageView).load(model).into(imageView);
            } else if (path != null) {
                Glide.with(imageView).load(new File(path)).into(imageView);
            }
            // A null path leaves the page blank.
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Makes ViewPager treat every page as gone on notifyDataSetChanged and rebuild it, so
            // a deleted picture's view is not kept at its old index.
            return POSITION_NONE;
        }
    }
}
