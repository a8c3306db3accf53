/*
 * Builds the label for the insurance packages chosen on the flight confirmation screen. The name
 * is fixed at construction. Callers set the two package flags and the package 1 rate through the
 * setters, then call getPackagesRateText, which reads that state when it runs, so later setter
 * calls change later results.
 */
package com.evtetec.android.main.flights.makeOrder.confirm.presenter;

import android.content.Context;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceRate;

public class FlightsConfirmInsuranceHelper {
    private final CharSequence name;
    /**
     * Read only when package 1 is selected; null or any rate other than Standart gives the premium
     * label.
     */
    private InsuranceRate package1Rate;
    private boolean isPackage2, isPackage1;

    public FlightsConfirmInsuranceHelper(CharSequence name) {
        this.name = name;
    }

    public CharSequence getName() {
        return name;
    }

    @Deprecated
    public boolean isPackage2() {
        return isPackage2;
    }

    @Deprecated
    public boolean isPackage1() {
        return isPackage1;
    }

    public void setIsPackage2(boolean isPackage2) {
        this. isPackage2 = isPackage2;
    }

    public void setIsPackage1(boolean isPackage1) {
        this.isPackage1 = isPackage1;
    }

    public void setPackage1Rate(InsuranceRate rate) {
        package1Rate = rate;
    }

    /**
     * Example: with both flags set and rate Standart, the result is the package 2 label, a line
     * break, the standard-full rate in bold, a space, then the package 1 label in lower case. With
     * neither flag set, an empty builder is built.
     */
    public CharSequence getPackagesRateText(Context context){
        AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(context);

        if(isPackage2()){
            builder.append(R.string.label_insurance_package_2);
        }

        if(isPackage1()){
            // The line break is added only after an existing package 2 line, so package 1 alone
            // starts at the first line.
            if(builder.length() > 0) builder.nl();
            builder.setBold();
            if(package1Rate == InsuranceRate.Standart) {
                builder.append(R.string.button_insurance_rate_standard_full);
            } else {
                builder.append(R.string.button_insurance_rate_premium);
            }
            // Closes the bold started by setBold, so only the rate name is bold and the package
            // label after it is not.
            builder.unset();
            builder.space();
            // Lower-cased with the device's default locale, so it reads as the continuation of the
            // rate name.
            builder.append(context.getString(R.string.label_insurance_package_1).toLowerCase());
        }

        return builder.build();
    }
}
