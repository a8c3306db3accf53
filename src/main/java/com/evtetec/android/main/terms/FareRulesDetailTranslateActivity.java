/*
 * Shows a translation of one fare-rules direction by sending its rules text to the translate
 * request in chunks of at most 9500 characters, one at a time. Each success appends its result to
 * translatedTextBuilder and advances index; after the last chunk the joined text is shown, and any
 * error drops the progress and shows the retry view, whose button starts loading again. The chunk
 * list, index, partial result and shown text are saved across recreation, so loading resumes from
 * the chunk it had reached.
 */
package com.evtetec.android.main.terms;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.basepages.VolleyActivity;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.common.views.EmptyView;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.terms.beans.FareRulesDirectionBean;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.requests.params.FareRulesTranslateParams;

import java.util.ArrayList;

public class FareRulesDetailTranslateActivity extends VolleyActivity implements View.OnClickListener {

    /**
     * Bundle keys for saved state; the retry flag is written only while the retry view is visible.
     */
    private static final String EXTRA_TRANSLATE_TEXT = "extra_translate_text";
    private static final String EXTRA_PART_RULES = "extra_part_rules";
    private static final String EXTRA_INDEX = "extra_index";
    private static final String EXTRA_IS_SHOW_RETRY = "extra_is_show_retry";
    private static final String EXTRA_TRANSLATED_PARTS = "extra_translated_parts";

    private FareRulesDirectionBean mDirection;

    private TextView mTextView;

    private EmptyView mEmptyView;

    private ArrayList<String> partRules;

    private int index;

    private String translate;
    /**
     * Holds translated chunks in request order and is never cleared on failure, so a retry only
     * appends the chunks still missing.
     */
    StringBuilder translatedTextBuilder = new StringBuilder();


    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar toolbar = findViewById(R.id.fare_rules_detail_translate_ac_toolbar);
        toolbar.initHomeButton(PseudoToolBar.HomeButtonType.CANCEL, this);
        // The title is the resource string, a space, then one letter coloured red by
        // setTextColorResource and closed by unset, so the remaining letters keep the default
        // colour.
        AwadSpannableStringBuilder title = new AwadSpannableStringBuilder(this);
        title.append(R.string.title_fare_rules_detail_translate)
                .space()
                .setTextColorResource(R.color.red)
                .append("Y")
                .unset()
                .append("andex");
        toolbar.setTitle(title.build());
        return toolbar;
    }

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        // With no extras the screen closes at once and mDirection stays null.
        if (getIntent().getExtras() == null) {
            finish();
            return;
        }
        mDirection = (FareRulesDirectionBean) getIntent().getSerializableExtra("extra_fare_rules_detail_direction");
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        mTextView = findViewById(R.id.fare_rules_detail_translate_ac_text);
        mEmptyView = findViewById(R.id.fare_rules_detail_translate_ac_empty_view);
        mEmptyView.setOnButtonClickListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the text on screen rather than the field translate, so a translation set directly
        // on the view by onSuccess survives recreation.
        outState.putString(EXTRA_TRANSLATE_TEXT, mTextView.getText().toString());
        outState.putInt(EXTRA_INDEX, index);
        outState.putString(EXTRA_TRANSLATED_PARTS, translatedTextBuilder.toString());
        outState.putStringArrayList(EXTRA_PART_RULES, partRules);
        if (isShowRetry())
            outState.putBoolean(EXTRA_IS_SHOW_RETRY, isShowRetry());
    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        partRules = savedInstanceState.getStringArrayList(EXTRA_PART_RULES);
        index = savedInstanceState.getInt(EXTRA_INDEX);
        // The empty default gives an empty builder when the key is absent.
        translatedTextBuilder = new StringBuilder(savedInstanceState.getString(EXTRA_TRANSLATED_PARTS, ""));
        translate = savedInstanceState.getString(EXTRA_TRANSLATE_TEXT);
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
        mTextView.setText(translate == null ? "" : translate);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fare_rules_detail_translate_ac;
    }

    @Override
    protected boolean isNeedLoadFromServer() {
        return true;
    }


    @Override
    protected void initRequests() {
        addRequest(VolleyManager.INSTANCE.getFareRulesTranslateRequest(), new OnResponseListenerVolley<String, CommonUnknownError>() {
            @Override
            public void onSuccess(String data) {
                translatedTextBuilder.append(data);
                // Index advances only after a chunk succeeds, so after a failure it still points
                // at the chunk to resend.
                index = index + 1;

                // request the next part, or show the whole translation once all parts are done
                if (partRules.size() > index) {
                    VolleyManager.INSTANCE.getFareRulesTranslateRequest().requestMapPost(new FareRulesTranslateParams(partRules.get(index)).toMap());
                } else {
                    removeProgress();
                    hideRetry();
                    mTextView.setText(translatedTextBuilder.toString());
                }
            }

            @Override
            public void onDataError(CommonUnknownError error) {
                removeProgress();
                showRetry();
            }

            @Override
            public void onNetworkError(NetworkError error) {
                removeProgress();
                showRetry();
            }
        });
    }

    @Override
    protected void loadDataFromService() {
        setProgressMode(ProgressMode.FULL_SCREEN);

        // Chunks are rebuilt on every call while index is kept, so retry resumes at the failed
        // chunk: 20000 characters give 9500, 9500 and 1000, and a failure on the second resends
        // only the second and third.
        partRules = splitByLength(mDirection.getRules(), 9500);
        // True for empty rules, which split into no chunks, or when a restored index is already
        // past the last chunk; progress is then dropped without a request.
        if (index >= partRules.size()) {
            removeProgress();
            return;
        }

        VolleyManager.INSTANCE.getFareRulesTranslateRequest().requestMapPost(new FareRulesTranslateParams(partRules.get(index)).toMap());
    }

    @Override
    public void onClick(View v) {
        loadDataFromService();
    }

    /**
     * Steps the start offset by partitionSize and clamps the last end to the length, so only the
     * final piece can be shorter; s must be non-null, partitionSize must be positive, and an empty
     * s gives an empty list.
     */
    public ArrayList<String> splitByLength(String s, int partitionSize) {
        ArrayList<String> parts = new ArrayList<String>();
        int len = s.length();
        for (int i = 0; i < len; i += partitionSize)
        {
            parts.add(s.substring(i, Math.min(len, i + partitionSize)));
        }

        return parts;
    }

    private void showRetry() {
        mEmptyView.setMode(EmptyView.MODE.CONNECTION_ERROR);
    }

    private void hideRetry() {
        mEmptyView.setMode(EmptyView.MODE.NONE);
    }

    private boolean isShowRetry() {
        return mEmptyView.getVisibility() == View.VISIBLE;
    }

}
