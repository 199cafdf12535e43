/*
 * Builds a fixed grid of five image tiles sized from the screen width: one wide tile on top, then
 * two rows of two squares. setData loads advert pictures into the tiles in order and gives each
 * tile its index as its view id. onClick maps that id back to the advert and hands it to the
 * registered listener. Tiles beyond the advert count are cleared to transparent.
 */
package com.seldarel.movie.module.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.seldarel.movie.R;
import com.seldarel.movie.model.MovieAdvertBean;

import java.util.List;

public class MovieGoodsLayout extends FrameLayout implements View.OnClickListener {

    private MovieGoodsClickListener clickListener;
    private List<MovieAdvertBean> adverts;

    public MovieGoodsLayout(Context context) {
        this(context, null);
    }

    public MovieGoodsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MovieGoodsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        layoutChildViews();
    }

    /**
     * Runs from the constructor, where layout params are usually not yet assigned, so margin is
     * typically 0 and the grid spans the screen width less this view's padding.
     */
    private void layoutChildViews() {
        int margin = 0;
        if (getLayoutParams() != null) {
            LayoutParams lp = (LayoutParams) getLayoutParams();
            margin = lp.leftMargin + lp.rightMargin;
        }
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The gap between tiles is 5dp converted to pixels.
        int gap = (int) (getResources().getDisplayMetrics().density * 5f);
        int layoutWidth = screenWidth - getPaddingLeft() - getPaddingRight() - margin;
        // Worked example at 1080 px wide, density 3, no padding: gap = 15, sw2 = (1080-15)/2 =
        // 532, h1 = (int)(1080*0.26) = 280. The middle row then starts at top 295 and the bottom
        // row at 280+532+30 = 842.
        int sw2 = (layoutWidth - gap) / 2;
        int h1 = (int) (layoutWidth * 0.26f);
        ImageView iv1 = createImageView(layoutWidth, h1, 0, 0);
        ImageView iv2 = createImageView(sw2, sw2, 0, h1 + gap);
        ImageView iv3 = createImageView(sw2, sw2, sw2 + gap, h1 + gap);
        ImageView iv4 = createImageView(sw2, sw2, 0, h1 + sw2 + gap * 2);
        ImageView iv5 = createImageView(sw2, sw2, sw2 + gap, h1 + sw2 + gap * 2);
        addView(iv1);
        addView(iv2);
        addView(iv3);
        addView(iv4);
        addView(iv5);
    }

    /**
     * A null or empty list still replaces the stored list but leaves the tiles, their ids and
     * their click handling unchanged. Tiles are indexed 0 to 4 in the order they were added.
     */
    public void setData(List<MovieAdvertBean> adverts) {
        this.adverts = adverts;
        if (adverts != null && adverts.size() > 0) {
            int size = adverts.size();
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                ImageView view = (ImageView) getChildAt(i);
                // The child index doubles as the view id so onClick can find the matching advert.
                view.setId(i);
                view.setOnClickListener(this);
                if (i < size) {
                    Glide.with(getContext()).load(adverts.get(i).picUrl).placeholder(R.drawable.default_placeholder_img).into(view);
                } else {
                    ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);
                    view.setImageDrawable(drawable);
                }
            }
        }
    }

    /**
     * Each tile is placed inside the FrameLayout purely by its left and top margins.
     */
    private ImageView createImageView(int iw, int ih, int lm, int tm) {
        ImageView imageView = new ImageView(getContext());
        LayoutParams params = new LayoutParams(iw, ih);
        params.setMargins(lm, tm, 0, 0);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void onClick(View view) {
        // The size check ignores taps on empty tiles. For example, with three adverts, tiles 3 and
        // 4 do nothing.
        if (clickListener != null && adverts != null && view.getId() < adverts.size()) {
            clickListener.onGoodsClick(adverts.get(view.getId()));
        }
    }

    public void setMovieGoodsClickListener(MovieGoodsClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
