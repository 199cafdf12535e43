/*
 * Binds each still URL in the adapter's data to the item's image view through Glide, using the
 * details activity for context; the activity's click handler sends this same URL list to the
 * gallery.
 */
package com.seldarel.movie.module.details;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.seldarel.movie.R;
import com.seldarel.movie.base.BaseMovieAdapter;
import com.seldarel.movie.base.BaseViewHolder;

class FilmStillsAdapter extends BaseMovieAdapter<String> {

    final FilmDetailsActivity activity;

    public FilmStillsAdapter(FilmDetailsActivity activity, int itemLayoutId) {
        super(itemLayoutId);
        this.activity = activity;
    }

    @Override
    protected void bindItem(BaseViewHolder holder, int position) {
        ImageView imageView = (ImageView) holder.findView(R.id.imageView);
        Glide.with(activity.getActivityContext()).load(data.get(position)).into(imageView);
    }
}
