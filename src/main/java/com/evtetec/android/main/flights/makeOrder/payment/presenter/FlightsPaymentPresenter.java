/*
 * Runs the payment step of a flight order as an MVP presenter: it turns model callbacks into a
 * recycler item list for the chosen processing category (card, cash, deposit, booking, Google Pay
 * and others) and feeds user actions back to the model and router. Selection state (category,
 * currency, multi-currency variants, cash variant id, promo text, terms flag, card helper) lives
 * here and is passed with every model request, so the model always resolves the same pricing
 * variant the screen shows. Each full callback builds a fresh list and stores it in tempItems
 * through updatePaymentItems. Small edits (promo text, card fields, details expansion, tips) copy
 * that stored list, patch one block, push it and store the copy. initBaseState or
 * restoreSavedState must run first, because they create the card helper and the selection that the
 * other methods read.
 */
package com.evtetec.android.main.flights.makeOrder.payment.presenter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.evtetec.android.R;
import com.evtetec.android.analytic.DataForAnalytics;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.basepages.mvp.auth.AuthPresenter;
import com.evtetec.android.basepages.mvp.base.interfaces.MvpContext;
import com.evtetec.android.basepages.mvp.dialogs.DialogsPresenter;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.core.common.utils.SerializedPair;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.common.views.CommonListItemDisposableTip;
import com.evtetec.android.common.views.CommonListItemDisposableTipGPay;
import com.evtetec.android.developer.DevActivity;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.DividerItemData;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.DividerListItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.account.profile.beans.ProfileCorporatorBean;
import com.evtetec.android.main.beans.PaySystemTag;
import com.evtetec.android.main.beans.status.PricingVariantError;
import com.evtetec.android.main.flights.beans.PricingVariantData;
import com.evtetec.android.main.flights.makeOrder.additionalServices.model.InsuranceForPassengerData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.ScreenValidateError;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.FlightsMakeOrderData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.PromoCodeData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view.FlightsCustomerAndPassengersListItemHeading;
import com.evtetec.android.main.flights.makeOrder.payment.interfaces.FlightsPaymentModelToPresenter;
import com.evtetec.android.main.flights.makeOrder.payment.interfaces.FlightsPaymentPresenterToModel;
import com.evtetec.android.main.flights.makeOrder.payment.interfaces.FlightsPaymentPresenterToRouter;
import com.evtetec.android.main.flights.makeOrder.payment.interfaces.FlightsPaymentPresenterToView;
import com.evtetec.android.main.flights.makeOrder.payment.interfaces.FlightsPaymentRouterToPresenter;
import com.evtetec.android.main.flights.makeOrder.payment.interfaces.FlightsPaymentViewToPresenter;
import com.evtetec.android.main.flights.makeOrder.payment.model.FlightsPaymentModel;
import com.evtetec.android.main.flights.makeOrder.payment.view.CreditCardListItemInterface;
import com.evtetec.android.main.flights.makeOrder.payment.view.FlightsPaymentListItemBooking;
import com.evtetec.android.main.flights.makeOrder.payment.view.FlightsPaymentListItemCash;
import com.evtetec.android.main.flights.makeOrder.payment.view.FlightsPaymentListItemCashWithoutServicesWarning;
import com.evtetec.android.main.flights.makeOrder.payment.view.FlightsPaymentListItemCreditCards;
import com.evtetec.android.main.flights.makeOrder.payment.view.FlightsPaymentListItemCurrencyConversationRules;
import com.evtetec.android.main.flights.makeOrder.payment.view.FlightsPaymentListItemDeposit;
import com.evtetec.android.main.flights.makeOrder.payment.view.FlightsPaymentListItemDiscountAdded;
import com.evtetec.android.main.flights.makeOrder.payment.view.FlightsPaymentListItemDiscountHeader;
import com.evtetec.android.main.flights.makeOrder.payment.view.FlightsPaymentListItemDiscountNumber;
import com.evtetec.android.main.flights.makeOrder.payment.view.FlightsPaymentListItemDuplicateCurrencyVariant;
import com.evtetec.android.main.flights.makeOrder.payment.view.FlightsPaymentListItemEditCreditCard;
import com.evtetec.android.main.flights.makeOrder.payment.view.FlightsPaymentListItemPaymentBlockedByError;
import com.evtetec.android.main.flights.makeOrder.payment.view.FlightsPaymentListItemPaymentGeneratedErrorForTest;
import com.evtetec.android.main.flights.makeOrder.payment.view.FlightsPaymentListItemPaymentType;
import com.evtetec.android.main.flights.makeOrder.payment.view.FlightsPaymentListItemPricingVariant;
import com.evtetec.android.main.flights.makeOrder.payment.view.FlightsPaymentListItemSaveAndCancelCardEditing;
import com.evtetec.android.main.googlePay.GooglePaymentUtils;
import com.evtetec.core.beans.paymentCard.PaymentCardBean;
import com.evtetec.core.common.utils.PreferenceManager;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.PaymentsClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Acts as the callback target for the view, the model and the router at once, and reuses
 * AuthPresenter for dialogs, progress state and resource access.
 */
