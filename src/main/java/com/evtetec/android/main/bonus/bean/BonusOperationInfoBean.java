/*
 * Maps one bonus operation record to an ORMLite table whose table and column names come from the
 * string constants, so queries can name columns through them. A row is keyed by a string id and
 * carries a long date, float profit and expenses, the operation type and source enums, a label, an
 * order id and card last digits. The class is Serializable, so instances can also travel in
 * serialized form.
 */
package com.evtetec.android.main.bonus.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = BonusOperationInfoBean.DB_TABLE_NAME)
public class BonusOperationInfoBean implements Serializable {

    /**
     * Changing any of these values renames the table or a column, so rows already stored under the
     * old names would no longer map onto this class.
     */
    public static final String DB_TABLE_NAME = "db_table_name_bonus_operation_info";

    public static final String DB_BONUS_OPERATION_INFO_ID = "db_bonus_operation_info_id";
    public static final String DB_BONUS_OPERATION_INFO_DATE = "db_bonus_operation_info_date";
    public static final String DB_BONUS_OPERATION_INFO_PROFIT = "db_bonus_operation_info_profit";
    public static final String DB_BONUS_OPERATION_INFO_EXPENSES = "db_bonus_operation_info_expenses";
    public static final String DB_BONUS_OPERATION_INFO_TYPE = "db_bonus_operation_info_type";
    public static final String DB_BONUS_OPERATION_INFO_LABEL = "db_bonus_operation_info_label";
    public static final String DB_BONUS_OPERATION_INFO_TABLE = "db_bonus_operation_info_table";
    public static final String DB_BONUS_OPERATION_INFO_ORDER_ID = "db_bonus_operation_info_order_id";
    public static final String DB_BONUS_OPERATION_INFO_LAST_DIGITS = "db_bonus_operation_info_last_digits";

    /**
     * A fixed serial version id keeps serialized instances readable across builds as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 5742029674367411412L;

    /**
     * With id = true this string is the primary key and is not generated, so setId must be called
     * before the object is persisted.
     */
    @DatabaseField(id = true, columnName = BonusOperationInfoBean.DB_BONUS_OPERATION_INFO_ID)
    private String id;

    @DatabaseField(columnName = BonusOperationInfoBean.DB_BONUS_OPERATION_INFO_DATE)
    private long date;

    @DatabaseField(columnName = BonusOperationInfoBean.DB_BONUS_OPERATION_INFO_PROFIT)
    private float profit;

    @DatabaseField(columnName = BonusOperationInfoBean.DB_BONUS_OPERATION_INFO_EXPENSES)
    private float expenses;

    /**
     * ORMLite stores enums by constant name by default, so renaming a BonusOperationType or
     * BonusOperationTable constant leaves older rows unreadable as that value.
     */
    @DatabaseField(columnName = BonusOperationInfoBean.DB_BONUS_OPERATION_INFO_TYPE)
    private BonusOperationType type;

    @DatabaseField(columnName = BonusOperationInfoBean.DB_BONUS_OPERATION_INFO_LABEL)
    private String label;

    /**
     * Records which kind of source produced the operation; its icon and label come from the
     * BonusOperationTable constant.
     */
    @DatabaseField(columnName = BonusOperationInfoBean.DB_BONUS_OPERATION_INFO_TABLE)
    private BonusOperationTable table;

    @DatabaseField(columnName = BonusOperationInfoBean.DB_BONUS_OPERATION_INFO_ORDER_ID)
    private String orderId;

    @DatabaseField(columnName = DB_BONUS_OPERATION_INFO_LAST_DIGITS)
    private String lastDigitsCard;

    public void setId(String id) {
        this.id = id;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public float getProfit() {
        return profit;
    }

    public void setProfit(float profit) {
        this.profit = profit;
    }

    public float getExpenses() {
        return expenses;
    }

    public void setExpenses(float expenses) {
        this.expenses = expenses;
    }

    public BonusOperationType getType() {
        return type;
    }

    public void setType(BonusOperationType type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public BonusOperationTable getTable() {
        return table;
    }

    public void setTable(BonusOperationTable table) {
        this.table = table;
    }

    public String getLastDigitsCard() {
        return lastDigitsCard;
    }

    public void setLastDigitsCard(String lastDigitsCard) {
        this.lastDigitsCard = lastDigitsCard;
    }
}
