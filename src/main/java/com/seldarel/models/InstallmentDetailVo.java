/*
 * One installment option: the number of periods as an int, plus its title, per-period fee and
 * per-period repayment as strings. Nothing here computes the fee or amount from the period count,
 * or checks them against it.
 */
package com.seldarel.models;

public class InstallmentDetailVo {
	
	private int installment;  //分期数
	private String installmentTitle; //分期数名称
	private String installmentFee;   //每期手续费
	private String installmentAmount; //每期还款金额
	public int getInstallment() {
		return installment;
	}
	public void setInstallment(int installment) {
		this.installment = installment;
	}
	public String getInstallmentTitle() {
		return installmentTitle;
	}
	public void setInstallmentTitle(String installmentTitle) {
		this.installmentTitle = installmentTitle;
	}
	public String getInstallmentFee() {
		return installmentFee;
	}
	public void setInstallmentFee(String installmentFee) {
		this.installmentFee = installmentFee;
	}
	public String getInstallmentAmount() {
		return installmentAmount;
	}
	public void setInstallmentAmount(String installmentAmount) {
		this.installmentAmount = installmentAmount;
	}

}
