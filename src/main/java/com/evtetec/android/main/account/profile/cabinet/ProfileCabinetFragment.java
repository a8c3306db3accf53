/*
 * Runs the account cabinet screen. It builds the menu for a guest or a physical-person user and
 * first shows badge counts saved in preferences. It then refreshes those counts from the summary
 * user info reply, which may also send the user to gate onboarding. Row clicks log an analytics
 * event and navigate through the parent NavHostFragment's controller, except Orders, which opens
 * an activity. It also fetches a popup description through ProfileGraph's use case, shows it in
 * the device language and opens its link from the dialog's negative button.
 */
package com.evtetec.android.main.account.profile.cabinet;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.evtetec.android.App;
import com.evtetec.android.R;
import com.evtetec.android.basepages.VolleyFragment;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.MainActivity;
import com.evtetec.android.main.drawermenu.DrawerMenuBean;
import com.evtetec.android.main.start.UserInfo;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerDeserialization;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.refactor.core.navigation.ProfileRouter;
import com.evtetec.android.refactor.model.popup.PopupResponse;
import com.evtetec.android.ui.orders.OrderListComposeActivity;
import com.evtetec.core.common.utils.PreferenceManager;
import com.evtetec.presentation.viewModel.main.MainActivityViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.koin.java.KoinJavaComponent;

public class ProfileCabinetFragment extends VolleyFragment {

    private final static String DIALOG_POPUP_NEGATIVE_TAG = "dialog_popup_negative_tag";
    private final static String DIALOG_POPUP_POSITVE_TAG = "dialog_popup_positve_tag";
    public final static String TAG = "ProfileCabinetFragment";

    private NavHostFragment navHostFragment;
    private NavController navController;

    private CabinetListAdapter mAdapter;
    private ListView mDrawerListView;
    private List<DrawerMenuBean> mMenuItems;
    private MainActivityViewModel mainViewModel;

    /**
     * Filled by graph.init() in initRequests; showPopupDialog reads its popupInteractorUseCase.
     */
    private ProfileGraph graph = new ProfileGraph();
    /**
     * Held only so onDestroy can stop a popup request that is still in flight.
     */
    private Disposable popupDisposable;

    public static ProfileCabinetFragment newInstance(ProfileRouter profileRouter) {
        Bundle args = new Bundle();
        ProfileCabinetFragment fragment = new ProfileCabinetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View inflateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.profile_cabinet_fr, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mainViewModel = KoinJavaComponent.get(MainActivityViewModel.class);

        // The nav controller comes from the parent fragment only when hosted by MainActivity, and
        // selectItem depends on it. The bottom navigation is turned back on if another screen hid
        // it, as gate onboarding does.
        if (getActivity() instanceof MainActivity) {
            navHostFragment = (NavHostFragment) getParentFragment();
            navController = navHostFragment.getNavController();
            if (!mainViewModel.onBottomNavigationVisible()) {
                mainViewModel.onBottomNavVisibilityChanged(true);
            }
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        // Menu items depend only on the session, so they are chosen here rather than after the
        // server reply.
        initMenuItems();
    }

    @Override
    protected void loadDataFromService() {
        super.loadDataFromService();
        // The listener added for this request in initRequests handles the reply.
        requestUserInfo();
    }

    @Override
    protected PseudoToolBar onInitToolbar(View view){
        PseudoToolBar pseudoToolBar = view.findViewById(R.id.profile_cabinet_fr_toolbar);
        pseudoToolBar.initHomeButton(PseudoToolBar.HomeButtonType.GONE, getActivity());
        return pseudoToolBar;
    }

    @Override
    protected void onInitView(View v){
        super.onInitView(v);

        mDrawerListView = v.findViewById(R.id.drawer_menu_cabinet_fr_list);
        // The position indexes mMenuItems, the same list that updateViewFromSource hands to the
        // adapter, so clicks and rows line up.
        mDrawerListView.setOnItemClickListener((parent, view, position, id) -> {
            selectItem(position);
        });
        mAdapter = new CabinetListAdapter(getActivity());
        mDrawerListView.setAdapter(mAdapter);

    }

    /**
     * Every branch except Login sends an analytics event carrying eventType and screenName before
     * leaving the screen. Orders starts its activity from the host activity, so the result for
     * REQUEST_CODE goes to the activity's onActivityResult, not to this fragment.
     */
    private void selectItem(int position){
        Intent intent;
        HashMap<String, Object> map = new HashMap<>();
        map.put("eventType", "interaction");
        map.put("screenName", "MyAnyway");
        DrawerMenuBean bean = mMenuItems.get(position);
        switch (bean){
            case ProfilePhysic:
                SessionManager.sendAppMetricaAnalytics("Главная. ЛК. Клик на Профиль",map);
                navController.navigate(R.id.action_profileCabinetFragment_to_profilePhysicFragment);
                break;
            case Passengers:
                SessionManager.sendAppMetricaAnalytics("Главная. ЛК. Клик на Записная книжка",map);
                navController.navigate(R.id.action_profileCabinetFragment_to_notebookFragment);
                break;
            case Cards:
                SessionManager.sendAppMetricaAnalytics("Главная. ЛК. Клик на Платежные карты",map);
                navController.navigate(R.id.action_profileCabinetFragment_to_paymentCardListFragment);
                break;
            case Support:
                SessionManager.sendAppMetricaAnalytics("Главная. ЛК. Клик на Техподдержка",map);
                navController.navigate(R.id.action_profileCabinetFragment_to_supportFragment);
                break;
            case LegalDocuments:
                SessionManager.sendAppMetricaAnalytics("Главная. ЛК. Клик на Правовые документы",map);
                navController.navigate(R.id.action_profileCabinetFragment_to_legalDocumentsFragment);
                break;
            case BonusAcc:
                SessionManager.sendAppMetricaAnalytics("Главная. ЛК. Клик на Бонусный счет", map);
                navController.navigate(R.id.action_profileCabinetFragment_to_bonusPointsFragment);
                break;
            case Login:
                navController.navigate(R.id.action_profilePhysicFragment_to_profileCabinetLoginFragment);
                break;
            case Orders:
                SessionManager.sendAppMetricaAnalytics("Главная. ЛК. Клик на Заказы",map);
                intent = new Intent(requireActivity(), OrderListComposeActivity.class);
                requireActivity().startActivityForResult(intent, OrderListComposeActivity.REQUEST_CODE);
                break;
        }
    }


    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
        // This is the adapter's list overload of setData, separate from the map overload declared
        // in CabinetListAdapter.
        mAdapter.setData(getDataMenu());

        // Badges start from counts saved by earlier replies, defaulting to zero, so they appear
        // before the server answers. The Orders badge is fed by the saved chat-session count, e.g.
        // 5 saved chats put "5" on the orders row.
        HashMap<String, Integer> notifications = new HashMap<>();
        notifications.put("BonusPoints", PreferenceManager.INSTANCE.getInt("key_count_bonus_points", 0));
        notifications.put("Orders", PreferenceManager.INSTANCE.getInt("key_count_chats", 0));

        mAdapter.setData(notifications);
    }

