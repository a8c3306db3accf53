/*
 * Runs the promo-code purchase from the order flow and returns the bought code to the order
 * screen. On load it shows a full-screen progress and requests the bonus-point balance, refreshing
 * the view on success. Errors raise a dialog: its cancel button ends the screen with
 * RESULT_CANCELED and its repeat button sends the request again. After a purchase the code is
 * copied to the clipboard and returned, together with the spent points, as the result.
 */
package com.evtetec.android.main.bonus;

import android.content.Intent;
import android.os.Bundle;

import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.BonusPointsError;
import com.evtetec.android.network.parser.wrappers.BonusPointsWrapper;
import com.evtetec.android.network.requests.params.BonusPointParams;

public class BuyPromoCodeFromMakeOrderActivity extends BonusPointsBuyCodeActivity {

    /**
     * This extra holds the upper point limit for the order, which appears in the description only
     * when it is above 1.
     */
    public static final String EXTRAS_KEY_MAX_POINTS = "extras_key_max_points";
    public static final String KEY_PROMO_CODE = "promo_code";
    public static final String KEY_APPLIED_POINTS = "applied_points";
    public static final int REQUEST_CODE = 1310;
    private static final String DIALOG_BUTTON_CANCEL = "dialog_button_cancel";
    private static final String DIALOG_BUTTON_REPEAT = "dialog_button_repeat";
    private int mMaxPoints;

    @Override
    protected void actionAfterPurchase(String code, String pointCount) {
        CommonUtils.putStringIntoClipboard(this, getString(R.string.label_promocode), code);
        // Both values go back as strings under KEY_PROMO_CODE and KEY_APPLIED_POINTS.
        setResult(RESULT_OK, new Intent().putExtra(KEY_PROMO_CODE, code).putExtra(KEY_APPLIED_POINTS, pointCount));
        finish();
    }

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        mMaxPoints = getIntExtraUnsafe(EXTRAS_KEY_MAX_POINTS);
    }

    @Override
    protected CharSequence getDescriptionText() {
        CharSequence res;
        AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(this);
        // A limit of 0 or 1 keeps the parent's description. A larger limit adds the limit sentence
        // after a blank line in smaller orange text; a maximum of 500, for example, fills the
        // format with "500".
        if (mMaxPoints > 1) {
            builder.append(R.string.label_bonus_points_buy_count).nl().nl().setTextColorResource(R.color.orange).setTextSize(R.dimen.text_size_12)
                    .append(String.format(getString(R.string.label_bonus_points_buy_limit), String.valueOf(mMaxPoints)));
            res = builder.build();
        } else {
            res = super.getDescriptionText();
        }
        return res;
    }

    @Override
    protected void loadDataFromService() {
        super.loadDataFromService();
        setProgressMode(ProgressMode.FULL_SCREEN);
        VolleyManager.INSTANCE.getBonusPointsRequest().request(new BonusPointParams());
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        addRequest(VolleyManager.INSTANCE.getBonusPointsRequest(), new OnResponseListenerVolley<BonusPointsWrapper, BonusPointsError>() {

            @Override
            public void onSuccess(BonusPointsWrapper result) {
                removeProgress();
                updateViewFromSource();

            }

            @Override
            public void onDataError(BonusPointsError error) {
                removeProgress();
                showDataErrorDialog(error.getMessage(), DIALOG_BUTTON_CANCEL);
            }

            @Override
            public void onNetworkError(NetworkError error) {
                // An auth error leaves the progress shown and raises no dialog here.
                if (error != NetworkError.AuthError) {
                    removeProgress();
                    showInternetErrorDialog(DIALOG_BUTTON_REPEAT, DIALOG_BUTTON_CANCEL);
                }
            }
        });
    }

    @Override
    protected void onDialogButtonClick(String tag, Bundle extras) {
        super.onDialogButtonClick(tag, extras);
        // The repeat tag reloads from the service. Cancel, from either error dialog, closes the
        // screen with no result data.
        if (DIALOG_BUTTON_REPEAT.equals(tag)) {
            loadDataFromService();
        } else if (DIALOG_BUTTON_CANCEL.equals(tag)) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected boolean isNeedLoadFromServer() {
        return true;
    }
}
