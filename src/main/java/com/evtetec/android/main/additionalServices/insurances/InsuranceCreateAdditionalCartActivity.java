/*
 * Adds insurance to an existing order and sends it to payment. Apply keeps only the reserved
 * offers and turns each, together with the policy holder, into one price-calculation item and one
 * order-detail item. Both lists are wrapped with the order id and cart id from extras into payment
 * data, and PaymentActivity is started for a result. When payment returns OK, its data is passed
 * back to this screen's caller and the screen closes.
 */
package com.evtetec.android.main.additionalServices.insurances;

import android.content.Intent;

import com.evtetec.android.common.utils.RequestAndResultCodes;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.utils.Environment;
import com.evtetec.android.main.additionalServices.beans.ServiceAvailabilityStatus;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePolicyHolder;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceSelectionCreateBean;
import com.evtetec.android.main.beans.ServiceKeyType;
import com.evtetec.android.ui.payment.PaymentActivity;
import com.evtetec.core.beans.payment.params.CalculatePriceParams;
import com.evtetec.core.beans.payment.params.InsuranceDetails;
import com.evtetec.core.beans.payment.params.InsuranceItem;
import com.evtetec.core.beans.payment.params.InsuranceItemDetailsParams;
import com.evtetec.core.beans.payment.params.InsuranceItemParams;
import com.evtetec.core.beans.payment.params.InsuredParams;
import com.evtetec.core.beans.payment.params.OrderDetailParams;
import com.evtetec.core.beans.payment.params.PhoneParams;
import com.evtetec.core.beans.payment.params.PolicyHolderParams;
import com.evtetec.core.beans.payment.params.PolicyParams;
import com.evtetec.core.beans.payment.params.ServiceInfoItem;
import com.evtetec.core.models.payment.PaymentAdditionalServicesData;

import java.util.ArrayList;

public class InsuranceCreateAdditionalCartActivity extends InsuranceBaseActivity<InsuranceSelectionCreateBean>{
    public final static int REQUEST_CODE=805;

    public final static String EXTRAS_KEY_FLIGHTS_CART_ID=
            "extras_key_flights_cart_id";

    public final static String EXTRAS_KEY_ORDER_ID=
            "extras_key_order_id";

    /**
     * Both lists are replaced on each getParams call, so pressing apply again does not add to an
     * earlier attempt's items.
     */
    private ArrayList<OrderDetailParams> orderDetailParams = new ArrayList<>();
    private ArrayList<ServiceInfoItem> serviceInfoItems = new ArrayList<>();

    @Override
    protected void sendResult(ArrayList<InsuranceSelectionCreateBean> insurances, InsurancePolicyHolder insurancePolicyHolder) {

        Intent intent = new Intent(this, PaymentActivity.class);

        // getParams must run first because it fills serviceInfoItems and orderDetailParams, which
        // are read on the next lines.
        getParams(getSelectedInsurances(insurances), insurancePolicyHolder);

        CalculatePriceParams calculatePriceParams = new CalculatePriceParams(serviceInfoItems, "JSON");

        PaymentAdditionalServicesData paymentAdditionalServicesData= new PaymentAdditionalServicesData(null, calculatePriceParams, orderDetailParams,
                getStringExtra(EXTRAS_KEY_ORDER_ID), getStringExtra(EXTRAS_KEY_FLIGHTS_CART_ID));

        intent.putExtra("key_payment_additional_services_booking_extra", paymentAdditionalServicesData);

        // The request code must match the check in onActivityResult.
        startActivityForResult(intent, RequestAndResultCodes.FLIGHTS_BUY_ADDITIONAL_SERVICES);
    }

    /**
     * Returns only the Reserved offers; a null list gives an empty result.
     */
    private ArrayList<InsuranceSelectionCreateBean> getSelectedInsurances(ArrayList<InsuranceSelectionCreateBean> insurances) {

        ArrayList<InsuranceSelectionCreateBean> result = new ArrayList<>();

        if (insurances != null) {
            for (InsuranceSelectionCreateBean insurance : insurances) {
                if (insurance.getStatus() == ServiceAvailabilityStatus.Reserved) {
                    result.add(insurance);
                }
            }
        }

        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The base class handles the policy holder result first; only a successful payment closes
        // this screen.
        if (resultCode == RESULT_OK && requestCode == RequestAndResultCodes.FLIGHTS_BUY_ADDITIONAL_SERVICES) {
            setResult(RESULT_OK, data);

            finish();
        }
    }

    @Override
    public boolean isAppButtonEnabled() {
        // Requires a selection, so a policy holder alone no longer enables apply. Example: a
        // holder with nothing reserved is true in the base class but false here.
        return super.isAppButtonEnabled() && hasSelectedInsurances();
    }

    /**
     * For each offer, one InsuranceItem and one InsuranceItemParams are appended at the same
     * index, with the holder's data repeated in every entry. Each passenger needs a current
     * passport and the holder needs a phone.
     */
    private void getParams(ArrayList<InsuranceSelectionCreateBean> insurances, InsurancePolicyHolder insurancePolicyHolder) {
        serviceInfoItems = new ArrayList<>();
        orderDetailParams = new ArrayList<>();

        String orderId = getStringExtra(EXTRAS_KEY_ORDER_ID);
        for (InsuranceSelectionCreateBean insurance: insurances) {
            InsuredParams insuredParams = new InsuredParams(insurance.getPassenger().getBirthDayParams(),
                    insurance.getPassenger().getFirstName(), insurance.getPassenger().getLastName(),
                    insurance.getPassenger().getCurrentPassport().getNumber(), insurance.getPassenger().getCurrentPassport().getCountry(),
                    null, null);
            PhoneParams phoneParams = new PhoneParams(insurancePolicyHolder.getPhone().getCountryCode(), insurancePolicyHolder.getPhone().getNumber(),
                    String.valueOf(insurancePolicyHolder.getPhone().getNumericCode()));
            PolicyHolderParams policyHolderParams = new PolicyHolderParams(insurancePolicyHolder.getBirthDateParams(), insurancePolicyHolder.getFirstName(),
                    insurancePolicyHolder.getLastName(), insurancePolicyHolder.getPassportNumber(), insurancePolicyHolder.getCitizenship(),
                    phoneParams);
            PolicyParams policyParams = new PolicyParams(insuredParams, policyHolderParams,
                    String.valueOf(insurance.getInsuranceRate()), String.valueOf(insurance.getPackageName()));
            // The currency comes from Currency.getUserSearchCurrencyString rather than from the
            // screen's currency.
            InsuranceItemDetailsParams insuranceItemDetailsParams = new InsuranceItemDetailsParams(policyParams, null, null,
                    null, null, null, null, null, orderId, Currency.getUserSearchCurrencyString());
            // The test flag comes from Environment.isInsuranceTest.
            InsuranceItemParams insuranceItemParams = new InsuranceItemParams(ServiceKeyType.Insurance.name(),
                    insuranceItemDetailsParams, Environment.isInsuranceTest());
            InsuranceDetails insuranceDetails = new InsuranceDetails(null, null, null, insurance.getPassengerAgeType().name(),
                    String.valueOf(insurance.getInsuranceRate()), String.valueOf(insurance.getPackageName()),
                    orderId, insurance.getTicketId());
            InsuranceItem insuranceItem = new InsuranceItem(ServiceKeyType.Insurance.name(), insuranceDetails);
            serviceInfoItems.add(insuranceItem);
            orderDetailParams.add(insuranceItemParams);
        }
    }

    @Override
    protected void initRequests() {

    }
}
