/*
 * Shows the saved passengers (the "notebook") in a searchable RecyclerView and opens
 * NotebookDetailsActivity to create or edit an entry. The cached database rows are shown first,
 * then replaced by the server list from the passengers request. Every load, search, edit and
 * delete works on the single mBasePassengerList object, which is filled in place and handed to
 * PassengersItemsBuilder; the builder filters and rebuilds items and reports back through a
 * callback that refreshes the toolbar and adapter. Whenever the fragment is set up, resumed or
 * asked to go back without auth data, it tries to navigate to the login screen.
 */
package com.evtetec.android.main.account.notebook.refactor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.basepages.VolleyFragment;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.views.EmptyView;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.MainActivity;
import com.evtetec.android.main.abstracts.recyclerView.RecycleViewHelper;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalAdapter;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.person.PersonUtils;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerDeserialization;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.refactor.core.navigation.ProfileRouter;
import com.evtetec.android.refactor.model.passenger.PersonData;
import com.evtetec.android.refactor.presentation.notebook.detail.NotebookDetailsActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class NotebookFragment extends VolleyFragment {
    public static final String TAG = "NotebookFragment";

    /**
     * Tag of the internet-error dialog whose button triggers a reload in onDialogButtonClick.
     */
    private static final String DIALOG_TAG_RELOAD_PASSENGERS = "dialog_tag_reload_passengers";

    public static final String EXTRA_KEY_PASSENGERS = "extra_key_passengers";
    public static final String EXTRA_KEY_ADAPTER = "extra_key_adapter";

    private RecyclerView mRecyclerView;
    private FloatingActionButton mBtnAdd;
    private NotebookToolbarView mToolbarView;
    private EmptyView mEmptyView;
    private RecyclerUniversalAdapter mAdapter;
    private SwipeRefreshLayout mRefreshList;

    private PassengersItemsBuilder mPassengersBuilder;
    /**
     * Stays true only until the first onInitView, which opens the create screen once and then
     * clears it.
     */
    private Boolean isRegulaScan = false;

    private ProfileRouter router;

    /**
     * The one list object filled from the database or server and passed to PassengersItemsBuilder,
     * so its contents are replaced in place rather than the field being reassigned.
     */
    private ArrayList<PersonData> mBasePassengerList = new ArrayList<>();

    /**
     * isRegulaScan must be non-null. When it is true, the create screen opens the first time the
     * view is initialised.
     */
    public static NotebookFragment newInstance(ProfileRouter router, Boolean isRegulaScan) {
        NotebookFragment fragment = new NotebookFragment();
        fragment.isRegulaScan = isRegulaScan;
        fragment.router = router;
        return fragment;
    }

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        // Shows cached passengers before any server response arrives.
        setNewDataToPassengersList(mBasePassengerList, loadPassengerListFromDataBase());
    }

    @Override
    protected View inflateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.notebook_fr, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Drops everything the superclass saved, so no state from this fragment or its base class
        // is written to the bundle.
        outState.clear();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Swaps in a restored list only when the bundle carries EXTRA_KEY_PASSENGERS; otherwise
        // the in-memory list is kept.
        if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_KEY_PASSENGERS)) {
            mBasePassengerList = (ArrayList<PersonData> )savedInstanceState.getSerializable(EXTRA_KEY_PASSENGERS);
        }
    }

    @Override
    protected PseudoToolBar onInitToolbar(View v) {
        PseudoToolBar toolBar = v.findViewById(R.id.notebook_fr_toolbar);
        toolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, getActivity());

        mToolbarView = new NotebookToolbarView(getActivity());
        mToolbarView.setOnToolBarClickListener(new NotebookToolbarView.OnToolBarClickListener() {
            @Override
            public void onTextSearchChanged(final CharSequence s) {
                // The toolbar passes the query already trimmed.
                mPassengersBuilder.filter(s);
            }

            @Override
            public void onCancelButtonClick() {
                removeSearchModeAndShowWholeList();
            }
        });

        toolBar.addCustomView(mToolbarView);

        return toolBar;
    }

    @Override
    protected void onInitView(View v) {
        super.onInitView(v);

        // The create screen is opened before the flag is reset, so that launch carries
        // extra_key_regula_start_scan as true, while later taps on the add button send false.
        if (isRegulaScan) { startCreateNewPassengerActivity(); isRegulaScan = false; }
        // passenger items
        mPassengersBuilder = new PassengersItemsBuilder(
                getActivity(),
                mBasePassengerList,
                !SessionManager.getIsPhysic() ? null : new PassengerListItem.OnPassengerClickListener() {
                    // Passed only for physical-person sessions; otherwise the builder receives
                    // null instead of a click listener.
                    @Override
                    public void onClick(String id) {
                        // Edits the first passenger whose id matches, and only if PersonUtils says
                        // it matches a flights order; otherwise a toast explains why editing is
                        // refused.
                        for (PersonData obj: mBasePassengerList) {
                            if (obj.getId().equals(id)) {
                                if (PersonUtils.isMatchToFlightsOrder(obj)) {
                                    startEditPassengerActivity(obj);
                                } else {
                                    showToast(R.string.message_can_edit_only_flights_passenger);
                                }
                                break;
                            }
                        }
                    }
                },
                (empty, scroll) -> {
                    // Set by the builder after filtering or rebuilding; jumps back to the top of
                    // the list.
                    if (scroll) {
                        mRecyclerView.smoothScrollToPosition(0);
                    }

                    // обновляем тулбар независимо от размера массива элементов
                    updateToolbarView(empty);
                    updatePassengersList();
                }
        );

        // recycler view
        mAdapter = new RecyclerUniversalAdapter() {
            @Override
            public RecyclerUniversalViewHolder onCreateViewHolderToLayout(int layoutId, View itemView) {
                // View holders are created by the builder for each item layout id.
                return mPassengersBuilder.getViewHolder(layoutId, itemView);
            }
        };

        mRecyclerView = v.findViewById(R.id.notebook_fr_recycler_view);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // swipe layout
        mRefreshList = v.findViewById(R.id.notebook_fr_refresh);
        mRefreshList.setEnabled(true);
        mRefreshList.setOnRefreshListener(() -> {
            // A pull-to-refresh makes requestPassengersList choose ProgressMode.SWIPE.
            requestPassengersList();
        });
        setSwipeLayout(mRefreshList);

        // empty view
        mEmptyView = v.findViewById(R.id.notebook_fr_empty_view);
        mEmptyView.setViews(mRefreshList);
        mEmptyView.setOnButtonClickListener(view -> {
            requestPassengersList();
        });

        // button add
        mBtnAdd = v.findViewById(R.id.notebook_fr_btn_add);
        // Only physical-person sessions can add passengers.
        mBtnAdd.setVisibility(SessionManager.getIsPhysic() ? View.VISIBLE : View.GONE);
        mBtnAdd.setOnClickListener(view -> {
            startCreateNewPassengerActivity();
        });

        // Checked here and again in onResume, so the login redirect runs both on first setup and
        // on every return to the screen.
        checkAuthAndNavigate();
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();

        // обновляем активити
        removeSearchModeAndShowWholeList();
    }

    private void updateToolbarView(boolean empty) {
        // Turns the search text red when the filter matched nothing and white otherwise.
        mToolbarView.setEmptySearch(empty);
    }

    private void updatePassengersList() {
        // With no passengers, only the empty view is shown and the adapter is not given new items.
        if (mBasePassengerList.size() > 0) {
            RecycleViewHelper.updateDataInUniversalAdapter(mAdapter, mPassengersBuilder.getItems());
            mEmptyView.setMode(EmptyView.MODE.NONE);
        } else {
            mEmptyView.setMode(EmptyView.MODE.EMPTY);
        }
    }

    @Override
    protected void loadDataFromService() {
        requestPassengersList();
    }

    @Override
    protected boolean isNeedLoadFromServer() {
        return true;
    }

    @Override
    protected void initRequests() {
        // The listener is registered once; each later call to request() on the same request object
        // delivers its result here.
        addRequest(VolleyManager.INSTANCE.getPassengersListRequest(), new OnResponseListenerDeserialization<ArrayList<PersonData>, CommonUnknownError>() {
            @Override
            public void onSuccess(ArrayList<PersonData> response) {
                // Replaces the list contents in place, then leaves search mode so the full server
                // list is shown.
                setNewDataToPassengersList(mBasePassengerList, response);
                removeSearchModeAndShowWholeList();

                removeProgressAndUnblockScreen();
            }

            @Override
            public void onDataError(BaseDeserializerError<CommonUnknownError> error) {
                // With nothing on screen the error goes to the empty view; if passengers are
                // already shown they stay visible and a dialog reports the error.
                if (mBasePassengerList.size() == 0) {
                    mEmptyView.setMode(EmptyView.MODE.ERROR);

                    removeProgressAndUnblockScreen();
                } else {
                    showDataErrorDialogAndUnblockScreen(error.getErrorMessage(), "dialog_tag_no_action");
                }
            }

            @Override
            public void onNetworkError(NetworkError error) {
                // AuthError takes neither branch, so this listener leaves the view and progress as
                // they are.
                if (error != NetworkError.AuthError) {
                    if (mBasePassengerList.size() == 0) {
                        removeProgressAndUnblockScreen();

                        mEmptyView.setMode(EmptyView.MODE.CONNECTION_ERROR);
                    } else {
                        // The first tag belongs to the dialog's reload button, which
                        // onDialogButtonClick handles.
                        showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_RELOAD_PASSENGERS, "dialog_tag_no_action");
                    }
                }
            }
        });
    }

    private void requestPassengersList() {

        // Chooses how progress is shown: a running swipe gesture gives SWIPE; otherwise an empty
        // list gives FULL_SCREEN, and for example three loaded passengers give TOOLBAR.
        setProgressAndBlockScreen(
                mRefreshList.isRefreshing() ? ProgressMode.SWIPE :
                        (mBasePassengerList.size() == 0 ? ProgressMode.FULL_SCREEN : ProgressMode.TOOLBAR)
        );

        // The response arrives in the listener registered in initRequests.
        VolleyManager.INSTANCE.getPassengersListRequest().request(false);
    }

    @Override
    protected void onDialogButtonClick(String tag, Bundle parameters) {
        super.onDialogButtonClick(tag, parameters);

        // Only the reload dialog has an action; "dialog_tag_no_action" falls through.
        switch (tag) {
            case DIALOG_TAG_RELOAD_PASSENGERS: {
                requestPassengersList();
            } break;
        }
    }

    /**
     * Returns an empty list when the table has no rows or getList returns null; otherwise it
     * returns the PersonData of each PassengerCache row in the order getList returns them.
     */
    private static ArrayList<PersonData> loadPassengerListFromDataBase() {
        // загружаем пассажиров из БД
        ArrayList<PassengerCache> list = (ArrayList<PassengerCache>) DatabaseFactory.INSTANCE.getList(PassengerCache.class);
        ArrayList<PersonData> passengerList = new ArrayList<>();

        if (list != null && list.size() > 0) {
            for (PassengerCache p: list) {
                passengerList.add(p.getPassengerData());
            }
        }

        return passengerList;
    }

    /**
     * Clears and refills origin instead of replacing it, so any holder of that reference, such as
     * the object passed to PassengersItemsBuilder, sees the new contents; newData must be non-null
     * because addAll is called on it.
     */
    private static void setNewDataToPassengersList(ArrayList<PersonData> origin, ArrayList<PersonData> newData) {
        origin.clear();
        origin.addAll(newData);
    }

    private void removeSearchModeAndShowWholeList() {
        // Search mode is only left when there is something to show; leaving it also clears the
        // query text.
        if (mBasePassengerList.size() > 0) {
            // disable search mode and reset the query
            mToolbarView.setSearchMode(false);
        }
        //reset adapter
        mPassengersBuilder.rebuildPassengers();
        updatePassengersList();
    }

    @Override
    public void onResume() {
        super.onResume();

        checkAuthAndNavigate();
    }

    private void checkAuthAndNavigate() {

        // Without stored auth data the screen cannot load passengers, so the user is redirected.
        if (!SessionManager.hasDataForAuth()) {
            navigateToLogin();
        }
    }

    private void navigateToLogin() {
        try {
            // перенаправляем на вход в аккаунт
            Fragment parentFragment = getParentFragment();
            // Without a parent fragment or its view there is no NavController to find, so nothing
            // happens.
            if (parentFragment == null || parentFragment.getView() == null) {
                return;
            }
            NavController navController = Navigation.findNavController(parentFragment.getView());
            // Pops the whole profile graph inclusively, so back from the login screen does not
            // return here.
            NavOptions navOptions = new NavOptions.Builder()
                    .setPopUpTo(R.id.profile_navigate_graph, true).build();

            try {
                // Tries the global action first, then this fragment's own action, and finally
                // falls back to restarting MainActivity.
                navController.navigate(R.id.action_global_profileCabinetLoginFragment, null, navOptions);
            } catch (Exception e) {
                try {
                    navController.navigate(R.id.action_notebookFragment_to_profileCabinetLoginFragment, null, navOptions);
                } catch (Exception ex) {
                    // если не удалось перейти на вход
                    // переходим на главный экран
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        } catch (Exception e) {
            // Reached when, for example, Navigation.findNavController throws IllegalStateException
            // because the view has no NavController; the same fallback to MainActivity is used.
            e.printStackTrace();

            // если не удалось перейти на вход
            // переходим на главный экран
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            getActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from the details screen is handled; data must then be non-null,
        // since its extras are read directly.
        if (resultCode == Activity.RESULT_OK &&
                requestCode == NotebookDetailsActivity.REQUEST_CODE) {
            if (data.getExtras().containsKey("extras_key_passenger")) {
                // An edited passenger replaces the first entry with the same id; for example, if
                // the id matches at index 2, that element is overwritten so the change shows
                // before the server reply.
                if (!data.getBooleanExtra("extras_key_is_new_passenger", false)) {
                    PersonData person = (PersonData)data.getExtras().getSerializable("extras_key_passenger");
                    for (int i = 0; i < mBasePassengerList.size(); i++) {
                        if (mBasePassengerList.get(i).getId().equals(person.getId())) {
                            mBasePassengerList.set(i, person);
                            break;
                        }
                    }
                } else {
                    mRecyclerView.smoothScrollToPosition(0);
                }
            } else if (data.getExtras().containsKey("extras_key_deleted_passenger_id")) {
                // A deleted passenger, like a new one, brings the list back to the top.
                mRecyclerView.smoothScrollToPosition(0);
            }
            removeSearchModeAndShowWholeList();
            // After the local update, the server list is requested again and replaces the local
            // one.
            requestPassengersList();
        }
    }

    private void startCreateNewPassengerActivity() {
        Intent intent = new Intent(getActivity(), NotebookDetailsActivity.class);
        // Sends the current flag value; only the launch from onInitView can send true.
        intent.putExtra("extra_key_regula_start_scan", isRegulaScan);
        startActivityForResult(intent, NotebookDetailsActivity.REQUEST_CODE);
    }

    private void startEditPassengerActivity(PersonData person) {
        Intent intent = new Intent(getActivity(), NotebookDetailsActivity.class);
        // The details screen returns this same key in onActivityResult for an edited passenger.
        intent.putExtra("extras_key_passenger", person);
        startActivityForResult(intent, NotebookDetailsActivity.REQUEST_CODE);
    }

    @Override
    public boolean onBackPress() {

        // Without auth data, back goes to login and the event is reported as consumed.
        if (SessionManager.hasDataForAuth()) {
            return super.onBackPress();
        } else {
            navigateToLogin();
        }

        return true;
    }
}
