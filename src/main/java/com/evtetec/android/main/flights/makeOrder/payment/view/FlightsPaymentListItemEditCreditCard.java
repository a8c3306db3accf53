/*
 * Shows an editable bank-card form row and relays what the user types. The immutable item holds
 * four field values and a validation error. bind writes the values into the holder's EditTexts.
 * updateToShowError makes a copy whose error becomes the change payload, and bindWithPayload turns
 * that payload into a shake and red text on the failing field. The ViewHolder wires each field
 * once in its constructor: text watchers send edits to an OnCreditCardEditActionListener, input
 * filters shape the expiry date and holder name, and the scan icon reports a scan request. Values
 * leave through the listener and return as new items.
 */
package com.evtetec.android.main.flights.makeOrder.payment.view;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.utils.ShakeAnimation;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.CardValidationErrorType;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class FlightsPaymentListItemEditCreditCard extends RecyclerUniversalItem<FlightsPaymentListItemEditCreditCard.ViewHolder> implements CreditCardListItemInterface {

    public static final int VIEW_TYPE = R.layout.flights_payment_list_item_edit_credit_card;

    private final String number;
    private final String validityDate;
    private final String cvvCode;
    private final String owner;

    /**
     * The error this item carries; when this item replaces another, getPayload returns it as the
     * payload. The public constructor sets NO_ERROR.
     */
    private final CardValidationErrorType validationError;

    private FlightsPaymentListItemEditCreditCard(String number, String validityDate, String cvvCode, String owner, CardValidationErrorType cardValidationErrorType) {
        this.number = number;
        this.validityDate = validityDate;
        this.cvvCode = cvvCode;
        this.owner = owner;
        this.validationError = cardValidationErrorType;
    }

    public FlightsPaymentListItemEditCreditCard(String number, String validityDate, String cvvCode, String owner) {
        this(number, validityDate, cvvCode, owner, CardValidationErrorType.NO_ERROR);
    }

    /**
     * Keeps all field values and swaps in the error. Replacing the shown item with the result lets
     * getPayload and bindWithPayload shake that field.
     */
    public FlightsPaymentListItemEditCreditCard updateToShowError(CardValidationErrorType error) {
        return new FlightsPaymentListItemEditCreditCard(number, validityDate, cvvCode, owner, error);
    }

    public static ViewHolder getHolder(View view, OnCreditCardEditActionListener listener) {
        return new ViewHolder(view, listener);
    }

    @Override
    protected void bind(final ViewHolder holder) {
        // Each full bind sets all four fields back to the normal colour, which clears red left by
        // an earlier error.
        int colorNormal = holder.getColorFromResources(R.color.dark_grey);
        setTextToEditText(holder.number, number, colorNormal);
        setTextToEditText(holder.validityDate, validityDate, colorNormal);
        setTextToEditText(holder.cvv, cvvCode, colorNormal);
        setTextToEditText(holder.owner, owner, colorNormal);
    }

    /**
     * заполнение поля введённым значением
     *
     * @param et    - поле
     * @param value - значение
     * @param color - цвет текста
     */
    void setTextToEditText(EditText et, String value, int color) {
        //заполняем поле только если значение не совпадает с уже отображаемым
        if (!(et.getText().toString().trim().equals(value))) {
            // Setting text moves the cursor and fires the field's text watcher, which would report
            // the same value back to the listener; skipping equal text avoids both. The shown text
            // is trimmed first, so a shown "1234 " against a value of "1234" counts as equal and
            // is left alone.
            et.setText(value);
            // Puts the cursor at the end of the new text. value must be non-null here, since its
            // length is read.
            et.setSelection(value.length());
        }
        et.setTextColor(color);
    }

    @Override
    protected void bindWithPayload(ViewHolder holder, List<Object> payloads) {
        // Only the first match, in the order number, validity date, CVV, owner, is animated. Any
        // other payload, such as NO_ERROR, goes to the base handling.
        if (payloads.contains(CardValidationErrorType.WRONG_NUMBER)) {
            holder.number.startAnimation(ShakeAnimation.getInstance(holder.itemView.getContext()));
            holder.number.setTextColor(holder.getColorFromResources(R.color.red));
        } else if (payloads.contains(CardValidationErrorType.WRONG_VALIDITY_DATE)) {
            holder.validityDate.startAnimation(ShakeAnimation.getInstance(holder.itemView.getContext()));
            holder.validityDate.setTextColor(holder.getColorFromResources(R.color.red));
        } else if (payloads.contains(CardValidationErrorType.WRONG_CVV)) {
            holder.cvv.startAnimation(ShakeAnimation.getInstance(holder.itemView.getContext()));
            holder.cvv.setTextColor(holder.getColorFromResources(R.color.red));
        } else if (payloads.contains(CardValidationErrorType.WRONG_OWNER)) {
            holder.owner.startAnimation(ShakeAnimation.getInstance(holder.itemView.getContext()));
            holder.owner.setTextColor(holder.getColorFromResources(R.color.red));
        } else {
            super.bindWithPayload(holder, payloads);
        }
    }

    @Override
    public Object getPayload(RecyclerUniversalItem newItem) {
        // The payload is the incoming item's error, not this one's, so the field that shakes is
        // the one the new item reports.
        FlightsPaymentListItemEditCreditCard other = (FlightsPaymentListItemEditCreditCard) newItem;
        return other.validationError;
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem otherItem) {
        return false;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static class ViewHolder extends RecyclerUniversalViewHolder {

        private final EditText number;
        private final EditText validityDate;
        private final EditText cvv;
        private final EditText owner;

        private final ImageView scanDoc;

        private ViewHolder(View itemView, OnCreditCardEditActionListener listener) {
            super(itemView);

            number = itemView.findViewById(R.id.flights_payment_list_item_edit_credit_card_number);
            validityDate = itemView.findViewById(R.id.flights_payment_list_item_edit_credit_card_validity_date);
            cvv = itemView.findViewById(R.id.flights_payment_list_item_edit_credit_card_cvv);
            owner = itemView.findViewById(R.id.flights_payment_list_item_edit_credit_card_owner);

            scanDoc = itemView.findViewById(R.id.payment_card_edit_scan_card);

            // Listeners are attached once per holder, not per bind, so they stay in place through
            // rebinds and call the listener passed here.
            initNumberInput(listener);
            initValidityDateInput(listener);
            initCvvInput(listener);
            initOwnerInput(listener);

            initScan(listener);
        }

        private void initScan(OnCreditCardEditActionListener listener) {
            scanDoc.setOnClickListener(v -> listener.onScanCardClick());
        }

        private void initNumberInput(OnCreditCardEditActionListener listener) {
            // When the number field gains focus it sends an analytics event tagged as an
            // interaction on the checkout screen; losing focus sends nothing.
            number.setOnFocusChangeListener((view, b) -> {
                if (b) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("eventType", "interaction");
                    params.put("screenName", "MakeOrderCheckout");

                    SessionManager.sendAppMetricaAnalytics("Авиа. Оформление заказа3. Клик на Ввод номера карты", params);
                }
            });

            number.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Edits are forwarded only when canHandleClick() returns true; text set by
                    // bind passes through the same check.
                    if(canHandleClick()) {
                        listener.onEditCreditCardNumber(s.toString());
                    }
                }
            });
        }

        private void initValidityDateInput(OnCreditCardEditActionListener listener) {
            // setFilters replaces any filters the field already had with this single one.
            validityDate.setFilters(new InputFilter[]{new CardValidityFilter()});

            validityDate.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if(canHandleClick()) {
                        listener.onEditCreditCardDate(s.toString());
                    }
                }
            });
        }

        /**
         * Shapes typed expiry input into MM/YY, with a month from 01 to 12 and a two-digit year
         * from 17 to 99.
         */
        private static class CardValidityFilter implements InputFilter {

            // ^(0[1-9]?|1[0-2]?)(\\/(1[7-9]|[2-9][0-9]))?$
            private static final Pattern PATTERN_DATE = Pattern.compile("^(0[1-9]?|1[0-2]?)(\\/(1[7-9]|[2-9][0-9]))?$");
            private static final Pattern PATTERN_MONTH = Pattern.compile("^(([0][1-9]?)|([1][0-2]?))?$");
            private static final Pattern PATTERN_YEAR = Pattern.compile("^(([1][7-9]?)|([2-9][0-9]?))?$");

            /**
             * Returning null keeps the proposed change, "" drops it, and any other text replaces
             * the inserted text.
             */
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String sourceString;
                if (end == 0 || end == 5) {
                    // An empty source, as in a deletion, is always kept. A source ending at index
                    // 5, as when a full "12/25" is pasted, passes unchecked.
                    return (end == 0) ? null : source;
                } else {
                    sourceString = source.subSequence(start, end).toString();

                    // Checks run on the text as it would read after the edit: dest "1" with "2"
                    // typed at index 1 gives "12".
                    String targetString = new StringBuilder(dest).replace(dstart, dend, sourceString).toString();

                    // Past the slash, only the year part, from index 3 onward, is validated. A
                    // result too short for a year part is checked as a month.
                    if (dend > 2 && (targetString.length() < 3 ? PATTERN_MONTH.matcher(targetString) : PATTERN_YEAR.matcher(targetString.substring(3))).matches()) {
                        // Keeps year input such as "12/2" plus "5", since the year part "25"
                        // matches PATTERN_YEAR.
                        return null;
                    } else if (dend < 2 && PATTERN_MONTH.matcher(targetString).matches()) {
                        // While the month is typed, the result must stay a valid month prefix. "1"
                        // then "2" gives "12" and passes. "1" then "3" gives "13", which fails
                        // every branch and is dropped.
                        return null;
                    } else if (dend == 2 && PATTERN_YEAR.matcher(source).matches() && (targetString.length() < 4)) {
                        // A year digit typed right after a two-digit month gets the slash
                        // inserted: dest "12" plus "2" returns "/2", giving "12/2". A "0" there
                        // fails PATTERN_YEAR and ends up dropped.
                        return "/" + source;
                    } else if (dend < 2 && PATTERN_DATE.matcher(targetString).matches()) {
                        // Month edits that already have a year after them are checked against the
                        // whole date. After the 2 is deleted from "12/25", typing "1" at index 1
                        // gives "11/25", which fails the month pattern but passes here.
                        return null;
                    } else if (source.equals("/") && dend == 2 && dest.charAt(dend - 1) != '/') {
                        // A slash typed by hand after the month is kept unless the character
                        // before it is already a slash.
                        return "" + source;
                    } else {
                        // Everything else is dropped; for example "12/1" plus "6" gives year "16",
                        // which PATTERN_YEAR rejects.
                        return "";
                    }
                }
            }
        }

        private void initCvvInput(OnCreditCardEditActionListener listener) {
            cvv.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if(canHandleClick()) {
                        listener.onEditCreditCardCvv(s.toString());
                    }
                }
            });
        }

        /**
         * Limits holder names to Latin letters and whitespace; empty text also matches.
         */
        public static final Pattern PATTERN_ONLY_LATIN = Pattern.compile("[A-Za-z\\s]*");

        private void initOwnerInput(OnCreditCardEditActionListener listener) {
            // Appends the whole inserted text to the end of the current text, wherever it is
            // really inserted, and rejects the insertion if the result leaves the pattern. For
            // example, "JOHN" plus "1" is dropped. Deletions pass as long as the current text
            // matches.
            owner.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
                String res = dest.toString().concat(source.toString());
                return PATTERN_ONLY_LATIN.matcher(res).matches() ? null : "";
            }});

            owner.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                   if(canHandleClick()) {
                       listener.onEditCreditCardOwner(s.toString());
                   }
                }
            });
        }
    }

    /**
     * Receives the scan icon tap and, after each forwarded edit, the full current text of the
     * edited field.
     */
    public interface OnCreditCardEditActionListener {
        void onScanCardClick();
        void onEditCreditCardNumber(String value);
        void onEditCreditCardDate(String value);
        void onEditCreditCardCvv(String value);
        void onEditCreditCardOwner(String value);
    }
}
