/*
 * Shows a vertical list of advert images for the category "activity", loaded through an injected
 * advert presenter. setupComponent injects the presenter, attachPresenter gives it the fragment's
 * callback, and onViewCreated and every pull-to-refresh ask it to load the category again. The
 * callback stops the refresh spinner and then either swaps the adapter's whole list and redraws
 * it, or shows the returned message as a toast. Tapping a row records an analytics event when the
 * advert has an id and opens a web page activity when it has a detail URL.
 */
package com.seldarel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldarel.R;
import com.seldarel.activity.GoodsWebViewActivity;
import com.seldarel.common.ToastUtil;
import com.seldarel.component.GoodsActivityComponentImpl;
import com.seldarel.di.factory.AdvertModule;
import com.seldarel.image.ImageLoader;
import com.seldarel.models.AdvertsBean;
import com.seldarel.presenter.AdvertListPresenter;
import com.seldarel.presenter.AdvertsListener;
import com.seldarel.views.CustomSwipeRefreshLayout;
import com.seldarel.xmdatasdk.device.Analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class GoodsActivityFragment extends BaseFragment {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    CustomSwipeRefreshLayout swipeRefreshLayout;

    /**
     * Null until setupComponent has injected it; attachPresenter, onViewCreated and the refresh
     * listener all dereference it, so injection has to come first.
     */
    @Inject AdvertListPresenter advertPresenter;

    String category = "activity";

    GoodsActivityAdapter adapter;


    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.content_goods_activity, null, false);
        // Fills recyclerView and swipeRefreshLayout from the inflated layout; onDestroyView sets
        // them back to null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setupComponent() {
        GoodsActivityComponentImpl.builder()
                .setAdvertListModule(new AdvertModule())
                .build()
                .inject(this);
    }

    @Override
    public void initViews(View view) {
        int space = 10;
        LinearLayoutManager llm = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.addItemDecoration(new SpacingDecoration(this, getContext(), space));

        adapter = new GoodsActivityAdapter(this);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setRecyclerView(recyclerView);
        // Each pull requests the same category again; the spinner is stopped in AdvertsCallback
        // once data or a message arrives.
        swipeRefreshLayout.setOnRefreshListener(new AdvertsRefreshListener(this));
    }

    @Override
    public void loadData() {

    }

    @Override
    public void attachPresenter() {
        // The callback has to be set before a load starts, or results would not reach the
        // fragment; the presenter is also kept in the inherited presenter field.
        advertPresenter.setListener(callback);
        presenter = advertPresenter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the first load only once the view exists, so the callback finds the bound views
        // set.
        advertPresenter.loadAdverts(category);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Created at construction, so it already exists when attachPresenter hands it to the
     * presenter.
     */
    AdvertsListener callback = new AdvertsCallback(this);

    static class AdvertsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        final GoodsActivityFragment fragment;

        AdvertsRefreshListener(GoodsActivityFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onRefresh() {
            fragment.advertPresenter.loadAdverts(fragment.category);
        }
    }

    static class AdvertsCallback implements AdvertsListener {
        final GoodsActivityFragment fragment;

        AdvertsCallback(GoodsActivityFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAdvertsLoaded(List<AdvertsBean> adverts) {
            fragment.swipeRefreshLayout.setRefreshing(false);
            fragment.adapter.replaceAdverts(adverts);
            fragment.recyclerView.getAdapter().notifyDataSetChanged();
        }

        @Override
        public void onResult(String operateType, String message) {
            fragment.swipeRefreshLayout.setRefreshing(false);
            ToastUtil.getInstance().show(message);
        }
    }

    /**
     * Keeps its own advert list, filled only through replaceAdverts, and builds one image row per
     * advert; each ViewHolder forwards clicks with the row position to the one shared
     * AdvertClickHandler.
     */
    public static class GoodsActivityAdapter extends RecyclerView.Adapter<GoodsActivityAdapter.ViewHolder> {

        final GoodsActivityFragment fragment;

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            bindItemViewHolder(holder, position);
        }

        List<AdvertsBean> adverts = new ArrayList<>();

        public GoodsActivityAdapter(GoodsActivityFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Copies the elements instead of keeping target, so later changes to the caller's list do
         * not alter the rows; target must not be null, and the caller notifies the adapter
         * afterwards, as AdvertsCallback does.
         */
        public void replaceAdverts(List<AdvertsBean> target) {
            adverts.clear();
            adverts.addAll(target);
        }

        public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.sub_goods_activity, parent, false);
            // Every holder gets the same clickListener, which already exists because field
            // initializers run when the adapter is constructed.
            return new ViewHolder(this, view, clickListener);
        }

        public void bindItemViewHolder(ViewHolder holder, int position) {
            AdvertsBean advert = adverts.get(position);

            String url = advert.getPicUrl();
            ImageLoader.loadImage(holder.imageView.getContext(), url, holder.imageView);
        }

        @Override
        public int getItemCount() {
            return adverts == null ? 0 : adverts.size();
        }

        AdvertClickListener clickListener = new AdvertClickHandler(this);

        static class AdvertClickHandler implements AdvertClickListener {
            final GoodsActivityAdapter adapter;

            AdvertClickHandler(GoodsActivityAdapter adapter) {
                this.adapter = adapter;
            }

            @Override
            public void onItemClick(int position) {
                AdvertsBean advert = adapter.adverts.get(position);

                String advertId = advert.getId();
                if (!TextUtils.isEmpty(advertId)) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("adId", advertId);
                    // The page is reported as the fragment's simple class name, e.g.
                    // GoodsActivityFragment.
                    map.put("page", adapter.fragment.getClass().getSimpleName());
                    Analytics.trackEvent(adapter.fragment.getActivity(), "adClick", map);
                }

                String url = advert.getDetailUrl();
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(adapter.fragment.getActivity(), GoodsWebViewActivity.class);
                    intent.putExtra("url", url);
                    adapter.fragment.startActivity(intent);
                }
            }
        }

        public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            @Bind(R.id.imageView)
            ImageView imageView;

            final GoodsActivityAdapter adapter;

            private AdvertClickListener clickListener;

            public ViewHolder(GoodsActivityAdapter adapter,
                    View itemView, AdvertClickListener clickListener) {
                super(itemView);
                this.adapter = adapter;
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(this);
                this.clickListener = clickListener;
            }

            @Override
            public void onClick(View v) {
                // getAdapterPosition is NO_POSITION when the row no longer matches a data item,
                // e.g. after the list was replaced and before the next layout; such clicks are
                // ignored instead of indexing the list.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    clickListener.onItemClick(position);
                }
            }
        }
    }
}
