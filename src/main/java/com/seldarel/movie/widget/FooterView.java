/*
 * A list footer that inflates a layout holding a progress bar and a text view into itself, filling
 * the width and at least 56 dp tall. Callers switch between a loading state (spinner plus loading
 * text), a message state (text only) and a hidden state. In the hidden state the text is INVISIBLE
 * rather than GONE, so the footer keeps its height.
 */
package com.seldarel.movie.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.seldarel.movie.R;

/**
 * Description: 用作Footer
 */
public class FooterView extends FrameLayout {
    private View rootView;
    private View progressBar;
    private TextView textView;

    public FooterView(Context context) {
        this(context, R.layout.movie_footer_view);
    }

    public FooterView(Context context, int layoutId) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The 56 is in dp, so on a density of 2.0 the minimum height is 112 pixels.
        setMinimumHeight((int) (context.getResources().getDisplayMetrics().density * 56));
        // With attachToRoot true, inflate returns this FrameLayout, so the click listener set
        // later covers the whole footer.
        rootView = LayoutInflater.from(context).inflate(layoutId, this, true);
        progressBar = rootView.findViewById(R.id.progressBar);
        // The given layout must provide the ids progressBar and textView, because every show and
        // hide method uses both views.
        textView = (TextView) rootView.findViewById(R.id.textView);
    }

    public void showLoading() {
        textView.setVisibility(View.VISIBLE);
        this.setText("正在加载...");
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        textView.setVisibility(View.INVISIBLE);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void showMessage(String msg) {
        progressBar.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        textView.setText(msg);
    }

    /**
     * 设置单击监听
     */

    public void setViewClickListener(OnClickListener listener) {
        rootView.setOnClickListener(listener);
    }
}
