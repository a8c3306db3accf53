/*
 * Presenter for the order's additional-services screen, where baggage ancillaries for a booked
 * flight order are shown per ticket and picked for adding or removal. On start it takes the
 * current selection and edit mode from the model, then asks the model for the available services
 * and for prices. The model answers in onGetAllInsurances, which rebuilds the whole list and the
 * total price for the view. User taps change three shared lists (selected, to add, to delete) and
 * then ask the model to reprice. The next-step button sends those lists to the model, whose
 * callback routes to payment or back with an order reload.
 */
package com.evtetec.android.main.flights.orders.additionalServices.presenter;

import android.os.Bundle;

import com.evtetec.android.R;
import com.evtetec.android.basepages.mvp.base.interfaces.MvpContext;
import com.evtetec.android.basepages.mvp.blockElements.BlockScreenPresenter;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.DividerItemData;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.DividerListItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.additionalServices.aviaAncillary.AviaAncillaryData;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;
import com.evtetec.android.main.flights.beans.PricingVariantData;
import com.evtetec.android.main.flights.makeOrder.additionalServices.beans.SegmentsData;
import com.evtetec.android.main.flights.makeOrder.additionalServices.view.FlightsAdditionalServicesListItemHeaderAviaAncillary;
import com.evtetec.android.main.flights.makeOrder.additionalServices.view.FlightsAdditionalServicesListItemRouteAviaAncillary;
import com.evtetec.android.main.flights.makeOrder.additionalServices.view.InsuranceHeadingButtonState;
import com.evtetec.android.main.flights.orders.additionalServices.interfaces.FlightsOrderAdditionalServicesModelToPresenter;
import com.evtetec.android.main.flights.orders.additionalServices.interfaces.FlightsOrderAdditionalServicesPresenterToModel;
import com.evtetec.android.main.flights.orders.additionalServices.interfaces.FlightsOrderAdditionalServicesPresenterToRouter;
import com.evtetec.android.main.flights.orders.additionalServices.interfaces.FlightsOrderAdditionalServicesPresenterToView;
import com.evtetec.android.main.flights.orders.additionalServices.interfaces.FlightsOrderAdditionalServicesRouterToPresenter;
import com.evtetec.android.main.flights.orders.additionalServices.interfaces.FlightsOrderAdditionalServicesViewToPresenter;
import com.evtetec.android.main.flights.orders.additionalServices.model.FlightsOrderAdditionalServicesModel;
import com.evtetec.android.main.flights.orders.additionalServices.view.FlightsOrderAdditionalServicesListItemAviaAncillaryInsured;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Acts as the model, view and router callback target, so every user action and every model reply
 * comes back to this one object and its fields.
 */
