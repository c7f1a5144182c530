package com.app.mall.entity;

import com.app.core.IKeepEntity;

/** A pay method of the cashier (loadCheckout's payBankList): a direct payment or, with isLoan 1, an instalment. */
public class PayBankEntity implements IKeepEntity {
    private String payMethodCode;
    private String payMethodName;
    private int isLoan;
    private int defaultCheckFlag;
    private Integer loanPeriods;
    private Double tradeAmount;
    /** SELECTED_INSTALLMENT or FIXED_INSTALLMENT for an instalment row. */
    public String mInstallments;
    public int mInstallmentListSize;

    public String getPayMethodCode() { return payMethodCode; }
    public String getPayMethodName() { return payMethodName; }
    public int isLoan() { return isLoan; }
    public int getDefaultCheckFlag() { return defaultCheckFlag; }
    public void setDefaultCheckFlag(int defaultCheckFlag) { this.defaultCheckFlag = defaultCheckFlag; }
    public Integer getLoanPeriods() { return loanPeriods; }
    public Double getTradeAmount() { return tradeAmount; }
}
