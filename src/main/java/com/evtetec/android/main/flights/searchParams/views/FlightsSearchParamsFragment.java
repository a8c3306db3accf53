/*
 * Shows the flight search parameters screen as a passive view over a presenter. It creates the
 * presenter and router, renders the rows and counters the presenter pushes into updateView and
 * updateListItems, and forwards clicks, swipes, voice search, back presses, saved state and
 * activity results to it. The list uses a RecyclerUniversalAdapter that picks a holder by layout
 * id, sets spacing per row type, and has a swipe callback that removes segment rows by item id. A
 * passengers bottom sheet is built with the view and reports count changes straight to the
 * presenter. The presenter is assigned in loadDataFromExtras, and nearly every other member uses
 * it without a null check.
 */
package com.evtetec.android.main.flights.searchParams.views;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.android.R;
import com.evtetec.android.basepages.DialogsActivity;
import com.evtetec.android.basepages.DialogsFragment;
import com.evtetec.android.common.DebouncingOnClickListener;
import com.evtetec.android.common.utils.AwadLanguage;
import com.evtetec.android.common.utils.Environment;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.MainActivity;
import com.evtetec.android.main.abstracts.recyclerView.RecycleViewHelper;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.DividerListItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalAdapter;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.beans.LikeAppData;
import com.evtetec.android.main.flights.searchParams.BottomSheetLikeAppDialog;
import com.evtetec.android.main.flights.searchParams.interfaces.FlightsSearchParamsPresenterToViewInterface;
import com.evtetec.android.main.flights.searchParams.interfaces.FlightsSearchParamsViewToPresenterInterface;
import com.evtetec.android.main.flights.searchParams.model.PassengersCountersData;
import com.evtetec.android.main.flights.searchParams.presenter.FlightsSearchParamsPresenter;
import com.evtetec.android.main.flights.searchParams.presenter.FlightsSearchParamsRouter;
import com.evtetec.android.refactor.di.deps.avia.AviaDependencies;
import com.evtetec.android.refactor.presentation.search.avia.di.SearchGraph;
import com.evtetec.presentation.viewModel.main.MainActivityViewModel;

import java.util.ArrayList;

@Deprecated
public class FlightsSearchParamsFragment extends DialogsFragment implements FlightsSearchParamsPresenterToViewInterface {
    public static final String TAG = "FlightsSearchParamsFragment";
    private static final String DIALOG_TAG_VOICE_SEARCH_INSTALL = "dialog_tag_voice_search_install";
    /**
     * Initialised in loadDataFromExtras just before the presenter is created.
     */
    private final SearchGraph graph = new SearchGraph();
    private MainActivityViewModel mainViewModel;
    private FlightsSearchParamsViewToPresenterInterface presenter;// Интерфейс для работы с Presenter.
    private FlightsSearchParamsRouter router;
    private Button mSearchButton;
    private PassengersBottomSheetDialog mPassengersBottomSheet;
    private RecyclerView mRecyclerView;// список сегментов на вью
    /**
     * Computed once per fragment creation and cleared once the dialog is shown, so rebuilding the
     * view inside the same fragment does not show it again.
     */
    private boolean isNeedShowLikeAppDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //определяем нужно ли показать диалог
        isNeedShowLikeAppDialog = !SessionManager.hasDataForAuth() && LikeAppData.isNeedShowBannerForUnSingedUser();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ((MainActivity) requireActivity()).setCheckedItem(0);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();

