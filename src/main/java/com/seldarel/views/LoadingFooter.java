/*
 * Footer row for paged lists that shows nothing, a progress indicator with loading text, or an
 * end-of-list view, chosen by a three-value State. Each non-normal view lives in a ViewStub that
 * is inflated the first time its state is applied and is only shown or hidden afterwards.
 */
package com.seldarel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldarel.R;

public class LoadingFooter extends RelativeLayout {
	
	protected State state = State.Normal;

	private TextView loadingText;
	private ProgressBar progressBar;
	private View loadingView;
	private View theEndView;
	
	public LoadingFooter(Context context) {
		super(context);
		init(context);
	}

	public LoadingFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LoadingFooter(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public void init(Context context) {
		inflate(context, R.layout.layout_view_loading_footer, this);
		// setOnClickListener also makes the view clickable, so taps on the footer are consumed
		// even with no listener.
		setOnClickListener(null);

		// state already holds Normal from its initializer, so this call changes nothing; the
		// initial look comes from the inflated layout.
		applyState(State.Normal, true);
	}
	
	public State getState() {
		return state;
	}

	public void setState(State status) {
		applyState(status, true);
	}

	public void applyState(State newState, boolean changeView) {
		// Repeating the current state is ignored, so calling setState(Loading) twice does not
		// reset the text or visibility.
		if(state != newState){
			state = newState;

			switch (newState) {
			case Normal:
				setOnClickListener(null);
				if(loadingView != null) {
					loadingView.setVisibility(View.GONE);
				}
				if(theEndView != null) {
					theEndView.setVisibility(View.GONE);
				}
				break;
			case Loading:
				setOnClickListener(null);
				if(theEndView != null) {
					theEndView.setVisibility(View.GONE);
				}
				if(loadingView == null) {
					loadingView = ((ViewStub) findViewById(R.id.layout_view_loading_view_stub_loading)).inflate();
					progressBar = (ProgressBar) loadingView.findViewById(R.id.pb_loading_footer);
					loadingText = (TextView) loadingView.findViewById(R.id.tv_loading_text);
				} else {
					loadingView.setVisibility(View.VISIBLE);
				}
				// With changeView false the state is recorded but the view stays hidden; this line
				// decides visibility over the branch above.
				loadingView.setVisibility(changeView ? View.VISIBLE : View.GONE);
				progressBar.setVisibility(View.VISIBLE);
				loadingText.setText(R.string.loading_state_loading);
				break;
				
			case TheEnd:
				setOnClickListener(null);
				if(loadingView != null) {
					loadingView.setVisibility(View.GONE);
				}
				if(theEndView == null) {
					theEndView = ((ViewStub) findViewById(R.id.layout_view_loading_view_stub_the_end)).inflate();
				} else {
					theEndView.setVisibility(View.VISIBLE);
				}
				theEndView.setVisibility(changeView ? View.VISIBLE : View.GONE);
				break;
			default:
				break;
			}
		}
	}

	public enum State {
		/** 正常 */
		Normal, 
		/** 全部已加载完 */
		TheEnd,
		/** 正在加载 */
		Loading
	}

}
