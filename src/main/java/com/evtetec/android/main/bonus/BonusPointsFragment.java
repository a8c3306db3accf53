/*
 * Shows the user's bonus level screen: the points count, three level labels, flight and hotel
 * percentages and a level image, all read from values stored in PreferenceManager.
 * requestBonusPointsInfo fires the shared Volley request whose listener is registered in
 * initRequests. On success, that listener calls updateViewFromSource, which reads only the stored
 * preference values and never the response wrapper. On failure, the callbacks pick between an
 * on-screen connection error state and a dialog, depending on whether points are already stored.
 * On init and on every resume, the fragment checks session auth data and, if it is missing,
 * navigates to the login screen, restarting MainActivity when navigation fails.
 */
package com.evtetec.android.main.bonus;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.evtetec.android.App;
import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.basepages.VolleyFragment;
import com.evtetec.android.common.utils.AwadLanguage;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.views.EmptyView;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.MainActivity;
import com.evtetec.android.main.bonus.bean.BonusLevel;
import com.evtetec.android.main.bonus.views.BonusProgressView;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.BonusPointsError;
import com.evtetec.android.network.parser.wrappers.BonusPointsWrapper;
import com.evtetec.android.network.requests.params.BonusPointParams;
import com.evtetec.android.refactor.core.navigation.ProfileRouter;
import com.evtetec.core.common.utils.PreferenceManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Arrays;

public class BonusPointsFragment extends VolleyFragment {

    public static final String TAG = "BonusPointsFragment";
    private static final String WITHOUT_ACTION = "without_action";
    /**
     * Matched in onActivityResult to reload the points after the buy-code screen returns, whatever
     * its result code.
     */
    private static final int REQUEST_BUY_CODE = 1320;

    private TextView mTextViewLabelLevel1;
    private TextView mTextViewLabelLevel2;
    private TextView mTextViewLabelLevel3;
    private TextView mTextViewBonusCount;
    private TextView mTextViewBonusCountDescription;
    private TextView mTextViewFlightPercent;
    private TextView mTextViewFlightDescription;
    private TextView mTextViewHotelPercent;
    private TextView mTextViewHotelDescription;
    private BonusProgressView mProgressView;
    private ImageView mImageView;
    private EmptyView mEmptyView;
    private FloatingActionButton mBtnAdd;
    private ImageView btnReport;

    /**
     * The router argument is ignored, so each call returns a new fragment with no arguments.
     */
    public static BonusPointsFragment newInstance(ProfileRouter router) {
        return new BonusPointsFragment();
    }

