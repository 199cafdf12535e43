/*
 * Holds one bill list: repayment number, description, amount unit, total and a list of
 * WalletTradeInfoBean entries. totalAmount is stored separately and never computed from the
 * entries, so the two can differ.
 */
package com.seldarel.models;

import java.util.List;

public class WalletBillListBean {
	
	private String repayNo;

	private String desc;

	private String amountUnit;

	private String totalAmount;
	
	/**
	 * Null until set, and the setter keeps the caller's list reference, so no copy is made.
	 */
	private List<WalletTradeInfoBean > billDeatailViewListVo;

	public String getRepayNo() {
		return repayNo;
	}

	public void setRepayNo(String repayNo) {
		this.repayNo = repayNo;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getAmountUnit() {
		return amountUnit;
	}

	public void setAmountUnit(String amountUnit) {
		this.amountUnit = amountUnit;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public List<WalletTradeInfoBean> getBillDeatailViewListVo() {
		return billDeatailViewListVo;
	}

	public void setBillDeatailViewListVo(List<WalletTradeInfoBean> billDeatailViewListVo) {
		this.billDeatailViewListVo = billDeatailViewListVo;
	}


}
