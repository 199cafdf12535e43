/*
 * Holds an unsettled bill's amount, bill date, list of bill dates, amount unit and billType, all
 * as text. billDate and billDateList are independent fields, and setting one does not update the
 * other.
 */
package com.seldarel.models;

import java.util.ArrayList;

public class UnsettledBillVO {
	
	private String  bilAmount;  //金额
	private String  billDate;   //账单日
	/**
	 * Null until set, and the setter keeps the caller's list rather than a copy.
	 */
	private ArrayList<String> billDateList;  //账单日列表
	private String  amountUnit; //金额单位
	private String  billType;
	public String getBilAmount() {
		return bilAmount;
	}
	public void setBilAmount(String bilAmount) {
		this.bilAmount = bilAmount;
	}
	public String getBillDate() {
		return billDate;
	}
	public void setBillDate(String billDate) {
		this.billDate = billDate;
	}
	public ArrayList<String> getBillDateList() {
		return billDateList;
	}
	public void setBillDateList(ArrayList<String> billDateList) {
		this.billDateList = billDateList;
	}
	public String getAmountUnit() {
		return amountUnit;
	}
	public void setAmountUnit(String amountUnit) {
		this.amountUnit = amountUnit;
	}
	public String getBillType() {
		return billType;
	}
	public void setBillType(String billType) {
		this.billType = billType;
	}
}
