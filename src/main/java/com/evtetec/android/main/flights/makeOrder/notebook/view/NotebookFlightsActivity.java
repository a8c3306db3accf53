/*
 * Shows the notebook passengers in a recycler list under a search toolbar and opens dialogs for
 * choosing a passport or bonus card and editing a middle name or issue data. It holds no passenger
 * data: row taps, search input and dialog results all go to NotebookFlightsPresenter. The
 * presenter then calls showItems, updateCurrentPassengersCount, updateFiltersResult and
 * updateSearchMode to redraw the screen. onInitToolbar creates mToolbarView, and the search
 * methods and onBackPressed rely on it. Back first leaves search mode, and only when search is off
 * does it ask the presenter to return the result.
 */
package com.evtetec.android.main.flights.makeOrder.notebook.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.android.R;
import com.evtetec.android.basepages.mvp.dialogs.DialogsMvpActivity;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.abstracts.recyclerView.RecycleViewHelper;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalAdapter;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.account.notebook.refactor.NotebookToolbarView;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.BonusCardForAirCompanyData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view.DialogSelectBonusCard;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view.FlightsCustomerAndPassengersListItemPassenger;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view.PassengerIssueDataDialogFragment;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view.PassengerMiddleNameDialogFragment;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view.PassportChooseDialogAdapter;
import com.evtetec.android.main.flights.makeOrder.notebook.interfaces.NotebookFlightsPresenterToView;
import com.evtetec.android.main.flights.makeOrder.notebook.interfaces.NotebookFlightsViewToPresenter;
import com.evtetec.android.main.flights.makeOrder.notebook.presenter.NotebookFlightsPresenter;
import com.evtetec.android.refactor.model.passenger.PassportData;

import java.util.ArrayList;

public class NotebookFlightsActivity extends DialogsMvpActivity implements NotebookFlightsPresenterToView {

    private TextView mTextViewPassengerCount;
    private RecyclerView mRecyclerView;
    /**
     * Created in onInitToolbar; updateSearchMode, updateFiltersResult and onBackPressed would
     * throw if they ran before it.
     */
    private NotebookToolbarView mToolbarView;

    @Override
    protected NotebookFlightsViewToPresenter initPresenter(Bundle savedInstanceState) {
        return new NotebookFlightsPresenter(this, savedInstanceState);
    }

