/*
 * Tracks the saved payment cards, one blank new-card entry kept last, the selected position, and
 * an editable copy of the selected card. Each list entry pairs a card with an edit flag.
 * Selecting, starting, cancelling or saving an edit changes that flag and creates or drops
 * editedCard, and the update methods then change that copy. Saving the new-card entry appends a
 * fresh blank entry, so the last entry is the new card. The validation methods check the edited
 * copy, or only the CVV of the selected saved card.
 */
package com.evtetec.core.beans.payment;

import android.content.Context;

import com.evtetec.core.R;
import com.evtetec.core.beans.paymentCard.PaymentCardBean;
import com.evtetec.core.common.utils.SerializedPair;

import java.io.Serializable;
import java.util.ArrayList;

public class CreditCardsHelper implements Serializable {
    private static final long serialVersionUID = 3614982488415617366L;

    /**
     * Mask character that getEditedCardNumberToShow uses.
     */
    private static final char STAR = '*';

    /**
     * Each entry pairs a card with a flag that is true while that entry is in edit mode; the blank
     * new-card entry is created with the flag set.
     */
    public ArrayList<SerializedPair<PaymentCardBean, Boolean>> cards = new ArrayList<>();
    /**
     * Index into cards. It stays valid only if callers pass in-range positions to
     * onChangeCurrentCreditCard.
     */
    public int position;
    /**
     * Working copy of the selected card while it is edited; null otherwise, which isEditingCard
     * reports.
     */
    public PaymentCardBean editedCard;
    /**
     * True when the copy started with a non-empty number. The middle digit groups are then shown
     * masked until the number is changed.
     */
    private boolean isNumberInSecureMode;

    public CreditCardsHelper(Context context, ArrayList<PaymentCardBean> cardsBean) {
        for (PaymentCardBean paymentCardBean : cardsBean) {
            // Clears the CVV of each passed bean in place, so getSelectedSavedCardState reflects
            // only what updateSelectedCardCvv sets later.
            paymentCardBean.setCvvCode("");
            cards.add(new SerializedPair<>(paymentCardBean, false));
        }
        cards.add(createNewEmptyCard(context));
        position = 0;
        // With no saved cards, the only entry is the blank one, already flagged for editing, so
        // its working copy is made now.
        if (cards.size() == 1) {
            initCopyOfCardForEditMode();
        }
    }

    private SerializedPair<PaymentCardBean, Boolean> createNewEmptyCard(Context context) {
        PaymentCardBean paymentCardBean = new PaymentCardBean();
        paymentCardBean.setCardName(context.getString(R.string.title_payment_card_new));
        paymentCardBean.setNumber("");
        paymentCardBean.setValidity("");
        paymentCardBean.setCvvCode("");
        paymentCardBean.setOwner("");
        return new SerializedPair<>(paymentCardBean, true);
    }

    private void initCopyOfCardForEditMode() {
        // Copies the card field by field into a new bean, so edits leave the stored card untouched
        // until saveEditedCard replaces it.
        PaymentCardBean sourceCardBean = cards.get(position).getFirst();
        editedCard = new PaymentCardBean();
        editedCard.setId(sourceCardBean.getId());
        editedCard.setCardName(sourceCardBean.getCardName());
        editedCard.setNumber(sourceCardBean.getNumber());
        editedCard.setValidity(sourceCardBean.getValidity());
        editedCard.setCvvCode(sourceCardBean.getCvvCode());
        editedCard.setOwner(sourceCardBean.getOwner());
        // Example: a stored number "4111111111111111" starts masked, while the blank new card has
        // "" and starts unmasked.
        isNumberInSecureMode = !editedCard.getNumber().isEmpty();
    }

    /**
     * Get current payment card bean for update in views
     *
     * @return {@link #editedCard} when the new card is selected, otherwise the selected card from {@link #cards}
     */
    public final PaymentCardBean getCurrentCard() {
        // The new-card entry shows its working copy; a saved card shows its stored bean even while
        // it is being edited.
        return isEditingNewCard() ? editedCard : cards.get(position).getFirst();
    }

    /**
     * Change current selection
     *
     * @param newPosition next position in cards
     * @return is changed current position
     */
    public final boolean onChangeCurrentCreditCard(int newPosition) {
        if (newPosition != position) {
            // Leaving a saved card clears its edit flag, and the unsaved copy is lost. The
            // new-card entry keeps its flag, so it is edited again on return.
            if (cards.get(position).getSecond() && !isEditingNewCard(position)) {
                cards.set(position, new SerializedPair<>(cards.get(position).getFirst(), false));
            }
            position = newPosition;
            // A fresh copy is made only when the target entry is flagged; otherwise any earlier
            // copy is dropped.
            if (cards.get(newPosition).getSecond()) {
                initCopyOfCardForEditMode();
            } else {
                editedCard = null;
            }
            return true;
        }
        return false;
    }

    /**
     * start edit state only for not edit state
     *
     * @return could changes edit state or not
     */
    public final boolean onStartEditingCurrentCard() {
        // Returns false when the card is already being edited, so the current copy is not
        // overwritten.
        if (!cards.get(position).getSecond()) {
            cards.set(position, new SerializedPair<>(cards.get(position).getFirst(), true));
            initCopyOfCardForEditMode();
            return true;
        }
        return false;
    }

    /**
     * cancel edit state + clear edited card
     */
    public final void onCancelEditingCurrentCard() {
        // Also clears the flag of the new-card entry; onStartEditingCurrentCard can set it again.
        cards.set(position, new SerializedPair<>(cards.get(position).getFirst(), false));
        editedCard = null;
    }

