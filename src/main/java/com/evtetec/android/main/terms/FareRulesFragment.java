/*
 * Lists fare-rule directions, taken from a list passed in the arguments, from rules stored under a
 * synonymId_fareId key, or else from a server request for that id pair. A finished request stores
 * the result and refreshes the adapter, and directions are saved across recreation so they are not
 * fetched again. Tapping a direction opens its detail screen, or a warning dialog when the
 * direction has no rules text.
 */
package com.evtetec.android.main.terms;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.terms.abstracts.BaseTermsFragment;
import com.evtetec.android.main.terms.beans.FareRulesDirectionBean;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.parser.wrappers.FareRulesWrapper;
import com.evtetec.android.network.requests.params.FareRulesParams;

import java.util.ArrayList;

public class FareRulesFragment extends BaseTermsFragment<ArrayList<FareRulesDirectionBean>, CommonUnknownError> {

    public static final String TAG = "FareRulesFragment";

    private static final String EXTRA_KEY_FARE_RULES_DIRECTIONS = "extra_key_fare_rules_directions";
    private static final String EXTRA_KEY_FARE_RULES_FARE_ID = "extra_key_fare_rules_fare_id";
    private static final String EXTRA_KEY_FARE_RULES_SYNONYM_ID = "extra_key_fare_rules_synonym_id";
    private static final String EXTRA_KEY_RULES_IS_LOAD_DATA = "extra_key_rules_is_load_data";

    private ArrayList<FareRulesDirectionBean> mDirections;

    private String mFareId;

    private String mSynonymId;

    private FareRulesAdapter mAdapter;

    public static Fragment newInstance(ArrayList<FareRulesDirectionBean> data) {
        Bundle extras = new Bundle();
        extras.putSerializable(EXTRA_KEY_FARE_RULES_DIRECTIONS, data);
        extras.putBoolean(EXTRA_KEY_RULES_IS_LOAD_DATA, false);
        Fragment frg = new FareRulesFragment();
        frg.setArguments(extras);
        return frg;
    }

    public static Fragment newInstance(String fareId, String synonymId) {
        Bundle extras = new Bundle();
        extras.putString(EXTRA_KEY_FARE_RULES_FARE_ID, fareId);
        extras.putString(EXTRA_KEY_FARE_RULES_SYNONYM_ID, synonymId);
        extras.putBoolean(EXTRA_KEY_RULES_IS_LOAD_DATA, true);
        Fragment frg = new FareRulesFragment();
        frg.setArguments(extras);
        return frg;
    }

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();

        // Arguments must be set, as both newInstance variants do; a supplied list wins over the id
        // pair, and with neither mDirections stays null.
        if (getArguments().containsKey(EXTRA_KEY_FARE_RULES_DIRECTIONS)) {
            mDirections = (ArrayList<FareRulesDirectionBean>) getArguments().getSerializable(EXTRA_KEY_FARE_RULES_DIRECTIONS);
        } else if (getArguments().containsKey(EXTRA_KEY_FARE_RULES_FARE_ID) && getArguments().containsKey(EXTRA_KEY_FARE_RULES_SYNONYM_ID)) {
            mFareId = getArguments().getString(EXTRA_KEY_FARE_RULES_FARE_ID);
            mSynonymId = getArguments().getString(EXTRA_KEY_FARE_RULES_SYNONYM_ID);

            // On a stored hit mDirections is filled, so isNeedLoadFromServer returns false and no
            // request is sent.
            FareRulesWrapper mFareRulesWrapper = DatabaseFactory.INSTANCE.getObject(getFareRulesId(), FareRulesWrapper.class);
            if (mFareRulesWrapper != null) {
                mDirections = mFareRulesWrapper.getDirections();
            }
        }
    }

    @Override
    public void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        // Restored directions replace whatever the arguments produced.
        if (savedInstanceState.containsKey(EXTRA_KEY_FARE_RULES_DIRECTIONS)) {
            mDirections = (ArrayList<FareRulesDirectionBean>)
                    savedInstanceState.getSerializable(EXTRA_KEY_FARE_RULES_DIRECTIONS);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only when present, so a screen still waiting for the server loads again after
        // recreation.
        if (mDirections != null) outState.putSerializable(EXTRA_KEY_FARE_RULES_DIRECTIONS, mDirections);
    }

    @Override
    protected void initRequests() {
        addRequest(VolleyManager.INSTANCE.getFareRulesRequest(), getResponseListener());
    }

    @Override
    protected boolean isNeedLoadFromServer() {
        // Null means the arguments, stored rules and saved state all gave no data.
        return mDirections == null;
    }

    @Override
    protected void loadDataFromService() {
        setProgressMode(ProgressMode.CONTENT);
        // The second argument is the same key used for the stored lookup in loadDataFromExtras.
        VolleyManager.INSTANCE.getFareRulesRequest().request(new FareRulesParams(mSynonymId, mFareId), getFareRulesId());
    }

    /**
     * For synonym A and fare 12 this gives A_12; a null part is written as the text null.
     */
    private String getFareRulesId() {
        return mSynonymId + "_" + mFareId;
    }

    @Override
    protected void onRequestSuccess(ArrayList<FareRulesDirectionBean> data) {
        mDirections = data;
        updateViewFromSource();
    }

    @Override
    protected void onInitView(View view) {
        super.onInitView(view);

        mAdapter = new FareRulesAdapter(getActivity());
        mAdapter.setOnClickButtonRulesListener(new FareRulesAdapter.OnButtonRulesClickListener() {
            @Override
            public void onButtonRulesClick(FareRulesDirectionBean fareRulesBean) {

                // A null bean, null rules or an empty rules text shows the warning instead of
                // starting the detail screen.
                if (fareRulesBean == null || fareRulesBean.getRules() == null || fareRulesBean.getRules().isEmpty()) {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                            .setTitle(getString(R.string.dialog_title_warning))
                            .setMessage(getString(R.string.message_no_fare_rules_for_ticket))
                            .setPositiveButton("ОК", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    alertDialog.show();
                } else {
                    // The direction is passed under the same extra key that
                    // FareRulesDetailTranslateActivity reads.
                    startActivity(new Intent(getActivity(), FareRulesDetailActivity.class).putExtra("extra_fare_rules_detail_direction", fareRulesBean));
                }
            }
        });

        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        TextView header = (TextView) mInflater.inflate(R.layout.fare_rules_fr_list_header, null, false);
        header.setText("" + getString(R.string.text_avia_fare_rules_note));

        ListView lvFareRules = view.findViewById(R.id.fare_rules_fr_list);
        // The header is added before setAdapter, which older ListView versions require, and is not
        // selectable, so taps on it are ignored by the list.
        lvFareRules.addHeaderView(header, null, false);
        lvFareRules.setAdapter(mAdapter);
        setViewsToEmptyView(lvFareRules);

    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
        // Skips the adapter while the server load is still pending.
        if (mDirections != null)
            mAdapter.setData(mDirections);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fare_rules_fr;
    }

}
