/*
 * Runs the first step of flight ordering: a list of customer contacts and passengers that the
 * presenter fills and drives, with a footer passenger count and a next button. The activity builds
 * the list's holders, passes user actions and dialog results back to the presenter by passenger or
 * passport id, and toggles the toolbar login and logout buttons when the presenter asks. When the
 * presenter first supplies order data, a popup description is loaded in the background and shown
 * if it applies to everyone or to one of the order's arrival points. Opening the screen also sends
 * an analytics event and stores a start timestamp.
 */
package com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.android.App;
import com.evtetec.android.R;
import com.evtetec.android.analytic.galvenor.GalvenorInappMethodsKt;
import com.evtetec.android.analytic.screens.flights.GTMSearchAvia;
import com.evtetec.android.basepages.mvp.blockElements.BlockScreenMvpActivity;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.views.CommonListItemDisposableTip;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.abstracts.recyclerView.RecycleViewHelper;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.DividerListItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalAdapter;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.flights.additionalInformation.AdditionalInfoBuilder;
import com.evtetec.android.main.flights.commonListItems.FlightsRouteItemShortInfo;
import com.evtetec.android.main.flights.fareFamilies.mainActivity.FareFamilyActivityPresenter;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.interfaces.FlightsCustomerAndPassengersPresenterToView;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.interfaces.FlightsCustomerAndPassengersViewToPresenter;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.BonusCardForAirCompanyData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.FlightsMakeOrderData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.presenter.FlightsCustomerAndPassengersPresenter;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.RequestData;
import com.evtetec.android.refactor.model.passenger.PassportData;
import com.evtetec.android.refactor.model.popup.PopupResponse;
import com.evtetec.android.refactor.presentation.onboardinGateScreen.OnboardingGateFragment;
import com.evtetec.android.ui.auth.AuthBottomSheetDialogFragment;
import com.evtetec.android.ui.auth.LogoutDialogFragment;
import com.evtetec.core.common.utils.AuthMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;

public class FlightsCustomerAndPassengersActivity extends BlockScreenMvpActivity implements FlightsCustomerAndPassengersPresenterToView {

    /**
     * Tags passed with the custom popup's two buttons, so onDialogButtonClick can tell which one
     * was pressed.
     */
    private static final String DIALOG_POPUP_POSITVE_TAG = "dialog_popup_positve_tag";
    private static final String DIALOG_POPUP_NEGATIVE_TAG = "dialog_popup_negative_tag";

    /**
     * Top spacing in pixels for heading rows, resolved once from the application instance when the
     * class loads; the first list row gets the larger FIRST_HEADING_TOP_SPACE_HEIGHT.
     */
    public static final int DEFAULT_HEADING_TOP_SPACE_HEIGHT = CommonUtils.getDimensions(App.Companion.getInstance(), R.dimen.indent_x3);
    public static final int FIRST_HEADING_TOP_SPACE_HEIGHT = CommonUtils.getDimensions(App.Companion.getInstance(), R.dimen.indent_x3_75);

    private RecyclerView mRecyclerView;
    private TextView mPassengersCount;
    private Button mButtonNext;
    private View mFooterView;

    /**
     * Holds the use cases this screen reaches directly, such as the popup interactor; it must be
     * initialised in onCreate before use.
     */
    private FlightsCustomersGraph graph = new FlightsCustomersGraph();

    /**
     * Subscription for the popup request, kept so onDestroy can cancel a request still in flight.
     */
    private Disposable popupDisposable;
    /**
     * Order data from the presenter; only the first non-null value is kept, and it supplies the
     * arrival points used to decide whether to show the popup.
     */
    private FlightsMakeOrderData data;

    @Override
    protected FlightsCustomerAndPassengersViewToPresenter initPresenter(Bundle savedInstanceState) {
        return new FlightsCustomerAndPassengersPresenter(this, savedInstanceState);
    }

    @Override
    public FlightsCustomerAndPassengersViewToPresenter getPresenter() {
        return (FlightsCustomerAndPassengersViewToPresenter) (super.getPresenter());
    }

