/*
 * Keeps one persisted record that decides when to show a prompt banner, built from a count of
 * successful operations, remind-later and no-button timestamps, and update and purchase flags.
 * init creates the row, and every other entry point reads it through getData and writes it back
 * through saveToDataBase. Most of them dereference that row without a null check, so init must run
 * first. There are rules for unsigned users and for signed users, and initSignedUser switches to
 * the signed rules by wiping the history. A preference flag, set by a yes press or a repeated no
 * press under signed rules, makes both checks return false and makes most mutators skip their
 * work.
 */
package com.evtetec.android.main.beans;

import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.core.common.utils.PreferenceManager;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.threeten.bp.LocalDateTime;

@DatabaseTable(tableName = LikeAppData.DB_TABLE_LIKE_APP)
public class LikeAppData {
    public static final String DB_TABLE_LIKE_APP = "db_table_like_app";
    private static final String DB_LIKE_APP_ID = "db_like_app_id";
    private static final String DB_LIKE_APP_IS_RULES_FOR_SINGED_USER = "db_like_app_is_rules_for_singed_user";
    private static final String DB_LIKE_APP_COUNT_SUCCESS_OPERATIONS = "db_like_app_count_success_operations";
    private static final String DB_LIKE_APP_LAST_REMIND_LATER_DATE_TIME = "db_like_app_last_remind_later_date";
    private static final String DB_LIKE_APP_LAST_NO_BUTTON_DATE_TIME = "db_like_app_last_no_button_date";
    private static final String DB_LIKE_APP_HAS_APP_BEEN_UPDATED = "db_like_app_has_app_been_updated";
    private static final String DB_LIKE_APP_HAS_NEW_ORDER_BEEN_BOUGHT = "db_like_app_has_buy_new_order";
    private static final String DB_LIKE_APP_TRY_COUNT = "db_like_app_try_count";
    private static final String HAS_WORK_WITH_LIKES_FINISHED = "has_work_with_likes_finished";
    /**
     * Thresholds: unsigned rules need 10 operations, or 7 days since a remind-later; signed rules
     * need a purchase plus either no remind-later at all, or 3 operations and 1 day since a
     * remind-later.
     */
    private static final int NEEDED_DAYS_AFTER_REMIND_ME_LATER_FOR_SIGNED_USER = 1;
    private static final int NEEDED_DAYS_AFTER_REMIND_ME_LATER_FOR_UNSIGNED_USER = 7;
    private static final int NEEDED_OPERATIONS_FOR_SIGNED_USER = 3;
    private static final int NEEDED_OPERATIONS_FOR_UNSIGNED_USER = 10;
    private static final int NEEDED_MONTH_AFTER_NO_BUTTON = 1;

    @DatabaseField(columnName = DB_LIKE_APP_ID, generatedId = true)
    private long id;

    @DatabaseField(columnName = DB_LIKE_APP_IS_RULES_FOR_SINGED_USER)
    private boolean isRulesForSignedUser = false;

    @DatabaseField(columnName = DB_LIKE_APP_COUNT_SUCCESS_OPERATIONS)
    private int countSuccessOperations = 0;

    @DatabaseField(columnName = DB_LIKE_APP_LAST_REMIND_LATER_DATE_TIME, dataType = DataType.SERIALIZABLE)
    private LocalDateTime lastRemindMeLaterDateTime = null;

    @DatabaseField(columnName = DB_LIKE_APP_LAST_NO_BUTTON_DATE_TIME, dataType = DataType.SERIALIZABLE)
    private LocalDateTime lastNoButtonDateTime = null;

    @DatabaseField(columnName = DB_LIKE_APP_HAS_APP_BEEN_UPDATED)
    private boolean hasAppBeenUpdated = false;

    @DatabaseField(columnName = DB_LIKE_APP_HAS_NEW_ORDER_BEEN_BOUGHT)
    private boolean hasNewOrderBeenBought = false;

    @DatabaseField(columnName = DB_LIKE_APP_TRY_COUNT)
    private int tryCount = 0;

    /**
     * Resets every tracked value while switching to signed rules, so counts and timestamps
     * gathered under unsigned rules never carry over.
     */
    private void initHistoryToSignUser() {
        isRulesForSignedUser = true;
        countSuccessOperations = 0;
        lastRemindMeLaterDateTime = null;
        lastNoButtonDateTime = null;
        hasAppBeenUpdated = false;
        hasNewOrderBeenBought = false;
        tryCount = 0;
    }

    /**
     * Kept in preferences, apart from the table row; it is false until userPressYesButton or a
     * second no press under signed rules sets it.
     */
    private static boolean hasWorkWithLikesFinished() {
        return PreferenceManager.INSTANCE.getBoolean(HAS_WORK_WITH_LIKES_FINISHED, false);
    }

    /**
     * Creates the row only when none exists and the finished flag is clear, so repeat calls keep
     * the existing history and its rule set.
     */
    public static void init(boolean isRulesForSignedUser) {
        if (!hasWorkWithLikesFinished() && LikeAppData.getData() == null) {
            LikeAppData data = new LikeAppData();
            data.isRulesForSignedUser = isRulesForSignedUser;
            data.saveToDataBase();
        }
    }

    /**
     * Acts only while the row still uses unsigned rules, so calling it on every signed start
     * resets the history once, not each time.
     */
    public static synchronized void initSignedUser() {
        if (!hasWorkWithLikesFinished()) {
            LikeAppData data = getData();
            if (!data.isRulesForSignedUser) {
                data.initHistoryToSignUser();
                data.saveToDataBase();
            }
        }
    }