        // The router is built before the presenter because the presenter's init receives it, and
        // onActivityResult later uses it.
        router = new FlightsSearchParamsRouter(this);
        graph.init();
        FlightsSearchParamsPresenter searchParamsPresenter = new FlightsSearchParamsPresenter(AviaDependencies.Companion.get().provideAviaSearchInteractor());
        searchParamsPresenter.init(getActivity(), this, router);
        // The field is set only after init, so only a fully initialised presenter is ever stored.
        presenter = searchParamsPresenter;
    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);

        // Depends on the presenter that loadDataFromExtras created.
        presenter.initFromSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {//сохраняем все данные перед уничтожением View

        super.onSaveInstanceState(outState);

        // The presenter writes its state into the same bundle after the base class writes its own.
        presenter.saveState(outState);
    }

    /**
     * Public entry for the host; the null check lets it run before the presenter exists.
     */
    public void saveDataInDataBase() {// сохранение данных в БД
        if (presenter != null) {
            presenter.saveDataInDataBase();
        }
    }

    @Override
    protected View inflateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.flights_search_params_fr, container, false);
    }

    @Override
    protected PseudoToolBar onInitToolbar(View includedToolbar) {//инициализация тулбара
        PseudoToolBar toolBar = includedToolbar.findViewById(R.id.flights_search_params_fr_toolbar);
        toolBar.initHomeButton(PseudoToolBar.HomeButtonType.GONE, getActivity());
        // The voice button is added only for English or Russian.
        if (isVoiceSupported()) {
            toolBar.addButton(PseudoToolBar.ToolbarButtonType.VOICE_SEARCH, v -> {
                // Recognition availability is checked at each tap, not once. When it is available
                // but the host is not a MainActivity, the tap does nothing.
                if (!SpeechRecognizer.isRecognitionAvailable(getActivity())) {
                    presenter.onVoiceNotAllowed();
                } else if (getActivity() instanceof MainActivity) {
                    presenter.onStartVoiceSearch();
                }
            });
        }
        return toolBar;
    }

    @Override
    protected void onInitView(View fragmentView) {
        super.onInitView(fragmentView);

        // The view type of each row is its layout id, and each row holder except the divider gets
        // the presenter to report edits. A layout not listed here gets a null holder.
        mRecyclerView = RecycleViewHelper.getDefaultRecyclerView(getActivity(), new RecyclerUniversalAdapter() {
            @Override
            public RecyclerUniversalViewHolder onCreateViewHolderToLayout(int layoutId, View view) {
                switch (layoutId) {
                    case R.layout.flights_search_params_fr_list_item_edit_segment:
                        return FlightsParamsListItemEditSegment.getHolder(view, presenter);
                    case R.layout.flights_search_params_fr_list_item_passengers_and_travel_class:
                        return FlightsParamsListItemPassengersAndTravelClass.getHolder(view, presenter);
                    case R.layout.flights_search_params_fr_list_item_more_routes:
                        return FlightsParamsListItemMoreRoutes.getHolder(view, presenter);
                    case R.layout.flights_search_params_fr_list_item_segment:
                        return FlightsParamsListItemSegment.getHolder(view, presenter);
                    case R.layout.divider_list_item:
                        return DividerListItem.getHolder(view);

                }
                return null;
            }
        }, R.id.flights_search_params_fr_main_recycler_view);

        // Spacing depends on the row type. Segment rows set only their top, and the divider and
        // any unlisted type keep the rectangle as it arrives.
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

                switch (parent.getChildViewHolder(view).getItemViewType()) {
                    case R.layout.flights_search_params_fr_list_item_edit_segment:
                        outRect.top = 0;
                        outRect.bottom = 0;
                        break;
                    case R.layout.flights_search_params_fr_list_item_segment:
                        outRect.top = 0;
                        break;
                    case R.layout.flights_search_params_fr_list_item_passengers_and_travel_class:
                        outRect.top = 0;
                        outRect.bottom = RecycleViewHelper.DEFAULT_BOTTOM_SPACE_HEIGHT;
                        break;
                    case R.layout.flights_search_params_fr_list_item_more_routes:
                        outRect.top = RecycleViewHelper.DEFAULT_TOP_SPACE_HEIGHT;
                        outRect.bottom = 0;
                        break;

                }
            }
        };
        mRecyclerView.addItemDecoration(decoration);
        //swipe listing
        FlightsParamsSegmentTouchCallBack swipeCallBack = new FlightsParamsSegmentTouchCallBack(getActivity());
        // The swiped position is mapped back to its adapter item. Only segment items lead to a
        // removal, and they are removed by item id rather than by position. The cast requires the
        // adapter to be a RecyclerUniversalAdapter.
        swipeCallBack.setOnItemRemoveListener(position -> {
            RecyclerUniversalAdapter adapter = (RecyclerUniversalAdapter) mRecyclerView.getAdapter();
            RecyclerUniversalItem item = adapter.getItemForPosition(position);
            if (item instanceof FlightsParamsListItemSegment) {
                presenter.removeSegment(item.getItemId());
            }
        });
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallBack);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        //swipe listing end

        mSearchButton = fragmentView.findViewById(R.id.flights_search_params_fr_btn_search);
        mSearchButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                presenter.onSearchButtonClick();
            }
        });
        // Built once per view creation. The presenter is its count listener, so arrow taps go to
        // the presenter, which answers with new counters through updateListItems.
        mPassengersBottomSheet = new PassengersBottomSheetDialog(getActivity());
        mPassengersBottomSheet.setOnPassengerCountChangeListener(presenter);
        if (isNeedShowLikeAppDialog) {
            new BottomSheetLikeAppDialog(getActivity(), R.style.LikeAppDialog).show();
            // Cleared so the like-app dialog appears at most once per fragment instance.
            isNeedShowLikeAppDialog = false;
        }
    }

    @Override
    public void updateView(@NonNull ArrayList<RecyclerUniversalItem> items, PassengersCountersData counter, boolean serchButtonEnabled, boolean isFirstSegmentFav) {
        // When the first segment is a favourite, the home button shows an arrow; otherwise it
        // shows the menu.
        if (isFirstSegmentFav) {
            getToolBar().initHomeButton(PseudoToolBar.HomeButtonType.ARROW, getActivity());
        } else {
            getToolBar().initHomeButton(PseudoToolBar.HomeButtonType.MENU, getActivity());
        }

        // The search button's enabled state comes from the presenter on every update.
        updateListItems(items, counter);
        mSearchButton.setEnabled(serchButtonEnabled);


    }

    @Override
    public boolean onHomeButtonClick() {
        return presenter.onBackPress();
    }

    @Override
    public void updateListItems(@NonNull ArrayList<RecyclerUniversalItem> items, PassengersCountersData counter) {
        // The sheet's counter is refreshed together with the list, so the pickers always show the
        // data the list was built from.
        mPassengersBottomSheet.setCounter(counter);
        RecycleViewHelper.updateDataInUniversalRecyclerView(mRecyclerView, items);
    }

    @Override
    public void showPassengersView() {
        mPassengersBottomSheet.show();
    }

    @Override
    public void showToast(int id) {
        // Toasts are shown only when hosted by a DialogsActivity; otherwise the message is
        // dropped.
        if (getActivity() instanceof DialogsActivity) {
            ((DialogsActivity) getActivity()).showToast(id);
        }
    }


    @Override
    public void showVoiceSearchNotAllowedDialog() {
        showCustomAlertDialog(R.string.message_service_not_found,
                R.string.message_service_not_found_voice_search,
                R.string.button_ok,
                DIALOG_TAG_VOICE_SEARCH_INSTALL,
                0, null);
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
        presenter.updateItems();
    }

    @Override
    public void scrollToTop() {
        // Smoothly scrolls the list back to its first row.
        mRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    protected void onDialogButtonClick(String tag, Bundle extra) {
        super.onDialogButtonClick(tag, extra);
        // The voice-search dialog needs no action beyond the base handling.
        switch (tag) {

            case DIALOG_TAG_VOICE_SEARCH_INSTALL:
                break;
        }

    }

    /**
     * Voice search is offered only when the app language is English or Russian.
     */
    private boolean isVoiceSupported() {
        return Environment.getLanguage() == AwadLanguage.en ||
                Environment.getLanguage() == AwadLanguage.ru;
    }

    @Override
    public boolean onBackPress() {
        return presenter.onBackPress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the base handling, the router processes the result and delivers it to the
        // presenter.
        router.onActivityResult(requestCode, resultCode, data, presenter);
    }
}
