/*
 * Holds an immutable pair of whole-number profit and expense totals, unlike the float amounts kept
 * per operation in BonusOperationInfoBean.
 */
package com.evtetec.android.main.bonus.bean;

public class BonusPointsTotalItem {
    private final int profit;
    private final int expenses;

    public BonusPointsTotalItem(int profit, int expenses) {
        this.profit = profit;
        this.expenses = expenses;
    }

    public int getProfit() {
        return profit;
    }

    public int getExpenses() {
        return expenses;
    }
}
