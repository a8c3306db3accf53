/*
 * A card-shaped view that shows or edits a payment card's number, MM/YY validity, owner name and
 * an optional CVV, and moves those values to and from a PaymentCardBean. The constructors inflate
 * the layout and attach input filters. The attribute-taking constructors then read the edit mode
 * and CVV visibility from styled attributes and apply them. setCard copies a bean into the fields
 * and picks a Visa or Mastercard logo by number pattern, and getCard writes the fields back into
 * the stored copy. isCardValid and isCvvValid check the fields and shake the date, owner or CVV
 * field when it fails.
 */
package com.evtetec.android.main.account.cards;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.analytic.DataForAnalyticsPaymentModule;
import com.evtetec.android.common.utils.ShakeAnimation;
import com.evtetec.android.common.views.EditTextSecureCardNumber;
import com.evtetec.core.beans.paymentCard.PaymentCardBean;

import java.util.regex.Pattern;

public class PaymentCardView extends RelativeLayout {

    /**
     * Only EDIT_MODE_EDIT enables the fields; setEditMode treats every other value as read-only
     * display.
     */
    public static final int EDIT_MODE_NONE = 0;
    public static final int EDIT_MODE_EDIT = 1;

    /**
     * Latin letters and whitespace in any order, including the empty string.
     */
    private static final Pattern PATTERN_ONLY_LATIN = Pattern.compile("[A-Za-z\\s]*");

    /**
     * Checks only the MM/YY shape, not the ranges, so "13/99" passes here although the input
     * filter would not let it be typed.
     */
    private static final Pattern PATTERN_DATE = Pattern.compile("^[0-9]{2}/[0-9]{2}$");
    /**
     * Sixteen digits starting 51 to 55.
     */
    private static final Pattern PATTERN_CARD_MASTER_CARD = Pattern.compile("^5[1-5][0-9]{14}$");
    /**
     * Thirteen or sixteen digits starting with 4.
     */
    private static final Pattern PATTERN_CARD_VISA = Pattern.compile("^4[0-9]{12}(?:[0-9]{3})?$");

    private TextView mTextViewLabelValidity;
    private TextView mTextViewLabelSvvCode;

    private EditTextSecureCardNumber mEditTextNumber;
    private EditText mEditTextValidity;
    private EditText mEditTextOwner;
    private EditText mEditTextCvvCode;
    private ImageView mImageViewBackground;
    private ImageView mImageViewPaySystem;
    private Button mButton;

    private PaymentCardBean mPaymentCardBean;

    private int mEditMode = EDIT_MODE_NONE;

    public PaymentCardView(Context context) {
        super(context);
        // Unlike the other constructors, this one applies neither setEditMode nor showCvvCode, so
        // the fields keep the state the layout gives them.
        init(context);
    }

    public PaymentCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public PaymentCardView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    // Lets through only input that keeps the text a valid MM/YY prefix, inserting the slash after the month.
    private static class CardValidityFilter implements InputFilter {

        /**
         * Month prefixes: empty, "0", "01" to "09", "1", "10" to "12".
         */
        private static final Pattern PATTERN_MONTH = Pattern.compile("^(([0][1-9]?)|([1][0-2]?))?$");
        /**
         * Year prefixes: "1", "16" to "19", and any one or two digits starting 2 to 9.
         */
        private static final Pattern PATTERN_YEAR = Pattern.compile("^(([1][6-9]?)|([2-9][0-9]?))?$");
        /**
         * A month prefix, optionally followed by "/" and a year from 17 to 99.
         */
        private static final Pattern PATTERN_DATE = Pattern.compile("^(0[1-9]?|1[0-2]?)(\\/(1[7-9]|[2-9][0-9]))?$");

        @Override public CharSequence filter(CharSequence src, int srcStart, int srcEnd, Spanned dest, int dstStart, int dstEnd) {

            // A replacement with no source characters (srcEnd is 0), such as a deletion, is always
            // kept.
            if (srcEnd == 0) {
                return null;
            }

            // Five-character insertions, such as setText("12/25") from setCard, pass unchecked.
            if (srcEnd == 5) {
                return src;
            }

            // The full text as it would look after the edit.
            String result = new StringBuilder(dest).replace(dstStart,dstEnd,src.subSequence(srcStart,srcEnd).toString()).toString();
            // Edits past the slash are checked on the year part alone, e.g. "25" from "12/25". A
            // result too short for a year part, as when a digit replaces the whole text, is
            // checked as a month.
            if (dstEnd > 2 && (result.length() < 3 ? PATTERN_MONTH.matcher(result) : PATTERN_YEAR.matcher(result.substring(3))).matches()) {
                return null;
            }
            // Edits inside the month keep the text when it stays a month prefix, e.g. "1" then "2"
            // gives "12".
            if (dstEnd < 2 &&(PATTERN_MONTH.matcher(result)).matches()) {
                return null;
            }
            // Typing a digit right after a full month inserts the slash, e.g. "12" plus "2"
            // returns "/2" to give "12/2". The length check limits this to a single character.
            if (dstEnd == 2 && (PATTERN_YEAR.matcher(src)).matches() && result.length() < 4) {
                return "/" + src;
            }
            // Covers editing the month of a full date, e.g. replacing the "1" in "12/25" with "0"
            // gives "02/25". This fails the month-only check above but matches the whole date.
            if (dstEnd < 2 && PATTERN_DATE.matcher(result).matches()){
                return null;
            }
            // Returning an empty string drops the input.
            return "";
        }
    }

