package com.seldarel.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldarel.R;
import com.seldarel.component.GoodsActivityComponentImpl;
import com.seldarel.di.factory.AdvertModule;
import com.seldarel.presenter.AdvertListPresenter;
import com.seldarel.presenter.AdvertsListener;
import com.seldarel.views.CustomSwipeRefreshLayout;

import javax.inject.Inject;

/**
 * Shows adverts of the fixed "activity" category as a vertical list. Pulling to refresh reloads
 * that same category.
 */
public class GoodsActivityFragment extends BaseFragment {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    CustomSwipeRefreshLayout swipeRefreshLayout;

    @Inject AdvertListPresenter presenter18;

    String category = "activity";

    GoodsActivityFragment$GoodsActivityAdapter adapter;


    @Override
    public View createView(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout params are not resolved against a
        // container.
        View view = inflater.inflate(R.layout.content_goods_activity, null, false);
        // The annotated view fields are null until this runs, and again after onDestroyView
        // unbinds them.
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

        adapter = new GoodsActivityFragment$GoodsActivityAdapter(this);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setRecyclerView(recyclerView);
        swipeRefreshLayout.setOnRefreshListener(new GoodsActivityFragment$1(this));
    }

    @Override
    public void loadData() {

    }

    @Override
    public void attachPresenter() {
        // Registers the callback that stops the refresh spinner and fills the adapter or shows the
        // error.
        presenter18.setListener(callback);
        presenter = presenter18;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so returning from the back stack fetches the list again.
        presenter18.loadAdverts(category);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null.
        ButterKnife.unbind(this);
    }

    AdvertsListener callback = new GoodsActivityFragment$2(this);
}
