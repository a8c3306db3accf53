/*
 * Rewrites passenger birthdays and passport validity dates from yyyy-MM-dd to the d MMM yyyy
 * display form. Passengers that also appear in the first-passengers list are flagged by matching
 * passenger id, and the numeric code is stripped from the phone. All stored passengers are then
 * replaced by the new list. Any exception returns null.
 */
package com.evtetec.android.network.parser;

import com.evtetec.core.common.utils.DateConverter;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.account.beans.PassengerBean;
import com.evtetec.android.main.account.beans.PassportBean;
import com.evtetec.android.network.parser.wrappers.PassengerWrapper;

public class PassengerParser {

    public static PassengerWrapper parseAndSave(PassengerWrapper passengerWrapper) {
        try {
            for (PassengerBean passenger : passengerWrapper.getPassengersList()) {
                passenger.setBirthDay(DateConverter.getString(DateConverter.getUnix(passenger.getBirthDay(),
                        "yyyy-MM-dd"), "d MMM yyyy"));
                for (PassportBean passport : passenger.getPassportsList()) {
                    String validity = passport.getValidity();
                    // Passport validity is optional, so null or empty values are left as they are,
                    // while the birthday is converted unconditionally.
                    if (validity != null && !validity.isEmpty()) {
                        passport.setValidity(DateConverter.getString(DateConverter.getUnix(validity,
                                "yyyy-MM-dd"), "d MMM yyyy"));
                    }
                }
                for (final PassengerBean firstPassenger : passengerWrapper.getFirstPassengers()) {
                    if (passenger.getPassengerId().equals(firstPassenger.getPassengerId())) {
                        passenger.setIsFirstPassenger(true);
                        break;
                    }
                }
            }
            passengerWrapper.getPhone().removeNumericCodeFromNumber();
            // Clearing the table before inserting makes the stored set exactly this response, so
            // passengers missing from it are dropped.
            DatabaseFactory.INSTANCE.clearTable(PassengerBean.class);
            DatabaseFactory.INSTANCE.insert(passengerWrapper.getPassengersList(), PassengerBean.class);
            return passengerWrapper;
        }catch (Exception e){
            return null;
        }

    }
}
