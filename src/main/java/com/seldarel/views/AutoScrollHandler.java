/*
 * Drives repeated auto-scrolling of an AutoScrollViewPager through message 0. The pager is held
 * only through a WeakReference, so a pending message neither keeps the pager alive nor touches it
 * once it is collected.
 */
package com.seldarel.views;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class AutoScrollHandler extends Handler {

	private final WeakReference<AutoScrollViewPager> pagerRef;

	public AutoScrollHandler(AutoScrollViewPager viewPager) {
		pagerRef = new WeakReference<AutoScrollViewPager>(viewPager);
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 0:
				AutoScrollViewPager pager = pagerRef.get();
				if (pager != null) {
					// The auto-scroll factor applies only to this one scroll. The swipe factor is
					// put back right after, so scrolls the user starts keep their own speed.
					pager.scroller.setScrollFactor(pager.autoScrollFactor);
					pager.scrollOnce();
					pager.scroller.setScrollFactor(pager.swipeScrollFactor);
					// The next step is scheduled after the pause plus the duration of the scroll
					// just started. For example, an interval of 1500 and a scroll of 500 gives
					// 2000.
					pager.sendScrollMessage(pager.interval + pager.scroller.getDuration());
				}
				break;
			default:
				break;
		}
	}
}
