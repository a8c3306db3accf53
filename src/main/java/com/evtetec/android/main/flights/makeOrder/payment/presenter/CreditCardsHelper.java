/*
 * Keeps the state of a card picker for the payment step: a list of saved cards followed by a blank
 * slot for entering a new card, the index of the selected entry, and a detached copy that receives
 * edits. Each list entry pairs a card with an edit-mode flag. The blank slot is created with the
 * flag set, so selecting it always opens an edit copy. Edits go to the copy through the update
 * methods and are checked by the validators. They reach the list only through saveEditedCard;
 * cancelling or switching entries drops them.
 */
package com.evtetec.android.main.flights.makeOrder.payment.presenter;

import android.content.Context;

import com.evtetec.android.R;
import com.evtetec.core.common.utils.SerializedPair;
import com.evtetec.core.beans.paymentCard.PaymentCardBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable: every field, including editedCard and the list pairs, is written with the object,
 * so PaymentCardBean and SerializedPair must serialize as well.
 */
public class CreditCardsHelper implements Serializable {

  private static final long serialVersionUID = 3614982488415617366L;

  private static final char STAR = '*';

  /**
   * Index into cards of the selected entry; the last index is always the blank new-card slot.
   */
  public int position;
  /**
   * Detached copy being edited, or null when the selected entry is a saved card not in edit mode;
   * every method that reads it needs isEditingCard() to be true.
   */
  public PaymentCardBean editedCard;
  /**
   * Each pair is (card, in edit mode). Saved cards start with false; the blank slot is always last
   * and always flagged true.
   */
  public ArrayList<SerializedPair<PaymentCardBean, Boolean>> cards = new ArrayList<>();

  // for card number
  private boolean isNumberInSecureMode;

  /**
   * CVV codes of the saved cards are cleared in place on the caller's beans before they are
   * listed. With no saved cards the list holds only the blank slot at index 0, so the edit copy is
   * made at once. The context is used only for the slot title and is not stored.
   */
  public CreditCardsHelper(Context context, ArrayList<PaymentCardBean> cards) {
    // add saved cards
    for (PaymentCardBean card : cards) {
      // prepare card
      card.setCvvCode("");

      // add card
      this.cards.add(new SerializedPair<>(card, false));
    }
    // add new empty card
    this.cards.add(createNewEmptyCard(context));
    // set current position
    this.position = 0;
    // if there is no saved cards - instant switch to edit mode
    if (this.cards.size() == 1) {
      initCopyOfCardForEditMode();
    }
  }

  /**
   * Every text field gets an empty string rather than null, so the equals checks and
   * getNumber().isEmpty() in the edit methods work on it; the id is left unset.
   */
  private SerializedPair<PaymentCardBean, Boolean> createNewEmptyCard(Context context) {
    PaymentCardBean card = new PaymentCardBean();
    card.setCardName(context.getString(R.string.title_payment_card_new));
    card.setNumber("");
    card.setValidity("");
    card.setCvvCode("");
    card.setOwner("");
    return new SerializedPair<>(card, true);
  }

  /**
   * Field-by-field copy of the selected entry, so edits never touch the listed card before
   * saveEditedCard. A non-empty number starts in secure mode, where it is shown masked.
   */
  private void initCopyOfCardForEditMode() {
    PaymentCardBean tmp = cards.get(position).getFirst();
    editedCard = new PaymentCardBean();
    editedCard.setId(tmp.getId());
    editedCard.setCardName(tmp.getCardName());
    editedCard.setNumber(tmp.getNumber());
    editedCard.setValidity(tmp.getValidity());
    editedCard.setCvvCode(tmp.getCvvCode());
    editedCard.setOwner(tmp.getOwner());
    // prepare card number
    isNumberInSecureMode = !editedCard.getNumber().isEmpty();
  }

  /** Current card */
  public final PaymentCardBean getCurrentCard() {
    // The blank slot is returned as its edit copy; a saved card, even one being edited, is
    // returned as listed, without its unsaved edits.
    return isEditingNewCard() ? editedCard : cards.get(position).getFirst();
  }

  public final boolean onChangeCurrentCreditCard(int position) {
    // validate state
    if (position == this.position) {
      // Reselecting the current entry changes nothing and keeps any edit in progress.
      return false;
    }

    // leave edit mode of the previously selected saved card
    if (cards.get(this.position).getSecond() && !isEditingNewCard(this.position)) {
      // A saved card left in edit mode is unflagged and its pending copy is replaced below. The
      // blank slot keeps its flag.
      cards.set(this.position, new SerializedPair<>(cards.get(this.position).getFirst(), false));
    }

    this.position = position;
    // Only the current entry and the blank slot can carry the flag, so this branch is taken only
    // when moving to the blank slot. The copy is rebuilt from the listed blank card, so text typed
    // there earlier is lost.
    if (cards.get(this.position).getSecond()) {
      initCopyOfCardForEditMode();
    } else {
      this.editedCard = null;
    }
    return true;
  }

  /**
   * Returns false when the entry is already in edit mode (always true of the blank slot), so an
   * existing copy is not overwritten.
   */
  public final boolean onStartEditingCurrentCard() {
    if (!cards.get(position).getSecond()) {
      cards.set(position, new SerializedPair<>(cards.get(position).getFirst(), true));
      initCopyOfCardForEditMode();
      return true;
    }
    return false;
  }