public class FlightsPaymentPresenter extends AuthPresenter
        implements
        FlightsPaymentViewToPresenter,
        FlightsPaymentModelToPresenter,
        FlightsPaymentRouterToPresenter {

    /**
     * One builder is shared by every text step, and each use begins with clear(), so a
     * CharSequence has to be built before the next method reuses the builder.
     */
    private final AwadSpannableStringBuilder commonSpannableBuilder;
    /**
     * These two strings are item ids, not visible text. updateCreditCardsViews and updateGPayViews
     * find the dividers above the disposable tips by these ids, so each must stay unique among
     * DividerListItem ids.
     */
    private final String DividerForEditCardTip = "divider for edit card tip";
    private final String DividerForEditGPayTip = "devider for gapy tip";

    /**
     * Bundle keys for saveState and restoreSavedState. Each key is written and read with the same
     * type, so changing the type on one side breaks the restore.
     */
    private static final String EXTRAS_KEY_SELECTED_PRECESSING_CATEGORY = "extras_key_selected_precessing_category";
    private static final String EXTRAS_KEY_SELECTED_MULTI_PRICING_VARIANT = "extras_key_selected_multi_pricing_variant";
    private static final String EXTRAS_KEY_EXPANDED_MULTI_PRICING_VARIANT = "extras_key_expanded_multi_pricing_variant";
    private static final String EXTRAS_KEY_SELECTED_CURRENCY = "extras_key_selected_currency";
    private static final String EXTRAS_KEY_SELECTED_CASH_VARIANT_ID = "extras_key_selected_cash_variant_id";
    private static final String EXTRAS_KEY_CURRENT_PROMO_CODE = "extras_key_current_promo_code";
    private static final String EXTRAS_KEY_IS_TERMS_ACCEPTED = "extras_key_is_terms_accepted";
    private static final String EXTRAS_KEY_CREDIT_CARD_HELPER = "extras_key_credit_card_helper";

    /**
     * Positive-button tags for dialogs. onDialogButtonClick switches on them, which is why they
     * must stay compile-time constants.
     */
    private static final String DIALOG_TAG_PROMO_CODE_ERROR = "dialog_tag_promo_code_error";
    private static final String DIALOG_TAG_CANCEL_RETRY_PROMO_CODE = "dialog_tag_cancel_retry_promo_code";
    private static final String DIALOG_TAG_CANCEL_RETRY_CALCULATE_PRICE = "dialog_tag_cancel_retry_calculate_price";
    private static final String DIALOG_TAG_REMOVE_INSURANCES_FROM_ORDER = "dialog_tag_remove_insurances_from_order";
    private static final String DIALOG_TAG_CLOSE_VIEW_AND_BACK_TO_SEARCH_RESULT = "dialog_tag_close_view_and_back_to_search_result";

    /**
     * A divider with card elevation and zero side margins, drawn between the promo input and the
     * list of applied codes.
     */
    private final DividerItemData commonSolidDivider;
    /**
     * A half-indent band in the action bar colour that frames the applied promo codes above and
     * below.
     */
    private final DividerItemData spaceForAddedPromoCodes;
    /**
     * Read once when the presenter is built, so a session change later does not change which promo
     * layout this screen uses.
     */
    private final boolean isPhysic = SessionManager.getIsPhysic();

    /**
     * Holds the last full list pushed by updatePaymentItems and every patched copy after it. It
     * stays null until the first payment callback arrives, and the partial-update methods read it
     * without checking.
     */
    ArrayList<RecyclerUniversalItem> tempItems;
    /**
     * Text currently in the promo field. It is reset to an empty string on init and again once the
     * model reports the code was added.
     */
    private String currentPromoCode;
    private boolean isTermsAccepted;
    /**
     * Set by the model through setAvailableCategories and handed unchanged to the tab item.
     */
    private Set<ProcessingCategory> availableCategories;
    private ProcessingCategory selectedProcessingCategory;
    /**
     * Holds at most one chosen variant per currency, because onMultiCurrencyItemClick swaps
     * entries within one currency. It is filled by the model through
     * onUpdateSelectedMultiCurrencyPrisingVariants, and the list builders call contains on it
     * directly.
     */
    private HashSet<MultiCurrencyInterface> selectedMultiPricingVariants;
    /**
     * Starts as an empty set so the list builders can call contains before any state has been
     * restored.
     */
    private HashSet<MultiCurrencyInterface> expandedMultiPricingVariants = new HashSet<>();
    private Currency selectedCurrency;
    /**
     * Stays null until the first cash callback adopts the model's selected variant id, or until it
     * is restored from the bundle.
     */
    private String selectedCashVariantId;
    /**
     * Holds the card list, the selected position and the card being edited. It is serialized whole
     * into the saved state.
     */
    private CreditCardsHelper creditCardsHelper;

    /**
     * Both dividers and the builder need a resource context, so they are created after super has
     * bound the view.
     */
    public FlightsPaymentPresenter(FlightsPaymentPresenterToView view, Bundle extras) {
        super(view, extras);
        commonSolidDivider = DividerItemData.builder()
                .setElevation(CommonUtils.getDimensions(getContextForResources(), R.dimen.elevation_card))
                .setMarginLeft(0)
                .setMarginRight(0)
                .build();
        spaceForAddedPromoCodes = DividerItemData.builder()
                .setHeight(CommonUtils.getDimensions(getContextForResources(), R.dimen.indent_x0_5))
                .setBackgroundColor(getColor(R.color.actionbar))
                .setElevation(CommonUtils.getDimensions(getContextForResources(), R.dimen.elevation_card))
                .setMarginLeft(0)
                .setMarginRight(0)
                .build();

        commonSpannableBuilder = new AwadSpannableStringBuilder(getContextForResources());
    }

    @Override
    public FlightsPaymentPresenterToView getView() {
        return (FlightsPaymentPresenterToView) super.getView();
    }

    @Override
    public FlightsPaymentPresenterToRouter getRouter() {
        return (FlightsPaymentPresenterToRouter) super.getRouter();
    }

    @Override
    public FlightsPaymentPresenterToRouter createRouter(MvpContext context, Bundle bundle) {
        return new FlightsPaymentRouter(context, bundle);
    }

    /**
     * The long model constructor is used only when the router carries insurances, and the
     * additional services, dates and sport types go with it. Otherwise the model is built from the
     * order params and order data alone.
     */
    @Override
    public FlightsPaymentPresenterToModel createModel() {
        if (getRouter().getInsurances() != null) {
            return new FlightsPaymentModel(
                    this,
                    getRouter().getMakeOrderParams(),
                    getRouter().getFlightsMakeOrderData(),
                    getRouter().getAdditionalServices(),
                    getRouter().getInsurances(),
                    getRouter().getTravelInsurancesDates(),
                    getRouter().getTravelInsurancesSportTypes());
        } else {
            return new FlightsPaymentModel(
                    this,
                    getRouter().getMakeOrderParams(),
                    getRouter().getFlightsMakeOrderData());
        }
    }

    @Override
    public FlightsPaymentPresenterToModel getModel() {
        return (FlightsPaymentPresenterToModel) super.getModel();
    }

    /**
     * Order matters here. The currency and the default multi-currency selection are prepared
     * before getAllDataFromModel, which sends them. The card helper and the category must exist
     * before any card or tab list is built. The network refresh comes last, so the screen first
     * renders from local data.
     */
    @Override
    public void initBaseState() {
        // The readiness check runs asynchronously, and its listener may ask the model for pay
        // systems after this method has returned.
        isReadyToPay(GooglePaymentUtils.createPaymentsClient(getView().getContextForCurrentView()));
        currentPromoCode = "";
        selectedCurrency = Currency.getUserSearchCurrency();
        updateDefaultSelectedMultiCurrencyPricingVariantsFromModel();

        // Saved cards are taken from the model once, here. After a restore the serialized helper
        // is used instead.
        creditCardsHelper = new CreditCardsHelper(getContextForResources(), getModel().getSavedCreditCards());
        selectedProcessingCategory = getModel().getDefaultSelectedProcessingCategory();
        getAllDataFromModel();
        updateAllDataFromNetworkInModel();
    }

    @Override
    public void saveState(Bundle bundle) {
        super.saveState(bundle);
        bundle.putString(EXTRAS_KEY_CURRENT_PROMO_CODE, currentPromoCode);
        bundle.putSerializable(EXTRAS_KEY_SELECTED_PRECESSING_CATEGORY, selectedProcessingCategory);
        bundle.putSerializable(EXTRAS_KEY_SELECTED_CURRENCY, selectedCurrency);
        bundle.putString(EXTRAS_KEY_SELECTED_CASH_VARIANT_ID, selectedCashVariantId);
        bundle.putSerializable(EXTRAS_KEY_SELECTED_MULTI_PRICING_VARIANT, selectedMultiPricingVariants);
        bundle.putSerializable(EXTRAS_KEY_EXPANDED_MULTI_PRICING_VARIANT, expandedMultiPricingVariants);
        bundle.putSerializable(EXTRAS_KEY_CREDIT_CARD_HELPER, creditCardsHelper);
        bundle.putBoolean(EXTRAS_KEY_IS_TERMS_ACCEPTED, isTermsAccepted);
    }

    @Override
    public void restoreSavedState(Bundle bundle) {
        super.restoreSavedState(bundle);
        currentPromoCode = bundle.getString(EXTRAS_KEY_CURRENT_PROMO_CODE);
        selectedProcessingCategory = (ProcessingCategory) bundle.getSerializable(EXTRAS_KEY_SELECTED_PRECESSING_CATEGORY);
        selectedCurrency = (Currency) bundle.getSerializable(EXTRAS_KEY_SELECTED_CURRENCY);
        selectedCashVariantId = bundle.getString(EXTRAS_KEY_SELECTED_CASH_VARIANT_ID);
        // An unchecked cast. It holds because saveState wrote a HashSet under the same key.
        selectedMultiPricingVariants = (HashSet<MultiCurrencyInterface>) bundle.getSerializable(EXTRAS_KEY_SELECTED_MULTI_PRICING_VARIANT);
        expandedMultiPricingVariants = (HashSet<MultiCurrencyInterface>) bundle.getSerializable(EXTRAS_KEY_EXPANDED_MULTI_PRICING_VARIANT);
        creditCardsHelper = (CreditCardsHelper) bundle.getSerializable(EXTRAS_KEY_CREDIT_CARD_HELPER);
        isTermsAccepted = bundle.getBoolean(EXTRAS_KEY_IS_TERMS_ACCEPTED);
        // The selection fields are all restored before this request, because getPaymentData
        // receives them as arguments.
        getAllDataFromModel();
    }

    private void moveToSearchResultDueError() {
        getRouter().backToSearchResult();
    }

    private void moveToCreateNewPromoCodeScreen(int maxBonusPoints) {
        getRouter().buyPromoCode(maxBonusPoints);
    }

    private void moveToTermsScreen(String defaultTerms, String additionalTerms, Currency currency, boolean withInsurances, boolean isTermsAccepted) {
        getRouter().startTermsActivity(defaultTerms, additionalTerms, currency, withInsurances, isTermsAccepted);
    }

    private void moveToConfirmStep(FlightsMakeOrderData flightsMakeOrderData, ArrayList<InsuranceForPassengerData> insuranceForPassengerDataList, ProcessingCategory processingCategory, PricingVariantData selectedPricingVariant, PaymentCardBean card, TokenPaySystem paySystem) {
        getRouter().startConfirmStepActivity(flightsMakeOrderData, insuranceForPassengerDataList, processingCategory, selectedPricingVariant, card, paySystem);
    }

    /**
     * Called after the buy-promo screen returns. The field shows the code as received, while the
     * model gets a trimmed copy.
     */
    @Override
    public void saveBoughtPromoCode(String newPromoCode) {
        currentPromoCode = newPromoCode;
        updatePromoCodeItem();
        sendNewPromoCodeToModel(currentPromoCode.trim());
    }

    /**
     * A fare error reported by the confirm step leads to a full network refresh, so the prices
     * shown match the server.
     */
    @Override
    public void updateFareDueConfirmError() {
        updateAllDataFromNetworkInModel();
    }

    @Override
    public void onUpdateSelectedMultiCurrencyPrisingVariants(HashSet<MultiCurrencyInterface> selectedMultiPricingVariants) {
        // The set handed over by the model is kept as it is. Later add and remove calls in
        // onMultiCurrencyItemClick therefore change that same set object.
        this.selectedMultiPricingVariants = selectedMultiPricingVariants;
    }

    @Override
    public void onErrorLoadData(int messageId) {
        // The dialog tag makes the OK button go back to the search results through
        // onDialogButtonClick.
        showDataErrorDialog(messageId, DIALOG_TAG_CLOSE_VIEW_AND_BACK_TO_SEARCH_RESULT);
    }

    @Override
    public void onStartRequest(ProgressMode progressMode) {
        super.onStartRequest(progressMode);
    }

    /**
     * Physical persons get a header and an input field. When codes are applied they also get a
     * divider, a band, one row per code and a closing band; for example, two codes give seven
     * items. Other users see only a header, and only when codes exist, with no input field.
     */
    private ArrayList<RecyclerUniversalItem> getItemsForPromoCodes(ArrayList<PromoCodeData> data) {
        ArrayList<RecyclerUniversalItem> items = new ArrayList<>();
        boolean hasNumbers = data.size() > 0;
        if (isPhysic) {
            items.add(new FlightsPaymentListItemDiscountHeader(true));
            items.add(new FlightsPaymentListItemDiscountNumber(currentPromoCode));
            if (hasNumbers) {
                items.add(new DividerListItem("promo codes divider", commonSolidDivider));
                items.add(new DividerListItem("promo codes start", spaceForAddedPromoCodes));
                for (PromoCodeData promoCodeData : data) {
                    items.add(new FlightsPaymentListItemDiscountAdded(
                            promoCodeData.id(),
                            promoCodeData.getDiscountTextForShow(getContextForResources()),
                            promoCodeData.getDescriptionTextForShow(getContextForResources()),
                            promoCodeData.canBeDiscard()));
                }
                items.add(new DividerListItem("promo codes end", spaceForAddedPromoCodes));
            }
        } else {
            if (hasNumbers) {
                items.add(new FlightsPaymentListItemDiscountHeader(false));
            }
        }
        return items;
    }

    /**
     * Shows the tabs in their own view slot through showTabs and also returns the same two items,
     * so each callback places them in the scrolling list as well.
     */
    private ArrayList<RecyclerUniversalItem> getPaymentTabs(ProcessingCategory currentProcessingCategory) {
        ArrayList<RecyclerUniversalItem> items = new ArrayList<>();
        items.add(new FlightsCustomerAndPassengersListItemHeading(getString(R.string.label_payment_header), false));
        items.add(new FlightsPaymentListItemPaymentType(currentProcessingCategory, availableCategories));
        getView().showTabs(items);
        return items;
    }

    /**
     * Builds the list in this order: promo items, tabs, multi-currency rows for selectedCurrency,
     * then the pricing summary. The button gets its own text and icon. selectedIndex must be a
     * valid index into singleCurrencyVariant.
     */
    @Override
    public synchronized void onGetPaymentDataForSberPay(
            ArrayList<PromoCodeData> data,
            Set<ProcessingCategory> categories,
            ArrayList<PricingVariantData> singleCurrencyVariant,
            HashMap<Currency, ArrayList<SerializedPair<MultiCurrencyInterface, PricingVariantData>>> multiCurrencyVariants,
            int selectedIndex,
            int originalIndex,
            boolean withInsurances) {

        ArrayList<RecyclerUniversalItem> tempItems = getItemsForPromoCodes(data);
        tempItems.addAll(getPaymentTabs(selectedProcessingCategory));
        // containsKey keeps a null list out of the loop. A currency without multi-currency
        // variants shows only the single-currency summary.
        if (multiCurrencyVariants.containsKey(selectedCurrency)) {
            for (SerializedPair<MultiCurrencyInterface, PricingVariantData> pair : multiCurrencyVariants.get(selectedCurrency)) {
                // Each row is marked requested or expanded by testing the pair's key against the
                // two selection sets, so selectedMultiPricingVariants must already be set by this
                // point.
                tempItems.add(
                        getMultiCurrencyItem(
                                commonSpannableBuilder,
                                pair.getFirst(),
                                pair.getSecond(),
                                selectedMultiPricingVariants.contains(pair.getFirst()),
                                withInsurances,
                                expandedMultiPricingVariants.contains(pair.getFirst())));
            }
        }

        tempItems.add(new FlightsPaymentListItemPricingVariant(singleCurrencyVariant, selectedIndex, originalIndex));
        // updatePaymentItems pushes the list and stores it in tempItems, and the following call
        // pushes it once more.
        updatePaymentItems(tempItems, singleCurrencyVariant.get(selectedIndex), withInsurances, getString(R.string.button_sber_make_payment), getContextForResources().getDrawable(R.drawable.sber_icon));
        updateViewWithItems(tempItems);
    }

    /**
     * Same layout as the callback above, but with the default payment button text and a null icon,
     * which clears any icon set earlier.
     */
    @Override
    public void onGetPaymentDataForSBP(
            ArrayList<PromoCodeData> data,
            Set<ProcessingCategory> categories,
            ArrayList<PricingVariantData> singleCurrencyVariant,
            HashMap<Currency,
                    ArrayList<SerializedPair<MultiCurrencyInterface, PricingVariantData>>> multiCurrencyVariants,
            int selectedIndex,
            int originalIndex,
            boolean withInsurances) {

        ArrayList<RecyclerUniversalItem> tempItems = getItemsForPromoCodes(data);
        tempItems.addAll(getPaymentTabs(selectedProcessingCategory));

        if (multiCurrencyVariants.containsKey(selectedCurrency)) {
            for (SerializedPair<MultiCurrencyInterface, PricingVariantData> pair : multiCurrencyVariants.get(selectedCurrency)) {
                tempItems.add(
                        getMultiCurrencyItem(
                                commonSpannableBuilder,
                                pair.getFirst(),
                                pair.getSecond(),
                                selectedMultiPricingVariants.contains(pair.getFirst()),
                                withInsurances,
                                expandedMultiPricingVariants.contains(pair.getFirst())));
            }
        }

        tempItems.add(new FlightsPaymentListItemPricingVariant(singleCurrencyVariant, selectedIndex, originalIndex));
        updatePaymentItems(tempItems, singleCurrencyVariant.get(selectedIndex), withInsurances, getString(R.string.button_make_payment), null);
        updateViewWithItems(tempItems);
    }

    /**
     * Any error on the selected single-currency variant replaces both the card block and the
     * multi-currency rows with one blocking message. The pricing summary and the button are still
     * shown.
     */
    @Override
    public synchronized void onGetPaymentDataForCard(
            ArrayList<PromoCodeData> data,
            Set<ProcessingCategory> categories,
            ArrayList<PricingVariantData> singleCurrencyVariant,
            HashMap<Currency,
                    ArrayList<SerializedPair<MultiCurrencyInterface, PricingVariantData>>> multiCurrencyVariants,
            int selectedIndex,
            int originalIndex,
            boolean withInsurances) {

        ArrayList<RecyclerUniversalItem> tempItems = getItemsForPromoCodes(data);
        tempItems.addAll(getPaymentTabs(selectedProcessingCategory));

        if (singleCurrencyVariant.get(selectedIndex).errors().size() > 0) {
            tempItems.add(new FlightsPaymentListItemPaymentBlockedByError(getString(R.string.message_error_payment_unavailable)));
        } else {
            // The card block comes before the multi-currency rows, and updateCreditCardsViews
            // later rebuilds that block in place.
            tempItems.addAll(getCreditCardsItem());
            if (multiCurrencyVariants.containsKey(selectedCurrency)) {
                for (SerializedPair<MultiCurrencyInterface, PricingVariantData> pair : multiCurrencyVariants.get(selectedCurrency)) {
                    tempItems.add(
                            getMultiCurrencyItem(
                                    commonSpannableBuilder,
                                    pair.getFirst(),
                                    pair.getSecond(),
                                    selectedMultiPricingVariants.contains(pair.getFirst()),
                                    withInsurances,
                                    expandedMultiPricingVariants.contains(pair.getFirst())));
                }
            }
        }
        tempItems.add(new FlightsPaymentListItemPricingVariant(singleCurrencyVariant, selectedIndex, originalIndex));
        updatePaymentItems(tempItems, singleCurrencyVariant.get(selectedIndex), withInsurances, getString(R.string.button_make_payment), null);
        updateViewWithItems(tempItems);
    }

    /**
     * The first cash callback adopts the model's selected variant as selectedCashVariantId, so
     * onChangeCashPricingVariant has a value to compare against. The error text is chosen by
     * priority: a time limit that is too close wins over a price that is too high, and any other
     * error gives the not-enough-time text. For example, errors {PriceTooHigh, TimeLimitTooClose}
     * produce the time-limit message.
     */
    @Override
    public synchronized void onGetPaymentDataForCash(
            ArrayList<PromoCodeData> data,
            Set<ProcessingCategory> categories,
            ArrayList<PricingVariantData> singleCurrencyVariants,
            PricingVariantData selectedPricingVariant,
            int selectedIndex,
            boolean withoutAdditionalServices) {

        ArrayList<RecyclerUniversalItem> tempItems = getItemsForPromoCodes(data);
        tempItems.addAll(getPaymentTabs(selectedProcessingCategory));

        if (selectedCashVariantId == null) {
            selectedCashVariantId = selectedPricingVariant.id();
        }
        if (withoutAdditionalServices) {
            tempItems.add(new FlightsPaymentListItemCashWithoutServicesWarning());
        }

        // The time-limit line is built before the error text because the error branch clears the
        // same shared builder.
        CharSequence timeLimitText = commonSpannableBuilder.clear()
                .append(R.string.label_payment_tip_time_upper)
                .space()
                .unset()
                .append(
                        TimeAkaJava8.formatToStringWithAddingCurrentTimeZone(
                                selectedPricingVariant.timeLimit(),
                                TimeAkaJava8.CustomLocaleFormat.human_format_date_and_time)
                )
                .build();
        CharSequence errorText = null;
        if (selectedPricingVariant.errors().size() > 0) {
            commonSpannableBuilder.clear();
            if (selectedPricingVariant.errors().contains(PricingVariantError.TimeLimitTooClose)) {
                commonSpannableBuilder.append(R.string.label_booking_cash_time_limit_to_close);
                commonSpannableBuilder.nl().append(R.string.label_booking_tip_pay_card);
            } else {
                if (selectedPricingVariant.errors().contains(PricingVariantError.PriceTooHigh)) {
                    // The limit label is chosen by currency, with RUB getting the rouble label and
                    // any other currency the other one. Its spaces are replaced with no-break
                    // spaces so the amount and unit stay on one line before being inserted into
                    // the format string.
                    commonSpannableBuilder.append(String.format(getString(R.string.label_booking_limit), getString(selectedPricingVariant.currency() == Currency.RUB ? R.string.label_booking_limit_rouble : R.string.label_booking_limit_hryvna).replace(" ", "\u00A0")));
                } else {
                    commonSpannableBuilder.append(R.string.label_not_enough_time);
                }
                commonSpannableBuilder.nl().append(R.string.label_separate_order);
            }
            errorText = commonSpannableBuilder.build();
        }

        // The last argument tells the cash row whether this variant is blocked.
        tempItems.add(new FlightsPaymentListItemCash(
                timeLimitText,
                selectedPricingVariant.id(),
                singleCurrencyVariants,
                errorText != null));
        if (errorText != null) {
            // Nothing touched the builder after errorText was built, so build() here yields the
            // same error text.
            tempItems.add(new FlightsPaymentListItemPaymentBlockedByError(commonSpannableBuilder.build()));
        } else {
            // The conversion-rules row is built from the variant's pay-system tag parsed into
            // PaySystemTag, and it is shown only when there is no error.
            PaySystemTag paySystemTag = CommonUtils.parseToEnum(PaySystemTag.class, selectedPricingVariant.paySystemTag());
            tempItems.add(new FlightsPaymentListItemCurrencyConversationRules(paySystemTag.getInfo()));
        }
        tempItems.add(new FlightsPaymentListItemPricingVariant(selectedPricingVariant, selectedIndex));
        // The cash terms always use the flights-only text, because false is passed in place of an
        // insurance flag.
        updatePaymentItems(tempItems, selectedPricingVariant, false, getString(R.string.button_booking), null);
    }

    /**
     * An error on the variant blocks payment. Otherwise the deposit balance is shown when a
     * corporate profile is present. With no profile and no errors, neither row is added.
     */
    @Override
    public synchronized void onGetPaymentDataForDeposit(
            ArrayList<PromoCodeData> data,
            Set<ProcessingCategory> categories,
            PricingVariantData selectedPricingVariant,
            int selectedIndex,
            ProfileCorporatorBean profileCorporatorBean,
            boolean withInsurances) {

        ArrayList<RecyclerUniversalItem> tempItems = getItemsForPromoCodes(data);
        tempItems.addAll(getPaymentTabs(selectedProcessingCategory));

        if (selectedPricingVariant.errors().size() > 0) {
            tempItems.add(new FlightsPaymentListItemPaymentBlockedByError(getString(R.string.message_error_payment_unavailable)));
        } else if (profileCorporatorBean != null) {
            tempItems.add(new FlightsPaymentListItemDeposit(commonSpannableBuilder.clear().appendPriceWithCurrencySymbol(profileCorporatorBean.getDeposit(), profileCorporatorBean.getCurrency()).build()));
        }
        tempItems.add(new FlightsPaymentListItemPricingVariant(selectedPricingVariant, selectedIndex));
        updatePaymentItems(tempItems, selectedPricingVariant, withInsurances, getString(R.string.button_make_payment), null);
        updateViewWithItems(tempItems);
    }

    /**
     * The Google Pay tip and the RUB multi-currency rows are shown whatever selectedCurrency is.
     * For each RUB pair whose variant carries the BankCardRub tag, a summary and the payment
     * button are added; the variant used comes from the nested branches below.
     */
    @Override
    public synchronized void onGetPaymentDataForGPay(
            ArrayList<PromoCodeData> data,
            Set<ProcessingCategory> categories,
            ArrayList<PricingVariantData> singleCurrencyVariants,
            HashMap<Currency,
                    ArrayList<SerializedPair<MultiCurrencyInterface, PricingVariantData>>> multiCurrencyVariants,
            int selectedIndex,
            int originalIndex,
            boolean withInsurances) {
        ArrayList<RecyclerUniversalItem> tempItems = getItemsForPromoCodes(data);
        tempItems.addAll(getPaymentTabs(selectedProcessingCategory));
        tempItems.addAll(getGooglePayItems());
        if (multiCurrencyVariants.containsKey(Currency.RUB)) {
            for (SerializedPair<MultiCurrencyInterface, PricingVariantData> pair : multiCurrencyVariants.get(Currency.RUB)) {
                tempItems.add(
                        getMultiCurrencyItemForGPay(
                                commonSpannableBuilder,
                                pair.getFirst(),
                                pair.getSecond(),
                                selectedMultiPricingVariants.contains(pair.getFirst()),
                                withInsurances,
                                expandedMultiPricingVariants.contains(pair.getFirst())));
                if (pair.getSecond().paySystemTag().equals("BankCardRub")) {
                    // The non-short-circuit & evaluates both operands and gives the same result as
                    // &&. With insurances and RUB selected, the single-currency variant at
                    // selectedIndex is used.
                    if (withInsurances & selectedCurrency == Currency.RUB) {
                        tempItems.add(new FlightsPaymentListItemPricingVariant(singleCurrencyVariants.get(selectedIndex), originalIndex));
                        updateTotalPriceText(singleCurrencyVariants.get(selectedIndex));
                        updatePaymentItems(tempItems, singleCurrencyVariants.get(selectedIndex), withInsurances, getString(R.string.button_make_payment_google_pay), null);
                    } else {
                        // Without insurances, a RUB selection uses the pair's own variant. Any
                        // other currency falls back to the first single-currency variant; for
                        // example, USD selected takes singleCurrencyVariants.get(0).
                        if (selectedCurrency == Currency.RUB) {
                            tempItems.add(new FlightsPaymentListItemPricingVariant(pair.getSecond(), originalIndex));
                            updateTotalPriceText(pair.getSecond());
                            updatePaymentItems(tempItems, pair.getSecond(), withInsurances, getString(R.string.button_make_payment_google_pay), null);
                        } else {
                            tempItems.add(new FlightsPaymentListItemPricingVariant(singleCurrencyVariants.get(0), originalIndex));
                            updateTotalPriceText(singleCurrencyVariants.get(0));
                            updatePaymentItems(tempItems, singleCurrencyVariants.get(0), withInsurances, getString(R.string.button_make_payment_google_pay), null);
                        }
                    }
                }
            }
        } else {
            // With no RUB multi-currency list, the first single-currency variant tagged
            // BankCardRub drives the summary and button, with flights-only terms. If none carries
            // that tag, this callback pushes nothing to the view.
            for (PricingVariantData dataval : singleCurrencyVariants) {
                if (dataval.paySystemTag().equals("BankCardRub")) {
                    tempItems.add(new FlightsPaymentListItemPricingVariant(dataval, originalIndex));
                    updateTotalPriceText(dataval);
                    updatePaymentItems(tempItems, dataval, false, getString(R.string.button_make_payment_google_pay), null);
                    break;
                }
            }
        }

    }

    /**
     * Three outcomes are possible: a message blocked by missing authentication, a message blocked
     * by a variant error, or a booking row with the time limit. The summary and the booking button
     * are added in every case.
     */
    @Override
    public synchronized void onGetPaymentDataForBooking(
            ArrayList<PromoCodeData> data,
            Set<ProcessingCategory> categories,
            ArrayList<PricingVariantData> singleCurrencyVariants,
            int selectedIndex,
            int originalIndex,
            boolean withInsurances) {

        ArrayList<RecyclerUniversalItem> tempItems = getItemsForPromoCodes(data);
        tempItems.addAll(getPaymentTabs(selectedProcessingCategory));

        // Authentication is checked first, so a guest sees the sign-in reason even when the
        // variant also has errors.
        if (!SessionManager.hasDataForAuth()) {
            commonSpannableBuilder.clear()
                    .append(R.string.label_booking_unavailable_beacuse)
                    .space()
                    .append(R.string.label_booking_unavailable_beacuse_not_authorized);
            commonSpannableBuilder.nl().nl()
                    .append(R.string.label_booking_tip_pay_card);
            tempItems.add(new FlightsPaymentListItemPaymentBlockedByError(commonSpannableBuilder.build()));
        } else if (singleCurrencyVariants.get(selectedIndex).errors().size() > 0) {
            commonSpannableBuilder.clear()
                    .append(R.string.label_booking_unavailable_beacuse)
                    .space();
            // TimeLimitTooClose gives the time reason, and every other error gives the airline
            // reason.
            if (singleCurrencyVariants.get(selectedIndex).errors().contains(PricingVariantError.TimeLimitTooClose)) {
                commonSpannableBuilder.append(R.string.label_booking_unavailable_beacuse_time);
            } else {
                commonSpannableBuilder.append(R.string.label_booking_unavailable_beacuse_aircompany);
            }
            commonSpannableBuilder.nl().nl()
                    .append(R.string.label_booking_tip_pay_card);
            tempItems.add(new FlightsPaymentListItemPaymentBlockedByError(commonSpannableBuilder.build()));
        } else {
            commonSpannableBuilder.clear()
                    .append(R.string.label_payment_tip_time_upper)
                    .space();
            // A null time limit leaves the line with only its label, instead of passing null to
            // the formatter.
            if (singleCurrencyVariants.get(selectedIndex).timeLimit() != null) {
                commonSpannableBuilder.append(
                        TimeAkaJava8.formatToStringWithAddingCurrentTimeZone(
                                singleCurrencyVariants.get(selectedIndex).timeLimit(),
                                TimeAkaJava8.CustomLocaleFormat.human_format_date_and_time)
                );
            }
            tempItems.add(new FlightsPaymentListItemBooking(commonSpannableBuilder.build()));
        }

        tempItems.add(new FlightsPaymentListItemPricingVariant(singleCurrencyVariants, selectedIndex, originalIndex));
        updatePaymentItems(tempItems, singleCurrencyVariants.get(selectedIndex), withInsurances, getString(R.string.button_booking), null);
    }

    /**
     * Pushes the list, sets the terms text, the button text and the total, then stores the list as
     * tempItems before the icon. Because updateViewWithItems may append developer test rows to
     * this same list, tempItems includes them.
     */
    private void updatePaymentItems(ArrayList<RecyclerUniversalItem> tempItems, PricingVariantData selectedPricingVariant, boolean withInsurances, String buttomPayText, Drawable icon) {
        updateViewWithItems(tempItems);
        updateTermsText(withInsurances);
        updatePaymentButtonText(buttomPayText);
        updateTotalPriceText(selectedPricingVariant);
        this.tempItems = tempItems;
        updatePaymentButtonType(icon);
    }


    @Override
    public void onGetPromoCodeError(int messageResId) {
        // Pressing OK triggers a full network refresh through DIALOG_TAG_PROMO_CODE_ERROR.
        showCustomAlertDialog(new DialogsPresenter.DialogParams()
                .setTitle(R.string.dialog_title_error)
                .setMessageResId(messageResId)
                .setPositiveButton(R.string.button_ok)
                .setPositiveTag(DIALOG_TAG_PROMO_CODE_ERROR)
        );
    }

    @Override
    public void notifyPaymentDataChanged() {
        // The model signals that its data changed, and the presenter requests the list again with
        // the current selection.
        getAllDataFromModel();
    }

    @Override
    public void onPromoCodeAdded() {
        // Only the stored text is cleared. The input row shows the empty value the next time the
        // list is rebuilt or patched.
        currentPromoCode = "";
    }

    @Override
    public String getDialogTagCancelRetryPromoCode() {
        // The model uses this tag for its retry dialog, so cancelling it reaches the cancel-retry
        // case in onDialogButtonClick.
        return DIALOG_TAG_CANCEL_RETRY_PROMO_CODE;
    }

    @Override
    public void onGetMaxBonusPoints(int maxBonusPoints) {
        // This is the second half of onCreatePromoClick, which asked the model for the bonus-point
        // limit before opening the buy screen.
        moveToCreateNewPromoCodeScreen(maxBonusPoints);
    }

    @Override
    public void onCalculatePriceError() {
        // Pressing OK removes the insurances from the order through
        // DIALOG_TAG_REMOVE_INSURANCES_FROM_ORDER.
        showCustomAlertDialog(new DialogsPresenter.DialogParams()
                .setTitle(R.string.dialog_title_no_services)
                .setMessageResId(R.string.message_error_continue_without_services)
                .setPositiveButton(R.string.button_ok)
                .setPositiveTag(DIALOG_TAG_REMOVE_INSURANCES_FROM_ORDER)
        );
    }

    @Override
    public String getDialogTagCancelRetryCalculatePrice() {
        return DIALOG_TAG_CANCEL_RETRY_CALCULATE_PRICE;
    }

    @Override
    public void onGetDataForTerms(String defaultTerms, String additionalTerms, Currency currency, boolean withInsurances, boolean isTermsAccepted) {
        moveToTermsScreen(defaultTerms, additionalTerms, currency, withInsurances, isTermsAccepted);
    }

    @Override
    public void onGetDataForConfirmStep(FlightsMakeOrderData flightsMakeOrderData, ArrayList<InsuranceForPassengerData> insuranceForPassengerDataList, PricingVariantData selectedPricingVariant, TokenPaySystem paySystem) {
        // A card is passed only for the Card category, and it is the helper's current card. Every
        // other category passes null.
        moveToConfirmStep(flightsMakeOrderData, insuranceForPassengerDataList, selectedProcessingCategory, selectedPricingVariant, selectedProcessingCategory == ProcessingCategory.Card ? creditCardsHelper.getCurrentCard() : null, paySystem);
    }


    @Override
    public void setAvailableCategories(Set<ProcessingCategory> availableCategories) {
        this.availableCategories = availableCategories;
    }

    /**
     * The readiness task completes asynchronously. A true result asks the model for the pay
     * systems that accept tokens, a false result does nothing, and an ApiException is only logged.
     */
    private void isReadyToPay(PaymentsClient paymentsClient) {
        Task<Boolean> task = GooglePaymentUtils.isReadyToPay(paymentsClient);
        task.addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                try {
                    boolean result = task.getResult(ApiException.class);
                    if (result == true) {
                        getAvailablePaySystemForToken();
                    }
                } catch (ApiException exception) {
                    Log.w("isReadyToPay failed", exception);
                }
            }
        });
    }


    private void getAvailablePaySystemForToken() {
        getModel().getAvailablePaySystem();
    }

    private void updateDefaultSelectedMultiCurrencyPricingVariantsFromModel() {
        getModel().updateDefaultSelectedMultiCurrencyPricingVariants();
    }

    /**
     * Every model query in this group sends the same four selection values, so the model resolves
     * one consistent pricing variant for the list, the terms, the error check and the confirm
     * step.
     */
    private void getAllDataFromModel() {
        getModel().getPaymentData(selectedProcessingCategory, selectedMultiPricingVariants, selectedCurrency, selectedCashVariantId);
    }

    private void updateAllDataFromNetworkInModel() {
        getModel().updateAllDataFromNetwork();
    }

    private void sendNewPromoCodeToModel(String currentPromoCode) {
        getModel().addNewPromoCode(currentPromoCode);
    }

    private void sendRemovedPromoCodeIdToModel(String id) {
        getModel().removePromoCode(id);
    }

    private void removeInsurancesFromOrderInModel() {
        getModel().removeInsurancesFromOrder();
    }

    private void getListOfCurrentTermsFromModel() {
        getModel().getDataForTerms(selectedProcessingCategory, selectedMultiPricingVariants, selectedCurrency, selectedCashVariantId);
    }

    private boolean hasErrorInSelectedPricingVariant() {
        return getModel().hasErrorInSelectedPricingVariant(selectedProcessingCategory, selectedMultiPricingVariants, selectedCurrency, selectedCashVariantId);
    }

    private void getSelectedDataForConfirmFromModel() {
        getModel().getSelectedDataForConfirm(selectedProcessingCategory, selectedMultiPricingVariants, selectedCurrency, selectedCashVariantId);
    }

    /**
     * When the developer flag is set, one test row is appended with null and one for each
     * PricingVariantError, so N enum values add N+1 rows. The last-item check stops a patched copy
     * of an already extended list from getting a second set. The list passed in is changed in
     * place.
     */
    private void updateViewWithItems(ArrayList<RecyclerUniversalItem> items) {

        if (DevActivity.isDevFlagSet("dev_mock_price_variants_error") && !(items.get(items.size() - 1) instanceof FlightsPaymentListItemPaymentGeneratedErrorForTest)) {
            items.add(new FlightsPaymentListItemPaymentGeneratedErrorForTest(null));
            for (PricingVariantError error : PricingVariantError.values()) {
                items.add(new FlightsPaymentListItemPaymentGeneratedErrorForTest(error));
            }
        }

        getView().showItems(items);
    }

    private void askNameBeforeSavingForEditingCard(String defaultName) {
        getView().showSaveCardNameDialog(defaultName);
    }

    /**
     * The terms label mentions insurances only when the order includes them.
     */
    private void updateTermsText(boolean withInsurances) {
        if (withInsurances) {
            getView().updateTermsText(getString(R.string.label_accept_terms_flights_and_insurances));
        } else {
            getView().updateTermsText(getString(R.string.label_accept_terms_flights));
        }
    }

    private void updatePaymentButtonText(String text) {
        getView().updatePaymentButtonText(text);
    }

    private void updatePaymentButtonType(Drawable icon) {
        getView().updatePaymentButtonType(icon);
    }

    /**
     * Uses the shared builder and clears it, so it must not run while another method is still
     * assembling text.
     */
    private void updateTotalPriceText(PricingVariantData pricingVariant) {
        CharSequence totalPriceText = commonSpannableBuilder.clear()
                .appendPriceWithCurrencySymbol(pricingVariant.totalPrice(), pricingVariant.currency())
                .build();
        getView().updateTotalPriceText(totalPriceText);
    }

    private void getMaxBonusPointsFromModel() {
        getModel().getMaxBonusPoints();
    }

    /**
     * Does nothing while a request blocks the screen. Otherwise it logs analytics and, if the
     * promo change is allowed, asks the model for the bonus-point limit, whose answer arrives in
     * onGetMaxBonusPoints.
     */
    @Override
    public void onCreatePromoClick() {
        if (!checkAreElementsBlockedByRequest()) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("eventType", "interaction");
            params.put("screenName", "MakeOrderCheckout");
            SessionManager.sendAppMetricaAnalytics("Авиа. Оформление заказа3. Клик на Покупка промокода" , params);
            if (checkPromoCodeChangingAvailability()) {
                getMaxBonusPointsFromModel();
            }
        }
    }

    /**
     * The text is stored only when the screen is not blocked, but the row is refreshed either way.
     * While blocked, the field therefore falls back to the previously stored code.
     */
    @Override
    public void onChangePromoCodeNumber(String number) {
        if (!checkAreElementsBlockedByRequest()) {
            currentPromoCode = number;
        }
        updatePromoCodeItem();
    }

    @Override
    public void onAddNewPromoClick() {
        // Analytics is logged on every click, even when the code is empty or the screen is
        // blocked.
        HashMap<String, Object> params = new HashMap<>();
        params.put("eventType", "interaction");
        params.put("screenName", "MakeOrderCheckout");
        SessionManager.sendAppMetricaAnalytics("Авиа. Оформление заказа3. Клик на Применить промокод" , params);

        // All three checks must pass: no blocking request, a non-empty field, and a promo change
        // the selected card variants allow. Only then is the trimmed code sent and the keyboard
        // hidden.
        if (
                !checkAreElementsBlockedByRequest()
                        && !TextUtils.isEmpty(currentPromoCode)
                        && checkPromoCodeChangingAvailability()
        ) {
            sendNewPromoCodeToModel(currentPromoCode.trim());
            getView().hideKeyboard();
        }
    }

    @Override
    public void onCancelPromoCode(String id) {
        if (!checkAreElementsBlockedByRequest()) {
            sendRemovedPromoCodeIdToModel(id);
        }
    }

    @Override
    public void onProcessingCategoryChange(ProcessingCategory processingCategory) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("category", processingCategory.name());

        // Changing the category always re-queries the model, which then calls back the builder for
        // the new category.
        this.selectedProcessingCategory = processingCategory;
        getAllDataFromModel();
    }

    @Override
    public void onChangeCashPricingVariant(String variantId) {
        // Calls equals on the stored id, so a cash callback or a restore must already have set it.
        // Selecting the same variant again does not re-query.
        if (!selectedCashVariantId.equals(variantId)) {
            selectedCashVariantId = variantId;
            getAllDataFromModel();
        }
    }

    @Override
    public void onChangePricingVariant(Currency currency) {
        // Currencies are compared by identity, and picking the current one again does not
        // re-query.
        if (selectedCurrency != currency) {
            selectedCurrency = currency;
            getAllDataFromModel();
        }
    }

    @Override
    public void setProcessingCategory(){
        // Resets the category to the model's default without redrawing anything.
        this.selectedProcessingCategory = getModel().getDefaultSelectedProcessingCategory();
    }

    @Override
    public void onMultiCurrencyItemClick(MultiCurrencyInterface newMultiCurrencyType) {
        if (!checkAreElementsBlockedByRequest()) {
            // Finds the selected variant with the clicked item's currency and swaps it for the
            // clicked one when they differ. The loop breaks right after the set is changed, so
            // iteration never continues over a modified HashSet. If no selected variant has that
            // currency, nothing happens.
            for (MultiCurrencyInterface onKey : selectedMultiPricingVariants) {
                if (onKey.getCurrency() == newMultiCurrencyType.getCurrency()) {
                    if (onKey != newMultiCurrencyType) {
                        selectedMultiPricingVariants.remove(onKey);
                        selectedMultiPricingVariants.add(newMultiCurrencyType);
                        getAllDataFromModel();
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onMultiCurrencyDetailsClick(MultiCurrencyInterface multiCurrencyTypeInfo) {
        // Toggles the row's expanded state, then patches only that row instead of re-querying the
        // model.
        if (expandedMultiPricingVariants.contains(multiCurrencyTypeInfo)) {
            expandedMultiPricingVariants.remove(multiCurrencyTypeInfo);
        } else {
            expandedMultiPricingVariants.add(multiCurrencyTypeInfo);
        }

        updateMultiCurrencyDetailsVisibility(multiCurrencyTypeInfo);
    }

    @Override
    public void onGeneratedErrorClick(PricingVariantError error) {
        // A developer hook: the model attaches the chosen error to the variant the current
        // selection resolves to.
        getModel().setErrorToCurrentPricingVariantForTest(error, selectedProcessingCategory, selectedMultiPricingVariants, selectedCurrency, selectedCashVariantId);
    }

    @Override
    public void onSelectCreditCard(int cardPosition) {
        // The helper reports whether the selection actually changed, and the card block is rebuilt
        // only when it did.
        if (creditCardsHelper.onChangeCurrentCreditCard(cardPosition)) {
            updateCreditCardsViews();
        }
    }

    @Override
    public void onEditCurrentCreditCard() {
        if (creditCardsHelper.onStartEditingCurrentCard()) {
            updateCreditCardsViews();
        }
    }

    @Override
    public void onChangeSelectedCardCvv(String newCvv) {
        // A CVV change redraws only the card selector row, which keeps the rest of the list and
        // the input state as they are.
        if (creditCardsHelper.updateSelectedCardCvv(newCvv)) {
            updateSelectedCreditCardView();
        }
    }

    @Override
    public void onEditCreditCardNumber(String number) {
        // Number, date, CVV and owner edits each redraw only the edit form row, and only when the
        // helper accepts the change.
        if (creditCardsHelper.updateEditedCardNumber(number)) {
            updateEditedCreditCardView();
        }
    }

    @Override
    public void onEditCreditCardDate(String date) {
        if (creditCardsHelper.updateEditedCardValidityDate(date)) {
            updateEditedCreditCardView();
        }
    }

    @Override
    public void onEditCreditCardCvv(String cvv) {
        if (creditCardsHelper.updateEditedCardCvv(cvv)) {
            updateEditedCreditCardView();
        }
    }


    @Override
    public void onScanCardClick() {
        // Only analytics is logged here.
        HashMap<String, Object> params = new HashMap<>();
        params.put("eventType", "interaction");
        params.put("screenName", "MakeOrderCheckout");
        SessionManager.sendAppMetricaAnalytics("Авиа. Оформление заказа3. Клик на Сканировать карту" , params);
    }

    @Override
    public void onEditCreditCardOwner(String cardOwner) {
        if (creditCardsHelper.updateEditedCardOwner(cardOwner)) {
            updateEditedCreditCardView();
        }
    }

    @Override
    public void onSaveCardClick() {
        // Invalid card data marks the edit form and shows a toast. Valid data opens the name
        // dialog prefilled with the helper's name, and the answer returns through
        // saveCreditCardWithName.
        if (checkEditingCreditCardSavedDataValid()) {
            askNameBeforeSavingForEditingCard(creditCardsHelper.getEditingCardName());
        }
    }

    @Override
    public void onCancelSavingCardClick() {
        // Cancelling editing changes which rows getCreditCardsItem returns, so the whole card
        // block is rebuilt.
        creditCardsHelper.onCancelEditingCurrentCard();
        updateCreditCardsViews();
    }

    @Override
    public void saveCreditCardWithName(String name) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("eventType", "interaction");
        params.put("screenName", "MakeOrderCheckout");
        SessionManager.sendAppMetricaAnalytics("Авиа. Оформление заказа3. Клик на Сохранить карту" , params);
        // The helper turns the edited card and the given name into a bean, the model stores it,
        // and the card block is rebuilt from the helper's new state.
        PaymentCardBean paymentCard = creditCardsHelper.saveEditedCard(getContextForResources(), name);
        getModel().saveCreditCard(paymentCard);
        updateCreditCardsViews();
    }

    @Override
    public void OnDisposableTipClick() {
        // Storing false stops getCreditCardsItem from adding the tip and its divider, and the
        // re-query rebuilds the list without them.
        PreferenceManager.INSTANCE.put("key_preference_tip_edit_credit_card", false);
        getAllDataFromModel();
    }

    @Override
    public void onLogoutClick() {
        // do nothing
    }

    @Override
    public void OnDisposableTipGPayClick() {
        // The patched list drops the tip at once, and the re-query then rebuilds the full list.
        PreferenceManager.INSTANCE.put("key_preference_tip_text_google_pay", false);
        updateGPayViews();
        getAllDataFromModel();
    }

    @Override
    public void onTermsCheckStateChanged(boolean isChecked) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("eventType", "interaction");
        params.put("screenName", "MakeOrderCheckout");
        SessionManager.sendAppMetricaAnalytics("Авиа. Оформление заказа3. Клик на Принимаю условия" , params);
        // The flag is only stored here and is checked when the pay button is pressed.
        isTermsAccepted = isChecked;
    }

    @Override
    public void onTermsDetailsClick() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("eventType", "interaction");
        params.put("screenName", "MakeOrderCheckout");
        SessionManager.sendAppMetricaAnalytics("Авиа. Оформление заказа3. Клик на Посмотреть условия" , params);
        // The model answers through onGetDataForTerms, which opens the terms screen.
        getListOfCurrentTermsFromModel();
    }

    /**
     * When not blocked, a variant error takes priority over unaccepted terms, and either one shows
     * a warning and stops. Card payments then need the saved card or the new card to pass
     * validation, and an edit of an existing card must be finished first. For example, Card with
     * an existing card still being edited gives the warning dialog, and confirm data is not
     * requested. Analytics is sent on every click, blocked or not.
     */
    @Override
    public void onPayButtonClick() {
        if (!checkAreElementsBlockedByRequest()) {
            // Zero means no warning. Any resource id set below replaces it and stops the flow.
            int messageId = 0;
            if (hasErrorInSelectedPricingVariant()) {
                messageId = R.string.message_error_payment_unavailable;
            } else if (!isTermsAccepted) {
                messageId = ScreenValidateError.Terms.getMessageId();
            }
            if (messageId != 0) {
                showCustomAlertDialog(new DialogsPresenter.DialogParams()
                        .setTitle(R.string.dialog_title_warning)
                        .setMessageResId(messageId)
                        .setPositiveButton(R.string.button_ok)
                        .setPositiveTag("dialog_tag_no_action")
                );
            } else {
                boolean isSavingCard = false;
                if (selectedProcessingCategory == ProcessingCategory.Card) {
                    if (!creditCardsHelper.isEditingCard()) {
                        CardValidationErrorType editCardError = creditCardsHelper.getSelectedSavedCardState();
                        if (editCardError != CardValidationErrorType.NO_ERROR) {
                            isSavingCard = true;
                            showSavedCardCvvError(editCardError);
                        }
                    } else {
                        if (creditCardsHelper.isEditingNewCard()) {
                            CardValidationErrorType newCardError = creditCardsHelper.getNewCardState();
                            if (newCardError != CardValidationErrorType.NO_ERROR) {
                                isSavingCard = true;
                                showEditedCardValidationError(newCardError);
                            }
                        } else {
                            showCustomAlertDialog(new DialogsPresenter.DialogParams()
                                    .setTitle(R.string.dialog_title_warning)
                                    .setMessageResId(R.string.message_please_finish_card_editing)
                                    .setPositiveButton(R.string.button_ok)
                                    .setPositiveTag("dialog_tag_no_action")
                            );
                            isSavingCard = true;
                        }
                    }
                }
                // isSavingCard is only set in the Card branch, so every other category, Google Pay
                // included, always reaches the confirm request.
                if (selectedProcessingCategory == ProcessingCategory.GPay) {
                    getSelectedDataForConfirmFromModel();
                } else if (!isSavingCard) {
                    getSelectedDataForConfirmFromModel();
                }
            }
        }
        DataForAnalytics.INSTANCE.sendClickOnPayButton(DataForAnalytics.INSTANCE.getBuyClickParams());
    }


    /**
     * Swaps in a fresh input row with the current text and pushes the copy. When the list has no
     * input row, as for non-physical users, nothing is pushed and the stored list is replaced by
     * an identical copy.
     */
    private void updatePromoCodeItem() {
        ArrayList<RecyclerUniversalItem> tempItems = new ArrayList<>(this.tempItems);
        for (int i = 0; i < tempItems.size(); i++) {
            if (tempItems.get(i) instanceof FlightsPaymentListItemDiscountNumber) {
                tempItems.set(i, new FlightsPaymentListItemDiscountNumber(currentPromoCode));
                updateViewWithItems(tempItems);
                break;
            }
        }
        this.tempItems = tempItems;
    }

    /**
     * Only card payments are checked. If any selected variant in the current currency does not
     * work with additional services, a warning is shown, the keyboard is hidden and false is
     * returned; in every other case the answer is true.
     */
    private boolean checkPromoCodeChangingAvailability() {
        if (selectedProcessingCategory == ProcessingCategory.Card
                && selectedMultiPricingVariants != null) {
            for (MultiCurrencyInterface multiCurrencyTypeInfo : selectedMultiPricingVariants) {
                if (selectedCurrency == multiCurrencyTypeInfo.getCurrency()
                        && !multiCurrencyTypeInfo.isWorkingWithAdditionalServices()
                ) {
                    showCustomAlertDialog(new DialogsPresenter.DialogParams()
                            .setTitle(R.string.dialog_title_warning)
                            .setMessageResId(R.string.message_error_cannot_apply_discont)
                            .setPositiveButton(R.string.button_ok)
                            .setPositiveTag("dialog_tag_no_action")
                    );
                    getView().hideKeyboard();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The selector appears only when the helper has enough cards, preceded by the edit tip unless
     * a card is being edited or the tip was dismissed. The edit form appears while the selected
     * card is in edit mode, and the save-and-cancel row is added only for authenticated users,
     * with true when an existing card is being edited.
     */
    private ArrayList<RecyclerUniversalItem> getCreditCardsItem() {
        ArrayList<RecyclerUniversalItem> items = new ArrayList<>();

        boolean isSelectedCardInEditMode = creditCardsHelper.isSelectedCardInEditMode();
        if (creditCardsHelper.hasEnoughCardsForSelect()) {
            if (!isSelectedCardInEditMode
                    && PreferenceManager.INSTANCE.getBoolean("key_preference_tip_edit_credit_card", true)
            ) {
                items.add(new DividerListItem(
                        DividerForEditCardTip,
                        DividerItemData.builder().setBackgroundColor(getColor(R.color.dark))
                                .setHeight(CommonUtils.getDimensions(getContextForResources(), R.dimen.indent_x2))
                                .build())
                );
                items.add(new CommonListItemDisposableTip(R.string.message_tap_to_edit_card));
            }
            items.add(
                    new FlightsPaymentListItemCreditCards(
                            creditCardsHelper.cards,
                            creditCardsHelper.position));
        }
        if (isSelectedCardInEditMode) {
            items.add(getEditCreditCardsItem());
            if (SessionManager.hasDataForAuth()) {
                items.add(new FlightsPaymentListItemSaveAndCancelCardEditing(!creditCardsHelper.isEditingNewCard()));
            }
        }
        return items;
    }

    /**
     * The tip and its divider show until OnDisposableTipGPayClick stores false under this
     * preference key.
     */
    private ArrayList<RecyclerUniversalItem> getGooglePayItems() {
        ArrayList<RecyclerUniversalItem> items = new ArrayList<>();

        if (PreferenceManager.INSTANCE.getBoolean("key_preference_tip_text_google_pay", true
        )
        ) {
            items.add(new DividerListItem(
                    DividerForEditGPayTip,
                    DividerItemData.builder().setBackgroundColor(getColor(R.color.dark))
                            .setHeight(CommonUtils.getDimensions(getContextForResources(), R.dimen.indent_x2))
                            .build()));
            items.add(new CommonListItemDisposableTipGPay(R.string.message_tap_sberpay_text));
        }
        return items;
    }

    /**
     * Under the Google Pay category, a variant whose pay-system tag matches the literal tested
     * below gets a greyed row marked disabled, with its own tip. Every other variant gets a row
     * marked requested, disabled only when insurances are present and the variant does not support
     * additional services.
     */
    private RecyclerUniversalItem getMultiCurrencyItemForGPay(
            AwadSpannableStringBuilder commonStringBuilder,
            MultiCurrencyInterface multiCurrencyInfo,
            PricingVariantData dataForPricingVariant,
            boolean requested,
            boolean withInsurances,
            boolean isExpanded) {
        final boolean disabled;
        if (withInsurances) {
            disabled = !multiCurrencyInfo.isWorkingWithAdditionalServices();
        } else {
            disabled = false;
        }
        boolean isGooglePay = (selectedProcessingCategory == ProcessingCategory.GPay ? true : false);
        // The & evaluates both sides. Outside the Google Pay category this branch is never taken,
        // whatever the tag is.
        if (dataForPricingVariant.paySystemTag().equals("Sirena") & isGooglePay) {
            CharSequence mainText = commonStringBuilder.clear()
                    .setTextColorResource(R.color.grey)
                    .appendPriceWithCurrencySymbol(dataForPricingVariant.totalPrice(), multiCurrencyInfo.getCurrency())
                    .space()
                    .setTextSize(R.dimen.text_size_14)
                    .append(multiCurrencyInfo.getDescriptionResId())
                    .build();
            CharSequence tipText = AwadSpannableStringBuilder.convertBoldToColor(getContextForResources().getResources().getText(R.string.text_flights_buy_sirena_googlePay_disabled), getColor(R.color.pink));
            return new FlightsPaymentListItemDuplicateCurrencyVariant(
                    multiCurrencyInfo,
                    requested,
                    true,
                    isExpanded,
                    tipText,
                    mainText);

        } else {
            CharSequence mainText = commonStringBuilder.clear()
                    .setTextColorResource(disabled ? R.color.grey : R.color.card_bg)
                    .appendPriceWithCurrencySymbol(dataForPricingVariant.totalPrice(), multiCurrencyInfo.getCurrency())
                    .space()
                    .setTextSize(R.dimen.text_size_14)
                    .append(multiCurrencyInfo.getDescriptionResIdGPay())
                    .build();
            CharSequence infoText = AwadSpannableStringBuilder.convertBoldToColor(getContextForResources().getResources().getText(R.string.label_flights_buy_google_pay_through), getColor(R.color.pink));
            return new FlightsPaymentListItemDuplicateCurrencyVariant(
                    multiCurrencyInfo,
                    true,
                    disabled,
                    isExpanded,
                    infoText,
                    mainText);
        }
    }


    /**
     * A variant is disabled only when the order has insurances and the variant does not work with
     * additional services. Disabled rows are greyed and get an info text, while enabled rows get
     * null info text.
     */
    private RecyclerUniversalItem getMultiCurrencyItem(
            AwadSpannableStringBuilder commonStringBuilder,
            MultiCurrencyInterface multiCurrencyInfo,
            PricingVariantData dataForPricingVariant,
            boolean requested,
            boolean withInsurances,
            boolean isExpanded) {
        boolean disabled;
        if (withInsurances) {
            disabled = !multiCurrencyInfo.isWorkingWithAdditionalServices();
        } else {
            disabled = false;
        }
        CharSequence mainText = commonStringBuilder.clear()
                .setTextColorResource(disabled ? R.color.grey : R.color.card_bg)
                .appendPriceWithCurrencySymbol(dataForPricingVariant.totalPrice(), multiCurrencyInfo.getCurrency())
                .space()
                .setTextSize(R.dimen.text_size_14)
                .append(multiCurrencyInfo.getDescriptionResId())
                .build();
        CharSequence infoText = null;
        if (disabled) {
            infoText = AwadSpannableStringBuilder.convertBoldToColor(getContextForResources().getResources().getText(R.string.text_flights_buy_sirena_pay_disabled), getColor(R.color.pink));
        }
        return new FlightsPaymentListItemDuplicateCurrencyVariant(
            multiCurrencyInfo,
                requested,
                disabled,
                isExpanded,
                infoText,
                mainText);
    }

    /**
     * Finds the row by the identity of its variant info and swaps in a copy whose details
     * visibility matches the expanded set. Only the first match is replaced.
     */
    private synchronized void updateMultiCurrencyDetailsVisibility(MultiCurrencyInterface multiCurrencyInfo) {
        ArrayList<RecyclerUniversalItem> tempItems = new ArrayList<>(this.tempItems);
        for (int i = 0; i < tempItems.size(); i++) {
            RecyclerUniversalItem item = tempItems.get(i);
            if (item instanceof FlightsPaymentListItemDuplicateCurrencyVariant
                    && multiCurrencyInfo == ((FlightsPaymentListItemDuplicateCurrencyVariant) item).getMultiCurrencyTypeInfo()) {

                tempItems.set(i, ((FlightsPaymentListItemDuplicateCurrencyVariant) item).getCurrentItemWithChangedVisibility(expandedMultiPricingVariants.contains(multiCurrencyInfo)));
                updateViewWithItems(tempItems);
                break;
            }
        }
        this.tempItems = tempItems;
    }

    /**
     * Removes every card-related row (card items, the edit tip and its divider) and inserts a
     * fresh block where the first one was. Decrementing i and the size after each removal keeps
     * the next row from being skipped. The block is only rebuilt in place, so it must already be
     * in the list. For example, [tabs, divider, tip, cards, summary] gives indexStart 1, leaves
     * [tabs, summary], and the new block goes in at 1.
     */
    private synchronized void updateCreditCardsViews() {
        ArrayList<RecyclerUniversalItem> tempItems = new ArrayList<>(this.tempItems);
        int indexStart = -1;
        for (int i = 0, tempItemsSize = tempItems.size(); i < tempItemsSize; i++) {
            RecyclerUniversalItem item = tempItems.get(i);
            if (item instanceof CreditCardListItemInterface
                    || item instanceof CommonListItemDisposableTip
                    || (item instanceof DividerListItem
                    && item.getItemId().equals(DividerForEditCardTip))) {
                if (indexStart == -1) {
                    indexStart = i;
                }
                tempItems.remove(i);
                tempItemsSize--;
                i--;
            }
        }
        tempItems.addAll(indexStart, getCreditCardsItem());

        updateViewWithItems(tempItems);
        this.tempItems = tempItems;
    }

    /**
     * Works the same way as updateCreditCardsViews, but clears the Google Pay tip and its divider
     * as well as any card rows, then inserts the current tip items at the first removed position.
     */
    private synchronized void updateGPayViews() {
        ArrayList<RecyclerUniversalItem> tempItems = new ArrayList<>(this.tempItems);
        int indexStart = -1;
        for (int i = 0, tempItemsSize = tempItems.size(); i < tempItemsSize; i++) {
            RecyclerUniversalItem item = tempItems.get(i);
            if (item instanceof CreditCardListItemInterface
                    || item instanceof CommonListItemDisposableTipGPay
                    || (item instanceof DividerListItem
                    && item.getItemId().equals(DividerForEditGPayTip))) {
                if (indexStart == -1) {
                    indexStart = i;
                }
                tempItems.remove(i);
                tempItemsSize--;
                i--;
            }
        }
        tempItems.addAll(indexStart, getGooglePayItems());
        updateViewWithItems(tempItems);
        this.tempItems = tempItems;
    }

    private synchronized void updateSelectedCreditCardView() {
        ArrayList<RecyclerUniversalItem> tempItems = new ArrayList<>(this.tempItems);
        for (int i = 0; i < tempItems.size(); i++) {
            if (tempItems.get(i) instanceof FlightsPaymentListItemCreditCards) {
                // Rebuilt from the helper's current list and position, so a changed CVV or
                // selection shows without rebuilding the rest of the block.
                tempItems.set(i, new FlightsPaymentListItemCreditCards(creditCardsHelper.cards, creditCardsHelper.position));
                updateViewWithItems(tempItems);
                break;
            }
        }
        this.tempItems = tempItems;
    }

    /**
     * Marks the selector row with the validation error and shows the shared card-error toast. The
     * toast appears even if no selector row is found.
     */
    private synchronized void showSavedCardCvvError(CardValidationErrorType error) {
        ArrayList<RecyclerUniversalItem> tempItems = new ArrayList<>(this.tempItems);
        for (int i = 0; i < tempItems.size(); i++) {
            RecyclerUniversalItem item = tempItems.get(i);
            if (item instanceof FlightsPaymentListItemCreditCards) {
                tempItems.set(i, ((FlightsPaymentListItemCreditCards) item).updateToShowError(error));
                updateViewWithItems(tempItems);
                break;
            }
        }
        this.tempItems = tempItems;
        getView().showToast(ScreenValidateError.Card.getMessageId());
    }

    private synchronized void updateEditedCreditCardView() {
        ArrayList<RecyclerUniversalItem> tempItems = new ArrayList<>(this.tempItems);
        for (int i = 0; i < tempItems.size(); i++) {
            if (tempItems.get(i) instanceof FlightsPaymentListItemEditCreditCard) {
                // The replacement reads the helper's edited card again, so it reflects the latest
                // accepted field.
                tempItems.set(i, getEditCreditCardsItem());
                updateViewWithItems(tempItems);
                break;
            }
        }
        this.tempItems = tempItems;
    }

    /**
     * Called both from the pay button and from saving a card, and it always ends with the
     * card-error toast.
     */
    private synchronized void showEditedCardValidationError(CardValidationErrorType error) {
        ArrayList<RecyclerUniversalItem> tempItems = new ArrayList<>(this.tempItems);
        for (int i = 0; i < tempItems.size(); i++) {
            RecyclerUniversalItem item = tempItems.get(i);
            if (item instanceof FlightsPaymentListItemEditCreditCard) {
                tempItems.set(i, ((FlightsPaymentListItemEditCreditCard) item).updateToShowError(error));
                updateViewWithItems(tempItems);
                break;
            }
        }
        this.tempItems = tempItems;
        getView().showToast(ScreenValidateError.Card.getMessageId());

    }

    private boolean checkEditingCreditCardSavedDataValid() {
        // The helper does the validation, and here the result is mapped to a boolean and the edit
        // form is marked on failure.
        CardValidationErrorType error = creditCardsHelper.checkEditingCreditCardSavedDataValid();
        if (error != CardValidationErrorType.NO_ERROR) {
            showEditedCardValidationError(error);
            return false;
        } else {
            return true;
        }
    }

    private RecyclerUniversalItem getEditCreditCardsItem() {
        // Reads editedCard directly, so it is only called while a card is in edit mode.
        return new FlightsPaymentListItemEditCreditCard(
                creditCardsHelper.getEditedCardNumberToShow(),
                creditCardsHelper.editedCard.getValidity(),
                creditCardsHelper.editedCard.getCvvCode(),
                creditCardsHelper.editedCard.getOwner());
    }

    @Override
    public void onDialogButtonClick(String tag, Bundle extra) {
        // Cancel-retry tags first clear the request state with onFinishRequest, because the
        // model's request was abandoned. Other tags, including the no-action warning tag, fall
        // through to the superclass.
        switch (tag) {
            case DIALOG_TAG_CLOSE_VIEW_AND_BACK_TO_SEARCH_RESULT: {
                moveToSearchResultDueError();
                break;
            }
            case DIALOG_TAG_CANCEL_RETRY_PROMO_CODE: {
                onFinishRequest();
                // After a cancelled promo retry, everything is reloaded from the network, so the
                // list matches the server state.
                updateAllDataFromNetworkInModel();
                break;
            }
            case DIALOG_TAG_PROMO_CODE_ERROR: {
                updateAllDataFromNetworkInModel();
                break;
            }
            case DIALOG_TAG_CANCEL_RETRY_CALCULATE_PRICE: {
                onFinishRequest();
                // Cancelling the price recalculation continues without insurances, the same
                // outcome as pressing OK on the calculation error dialog.
                removeInsurancesFromOrderInModel();
                break;
            }
            case DIALOG_TAG_REMOVE_INSURANCES_FROM_ORDER: {
                removeInsurancesFromOrderInModel();
                break;
            }
            default: {
                super.onDialogButtonClick(tag, extra);
            }
        }
    }
}
