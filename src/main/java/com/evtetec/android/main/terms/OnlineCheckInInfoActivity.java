/*
 * Shows the online check-in price terms, built from check-in data passed in the intent; this
 * screen makes no network requests. loadDataFromExtras reads the optional availability extras and
 * picks one check-in bean from them. onInitView renders a price sentence from that bean only when
 * the make-order key is present. The adult, child and infant prices are looked up in the user's
 * search currency on the first available direction.
 */
package com.evtetec.android.main.terms;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.evtetec.android.R;
import com.evtetec.android.basepages.VolleyActivity;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.additionalServices.data.OnlineCheckInAvailabilityData;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;
import com.evtetec.android.main.additionalServices.onlineCheckIn.OnlineCheckInAvailabilityBean;
import com.evtetec.android.main.additionalServices.onlineCheckIn.OnlineCheckInBean;
import com.evtetec.android.network.requests.params.InsurancePolicyParams;

public class OnlineCheckInInfoActivity extends VolleyActivity {

    public static final String TAG = OnlineCheckInInfoActivity.class.getSimpleName();
    public static final String EXTRA_PACKAGE_TYPE = "extra_package_type";
    public static final String EXTRA_CLASS_NAME = "extra_class_name";
    public static final String EXTRA_CLASS_MAKE_ORDER = "extra_class_make_order";
    public static final String EXTRA_CLASS_ORDER = "extra_class_order";

    /**
     * Set from whether the key is present, regardless of its value.
     */
    private boolean isMakeOrder = false;

    private InsurancePackageName mPackageType;

    private TextView pricesText;
    private OnlineCheckInAvailabilityData availabilityData;
    private OnlineCheckInBean data;
    private OnlineCheckInAvailabilityBean availabilityBean;

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar toolBar = findViewById(R.id.order_online_info_ac_actionbar);

        toolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);

        InsurancePackageName packageName = (InsurancePackageName) getSerializableExtra(EXTRA_PACKAGE_TYPE);

        return toolBar;
    }

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();

        Bundle extras = getIntent().getExtras();
        if (null == extras) {
            Toast.makeText(this, R.string.message_error_unknown, Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        if (extras.containsKey(EXTRA_CLASS_NAME)) {
            availabilityData = (OnlineCheckInAvailabilityData) getSerializableExtra(EXTRA_CLASS_NAME);
        }

        isMakeOrder = extras.containsKey(EXTRA_CLASS_MAKE_ORDER);

        if (extras.containsKey(EXTRA_CLASS_ORDER)) {
            availabilityBean = (OnlineCheckInAvailabilityBean) getSerializableExtra(EXTRA_CLASS_ORDER);
        }

        // Runs after both optional extras are read, because getCheckInBean chooses between them.
        data = getCheckInBean();

        mPackageType = (InsurancePackageName) getSerializableExtra(EXTRA_PACKAGE_TYPE);
    }

    /**
     * Returns the first bean of the availability data when that extra exists, otherwise the first
     * bean of the availability bean if its list is non-empty. Otherwise it returns a new empty
     * bean, so data is never null.
     */
    private OnlineCheckInBean getCheckInBean() {
        OnlineCheckInBean onlineCheckInBean = new OnlineCheckInBean();
        if (availabilityData != null) {
            onlineCheckInBean = availabilityData.checkInBeans().get(0);
        } else {
            if (availabilityBean != null && availabilityBean.getOnlineCheckInBeans().size() > 0)
                onlineCheckInBean = availabilityBean.getOnlineCheckInBeans().get(0);
        }
        return onlineCheckInBean;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        pricesText = findViewById(R.id.online_info_price_description);
        // Without the make-order key the price description is cleared.
        if (isMakeOrder) {
            pricesText.setText(getPriceText());
        } else {
            pricesText.setText("");
        }
    }

    /**
     * Builds the sentence from these parts in order: terms1, the bold adult price and currency
     * symbol, terms2, the bold child price and symbol, terms3, the infant part, and terms4. If
     * there is no direction, the amounts stay empty strings, but the currency symbols are still
     * appended.
     */
    private CharSequence getPriceText() {
        String adult = "";
        String child = "";
        String infant = "";
        int ttInfant = 0;
        Currency currency = Currency.getUserSearchCurrency();
        if (data.availableDirections != null && data.availableDirections.size() > 0) {
            // Only the first direction is read. When several entries match the currency, the last
            // match wins; for prices 40 and 45 both in the search currency, the text shows 45.
            for (OnlineCheckInBean.Price price : data.availableDirections.get(0).prices.getAdt()) {
                if (price.getCurrency().equals(currency)) {
                    adult = String.valueOf(price.getAmount());
                }
            }

            for (OnlineCheckInBean.Price price : data.availableDirections.get(0).prices.getCnn()) {
                if (price.getCurrency().equals(currency)) {
                    child = String.valueOf(price.getAmount());
                }
            }

            for (OnlineCheckInBean.Price price : data.availableDirections.get(0).prices.getInf()) {
                if (price.getCurrency().equals(currency)) {
                    // ttInfant stays 0 when no infant price matches the currency, so that case
                    // also takes the text branch below.
                    ttInfant = price.getAmount();
                    infant = String.valueOf(price.getAmount());
                }
            }
        }
        AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(this);
        builder.append(R.string.price_online_terms1).space()
                .setBold()
                .append(adult)
                .appendCurrencySymbol(currency)
                .space().unset()
                .append(R.string.price_online_terms2).comma().space()
                .setBold()
                .append(child)
                .appendCurrencySymbol(currency)
                .space().unset()
                .append(R.string.price_online_terms3).comma().space();
        // A zero infant price is shown as text instead of an amount
        if (ttInfant == 0) {
            builder.setBold()
                    .append(R.string.price_online_terms5).space()
                    .unset().append(R.string.price_online_terms4);
        } else {
            builder.setBold()
                    .append(infant)
                    .appendCurrencySymbol(currency)
                    .space().unset().append(R.string.price_online_terms4);
        }

        return builder.build();
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
    }

    @Override
    protected void loadDataFromService() {
        super.loadDataFromService();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.online_check_in_info_ac;
    }

    /**
     * No requests are registered; everything shown comes from the intent extras.
     */
    @Override
    protected void initRequests() {
    }

    protected InsurancePolicyParams getParam() {
        return new InsurancePolicyParams(mPackageType);
    }

    /**
     * Returns the value read in loadDataFromExtras, which is null if the extra was absent.
     */
    protected InsurancePackageName getPackageType() {
        return mPackageType;
    }

    @Override
    protected void onDialogButtonClick(String tag, Bundle arg) {
        super.onDialogButtonClick(tag, arg);
    }

}
