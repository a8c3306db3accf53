// Stand-in for the SberPay SDK's bank-app check: asks the package manager whether the bank app is installed.
package sberpay.sdk.sberpaysdk.domain;

import android.content.Context;
import android.content.pm.PackageManager;

public class SberbankOnlineManager {

    private static final String BANK_APP_PACKAGE = "ru.sberbankmobile";

    public boolean isSberbankOnlineInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(BANK_APP_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
