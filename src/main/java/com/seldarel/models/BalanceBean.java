/*
 * Holds a user's balance details for paying: cash, the xingCoin amount and its rate, a coupon
 * count, several status flags kept as text, credit info and a list of installment options. The
 * accessors store and return values unchanged, with no parsing or checks.
 */
package com.seldarel.models;

import java.util.ArrayList;

public class BalanceBean {
	
	private String cash; //提供用于购买资源的现金
	private String xingCoin; //购买资源时，可以减免的星币
	private String xingCoinRate; //星币抵现比例
	private int movieTickets; //优惠券
	/**
	 * isWhite, isOpen and payPwd are plain strings, not booleans, so callers must compare their
	 * text; the class gives these values no meaning.
	 */
	private String isWhite;//是否是白名单用户
	private String isOpen;//是否开通信用支付
	private String payPwd;//是否设置支付密码
	private String credAmount;//信用信息
	/**
	 * Null until setInstList is called, and the setter keeps the caller's list rather than a copy.
	 */
	private ArrayList<InstallmentDetailVo> instList;

	public String getCash() {
		return cash;
	}
	public void setCash(String cash) {
		this.cash = cash;
	}
	public String getXingCoin() {
		return xingCoin;
	}
	public void setXingCoin(String xingCoin) {
		this.xingCoin = xingCoin;
	}
	public String getXingCoinRate() {
		return xingCoinRate;
	}
	public void setXingCoinRate(String xingCoinRate) {
		this.xingCoinRate = xingCoinRate;
	}
	public int getMovieTickets() {
		return movieTickets;
	}
	public void setMovieTickets(int movieTickets) {
		this.movieTickets = movieTickets;
	}
	public String getPayPwd() {
		return payPwd;
	}
	public void setPayPwd(String payPwd) {
		this.payPwd = payPwd;
	}
	public String getIsWhite() {
		return isWhite;
	}
	public void setIsWhite(String isWhite) {
		this.isWhite = isWhite;
	}
	public String getIsOpen() {
		return isOpen;
	}
	public void setIsOpen(String isOpen) {
		this.isOpen = isOpen;
	}
	public String getCredAmount() {
		return credAmount;
	}
	public void setCredAmount(String credAmount) {
		this.credAmount = credAmount;
	}
	public ArrayList<InstallmentDetailVo> getInstList() {
		return instList;
	}
	public void setInstList(ArrayList<InstallmentDetailVo> instList) {
		this.instList = instList;
	}
}