    private void initMenuItems(){
        // Guests get the guest menu. An authenticated user gets the user menu only when flagged as
        // a physical person.
        if (SessionManager.hasDataForAuth()){
            if (SessionManager.getIsPhysic())
                mMenuItems = DrawerMenuBean.getCabinetForUser();
        }
        else
            mMenuItems = DrawerMenuBean.getCabinetForGuest();
    }

    private List<DrawerMenuBean> getDataMenu(){
        return mMenuItems;
    }

    private void requestUserInfo() {
        VolleyManager.INSTANCE.getSummaryUserInfoRequest().request();
    }

    @Override
    public boolean onBackPress(){
        return super.onBackPress();
    }

    @Override
    public boolean onHomeButtonClick() {
        return super.onHomeButtonClick();
    }

    @Override
    protected void initRequests() {
        // Must run before showPopupDialog at the end of this method, which dereferences
        // graph.popupInteractorUseCase.
        graph.init();
        addRequest(VolleyManager.INSTANCE.getSummaryUserInfoRequest(), new OnResponseListenerDeserialization<UserInfo, CommonUnknownError>() {
            @Override
            public void onSuccess(UserInfo data) {
                HashMap<String, Integer> notifications = new HashMap<>();
                boolean hasChanges = false;
                // Onboarding opens only when both the reply and the saved profile mark the user as
                // a gate user.
                if (data.isGateUser() && SessionManager.getUserProfileIsGate()) {
                    showGateOnboardingScreen(data.getGateAuthorizationPageUrl());
                }

                // A count is stored only when it is positive and differs from the saved one. With
                // a saved bonus of 3, a reply of 5 stores and shows 5, while a reply of 0 leaves
                // the saved 3 in place, so this path never lowers a count to zero.
                if (data.getBonusPoints() > 0 &&
                        data.getBonusPoints() != PreferenceManager.INSTANCE.getInt("key_count_bonus_points", 0)) {
                    hasChanges = true;
                    PreferenceManager.INSTANCE.put("key_count_bonus_points", data.getBonusPoints());
                    notifications.put("BonusPoints", data.getBonusPoints());
                }
                if (data.getChatSessions() > 0 &&
                        data.getChatSessions() != PreferenceManager.INSTANCE.getInt("key_count_chats", 0)) {
                    hasChanges = true;
                    notifications.put("Orders", data.getChatSessions());
                    PreferenceManager.INSTANCE.put("key_count_chats", data.getChatSessions());
                }

                // setData replaces the adapter's whole map, so any key not updated above is
                // refilled from preferences to keep its badge.
                if (!notifications.containsKey("Orders"))
                    notifications.put("Orders", PreferenceManager.INSTANCE.getInt("key_count_chats", 0));

                if (!notifications.containsKey("BonusPoints"))
                    notifications.put("BonusPoints", PreferenceManager.INSTANCE.getInt("key_count_bonus_points", 0));

                // When neither count changed, the adapter keeps the map set in
                // updateViewFromSource and is not redrawn.
                if (hasChanges)
                    mAdapter.setData(notifications);
            }

            @Override
            public void onNetworkError(NetworkError e) {
                if (e == NetworkError.AuthError){

                }
            }

            @Override
            public void onDataError(BaseDeserializerError<CommonUnknownError> e) {

            }
        });
        // The popup request starts right after registering the user info listener, without waiting
        // for that reply.
        showPopupDialog();
    }

