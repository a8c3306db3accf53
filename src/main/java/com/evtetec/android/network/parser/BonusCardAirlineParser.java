/*
 * Stores a non-empty list of airline bonus-card beans through DatabaseFactory and returns the same
 * list; a null or empty list is not stored and yields null.
 */
package com.evtetec.android.network.parser;

import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.account.beans.BonusCardAirlineBean;

import java.util.ArrayList;

public class BonusCardAirlineParser {
    public static ArrayList<BonusCardAirlineBean> parse(ArrayList<BonusCardAirlineBean> bonusCardAirlines) {
        if (bonusCardAirlines != null && bonusCardAirlines.size() > 0) {
            DatabaseFactory.INSTANCE.insert(bonusCardAirlines, BonusCardAirlineBean.class);
            return bonusCardAirlines;
        }
        return null;
    }
}
