/*
 * Supplies banner pages. Each page is a new image view, and binding loads the logo URL of the item
 * at that position from the inherited items list through Glide, with a placeholder.
 */
package com.seldarel.movie.module.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.seldarel.movie.R;
import com.seldarel.movie.model.MovieBannerBean;
import com.seldarel.movie.widget.banner.BannerPagerAdapter;

public class MovieBannerAdapter extends BannerPagerAdapter<MovieBannerBean> {

    @Override
    protected View createView(ViewGroup parent, int position) {
        ImageView imageView = new ImageView(parent.getContext());
        // FIT_XY stretches the logo to the page's full size without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    protected void bindView(View view, int position) {
        MovieBannerBean item = items.get(position);
        String imageUrl = item.getLogo();
        Glide.with(view.getContext())
                .load(imageUrl).placeholder(R.drawable.default_placeholder_img).into((ImageView) view);
    }
}
