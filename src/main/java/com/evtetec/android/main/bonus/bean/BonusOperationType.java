/*
 * Classifies a bonus operation as a payment, a charge-off or unknown, for the type column of
 * BonusOperationInfoBean.
 */
package com.evtetec.android.main.bonus.bean;

public enum BonusOperationType {
    UNKNOWN,
    Payment,
    ChargeOff
}
