/*
 * Groups three lists of AdvertsBean: scroller, navigate and sevenAdvert. Each is null until set,
 * and the setters keep the passed list, so later changes made by the caller show through.
 */
package com.seldarel.models;

import java.util.List;

public class IndexAdvertiseBean {
	private List<AdvertsBean> scroller;

	private List<AdvertsBean> navigate;
	
	private List<AdvertsBean> sevenAdvert;
	
	public List<AdvertsBean> getScroller() {
		return scroller;
	}

	public void setScroller(List<AdvertsBean> scroller) {
		this.scroller = scroller;
	}

	public List<AdvertsBean> getNavigate() {
		return navigate;
	}

	public void setNavigate(List<AdvertsBean> navigate) {
		this.navigate = navigate;
	}

	public List<AdvertsBean> getSevenAdvert() {
		return sevenAdvert;
	}

	public void setSevenAdvert(List<AdvertsBean> sevenAdvert) {
		this.sevenAdvert = sevenAdvert;
	}
}