public class FlightsOrderAdditionalServicesPresenter extends BlockScreenPresenter implements
        FlightsOrderAdditionalServicesModelToPresenter,
        FlightsOrderAdditionalServicesViewToPresenter,
        FlightsOrderAdditionalServicesRouterToPresenter {

    /**
     * Tags that tell onDialogButtonClick which error dialog was answered; each matches one case of
     * its switch.
     */
    private static final String DIALOG_TAG_CANCEL_RETRY_CREATE_CART
            = "dialog_tag_cancel_retry_create_cart";
    private static final String DIALOG_TAG_CANCEL_RETRY_CALCULATE_PRICE
            = "dialog_tag_cancel_retry_calculate_price";
    private static final String DIALOG_TAG_CALCULATE_PRICE_ERROR
            = "dialog_tag_calculate_price_error";
    /**
     * Bundle keys under which saveState writes the selection lists and flags and restoreSavedState
     * reads them back, so both methods must use the same keys.
     */
    public final static String EXTRAS_KEY_SELECTED_ANCILLARY = "extras_key_selected_ancillary";
    public final static String EXTRAS_KEY_SELECTED_ANCILLARY_FOR_ADD =
            "extras_key_selected_ancillary_for_add";
    public final static String EXTRAS_KEY_SELECTED_ANCILLARY_FOR_DELETE =
            "extras_key_selected_ancillary_for_delete";
    public final static String EXTRAS_KEY_IS_EDIT_MAIN =
            "extras_key_is_edit_main";
    public final static String EXTRAS_KEY_IS_AVIA_ANCILLARY_EXPADED =
            "extras_key_is_avia_ancillary_expanded";

    /**
     * Built once in the constructor and reused by every DividerListItem, so all spacers and solid
     * dividers in one list share the same height, colour and elevation settings.
     */
    private final DividerItemData spaceBetweenInsuranceHeaders;
    private final DividerItemData commonSolidDivider;
    /**
     * A single builder reused for almost every text in the list; each use starts with clear(), so
     * a text must be built before the next chain clears it.
     */
    private final AwadSpannableStringBuilder commonSpannableBuilder;
    /**
     * Ancillaries the user has chosen, including ones already Reserved or Issued on the order; its
     * size is compared with the available list to decide select-all versus remove-all.
     */
    private ArrayList<AviaAncillaryData> selectedAviaAncillary;
    /**
     * Ancillaries that were on the order and are now deselected; sent with the other two lists
     * when moving to payment.
     */
    private ArrayList<AviaAncillaryData> selectedAviaAncillaryForDelete;
    /**
     * Newly chosen ancillaries that are not Reserved yet; items leave this list when they are
     * deselected again.
     */
    private ArrayList<AviaAncillaryData> selectedAviaAncillaryForAdd;
    /**
     * Chooses the main-cart rules (removeAll/addAllInsuranceToMainCart) or the add-cart rules when
     * the group header is tapped.
     */
    private boolean isEditMain;
    /**
     * Whether per-ticket rows are listed under the baggage header; it picks the header button
     * state and is kept across state saves.
     */
    private boolean isAviaAncillaryExpanded;

    /**
     * Builds the two divider styles: a dark spacer of indent_x1 height placed between list
     * sections, and a solid divider with card elevation placed around routes; both have no side
     * margins.
     */
    public FlightsOrderAdditionalServicesPresenter(
            FlightsOrderAdditionalServicesPresenterToView view, Bundle savedInstanceState) {
        super(view, savedInstanceState);
        spaceBetweenInsuranceHeaders = DividerItemData.builder()
                .setHeight(CommonUtils.getDimensions(view.getContextForCurrentView(),
                        R.dimen.indent_x1))
                .setBackgroundColor(getColor(R.color.dark))
                .setMarginLeft(0)
                .setMarginRight(0)
                .build();
        commonSolidDivider = DividerItemData.builder()
                .setElevation(CommonUtils.getDimensions(getContextForResources(),
                        R.dimen.elevation_card))
                .setMarginLeft(0)
                .setMarginRight(0)
                .build();
        commonSpannableBuilder = new AwadSpannableStringBuilder(getContextForResources());
    }

    @Override
    public FlightsOrderAdditionalServicesPresenterToView getView() {
        return (FlightsOrderAdditionalServicesPresenterToView) super.getView();
    }

    @Override
    public FlightsOrderAdditionalServicesPresenterToRouter getRouter() {
        return (FlightsOrderAdditionalServicesPresenterToRouter) super.getRouter();
    }

    @Override
    public FlightsOrderAdditionalServicesPresenterToRouter createRouter(MvpContext mvpContext, Bundle arguments) {
        return new FlightsOrderAdditionalServicesRouter(mvpContext, arguments);
    }

    /**
     * Reads the order, availability and edit-cart flag from the router, so the router has to exist
     * before the model is created.
     */
    @Override
    public FlightsOrderAdditionalServicesPresenterToModel createModel() {
        return new FlightsOrderAdditionalServicesModel(
                this,
                getRouter().getFlightsOrderData(),
                getRouter().getAdditionalSevicesAvailability(),
                getRouter().isEditMainCart());
    }

    @Override
    public FlightsOrderAdditionalServicesPresenterToModel getModel() {
        return (FlightsOrderAdditionalServicesPresenterToModel) super.getModel();
    }

    /**
     * Takes the selection and edit mode from the model, starts both add and delete lists empty,
     * then requests services and prices; the model's replies arrive later through
     * onGetAllInsurances.
     */
    @Override
    public void initBaseState() {
        selectedAviaAncillary = new ArrayList<>();
        selectedAviaAncillary = getModel().getSelectedAviaAncillary();
        isEditMain = getModel().getIsEditMain();
        selectedAviaAncillaryForDelete = new ArrayList<>();
        selectedAviaAncillaryForAdd = new ArrayList<>();
        getAllAvailableServicesFromModel();
        updatePricesForSelectedInsurancesInModel();
    }

    /**
     * Stores the three lists and both flags so restoreSavedState can rebuild the same selection
     * and expansion after the screen is recreated.
     */
    @Override
    public void saveState(Bundle outState) {
        super.saveState(outState);
        outState.putSerializable(EXTRAS_KEY_SELECTED_ANCILLARY, selectedAviaAncillary);
        outState.putSerializable(EXTRAS_KEY_SELECTED_ANCILLARY_FOR_ADD, selectedAviaAncillaryForAdd);
        outState.putSerializable(EXTRAS_KEY_SELECTED_ANCILLARY_FOR_DELETE,
                selectedAviaAncillaryForDelete);
        outState.putBoolean(EXTRAS_KEY_IS_EDIT_MAIN, isEditMain);
        outState.putBoolean(EXTRAS_KEY_IS_AVIA_ANCILLARY_EXPADED, isAviaAncillaryExpanded);
    }

    /**
     * Clears the current lists and then replaces them with the saved ones; the fields must already
     * hold lists here, or clear() throws. Prices are not requested again, only the service list.
     */
    @Override
    public void restoreSavedState(Bundle savedState) {
        super.restoreSavedState(savedState);
        selectedAviaAncillary.clear();
        selectedAviaAncillary = (ArrayList<AviaAncillaryData>) savedState.getSerializable(EXTRAS_KEY_SELECTED_ANCILLARY);
        selectedAviaAncillaryForAdd.clear();
        selectedAviaAncillaryForAdd = (ArrayList<AviaAncillaryData>) savedState.getSerializable(EXTRAS_KEY_SELECTED_ANCILLARY_FOR_ADD);
        selectedAviaAncillaryForDelete.clear();
        selectedAviaAncillaryForDelete =
                (ArrayList<AviaAncillaryData>) savedState.getSerializable(EXTRAS_KEY_SELECTED_ANCILLARY_FOR_DELETE);
        isEditMain = savedState.getBoolean(EXTRAS_KEY_IS_EDIT_MAIN);
        isAviaAncillaryExpanded = savedState.getBoolean(EXTRAS_KEY_IS_AVIA_ANCILLARY_EXPADED);
        getAllAvailableServicesFromModel();
    }

    /**
     * Asks the model to load services; the result comes back through onGetAllInsurances, which
     * redraws the screen.
     */
    private void getAllAvailableServicesFromModel() {
        getModel().getAllAvailableServices();
    }

    /**
     * Builds the full screen: a spacer, the baggage block from getAviaAncillary, another spacer,
     * then the total price text, and hands both to the view.
     */
    @Override
    public void onGetAllInsurances(ArrayList<AviaAncillaryData> availabilityProduct,
                                   PricingVariantData price, HashMap<Integer, SegmentsData> segmentsData,
                                   boolean isOneWay) {
        ArrayList<RecyclerUniversalItem> allInsurances = new ArrayList<>();
        allInsurances.add(getSpaceBetweenInsuranceHeaders("space before avia ancillary"));
        allInsurances.addAll(getAviaAncillary(availabilityProduct, price, segmentsData, isOneWay));
        allInsurances.add(getSpaceBetweenInsuranceHeaders("space after avia ancillary"));
        CharSequence commonTotalPriceText;
        // Without a price, the total is left empty while a request blocks the screen, and shows
        // zero in the user's search currency once nothing is pending.
        if (price == null) {
            if (checkAreElementsBlockedByRequest(false)) {
                commonTotalPriceText = "";
            } else {
                commonTotalPriceText = commonSpannableBuilder
                        .clear()
                        .appendPriceWithCurrencySymbol(0, Currency.getUserSearchCurrency())
                        .build();
            }
        } else {
            // The total shown excludes commission, for example totalPrice 1500 with commission 100
            // is shown as 1400 in the price's currency, with a sign added by the builder.
            commonTotalPriceText = commonSpannableBuilder
                    .clear()
                    .appendPriceWithCurrencySymbolAndSing(price.totalPrice() - price.commission(),
                            price.currency())
                    .build();
        }
        // Items are sent before the price text, and both are full replacements of what the view
        // showed.
        updateItems(allInsurances);
        updateTotalPriceText(commonTotalPriceText);
    }

    private DividerListItem getSpaceBetweenInsuranceHeaders(String id) {
        return new DividerListItem(id,
                spaceBetweenInsuranceHeaders);
    }

    /**
     * Returns the baggage block: a header item first and, when expanded, route headers and one row
     * per ancillary grouped by ticket. When nothing is selected it returns only a plain header.
     */
    private ArrayList<RecyclerUniversalItem> getAviaAncillary(
            ArrayList<AviaAncillaryData> availabilityProduct,
            PricingVariantData price, HashMap<Integer, SegmentsData> segmentsData,
            boolean isOneWay) {
        ArrayList<RecyclerUniversalItem> items = new ArrayList<>();
        // Decides whether the header shows the selected-price summary built below.
        final boolean isAviaAncillaryAlreadySelected = selectedAviaAncillary.size() > 0;
        // A sorted copy is used so the list passed in by the model keeps its order.
        final ArrayList<AviaAncillaryData> sortedAviaAncillaryData = new ArrayList<>();
        for (AviaAncillaryData aviaAncillary : availabilityProduct) {
            sortedAviaAncillaryData.add(aviaAncillary);
        }
        Collections.sort(sortedAviaAncillaryData, new Comparator<AviaAncillaryData>() {
            @Override
            public int compare(AviaAncillaryData o1, AviaAncillaryData o2) {
                // Subtraction ordering sorts ascending by ticket index, e.g. tickets 3, 1, 2
                // become 1, 2, 3.
                return o1.ticketIndex() - o2.ticketIndex();
            }
        });
        // Last ticket index that got rows; a route header is added only when the next item's
        // ticket index is higher than this.
        int iTicketIdLast = 0;
        boolean hasBookedAviaAncillaryService = false;
        // After this loop the flag is true exactly when selectedAviaAncillary has at least one
        // element, whatever the statuses are.
        for (AviaAncillaryData selectedData : selectedAviaAncillary) {
            if (selectedData.status().equals(AviaAncillaryData.Status.Reserved)
                    || selectedData.status().equals(AviaAncillaryData.Status.Issued)) {
                hasBookedAviaAncillaryService = true;
            }
            if (selectedAviaAncillary.size() > 0) {
                hasBookedAviaAncillaryService = true;
            }
        }
        // The header shows a collapse button while rows are expanded and an expand button
        // otherwise.
        InsuranceHeadingButtonState buttonState = isAviaAncillaryExpanded
                ? InsuranceHeadingButtonState.CollapseButton
                : InsuranceHeadingButtonState.ExpandButton;
        if (hasBookedAviaAncillaryService) {
            // Counts selected items not yet Issued, so the header says how many places the shown
            // price covers; e.g. two Reserved and one Issued give 2.
            int selectedBaggages = 0;
            for (AviaAncillaryData selectedData : selectedAviaAncillary) {
                if (!selectedData.status().equals(AviaAncillaryData.Status.Issued)) {
                    selectedBaggages++;
                }
            }
            // Empty by default; filled only when a positive ancillary price exists for the current
            // selection.
            CharSequence price2header = commonSpannableBuilder.clear().build();
            if (isAviaAncillaryAlreadySelected) {
                if (price != null
                        && price.aviaAncillary() > 0) {
                    // Produces text like the ancillary price, then a grey "for", the bold count
                    // and the plural form that CommonUtils.getPlural picks for that count.
                    price2header = commonSpannableBuilder
                            .clear()
                            .appendPriceWithCurrencySymbol(price.aviaAncillary(), price.currency())
                            .space()
                            .setTextAppearance(R.style.Text_Regular_Grey_Size_12)
                            .append(R.string.label_for)
                            .space()
                            .setBold()
                            .append(String.valueOf(selectedBaggages))
                            .space()
                            .unset()
                            .append(getString(CommonUtils.getPlural(
                                    selectedBaggages,
                                    R.string.text_palce_single,
                                    R.string.text_palce_duo,
                                    R.string.text_place_multi)))
                            .unset()
                            .build();
                } else {
                    price2header = "";
                }
            }
            // A solid divider separates the header from the expanded rows; collapsed lists get no
            // divider here.
            if (isAviaAncillaryExpanded) {
                items.add(new DividerListItem("cancel insurances divider ",
                        commonSolidDivider));
            }
            // Ticket indices are 1-based
            for (int i = 1; i < 5; i++) {
                // Collects the items for ticket i; ticket indices 1 to 4 are scanned, so items
                // with other indices get no rows.
                ArrayList<AviaAncillaryData> perTicketList = new ArrayList<>();
                for (AviaAncillaryData baggageData : sortedAviaAncillaryData) {
                    if (baggageData.ticketIndex() == i) {
                        perTicketList.add(baggageData);
                    }
                }
                if (perTicketList.size() > 0) {
                    for (AviaAncillaryData selectedBaggage : perTicketList) {
                        int ticketId = selectedBaggage.ticketIndex();
                        // True for the first item of each ticket group, because the groups are
                        // visited in increasing ticket order.
                        boolean isNewTicketId = iTicketIdLast < ticketId;
                        if (isAviaAncillaryExpanded) {
                            if (isNewTicketId) {
                                // Segments are keyed from 0 while tickets start at 1, so ticket 2
                                // shows the route stored under key 1.
                                items.addAll(setRoute(segmentsData, selectedBaggage.ticketIndex() - 1,
                                        isOneWay));
                            }
                            int selectedBaggagePrice = 0;
                            // Read for every row; it picks the loading row below when no price is
                            // known yet.
                            boolean isLoading = getModel().getIsLoading();
                            // A row gets a price only if the item is selected and the price map
                            // holds its id; otherwise the price stays 0.
                            if (price != null
                                    && price.aviaAncillaryByReferences() != null
                                    && price.aviaAncillaryByReferences()
                                    .containsKey(selectedBaggage.id())
                                    && selectedAviaAncillary.contains(selectedBaggage)) {
                                selectedBaggagePrice = price.aviaAncillaryByReferences()
                                        .get(selectedBaggage.id());
                            }
                            // Branches are checked in order: Issued items show only the baggage
                            // label, priced items add the price, unpriced items show an add button
                            // once loading ends, and a loading row otherwise. Every branch marks
                            // the row selected when the item is in selectedAviaAncillary.
                            if (selectedBaggage.status().equals(AviaAncillaryData.Status.Issued)) {
                                items.add(new FlightsOrderAdditionalServicesListItemAviaAncillaryInsured(
                                        selectedBaggage.passengerId(),
                                        commonSpannableBuilder.clear()
                                                .setTextColorResource(R.color.white)
                                                .append(selectedBaggage.insured().lastName())
                                                .unset()
                                                .space()
                                                .setTextColorResource(R.color.grey)
                                                .append(selectedBaggage.insured().firstName())
                                                .unset()
                                                .space()
                                                .build(),
                                        commonSpannableBuilder.clear()
                                                .append(R.string.text_baggage_place)
                                                .build(),
                                        InsurancePackageName.AviaAncillary,
                                        selectedAviaAncillary.contains(selectedBaggage),
                                        -1, selectedBaggage));
                            } else if (selectedBaggagePrice > 0) {
                                // Same name line as the Issued row, with the baggage label
                                // followed by this item's price in bold white.
                                items.add(new FlightsOrderAdditionalServicesListItemAviaAncillaryInsured(
                                        selectedBaggage.passengerId(),
                                        commonSpannableBuilder.clear()
                                                .setTextColorResource(R.color.white)
                                                .append(selectedBaggage.insured().lastName())
                                                .unset()
                                                .space()
                                                .setTextColorResource(R.color.grey)
                                                .append(selectedBaggage.insured().firstName())
                                                .unset()
                                                .space()
                                                .build(),
                                        commonSpannableBuilder.clear()
                                                .append(R.string.text_baggage_place)
                                                .space()
                                                .setTextColorResource(R.color.white)
                                                .setBold()
                                                .appendPriceWithCurrencySymbol(selectedBaggagePrice, price.currency())
                                                .build(),
                                        InsurancePackageName.AviaAncillary,
                                        selectedAviaAncillary.contains(selectedBaggage),
                                        -1, selectedBaggage));
                            } else if (selectedBaggagePrice == 0 && !isLoading) {
                                // No price and no request running: the row offers adding baggage.
                                FlightsOrderAdditionalServicesListItemAviaAncillaryInsured item = new FlightsOrderAdditionalServicesListItemAviaAncillaryInsured(
                                        selectedBaggage.passengerId(),
                                        commonSpannableBuilder.clear()
                                                .setTextColorResource(R.color.white)
                                                .append(selectedBaggage.insured().lastName())
                                                .unset()
                                                .space()
                                                .setTextColorResource(R.color.grey)
                                                .append(selectedBaggage.insured().firstName())
                                                .unset()
                                                .space()
                                                .build(),
                                        commonSpannableBuilder.clear()
                                                .append(selectedBaggage.status().equals(AviaAncillaryData.Status.Issued) ? R.string.text_baggage_place : R.string.text_button_add_baggage)
                                                .build(),
                                        InsurancePackageName.AviaAncillary,
                                        selectedAviaAncillary.contains(selectedBaggage),
                                        -1, selectedBaggage);
                                items.add(item);
                            } else if (isLoading) {
                                // A request is still running: the row shows a grey bold loading
                                // text until the prices arrive and the list is rebuilt.
                                FlightsOrderAdditionalServicesListItemAviaAncillaryInsured item = new FlightsOrderAdditionalServicesListItemAviaAncillaryInsured(
                                        selectedBaggage.passengerId(),
                                        commonSpannableBuilder.clear()
                                                .setTextColorResource(R.color.white)
                                                .append(selectedBaggage.insured().lastName())
                                                .unset()
                                                .space()
                                                .setTextColorResource(R.color.grey)
                                                .append(selectedBaggage.insured().firstName())
                                                .unset()
                                                .space()
                                                .build(),
                                        commonSpannableBuilder.clear()
                                                .setTextColorResource(R.color.grey)
                                                .setBold()
                                                .append(selectedBaggage.status()
                                                        .equals(AviaAncillaryData.Status.Issued) ?
                                                        R.string.text_baggage_place :
                                                        R.string.message_loading)
                                                .build(),
                                        InsurancePackageName.AviaAncillary,
                                        selectedAviaAncillary.contains(selectedBaggage),
                                        -1, selectedBaggage);
                                items.add(item);
                            }
                        }
                        // Updated even when collapsed, so the next group still compares against
                        // the last ticket seen.
                        iTicketIdLast = ticketId;
                    }
                } else {
                    // A ticket with no offers shows its route and a grey not-available line, but
                    // only when expanded, one-way and a segment exists under key i - 1.
                    if (isAviaAncillaryExpanded && isOneWay) {
                        AwadSpannableStringBuilder builder = commonSpannableBuilder.clear().setTextColorResource(R.color.grey).append(
                                R.string.text_additional_baggage_not_available);
                        if (segmentsData.containsKey(i - 1)) {
                            items.add(new DividerListItem("space after before not avaliable routes ancillary",
                                    commonSolidDivider));
                            items.addAll(setRoute(segmentsData, i - 1, isOneWay));
                            items.add(new FlightsAdditionalServicesListItemRouteAviaAncillary(builder.build()));
                        }
                    }
                }
            }
            commonSpannableBuilder.clear();
            // Counts only sizes, so the header's all-selected state is true when both lists have
            // equal length.
            boolean selectedAllAviaAncillary = false;
            if (availabilityProduct.size() == selectedAviaAncillary.size()) {
                selectedAllAviaAncillary = true;
            }
            // Inserted at index 0 so the header comes before the divider and the rows added above;
            // its second text is empty because the builder was just cleared.
            items.add(0,
                    new FlightsAdditionalServicesListItemHeaderAviaAncillary(selectedAllAviaAncillary, commonSpannableBuilder.build(),
                            price2header, buttonState));
        } else {
            // Default header when nothing is selected; it carries no price summary or per-ticket
            // rows.
            items.add(new FlightsAdditionalServicesListItemHeaderAviaAncillary());
        }
        return items;
    }

    /**
     * Returns the route block for one segment key: a leading divider except for key 0, the route
     * text, and a trailing divider.
     */
    private ArrayList<RecyclerUniversalItem> setRoute(
            HashMap<Integer, SegmentsData> segmentsData, int ticketIndex, boolean isOneWay) {
        ArrayList<RecyclerUniversalItem> items = new ArrayList<>();

        if (ticketIndex != 0) {
            items.add(new DividerListItem("space after before routes ancillary",
                    commonSolidDivider));
        }
        CharSequence directions = setDirections(segmentsData, ticketIndex, isOneWay);
        items.add(new FlightsAdditionalServicesListItemRouteAviaAncillary(directions));
        items.add(new DividerListItem("space after before routes ancillary",
                commonSolidDivider));
        return items;
    }

    /**
     * Builds the route text for a segment key in that segment's colour from
     * R.array.segment_colors; for a round trip the next key's leg is added on a new line in the
     * next colour.
     */
    private CharSequence setDirections(HashMap<Integer, SegmentsData> segmentsData,
                                       int ticketIndex, boolean isOneWay) {
        int[] colors = getContextForResources().getResources().getIntArray(R.array.segment_colors);
        // segmentsData must hold ticketIndex and the colour array must have an entry for it, since
        // neither is checked before use.
        SegmentsData segment = segmentsData.get(ticketIndex);
        AwadSpannableStringBuilder commonBuilder =
                new AwadSpannableStringBuilder(getContextForResources());
        AwadSpannableStringBuilder segmentBuilder =
                new AwadSpannableStringBuilder(getContextForResources());
        segmentBuilder.setTextColorArgb(colors[ticketIndex]);
        segmentBuilder.append(segment.getStartPoint());
        segmentBuilder.arrow();
        segmentBuilder.append(segment.getEndPoint());
        commonBuilder.append(segmentBuilder.build());
        // The return leg is read from key ticketIndex + 1, so key 0 shows key 1 as its return.
        if (!isOneWay && segmentsData.containsKey(ticketIndex + 1)) {
            SegmentsData segmentsDataReturn = segmentsData.get(ticketIndex + 1);
            AwadSpannableStringBuilder returnSegmentBuilder =
                    new AwadSpannableStringBuilder(getContextForResources());
            returnSegmentBuilder.setTextColorArgb(colors[ticketIndex + 1]);
            returnSegmentBuilder.append(segmentsDataReturn.getStartPoint());
            returnSegmentBuilder.arrow();
            returnSegmentBuilder.append(segmentsDataReturn.getEndPoint());
            commonBuilder.nl().append(returnSegmentBuilder.build());
        }
        return commonBuilder.build();
    }

    /**
     * Passes all three lists to the model; the result returns through onGetSelectedDataForPayment.
     */
    private void getSelectedDataForPaymentFromModel() {
        getModel().getSelectedDataForPayment(selectedAviaAncillary,
                selectedAviaAncillaryForDelete, selectedAviaAncillaryForAdd);
    }

    @Override
    public void returnWithResult() {
        getRouter().returnWithReloadOrder();
    }

    /**
     * A non-empty result opens the payment step with those ancillaries; null or empty goes back
     * and reloads the order.
     */
    @Override
    public void onGetSelectedDataForPayment(ArrayList<AviaAncillaryData> selectedAviaAncillary) {
        if (selectedAviaAncillary != null && selectedAviaAncillary.size() > 0) {
            moveToPaymentServicesStepWithInsurances(selectedAviaAncillary);
        } else {
            returnWithReloadOrder();
        }
    }

    private void returnWithReloadOrder() {
        getRouter().returnWithReloadOrder();
    }

    private void moveToPaymentServicesStepWithInsurances(ArrayList<AviaAncillaryData> aviaAncillary) {
        getRouter().startPaymentStepActivity(aviaAncillary);
    }

    private void updateItems(ArrayList<RecyclerUniversalItem> allInsurances) {
        getView().showItems(allInsurances);
    }

    private void updateTotalPriceText(CharSequence commonTotalPriceText) {
        getView().updatePriceText(commonTotalPriceText);
    }

    /**
     * Ignored while a request blocks the screen, so payment data is never requested over a running
     * price update.
     */
    @Override
    public void onNextStepButtonClick() {
        if (!checkAreElementsBlockedByRequest()) {
            getSelectedDataForPaymentFromModel();
        }
    }

    /**
     * Any package other than AviaAncillary leaves the flag as it was, but the list is reloaded in
     * both cases; collapse below works the same way.
     */
    @Override
    public void onExpandAviaAncillary(InsurancePackageName insurancePackageName) {
        if (isAviaAncillaryPackage(insurancePackageName)) {
            isAviaAncillaryExpanded = true;
        }
        getAllAvailableServicesFromModel();
    }

    @Override
    public void onCollapseAviaAncillary(InsurancePackageName insurancePackageName) {
        if (isAviaAncillaryPackage(insurancePackageName)) {
            isAviaAncillaryExpanded = false;
        }
        getAllAvailableServicesFromModel();
    }

    /**
     * Tapping the baggage group asks the model for all available ancillaries, which come back
     * through onGetAllAvailableAviaAncillary to select or clear all.
     */
    @Override
    public void onInsuranceGroupClick(InsurancePackageName insurancePackageName) {
        if (isAviaAncillaryPackage(insurancePackageName)) {
            getAvailableAviaAncillaryFromModel();
        }
    }

    @Override
    public void onExpandInsurancesForPackage(InsurancePackageName insurancePackageName) {

    }

    @Override
    public void onCollapseInsurancesForPackage(InsurancePackageName insurancePackageName) {

    }

    @Override
    public void onInsuranceInfoClick(InsurancePackageName insurancePackageName) {

    }

    /**
     * Toggles one ancillary. Deselecting removes every equal entry from the selection and from the
     * add list, and records it once for deletion unless its status is Unknown. Selecting adds it,
     * drops it from the delete list, and adds it to the add list unless it is Reserved or already
     * there. Prices are requested again in both cases.
     */
    @Override
    public void onAviaInsuredClick(AviaAncillaryData aviaAncillaryData) {
        if (selectedAviaAncillary.contains(aviaAncillaryData)) {
            Iterator<AviaAncillaryData> iterator = selectedAviaAncillary.iterator();
            while (iterator.hasNext()) {
                AviaAncillaryData selectedAviaData = iterator.next();
                if (selectedAviaData.equals(aviaAncillaryData)) {
                    if (!selectedAviaData.status().equals(AviaAncillaryData.Status.Unknown)) {
                        if (!selectedAviaAncillaryForDelete.contains(selectedAviaData)) {
                            selectedAviaAncillaryForDelete.add(selectedAviaData);
                        }
                    }
                    // Removing through the iterator lets the loop delete duplicates of the same
                    // item without a ConcurrentModificationException.
                    iterator.remove();
                }
            }
            if (selectedAviaAncillaryForAdd.contains(aviaAncillaryData)) {
                Iterator<AviaAncillaryData> addIterator = selectedAviaAncillaryForAdd.iterator();
                while (addIterator.hasNext()) {
                    AviaAncillaryData selectedAviaData = addIterator.next();
                    if (selectedAviaData.equals(aviaAncillaryData)) {
                        addIterator.remove();
                    }
                }
            }
        } else {
            // Reselecting an item recorded for deletion cancels that deletion, so an item is not
            // in both the add and delete lists after one tap.
            selectedAviaAncillary.add(aviaAncillaryData);
            if (selectedAviaAncillaryForDelete.contains(aviaAncillaryData)) {
                selectedAviaAncillaryForDelete.remove(aviaAncillaryData);
            }
            if (!selectedAviaAncillaryForAdd.contains(aviaAncillaryData)
                    && !aviaAncillaryData.status().equals(AviaAncillaryData.Status.Reserved)) {
                selectedAviaAncillaryForAdd.add(aviaAncillaryData);
            }
        }
        updatePricesForSelectedInsurancesInModel();
    }

    private boolean isAviaAncillaryPackage(InsurancePackageName insurancePackageName) {
        return insurancePackageName == InsurancePackageName.AviaAncillary;
    }

    /**
     * Main-cart remove-all: only Reserved items are recorded for deletion, then the selection is
     * emptied; earlier pending additions are dropped.
     */
    private void removeAllInsuranceFromMainCart() {
        selectedAviaAncillaryForDelete.clear();
        for (AviaAncillaryData aviaAncillaryData : selectedAviaAncillary) {
            if (aviaAncillaryData.status().equals(AviaAncillaryData.Status.Reserved)) {
                selectedAviaAncillaryForDelete.add(aviaAncillaryData);
            }
        }
        selectedAviaAncillary.clear();
    }

    /**
     * Main-cart select-all: both pending lists restart empty, every available item is selected,
     * and each non-Reserved selected item is queued for adding.
     */
    private void addAllInsuranceToMainCart(ArrayList<AviaAncillaryData> availabilityProduct) {
        // An alias of the same list, so the contains check also sees items added in this loop and
        // skips duplicates in availabilityProduct.
        ArrayList<AviaAncillaryData> selected = selectedAviaAncillary;
        selectedAviaAncillaryForAdd.clear();
        selectedAviaAncillaryForDelete.clear();
        if (selectedAviaAncillary.size() == 0) {
            selectedAviaAncillary.addAll(availabilityProduct);
            for (AviaAncillaryData aviaAncillaryData : availabilityProduct) {
                if (!aviaAncillaryData.status().equals(AviaAncillaryData.Status.Reserved)) {
                    selectedAviaAncillaryForAdd.add(aviaAncillaryData);
                }
            }
        } else {
            for (AviaAncillaryData aviaAncillaryData : availabilityProduct) {
                if (!selected.contains(aviaAncillaryData)) {
                    selectedAviaAncillary.add(aviaAncillaryData);
                }
            }
            for (AviaAncillaryData aviaAncillaryData : selectedAviaAncillary) {
                if (!aviaAncillaryData.status().equals(AviaAncillaryData.Status.Reserved)) {
                    selectedAviaAncillaryForAdd.add(aviaAncillaryData);
                }
            }
        }
    }

    /**
     * Add-cart remove-all: Issued items stay selected, every other item is dropped, and nothing is
     * queued for deletion.
     */
    private void removeAllInsuranceFromAddCart(ArrayList<AviaAncillaryData> availabilityProduct) {
        ArrayList<AviaAncillaryData> toRemove = new ArrayList<>();
        selectedAviaAncillaryForDelete.clear();
        selectedAviaAncillaryForAdd.clear();
        for (AviaAncillaryData aviaAncillaryData : selectedAviaAncillary) {
            if (!aviaAncillaryData.status().equals(AviaAncillaryData.Status.Issued)) {
                toRemove.add(aviaAncillaryData);
            }
        }
        selectedAviaAncillary.removeAll(toRemove);
        toRemove.clear();
    }

    /**
     * Add-cart select-all: every available item is selected; with an empty selection all of them
     * are queued, otherwise only non-Issued items not queued yet.
     */
    private void addAllInsuranceToAddCart(ArrayList<AviaAncillaryData> availabilityProduct) {
        selectedAviaAncillaryForAdd.clear();
        // With nothing selected, items are queued for adding without any status check.
        if (selectedAviaAncillary.size() == 0) {
            selectedAviaAncillary.addAll(availabilityProduct);
            selectedAviaAncillaryForAdd.addAll(availabilityProduct);
        } else {
            for (AviaAncillaryData aviaAncillaryData : availabilityProduct) {
                if (!selectedAviaAncillary.contains(aviaAncillaryData)) {
                    selectedAviaAncillary.add(aviaAncillaryData);
                }
            }
            for (AviaAncillaryData aviaAncillaryData : selectedAviaAncillary) {
                if (!aviaAncillaryData.status().equals(AviaAncillaryData.Status.Issued)
                        && !selectedAviaAncillaryForAdd.contains(aviaAncillaryData)) {
                    selectedAviaAncillaryForAdd.add(aviaAncillaryData);
                }
            }
        }
    }

    /**
     * Equal sizes are read as everything selected, so the tap clears the selection; otherwise it
     * selects everything. An empty list changes nothing but still reprices.
     */
    @Override
    public void onGetAllAvailableAviaAncillary(ArrayList<AviaAncillaryData> availabilityProduct) {
        if (availabilityProduct.size() != 0) {
            if (isEditMain) {
                if (selectedAviaAncillary.size() == availabilityProduct.size()) {
                    removeAllInsuranceFromMainCart();
                } else {
                    addAllInsuranceToMainCart(availabilityProduct);
                }
            } else {
                if (selectedAviaAncillary.size() == availabilityProduct.size()) {
                    removeAllInsuranceFromAddCart(availabilityProduct);
                } else {
                    addAllInsuranceToAddCart(availabilityProduct);
                }
            }
        }
        // Repricing leads the model to report back, which redraws the list with the new selection.
        updatePricesForSelectedInsurancesInModel();
    }

    private void getAvailableAviaAncillaryFromModel() {
        getModel().getAvailableAviaAncillary();
    }


    /**
     * Sends the current selection to the model to compute prices.
     */
    private void updatePricesForSelectedInsurancesInModel() {
        getModel().updatePricesForSelectedInsurances(selectedAviaAncillary);
    }

    /**
     * Empties the selection and reprices; the add and delete lists keep their contents.
     */
    private void dropAllSelectedInsurances() {
        selectedAviaAncillary.clear();
        updatePricesForSelectedInsurancesInModel();
    }

    @Override
    public String getDialogTagCancelRetryCalculatePrice() {
        return DIALOG_TAG_CANCEL_RETRY_CALCULATE_PRICE;
    }

    /**
     * Returns the calculate-price-error tag, so that dialog is handled by its own case in
     * onDialogButtonClick.
     */
    @Override
    public String getDialogTagCancelRetryCreateCart() {
        return DIALOG_TAG_CALCULATE_PRICE_ERROR;
    }

    /**
     * Each known dialog ends the request state and drops the selection; the create-cart and
     * price-error dialogs also reload the services. Other tags go to the base presenter.
     */
    @Override
    public void onDialogButtonClick(String dialogTAG, Bundle dialogResultBundle) {
        switch (dialogTAG) {
            case DIALOG_TAG_CANCEL_RETRY_CREATE_CART: {
                onFinishRequest();
                dropAllSelectedInsurances();
                getAllAvailableServicesFromModel();
                break;
            }
            case DIALOG_TAG_CANCEL_RETRY_CALCULATE_PRICE: {
                onFinishRequest();
                dropAllSelectedInsurances();
                break;
            }
            case DIALOG_TAG_CALCULATE_PRICE_ERROR: {
                onFinishRequest();
                dropAllSelectedInsurances();
                getAllAvailableServicesFromModel();
                break;
            }
            default: {
                super.onDialogButtonClick(dialogTAG, dialogResultBundle);
                break;
            }
        }
    }
}
