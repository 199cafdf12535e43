/*
 * Wires a SetInfoActivity's views to its fields and click handler: bind looks up each required
 * view by id in the source, casts it into the matching target field, and gives the four clickable
 * views a listener that forwards to target.onClick, while unbind clears the field references
 * again.
 */
package com.seldarel.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.seldarel.R;

/**
 * The type bound lets one binder serve SetInfoActivity and any subclass of it.
 */
public class SetInfoActivity$$ViewBinder<T extends SetInfoActivity> implements ViewBinder<T> {
	@Override 
	public void bind(Finder finder, final T target, Object source) {
		View view;
		// Each lookup is required, so a layout missing one of these ids makes binding fail, naming
		// the quoted field in the message.
		view = finder.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait'");
		target.ivPortrait = finder.castView(view, R.id.iv_portrait, "field 'ivPortrait'");
		view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
		target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
		view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
		target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
		view = finder.findRequiredView(source, R.id.ll_name, "field 'llNameViewStub'");
		target.llNameViewStub = finder.castView(view, R.id.ll_name, "field 'llNameViewStub'");
		view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
		target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.tv_return, "method 'onClick'");
		// All four listeners call the same target.onClick, which tells the sources apart by view
		// id; the debouncing base class drops repeat clicks that arrive in quick succession.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View clicked
			) {
				target.onClick(
					clicked
				);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_name, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View clicked
			) {
				target.onClick(
					clicked
				);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_sex, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View clicked
			) {
				target.onClick(
					clicked
				);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_portrait, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View clicked
			) {
				target.onClick(
					clicked
				);
			}
		});
	}

	@Override public void unbind(T target) {
		// Only the fields are cleared; the click listeners stay attached to their views.
		target.ivPortrait = null;
		target.tvName = null;
		target.tvSex = null;
		target.llNameViewStub = null;
		target.llLayout = null;
		target.tvTitle = null;
	}
}
