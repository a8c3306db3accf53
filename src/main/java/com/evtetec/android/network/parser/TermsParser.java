/*
 * Wraps terms and policy texts from network responses in TermsBean records and hands each one to
 * DatabaseFactory insert before returning it. Each public method builds a bean and sets its text
 * and an id. The id comes from request params for flight and privacy texts, from fixed strings for
 * IATA, hotel and travel insurance texts, and from the partner value for insurance texts. The IATA
 * and hotel texts pass through formatTerms, and the others are stored as received. Any exception,
 * including one from the insert, makes the method return null.
 */
package com.evtetec.android.network.parser;

import android.text.TextUtils;

import com.evtetec.android.common.utils.Environment;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.hotels.beans.HotelAgreementBean;
import com.evtetec.android.main.terms.beans.TermsBean;
import com.evtetec.android.network.parser.wrappers.TermsWrapper;
import com.evtetec.android.network.requests.params.OfferTermsParams;
import com.evtetec.android.network.requests.params.PersonalDataParams;

public class TermsParser {
    /**
     * The id comes from params.getTermsIdForCache(), and a null params throws inside the try, so
     * the method returns null.
     */
    public static TermsBean parseFlightsAgreement(String result, OfferTermsParams params) {
        try {
            TermsBean bean = new TermsBean();
            bean.setText(result);
            bean.setId(params.getTermsIdForCache());
            bean.setLastUpdate(System.currentTimeMillis());
            DatabaseFactory.INSTANCE.insert(bean, TermsBean.class);
            return bean;
        } catch (Exception e) {
            return null;
        }
    }

    public static TermsBean parsePrivacyPolicy(String result, PersonalDataParams params){
        try {
            TermsBean bean = new TermsBean();
            bean.setText(result);
            bean.setId(params.getTermsIdForCache());
            bean.setLastUpdate(System.currentTimeMillis());
            DatabaseFactory.INSTANCE.insert(bean, TermsBean.class);
            return bean;
        }catch (Exception e) {
            return null;
        }
    }

    public static TermsBean parseIATA(TermsWrapper wrapper) {
        try {
            TermsBean bean = new TermsBean();
            bean.setText(formatTerms(wrapper.getText()));
            bean.setId("iata_agreement");
            bean.setLastUpdate(System.currentTimeMillis());
            DatabaseFactory.INSTANCE.insert(bean, TermsBean.class);
            return bean;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * res.getResult() must be non-null; a null result throws and gives null like any other
     * failure.
     */
    public static TermsBean parseHotelsAgreement(HotelAgreementBean res) {
        try {
            TermsBean bean = new TermsBean();
            bean.setText(formatTerms(res.getResult().getText()));
            bean.setId("hotel_offer_agreement");
            bean.setLastUpdate(System.currentTimeMillis());
            DatabaseFactory.INSTANCE.insert(bean, TermsBean.class);
            return bean;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The id is the partner value alone, while parseInsurancePolicy puts a prefix in front of it.
     */
    public static TermsBean parseInsurancePolicyTerms(String result) {
        try {
            TermsBean bean = new TermsBean();
            bean.setText(result);
            bean.setId(Environment.getPartner());
            bean.setLastUpdate(System.currentTimeMillis());
            DatabaseFactory.INSTANCE.insert(bean, TermsBean.class);
            return bean;
        } catch (Exception e) {
            return null;
        }
    }

    public static TermsBean parseTravelInsurancePolicyTerms(String result) {
        try {
            TermsBean bean = new TermsBean();
            bean.setText(result);
            bean.setId("travel_insurance_agreement");
            bean.setLastUpdate(System.currentTimeMillis());
            DatabaseFactory.INSTANCE.insert(bean, TermsBean.class);
            return bean;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The id joins prefix and partner by plain concatenation: prefix "a_" with partner "p" gives
     * "a_p", and a null prefix gives "null" followed by the partner.
     */
    public static TermsBean parseInsurancePolicy(String result, String idPrefix) {
        try {
            TermsBean bean = new TermsBean();
            bean.setId(idPrefix + Environment.getPartner());
            bean.setText(result);

            DatabaseFactory.INSTANCE.insert(bean, TermsBean.class);
            return bean;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Prepends CRLF unless the text already starts with it, then HTML-escapes the result. For
     * example, "A<B" becomes "\r\nA&lt;B". Null text throws, and the caller turns that into null.
     */
    private static String formatTerms(String text) {
        return TextUtils.htmlEncode(text.startsWith("\r\n") ? text : "\r\n" + text);
    }
}