  public final void onCancelEditingCurrentCard() {
    if (isEditingNewCard()) {
      // The new-card slot stays in edit mode; only its unsaved edits are dropped.
      initCopyOfCardForEditMode();
      return;
    }
    // A saved card leaves edit mode and its copy is discarded; the listed card was never changed.
    cards.set(position, new SerializedPair<>(cards.get(position).getFirst(), false));
    this.editedCard = null;
  }

  /** Flags to say what we can or must do */
  public final boolean hasEnoughCardsForSelect() {
    // True only when at least one saved card sits before the blank slot.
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

  /**
   * The blank slot is always the last entry, so the index alone identifies it.
   */
  private boolean isEditingNewCard(int index) {
    return index == cards.size() - 1;
  }

  /** Methods for edited card */
  public final String getEditedCardNumberToShow() {
    // Groups digits in fours by putting a space before indices 4, 8 and 12, so 16 digits become 19
    // characters: 1234567812345678 becomes 1234 5678 1234 5678.
    char[] cardNumberChars = editedCard.getNumber().toCharArray();
    StringBuilder cardNumberWithSpaces = new StringBuilder();
    for (int i = 0; i < cardNumberChars.length; i++) {
      if (i == 4 || i == 8 || i == 12) {
        cardNumberWithSpaces.append(" ");
      }
      cardNumberWithSpaces.append(cardNumberChars[i]);
    }
    // process security mode
    String result = cardNumberWithSpaces.toString();
    if (isNumberInSecureMode) {
      char[] secureResultAsChars = result.toCharArray();
      for (int i = 0; i < secureResultAsChars.length; i++) {
        // Indices 5–8 and 10–13 of the spaced text are the second and third groups, so the example
        // shows as 1234 **** **** 5678. A shorter number is masked only as far as it reaches.
        if ((i > 4 && i <= 8) || (i > 9 && i <= 13)) {
          secureResultAsChars[i] = STAR;
        }
      }
      result = new String(secureResultAsChars);
    }

    return result;
  }

  /**
   * Writes the CVV straight onto the listed saved card, not the edit copy; this is the value
   * getSelectedSavedCardState checks. Returns whether it changed.
   */
  public final boolean updateSelectedCardCvv(String cvv) {
    PaymentCardBean paymentCardBean = cards.get(position).getFirst();
    if (cvv.equals(paymentCardBean.getCvvCode())) {
      return false;
    }
    paymentCardBean.setCvvCode(cvv);
    return true;
  }

  public final boolean updateEditedCardNumber(String number) {
    // Input equal to the current display text, spaces and stars included, counts as no change.
    if (number.equals(getEditedCardNumberToShow())) {
      return false;
    }

    // Any edit of a masked number clears it and leaves secure mode, because the stars cannot be
    // turned back into digits; the whole number must be typed again.
    if (isNumberInSecureMode) {
      isNumberInSecureMode = false;
      number = "";
    } else {
      // keep digits only
      number = number.replaceAll("[^0-9]", "");
      // check length
      if (number.length() > 16) {
        // Display spaces are stripped above, so 1234 5678 9 becomes 123456789; longer input is cut
        // to its first 16 digits.
        number = number.substring(0, 16);
      }
    }

    editedCard.setNumber(number);

    return true;
  }

  /**
   * Like the other update methods, compares with equals first, so a null argument throws before
   * anything is set.
   */
  public final boolean updateEditedCardValidityDate(String validityDate) {
    if (validityDate.equals(editedCard.getValidity())) {
      return false;
    }
    editedCard.setValidity(validityDate);
    return true;
  }

  public final boolean updateEditedCardCvv(String cvv) {
    if (cvv.equals(editedCard.getCvvCode())) {
      return false;
    }
    editedCard.setCvvCode(cvv);
    return true;
  }

  public final boolean updateEditedCardOwner(String owner) {
    if (owner.equals(editedCard.getOwner())) {
      return false;
    }
    editedCard.setOwner(owner);
    return true;
  }

  public final String getEditingCardName() {
    return editedCard.getCardName();
  }

  /**
   * Stores the copy itself in the list, unflagged and under the given name. If the blank slot was
   * saved, it becomes a saved card and a fresh blank slot is appended after it, keeping the blank
   * slot last. The check runs before the append, so it still sees the saved index as last.
   */
  public final PaymentCardBean saveEditedCard(Context context, String cardName) {
    editedCard.setCardName(cardName);
    cards.set(position, new SerializedPair<>(editedCard, false));
    // add new empty card if user edited new card
    if (isEditingNewCard()) {
      cards.add(createNewEmptyCard(context));
    }
    editedCard = null;
    return cards.get(position).getFirst();
  }

  /**
   * Checks number, then validity date, then owner, and returns the first failure; the CVV is left
   * to getNewCardState.
   */
  public final CardValidationErrorType checkEditingCreditCardSavedDataValid() {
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
   * Checks only the CVV of the listed saved card; its other data is not rechecked.
   */
  public final CardValidationErrorType getSelectedSavedCardState() {
    if (!cards.get(position).getFirst().isCvvValid()) {
      return CardValidationErrorType.WRONG_CVV;
    }
    return CardValidationErrorType.NO_ERROR;
  }

  /** Validator for card state */
  public final CardValidationErrorType getNewCardState() {
    // Saved-data errors take priority, so WRONG_CVV is reported only for a new card that is
    // otherwise valid.
    final CardValidationErrorType dataSavedCheckResult = checkEditingCreditCardSavedDataValid();
    if (dataSavedCheckResult != CardValidationErrorType.NO_ERROR) {
      return dataSavedCheckResult;
    }

    return checkEditingCreditCardCvvValid();
  }
}
