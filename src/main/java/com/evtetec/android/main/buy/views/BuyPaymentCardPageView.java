/*
 * Pager of saved payment cards read from the database, followed by one blank card page. A button
 * toggles the current card between shown and edit mode and saves it. mCards and mCardViewList are
 * kept parallel, so index i in each refers to the same card, and the pager position indexes both.
 * Saving an unnamed card opens the name dialog, whose listener names the card, stores it and
 * appends a new blank page. Saving a named card stores it and appends a blank page only when the
 * last page was saved. Instance state keeps only the card beans, and the views are rebuilt from
 * them.
 */
package com.evtetec.android.main.buy.views;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.evtetec.android.R;
import com.evtetec.android.analytic.DataForAnalyticsPaymentModule;
import com.evtetec.android.basepages.BaseActivity;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.views.ViewPagerIndicator;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.account.cards.PaymentCardView;
import com.evtetec.android.main.buy.utils.PaymentCardChangeCardNameDialog;
import com.evtetec.android.main.buy.utils.PaymentCardPagerAdapter;
import com.evtetec.core.beans.paymentCard.PaymentCardBean;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BuyPaymentCardPageView extends LinearLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Called only after a card has been named through the dialog and stored.
     */
    public void setListener(OnAddCardListener listener) {
        this.onAddCardListener = listener;
    }

    private OnAddCardListener onAddCardListener;

    public interface OnAddCardListener {
        void onAddCard();
    }

    private static final String EXTRAS_KEY_CARDS = "extra_new_payment_card";
    private ViewPager mViewPager;
    private PaymentCardPagerAdapter mCardPagerAdapter;
    private List<PaymentCardView> mCardViewList;
    private ArrayList<PaymentCardBean> mCards;
    private ViewPagerIndicator mPagerIndicator;
    private TextView mTextViewCardName;
    private Button mButton;

    public BuyPaymentCardPageView(Context context) {
        super(context);
        init(context);
    }

    public BuyPaymentCardPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor init is skipped, so the child views stay null there.
        if (!isInEditMode()) {
            init(context);
        }
    }

    public BuyPaymentCardPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            init(context);
        }
    }

    protected void init(Context context) {
        setOrientation(VERTICAL);
        inflate(context, R.layout.buy_payment_card_page_fr, this);
        mViewPager = findViewById(R.id.buy_payment_card_page_fr_view_pager);
        mViewPager.addOnPageChangeListener(this);
        mPagerIndicator = findViewById(R.id.buy_payment_card_page_fr_pager_indicator);

        mTextViewCardName = findViewById(R.id.buy_payment_card_page_fr_payment_card_name);

        mButton = findViewById(R.id.buy_payment_card_page_fr_button);
        mButton.setOnClickListener(this);

        mCardPagerAdapter = new PaymentCardPagerAdapter();
        mViewPager.setAdapter(mCardPagerAdapter);

        // Loads the cards right after the adapter is attached. The page-indexed methods below rely
        // on this list being non-empty.
        updateViewFromSource();
    }

    public PaymentCardView getPaymentView() {
        return mCardViewList.get(mViewPager.getCurrentItem());
    }

    protected void updateViewFromSource() {
        // An empty bean is appended after the stored cards, so the list has at least one entry and
        // the last page is a blank card to fill in.
        mCards = getPaymentCardList(new PaymentCardBean());
        mCardViewList = getCardViewList(mCards);
        mCardPagerAdapter.setData(mCardViewList);
        mPagerIndicator.setIndicatorsCount(mCards.size());
        mPagerIndicator.setSelectedPosition(mViewPager.getCurrentItem());
        // Example: with 2 stored cards there are 3 pages. At position 0 the title shows the first
        // card's name, and the button shows change when auth data exists.
        changeCard(mCardViewList.get(mViewPager.getCurrentItem()));
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("superState", super.onSaveInstanceState());
        // Only the beans are saved. On restore the views are rebuilt and edit mode is taken from
        // position, so an edited but unsaved card comes back in shown mode unless it is the last
        // one.
        bundle.putSerializable(EXTRAS_KEY_CARDS, mCards);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            mCards = (ArrayList<PaymentCardBean>) bundle.getSerializable(EXTRAS_KEY_CARDS);
            // The super state is unwrapped here so that the call at the end gives the parent its
            // own saved state, not this bundle.
            state = bundle.getParcelable("superState");

            mCardViewList = getCardViewList(mCards);
            mCardPagerAdapter.setData(mCardViewList);
            mPagerIndicator.setIndicatorsCount(mCards.size());
            mPagerIndicator.setSelectedPosition(mViewPager.getCurrentItem());
            changeCard(mCardViewList.get(mViewPager.getCurrentItem()));
        }
        // A name dialog recreated by the system has a null listener, so it is found by TAG and the
        // listener is set again. The context must be a BaseActivity or this cast throws.
        PaymentCardChangeCardNameDialog changeCardNameDialog = (PaymentCardChangeCardNameDialog) ((BaseActivity) getContext()).
                getFragmentManager().findFragmentByTag(PaymentCardChangeCardNameDialog.TAG);

        if (changeCardNameDialog != null) {
            changeCardNameDialog.setOnPaymentCardSaveInfoDialogClickListener(mInfoDialogClickListener);
        }
        super.onRestoreInstanceState(state);
    }

    // Edit mode 1 means the card is being edited, 0 means it is only shown.
    @Override
    public void onClick(View v) {
        final PaymentCardView currentCardView = mCardViewList.get(mViewPager.getCurrentItem());

        // In edit mode the click saves the card. Otherwise it puts the card into edit mode and
        // relabels the button as save.
        if (currentCardView.getEditMode() == 1) {
            if (currentCardView.isCardValid()) {
                // An unnamed card, such as the blank page, must be named first. The dialog
                // listener then stores it and does the rest of the save.
                if (currentCardView.getCard().getCardName() == null) {
                    showSaveInfoDialog(currentCardView);
                } else {
                    DatabaseFactory.INSTANCE.insert(currentCardView.getCard(), PaymentCardBean.class);
                    mButton.setText(R.string.button_change);
                    currentCardView.setEditMode(0);
                    // Only saving the trailing card adds another blank page. For example, saving
                    // page 3 of 3 gives 4 pages, while saving page 1 of 3 keeps 3.
                    if ((mCardPagerAdapter.getCount() - 1) == mViewPager.getCurrentItem()) {
                        PaymentCardView newCardView = getNewPaymentCard();
                        mCardViewList.add(newCardView);
                        mCards.add(newCardView.getCard());
                    }
                }
            } else {
                Toast.makeText(getContext(), R.string.message_payment_card_error_wrong_data, Toast.LENGTH_LONG).show();
            }
        } else {
            mButton.setText(R.string.button_save);
            currentCardView.setEditMode(1);
        }
        // The refresh runs on every branch, including the invalid-data toast. The analytics
        // save-click event is also sent on every click, in either mode.
        mCardPagerAdapter.notifyDataSetChanged();
        mPagerIndicator.setIndicatorsCount(mCardViewList.size());
        mPagerIndicator.setSelectedPosition(mViewPager.getCurrentItem());

        DataForAnalyticsPaymentModule.INSTANCE.sendClickOnSaveCardButton();
        // The context must be an Activity for this cast.
        CommonUtils.hideKeyboard((Activity) getContext());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mPagerIndicator.setSelectedPosition(position);
        changeCard(mCardViewList.get(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Shown under TAG so that onRestoreInstanceState can find the dialog and set its listener
     * again.
     */
    private void showSaveInfoDialog(PaymentCardView cardView) {
        PaymentCardChangeCardNameDialog dialog = new PaymentCardChangeCardNameDialog();
        dialog.setOnPaymentCardSaveInfoDialogClickListener(mInfoDialogClickListener);
        dialog.show(((Activity) getContext()).getFragmentManager(), PaymentCardChangeCardNameDialog.TAG);
    }

    private final PaymentCardChangeCardNameDialog.OnPaymentCardSaveInfoDialogClickListener mInfoDialogClickListener =
            new PaymentCardChangeCardNameDialog.OnPaymentCardSaveInfoDialogClickListener() {

                @Override
                public void onPaymentCardSaveInfoDialogClick(String cardName) {
                    // The card named is whichever page is current when OK is pressed.
                    PaymentCardView currentCardView = mCardViewList.get(mViewPager.getCurrentItem());
                    PaymentCardBean card = currentCardView.getCard();
                    card.setCardName(cardName);

                    DatabaseFactory.INSTANCE.insert(card, PaymentCardBean.class);
                    currentCardView.setEditMode(0);
                    changeCard(currentCardView);
                    // Unlike the button path, a blank page is appended here whatever the current
                    // position is.
                    PaymentCardView newCardView = getNewPaymentCard();
                    mCardViewList.add(newCardView);
                    mCards.add(newCardView.getCard());
                    mCardPagerAdapter.notifyDataSetChanged();
                    mPagerIndicator.setIndicatorsCount(mCardViewList.size());
                    mPagerIndicator.setSelectedPosition(mViewPager.getCurrentItem());
                    if (onAddCardListener != null) {
                        onAddCardListener.onAddCard();
                    }
                    CommonUtils.hideKeyboard((Activity) getContext());
                }
            };

    /**
     * A new card starts in edit mode, with the CVV field shown and an empty bean.
     */
    private PaymentCardView getNewPaymentCard() {
        PaymentCardView newCardView = new PaymentCardView(getContext());
        newCardView.setEditMode(1);
        newCardView.showCvvCode(true);
        newCardView.setCard(new PaymentCardBean());
        return newCardView;
    }

    private List<PaymentCardView> getCardViewList(List<PaymentCardBean> cards) {
        List<PaymentCardView> list = new ArrayList<>(cards.size());
        for (int i = 0; i < cards.size(); i++) {
            PaymentCardView cardView = new PaymentCardView(getContext());
            // Only the last card is editable when the list is built, which matches the blank card
            // appended by getPaymentCardList. For example, 3 cards give modes 0, 0, 1.
            cardView.setEditMode(i == cards.size() - 1 ? 1 : 0);
            cardView.setCard(cards.get(i));
            cardView.showCvvCode(true);
            list.add(cardView);
        }
        return list;
    }


    public List<PaymentCardView> getmCardViewList() {
        return mCardViewList;
    }

    public ArrayList<PaymentCardBean> getPaymentCardList(PaymentCardBean newCard) {
        ArrayList<PaymentCardBean> list = new ArrayList<>();
        // Stored cards come first, in the order the database returns them, and newCard is added
        // last.
        list.addAll(DatabaseFactory.INSTANCE.getList(PaymentCardBean.class));
        list.add(newCard);
        return list;
    }

    private void changeCard(PaymentCardView selectedCardView) {
        // Without auth data the button is hidden, but INVISIBLE keeps its space, so the layout
        // does not shift.
        if (SessionManager.hasDataForAuth()) {
            mButton.setText(getResources().getString(selectedCardView.getEditMode() == 1
                    ? R.string.button_save : R.string.button_change));
            mButton.setVisibility(VISIBLE);
        } else {
            mButton.setVisibility(INVISIBLE);
        }
        // A card without a name, such as the blank one, shows the new-card title instead.
        mTextViewCardName.setText(selectedCardView.getCard().getCardName() == null
                ? getResources().getString(R.string.title_payment_card_new)
                : selectedCardView.getCard().getCardName());
    }

    public PaymentCardBean getCurrentPaymentCard() {
        return mCardViewList.get(mViewPager.getCurrentItem()).getCard();
    }

    public void setCard(PaymentCardBean paymentCard) {
        // Replaces only the bean inside the current view. The parallel entry in mCards is left
        // unchanged.
        mCardViewList.get(mViewPager.getCurrentItem()).setCard(paymentCard);
    }

    public boolean isPaymentCardValid() {
        // The current page passes only when both its card data and its CVV are valid.
        return mCardViewList.get(mViewPager.getCurrentItem()).isCardValid() &&
                mCardViewList.get(mViewPager.getCurrentItem()).isCvvValid();
    }

    /**
     * Unlike updateViewFromSource, this installs a new adapter, and then sets the indicator and
     * title for the first page rather than the current one.
     */
    public void updateCardList() {
        mCards = getPaymentCardList(new PaymentCardBean());
        mCardViewList = getCardViewList(mCards);
        mCardPagerAdapter = new PaymentCardPagerAdapter();
        mViewPager.setAdapter(mCardPagerAdapter);
        mCardPagerAdapter.setData(mCardViewList);
        mPagerIndicator.setIndicatorsCount(mCards.size());
        mPagerIndicator.setSelectedPosition(0);
        changeCard(mCardViewList.get(0));
    }
}
