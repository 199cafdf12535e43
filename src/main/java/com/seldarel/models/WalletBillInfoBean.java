/*
 * Holds one billing period's view: amounts, three WalletBillListBean lists and month flags. Only
 * getToPayAmount changes what it returns, and the other getters return the stored value.
 */
package com.seldarel.models;

public class WalletBillInfoBean {
	
	private String billDate;
	
	private String transAmount;

	private String toPayAmount;
	
	private WalletBillListBean billList;
	
	private WalletBillListBean transBillList;

	private WalletBillListBean payBillList;
	
	/**
	 * Both flags default to false until set.
	 */
	private boolean ifCurrMonth;
	private boolean hasPreMonth;
	
	private String repayNo;

	public boolean isHasPreMonth() {
		return hasPreMonth;
	}

	public void setHasPreMonth(boolean hasPreMonth) {
		this.hasPreMonth = hasPreMonth;
	}
	
	public boolean isIfCurrMonth() {
		return ifCurrMonth;
	}

	public void setIfCurrMonth(boolean ifCurrMonth) {
		this.ifCurrMonth = ifCurrMonth;
	}

	public WalletBillListBean getTransBillList() {
		return transBillList;
	}

	public void setTransBillList(WalletBillListBean transBillList) {
		this.transBillList = transBillList;
	}

	public WalletBillListBean getPayBillList() {
		return payBillList;
	}

	public void setPayBillList(WalletBillListBean payBillList) {
		this.payBillList = payBillList;
	}

	public String getTransAmount() {
		return transAmount;
	}

	public void setTransAmount(String transAmount) {
		this.transAmount = transAmount;
	}

	public String getToPayAmount() {
		// Null or empty input yields "0.00", e.g. after setToPayAmount("") the getter returns
		// "0.00"; any other text, even non-numeric, is returned unchanged.
		return toPayAmount == null || toPayAmount.isEmpty() ? "0.00" : toPayAmount;
	}

	public void setToPayAmount(String toPayAmount) {
		this.toPayAmount = toPayAmount;
	}

	public WalletBillListBean getBillList() {
		return billList;
	}

	public void setBillList(WalletBillListBean billList) {
		this.billList = billList;
	}
}