    @Override
    public NotebookFlightsViewToPresenter getPresenter() {
        // The cast holds because initPresenter creates a NotebookFlightsPresenter, which this
        // screen uses as its NotebookFlightsViewToPresenter.
        return (NotebookFlightsViewToPresenter) super.getPresenter();
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar toolbar = findViewById(R.id.notebook_flights_ac_toolbar);
        toolbar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, NotebookFlightsActivity.this);
        mToolbarView = new NotebookToolbarView(this);
        mToolbarView.setOnToolBarClickListener(new NotebookToolbarView.OnToolBarClickListener() {
            @Override
            public void onTextSearchChanged(CharSequence newSearchText) {
                // The presenter is asked to filter on every change to the text, not only when the
                // search is submitted.
                getPresenter().filter(newSearchText.toString());
            }

            @Override
            public void onCancelButtonClick() {
                removeSearchModeAndShowWholeList();
            }
        });
        toolbar.addCustomView(mToolbarView);
        // The screen starts with search mode off, showing the full list.
        updateSearchMode(false);
        return toolbar;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        mTextViewPassengerCount = findViewById(R.id.notebook_flights_ac_text_passenger_count);
        mRecyclerView = RecycleViewHelper.getDefaultRecyclerView(this, new RecyclerUniversalAdapter() {
            @Override
            public RecyclerUniversalViewHolder onCreateViewHolderToLayout(@LayoutRes int layoutId, View view) {
                // Only the passenger item layout is known. Any other layout id gets a null holder.
                switch (layoutId) {
                    case R.layout.flights_customer_and_passengers_ac_list_item_passenger:
                        // The holder is given the presenter, so taps on a row go straight to it
                        // without passing through this activity.
                        return FlightsCustomerAndPassengersListItemPassenger.getHolder(view, getPresenter());
                }
                return null;
            }

        }, (R.id.notebook_flights_ac_recycler_view));
    }

    @Override
    public void showItems(ArrayList<RecyclerUniversalItem> items) {
        RecycleViewHelper.updateDataInUniversalRecyclerView(mRecyclerView, items);
    }

    @Override
    public void updateFiltersResult(boolean existEmptyResult) {
        mToolbarView.setEmptySearch(existEmptyResult);
    }

    @Override
    public void updateSearchMode(boolean enableSearch) {
        mToolbarView.setSearchMode(enableSearch);
    }

    @Override
    public void updateCurrentPassengersCount(CharSequence countText) {
        mTextViewPassengerCount.setText(countText);
    }

    @Override
    public void showDialogChoosePassport(final String passengerId, final ArrayList<PassportData> passports, int selectedIndex) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.title_passport_choose_dialog);
        // selectedIndex marks the checked row. A tap sends the id of the passport at the tapped
        // position, so position 2 sends passports.get(2).getId().
        builder.setSingleChoiceItems(new PassportChooseDialogAdapter(this, passports), selectedIndex,
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, final int item) {
                        NotebookFlightsActivity.this.getPresenter().setSelectedPassport(passengerId, passports.get(item).getId());
                        dialog.dismiss();
                    }
                });
        // Cancelling does nothing, so the presenter is not told and the previous selection stays.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        builder.show();
    }

    @Override
    public void showDialogChooseBonusCard(final String passengerId, int selectedIndex, ArrayList<BonusCardForAirCompanyData> cards) {
        DialogSelectBonusCard dialog = new DialogSelectBonusCard(this, selectedIndex, cards,
                new DialogSelectBonusCard.OnBonusCardDialogClickListener() {

                    public void onSaveClick(BonusCardForAirCompanyData bonusCard) {
                        // The presenter is told only on save. Closing the dialog any other way
                        // leaves the bonus card as it was.
                        NotebookFlightsActivity.this.getPresenter().setSelectedBonusCard(passengerId, bonusCard);
                    }
                });
        dialog.show();
    }

    @Override
    public void showDialogEditMiddleName(final String passengerId, String middleNameParam) {
        PassengerMiddleNameDialogFragment fragment = PassengerMiddleNameDialogFragment.newInstance(middleNameParam);
        fragment.setOnChangeMiddleNameListener(new PassengerMiddleNameDialogFragment.OnChangeMiddleNameListener() {
            @Override
            public void onCancelClick() {

            }

            public void onSaveClick(String middleName) {
                // The name is trimmed first, so " abc " is stored as "abc".
                NotebookFlightsActivity.this.getPresenter().setNewMiddleName(passengerId, middleName.trim());
            }
        });
        fragment.show(getFragmentManager(), PassengerMiddleNameDialogFragment.TAG);
    }

    @Override
    public void showDialogEditIssueData(final String passengerId, final String passportId) {
        PassengerIssueDataDialogFragment fragment = PassengerIssueDataDialogFragment.newInstance(passportId);
        fragment.setOnChangeIssueDataListener(new PassengerIssueDataDialogFragment.OnChangeIssueDataListener() {
            @Override
            public void onCancelClick() {
                // Cancelling makes the presenter clear this passenger's state rather than keep a
                // half-edited one.
                NotebookFlightsActivity.this.getPresenter().clearPassengerStateById(passengerId);
            }

            public void onSaveClick(String issueDate, String issuePlace) {
                // Only when both values are null does the dialog warn and clear. If one of them is
                // filled, both go to the presenter, even though the other may be null.
                if (issueDate == null && issuePlace == null) {
                    Toast.makeText(getContextForCurrentView(), R.string.validate_field_unknown, Toast.LENGTH_LONG).show();

                    NotebookFlightsActivity.this.getPresenter().clearPassengerStateById(passengerId);
                } else {
                    NotebookFlightsActivity.this.getPresenter().setNewIssueData(passengerId, passportId, issueDate, issuePlace);
                }
            }
        });
        fragment.show(getFragmentManager(), PassengerMiddleNameDialogFragment.TAG);
    }

    @Override
    public void onBackPressed() {
        // In search mode, back only cancels the filtering and the screen stays open.
        if (mToolbarView.isSearchMode()) {
            removeSearchModeAndShowWholeList();
        } else {
            // Outside search mode, the presenter finishes the screen through returnResult, whose
            // data goes back via the shared model.
            getPresenter().returnResult();
        }
    }

    private void removeSearchModeAndShowWholeList() {
        // The presenter is expected to restore the list and search mode; this method changes no
        // view itself.
        getPresenter().cancelFiltration();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.notebook_flights_ac;
    }
}
