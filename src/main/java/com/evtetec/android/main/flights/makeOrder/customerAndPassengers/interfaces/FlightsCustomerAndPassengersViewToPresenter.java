/*
 * Lists everything the customer and passengers view may call on its presenter. This includes the
 * click and change listeners inherited from the list item classes, phone changes from PhoneView,
 * and the presenter's own toolbar, auth, back, next-step and passenger-state events. Gathering
 * them in one interface lets a single presenter be registered as the listener for every list item
 * type.
 */
package com.evtetec.android.main.flights.makeOrder.customerAndPassengers.interfaces;

import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenViewToPresenter;
import com.evtetec.android.common.views.CommonListItemDisposableTip;
import com.evtetec.android.common.views.PhoneView;
import com.evtetec.android.main.flights.additionalInformation.listItems.AdditionalInfoItemHeader;
import com.evtetec.android.main.flights.commonListItems.FlightsRouteItemShortInfo;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view.FlightsCustomerAndPassengersListItemEmailPhysic;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view.FlightsCustomerAndPassengersListItemHeading;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view.FlightsCustomerAndPassengersListItemLoginLayout;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view.FlightsCustomerAndPassengersListItemNewEmail;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view.FlightsCustomerAndPassengersListItemPassengersHeading;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view.FlightsCustomerAndPassengersListItemPassengersLink;
import com.evtetec.android.main.flights.makeOrder.passengers.interfaces.FlightsPassengersViewToPresenter;

public interface FlightsCustomerAndPassengersViewToPresenter extends BlockScreenViewToPresenter,
        AdditionalInfoItemHeader.OnAdditionalInfoHeaderClickListener,
        FlightsRouteItemShortInfo.OnDirectionsHeaderClickListener,
        FlightsCustomerAndPassengersListItemEmailPhysic.onEmailClickListener,
        FlightsCustomerAndPassengersListItemNewEmail.onEmailChangeListener,
        PhoneView.OnPhoneChangeListener,
        CommonListItemDisposableTip.OnDisposableTipClickListener,
        FlightsCustomerAndPassengersListItemPassengersHeading.onAddNewPassengerListener,
        FlightsCustomerAndPassengersListItemPassengersLink.OnNotebookLinkClickListener,
        FlightsCustomerAndPassengersListItemLoginLayout.OnLoginClickListener,
        FlightsCustomerAndPassengersListItemHeading.OnLogoutClickListener,
        FlightsPassengersViewToPresenter {

    void onNextStepButtonClick();

    void onLoginButtonClick();

    void onLogoutButtonClick();

    /**
     * onLoginSuccess and onLogoutSuccess also appear on
     * FlightsCustomerAndPassengersPresenterToModel, so the presenter can pass the view's auth
     * results on to the model.
     */
    void onLoginSuccess();

    void onLogoutSuccess();

    boolean handleBackPress();

    /**
     * Pairs with showAuthDialog on FlightsCustomerAndPassengersPresenterToView: this covers a
     * successful login from that dialog, and onCancelAuth covers a cancelled one.
     */
    void onSuccessAuthFromDialog();

    void onCancelAuth();

    void clearPassengerStateById(String id);
}
