/*
 * Binds upcoming films into list rows from the inherited data list and layout resource. It shows
 * the title, director, cast and release date as text and loads the poster through Glide with a
 * placeholder.
 */
package com.seldarel.movie.module.upcoming;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.seldarel.movie.R;
import com.seldarel.movie.base.BaseMovieAdapter;
import com.seldarel.movie.base.BaseViewHolder;
import com.seldarel.movie.model.FilmBean;

class FilmListAdapter extends BaseMovieAdapter<FilmBean> {

    final UpcomingMovieActivity activity;

    public FilmListAdapter(UpcomingMovieActivity activity, int layoutRes) {
        super(layoutRes);
        this.activity = activity;
    }

    @Override
    protected void bindItem(BaseViewHolder h, int position) {
        FilmBean bean = data.get(position);
        h.setText(R.id.tvName, bean.getTitle());
        // The fixed captions are joined by string concatenation, so a null field shows as the text
        // "null" after the caption.
        h.setText(R.id.tvDesc1, "导演：" + bean.getDirector());
        h.setText(R.id.tvDesc2, "主演：" + bean.getArtist());
        h.setText(R.id.tvDate, bean.getShow_date() + " 上映");
        ImageView iv = h.findView(R.id.imageView);
        Glide.with(h.getContext())
                .load(bean.getLitpic())
                .placeholder(R.drawable.default_placeholder_img)
                .into(iv);
    }
}
