/*
 * Shows a full-screen pager over the image URLs passed in the "urls" extra. initData wires the
 * back button and a page listener that keeps the "n/total" label current. initView creates the
 * shared Glide request manager, picks the start page and installs a pager adapter that loads each
 * page through that manager. The manager's requests are paused on destroy.
 */
package com.seldarel.movie.module.details;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.seldarel.image.StatusBarUtil;
import com.seldarel.movie.R;
import com.seldarel.movie.base.BaseMovieActivity;

import java.util.List;

public class ImageGalleryMovieActivity extends BaseMovieActivity {

    private ViewPager viewPager;
    TextView indexText;
    List<String> imageUrls;
    /**
     * Shared with ImageGalleryPagerAdapter, which loads every page through it, so it must be set
     * before the adapter is installed.
     */
    RequestManager glideRequests;

    private String defaultUrl;

    private int currentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagegallery_activity);

        initData();
        initView();
    }

    @Override
    public void applyStatusBar() {
        StatusBarUtil.setStatusBarColor(this, Color.BLACK);
    }

    @Override
    protected void initData() {

        findView(R.id.backImageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        indexText = (TextView) findView(R.id.tvIndex);

        viewPager = (ViewPager) findView(R.id.viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so the third of five pages reads "3/5".
                indexText.setText((position + 1) + "/" + imageUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initView() {

        glideRequests = Glide.with(this.getActivityContext());

        imageUrls = getIntent().getStringArrayListExtra("urls");
        defaultUrl = getIntent().getStringExtra("default_url");
        // A "default_url" extra takes precedence over "index": the first URL equal to it sets the
        // start page, and if none matches the page stays 0.
        if (defaultUrl != null) {
            for (int i = 0; i < imageUrls.size(); i++) {
                if (imageUrls.get(i).equals(defaultUrl)) {
                    currentIndex = i;
                    break;
                }
            }
        } else {
            currentIndex = getIntent().getIntExtra("index", 0);
        }
        ImageGalleryPagerAdapter adapter = new ImageGalleryPagerAdapter(this, this, imageUrls);
        // Keeps up to three pages on each side of the current one, so nearby images are not
        // rebuilt when swiping back.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentIndex);
        // The label is set once here for the starting page, and later changes come from
        // onPageSelected.
        indexText.setText((viewPager.getCurrentItem() + 1) + "/" + imageUrls.size());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        glideRequests.pauseRequests();
    }
}