    @Override
    protected View inflateFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bonus_points_fr, container, false);
    }

    @Override
    protected PseudoToolBar onInitToolbar(View rootView) {
        final PseudoToolBar toolBar = rootView.findViewById(R.id.bonus_points_fr_toolbar);
        toolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, getActivity());
        // The returned button is kept in a field so the request callbacks can disable it while no
        // data can be shown and enable it again after a success.
        btnReport = toolBar.addButton(PseudoToolBar.ToolbarButtonType.REPORT, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), BonusPointsReportActivity.class));
            }
        });
        return toolBar;
    }

    @Override
    protected void onInitView(View rootView) {
        super.onInitView(rootView);

        mTextViewLabelLevel1 = rootView.findViewById(R.id.bonus_points_fr_label_level1);
        mTextViewLabelLevel2 = rootView.findViewById(R.id.bonus_points_fr_label_level2);
        mTextViewLabelLevel3 = rootView.findViewById(R.id.bonus_points_fr_label_level3);
        mTextViewBonusCount = rootView.findViewById(R.id.bonus_points_fr_text_bonus_count);
        mTextViewBonusCountDescription = rootView.findViewById(R.id.bonus_points_fr_text_bonus_count_description);
        mTextViewFlightPercent = rootView.findViewById(R.id.bonus_points_fr_text_flight_percent);
        mTextViewFlightDescription = rootView.findViewById(R.id.bonus_points_fr_text_flight_description);
        mTextViewHotelPercent = rootView.findViewById(R.id.bonus_points_fr_text_hotel_percent);
        mTextViewHotelDescription = rootView.findViewById(R.id.bonus_points_fr_text_hotel_description);
        mProgressView = rootView.findViewById(R.id.bonus_points_fr_progress);
        mImageView = rootView.findViewById(R.id.bonus_points_fr_image);

        mEmptyView = rootView.findViewById(R.id.bonus_points_fr_empty_view);
        // Hands the content container and every data view to the empty view, which the setMode
        // calls below and in the request callbacks then switch between.
        mEmptyView.setViews(rootView.findViewById(R.id.bonus_points_fr_linear),
                mTextViewLabelLevel1,
                mTextViewLabelLevel2,
                mTextViewLabelLevel3,
                mTextViewBonusCount,
                mTextViewBonusCountDescription,
                mTextViewFlightPercent,
                mTextViewFlightDescription,
                mTextViewHotelPercent,
                mTextViewHotelDescription,
                mProgressView,
                mImageView);

        // With no stored points yet, start in EMPTY mode so the data views are not shown before
        // the first successful load.
        if (!PreferenceManager.INSTANCE.contains("key_bonus_points")) {
            mEmptyView.setMode(EmptyView.MODE.EMPTY);
        }

        // The empty view's button retries the load through the same path as the initial request.
        mEmptyView.setOnButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDataFromService();
            }
        });

        mBtnAdd = rootView.findViewById(R.id.bonus_points_fr_btn_add);
        mBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BonusPointsBuyCodeActivity.class);
                // Started from the fragment rather than its activity, so the result is delivered
                // to this fragment's onActivityResult.
                BonusPointsFragment.this.startActivityForResult(intent, REQUEST_BUY_CODE);
            }
        });
        // Runs after all views are bound, and runs again in onResume.
        checkAuthAndNavigate();
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();

        // Nothing is redrawn until a points value has been stored.
        if (!PreferenceManager.INSTANCE.contains("key_bonus_points")) return;

        // The level must be 1 to 3, because it is used as a zero-based index after subtracting 1,
        // both below and in BonusLevel.values().
        int initTypeId = PreferenceManager.INSTANCE.getInt("KEY_BONUS_LEVEL", 1);
        // Points are stored as a float and truncated here, so a stored 120.7 is shown and compared
        // as 120.
        int pointsCount = (int) PreferenceManager.INSTANCE.getFloat("key_bonus_points");

        int[] indicatorColors = new int[3];
        // All three labels start grey, and only the current level's label is turned white.
        Arrays.fill(indicatorColors, getResources().getColor(R.color.grey));
        indicatorColors[initTypeId - 1] = getResources().getColor(R.color.white);

        // Holds a string resource id, used for the level-1 label when level 1 is current.
        int labelColor = R.string.label_bonus_tourist_selected;

        if (initTypeId == 1) {
            // Points still needed for level 2, with a border of 250 when none is stored and
            // clamped at 0. For example, 120 points gives 130 and 300 points gives 0.
            int res = Math.max(PreferenceManager.INSTANCE.getInt("key_bonus_border_2", 250) - pointsCount, 0);
            String textDescription = String.format(getString(BonusLevel.level1.getDescription()), res);

            // Splits the formatted text at the first occurrence of the number's digits so that
            // only the number is coloured light green. If the text reads "Earn 130 more", then
            // "Earn " and " more" keep the default colour. This relies on the formatted string
            // containing those digits, since indexOf returning -1 would make substring throw.
            mTextViewBonusCountDescription.setText(new AwadSpannableStringBuilder(getActivity())
                    .append(textDescription.substring(0, textDescription.indexOf(String.valueOf(res))))
                    .setTextColorResource(R.color.light_green)
                    .append(String.valueOf(res)).unset()
                    .append(textDescription.substring(textDescription.indexOf(String.valueOf(res)) + String.valueOf(res).length(), textDescription.length()))
                    .build());
        } else if (initTypeId == 2) {
            // Same calculation as for level 1, against the level-3 border, which defaults to 3500.
            // For example, 1000 points gives 2500.
            int res = Math.max(PreferenceManager.INSTANCE.getInt("key_bonus_border_3", 3500) - pointsCount, 0);
            String textDescription = String.format(getString(BonusLevel.level2.getDescription()), res);

            mTextViewBonusCountDescription.setText(new AwadSpannableStringBuilder(getActivity())
                    .append(textDescription.substring(0, textDescription.indexOf(String.valueOf(res))))
                    .setTextColorResource(R.color.light_green)
                    .append(String.valueOf(res)).unset()
                    .append(textDescription.substring(textDescription.indexOf(String.valueOf(res)) + String.valueOf(res).length(), textDescription.length()))
                    .build());

            mTextViewLabelLevel1.setText(R.string.label_bonus_tourist_selected);
        } else {
            // At the top level there is no next border, so the description is shown without a
            // remaining count.
            mTextViewBonusCountDescription.setText(BonusLevel.level3.getDescription());
            mTextViewLabelLevel1.setText(R.string.label_bonus_tourist_selected);
        }

        // Maps the stored level to the BonusLevel constant at ordinal initTypeId - 1.
        BonusLevel currentLevel = BonusLevel.values()[initTypeId - 1];
        mProgressView.setProgress(pointsCount, currentLevel);
        // Formats the percentage, strips ".0" and appends a percent sign. A value printing as 5.0
        // becomes "5%", while 2.5 stays "2.5%".
        mTextViewFlightPercent.setText(String.format("%s", currentLevel.getFlightPercent()).replace(".0", "").concat("%"));
        mTextViewFlightDescription.setText(String.format(getString(currentLevel.getDescriptionFlight()), currentLevel.getFlightMaxPoint()));
        mTextViewHotelPercent.setText(String.format("%s", currentLevel.getHotelPercent()).replace(".0", "").concat("%"));
        mTextViewHotelDescription.setText(String.format(getString(currentLevel.getDescriptionHotel()), currentLevel.getHotelMaxPoint()));
        mImageView.setImageResource(currentLevel.getImage());
        // Each label switches to its _selected text only when its level is the current one.
        mTextViewLabelLevel1.setText((currentLevel == BonusLevel.level1) ? labelColor : R.string.label_bonus_tourist);
        mTextViewLabelLevel2.setText((currentLevel == BonusLevel.level2) ? R.string.label_bonus_traveler_selected : R.string.label_bonus_traveler);
        mTextViewLabelLevel3.setText((currentLevel == BonusLevel.level3) ? R.string.label_bonus_man_world_selected : R.string.label_bonus_man_world);
        mTextViewLabelLevel1.setTextColor(indicatorColors[0]);
        mTextViewLabelLevel2.setTextColor(indicatorColors[1]);
        mTextViewLabelLevel3.setTextColor(indicatorColors[2]);
        AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(getActivity());
        // Every language shows the number followed by one of three plural forms picked from the
        // count; English appends the text_bonus_count word as well.
        if (App.Companion.getInstance().getDeviceData().getLanguage() != AwadLanguage.en) {
            builder.appendInt(pointsCount).space()
                    .append(CommonUtils.getPlural(pointsCount, R.string.text_point_count_1, R.string.text_point_count_2, R.string.text_point_count_5));
        } else {
            builder.appendInt(pointsCount).space()
                    .append(CommonUtils.getPlural(pointsCount, R.string.text_point_count_1, R.string.text_point_count_2, R.string.text_point_count_5))
                    .space().append(R.string.text_bonus_count);
        }
        mTextViewBonusCount.setText(builder.build());
    }

    @Override
    protected void loadDataFromService() {
        super.loadDataFromService();
        requestBonusPointsInfo();
    }

    @Override
    protected void initRequests() {
        // Binds the listener to the shared request object from VolleyManager;
        // requestBonusPointsInfo fires that same object, so its results arrive here.
        addRequest(VolleyManager.INSTANCE.getBonusPointsRequest(), new OnResponseListenerVolley<BonusPointsWrapper, BonusPointsError>() {
            @Override
            public void onSuccess(@Nullable BonusPointsWrapper wrapper) {
                // Redraws from the stored values, then leaves any empty or error mode and
                // re-enables the buttons that the error paths disable.
                removeProgress();
                updateViewFromSource();
                if (mEmptyView.getMode() != EmptyView.MODE.NONE) {
                    mEmptyView.setMode(EmptyView.MODE.NONE);
                    mBtnAdd.setEnabled(true);
                    btnReport.setEnabled(true);
                }
            }

            @Override
            public void onDataError(@Nullable BonusPointsError error) {
                removeProgress();
                // A value of -1 means no points are stored. In that case, switch to the
                // connection-error placeholder and disable both buttons; otherwise keep the cached
                // screen and only show a dialog.
                if (PreferenceManager.INSTANCE.getFloat("key_bonus_points", -1) == -1) {
                    mEmptyView.setMode(EmptyView.MODE.CONNECTION_ERROR);
                    mBtnAdd.setEnabled(false);
                    btnReport.setEnabled(false);
                } else {
                    showDataErrorDialog(error.getMessage(), WITHOUT_ACTION);
                }
            }

            @Override
            public void onNetworkError(@NonNull NetworkError error) {
                // For AuthError this callback does nothing at all, and progress is not removed
                // here either.
                if (error != NetworkError.AuthError) {
                    removeProgress();
                    if (PreferenceManager.INSTANCE.getFloat("key_bonus_points", -1) == -1) {
                        mEmptyView.setMode(EmptyView.MODE.CONNECTION_ERROR);
                        mBtnAdd.setEnabled(false);
                        btnReport.setEnabled(false);
                    } else {
                        showInternetErrorDialog(WITHOUT_ACTION);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload happens whether or not a code was actually bought.
        if (requestCode == REQUEST_BUY_CODE) {
            requestBonusPointsInfo();
        }
    }

    /**
     * Запрос информации по бонусным баллам
     */
    private void requestBonusPointsInfo() {
        // Toolbar progress is used when cached data is already on screen, and full-screen
        // cancellable progress is used on the first load.
        if (PreferenceManager.INSTANCE.contains("key_bonus_points")) {
            setProgressMode(ProgressMode.TOOLBAR);
        } else {
            setProgressMode(ProgressMode.FULL_SCREEN_CANCELLABLE);
        }
        VolleyManager.INSTANCE.getBonusPointsRequest().request(new BonusPointParams());
    }

    @Override
    protected boolean isNeedLoadFromServer() {
        // Always true, so the base class is told that this screen needs a server load.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the check on each resume, so a session cleared while the screen was in the
        // background still leads to the login screen.
        checkAuthAndNavigate();
    }

    private void checkAuthAndNavigate() {
        if (!SessionManager.hasDataForAuth()) {
            navigateToLogin();
        }
    }

    private void navigateToLogin() {
        NavController navController;
        NavOptions navOptions;
        try {
            Fragment host = getParentFragment();
            // Navigation uses the parent fragment's view; without a parent or its view, nothing
            // happens.
            if (host == null || host.getView() == null) return;

            // Failing to find the controller or to build the options falls back to restarting
            // MainActivity.
            navController = Navigation.findNavController(host.getView());
            navOptions = new NavOptions.Builder()
                    .setPopUpTo(R.id.profile_navigate_graph, true)
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
            openMainActivity();
            return;
        }

        try {
            // Tries the global login action first, then the notebook-specific one. Both pop the
            // profile graph inclusively, and if both throw, the main screen is restarted.
            navController.navigate(R.id.action_global_profileCabinetLoginFragment, null, navOptions);
        } catch (Exception ignore) {
            try {
                navController.navigate(R.id.action_notebookFragment_to_profileCabinetLoginFragment, null, navOptions);
            } catch (Exception ignoreAgain) {
                // Neither navigation action worked: restart from the main screen
                try {
                    // If restarting throws, the stack trace is printed and the restart is
                    // attempted once more.
                    openMainActivity();
                } catch (Exception e) {
                    e.printStackTrace();
                    openMainActivity();
                }
            }
        }
    }

    private void openMainActivity() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // Clears the activities above MainActivity and then finishes the current one; this needs
        // the fragment to be attached, since getActivity() is dereferenced.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
    }
}
