/*
 * Screen for adding or editing one payment card. The card comes from the intent extra, a fresh
 * bean or the saved instance state, and is pushed into a PaymentCardView plus a name field. Save
 * requires a non-empty name and a valid card view, then inserts the view's card with that name
 * through DatabaseFactory, reports RESULT_OK and finishes. The remove button opens a confirmation
 * dialog whose confirm tag deletes the card and exits the same way. Whether the extra is present
 * decides both the toolbar title and whether the remove field is shown.
 */
package com.evtetec.android.main.account.cards;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.evtetec.android.R;
import com.evtetec.android.basepages.DialogsActivity;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.views.EditTextWithTitle;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.core.beans.paymentCard.PaymentCardBean;

public class PaymentCardEditActivity extends DialogsActivity implements View.OnClickListener {

    public static final String EXTRA_PAYMENT_CARD = "extra_payment_card";
    /**
     * Callers start this screen with this code and reload only when it returns RESULT_OK.
     */
    public static final int REQUEST_CODE = 1200;
    static final int REQUEST_CODE_SCAN_CARD = 1;
    private static final String SAVE_INSTANCE_STATE_CARD = "save_instance_state_card";
    private static final String DIALOG_BUTTON_REMOVE_CONFIRM = "dialog_button_remove_confirm";
    private PaymentCardView mCardView;
    private PaymentCardBean mCard;
    private EditTextWithTitle mEditTextCardName;

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        final Bundle extras = getIntent().getExtras();
        // Without the extra, a blank bean is edited; onInitToolbar repeats this same test to pick
        // new versus edit.
        if (extras != null && extras.containsKey(EXTRA_PAYMENT_CARD)) {
            mCard = (PaymentCardBean) extras.getSerializable(EXTRA_PAYMENT_CARD);
        } else {
            mCard = new PaymentCardBean();
        }
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        final PseudoToolBar toolbar = findViewById(R.id.payment_card_edit_ac_toolbar);
        toolbar.initHomeButton(PseudoToolBar.HomeButtonType.CANCEL, this);
        toolbar.addStringButton(PseudoToolBar.ToolbarStringButtonType.SAVE, view -> {
            // The name is checked first; an empty name only shakes the field, and nothing is
            // validated or saved.
            if (mEditTextCardName.getText() == null || mEditTextCardName.isEmpty()) {
                mEditTextCardName.startAnimShake();
            } else {
                if (mCardView.isCardValid()) {
                    // The view's own card replaces mCard, so what is stored reflects the edits
                    // made in the view; the name is copied on afterwards.
                    mCard = mCardView.getCard();
                    mCard.setCardName(mEditTextCardName.getText());
                    DatabaseFactory.INSTANCE.insert(mCard, PaymentCardBean.class);
                    Toast.makeText(this, R.string.message_payment_card_saved, Toast.LENGTH_SHORT).show();
                    // RESULT_OK makes the list fragment reload its cards from the database.
                    setResult(RESULT_OK);
                    ActivityCompat.finishAfterTransition(this);
                } else {
                    Toast.makeText(this, R.string.message_payment_card_error_wrong_data, Toast.LENGTH_LONG).show();
                }
            }
        });
        final Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey(EXTRA_PAYMENT_CARD)) {
            toolbar.setTitle(R.string.title_edit);
        } else {
            toolbar.setTitle(R.string.title_payment_card_new);
            // A new card has nothing to delete, so the remove field is hidden.
            findViewById(R.id.payment_card_edit_ac_field_remove).setVisibility(View.GONE);
        }
        return toolbar;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        mCardView = findViewById(R.id.payment_card_edit_ac_payment_card);
        mEditTextCardName = findViewById(R.id.payment_card_edit_ac_edit_card_name);
        findViewById(R.id.payment_card_edit_ac_button_remove).setOnClickListener(this);
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
        mCardView.setCard(mCard);
        if (mCard.getCardName() != null)
            mEditTextCardName.setText(mCard.getCardName());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the card as the view currently holds it, so in-progress edits rather than the
        // initial mCard are restored after recreation.
        outState.putSerializable(SAVE_INSTANCE_STATE_CARD, mCardView.getCard());
    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        mCard = (PaymentCardBean) savedInstanceState.getSerializable(SAVE_INSTANCE_STATE_CARD);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.payment_card_edit_ac_button_remove) {
            // Only the delete button carries DIALOG_BUTTON_REMOVE_CONFIRM, which
            // onDialogButtonClick tests for.
            showActionWarningDialog(R.string.message_payment_card_accept, R.string.button_delete, DIALOG_BUTTON_REMOVE_CONFIRM,
                    R.string.button_cancel, "");
        }
    }

    @Override
    protected void onDialogButtonClick(String clickedButtonTag, Bundle clickedButtonExtras) {
        super.onDialogButtonClick(clickedButtonTag, clickedButtonExtras);
        if (DIALOG_BUTTON_REMOVE_CONFIRM.equals(clickedButtonTag)) {
            // Deletes mCard, which for an edited card is the bean from the extra or the saved
            // state, not the view's edited copy.
            DatabaseFactory.INSTANCE.delete(mCard, PaymentCardBean.class);
            Toast.makeText(this, R.string.message_payment_card_removed, Toast.LENGTH_LONG).show();
            setResult(RESULT_OK);
            ActivityCompat.finishAfterTransition(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground.
        CommonUtils.hideKeyboardPost(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.payment_card_edit_ac;
    }
}