    /**
     * Every other method dereferences the views bound here, so this must run first.
     */
    protected void init(Context context) {
        inflate(context, R.layout.payment_card_view, this);

        mTextViewLabelValidity = (TextView) findViewById(R.id.payment_card_view_label_validity);
        mTextViewLabelSvvCode = (TextView) findViewById(R.id.payment_card_view_label_cvv_code);

        mEditTextNumber = (EditTextSecureCardNumber) findViewById(R.id.payment_card_view_edit_number);
        mEditTextValidity = (EditText) findViewById(R.id.payment_card_view_edit_validity);
        mEditTextOwner = (EditText) findViewById(R.id.payment_card_view_edit_owner);
        mEditTextCvvCode = (EditText) findViewById(R.id.payment_card_view_edit_cvv);

        mImageViewBackground = (ImageView) findViewById(R.id.payment_card_view_background);
        mImageViewPaySystem = (ImageView) findViewById(R.id.payment_card_view_image_pay_system);
        mButton = (Button) findViewById(R.id.payment_card_view_button);

        // setFilters replaces the whole filter array, including any filters set in the layout.
        mEditTextValidity.setFilters(new InputFilter[] {new CardValidityFilter()});

        // Checks the old text with the new characters appended. Because the pattern only limits
        // which characters may appear, any input holding a digit or non-Latin letter is dropped,
        // e.g. typing "7" into "AB".
        mEditTextOwner.setFilters(new InputFilter[] {(source, start, end, dest, dstart, dend) -> {
            if (PATTERN_ONLY_LATIN.matcher(dest.toString().concat(source.toString())).matches()) {
                return null;
            }
            return "";
        }});

        mEditTextNumber.setOnClickListener(view -> {
            DataForAnalyticsPaymentModule.INSTANCE.sendClickOnEnterCardButton();
        });
    }

    protected void init(Context context, AttributeSet attrs, int defStyleAttr) {
        init(context);

        // Attributes are read by index: 0 is the edit mode and 1 is whether the CVV is shown.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PaymentCardView, defStyleAttr, 0);

        try {
            int editMode = a.getInt(0, EDIT_MODE_NONE);
            boolean withCvv = a.getBoolean(1, false);

            mEditMode = editMode;

            setEditMode(editMode);
            showCvvCode(withCvv);
        }
        finally {
            // TypedArray must be recycled after use, even when reading throws.
            a.recycle();
        }
    }

    /**
     * The listener goes to the inner button, which is made visible, not to the card itself.
     */
    @Override public void setOnClickListener(OnClickListener l) {
        mButton.setVisibility(VISIBLE);
        mButton.setOnClickListener(l);
    }

    public int getEditMode() {
        return mEditMode;
    }

    /**
     * Edit mode uses the smaller text style, shows the validity label and hides the logo.
     * Read-only mode enlarges only the number, shows the logo and switches the number, validity
     * and owner fields to a font loaded from assets. The enabled state of the CVV field is never
     * changed here.
     */
    public void setEditMode(int editMode) {
        mEditMode = editMode;

        boolean editable = (editMode == EDIT_MODE_EDIT);

        if(editable) {
            mEditTextNumber.setTextAppearance(getContext(), R.style.Text_Medium_DarkGrey_Size_14);
            mEditTextValidity.setTextAppearance(getContext(), R.style.Text_Medium_DarkGrey_Size_14);
            mEditTextOwner.setTextAppearance(getContext(), R.style.Text_Medium_DarkGrey_Size_14);

            mEditTextNumber.setHintTextColor(getResources().getColor(R.color.grey));
            mEditTextValidity.setHintTextColor(getResources().getColor(R.color.grey));
            mEditTextOwner.setHintTextColor(getResources().getColor(R.color.grey));

            mTextViewLabelValidity.setVisibility(View.VISIBLE);
            mImageViewPaySystem.setVisibility(View.INVISIBLE);
        }else {
            mEditTextNumber.setTextAppearance(getContext(), R.style.Text_Medium_DarkGrey_Size_18);

            mTextViewLabelValidity.setVisibility(View.INVISIBLE);
            mImageViewPaySystem.setVisibility(View.VISIBLE);

            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/ocra_std.ttf");
            setTypeFace(typeface);
        }

        mEditTextNumber.setEnabled(editable);
        mEditTextOwner.setEnabled(editable);
        mEditTextValidity.setEnabled(editable);
    }

