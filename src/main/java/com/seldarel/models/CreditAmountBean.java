/*
 * Holds credit-limit figures for one repayment number. The amounts are floats and repayNo is a
 * long; all default to 0 until set, and no accessor checks how the amounts relate.
 */
package com.seldarel.models;

public class CreditAmountBean {
		/**
		 * repayNo is a long here, while WalletBillListBean keeps its repayNo as a String.
		 */
		private long repayNo;
		
		/**
	     * 授权金额
	     */
	    private float sceneAmount;
	    
	    /**
	     * 已使用金额
	     */
	    private float useAmount;
	    
	    /**
	     * 冻结金额
	     */
	    private float frozenAmount;
	    
	    /**
	     * 可用余额
	     */
	    private float balance;

		public long getRepayNo() {
			return repayNo;
		}

		public void setRepayNo(long repayNo) {
			this.repayNo = repayNo;
		}

		public float getSceneAmount() {
			return sceneAmount;
		}

		public float getUseAmount() {
			return useAmount;
		}

		public void setSceneAmount(float sceneAmount) {
			this.sceneAmount = sceneAmount;
		}

		public void setUseAmount(float useAmount) {
			this.useAmount = useAmount;
		}

		public float getFrozenAmount() {
			return frozenAmount;
		}

		public void setFrozenAmount(float frozenAmount) {
			this.frozenAmount = frozenAmount;
		}

		public float getBalance() {
			return balance;
		}

		public void setBalance(float balance) {
			this.balance = balance;
		}
	    
	    
}
