/*
 * Shows the promo code passed in the intent extra and copies it to the clipboard when the copy
 * button is pressed. The toolbar uses a cancel-style home button.
 */
package com.evtetec.android.main.bonus;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.basepages.LifeCycleActivity;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.utils.NumberManager;
import com.evtetec.android.common.views.PseudoToolBar;

public class BonusPointsCompletedBuyActivity extends LifeCycleActivity implements View.OnClickListener{

    /**
     * The extra key that BonusPointsBuyCodeActivity sets when it opens this screen.
     */
    public static String EXTRA_PROMO_CODE = "extra_promo_code";

    private String promoCode;

    @Override
    protected int getLayoutId() {
        return R.layout.bonus_points_completed_buy_ac;
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar toolBar = findViewById(R.id.bonus_points_completed_buy_ac_toolbar);
        toolBar.initHomeButton(PseudoToolBar.HomeButtonType.CANCEL, this);
        return toolBar;
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        findViewById(R.id.bonus_points_completed_buy_ac_button_copy).setOnClickListener(this);
        TextView textViewCode = findViewById(R.id.bonus_points_completed_buy_ac_text_code);
        promoCode = getIntent().getStringExtra(EXTRA_PROMO_CODE);
        // The code is shown through NumberManager with a pattern of four groups of four. The raw
        // string stays in promoCode for copying.
        textViewCode.setText(NumberManager.valueOf(promoCode, "####,####,####,####"));
    }

    @Override
    public void onClick(View v) {
        // Only the copy button has this listener, so the view is not checked. The clipboard gets
        // the unformatted code under the promo-code label.
        CommonUtils.putStringIntoClipboard(this, getString(R.string.label_promocode), promoCode);
    }
}
