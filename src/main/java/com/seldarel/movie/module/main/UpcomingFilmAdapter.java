/*
 * Shows upcoming films the same way as the hot list, with a title and a Glide-loaded poster over a
 * placeholder. It also overrides view-holder creation to force each item's width so that three
 * items fill the screen.
 */
package com.seldarel.movie.module.main;

import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.seldarel.movie.R;
import com.seldarel.movie.base.BaseMovieAdapter;
import com.seldarel.movie.base.BaseViewHolder;
import com.seldarel.movie.model.FilmBean;

class UpcomingFilmAdapter extends BaseMovieAdapter<FilmBean> {

    final MovieMainActivity activity;

    public UpcomingFilmAdapter(MovieMainActivity activity, int layoutResId) {
        super(layoutResId);
        this.activity = activity;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast relies on the base adapter creating BaseViewHolder instances.
        BaseViewHolder holder = (BaseViewHolder) super.onCreateViewHolder(parent, viewType);
        DisplayMetrics dm = activity.getActivityContext().getResources().getDisplayMetrics();
        float m1 = 16 * 2 * dm.density;   // item左右边距
        float m2 = 12 * 2 * dm.density;   // 列表左右边距
        // Subtracts 16dp per item side and 12dp per list side, both doubled, then divides by
        // three. Example at 1080 px and density 3: m1 = 96, m2 = 72, w = (1080-168)/3 = 304.
        int w = (int) (dm.widthPixels - (m2 + m1)) / 3;     // item宽度
        RecyclerView.LayoutParams lp
                = new RecyclerView.LayoutParams(w, RecyclerView.LayoutParams.MATCH_PARENT);
        holder.itemView.setLayoutParams(lp);
        return holder;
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
