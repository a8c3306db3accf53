/*
 * Lists the payment cards stored through DatabaseFactory and opens PaymentCardEditActivity, either
 * to add a card or to edit a tapped one. The list reloads when the editor returns RESULT_OK. An
 * EmptyView switches between its empty mode and the list, depending on whether any rows were
 * loaded. On view setup and on every resume it checks SessionManager for auth data; if that is
 * missing, it sends the user to login, trying two navigation actions before restarting
 * MainActivity.
 */
package com.evtetec.android.main.account.cards;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.evtetec.android.R;
import com.evtetec.android.basepages.LifeCycleFragment;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.views.EmptyView;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.MainActivity;
import com.evtetec.android.refactor.core.navigation.ProfileRouter;
import com.evtetec.core.beans.paymentCard.PaymentCardBean;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class PaymentCardListFragment extends LifeCycleFragment implements PaymentCardListAdapter.OnCardClickListener {
    public static final String TAG = "PaymentCardListAdapter";

    private EmptyView mEmptyView;
    private FloatingActionButton mBtnAdd;
    private PaymentCardListAdapter mAdapter;
    /**
     * Assigned only in newInstance, so a fragment the system recreates through its no-argument
     * constructor has it null.
     */
    private ProfileRouter router;

    public static PaymentCardListFragment newInstance(ProfileRouter router) {
        PaymentCardListFragment paymentCardListFragment = new PaymentCardListFragment();
        paymentCardListFragment.router = router;
        return paymentCardListFragment;
    }


    @Override
    protected PseudoToolBar onInitToolbar(View rootView) {
        final PseudoToolBar toolBar = rootView.findViewById(R.id.payment_card_fr_toolbar);
        toolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, getActivity());
        return toolBar;
    }

    @Override
    protected View inflateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.payment_card_fr, container, false);
    }

    @Override
    protected void onInitView(View rootView) {
        super.onInitView(rootView);
        final ListView list = rootView.findViewById(R.id.payment_card_fr_list);
        mEmptyView = rootView.findViewById(R.id.payment_card_fr_empty_view);
        mEmptyView.setViews(list);
        mBtnAdd = rootView.findViewById(R.id.payment_card_fr_btn_add);
        mBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(getActivity(), PaymentCardEditActivity.class);
                // Started through the activity with this fragment as the source, so the result
                // comes back to this fragment's onActivityResult with REQUEST_CODE.
                getActivity().startActivityFromFragment(PaymentCardListFragment.this, intent, PaymentCardEditActivity.REQUEST_CODE);
            }
        });
        mAdapter = new PaymentCardListAdapter(getActivity());
        mAdapter.setOnCardClickListener(PaymentCardListFragment.this);
        list.setAdapter(mAdapter);


        checkAuthAndNavigate();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkAuthAndNavigate();
    }

    private void checkAuthAndNavigate() {
        if (!SessionManager.hasDataForAuth()) {
            navigateToLogin();
        }
    }

    private void navigateToLogin() {
        Exception error;
        try {
            Fragment parentFragment = getParentFragment();
            // With no parent view there is no NavController to find, so it returns quietly without
            // trying any fallback.
            if (parentFragment == null || parentFragment.getView() == null) {
                return;
            }
            NavController navController = Navigation.findNavController(parentFragment.getView());
            // Pops the back stack up to and including the profile graph, so going back from login
            // does not return to this screen.
            NavOptions navOptions = new NavOptions.Builder()
                    .setPopUpTo(R.id.profile_navigate_graph, true)
                    .build();
            try {
                // navigate throws when the action isn't reachable from the current destination;
                // each failure falls through to the next option.
                navController.navigate(R.id.action_global_profileCabinetLoginFragment, null, navOptions);
                return;
            } catch (Exception e) {
                // fall through to the next navigation option
            }

            try {
                navController.navigate(R.id.action_notebookFragment_to_profileCabinetLoginFragment, null, navOptions);
                return;
            } catch (Exception e) {
                // fall through to restarting the main screen
            }

            try {
                // Clear-top plus new-task restarts the main screen as the last navigation resort.
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                getActivity().finish();
                return;
            } catch (Exception e) {
                error = e;
            }
        } catch (Exception e) {
            // Catches failures before any navigate attempt, such as findNavController throwing.
            error = e;
        }

        // Reached only when an earlier step threw or the restart inside the try failed; the same
        // restart is then tried once more outside any catch.
        error.printStackTrace();

        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
        // The rows are read again on every refresh, including after each successful edit returns.
        final List<PaymentCardBean> list = DatabaseFactory.INSTANCE.getList(PaymentCardBean.class);
        // An empty result only switches the EmptyView mode; setData is called only for a non-empty
        // list.
        if (list.size() == 0) {
            mEmptyView.setMode(EmptyView.MODE.EMPTY);
        } else {
            mEmptyView.setMode(EmptyView.MODE.NONE);
            mAdapter.setData(list);
        }
    }

    @Override
    public void onCardClick(PaymentCardBean cardBean, View viewCard, View viewName) {
        final Intent intent = new Intent(getActivity(), PaymentCardEditActivity.class);
        intent.putExtra(PaymentCardEditActivity.EXTRA_PAYMENT_CARD, cardBean);
        // The card view is the shared element, paired with the transition name from resources so
        // the editor can animate it in.
        final Pair<View, String> pair = new Pair<>(viewCard, getString(R.string.transition_bg_payment_card));
        startActivityForResult(intent, PaymentCardEditActivity.REQUEST_CODE, ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), pair).toBundle());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The add button and card taps both use REQUEST_CODE, so a successful save or delete
        // triggers a reload.
        if (resultCode == Activity.RESULT_OK && requestCode == PaymentCardEditActivity.REQUEST_CODE) {
            updateViewFromSource();
        }
    }
}
