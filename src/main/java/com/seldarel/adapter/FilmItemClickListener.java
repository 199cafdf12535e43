package com.seldarel.adapter;

import android.view.View;

/**
 * Callback for a tapped film item with its position in the film list.
 */
public interface FilmItemClickListener {
  /**
   * 回调 回传 当前项
   */
  void onItemClick(View v, int pos);
}
