/*
 * Shows one full-size poster per film as the pages of the ViewPager given to the constructor,
 * loading each picture with Glide and using a placeholder while loading and on failure. setFilms
 * replaces the backing list in place but does not notify the pager, so the caller must call
 * notifyDataSetChanged afterwards. Because getItemPosition reports every page as gone, that call
 * rebuilds all pages from the new list. Tapping a page makes it the current item by reading its
 * position back from the view id.
 */
package com.seldarel.movie.module.ticket;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.seldarel.movie.R;
import com.seldarel.movie.model.FilmBean;

import java.util.ArrayList;
import java.util.List;

class PosterPagerAdapter extends PagerAdapter implements View.OnClickListener{

    /**
     * Emptied and refilled in place by setFilms; getFilms hands out this same list, so changes
     * made through it change what the pages show.
     */
    List<FilmBean> films = new ArrayList<>();

    private ViewPager pager;

    public PosterPagerAdapter(ViewPager pager) {
        this.pager = pager;
    }

    public void setFilms(List<FilmBean> mFilms){
        this.films.clear();
        if (mFilms != null)
        this.films.addAll(mFilms);
    }

    public List<FilmBean> getFilms() {
        return films;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FrameLayout layout = new FrameLayout(container.getContext());
        ImageView iv = new ImageView(container.getContext());
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        iv.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(container.getContext())
                .load(films.get(position).getLitpic())
                .placeholder(R.drawable.default_placeholder_img)
                .error(R.drawable.default_placeholder_img)
                .into(iv);
        layout.addView(iv);
        // the page position doubles as the view id so a click can select that page
        layout.setId(position);
        // The adapter itself handles every page's click, so no listener is created per position.
        layout.setOnClickListener(this);

        container.addView(layout);
        return layout;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
    }

    @Override
    public int getCount() {
        return films.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are the FrameLayouts returned by instantiateItem, so comparing by identity is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        pager.setCurrentItem(id);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
