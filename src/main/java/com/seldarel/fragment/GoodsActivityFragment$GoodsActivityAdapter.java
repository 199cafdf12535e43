package com.seldarel.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldarel.R;
import com.seldarel.image.ImageLoader;
import com.seldarel.models.AdvertsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists advert images. The adapter owns its list and takes data only through replaceAdverts.
 */
public class GoodsActivityFragment$GoodsActivityAdapter extends RecyclerView.Adapter<GoodsActivityFragment$GoodsActivityAdapter$ViewHolder> {

        final GoodsActivityFragment fragment;

        @Override
        public GoodsActivityFragment$GoodsActivityAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(GoodsActivityFragment$GoodsActivityAdapter$ViewHolder holder, int position) {
            bindItemViewHolder(holder, position);
        }

        /**
         * Starts empty, so the count is 0 until the first load arrives.
         */
        List<AdvertsBean> adverts = new ArrayList<>();

        public GoodsActivityFragment$GoodsActivityAdapter(GoodsActivityFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Clears, then copies, so the caller's list is not kept. It does not notify; the caller
         * must call notifyDataSetChanged. A null list throws in addAll.
         */
        public void replaceAdverts(List<AdvertsBean> target) {
            adverts.clear();
            adverts.addAll(target);
        }

        public GoodsActivityFragment$GoodsActivityAdapter$ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.sub_goods_activity, parent, false);
            // Every holder shares the single clickListener below.
            return new GoodsActivityFragment$GoodsActivityAdapter$ViewHolder(this, view, clickListener);
        }

        public void bindItemViewHolder(GoodsActivityFragment$GoodsActivityAdapter$ViewHolder holder, int position) {
            AdvertsBean advert = adverts.get(position);

            String url = advert.getPicUrl();
            // Loads on every bind because holders are reused across positions.
            ImageLoader.loadImage(holder.imageView.getContext(), url, holder.imageView);
        }

        @Override
        public int getItemCount() {
            return adverts == null ? 0 : adverts.size();
        }

        AdvertClickListener clickListener = new GoodsActivityFragment$GoodsActivityAdapter$1(this);
    }
