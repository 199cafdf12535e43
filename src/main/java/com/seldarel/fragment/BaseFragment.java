/*
 * Gives every fragment a fixed setup order and ties an optional presenter to the fragment
 * lifecycle. When its view is ready, setupComponent, attachPresenter, initViews and loadData run
 * in that order, and super.onViewCreated runs last. Subclasses assign the shared presenter field.
 * It is then started on resume, stopped on pause and detached on destroy, next to the analytics
 * calls.
 */
package com.seldarel.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldarel.presenter.Lifecycle;
import com.seldarel.xmdatasdk.device.Analytics;

public abstract class BaseFragment extends Fragment {
    protected Lifecycle presenter;

    @Override
    public Context getContext() {
        // Returns the hosting activity, so it is null while the fragment is not attached.
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view comes from the subclass's createView. Container and saved state are not passed
        // on.
        return createView(inflater);
    }

    public abstract View createView(LayoutInflater inflater);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupComponent();
        attachPresenter();
        initViews(view);
        loadData();
        super.onViewCreated(view, savedInstanceState);
    }

    public abstract void setupComponent();

    public abstract void initViews(View view);

    public abstract void loadData();

    public abstract void attachPresenter();

    @Override
    public void onResume() {
        super.onResume();
        Analytics.trackFragmentResume(this);
        // The null checks let subclasses that never assign presenter skip the start, stop and
        // detach calls.
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.trackFragmentPause(this);
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
    }

}
