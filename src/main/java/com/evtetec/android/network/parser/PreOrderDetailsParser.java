/*
 * Turns a hotel pre-order response into a styled terms page. parse writes a bold, underlined title
 * and then, through appendInfo, a bold header and text for each non-empty rate field, followed by
 * a bold daily price list, all in one AwadSpannableStringBuilder. The result is converted to HTML
 * and wrapped in a page with fixed text and background colours. It is then stored in a TermsBean
 * under the id HotelFareTermsFragment, handed to DatabaseFactory insert and returned.
 */
package com.evtetec.android.network.parser;

import android.text.Html;
import android.text.SpannableStringBuilder;

import com.evtetec.android.App;
import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.hotels.beans.PreOrderDetailsBean;
import com.evtetec.android.main.terms.beans.TermsBean;

public class PreOrderDetailsParser {
    /**
     * Any exception, such as a null result, rate info or currency, turns into a null return, and
     * nothing is inserted when it comes before the insert call.
     */
    public static TermsBean parse(PreOrderDetailsBean bean) {
        try {
            AwadSpannableStringBuilder b = new AwadSpannableStringBuilder(App.Companion.getInstance());
            PreOrderDetailsBean.Result result = bean.getResult();

            b.nl().setUnderline().setBold()
                    .append(R.string.text_terms_fare_title)
                    .unsetAll();

            appendInfo(b, R.string.text_terms_hotel_offer_name, result.getGdsRateInfo().getOfferName());
            appendInfo(b, R.string.text_terms_hotel_meal, result.getGdsRateInfo().getMeal());
            appendInfo(b, R.string.text_terms_hotel_prepay, result.getGdsRateInfo().getPrePay());
            appendInfo(b, R.string.text_terms_hotel_include, result.getGdsRateInfo().getInclude());
            appendInfo(b, R.string.text_terms_hotel_taxes, result.getGdsRateInfo().getTaxes());
            appendInfo(b, R.string.text_terms_hotel_facilities, result.getGdsRateInfo().getFacilities());
            appendInfo(b, R.string.text_terms_hotel_essential, result.getGdsRateInfo().getEssential());
            appendInfo(b, R.string.text_terms_hotel_cancellation_policies, result.getGdsRateInfo().getCancellationPolicies());


            // Daily prices are optional: a null or empty list skips both the header and the rows,
            // and each row is date, amount and currency symbol separated by spaces.
            if (result.getGdsRateInfo().getDailyPrice() != null &&
                    result.getGdsRateInfo().getDailyPrice().size() > 0) {

                b.nl().nl().setBold().append(R.string.text_terms_hotel_daily_price).unset().nl();

                for (PreOrderDetailsBean.Result.GdsRateInfo.DailyPrice dailyPrice : result.getGdsRateInfo().getDailyPrice()) {

                    // Concatenating with an empty string turns the amount into its text form, so
                    // append receives a string.
                    b.append(dailyPrice.getDate()).space()
                            .append(dailyPrice.getAmount() + "").space()
                            .append(dailyPrice.getCurrency().getSymbol()).nl();

                }

            }

            // Html.toHtml takes a Spanned, so the built text is appended into a
            // SpannableStringBuilder first.
            SpannableStringBuilder htmlBuilder = new SpannableStringBuilder();
            htmlBuilder.append(b.build());

            TermsBean termsBean = new TermsBean();
            termsBean.setText("<html><head><style type=\"text/css\"> body{ color:#485261; background-color:#E9ECF1} </style></head>"
                    + "<body>"
                    + Html.toHtml(htmlBuilder)
                    + "</body>"
                    + "</html>");
            termsBean.setLastUpdate(System.currentTimeMillis());
            termsBean.setId("HotelFareTermsFragment");

            DatabaseFactory.INSTANCE.insert(termsBean, TermsBean.class);

            return termsBean;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Null or empty data adds nothing, not even the header, so a missing rate field leaves no
     * empty section.
     */
    private static void appendInfo(AwadSpannableStringBuilder b, int headerResId, String data) {
        if (data != null && !data.isEmpty()) {
            b.nl().nl().setBold().append(headerResId).unset().nl();
            b.append(data);
        }
    }
}
