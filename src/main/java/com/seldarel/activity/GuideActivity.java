/*
 * Shows a swipeable guide of three full-screen images followed by a start page. The start button
 * sends the user to pick a city when the saved versionCode differs from the app's, and otherwise
 * just closes the guide. When city selection returns with a stored cinema_id, the current
 * versionCode is saved and MainTabActivity opens.
 */
package com.seldarel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldarel.R;
import com.seldarel.SmiApp;
import com.seldarel.adapter.StaticPagerAdapter;
import com.seldarel.common.PrefsHelper;
import com.seldarel.movie.module.city.CityListActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    @Bind(R.id.vPager)
    ViewPager vPager;
    private List<View > pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        setupPager();
    }

    protected void setupPager() {
        initPages();
        // initPages must have filled pages first, because the adapter is given that fixed list.
        vPager.setAdapter(new StaticPagerAdapter(pages, this));
    }

    private void goToMain(){
        Intent intent = new Intent(this, MainTabActivity.class);
        startActivity(intent);
        // Finishing here stops back navigation from returning to the guide.
        finish();
    }

    private void initPages() {
        pages = new ArrayList<>();
        ImageView img1 = new ImageView(this);
        img1.setImageResource(R.drawable.guide_1_3x);
        // FIT_XY stretches each image to fill its page, ignoring the aspect ratio.
        img1.setScaleType(ImageView.ScaleType.FIT_XY);
        pages.add(img1);

        ImageView img2 = new ImageView(this);
        img2.setImageResource(R.drawable.guide_2_3x);
        img2.setScaleType(ImageView.ScaleType.FIT_XY);
        pages.add(img2);

        ImageView img3 = new ImageView(this);
        img3.setImageResource(R.drawable.guide_3_3x);
        img3.setScaleType(ImageView.ScaleType.FIT_XY);
        pages.add(img3);

        // The fourth and last page is the start page, inflated with no parent.
        View view4 = LayoutInflater.from(this).inflate(R.layout.lancher_layout,null);
        final Button view4Btn = (Button)view4.findViewById(R.id.start_btn);
        view4Btn.setVisibility(View.VISIBLE);
        view4Btn.setText(getString(R.string.quick_start)+SmiApp.getInstance().getVersionName());
        view4Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // first launch of this version: pick a city before entering the main screen
                if(PrefsHelper.getInstance().getInt("versionCode")!=SmiApp.getInstance().getVersionCode()) {
                    Intent intent = new Intent(GuideActivity.this, CityListActivity.class);
                    intent.putExtra("from", "smilife");
                    // Request code 1001 is matched in onActivityResult.
                    GuideActivity.this.startActivityForResult(intent, 1001);
                }else{
                    finish();
                }

            }
        });
        pages.add(view4);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==1001){
            // A null value also passes this check. If the value is empty, versionCode is not
            // saved, so the next press asks for a city again.
            if(!"".equals(PrefsHelper.getInstance().getString("cinema_id"))){
                PrefsHelper.getInstance().putInt("versionCode",SmiApp.getInstance().getVersionCode());
                goToMain();
            }
        }
    }
}
