/*
 * Copies a bonus-points response into local storage. The personal account's amount, current level
 * and three level borders go into PreferenceManager. Each operation is then turned into a
 * BonusOperationInfoBean, and the whole list is inserted through DatabaseFactory. Any exception
 * anywhere returns null instead of the wrapper.
 */
package com.evtetec.android.network.parser;

import com.evtetec.core.common.utils.DateConverter;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.bonus.bean.BonusOperationInfoBean;
import com.evtetec.android.main.bonus.bean.BonusOperationTable;
import com.evtetec.android.main.bonus.bean.BonusOperationType;
import com.evtetec.android.network.parser.wrappers.BonusPointsWrapper;
import com.evtetec.core.common.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class BonusPointsParser {

    public static BonusPointsWrapper parseAndSave(BonusPointsWrapper bonusPointsWrapper) {
        try {
            // Preferences are written before the operations are converted, so a failure later in
            // the loop leaves these values updated while no operation rows are inserted.
            PreferenceManager.INSTANCE.put("key_bonus_points", bonusPointsWrapper.getPersonalAccount().getAmount());
            // The current level arrives as text and is parsed here; a non-numeric value throws and
            // makes the method return null.
            PreferenceManager.INSTANCE.put("KEY_BONUS_LEVEL", Integer.parseInt(bonusPointsWrapper.getPersonalAccount().getCurrentLevel()));
            PreferenceManager.INSTANCE.put("key_bonus_border_1", bonusPointsWrapper.getPersonalAccount().getLevels().getLevelOne());
            PreferenceManager.INSTANCE.put("key_bonus_border_2", bonusPointsWrapper.getPersonalAccount().getLevels().getLevelTwo());
            PreferenceManager.INSTANCE.put("key_bonus_border_3", bonusPointsWrapper.getPersonalAccount().getLevels().getLevelThree());
            List<BonusOperationInfoBean> bonusOperationInfoBeans = new ArrayList<>(bonusPointsWrapper.getOperationInfoList().size());
            for (BonusPointsWrapper.OperationInfo moInfo : bonusPointsWrapper.getOperationInfoList()) {
                BonusOperationInfoBean bonusOperationHistoryBean = new BonusOperationInfoBean();
                // Payment amounts count as profit; every other operation type, including
                // ChargeOff, is recorded as an expense.
                if (moInfo.getType() == BonusOperationType.Payment) {
                    bonusOperationHistoryBean.setProfit(moInfo.getAmount());
                } else {
                    bonusOperationHistoryBean.setExpenses(moInfo.getAmount());
                }
                // Dates must match the pattern with seconds; the result is stored as a Unix time
                // value.
                bonusOperationHistoryBean.setDate(DateConverter.getUnix(moInfo.getDate(), "yyyy-MM-dd'T'HH:mm:ss"));
                bonusOperationHistoryBean.setId(moInfo.getId());
                bonusOperationHistoryBean.setOrderId(moInfo.getContent().getOrderId());
                bonusOperationHistoryBean.setType(moInfo.getType());
                BonusOperationTable bonusOperationTable = moInfo.getTable();
                // An unknown table is replaced by a default chosen from the type: ChargeOff gives
                // DefaultChargeOff, Payment gives DefaultPayment, and any other type keeps
                // UNKNOWN.
                if (bonusOperationTable == BonusOperationTable.UNKNOWN) {
                    if (moInfo.getType() == BonusOperationType.ChargeOff) {
                        bonusOperationTable = BonusOperationTable.DefaultChargeOff;
                    } else if (bonusOperationHistoryBean.getType() == BonusOperationType.Payment) {
                        bonusOperationTable = BonusOperationTable.DefaultPayment;
                    }
                }
                bonusOperationHistoryBean.setTable(bonusOperationTable);
                // Route segments are separated by semicolons, so a route "A;B;C" becomes the label
                // "A ➝ B ➝ C"; a missing route gives an empty label rather than null.
                if (moInfo.getContent().getRoute() != null) {
                    bonusOperationHistoryBean.setLabel(moInfo.getContent().getRoute().replace(";", " ➝ "));
                } else {
                    bonusOperationHistoryBean.setLabel("");
                }
                bonusOperationHistoryBean.setLastDigitsCard(moInfo.getContent().getLastDigits());
                bonusOperationInfoBeans.add(bonusOperationHistoryBean);
            }
            DatabaseFactory.INSTANCE.insert(bonusOperationInfoBeans, BonusOperationInfoBean.class);
            return bonusPointsWrapper;
        } catch (Exception e) {
            return null;

        }

    }
}