    /**
     * The background image, the CVV label and field, and the owner field's bottom margin change
     * together.
     */
    public void showCvvCode(boolean showCvvCode) {

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mEditTextOwner.getLayoutParams();

        if(showCvvCode) {
            mImageViewBackground.setImageResource(R.drawable.bg_card_double);
            mTextViewLabelSvvCode.setVisibility(View.VISIBLE);
            mEditTextCvvCode.setVisibility(View.VISIBLE);
            layoutParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.indent_x11_25);
        }else {
            mImageViewBackground.setImageResource(R.drawable.bg_card);
            mTextViewLabelSvvCode.setVisibility(View.GONE);
            mEditTextCvvCode.setVisibility(View.GONE);
            layoutParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.indent_x3);
        }

        // Setting the modified params again makes the view re-run layout.
        mEditTextOwner.setLayoutParams(layoutParams);
    }

    /**
     * The bean must not be null. A clone is stored, so later getCard calls mutate the copy and not
     * the caller's bean. Fields whose bean value is null keep their current text, and the owner is
     * shown uppercased.
     */
    public void setCard(PaymentCardBean paymentCardBean) {
        mPaymentCardBean = paymentCardBean.clone();

        if(paymentCardBean.getNumber() != null) {
            mEditTextNumber.setNumber(paymentCardBean.getNumber());

            // 0 means neither pattern matched, so the logo already shown stays.
            int paySystemImage = 0;

            if (PATTERN_CARD_VISA.matcher(paymentCardBean.getNumber()).matches()) {
                paySystemImage = R.drawable.ic_visa_logo;
            }else if (PATTERN_CARD_MASTER_CARD.matcher(paymentCardBean.getNumber()).matches()) {
                paySystemImage = R.drawable.ic_mastercard_logo;
            }

            if (paySystemImage != 0) mImageViewPaySystem.setImageResource(paySystemImage);
        }

        if(paymentCardBean.getValidity() != null) {
            mEditTextValidity.setText(paymentCardBean.getValidity());
        }

        if(paymentCardBean.getOwner() != null) {
            mEditTextOwner.setText(paymentCardBean.getOwner().toUpperCase());
        }

        if(paymentCardBean.getCvvCode() != null) {
            mEditTextCvvCode.setText(paymentCardBean.getCvvCode());
        }
    }

    /**
     * Reuses the bean stored by setCard, so its id, card name and other fields carry over. The
     * same instance is returned on every call, so callers share it.
     */
    public PaymentCardBean getCard() {
        if(mPaymentCardBean == null) {
            mPaymentCardBean =  new PaymentCardBean();
        }

        mPaymentCardBean.setNumber(mEditTextNumber.getNumber().toString());
        mPaymentCardBean.setCardName(mPaymentCardBean.getCardName());
        mPaymentCardBean.setOwner(mEditTextOwner.getText().toString().toUpperCase());
        mPaymentCardBean.setValidity(mEditTextValidity.getText().toString());

        // An empty CVV field leaves any earlier CVV in the bean.
        if(!mEditTextCvvCode.getText().toString().isEmpty())
            mPaymentCardBean.setCvvCode(mEditTextCvvCode.getText().toString());

        mPaymentCardBean.setId(mPaymentCardBean.getId());

        return mPaymentCardBean;
    }

    /**
     * getCard runs as a side effect, so the stored bean is updated from the fields. The logo is
     * also refreshed from the current number.
     */
    public boolean isCardValid() {
        boolean result = true;
        int paySystemImage = 0;

        if (PATTERN_CARD_VISA.matcher(getCard().getNumber()).matches()) {
            paySystemImage = R.drawable.ic_visa_logo;
        }else if (PATTERN_CARD_MASTER_CARD.matcher(getCard().getNumber()).matches()) {
            paySystemImage = R.drawable.ic_mastercard_logo;
        }

        if (paySystemImage != 0) mImageViewPaySystem.setImageResource(paySystemImage);

        // The || stops at the first failure in the order number, date, owner, so later checks and
        // their shake animations are skipped.
        if(!mEditTextNumber.isAccNumberValid() || !isValidityDateValid() || !isOwnerValid()) {
            result = false;
        }

        return result;
    }

    private boolean isValidityDateValid() {

        if(PATTERN_DATE.matcher(mEditTextValidity.getText().toString()).matches()) return true;

        mEditTextValidity.startAnimation(ShakeAnimation.getInstance(getContext()));
        return false;
    }

    /**
     * Only checks for non-empty text; the owner filter allows spaces, so a name of only spaces
     * passes.
     */
    private boolean isOwnerValid() {
        if(!mEditTextOwner.getText().toString().isEmpty()) return true;

        mEditTextOwner.startAnimation(ShakeAnimation.getInstance(getContext()));
        return false;
    }

    /**
     * Accepts exactly three characters, so four-digit codes fail.
     */
    public boolean isCvvValid() {
        if(!mEditTextCvvCode.getText().toString().isEmpty() && mEditTextCvvCode.length() == 3) return true;

        mEditTextCvvCode.startAnimation(ShakeAnimation.getInstance(getContext()));
        return false;
    }

    /**
     * The CVV field is not included.
     */
    private void setTypeFace(Typeface typeFace) {
        mEditTextNumber.setTypeface(typeFace);
        mEditTextValidity.setTypeface(typeFace);
        mEditTextOwner.setTypeface(typeFace);
    }
}
