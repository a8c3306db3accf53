/*
 * Side-drawer fragment that picks the menu list from the session, shows it through
 * DrawerMenuAdapter and reports the chosen entry to its host activity. The list is built in
 * loadDataFromExtras and is bound and reselected in updateViewFromSource, and the selected index
 * survives recreation through the saved state. The host must implement NavigationDrawerCallbacks
 * and call setUp with the drawer container id and DrawerLayout. Until then, opening and closing do
 * nothing, while onConfigurationChanged and onOptionsItemSelected need the toggle that setUp
 * creates.
 */
package com.evtetec.android.main.drawermenu;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import com.evtetec.android.R;
import com.evtetec.android.basepages.LifeCycleFragment;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.utils.SessionManager;

import java.util.List;

/**
 * Описание. Отображение пунктов бокового меню
 */
@Deprecated
public class DrawerMenuFragment extends LifeCycleFragment {

    public static final String TAG = "DrawerMenuFragment";

    private static final String EXTRA_KEY_SELECTED_POSITION = "extra_key_selected_position";
    /**
     * Index selected on first show: Flights for the guest and private-user menus, Hotels for the
     * corporate one.
     */
    private static final int DEFAULT_POSITION = 1;

    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerMenuAdapter mAdapter;
    private List<DrawerMenuBean> mMenuItems;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerListView;
    private View mFragmentContainerView;
    private int mCurrentSelectedPosition = DEFAULT_POSITION;
    private NavigationDrawerCallbacks mCallbacks;


    @Override
    protected View inflateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.drawer_menu_fr, container, false);
    }

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        // mMenuItems is filled here and read by updateViewFromSource and selectItem, which need it
        // to be non-null.
        initMenuItems();
    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        // Bundle.getInt yields 0 if the key is absent, which would select the first entry.
        mCurrentSelectedPosition = savedInstanceState.getInt(EXTRA_KEY_SELECTED_POSITION);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_KEY_SELECTED_POSITION, mCurrentSelectedPosition);
    }

    @Override
    protected void onInitView(final View view) {
        super.onInitView(view);

        mDrawerListView = (ListView) view.findViewById(R.id.drawer_menu_fr_list);
        mDrawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectItem(position);
            }
        });
        mAdapter = new DrawerMenuAdapter(getActivity());
        mDrawerListView.setAdapter(mAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
        // Rebinding and then reselecting re-sends the stored position to the host, so the host is
        // told the current entry each time updateViewFromSource runs.
        mAdapter.setData(getDataMenu());
        selectItem(mCurrentSelectedPosition);
    }

    private void initMenuItems() {
        // Without auth data the guest menu is used. Otherwise the physic flag chooses between the
        // private and corporate menus.
        if (!SessionManager.hasDataForAuth()) {
            mMenuItems = DrawerMenuBean.getMenuForGuest();
        } else if (SessionManager.getIsPhysic()) {
            mMenuItems = DrawerMenuBean.getMenuForUser();
        } else {
            mMenuItems = DrawerMenuBean.getMenuForCorporator();
        }
    }

    private List<DrawerMenuBean> getDataMenu() {
        return mMenuItems;
    }

    public void selectItem(DrawerMenuBean bean) {
        int position = mMenuItems.indexOf(bean);
        // An entry missing from the current menu, such as Orders in the guest menu, is ignored.
        if (position != -1) {
            selectItem(position);
        }
    }

    /**
     * position must index mMenuItems, since get is called on it when a host is attached. The
     * drawer closes after every selection.
     */
    private void selectItem(int position) {
        mCurrentSelectedPosition = position;
        if (mDrawerListView != null) {
            mDrawerListView.setItemChecked(position, true);
        }
        if (mCallbacks != null) {
            mCallbacks.onNavigationDrawerItemSelected(mMenuItems.get(mCurrentSelectedPosition));
        }
        closeDrawer();
    }

    public void openDrawer() {
        if (mDrawerLayout != null) {
            mDrawerLayout.openDrawer(mFragmentContainerView);
        }
    }

    public void closeDrawer() {
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(mFragmentContainerView);
        }
    }

    public boolean isDrawerOpen() {
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    /**
     * Rebuilds the list from the current session without reselecting, so the checked position
     * stays at its old index.
     */
    public void updateMenu() {
        initMenuItems();
        mAdapter.setData(getDataMenu());
    }

    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        // The container view is what open, close and isDrawerOpen pass to DrawerLayout, so it must
        // be the drawer child of drawerLayout.
        mFragmentContainerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;

        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), mDrawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {


            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // The drawer may close after the fragment is detached, when getActivity() would
                // return null.
                if (!isAdded()) {
                    return;
                }
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                if (!isAdded()) {
                    return;
                }
                // The keyboard is hidden as the drawer opens, and the options menu is rebuilt in
                // both directions.
                CommonUtils.hideKeyboard(getActivity());
                getActivity().invalidateOptionsMenu();
            }
        };

        // The indicator sync is posted to the UI queue, so it runs after the current pass rather
        // than inside setUp.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();
            }
        });

        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast fails here at attach time if the host does not implement the callbacks,
            // instead of at the first selection.
            mCallbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that selections made after detaching do not reach the old activity.
        mCallbacks = null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public interface NavigationDrawerCallbacks {
        void onNavigationDrawerItemSelected(DrawerMenuBean menuBean);
    }
}
