/*
 * Base fragment that inflates its subclass's layout without attaching it to the container and
 * keeps the view; getLayoutId is package-private, so subclasses must live in this package.
 */
package com.seldarel.movie.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseMovieFragment extends Fragment {

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    abstract int getLayoutId();

    @Override
    public Context getContext() {
        return getActivity();
    }

}