    @Override
    protected void onDestroy() {
        // Cancels the popup request if it has not finished, so processPopupResponse cannot run on
        // a destroyed activity.
        if (popupDisposable != null &&
            !popupDisposable.isDisposed()) {

            popupDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The graph is initialised before super.onCreate, so it is ready before any lifecycle step
        // of the base class runs.
        graph.init();
        super.onCreate(savedInstanceState);
    }

    private void showPopupDialog(){
        // Loads the popup description on the IO scheduler and handles it on the main thread,
        // because it opens a dialog. Errors are dropped, so a failed request just shows no popup.
        popupDisposable = graph.popupInteractorUseCase.getMakeOrderInformation()
                                                      .subscribeOn(Schedulers.io())
                                                      .observeOn(AndroidSchedulers.mainThread())
                                                      .subscribe(value -> processPopupResponse(value), ex -> {});
    }

    /**
     * Picks the popup texts for the device language, then shows the popup if the response asks for
     * it and it applies to this order. The second button's title and its link are filled only when
     * the response has both a go-button title and a URL. The link then travels in the bundle under
     * "url".
     */
    private void processPopupResponse(PopupResponse response){
        String dialogTitle = "";
        String dialogMessage = "";
        String buttonTitle = "";
        String dialogCancelTitle = "";
        String dialogLink = "";

        Bundle bundle = new Bundle();

        // The device language is upper-cased before matching, so "uk" becomes "UK" and selects the
        // getUa texts. Any language other than RU, UK or DE uses English.
        String currentLanguage = App.Companion.getInstance().getDeviceData().getLanguageString().toUpperCase();
        switch (currentLanguage){
            case "RU":
                dialogTitle = response.getTitle().getRu();
                dialogMessage = response.getMessage().getRu();
                buttonTitle = response.getButtonTitle().getRu();
                if (response.getGoButtonTitle() != null &&
                        response.getUrl() != null){
                    dialogCancelTitle = response.getGoButtonTitle().getRu();
                    dialogLink = response.getUrl().getRu();
                    bundle.putString("url", dialogLink);
                }
                break;
            case "UK":
                dialogTitle = response.getTitle().getUa();
                dialogMessage = response.getMessage().getUa();
                buttonTitle = response.getButtonTitle().getUa();
                if (response.getGoButtonTitle() != null &&
                        response.getUrl() != null){
                    dialogCancelTitle = response.getGoButtonTitle().getUa();
                    dialogLink = response.getUrl().getUa();
                    bundle.putString("url", dialogLink);
                }
                break;
            // The default branch is written before "DE", but Java still matches "DE" to its own
            // case; the position of default does not affect which case is chosen.
            default:
                dialogTitle = response.getTitle().getEn();
                dialogMessage = response.getMessage().getEn();
                buttonTitle = response.getButtonTitle().getEn();
                if (response.getGoButtonTitle() != null &&
                        response.getUrl() != null){
                    dialogCancelTitle = response.getGoButtonTitle().getEn();
                    dialogLink = response.getUrl().getEn();
                    bundle.putString("url", dialogLink);
                }
                break;
            case "DE":
                dialogTitle = response.getTitle().getDe();
                dialogMessage = response.getMessage().getDe();
                buttonTitle = response.getButtonTitle().getDe();
                if (response.getGoButtonTitle() != null &&
                        response.getUrl() != null){
                    dialogCancelTitle = response.getGoButtonTitle().getDe();
                    dialogLink = response.getUrl().getDe();
                    bundle.putString("url", dialogLink);
                }
                break;
        }

        // The texts above are resolved before these checks, so a response that is not to be shown
        // still needs its title, message and button title present.
        if (!response.isNeedShow()){
            return;
        }

        if (response.getParameters() == null){
            return;
        }

        // Shown either to everyone or only when an arrival point matches one of the popup's airport codes
        if (response.getParameters().isShowForEveryone()){
            // Passing 0 in the third argument means no image or icon resource is used here; true
            // is passed for every popup shown by this screen.
            showCustomPopupDialog(dialogTitle,
                                  dialogMessage,
                                  0,
                                  buttonTitle,
                                  DIALOG_POPUP_POSITVE_TAG,
                                  dialogCancelTitle,
                                  DIALOG_POPUP_NEGATIVE_TAG,
                                  true,
                                  bundle);
        }else if(data != null){
            // A popup code matches a direction if it equals that direction's arrival airport code
            // or arrival city code. For example, with codes ["ABC"] and a direction arriving at a
            // city coded "ABC", the popup is shown even though the airport code differs.
            for (String cityCode : response.getParameters().getAirportCodes()){
                for (RequestData.RequestDirection direction : data.request().directions()){
                    if (cityCode.equals(direction.arrivalPoint().airport().code()) ||
                        cityCode.equals(direction.arrivalPoint().city().code())){

                        showCustomPopupDialog(dialogTitle,
                                              dialogMessage,
                                              0,
                                              buttonTitle,
                                              DIALOG_POPUP_POSITVE_TAG,
                                              dialogCancelTitle,
                                              DIALOG_POPUP_NEGATIVE_TAG,
                                              true,
                                              bundle);
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void onDialogButtonClick(String tag, Bundle bundleData) {
        super.onDialogButtonClick(tag, bundleData);
        switch (tag){
            case DIALOG_POPUP_POSITVE_TAG:
                break;
            case DIALOG_POPUP_NEGATIVE_TAG:
                // The go button opens the popup's link, if some app can show it.
                if (bundleData != null && bundleData.containsKey("url")) {
                    // The URL comes from the bundle built in processPopupResponse. resolveActivity
                    // returning null means no installed app can view it, and then the click does
                    // nothing.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bundleData.getString("url")));
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        // Sets a back arrow, the order title and the step-one subtitle on the screen's own toolbar
        // view.
        final PseudoToolBar toolbar = findViewById(R.id.flights_customer_and_passengers_ac_toolbar);
        toolbar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
        toolbar.setTitle(R.string.title_make_order);
        toolbar.setSubTitle(getString(R.string.title_make_order_step_1));
        return toolbar;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        HashMap<String, Object> gtmValue = new HashMap<>();
        HashMap<String, Object> gtmOpenSearchAviaOrder = new HashMap<>();
        long timeDifferenceInSeconds = 0;
        // Reads the time saved when the search results screen opened. If nothing was saved the
        // default 0 is used, so the difference is the whole current epoch time in seconds.
        SharedPreferences sharedPreferences = getSharedPreferences("SearchAviaClickPreferences", Context.MODE_PRIVATE);
        long algoliaSearchAviaTime = sharedPreferences.getLong("openSearchResultScreen", 0);

        long currentTime = System.currentTimeMillis();
        // Milliseconds are converted to whole seconds by integer division; a gap of 12,500 ms
        // gives 12.
        timeDifferenceInSeconds = (currentTime - algoliaSearchAviaTime) / 1000;
        // The shared search maps are trimmed of position and price keys, then merged into this
        // event. If either map is null, the NullPointerException is logged and the event is sent
        // with only the fields below.
        try{
            GTMSearchAvia.clickOnPriceValues.remove("position");
            GTMSearchAvia.clickOnPriceValues.remove("min_price");
            GTMSearchAvia.clickOnPriceValues.remove("max_price");
            gtmValue.putAll(GTMSearchAvia.values);
            gtmValue.putAll(GTMSearchAvia.clickOnPriceValues);
        } catch (NullPointerException e){
            Log.d(getClass().getSimpleName(), e.toString());
        }

        // These keys are set after the merge, so they override any same-named values from the
        // search maps.
        gtmValue.put("time", timeDifferenceInSeconds);
        gtmValue.put("eventType", "openScreen");
        gtmValue.put("screenName", "MakeOrderAvia");
        gtmValue.put("revenue", FareFamilyActivityPresenter.FareFamilyValues.INSTANCE.getFareFamilyValue().get("revenue"));
        // These search-only keys are removed after merging, so they are not sent even if the
        // shared maps held them.
        gtmValue.remove("days_before");
        gtmValue.remove("ecommerce");
        gtmValue.remove("search_results_quantity");
        gtmValue.remove("search_currency");
        gtmValue.remove("min_price");
        gtmValue.remove("max_price");

        SessionManager.sendAppMetricaAnalytics("Авиа. Оформление заказа1", gtmValue);

        // Builds a universal adapter whose view types are layout resource ids. Each known id maps
        // to its list item's holder, and most holders get the presenter so their rows can report
        // user actions.
        mRecyclerView = RecycleViewHelper.getDefaultRecyclerView(this,
                                                                 new RecyclerUniversalAdapter() {
                                                                                              @Override
                                                                                              public RecyclerUniversalViewHolder onCreateViewHolderToLayout(int viewType, View viewToInflateIn) {
                                                                                                  switch (viewType) {
                                                                                                      case R.layout.flights_customer_and_passengers_ac_list_item_heading:
                                                                                                          return FlightsCustomerAndPassengersListItemHeading.getHolder(viewToInflateIn, getPresenter());
                                                                                                      case R.layout.flights_customer_and_passengers_ac_list_item_phone:
                                                                                                          return FlightsCustomerAndPassengersListItemPhone.getHolder(viewToInflateIn, getPresenter());
                                                                                                      case R.layout.flights_customer_and_passengers_ac_list_item_email_physic:
                                                                                                          return FlightsCustomerAndPassengersListItemEmailPhysic.getHolder(viewToInflateIn, getPresenter());
                                                                                                      case R.layout.flights_customer_and_passengers_ac_list_item_new_email:
                                                                                                          return FlightsCustomerAndPassengersListItemNewEmail.getHolder(viewToInflateIn, getPresenter());
                                                                                                      // The corporate email row is read-only, so its
                                                                                                      // holder gets no presenter.
                                                                                                      case FlightsCustomerAndPassengersListItemEmailCorporator.VIEW_TYPE:
                                                                                                          return FlightsCustomerAndPassengersListItemEmailCorporator.getHolder(viewToInflateIn);
                                                                                                      case R.layout.flights_customer_and_passengers_ac_list_item_login:
                                                                                                          return FlightsCustomerAndPassengersListItemLoginLayout.getHolder(viewToInflateIn, getPresenter());
                                                                                                      case R.layout.flights_customer_and_passengers_ac_list_item_passengers_empty_view:
                                                                                                          return FlightsCustomerAndPassengersListItemPassengersEmptyView.getHolder(viewToInflateIn);
                                                                                                      case R.layout.flights_customer_and_passengers_ac_list_item_passengers_heading:
                                                                                                          return FlightsCustomerAndPassengersListItemPassengersHeading.getHolder(viewToInflateIn, getPresenter());
                                                                                                      case R.layout.flights_customer_and_passengers_ac_list_item_passengers_label:
                                                                                                          return FlightsCustomerAndPassengersListItemPassengersLabel.getHolder(viewToInflateIn);
                                                                                                      case R.layout.flights_customer_and_passengers_ac_list_item_passenger:
                                                                                                          return FlightsCustomerAndPassengersListItemPassenger.getHolder(viewToInflateIn, getPresenter());
                                                                                                      case R.layout.flights_customer_and_passengers_ac_list_item_passengers_link:
                                                                                                          return FlightsCustomerAndPassengersListItemPassengersLink.getHolder(viewToInflateIn, getPresenter());
                                                                                                      case R.layout.common_list_item_disposable_tip:
                                                                                                          return CommonListItemDisposableTip.getHolder(viewToInflateIn, getPresenter());
                                                                                                      case R.layout.divider_list_item:
                                                                                                          return DividerListItem.getHolder(viewToInflateIn);
                                                                                                      case R.layout.flights_route_item_short_info_customer_and_passengers:
                                                                                                          return FlightsRouteItemShortInfo.getHolder(viewToInflateIn, getPresenter());
                                                                                                      default:
                                                                                                          // Any other view type may belong to an
                                                                                                          // additional-information block.
                                                                                                          // AdditionalInfoBuilder creates that holder, and if
                                                                                                          // it returns null the method returns null.
                                                                                                          RecyclerUniversalViewHolder holder = AdditionalInfoBuilder.getViewHolderForAdapterByViewType(viewType,
                                                                                                                                                                                                                       viewToInflateIn,
                                                                                                                                                                                                                       getPresenter());
                                                                                                          if (holder != null) {
                                                                                                              return holder;
                                                                                                          }
                                                                                                  }

                                                                                                  return null;
                                                                                              }
                                                                                          },
                                                                 R.id.flights_customer_and_passengers_ac_recycler_view);

        // Adds top spacing only above heading rows. A contact heading at adapter position 0 gets
        // the larger first-heading space, any other heading and the passengers heading get the
        // default space, and all other rows get none.
        RecyclerView.ItemDecoration spaceItemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                RecyclerView.ViewHolder currentHolder = parent.getChildViewHolder(view);
                int currentHolderViewType = currentHolder.getItemViewType();
                if (currentHolderViewType == R.layout.flights_customer_and_passengers_ac_list_item_heading){
                    int holderAdapterPosition = currentHolder.getAdapterPosition();
                    if (holderAdapterPosition == 0){
                        outRect.top = FIRST_HEADING_TOP_SPACE_HEIGHT;
                    }else{
                        outRect.top = DEFAULT_HEADING_TOP_SPACE_HEIGHT;
                    }
                }else if (currentHolderViewType == R.layout.flights_customer_and_passengers_ac_list_item_passengers_heading){
                    outRect.top = DEFAULT_HEADING_TOP_SPACE_HEIGHT;
                }else{
                    outRect.top = 0;
                }
            }
        };
        mRecyclerView.addItemDecoration(spaceItemDecoration);

        mPassengersCount = findViewById(R.id.flights_customer_and_passengers_ac_text_current_counts);
        mFooterView = findViewById(R.id.flights_customer_and_passengers_ac_view_footer);
        // The footer starts visible with a count of 0 until the presenter calls
        // updatePassengersCount or hidePassengersCount.
        mFooterView.setVisibility(View.VISIBLE);

        mPassengersCount.setText("0");

        mButtonNext = findViewById(R.id.flights_customer_and_passengers_ac_btn_next);
        mButtonNext.setOnClickListener(view -> {
            getPresenter().onNextStepButtonClick();
        });

        // The start time is stored under a different preferences file and key from the search
        // timestamp read above.
        saveStartActivityTime();
        GalvenorInappMethodsKt.openInAppGalvenor(this, "MakeOrderAvia");
    }

    @Override
    public void setOrderData(@NonNull FlightsMakeOrderData orderData) {
        if (data == null && orderData != null){
            data = orderData;
            showPopupDialog();
        }
    }

    @Override
    public void showAuthDialog() {
        showAuthBottomSheet();
    }

    @Override
    public void showLogoutDialog() {
        // Shows the logout confirmation. Only its success callback is handled, and it tells the
        // presenter so it can rebuild the screen for a guest.
        LogoutDialogFragment.Companion.newInstance(() -> {
            onLogoutSuccess();
            return Unit.INSTANCE;
        }).show(getSupportFragmentManager(), LogoutDialogFragment.class.getName());
    }

    private void onLogoutSuccess() {
        getPresenter().onLogoutSuccess();
    }

    @Override
    public void showToolBarAuthButton() {
        // Each toolbar method sets both login and logout button visibility, so exactly the
        // requested button, or neither, is shown whatever the previous state.
        getToolBar().setButtonVisibility(PseudoToolBar.ToolbarButtonType.LOGOUT, View.GONE);
        getToolBar().setButtonVisibility(PseudoToolBar.ToolbarButtonType.LOGIN, View.VISIBLE);
    }

    @Override
    public void showToolBarLogoutButton() {
        getToolBar().setButtonVisibility(PseudoToolBar.ToolbarButtonType.LOGIN, View.GONE);
        getToolBar().setButtonVisibility(PseudoToolBar.ToolbarButtonType.LOGOUT, View.VISIBLE);
    }

    @Override
    public void hideAllToolBarButtons() {
        getToolBar().setButtonVisibility(PseudoToolBar.ToolbarButtonType.LOGIN, View.GONE);
        getToolBar().setButtonVisibility(PseudoToolBar.ToolbarButtonType.LOGOUT, View.GONE);
    }

    @Override
    public void showItems(@NonNull ArrayList<RecyclerUniversalItem> itemsToShow) {
        // Replaces the list contents with the presenter's items. The items' areContentsTheSame
        // methods let the helper tell which rows changed.
        RecycleViewHelper.updateDataInUniversalRecyclerView(mRecyclerView,
                                                            itemsToShow);
    }

    @Override
    public void scrollToTop() {
        // Jumps to the top without animation, unlike smoothScrollToTop below.
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void smoothScrollToTop() {
        mRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.flights_customer_and_passengers_ac;
    }

    @Override
    public void updatePassengersCount(@NonNull CharSequence text) {
        // Setting the count always makes the footer visible again, undoing hidePassengersCount.
        mFooterView.setVisibility(View.VISIBLE);
        mPassengersCount.setText(text);
    }

    @Override
    public void hidePassengersCount() {
        mFooterView.setVisibility(View.GONE);
    }

    @Override
    public void showOnboardingGate() {
        // The gate is shown only when the stored user profile is marked as a gate user. Otherwise
        // the call does nothing.
        boolean isGate = SessionManager.getUserProfileIsGate();
        if (isGate) {
            String gateUrl = SessionManager.getUserProfileGateAuthUrl();

            OnboardingGateFragment fragmentGateWebView = OnboardingGateFragment.Companion.newInstance(gateUrl, "MakeOrderAvia");

            // The gate fragment is added over R.id.fragment_container and put on the back stack,
            // so pressing back removes it and returns to this list.
            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.nav_default_enter_anim,
                            R.anim.nav_default_exit_anim,
                            R.anim.nav_default_pop_enter_anim,
                            R.anim.nav_default_pop_exit_anim)
                    .add(R.id.fragment_container, fragmentGateWebView)
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public void showDialogChoosePassport(@NonNull String passengerId, @NonNull ArrayList<PassportData> passports, int selectedPassportIdIndex) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.title_passport_choose_dialog);
        builder.setSingleChoiceItems(new PassportChooseDialogAdapter(this, passports), selectedPassportIdIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getPresenter().setSelectedPassport(passengerId, passports.get(which).getId());
                dialog.dismiss();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        builder.show();
    }

    @Override
    public void showDialogChooseBonusCard(@NonNull String passengerId,
                                          int selectedCardIndex,
                                          @NonNull ArrayList<BonusCardForAirCompanyData> cardsForAirCompany) {

        // The keyboard is hidden and focus is moved to the list before the dialog opens, so no
        // text field keeps focus behind it.
        CommonUtils.hideKeyboard(this);
        mRecyclerView.requestFocus();

        // The chosen card is passed back with the passenger id, so the presenter knows which
        // passenger's card to update.
        DialogSelectBonusCard dialogSelectBonusCard = new DialogSelectBonusCard(this,
                                                                                selectedCardIndex,
                                                                                cardsForAirCompany,
                                                                                bonusCardForAirCompanyData -> getPresenter().setSelectedBonusCard(passengerId, bonusCardForAirCompanyData));
        dialogSelectBonusCard.show();
    }

    @Override
    public void showDialogEditMiddleName(@NonNull String passengerId, @NonNull String currentMiddleName) {
        final PassengerMiddleNameDialogFragment fragment = PassengerMiddleNameDialogFragment.newInstance(currentMiddleName);
        fragment.setOnChangeMiddleNameListener(new PassengerMiddleNameDialogFragment.OnChangeMiddleNameListener() {
            @Override
            public void onSaveClick(String newMiddleName) {
                // The new middle name is trimmed before it reaches the presenter, so "  Ivan " is
                // stored as "Ivan". Cancel changes nothing.
                getPresenter().setNewMiddleName(passengerId, newMiddleName.trim());
            }

            @Override
            public void onCancelClick() {

            }
        });

        fragment.show(getFragmentManager(), PassengerMiddleNameDialogFragment.TAG);
    }

    @Override
    public void showDialogEditIssueData(@NonNull String currentPassengerId, @NonNull String currentPassportId) {
        PassengerIssueDataDialogFragment fragment = PassengerIssueDataDialogFragment.newInstance(currentPassportId);
        fragment.setOnChangeIssueDataListener(new PassengerIssueDataDialogFragment.OnChangeIssueDataListener() {
            @Override
            public void onSaveClick(String newIssueData, String newIssuePlace) {
                // If both issue date and place come back null, the user sees a validation toast
                // and the passenger's state is cleared, the same as on cancel. Otherwise either
                // value may still be null when passed on.
                if (newIssueData == null &&
                        newIssuePlace == null){

                    Toast.makeText(getContextForCurrentView(), R.string.validate_field_unknown, Toast.LENGTH_LONG).show();
                    getPresenter().clearPassengerStateById(currentPassengerId);
                }else{
                    getPresenter().setNewIssueData(currentPassengerId, currentPassportId, newIssueData, newIssuePlace);
                }
            }

            @Override
            public void onCancelClick() {
                getPresenter().clearPassengerStateById(currentPassengerId);
            }
        });
        fragment.show(getFragmentManager(), PassengerMiddleNameDialogFragment.TAG);
    }

    @Override
    public void onBackPressed() {
       // The presenter handles back first, for example to leave an inner state. The activity
       // closes only when the presenter returns false.
       if(!getPresenter().handleBackPress()) {
            super.onBackPressed();
        }
    }
    private void saveStartActivityTime() {
        SharedPreferences sharedPreferences = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("startTimeKey", System.currentTimeMillis());
        editor.apply();
    }

    private void showAuthBottomSheet() {
        // Opens login in a bottom sheet. Only the first callback, on success, does anything; the
        // other three return Unit without acting.
        final AuthBottomSheetDialogFragment authBottomSheetDialogFragment = AuthBottomSheetDialogFragment.Companion.newInstance(() -> {
            onLoginSuccess();
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE, () -> Unit.INSTANCE, () -> Unit.INSTANCE, AuthMode.LOGIN);
        authBottomSheetDialogFragment.show(getSupportFragmentManager(), "auth_bottom_sheet");
    }

    private void onLoginSuccess() {
        // Tells the presenter that login succeeded so it can reload the customer data and toolbar
        // state.
        getPresenter().onLoginSuccess();
    }
}
