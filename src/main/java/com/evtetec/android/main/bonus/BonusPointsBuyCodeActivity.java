/*
 * Lets the user spend bonus points on a promo code. The number typed in is capped at the stored
 * balance and shown as a ruble amount. The buy button works only while the rules box is checked.
 * Pressing it opens a confirmation dialog. Confirming starts a token request, and the token is
 * then sent with the points and RUB in the buy request. On success, actionAfterPurchase reloads
 * the balance, clears the input and opens the completion screen with the code. An auth error on
 * the buy step re-authorizes through the token request, which runs the same chain again.
 */
package com.evtetec.android.main.bonus;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.evtetec.android.App;
import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.basepages.VolleyActivityWithAuth;
import com.evtetec.android.common.utils.AwadLanguage;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.views.EditTextFormatting;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.BonusPointsRecalculateError;
import com.evtetec.android.network.parser.errors.BuyPromoCodeError;
import com.evtetec.android.network.parser.errors.ErrorMessage;
import com.evtetec.android.network.parser.wrappers.BonusPointsRecalculateWrapper;
import com.evtetec.android.network.parser.wrappers.BuyPromoCodeWrapper;
import com.evtetec.android.network.requests.params.BonusPointsRecalculateParams;
import com.evtetec.android.network.requests.params.BuyPromoCodeParams;
import com.evtetec.core.common.utils.PreferenceManager;

import java.math.BigInteger;
import java.util.Locale;

public class BonusPointsBuyCodeActivity extends VolleyActivityWithAuth implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, TextWatcher {
    /**
     * A dialog-button tag that onDialogButtonClick ignores, used for cancel and error dialogs.
     */
    private static final String WITHOUT_ACTION = "without_action";
    /**
     * The only tag that starts the purchase in onDialogButtonClick.
     */
    private static final String DIALOG_BUTTON_CONFIRM_PURCHASE_OF_PROMO_CODE = "dialog_button_confirm_purchase_of_promo_code";

    public static final int REQUEST_CODE = 1320;

    private TextView mTextDescription;
    private EditTextFormatting mEditTextSpendPoints;
    private Button mButtonBuy;
    private TextView mTextViewAmount;
    private TextView mTextViewAllPoints;

    /**
     * Created once in onInitView with nothing appended. Its build gives the blank amount shown for
     * empty input or a failed recalculation.
     */
    private AwadSpannableStringBuilder emptyAmountBuilder;
    /**
     * Set only inside the recalculation success handler and reset to null once it has been
     * displayed.
     */
    private String lastConvertAmount;
    /**
     * The point balance, used as the upper limit for the input in afterTextChanged.
     */
    private int allPoints;

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar toolBar = findViewById(R.id.bonus_points_buy_code_ac_toolbar);
        toolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
        return toolBar;
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        mTextDescription = findViewById(R.id.bonus_points_buy_code_ac_edit_text_description);

        CheckBox checkBoxConfirmRules = findViewById(R.id.bonus_points_buy_code_ac_check_box_confirm_rules);
        checkBoxConfirmRules.setOnCheckedChangeListener(this);
        findViewById(R.id.bonus_points_buy_code_ac_button_rules).setOnClickListener(this);

        mEditTextSpendPoints = findViewById(R.id.bonus_points_buy_code_ac_edit_text_spend_points);
        mEditTextSpendPoints.addTextChangedListener(this);

        mButtonBuy = findViewById(R.id.bonus_points_buy_code_ac_button_buy);
        mButtonBuy.setOnClickListener(this);

        mTextViewAmount = findViewById(R.id.bonus_points_buy_code_ac_text_amount);
        mTextViewAllPoints = findViewById(R.id.bonus_points_buy_code_ac_text_all_points);

        emptyAmountBuilder = new AwadSpannableStringBuilder(this);

        setContentProgressBar(findViewById(R.id.bonus_points_buy_code_ac_progress));
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();

        // The stored float is cut toward zero, so 12.9 points count as 12.
        allPoints = (int) PreferenceManager.INSTANCE.getFloat("key_bonus_points");
        AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(this);

