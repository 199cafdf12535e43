/*
 * Binds AboutUsActivity's views. bind looks up each required view by id in the source and casts it
 * into the matching target field. Five clickable views also get a debouncing listener that
 * forwards to target.onClick. The local view variable is reused for each clickable lookup. unbind
 * nulls all seven fields so the activity stops holding them.
 */
package com.seldarel.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldarel.views.CombineView;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView fails when no view has this id, and the message names the field and method
    // so the error says what was expected.
    View view = (View)finder.findRequiredView(source, 2131558925, "field 'leftView' and method 'onClick'");
    target.leftView = ((CombineView)finder.castView(view, 2131558925, "field 'leftView'"));
    // The debouncing listener suppresses rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // centerTxt has no click handler, so it is only looked up and cast.
    target.centerTxt = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131558926, "field 'centerTxt'"), 2131558926, "field 'centerTxt'"));
    // view is reassigned here so the next listener attaches to this view.
    view = (View)finder.findRequiredView(source, 2131558489, "field 'rlGoWelcome' and method 'onClick'");
    target.rlGoWelcome = ((RelativeLayout)finder.castView(view, 2131558489, "field 'rlGoWelcome'"));
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View)finder.findRequiredView(source, 2131558490, "field 'rlServiceItem' and method 'onClick'");
    target.rlServiceItem = ((RelativeLayout)finder.castView(view, 2131558490, "field 'rlServiceItem'"));
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View)finder.findRequiredView(source, 2131558492, "field 'suggestionCall' and method 'onClick'");
    target.suggestionCall = ((TextView)finder.castView(view, 2131558492, "field 'suggestionCall'"));
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View)finder.findRequiredView(source, 2131558493, "field 'suggestionCallTwo' and method 'onClick'");
    target.suggestionCallTwo = ((TextView)finder.castView(view, 2131558493, "field 'suggestionCallTwo'"));
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // versionNameTv, like centerTxt, is bound without a listener.
    target.versionNameTv = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131558488, "field 'versionNameTv'"), 2131558488, "field 'versionNameTv'"));
  }

  @Override
  public void unbind(T target)
  {
    // Clears the same seven fields that bind set.
    target.leftView = null;
    target.centerTxt = null;
    target.rlGoWelcome = null;
    target.rlServiceItem = null;
    target.suggestionCall = null;
    target.suggestionCallTwo = null;
    target.versionNameTv = null;
  }
}
