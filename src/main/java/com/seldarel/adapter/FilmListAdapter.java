/*
 * Shows film posters in a RecyclerView: each row inflates the hot movie item layout, keeps its
 * image view in a FilmViewHolder, and binding loads the film's litpic URL into it with
 * ImageLoader. When a listener is set, binding also gives the row a click handler that passes the
 * row view and its position to the FilmItemClickListener.
 */
package com.seldarel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.seldarel.R;
import com.seldarel.image.ImageLoader;
import com.seldarel.movie.model.FilmBean;

import java.lang.ref.WeakReference;
import java.util.List;

public class FilmListAdapter extends RecyclerView.Adapter<FilmViewHolder> {

    FilmItemClickListener listener;
    private WeakReference<Context> contextRef;
    private LayoutInflater inflater;
    private List<FilmBean> films;

    @Override
    public void onBindViewHolder(FilmViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public FilmViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void setListener(FilmItemClickListener listener) {
        this.listener = listener;
    }

    public FilmListAdapter(Context context, List<FilmBean> films) {
        contextRef = new WeakReference<>(context);
        // Taken once here, while the constructor argument still holds the context strongly, and
        // reused for every row.
        this.inflater = LayoutInflater.from(contextRef.get());
        this.films = films;
    }

    @Override
    public int getItemCount() {
        return this.films.size();
    }

    public FilmViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.twokm_hot_movie_item, parent, false);
        FilmViewHolder holder = new FilmViewHolder(itemView);
        holder.image = (ImageView) itemView.findViewById(R.id.id_index_gallery_item_image);
        return holder;
    }


    public void bindHolder(final FilmViewHolder holder, final int position) {
        String litpic = films.get(position).getLitpic();
        if (litpic != null) {
            ImageLoader.loadImage(contextRef.get(), litpic, holder.image);
        }
        // The handler is attached at bind time, so a listener set later reaches only rows bound
        // afterwards; a row bound with no listener keeps any handler from an earlier bind.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time, which can be stale if items move
                    // without a rebind.
                    listener.onItemClick(holder.itemView, position);
                }
            });
        }

    }

}
