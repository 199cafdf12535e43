/*
 * Closes the index strip's popup when run. It reads the owner's popupWindow at run time, so it
 * does nothing if no popup exists yet.
 */
package com.seldarel.movie.widget.pinnedheader;

/**
 * 弹窗消失
 * 
 */
class DismissRunnable implements Runnable {
	final CodeListViewIndex owner;

	DismissRunnable(CodeListViewIndex owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.popupWindow != null) {
			owner.popupWindow.dismiss();
		}
	}
}