        // The word order depends on language. English shows the number and plural noun first and
        // the label after; other languages show the label first. The color covers only the number
        // and noun, up to unset.
        if (App.Companion.getInstance().getDeviceData().getLanguage() != AwadLanguage.en) {
            builder.append(R.string.text_bonus_count).space();
            builder.setTextColorResource(R.color.light_green).appendInt(allPoints).space();
            // getPlural picks one of three resource ids based on the count.
            builder.append(CommonUtils.getPlural(allPoints, R.string.text_point_count_1, R.string.text_point_count_2, R.string.text_point_count_5)).unset();
        }
        else {
            builder.setTextColorResource(R.color.light_green).appendInt(allPoints).space();
            builder.append(CommonUtils.getPlural(allPoints, R.string.text_point_count_1, R.string.text_point_count_2, R.string.text_point_count_5)).unset().space();
            builder.append(R.string.text_bonus_count);
        }

        mTextViewAllPoints.setText(builder.build());
        updateDescriptionText();
    }

    private void updateDescriptionText() {
        mTextDescription.setText(getDescriptionText());
    }

    /**
     * Protected, so a subclass can give different description text.
     */
    protected CharSequence getDescriptionText() {
        return getString(R.string.label_bonus_points_buy_count);
    }


    @Override
    protected void initRequests() {
        super.initRequests();

        addRequest(VolleyManager.INSTANCE.getBonusPointsRecalculateRequest(), new OnResponseListenerVolley<BonusPointsRecalculateWrapper, BonusPointsRecalculateError>() {
            @Override
            public void onSuccess(BonusPointsRecalculateWrapper data) {
                removeProgress();
                // Locale.US keeps a dot as the decimal separator on any device locale, so "150"
                // becomes "150.00".
                lastConvertAmount = String.format(Locale.US, "%.2f", Double.parseDouble(data.getPoints()));
                AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(BonusPointsBuyCodeActivity.this);
                builder.appendPriceWithCurrencySymbolFloat(lastConvertAmount, Currency.RUB);
                mTextViewAmount.setText(builder.build());
                lastConvertAmount = null;
            }

            @Override
            public void onDataError(BonusPointsRecalculateError error) {
                mTextViewAmount.setText(emptyAmountBuilder.build());
                removeProgress();
            }

            @Override
            public void onNetworkError(NetworkError error) {
                // On an auth error, re-authorizes and resends the recalculation with the current
                // input, in RUB as the purchase is. Progress stays until that answer arrives.
                if (error == NetworkError.AuthError)
                    authorize(VolleyManager.INSTANCE.getBonusPointsRecalculateRequest(), new BonusPointsRecalculateParams(mEditTextSpendPoints.getText().toString(), Currency.RUB.name()));
                else {
                    mTextViewAmount.setText(emptyAmountBuilder.build());
                    removeProgress();
                }
            }
        });

        // Runs after the user confirms the dialog. The full-screen progress stays up through this
        // request and the buy request that follows.
        addRequest(VolleyManager.INSTANCE.getTokenRequest(), new OnResponseListenerVolley() {
            @Override
            public void onSuccess(Object data) {
                // The points are read from the field at this moment, not when the dialog was
                // confirmed.
                String bonusPoints = mEditTextSpendPoints.getText().toString();
                Currency currency = Currency.RUB;
                // data.toString() gives the token that the buy request needs.
                VolleyManager.INSTANCE.getBuyPromoCodeRequest().request(new BuyPromoCodeParams(data.toString(), bonusPoints, currency.name()));
            }

            @Override
            public void onDataError(ErrorMessage error) {
                removeProgress();
                showDataErrorDialog(error.getMessage(), WITHOUT_ACTION);
            }

            @Override
            public void onNetworkError(NetworkError error) {
                removeProgress();
                showInternetErrorDialog(WITHOUT_ACTION);
            }
        });

        addRequest(VolleyManager.INSTANCE.getBuyPromoCodeRequest(), new OnResponseListenerVolley<BuyPromoCodeWrapper, BuyPromoCodeError>() {
            @Override
            public void onSuccess(BuyPromoCodeWrapper data) {
                removeProgress();
                // The points are read before actionAfterPurchase clears the field.
                actionAfterPurchase(data.getPromoCode(), mEditTextSpendPoints.getText().toString());
            }

            @Override
            public void onDataError(BuyPromoCodeError error) {
                removeProgress();
                showDataErrorDialog(error.getMessage(), WITHOUT_ACTION);
            }

            @Override
            public void onNetworkError(NetworkError error) {
                // After re-authorizing, the token request runs again, and its success sends the
                // buy request once more.
                if (error == NetworkError.AuthError)
                    authorize(VolleyManager.INSTANCE.getTokenRequest(), null);
                else {
                    removeProgress();
                    showInternetErrorDialog(WITHOUT_ACTION);
                }
            }
        });
    }

    @Override
    protected void onDialogButtonClick(String buttonTag, Bundle dataForAction) {
        super.onDialogButtonClick(buttonTag, dataForAction);
        // The base class handles the tag first. Progress is shown before the token request so the
        // screen is blocked while the chain runs.
        if (DIALOG_BUTTON_CONFIRM_PURCHASE_OF_PROMO_CODE.equals(buttonTag)) {
            setProgressMode(ProgressMode.FULL_SCREEN);
            VolleyManager.INSTANCE.getTokenRequest().request();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bonus_points_buy_code_ac_button_buy:
                // With no input, the field shakes and no dialog opens.
                if (mEditTextSpendPoints.isEmpty()) {
                    mEditTextSpendPoints.startAnimShake();
                } else {
                    // afterTextChanged never leaves a value above allPoints, which is an int, so
                    // the number fits.
                    int value = Integer.parseInt(mEditTextSpendPoints.getText().toString());
                    // The message resource is chosen by the plural form of the value and then
                    // formatted with it.
                    showActionWarningDialog(String.format(getString(CommonUtils.getPlural(value, R.string.message_confirm_purchase_of_promo_code_1, R.string.message_confirm_purchase_of_promo_code_2, R.string.message_confirm_purchase_of_promo_code_5)), value),
                            R.string.button_ok, DIALOG_BUTTON_CONFIRM_PURCHASE_OF_PROMO_CODE, R.string.button_cancel, WITHOUT_ACTION);
                }
                break;
            case R.id.bonus_points_buy_code_ac_button_rules:
                // Opens the rules page in an outside viewer.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.travel-app.example/bonus/#")));
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The buy button is enabled only while the rules box is checked.
        mButtonBuy.setEnabled(isChecked);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty field shows the blank amount.
        if (s.length() == 0) {
            mTextViewAmount.setText(emptyAmountBuilder.build());
        } else {
            // BigInteger lets digit strings longer than an int still be compared. With allPoints
            // at 500, typing 900 replaces the text with "500". That edit triggers this method
            // again, but 500 is not greater than 500, so it stops there.
            if (new BigInteger(s.toString()).compareTo(BigInteger.valueOf(allPoints)) > 0) {
                s.clear();
                s.insert(0, String.valueOf(allPoints));
            }
            String text = s.toString();
            Currency currency = Currency.RUB;
            AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(this);
            // The point count itself is shown as a ruble price.
            builder.appendPriceWithCurrencySymbol(text, currency);

            mTextViewAmount.setText(builder.build());
        }
    }

    /**
     * Protected, so a subclass can change what happens after a purchase. Clearing the field
     * triggers afterTextChanged, which shows the blank amount.
     */
    protected void actionAfterPurchase(String promoCode, String points) {
        allPoints = (int) PreferenceManager.INSTANCE.getFloat("key_bonus_points");
        mEditTextSpendPoints.clear();
        updateViewFromSource();
        startActivity(new Intent(BonusPointsBuyCodeActivity.this, BonusPointsCompletedBuyActivity.class).putExtra(BonusPointsCompletedBuyActivity.EXTRA_PROMO_CODE, promoCode));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bonus_points_buy_code_ac;
    }

    @Override
    public void onHomeButtonClick() {
        // Hides the keyboard before the base class handles going back.
        CommonUtils.hideKeyboard(this);
        super.onHomeButtonClick();
    }
}
