/*
 * Binds each hot-film row by setting its title text and loading its poster URL into the row's
 * image view through Glide. A placeholder shows until the image arrives, and the row layout comes
 * from the resource id given to the constructor.
 */
package com.seldarel.movie.module.main;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.seldarel.movie.R;
import com.seldarel.movie.base.BaseMovieAdapter;
import com.seldarel.movie.base.BaseViewHolder;
import com.seldarel.movie.model.FilmBean;

class HotFilmAdapter extends BaseMovieAdapter<FilmBean> {

    /**
     * Only used to supply the context passed to Glide when loading posters.
     */
    final MovieMainActivity activity;

    public HotFilmAdapter(MovieMainActivity activity, int layoutResId) {
        super(layoutResId);
        this.activity = activity;
    }

    @Override
    protected void bindItem(BaseViewHolder viewHolder, int position) {
        viewHolder.setText(R.id.textView, data.get(position).getTitle());
        ImageView imageView = viewHolder.findView(R.id.imageView);
        Glide.with(activity.getActivityContext())
                .load(data.get(position).getLitpic())
                .placeholder(R.drawable.default_placeholder_img)
                .into(imageView);
    }
}