    /** ui state */
    /**
     * @return has more than 1 card for select
     */
    public final boolean hasEnoughCardsForSelect() {
        return cards.size() > 1;
    }

    public final boolean isSelectedCardInEditMode() {
        return cards.get(position).getSecond();
    }

    public final boolean isEditingCard() {
        return editedCard != null;
    }

    public final boolean isEditingNewCard() {
        return isEditingNewCard(position);
    }

    private boolean isEditingNewCard(int position) {
        return position == cards.size() - 1;
    }

    /** helpers */
    public final String getEditedCardNumberToShow() {
        // Inserts a space before characters 4, 8 and 12, making groups of four.
        char[] chars = editedCard.getNumber().toCharArray();
        String cardNumber = "";
        for (int i = 0; i < chars.length; i++) {
            if (i == 4 || i == 8 || i == 12) {
                cardNumber += " ";
            }
            cardNumber += chars[i];
        }
        if (isNumberInSecureMode) {
            char[] pans = cardNumber.toCharArray();
            for (int i = 0; i < pans.length; i++) {
                // The indexes refer to the spaced string: 5–8 is the second group and 10–13 the
                // third. Example: "4111 1111 1111 1234" becomes "4111 **** **** 1234".
                if ((i > 4 && i <= 8) || (i > 9 && i <= 13)) {
                    pans[i] = STAR;
                }
            }
            cardNumber = new String(pans);
        }
        return cardNumber;
    }

    /** actions */
    public final boolean updateSelectedCardCvv(String cvv) {
        // Writes to the stored bean rather than editedCard, because the CVV of a saved card is
        // entered without edit mode.
        PaymentCardBean selectedCard = cards.get(position).getFirst();
        if (!cvv.equals(selectedCard.getCvvCode())) {
            selectedCard.setCvvCode(cvv);
            return true;
        }
        return false;
    }

    public final boolean updateEditedCardNumber(String number) {
        // The argument is compared with the display form, spaces and stars included, so passing
        // back the shown text counts as no change.
        if (!number.equals(getEditedCardNumberToShow())) {
            if (isNumberInSecureMode) {
                // editing a masked number clears it
                isNumberInSecureMode = false;
                // The stars don't hold the real digits, so any change to a masked number empties
                // it, and the typed text is dropped as well.
                number = "";
            }
            // Keeps only digits, at most 16 of them: "4111 2222 3333 4444 5" becomes
            // "4111222233334444".
            number = number.replaceAll("[^0-9]", "");
            if (number.length() > 16) {
                number = number.substring(0, 16);
            }
            editedCard.setNumber(number);
            return true;
        }
        return false;
    }

    public final boolean updateEditedCardValidityDate(String validity) {
        if (!validity.equals(editedCard.getValidity())) {
            editedCard.setValidity(validity);
            return true;
        }
        return false;
    }

    public final boolean updateEditedCardCvv(String cvv) {
        if (!cvv.equals(editedCard.getCvvCode())) {
            editedCard.setCvvCode(cvv);
            return true;
        }
        return false;
    }

    public final boolean updateEditedCardOwner(String owner) {
        if (!owner.equals(editedCard.getOwner())) {
            editedCard.setOwner(owner);
            return true;
        }
        return false;
    }

    /** actions inside dialogs */
    public final String getEditingCardName() {
        return editedCard.getCardName();
    }

    public final PaymentCardBean saveEditedCard(Context context, String cardName) {
        editedCard.setCardName(cardName);
        // Stores the copy itself, not a new bean, and clears the edit flag.
        cards.set(position, new SerializedPair<>(editedCard, false));
        // position still points at the saved entry. The appended blank entry becomes the last one,
        // so isEditingNewCard turns false.
        if (isEditingNewCard()) {
            cards.add(createNewEmptyCard(context));
        }
        editedCard = null;

        return cards.get(position).getFirst();
    }

    /** Validation */
    public final CardValidationErrorType checkEditingCreditCardSavedDataValid() {
        // Checks run in the order number, validity, owner and stop at the first failure; the CVV
        // is not checked here.
        if (!editedCard.isCardNumberValid()) {
            return CardValidationErrorType.WRONG_NUMBER;
        }

        if (!editedCard.isValidityDateValid()) {
            return CardValidationErrorType.WRONG_VALIDITY_DATE;
        }

        if (!editedCard.isOwnerValid()) {
            return CardValidationErrorType.WRONG_OWNER;
        }
        return CardValidationErrorType.NO_ERROR;
    }

    private CardValidationErrorType checkEditingCreditCardCvvValid() {
        if (!editedCard.isCvvValid()) {
            return CardValidationErrorType.WRONG_CVV;
        }
        return CardValidationErrorType.NO_ERROR;
    }

    /**
     * @return {@link CardValidationErrorType#WRONG_CVV} if the selected saved card has an invalid cvv, otherwise {@link CardValidationErrorType#NO_ERROR}
     */
    public final CardValidationErrorType getSelectedSavedCardState() {
        if (!cards.get(position).getFirst().isCvvValid()) {
            return CardValidationErrorType.WRONG_CVV;
        }
        return CardValidationErrorType.NO_ERROR;
    }

    public final CardValidationErrorType getNewCardState() {
        CardValidationErrorType cardValidationErrorType = checkEditingCreditCardSavedDataValid();
        // The CVV is checked only after the other fields pass, so the first error found is the one
        // reported.
        return cardValidationErrorType == CardValidationErrorType.NO_ERROR ? checkEditingCreditCardCvvValid() : cardValidationErrorType;
    }
}
