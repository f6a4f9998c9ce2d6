/*
 * Shows a full-screen pager of pictures with an index label and grow and shrink transitions. init
 * builds one PhotoFragment per URL, giving each its picture and, when there is one, its start
 * rectangle. It then moves to index if that is in range and, after the pager's layout pass, starts
 * the grow animation on the shown page. Back presses go through transformOut, which plays the
 * shrink on the current page and finishes when the animation reports completion.
 */
package com.quavovel.com.studentapp.activity.kndergard;

import android.graphics.Rect;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.view.SmoothImageView;

import java.util.ArrayList;

/**
 * The photo viewer: pages through "imgUrls" (String[]) from "index", one PhotoFragment a
 * picture. "bounds" (ArrayList<Rect>, same order) are the thumbnails' screen rectangles: the
 * first picture grows out of its thumbnail, and a tap shrinks the shown one back and closes.
 */
public class PhotoActivity extends BaseActivity {

    private ViewPager viewPager;
    private TextView tvIndex;
    private String[] imgUrls;
    private ArrayList<Rect> bounds;
    /**
     * Every fragment is built up front, one per URL, and the adapter hands them out by position.
     */
    private final ArrayList<PhotoFragment> fragments = new ArrayList<>();

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_photo);
    }

    @Override
    public void init() {
        // PhotoFragment looks in the loader's disk cache before it sets the loader up.
        ImageLoaderUtil.getImageLoader(this);
        viewPager = findViewById(R.id.vp_photo);
        tvIndex = findViewById(R.id.tv_index);
        imgUrls = getIntent().getStringArrayExtra("imgUrls");
        // Missing URLs give an empty pager: no fragments, no index text, and transformOut just
        // closes.
        if (imgUrls == null) {
            imgUrls = new String[0];
        }
        // The rectangles may arrive as a Serializable or as a Parcelable list; the second read is
        // tried only when the first gives null.
        bounds = (ArrayList<Rect>) getIntent().getSerializableExtra("bounds");
        if (bounds == null) {
            bounds = getIntent().getParcelableArrayListExtra("bounds");
        }
        int index = getIntent().getIntExtra("index", 0);
        for (int i = 0; i < imgUrls.length; i++) {
            PhotoFragment fragment = new PhotoFragment();
            Bundle args = new Bundle();
            args.putString("img", imgUrls[i]);
            // Pictures past the end of bounds get no startBounds argument.
            if (bounds != null && i < bounds.size()) {
                args.putParcelable("startBounds", bounds.get(i));
            }
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // An index out of range keeps the pager on page 0.
        if (index >= 0 && index < fragments.size()) {
            viewPager.setCurrentItem(index, false);
        }
        showIndex(viewPager.getCurrentItem());
        if (!fragments.isEmpty()) {
            final PhotoFragment first = fragments.get(viewPager.getCurrentItem());
            // Posting waits until the pager has had a chance to create the page's view. If the
            // view still does not exist, the grow animation is skipped.
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    if (first.getView() != null) {
                        first.transformIn(null);
                    }
                }
            });
        }
    }

    private void showIndex(int position) {
        // The label shows only when there is more than one picture. For example, the third of five
        // shows "3/5", and a single picture shows nothing.
        tvIndex.setText(imgUrls.length > 1 ? (position + 1) + "/" + imgUrls.length : "");
    }

    /** Shrinks the shown picture back into its thumbnail, then closes. */
    public void transformOut() {
        if (fragments.isEmpty()) {
            finish();
            return;
        }
        fragments.get(viewPager.getCurrentItem()).transformOut(new SmoothImageView.onTransformListener() {
            @Override
            public void onTransformCompleted(SmoothImageView.Status status) {
                finish();
                overridePendingTransition(0, 0);
            }
        });
        // When the current page has no rectangle, the screen closes at once instead of waiting for
        // the shrink to finish.
        if (bounds == null || viewPager.getCurrentItem() >= bounds.size()) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        transformOut();
    }
}
