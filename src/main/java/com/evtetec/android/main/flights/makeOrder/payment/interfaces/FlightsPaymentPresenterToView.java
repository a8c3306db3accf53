/*
 * Lists what the payment presenter can ask its view to show. It covers the list items and tabs,
 * both as generic RecyclerUniversalItem rows, a dialog for naming a saved card, and the terms,
 * total price and pay button text. The pay button's type is shown as a Drawable icon.
 */
package com.evtetec.android.main.flights.makeOrder.payment.interfaces;

import android.graphics.drawable.Drawable;

import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenPresenterToView;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;

import java.util.ArrayList;

public interface FlightsPaymentPresenterToView extends BlockScreenPresenterToView {
    void showItems(ArrayList<RecyclerUniversalItem> items);

    /**
     * Tabs use the same universal item type as the list rows, so one adapter type can render both.
     */
    void showTabs(ArrayList<RecyclerUniversalItem> tabs);

    void showSaveCardNameDialog(String dialogTag);

    void updateTermsText(String termsName);

    void updateTotalPriceText(CharSequence pricingText);

    void updatePaymentButtonText(String newText);

    void updatePaymentButtonType(Drawable typeIcon);
}
