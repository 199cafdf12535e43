/*
 * Describes one payment choice: its payType code, display name, hint and icon, plus the balance,
 * xingCoin, credit and installment figures and the order amount that go with it. payType holds one
 * of the int constants declared in the class, and the other fields are stored and returned
 * unchanged.
 */
package com.seldarel.models;

import java.util.ArrayList;

public class PayMethodBean {
	/**
	 * 支付方式：0-普通支付
	 * 		    1-现金支付
	 * 		    2-支付宝支付
	 *          3-微信支付
	 *          4-自由花支付
	 *          5-自由花支付-未开通
	 */
	private int payType;  //支付方式
	private String payMethodName; //支付方式名称
	private String payHint;  //支付说明
	private int icon;			//图标
	/**
	 * resourceCount is an int that defaults to 0, while the money fields are strings with no
	 * numeric check.
	 */
	private int resourceCount; //资源数量
	private String balanceAmount; //现金余额
	private String xingCoin; //星币
	private String xingCoinYuan; //星币金额（抵现）
	private String credAmount;   //信用金额
	private String payPwd;
	/**
	 * Null until set, and the setter keeps the caller's list reference.
	 */
	private ArrayList<InstallmentDetailVo> instList;
	private String orderPayMoney;
	
	public int getPayType() {
		return payType;
	}
	public void setPayType(int payType) {
		this.payType = payType;
	}
	public String getPayMethodName() {
		return payMethodName;
	}
	public void setPayMethodName(String payMethodName) {
		this.payMethodName = payMethodName;
	}
	public String getPayHint() {
		return payHint;
	}
	public void setPayHint(String payHint) {
		this.payHint = payHint;
	}
	public int getIcon() {
		return icon;
	}
	public void setIcon(int icon) {
		this.icon = icon;
	}
	public int getResourceCount() {
		return resourceCount;
	}
	public void setResourceCount(int resourceCount) {
		this.resourceCount = resourceCount;
	}
	
	/**
	 * These codes match the payType list in the field's Javadoc, 0 through 5, so
	 * setPayType(ALI_PAY) stores 2. An unset payType is 0, which equals RESOURCE_PAY.
	 */
	public static final int RESOURCE_PAY = 0; 
    public static final int BALANCE_PAY = 1; 
    public static final int ALI_PAY = 2; 
    public static final int WEIXIN_PAY = 3;
    public static final int SBH_PAY = 4;
    public static final int SBH_PAY_NO_OPEN = 5;
	public String getBalanceAmount() {
		return balanceAmount;
	}
	public void setBalanceAmount(String balanceAmount) {
		this.balanceAmount = balanceAmount;
	}
	public String getXingCoin() {
		return xingCoin;
	}
	public void setXingCoin(String xingCoin) {
		this.xingCoin = xingCoin;
	}
	public String getXingCoinYuan() {
		return xingCoinYuan;
	}
	public void setXingCoinYuan(String xingCoinYuan) {
		this.xingCoinYuan = xingCoinYuan;
	}
	public String getPayPwd() {
		return payPwd;
	}
	public void setPayPwd(String payPwd) {
		this.payPwd = payPwd;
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
	public String getOrderPayMoney() {
		return orderPayMoney;
	}
	public void setOrderPayMoney(String orderPayMoney) {
		this.orderPayMoney = orderPayMoney;
	}
	
}
