/*
 * Shows the signed-out account screen: a list of menu entries under a header with login and
 * register controls, placed inside a navigation host. onCreate gets the main view model from Koin,
 * and onViewCreated takes the NavController from the parent NavHostFragment and turns bottom
 * navigation on when the host is MainActivity. onInitView builds the header, the spacer, the click
 * listeners and the adapter. mMenuItems is filled from DrawerMenuBean, handed to the adapter by
 * updateViewFromSource, and indexed by list clicks once the header count is taken off. Login and
 * register open an auth bottom sheet whose callbacks navigate to the signed-in cabinet or show a
 * result dialog.
 */
package com.evtetec.android.main.account.profile.cabinet;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.evtetec.android.R;
import com.evtetec.android.basepages.BaseProfileFragment;
import com.evtetec.android.common.DebouncingOnClickListener;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.MainActivity;
import com.evtetec.android.main.drawermenu.DrawerMenuBean;
import com.evtetec.android.ui.auth.AuthBottomSheetDialogFragment;
import com.evtetec.core.common.utils.AuthMode;
import com.evtetec.core.common.utils.PreferenceManager;
import com.evtetec.presentation.viewModel.main.MainActivityViewModel;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

public class ProfileCabinetLoginFragment extends BaseProfileFragment {

    public static final String TAG = "ProfileCabinetLoginFragment";

    private ListView mDrawerListView;

    /**
     * Receives its rows through setData in updateViewFromSource, not at construction.
     */
    private CabinetListAdapter mAdapter;

    /**
     * Entries in list order; a list position minus the header count indexes into it.
     */
    private List<DrawerMenuBean> mMenuItems;

    /**
     * Assigned only in onViewCreated under MainActivity, and used without a null check by
     * selectItem and the auth callbacks, so navigation needs that host.
     */
    private NavController navController;
    private NavHostFragment navHostFragment;

    /**
     * Resolved in onCreate, so it is in place before onViewCreated reads it.
     */
    private MainActivityViewModel mainViewModel;

    /**
     * Sets an empty argument bundle, so getArguments() returns a Bundle rather than null.
     */
    public static ProfileCabinetLoginFragment newInstance() {

        Bundle args = new Bundle();
        ProfileCabinetLoginFragment fragment = new ProfileCabinetLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mainViewModel = KoinJavaComponent.get(MainActivityViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected View inflateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.profile_cabinet_login_fr, container, false);
    }


    @Override
    protected void loadDataFromExtras(){

        super.loadDataFromExtras();
        // initMenuItems also runs from onInitView; each call reassigns mMenuItems from
        // DrawerMenuBean.
        initMenuItems();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        if (getActivity() instanceof MainActivity) {
            // The parent fragment is cast to NavHostFragment here, so this screen must sit
            // directly inside one when hosted by MainActivity.
            navHostFragment = (NavHostFragment) getParentFragment();
            navController = navHostFragment.getNavController();
            // Bottom navigation is switched on only when the view model reports it hidden, so an
            // already visible bar gets no extra change event.
            if (!mainViewModel.onBottomNavigationVisible()){
                mainViewModel.onBottomNavVisibilityChanged(true);
            }
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected PseudoToolBar onInitToolbar(View inflatedView) {
        PseudoToolBar toolbar = inflatedView.findViewById(R.id.profile_cabinet_login_fr_toolbar);
        toolbar.initHomeButton(PseudoToolBar.HomeButtonType.GONE, getActivity());
        return toolbar;

    }

    @Override
    protected void onInitView(View inflatedView) {
        super.onInitView(inflatedView);

        initMenuItems();
        // Must run before the header is added below, because it is what assigns mDrawerListView.
        initViews(inflatedView);


        // Inflating against the list gives the header list layout params without attaching it;
        // addHeaderView then puts it first in the list.
        final View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_login_layout, mDrawerListView, false);
        mDrawerListView.addHeaderView(headerView);

        // buttonLogin (newAuth) opens LOGIN mode and buttonRegister (registerBtn) opens REGISTER.
        Button buttonLogin = headerView.findViewById(R.id.newAuth);
        TextView buttonRegister = headerView.findViewById(R.id.registerBtn);

        View view = new View(getActivity());

        //fake View (margin)

        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(R.dimen.indent_x2)));

        view.setBackgroundColor(Color.TRANSPARENT);
        // Added as not selectable, so taps on the spacer are ignored, but getHeaderViewsCount
        // still counts it.
        mDrawerListView.addHeaderView(view, null, false);

        // One attribute map is built once and sent with both button events.
        HashMap<String, Object> map = new HashMap<>();
        map.put("eventType", "interaction");
        map.put("screenName", "MyAnyway");

        buttonLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The sheet is opened first, then the click is logged.
                showAuthBottomSheet(AuthMode.LOGIN);
                SessionManager.sendAppMetricaAnalytics("\u0413\u043b\u0430\u0432\u043d\u0430\u044f. \u041b\u041a. \u041a\u043b\u0438\u043a \u043d\u0430 \u0412\u043e\u0439\u0442\u0438", map);
            }
        });

        buttonRegister.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                showAuthBottomSheet(AuthMode.REGISTER);
                SessionManager.sendAppMetricaAnalytics("\u0413\u043b\u0430\u0432\u043d\u0430\u044f. \u041b\u041a. \u041a\u043b\u0438\u043a \u043d\u0430 \u0420\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0446\u0438\u044f", map);
            }
        });


        mAdapter = new CabinetListAdapter(getActivity());
        mDrawerListView.setAdapter(mAdapter);

        PreferenceManager.INSTANCE.getBoolean("dev_auto_login", false);

        // Registered before the adapter is set; header rows share the position numbering with the
        // menu rows.
        mDrawerListView.setOnItemClickListener((parent, itemView, position, id) -> {

            //skip header views
            int headerViewsCount = mDrawerListView.getHeaderViewsCount();
            // With the header layout and the spacer the count is 2, so position 2 selects
            // mMenuItems index 0 and positions 0 and 1 are ignored.
            if (position >= headerViewsCount)
                selectItem(position - headerViewsCount);
        });


        mDrawerListView.setAdapter(mAdapter);

    }


    private void initViews(View inflatedView){
        mDrawerListView = inflatedView.findViewById(R.id.drawer_menu_cabinet_login_fr_list);

    }


    //region update


     @Override
     protected void updateViewFromSource(){
         super.updateViewFromSource();

         // Reads mAdapter, so it needs onInitView to have run first; before that the field is
         // null.
         mAdapter.setData(getDataMenu());
     }


    //endregion



    //region menu


    private void initMenuItems(){

        // This list decides both the adapter rows and which entry selectItem resolves for a
        // position.
        mMenuItems =  DrawerMenuBean.getCabinetForLoginFr();
    }

    //list menu items
    private List<DrawerMenuBean> getDataMenu(){

        // Returns the same list object as mMenuItems, so the adapter rows and selectItem follow
        // one order.
        return mMenuItems;
    }


    //navigate
    private void selectItem(int position) {

        // position is already header-adjusted; entries other than LegalDocuments and Support match
        // no case and do nothing.
        HashMap<String, Object> map = new HashMap<>();
        map.put("eventType", "interaction");
        map.put("screenName", "MyAnyway");

        DrawerMenuBean bean = mMenuItems.get(position);
        switch (bean) {
            // Each handled entry logs its click and then follows its own navigation action.
            case LegalDocuments:
                SessionManager.sendAppMetricaAnalytics("\u0413\u043b\u0430\u0432\u043d\u0430\u044f. \u041b\u041a. \u041a\u043b\u0438\u043a \u043d\u0430 \u041f\u0440\u0430\u0432\u043e\u0432\u044b\u0435 \u0434\u043e\u043a\u0443\u043c\u0435\u043d\u0442\u044b", map);
                navController.navigate(R.id.action_profileCabinetLoginFragment_to_legalDocumentsFragment);
                break;
            case Support:
                SessionManager.sendAppMetricaAnalytics("\u0413\u043b\u0430\u0432\u043d\u0430\u044f. \u041b\u041a. \u041a\u043b\u0438\u043a \u043d\u0430 \u0422\u0435\u0445\u043f\u043e\u0434\u0434\u0435\u0440\u0436\u043a\u0430", map);
                navController.navigate(R.id.action_profileCabinetLoginFragment_to_supportFragment);
                break;
        }
    }

    /**
     * Callbacks are given in the order success, switch to login, sign-up success, sign-up failure;
     * mode only picks the form the sheet opens with.
     */
    private void showAuthBottomSheet(AuthMode mode) {
        AuthBottomSheetDialogFragment bottomSheet = AuthBottomSheetDialogFragment.Companion.newInstance(
            // onAuthSuccess
            () -> {
                navController.navigate(R.id.action_profileCabinetLoginFragment_to_profileCabinetFragment);
                return Unit.INSTANCE;
            },
            // onAuthLogin
            () -> {
                // Opens a fresh sheet through this same method, so it gets the same four
                // callbacks, now in LOGIN mode.
                showAuthBottomSheet(AuthMode.LOGIN);
                return Unit.INSTANCE;
            },
            // onAuthSignUpSuccess
             () -> {
                 // The success dialog is shown before navigating away to the signed-in cabinet.
                 showSignUpSuccessDialog();
                 navController.navigate(R.id.action_profileCabinetLoginFragment_to_profileCabinetFragment);
                 return Unit.INSTANCE;
             },
             // onAuthSignUpFailure
            () -> {
                showSignUpErrorDialog();
                return Unit.INSTANCE;
            },
            mode
        );
        
        // Uses the parent fragment manager with a fixed tag; each call shows a new sheet.
        bottomSheet.show(getParentFragmentManager(), "auth_bottom_sheet");
    }
    
    private void showSignUpSuccessDialog() {
        // The only button just closes the dialog, and no other action follows it.
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.auth_signup_success_title))
                .setMessage(getString(R.string.auth_signup_success_message))
                .setNegativeButton(getString(R.string.auth_signup_success_button), (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                })
                .create();
        dialog.show();
    }

    private void showSignUpErrorDialog() {
        // The error dialog only informs; after it closes the user stays on this screen.
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.auth_signup_error_title))
                .setMessage(getString(R.string.auth_signup_error_message))
                .setNegativeButton(getString(R.string.auth_signup_error_button), (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                })
                .create();
        dialog.show();
    }
    //endregion
}
