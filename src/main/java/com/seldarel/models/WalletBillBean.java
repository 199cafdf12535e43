/*
 * Pairs two WalletBillListBean values, detail and general; each is null until set and returned as
 * stored.
 */
package com.seldarel.models;

public class WalletBillBean {
	
	 private WalletBillListBean detail;
    
    private WalletBillListBean general;

	public WalletBillListBean getDetail() {
		return detail;
	}

	public void setDetail(WalletBillListBean detail) {
		this.detail = detail;
	}

	public WalletBillListBean getGeneral() {
		return general;
	}

	public void setGeneral(WalletBillListBean general) {
		this.general = general;
	}
    
	
}
