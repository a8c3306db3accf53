/*
 * Combines a card chooser with a two-option payment method selector ("directly" or "through"),
 * each option with an expandable info text, and a disabled notice. There are three display modes:
 * setNonSirenaMode hides the selector and the notice; setDisabledSirenaMode hides the selector and
 * shows the notice; setAndShowSirenaMode shows the selector with prices when both PriceBeans are
 * present. The chosen option is held as the selected flag and tint of two check images, and they
 * are kept mutually exclusive. User taps report the choice through OnSelectSirenaVariantListener,
 * but programmatic selection does not. setCurrentPriceVariant swaps the main container for the
 * error text.
 */
package com.evtetec.android.main.buy.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.views.TintableImageView;
import com.evtetec.android.main.account.cards.PaymentCardView;
import com.evtetec.android.main.flights.beans.PriceBean;
import com.evtetec.core.beans.paymentCard.PaymentCardBean;

import java.util.List;

@Deprecated
public class PaymentDetailsPhysicCardView extends LinearLayout {

	/**
	 * Protected, unlike the other fields, so subclasses can reach the card chooser directly.
	 */
	protected BuyPaymentCardPageView mCardsView;

	private TextView mTextError;

	private LinearLayout payMethodContainer;
	private TextView payDisabledText;
	private TintableImageView payDirectlyCheck;
	private TextView payDirectlyText;
	private TintableImageView payThroughCheck;
	private TextView payThroughText;

	public PaymentDetailsPhysicCardView(Context context) {
		super(context);
		init(context);
	}

	public PaymentDetailsPhysicCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PaymentDetailsPhysicCardView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * The two click-listener fields lower down are instance initializers. They run after
	 * super(...) and before the constructor body calls init, so they are already non-null when
	 * attached here.
	 */
	protected void init(Context context) {
		inflate(context, R.layout.payments_details_view_physic_card, this);
		setOrientation(VERTICAL);

		mCardsView = (BuyPaymentCardPageView) findViewById(R.id.payments_details_view_physic_card_buy_payment_card_view);
		mTextError = (TextView) findViewById(R.id.payments_details_view_physic_card_text_type_error);

		payMethodContainer = (LinearLayout) findViewById(R.id.payments_details_view_physic_card_linear_sirena);
		payDirectlyCheck = (TintableImageView) findViewById(R.id.payments_details_view_physic_card_icn_sirena);
		payDirectlyText = (TextView) findViewById(R.id.payments_details_view_physic_card_text_sirena);
		// The info views are final locals so the anonymous listeners can capture them. Their open
		// state lives only in each info image's selected flag.
		final TintableImageView payDirectlyInfo = (TintableImageView) findViewById(R.id.payments_details_view_physic_card_text_sirena_info);
		final TextView payDirectlyInfoDetail = (TextView) findViewById(R.id.payments_details_view_physic_card_text_sirena_detail_info);
		payThroughCheck = (TintableImageView) findViewById(R.id.payments_details_view_physic_card_icn_non_sirena);
		payThroughText = (TextView) findViewById(R.id.payments_details_view_physic_card_text_non_sirena);
		final TintableImageView payThroughInfo = (TintableImageView) findViewById(R.id.payments_details_view_physic_card_text_non_sirena_info);
		final TextView payThroughInfoDetail = (TextView) findViewById(R.id.payments_details_view_physic_card_text_non_sirena_detail_info);

		payDisabledText = (TextView) findViewById(R.id.payments_details_view_physic_card_text_disabled_sirena);

		// The disabled notice text is set once at construction; the mode methods only toggle its
		// visibility.
		setSirenaPayDisabledText();

		// The check image and its label text share one listener, so tapping either one selects the
		// "directly" option.
		payDirectlyCheck.setOnClickListener(onPayDirectlyClickListener);
		payDirectlyText.setOnClickListener(onPayDirectlyClickListener);
		// A selected info icon is tinted white and shows its detail; tapping again returns it to
		// blue and hides the detail. The two info toggles are independent, so both details can be
		// open at once.
		payDirectlyInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (payDirectlyInfo.isSelected()) {
					payDirectlyInfo.setSelected(false);
					payDirectlyInfo.setTintColorResource(R.color.blue);
					payDirectlyInfoDetail.setVisibility(GONE);
				} else {
					payDirectlyInfo.setSelected(true);
					payDirectlyInfo.setTintColorResource(R.color.white);
					payDirectlyInfoDetail.setVisibility(VISIBLE);
				}
			}
		});
		payThroughCheck.setOnClickListener(onPayThroughClickListener);
		payThroughText.setOnClickListener(onPayThroughClickListener);
		payThroughInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (payThroughInfo.isSelected()) {
					payThroughInfo.setSelected(false);
					payThroughInfo.setTintColorResource(R.color.blue);
					payThroughInfoDetail.setVisibility(GONE);
				} else {
					payThroughInfo.setSelected(true);
					payThroughInfo.setTintColorResource(R.color.white);
					payThroughInfoDetail.setVisibility(VISIBLE);
				}
			}
		});
	}

	public void updateCardList() {
		mCardsView.updateCardList();
	}

	public boolean isCurrentCardDataValid() {
		return mCardsView.isPaymentCardValid();
	}

	public PaymentCardBean getCurrentPaymentCard() {
		return mCardsView.getCurrentPaymentCard();
	}
	public List<PaymentCardView> getCardsViewsList() {
		return mCardsView.getmCardViewList();
	}

	public void setCard(PaymentCardBean card) {
		mCardsView.setCard(card);
	}

	public void setNonSirenaMode() {
		payMethodContainer.setVisibility(GONE);
		payDisabledText.setVisibility(GONE);
	}

	public void setDisabledSirenaMode() {
		payMethodContainer.setVisibility(GONE);
		payDisabledText.setVisibility(VISIBLE);
	}

	/**
	 * Both prices are required; if either is null, this falls back to non-sirena mode and the
	 * selector stays hidden. The selection is applied without notifying the listener: passing
	 * true, for example, tints "directly" blue and selected, and "through" grey and unselected.
	 */
	public void setAndShowSirenaMode(PriceBean pricePayThrough, PriceBean priceDirectly, boolean mSirenaPayDirectlyVariantSelected) {
		if(pricePayThrough != null && priceDirectly != null) {
			setSelectedVariant(mSirenaPayDirectlyVariantSelected);
			setPayDirectlyText(priceDirectly.getTotalPrice());
			setPayThroughText(pricePayThrough.getTotalPrice());
			payMethodContainer.setVisibility(VISIBLE);
			payDisabledText.setVisibility(GONE);
		} else {
			setNonSirenaMode();
		}
	}

	/**
	 * Mirrors the visual part of the two click listeners without the callback, so restoring state
	 * does not echo a selection back to the caller.
	 */
	private void setSelectedVariant(boolean isDirectly) {
		payDirectlyCheck.setTintColorResource(isDirectly ? R.color.blue : R.color.grey);
		payDirectlyCheck.setSelected(isDirectly);
		payThroughCheck.setTintColorResource(isDirectly ? R.color.grey : R.color.blue);
		payThroughCheck.setSelected(!isDirectly);
	}

	/**
	 * The currency is fixed to RUB here, whatever the PriceBean's currency. The text appearance
	 * covers only the label appended between setTextAppearance and unset; the price keeps the
	 * builder's default style.
	 */
	private void setPayDirectlyText(String price) {
		AwadSpannableStringBuilder ssb = new AwadSpannableStringBuilder(getContext())
				.appendPriceWithCurrencySymbol(price, Currency.RUB)
				.space()
				.setTextAppearance(R.style.Text_Regular_CardBg_Size_14)
				.append(R.string.label_flights_buy_pay_directly)
				.unset();
		payDirectlyText.setText(ssb.build());
	}

	private void setPayThroughText(String price) {
		AwadSpannableStringBuilder ssb = new AwadSpannableStringBuilder(getContext())
				.appendPriceWithCurrencySymbol(price, Currency.RUB)
				.space()
				.setTextAppearance(R.style.Text_Regular_CardBg_Size_14)
				.append(R.string.label_flights_buy_pay_through)
				.unset();
		payThroughText.setText(ssb.build());
	}

	/**
	 * getText keeps the string resource's styling spans, which getString would drop.
	 * convertBoldToColor then needs those bold spans to recolor them pink.
	 */
	private void setSirenaPayDisabledText() {
		CharSequence text = getContext().getResources().getText(R.string.text_flights_buy_sirena_pay_disabled);
		int color = getContext().getResources().getColor(R.color.pink);
		payDisabledText.setText(AwadSpannableStringBuilder.convertBoldToColor(text, color));
	}

	/**
	 * On a user tap, "directly" is marked selected and "through" cleared, then the listener
	 * receives true. Without a listener, only the visuals change.
	 */
	private View.OnClickListener onPayDirectlyClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			payDirectlyCheck.setTintColorResource(R.color.blue);
			payDirectlyCheck.setSelected(true);
			payThroughCheck.setTintColorResource(R.color.grey);
			payThroughCheck.setSelected(false);
			if(mListener != null) {
				CommonUtils.logD("test","тест автоклика 1");
				mListener.onSelectSirenaVariant(true);
			}
		}
	};

	private View.OnClickListener onPayThroughClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			payThroughCheck.setTintColorResource(R.color.blue);
			payThroughCheck.setSelected(true);
			payDirectlyCheck.setTintColorResource(R.color.grey);
			payDirectlyCheck.setSelected(false);
			if(mListener != null) {
				CommonUtils.logD("test","тест автоклика 2");
				mListener.onSelectSirenaVariant(false);
			}
		}
	};

	/**
	 * Stays null until setOnSelectSirenaVariantListener is called; both click listeners check it
	 * before calling it.
	 */
	private OnSelectSirenaVariantListener mListener;

	public void setOnSelectSirenaVariantListener(OnSelectSirenaVariantListener listener) {
		mListener = listener;
	}

	public interface OnSelectSirenaVariantListener {
		void onSelectSirenaVariant(boolean isDirectlySelected);
	}

	/**
	 * mCurrentPrice must be non-null. One or more errors hide the whole main container in favor of
	 * the error text, and a null or empty list restores it.
	 */
	public void setCurrentPriceVariant(PriceBean mCurrentPrice) {
		if (mCurrentPrice.getPricingVariantErrors() != null && mCurrentPrice.getPricingVariantErrors().size() > 0) {
			mTextError.setVisibility(VISIBLE);
			findViewById(R.id.payments_details_view_physic_card_main_container).setVisibility(GONE);
		} else {
			mTextError.setVisibility(GONE);
			findViewById(R.id.payments_details_view_physic_card_main_container).setVisibility(VISIBLE);
		}
	}

}
