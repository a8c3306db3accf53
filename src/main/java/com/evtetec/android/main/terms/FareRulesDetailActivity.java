/*
 * Shows the rules text for one flight direction, passed in the intent as a FareRulesDirectionBean,
 * under its route line. updateViewFromSource reads and checks the bean, then fills the two text
 * views found in onInitView. It adds a translate button to the toolbar when the rules appear to be
 * in a language other than the app's current one. That button opens
 * FareRulesDetailTranslateActivity with the same bean.
 */
package com.evtetec.android.main.terms;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evtetec.android.R;
import com.evtetec.android.basepages.LifeCycleActivity;
import com.evtetec.android.common.utils.AwadLanguage;
import com.evtetec.android.common.utils.Environment;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.terms.beans.FareRulesDirectionBean;

/**
 * Правила авиабилета.
 */
public class FareRulesDetailActivity extends LifeCycleActivity {

    /**
     * Intent key for the FareRulesDirectionBean, used both to receive it here and to pass it on to
     * the translate screen.
     */
    public final static String EXTRA_FARE_RULES_DETAIL_DIRECTION = "extra_fare_rules_detail_direction";

    private TextView mTextViewRoute;
    private TextView mTextViewRules;

    @Override
    protected int getLayoutId() {
        return R.layout.fare_rules_detail_ac;
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar toolBar = findViewById(R.id.fare_rules_detail_ac_toolbar);
        toolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
        return toolBar;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        mTextViewRoute = findViewById(R.id.fare_rules_detail_ac_text_route);
        mTextViewRules = findViewById(R.id.fare_rules_detail_ac_text_rules);
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();

        // The bean is read from the intent here instead of being stored in a field, so each
        // refresh reads it again.
        final FareRulesDirectionBean fareRulesDirectionBean = (FareRulesDirectionBean)
                getIntent().getSerializableExtra(EXTRA_FARE_RULES_DETAIL_DIRECTION);

        // A null bean, or null or empty rules, leave nothing to show, so the user sees an error
        // toast and the screen closes. The return stops the binding below.
        if (fareRulesDirectionBean == null || fareRulesDirectionBean.getRules() == null || fareRulesDirectionBean.getRules().isEmpty()) {
            Toast.makeText(FareRulesDetailActivity.this, R.string.message_error_unknown, Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        String route = String.format("%s ➝ %s", fareRulesDirectionBean.getHeader().getDeparturePoint().getCityName(), fareRulesDirectionBean.getHeader().getArrivalPoint().getCityName());

        mTextViewRoute.setText(route);
        mTextViewRules.setText(fareRulesDirectionBean.getRules());

        // The translate button is added only when the guessed language of the rules differs from
        // Environment.getLanguage().
        if (isNeedToTranslate(fareRulesDirectionBean.getRules())) {
            getToolBar().addStringButton(PseudoToolBar.ToolbarStringButtonType.TRANSLATE, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startFareRulesTranslateActivity(fareRulesDirectionBean);
                }
            });
        }
    }

    private void startFareRulesTranslateActivity(FareRulesDirectionBean fareRulesDirectionBean) {
        startActivity(new Intent(this, FareRulesDetailTranslateActivity.class).putExtra(EXTRA_FARE_RULES_DETAIL_DIRECTION, fareRulesDirectionBean));
    }

    private boolean isNeedToTranslate(String test) {

        AwadLanguage language;

        // The language is guessed from four single characters: text holding any of them is classed
        // as ru, otherwise as en. So text in any other language counts as en.
        if (    test.contains("а") ||
                test.contains("А") ||
                test.contains("о") ||
                test.contains("О")) {
            language = AwadLanguage.ru;
        } else {
            language = AwadLanguage.en;
        }

        return Environment.getLanguage() != language;
    }

}
