/*
 * Full-screen image gallery that reads a list of image URLs from the intent bundle and opens the
 * pager at a chosen image. A "current/total" label follows the paging, and a bottom back button
 * closes the screen.
 */
package com.zenvoria.client.activity.ticket;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenvoria.client.R;
import com.zenvoria.client.activity.base.BaseActivity;
import com.zenvoria.client.widget.galleryviewpager.GalleryPagerAdapter;
import com.zenvoria.client.widget.galleryviewpager.GalleryViewPager;
import com.zenvoria.client.widget.galleryviewpager.OnPageChangedListener;

import java.util.List;

public class ImageGalleryViewPagerActivity extends BaseActivity {

    List<String> urls;
    private GalleryViewPager galleryPager; // 定义一个ViewPager对象
    private String defaultUrl;

    TextView indexText;
    private int currentIndex = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagegallery);
        
        bindViews();
        bindListeners();
        initData();
    }
    
    

    // 绑定控件
    private void bindViews() {
        indexText = (TextView) findViewById(R.id.tvIndex);
        galleryPager = (GalleryViewPager) findViewById(R.id.viewer);
    }
    
    private void bindListeners(){
        findViewById(R.id.btnBottomBack).setOnClickListener(this);
    }

    private void initData() {
        // Expects a Bundle extra named bundle that holds urls, plus either default_url or index to
        // choose the first image shown.
        Bundle data = getIntent().getBundleExtra("bundle");
        urls = data.getStringArrayList("urls");
        defaultUrl = data.getString("default_url");
        // A default URL takes precedence over index: it picks the first equal entry, and if none
        // matches, the start stays at 0.
        if(defaultUrl != null){
            for(int i=0;i<urls.size();i++){
                if(urls.get(i).equals(defaultUrl)){
                    currentIndex = i;
                    break;
                }
            }
        }else{
            // Bundle.getInt yields 0 when index is absent, so the gallery then opens at the first
            // image.
            currentIndex = data.getInt("index");
        }
        
        GalleryPagerAdapter adapter = new GalleryPagerAdapter(this, urls);
        adapter.setOnPageChangedListener(new OnPageChangedListener() {
            
            @Override
            public void onPageChanged(int position) {
                // Positions are zero-based, so the third of five images shows as 3/5.
                indexText.setText((position+1)+"/"+urls.size());
            }
        });
        
        // Keeps up to ten pages on each side of the current one alive.
        galleryPager.setOffscreenPageLimit(10); // 设置最多缓存几帧
        galleryPager.setAdapter(adapter);
        
        // Set after the adapter is attached so the pager has pages to move to.
        galleryPager.setCurrentItem(currentIndex);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btnBottomBack:
                finish();
                break;

            default:
                break;
        }
    }

}