    /**
     * Marks the app as updated, which lets the banner return a month after a no press, and
     * restarts the operation count.
     */
    public static void updateAppVersion() {
        if (!hasWorkWithLikesFinished()) {
            LikeAppData data = getData();
            data.hasAppBeenUpdated = true;
            data.countSuccessOperations = 0;
            data.saveToDataBase();
        }
    }

    /**
     * The methods here treat the first row of the table as the single record.
     */
    public static synchronized LikeAppData getData() {
        return DatabaseFactory.INSTANCE.getObjectFirst(LikeAppData.class);
    }

    private synchronized void saveToDataBase() {
        DatabaseFactory.INSTANCE.insert(this, LikeAppData.class);
    }

    /**
     * Counts up to the active threshold and then stops, so the checks can compare with ==; e.g.
     * under signed rules the count goes 0, 1, 2, 3 and stays at 3.
     */
    public static void newSuccessOperation() {
        if (!hasWorkWithLikesFinished()) {
            LikeAppData data = getData();

            if (data.isRulesForSignedUser) {
                if (data.countSuccessOperations < NEEDED_OPERATIONS_FOR_SIGNED_USER) {
                    data.countSuccessOperations = data.countSuccessOperations + 1;
                    data.saveToDataBase();
                }
            } else {
                if (data.countSuccessOperations < NEEDED_OPERATIONS_FOR_UNSIGNED_USER) {
                    data.countSuccessOperations = data.countSuccessOperations + 1;
                    data.saveToDataBase();
                }
            }
        }
    }

    public static void buyNewOrder() {
        if (!hasWorkWithLikesFinished()) {
            LikeAppData data = getData();
            data.hasNewOrderBeenBought = true;
            data.saveToDataBase();
        }
    }

    /**
     * Under signed rules, a no press made after an earlier one was stamped ends the feature for
     * good. Otherwise the press clears the update and purchase flags and stamps the time, which
     * blocks the banner until there has been an update and a month has passed.
     */
    public static void userPressNoButton() {
        LikeAppData data = getData();

        if (data.isRulesForSignedUser && data.lastNoButtonDateTime != null) {
            PreferenceManager.INSTANCE.put(HAS_WORK_WITH_LIKES_FINISHED, true);
        } else {
            data.hasAppBeenUpdated = false;
            data.hasNewOrderBeenBought = false;
            data.lastNoButtonDateTime = LocalDateTime.now();
            data.saveToDataBase();
        }
    }

    /**
     * Stamps the time and restarts the count, so the next banner waits for the day limit or for
     * the count to climb again, depending on the rule set.
     */
    public static void userPressRemindMeLater(boolean isStartScreen) {
        LikeAppData data = getData();
        data.lastRemindMeLaterDateTime = LocalDateTime.now();
        data.countSuccessOperations = 0;
        data.saveToDataBase();
    }

    public static void userPressYesButton() {
        PreferenceManager.INSTANCE.put(HAS_WORK_WITH_LIKES_FINISHED, true);
    }

    public static synchronized boolean isNeedShowBannerForUnSingedUser() {
        if (hasWorkWithLikesFinished()) {
            return false;
        }
        LikeAppData data = getData();
        return !data.isRulesForSignedUser
                && data.checkIfNeedShowBannerForUnSingedUser();
    }

    public static synchronized boolean isNeedShowBannerForSingedUser() {
        if (hasWorkWithLikesFinished()) {
            return false;
        }
        LikeAppData data = getData();
        return data.isRulesForSignedUser
                && data.checkIfNeedShowBannerForSingedUser();
    }

    public static void countShowBanner() {
        LikeAppData data = getData();
        data.tryCount++;
        data.saveToDataBase();
    }

    /**
     * Passes when no was never pressed, or when the app has been updated and the no press is over
     * a month old; e.g. with hasAppBeenUpdated true, a no press 40 days ago passes and one 20 days
     * ago does not.
     */
    private boolean checkIfWeCanShowBanner() {
        return lastNoButtonDateTime == null
                || (hasAppBeenUpdated
                && lastNoButtonDateTime.isBefore(LocalDateTime.now().minusMonths(NEEDED_MONTH_AFTER_NO_BUTTON)));
    }

    /**
     * With no remind-later, the count must reach 10; after a remind-later, either more than 7 days
     * passing or a count of 10 is enough.
     */
    private boolean checkIfNeedShowBannerForUnSingedUser() {
        if (checkIfWeCanShowBanner()) {
            if (this.lastRemindMeLaterDateTime == null) {
                return countSuccessOperations == NEEDED_OPERATIONS_FOR_UNSIGNED_USER;
            } else {
                return this.lastRemindMeLaterDateTime.isBefore(LocalDateTime
                        .now()
                        .minusDays(NEEDED_DAYS_AFTER_REMIND_ME_LATER_FOR_UNSIGNED_USER))
                        || countSuccessOperations == NEEDED_OPERATIONS_FOR_UNSIGNED_USER;
            }
        }
        return false;
    }

    /**
     * A bought order is required. The banner then shows at once if remind-later was never pressed;
     * otherwise it shows only when the remind-later is over a day old and the count is 3.
     */
    private boolean checkIfNeedShowBannerForSingedUser() {
        if (checkIfWeCanShowBanner() && hasNewOrderBeenBought) {
            if (this.lastRemindMeLaterDateTime == null) {
                return true;
            } else {
                return this.lastRemindMeLaterDateTime.isBefore(LocalDateTime
                        .now()
                        .minusDays(NEEDED_DAYS_AFTER_REMIND_ME_LATER_FOR_SIGNED_USER))
                        && countSuccessOperations == NEEDED_OPERATIONS_FOR_SIGNED_USER;
            }
        }
        return false;
    }

    public static void initDev() {
    }
}
