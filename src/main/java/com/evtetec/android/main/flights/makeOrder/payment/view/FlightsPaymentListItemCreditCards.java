/*
 * Renders the saved-card row of the flight payment list: a spinner of cards plus, for the selected
 * card, its name, masked number, logo and a CVV field. Each item is immutable, and
 * updateToShowError copies it with a new error. getPayload hands that error to the update, and
 * bindWithPayload shakes the CVV box and turns its text red on WRONG_CVV; otherwise it falls back
 * to the superclass. User actions leave the row through OnCreditCardActionListener, which
 * getHolder passes to the ViewHolder once, when the holder is created.
 */
package com.evtetec.android.main.flights.makeOrder.payment.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.SerializedPair;
import com.evtetec.android.common.utils.ShakeAnimation;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.CardValidationErrorType;
import com.evtetec.core.beans.paymentCard.PaymentCardBean;

import java.util.ArrayList;
import java.util.List;

public class FlightsPaymentListItemCreditCards extends RecyclerUniversalItem<FlightsPaymentListItemCreditCards.ViewHolder>
        implements CreditCardListItemInterface {

    public static final int VIEW_TYPE = R.layout.flights_payment_list_item_credit_cards;
    /**
     * Index into allCreditCards of the chosen card. bind reads that entry, so the index must lie
     * within the list's bounds.
     */
    private final int selectedCreditCardPosition;
    /**
     * Each pair holds a card and a flag. A false flag on the selected entry shows that card's
     * details and CVV field, and a true flag hides both.
     */
    private final ArrayList<SerializedPair<PaymentCardBean, Boolean>> allCreditCards;
    /**
     * NO_ERROR unless the item was made by updateToShowError.
     */
    private final CardValidationErrorType validationError;

    private FlightsPaymentListItemCreditCards(ArrayList<SerializedPair<PaymentCardBean, Boolean>> allCreditCards,
                                              int selectedCreditCardPosition, CardValidationErrorType validationError) {
        super();
        this.allCreditCards = allCreditCards;
        this.selectedCreditCardPosition = selectedCreditCardPosition;
        this.validationError = validationError;
    }

    public FlightsPaymentListItemCreditCards(ArrayList<SerializedPair<PaymentCardBean, Boolean>> allCreditCards,
                                             int selectedCreditCardPosition) {
        this(allCreditCards, selectedCreditCardPosition, CardValidationErrorType.NO_ERROR);
    }

    /**
     * Returns a new item with the same cards and selection and leaves this one unchanged, so the
     * old and new items can be compared during an update.
     */
    public FlightsPaymentListItemCreditCards updateToShowError(CardValidationErrorType validationError) {
        return new FlightsPaymentListItemCreditCards(allCreditCards, selectedCreditCardPosition, validationError);
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static ViewHolder getHolder(View view, OnCreditCardActionListener onCreditCardActionListener) {
        return new ViewHolder(view, onCreditCardActionListener);
    }

    /**
     * Reports the content as always changed, so every update rebinds the row and refreshes its CVV
     * text and colour.
     */
    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem newItem) {
        return false;
    }

    @Override
    protected void bind(ViewHolder holder) {
        holder.spinner.setSelection(selectedCreditCardPosition);
        holder.setSavedCreditCards(allCreditCards);
        if (!allCreditCards.get(selectedCreditCardPosition).getSecond().booleanValue()) {
            PaymentCardBean paymentCard = allCreditCards.get(selectedCreditCardPosition).getFirst();
            holder.name.setText(paymentCard.getCardName());
            holder.number.setText(paymentCard.getShortHalfEncodedNumber());
            int logoResId = paymentCard.getColoredLogoResId();
            // A resource id of 0 means the card has no logo. The image is then removed from the
            // layout so that a logo left from a recycled view does not show.
            if (logoResId != 0) {
                holder.logo.setVisibility(View.VISIBLE);
                holder.logo.setImageResource(logoResId);
            } else {
                holder.logo.setVisibility(View.GONE);
            }
            // Setting the same text again would move the cursor and fire the TextWatcher, which
            // reports the CVV back to the listener. This check skips both when the field already
            // matches.
            if (!holder.editCvv.getText().toString().equals(paymentCard.getCvvCode())) {
                holder.editCvv.setText(paymentCard.getCvvCode());
                // Places the cursor after the last digit; for example, after "123" it sits at
                // position 3.
                holder.editCvv.setSelection(paymentCard.getCvvCode().length());
            }
            // Resets any red colour left by an earlier WRONG_CVV payload.
            holder.editCvv.setTextColor(holder.getColorFromResources(R.color.dark_grey));
            holder.containerForEditCvv.setVisibility(View.VISIBLE);
            holder.containerCardInfo.setVisibility(View.VISIBLE);
        } else {
            holder.containerForEditCvv.setVisibility(View.GONE);
            holder.containerCardInfo.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindWithPayload(ViewHolder holder, List<Object> payloads) {
        // Only WRONG_CVV gets the partial update. Any other payload, including NO_ERROR, goes to
        // the superclass.
        if (payloads.contains(CardValidationErrorType.WRONG_CVV)) {
            holder.containerForEditCvv.startAnimation(ShakeAnimation.getInstance(holder.itemView.getContext()));
            holder.editCvv.setTextColor(holder.getColorFromResources(R.color.red));
        } else {
            super.bindWithPayload(holder, payloads);
        }
    }

    @Override
    public Object getPayload(RecyclerUniversalItem newItem) {
        // Casts newItem, so the new item must be of this class. Its error becomes the payload that
        // bindWithPayload checks.
        return ((FlightsPaymentListItemCreditCards) newItem).validationError;
    }

    public static class ViewHolder extends RecyclerUniversalViewHolder {

        /**
         * Package-visible, as are containerForEditCard and containerCardInfo, unlike the other
         * views.
         */
        final View containerForEditCvv;
        private final Spinner spinner;
        /**
         * Created once per holder; setSavedCreditCards replaces its data on each bind.
         */
        private final CreditCardsSpinnerAdapter adapter;
        private final TextView name;
        private final TextView number;
        private final ImageView logo;
        private final EditText editCvv;
        final View containerForEditCard;
        final View containerCardInfo;

        private ViewHolder(View v, OnCreditCardActionListener creditCardActionListener) {
            super(v);
            spinner = v.findViewById(R.id.flights_payment_list_item_credit_cards_spinner);
            adapter = new CreditCardsSpinnerAdapter(itemView.getContext());
            spinner.setAdapter(adapter);
            name = v.findViewById(R.id.flights_payment_list_item_credit_cards_text_name);
            number = v.findViewById(R.id.flights_payment_list_item_credit_cards_text_number);
            logo = v.findViewById(R.id.flights_payment_list_item_credit_cards_icn_logo);
            editCvv = v.findViewById(R.id.flights_payment_list_item_credit_cards_edit_text_cvv);
            containerForEditCvv = v.findViewById(R.id.flights_payment_list_item_credit_cards_container_cvv);
            containerCardInfo = v.findViewById(R.id.flights_payment_list_item_credit_card_container_card_info);
            containerForEditCard = v.findViewById(R.id.flights_payment_list_item_credit_card_container_for_edit);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Hides the keyboard and drops focus from the CVV field before reporting the
                    // new spinner position to the listener.
                    if (canHandleClick()) {
                        CommonUtils.setSoftKeyboardVisibility(editCvv, false);
                        editCvv.clearFocus();
                        creditCardActionListener.onSelectCreditCard(position);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            containerForEditCvv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping anywhere in the CVV box focuses the field, puts the cursor at the
                    // end and opens the keyboard.
                    editCvv.requestFocus();
                    editCvv.setSelection(editCvv.getText().length());
                    CommonUtils.setSoftKeyboardVisibility(editCvv, true);
                }
            });
            // A long press edits the current card, while a short tap opens the spinner's dropdown.
            // Returning true consumes the long press, so the click does not also fire.
            containerForEditCard.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    creditCardActionListener.onEditCurrentCreditCard();
                    return true;
                }
            });
            containerForEditCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    spinner.performClick();
                }
            });
            editCvv.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // we use only afterTextChanged
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // we use only afterTextChanged
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Runs both for user typing and for the setText in bind; bind avoids the
                    // setText when the text is unchanged.
                    if (canHandleClick()) {
                        creditCardActionListener.onChangeSelectedCardCvv(editable.toString());
                    }
                }
            });
        }

        public void setSavedCreditCards(ArrayList<SerializedPair<PaymentCardBean, Boolean>> savedCreditCards) {
            adapter.setData(savedCreditCards);
        }
    }

    /**
     * Callbacks the row raises. The position given to onSelectCreditCard is the spinner position.
     */
    public interface OnCreditCardActionListener {
        void onSelectCreditCard(int position);

        void onChangeSelectedCardCvv(String cvv);

        void onEditCurrentCreditCard();
    }
}