    private void showGateOnboardingScreen(String url) {
        try {
            // Looks the controller up from this fragment instead of using the field, which is set
            // only under MainActivity. Any failure while navigating is logged, and the cabinet
            // stays on screen.
            NavController navController = NavHostFragment.findNavController(this);
            Bundle bundle = new Bundle();

            bundle.putString("GateAuthorizationPageUrl", url);
            bundle.putString("screenName", "MyAnyway");

            navController.navigate(R.id.action_profileCabinetFragment_to_onboardingGateFragment2, bundle);
            if (getActivity() instanceof MainActivity) {
                // Onboarding is shown without the bottom navigation; onViewCreated turns it back
                // on when the cabinet view is created again.
                mainViewModel.onBottomNavVisibilityChanged(false);
            }
        } catch (Throwable t) {
            Log.e(TAG, "Error: " + t);
        }
    }

    private void showPopupDialog() {
        // The request runs on the io scheduler, and its result is handled on the main thread.
        // doAfterTerminate clears the progress overlay after success and error alike. The error
        // consumer is empty, so a failed request shows no popup.
        popupDisposable = graph.popupInteractorUseCase.getProfileInformation()
                .doAfterTerminate(() -> removeProgressAndUnblockScreen())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    processPopupResponse(response);
                }, error -> {
                });
    }

    private void processPopupResponse(PopupResponse response) {
        String title = "";
        String msg = "";
        String btnTitle = "";
        String btnLink = "";
        Bundle args = new Bundle();
        // Picks texts by the uppercased device language: UK takes the Ua fields, RU and DE take
        // their own, and any other code falls back to English. The link button title and its url
        // are filled only when the response has both; otherwise btnLink stays empty and args
        // carries no url.
        switch (App.Companion.getInstance().getDeviceData().getLanguageString().toUpperCase()) {
            case "UK":
                title = response.getTitle().getUa();
                msg = response.getMessage().getUa();
                btnTitle = response.getButtonTitle().getUa();
                if (response.getGoButtonTitle() != null && response.getUrl() != null) {
                    btnLink = response.getGoButtonTitle().getUa();
                    args.putString("url", response.getUrl().getUa());
                }
                break;
            case "RU":
                title = response.getTitle().getRu();
                msg = response.getMessage().getRu();
                btnTitle = response.getButtonTitle().getRu();
                if (response.getGoButtonTitle() != null && response.getUrl() != null) {
                    btnLink = response.getGoButtonTitle().getRu();
                    args.putString("url", response.getUrl().getRu());
                }
                break;
            case "DE":
                title = response.getTitle().getDe();
                msg = response.getMessage().getDe();
                btnTitle = response.getButtonTitle().getDe();
                if (response.getGoButtonTitle() != null && response.getUrl() != null) {
                    btnLink = response.getGoButtonTitle().getDe();
                    args.putString("url", response.getUrl().getDe());
                }
                break;
            default:
                title = response.getTitle().getEn();
                msg = response.getMessage().getEn();
                btnTitle = response.getButtonTitle().getEn();
                if (response.getGoButtonTitle() != null && response.getUrl() != null) {
                    btnLink = response.getGoButtonTitle().getEn();
                    args.putString("url", response.getUrl().getEn());
                }
                break;
        }
        // Nothing is shown unless the response asks for it. The link button takes the negative
        // tag, which opens the url.
        if (response.isNeedShow()) {
            showCustomPopupDialog(title, msg, 0, btnTitle, DIALOG_POPUP_POSITVE_TAG,
                    btnLink, DIALOG_POPUP_NEGATIVE_TAG, true, args);
        }
    }

    @Override
    protected void onDialogButtonClick(String tag, Bundle args) {
        super.onDialogButtonClick(tag, args);
        // Only the negative tag, which processPopupResponse gives to the link button, is handled
        // here. The url check covers a popup built without a link.
        switch (tag) {
            case DIALOG_POPUP_NEGATIVE_TAG:
                if (args != null && args.containsKey("url")) {
                    openWebUrl(args);
                }
                break;
        }
    }

    private void openWebUrl(Bundle args) {
        Uri webpage = Uri.parse(args.getString("url"));
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        // resolveActivity returns null when no installed app can show the url. Skipping
        // startActivity then avoids an ActivityNotFoundException.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    protected boolean isNeedLoadFromServer() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Disposing keeps a late popup reply from reaching processPopupResponse after the fragment
        // is destroyed.
        if (popupDisposable != null && !popupDisposable.isDisposed()) {
            popupDisposable.dispose();
        }
        super.onDestroy();
    }
}
