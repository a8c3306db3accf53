/*
 * Horizontal bar that inflates its own layout and fills two containers: the middle one with a
 * title, spinner or custom view, and the right one with icon, text or spinner buttons, each inside
 * its own inflated wrapper. Buttons carry their enum type as a tag, and setButtonVisibility and
 * setStringButtonEnabled find them again by scanning the right container's wrappers. XML
 * attributes, when given, pick the background and either a custom view or a title. initHomeButton
 * wires the home icon to the hosting activity and sends a back-click analytics event chosen by the
 * activity's class name.
 */
package com.evtetec.android.common.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.evtetec.android.R;
import com.evtetec.android.basepages.BaseActivity;
import com.evtetec.android.common.utils.SessionManager;

import java.util.HashMap;

public class PseudoToolBar extends LinearLayout {

    /**
     * Targets for all added content; null until init(Context) looks them up, so every public
     * method relies on the inflated layout having these ids.
     */
    private LinearLayout mMiddleContentLinear, mRightContentLinear;
    /**
     * Hidden whenever a text button is added; callers can change it through
     * setRightSpaceAfterIconsVisibility.
     */
    private View mRightSpaceAfterIcons;
    private ProgressBar mProgressBar;

    public PseudoToolBar(Context context) {
        // Without attributes only the layout is inflated; background, custom view and title from
        // XML are not applied.
        super(context);
        init(context);
    }

    public PseudoToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public PseudoToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Called from the constructor chain, so an override runs before the subclass's own fields are
     * initialised and must not depend on them.
     */
    protected int getLayoutId() {
        return R.layout.pseudo_toolbar_view;
    }

    protected void init(Context context) {
        // Attaches the layout's children directly to this view, so the lookups below search them.
        inflate(context, getLayoutId(), this);
        setOrientation(LinearLayout.HORIZONTAL);
        mMiddleContentLinear = (LinearLayout) findViewById(R.id.pseudo_toolbar_view_linear_middle_content);
        mRightContentLinear = (LinearLayout) findViewById(R.id.pseudo_toolbar_view_linear_right_content);
        mRightSpaceAfterIcons = findViewById(R.id.pseudo_toolbar_view_right_space_after_icons);
        mProgressBar = (ProgressBar) findViewById(R.id.pseudo_toolbar_view_indeterminate_progress_bar);
    }

    protected void init(Context context, AttributeSet attrs, int styleAttr) {
        init(context);
        // Index 1 of R.styleable.PseudoToolBar (textSubTitle) is not read here.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PseudoToolBar, styleAttr, 0);
        try {
            // attribute 3: transparent background flag
            setBackgroundResource(typedArray.getBoolean(R.styleable.PseudoToolBar_transparentBackground, false) ?
                    android.R.color.transparent : R.color.actionbar);

            // attribute 0: custom view layout, attribute 2: title
            final int customViewResourceId = typedArray.getResourceId(R.styleable.PseudoToolBar_customView, -1);
            // -1 is the default that marks the attribute as absent; a custom view takes
            // precedence, and any textTitle is then ignored.
            if (customViewResourceId != -1) {
                // This view is passed as parent only for layout params, so the view is not
                // attached here; addCustomView places it in the middle container.
                addCustomView(LayoutInflater.from(context).inflate(customViewResourceId, this, false));
            } else {
                final CharSequence title = typedArray.getText(R.styleable.PseudoToolBar_textTitle);
                if (title != null) {
                    // Goes through setTitle(String), which also hides the subtitle view.
                    setTitle(title.toString());
                }
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if reading or inflating
            // throws.
            typedArray.recycle();
        }
    }

    /**
     * @param buttonType Initial home button type.
     */
    public void initHomeButton(HomeButtonType buttonType, final Activity activity) {
        // Defaults the icon tint to the blue colour resource.
        this.initHomeButton(buttonType, R.color.blue, activity);
    }

    /**
     * @param buttonType    Initial home button type.
     * @param iconColorRecId Icons tint color.
     */
    public void initHomeButton(HomeButtonType buttonType, int iconColorRecId, final Activity activity) {
        //add home btn
        ImageViewWithColorStates homeButton = (ImageViewWithColorStates) findViewById(R.id.pseudo_toolbar_view_btn_home);
        // GONE only hides the button; the tint and click listener below are still applied, so a
        // later setVisibility shows a working button.
        switch (buttonType) {
            case MENU:
                homeButton.setImageResource(R.drawable.ic_menu_24dp);
                break;
            case ARROW:
                homeButton.setImageResource(R.drawable.ic_arrow_back_24dp);
                break;
            case CANCEL:
                homeButton.setImageResource(R.drawable.ic_close_24dp);
                break;
            case GONE:
                homeButton.setVisibility(View.GONE);
                break;
        }

        // iconColorRecId is a colour resource id, resolved here to a colour value.
        homeButton.setTintColor(getResources().getColor(iconColorRecId));

        homeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A BaseActivity handles the click itself; other activities just go back. In both
                // branches the analytics event is sent after the action.
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).onHomeButtonClick();
                    backPressedAnalyticsEvent(activity);
                } else {
                    activity.onBackPressed();
                    backPressedAnalyticsEvent(activity);
                }
            }
        });
    }

    public void setTitle(int resTitle) {
        // Resolves the string and uses the String overload, so the subtitle is hidden when the
        // title view is first created.
        setTitle(getContext().getString(resTitle));
    }

    public void setTitle(CharSequence title) {
        // Reuses the title view already in the middle container; only the first call inflates and
        // adds the title layout, so repeated calls change the text instead of stacking titles.
        TextView mainTitleHolder = (TextView) mMiddleContentLinear.findViewById(R.id.pseudo_toolbar_view_text_title_main);
        if (mainTitleHolder == null) {
            View titleContainer = LayoutInflater.from(getContext()).inflate(R.layout.pseudo_toolbar_view_title, null);
            mainTitleHolder = (TextView) titleContainer.findViewById(R.id.pseudo_toolbar_view_text_title_main);
            TextView extraTitleHolder = (TextView) titleContainer.findViewById(R.id.pseudo_toolbar_view_text_title_additional);
            extraTitleHolder.setVisibility(View.GONE);
            mMiddleContentLinear.addView(titleContainer);
        }
        mainTitleHolder.setText(title);
    }

    public void setTitle(Spannable title) {
        TextView mainTitleHolder = (TextView) mMiddleContentLinear.findViewById(R.id.pseudo_toolbar_view_text_title_main);
        if (mainTitleHolder == null) {
            View titleContainer = LayoutInflater.from(getContext()).inflate(R.layout.pseudo_toolbar_view_title, null);
            mainTitleHolder = (TextView) titleContainer.findViewById(R.id.pseudo_toolbar_view_text_title_main);
            TextView extraTitleHolder = (TextView) titleContainer.findViewById(R.id.pseudo_toolbar_view_text_title_additional);
            extraTitleHolder.setVisibility(View.GONE);
            mMiddleContentLinear.addView(titleContainer);
        }
        // The SPANNABLE buffer type keeps the title stored as a Spannable, so its spans survive.
        mainTitleHolder.setText(title, TextView.BufferType.SPANNABLE);
    }

    public void setTitle(String title) {
        TextView mainTitleHolder = (TextView) mMiddleContentLinear.findViewById(R.id.pseudo_toolbar_view_text_title_main);
        if (mainTitleHolder == null) {
            View titleContainer = LayoutInflater.from(getContext()).inflate(R.layout.pseudo_toolbar_view_title, null);
            mainTitleHolder = (TextView) titleContainer.findViewById(R.id.pseudo_toolbar_view_text_title_main);
            mMiddleContentLinear.addView(titleContainer);
            // Must follow addView: hideSubTitle looks the subtitle up inside mMiddleContentLinear
            // and would find nothing before the container is added.
            hideSubTitle();
        }
        mainTitleHolder.setText(title);
    }

    public void setSubTitle(CharSequence subTitle) {
        // Precondition: a title must already be set, because the subtitle view exists only inside
        // the inflated title layout; null hides it.
        TextView extrarSubTitle = (TextView) mMiddleContentLinear.findViewById(R.id.pseudo_toolbar_view_text_title_additional);
        if (subTitle != null) {
            extrarSubTitle.setVisibility(View.VISIBLE);
            extrarSubTitle.setText(subTitle);
        } else {
            extrarSubTitle.setVisibility(View.GONE);
        }
    }

    public void hideSubTitle() {
        setSubTitle(null);
    }

    /**
     * Add spinner with arrow to middle layout.
     */
    public Spinner setSpinner(BaseAdapter adapter, AdapterView.OnItemSelectedListener onItemSelectedListener) {
        // Each call adds another spinner wrapper to the middle container; earlier titles or
        // spinners are not removed.
        View spinnerContainer = LayoutInflater.from(getContext()).inflate(R.layout.pseudo_toolbar_view_spinner_with_arrow, null);
        Spinner spinner = (Spinner) spinnerContainer.findViewById(R.id.pseudo_toolbar_view_spinner_with_arrow);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(onItemSelectedListener);
        mMiddleContentLinear.addView(spinnerContainer);
        return spinner;
    }

    public Spinner setSpinnerWithoutArrow(BaseAdapter adapter, AdapterView.OnItemSelectedListener onItemSelectedListener) {
        View spinnerContainer = LayoutInflater.from(getContext()).inflate(R.layout.pseudo_toolbar_view_spinner, null);
        Spinner spinner = (Spinner) spinnerContainer.findViewById(R.id.pseudo_toolbar_view_spinner);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(onItemSelectedListener);
        mMiddleContentLinear.addView(spinnerContainer);
        return spinner;
    }

    /**
     * Returns the ImageView so callers can adjust it further; final keeps subclasses from changing
     * how icon buttons are added.
     */
    public final ImageView addButton(final ToolbarButtonType type, OnClickListener listener) {
        View buttonContainer = LayoutInflater.from(getContext()).inflate(R.layout.pseudo_toolbar_view_button, null);
        ImageView button = (ImageView) buttonContainer.findViewById(R.id.pseudo_toolbar_view_button_icon);
        button.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long press shows the type's content description as a short toast and consumes
                // the event.
                Toast.makeText(getContext(), type.getContentDescription(), Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        button.setImageDrawable(getResources().getDrawable(type.getButtonResourceId()));
        button.setOnClickListener(listener);
        // The tag lets setButtonVisibility find this button later by its type.
        button.setTag(type);
        mRightContentLinear.addView(buttonContainer);
        return button;
    }

    public void setButtonVisibility(Object tag, int visibility) {
        int count = mRightContentLinear.getChildCount();
        for (int i = 0; i < count; i++) {
            // Treats every child of the right container as a ViewGroup wrapper and checks its
            // first child's tag. The first match has its whole wrapper shown or hidden, so the
            // wrapper's spacing goes with it.
            ViewGroup buttonContainer = (ViewGroup) mRightContentLinear.getChildAt(i);
            if (buttonContainer.getChildAt(0).getTag() != null && buttonContainer.getChildAt(0).getTag().equals(tag)) {
                buttonContainer.setVisibility(visibility);
                break;
            }
        }
    }

    public void setRightSpaceAfterIconsVisibility(int visibility) {
        mRightSpaceAfterIcons.setVisibility(visibility);
    }

    public final Spinner addButtonWithSpinner(BaseAdapter adapter, AdapterView.OnItemSelectedListener onItemSelectedListener) {
        // Same as setSpinnerWithoutArrow, but the spinner goes into the right container among the
        // buttons.
        View spinnerContainer = LayoutInflater.from(getContext()).inflate(R.layout.pseudo_toolbar_view_spinner, null);
        Spinner spinner = (Spinner) spinnerContainer.findViewById(R.id.pseudo_toolbar_view_spinner);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(onItemSelectedListener);
        mRightContentLinear.addView(spinnerContainer);
        return spinner;
    }

    public Button addStringButton(ToolbarStringButtonType type, OnClickListener listener) {
        return addStringButton(R.layout.pseudo_toolbar_view_button_text, type, listener);
    }

    public Button addGreyStringButton(ToolbarStringButtonType type, OnClickListener listener) {
        return addStringButton(R.layout.pseudo_toolbar_view_button_text_grey, type, listener);
    }

    private Button addStringButton(int layoutId, ToolbarStringButtonType type, OnClickListener listener) {
        View rightButton = LayoutInflater.from(getContext()).inflate(layoutId, null);
        Button button = (Button) rightButton.findViewById(R.id.pseudo_toolbar_view_button_text_btn);
        button.setTag(type);
        // Text comes from the type's string resource id.
        button.setText(type.getButtonResourceId());
        button.setOnClickListener(listener);
        mRightContentLinear.addView(rightButton);
        // Adding a text button hides the spacer after the icons.
        mRightSpaceAfterIcons.setVisibility(View.GONE);
        button.setTag(type);
        return button;
    }

    public void setStringButtonEnabled(ToolbarStringButtonType buttonType, boolean enabled) {
        int count = mRightContentLinear.getChildCount();
        for (int i = 0; i < count; i++) {
            ViewGroup buttonContainer = (ViewGroup) mRightContentLinear.getChildAt(i);
            // Same scan as setButtonVisibility, but it enables the first child itself rather than
            // the wrapper, so only the button's state changes.
            if (buttonContainer.getChildAt(0).getTag() != null && buttonContainer.getChildAt(0).getTag().equals(buttonType)) {
                buttonContainer.getChildAt(0).setEnabled(enabled);
                break;
            }
        }
    }

    /**
     * Add any view to middle layout.
     */
    public void addCustomView(View view) {
        mMiddleContentLinear.addView(view);
    }

    public void showProgressBar() {
        // Shows the indeterminate progress indicator without touching the title or buttons.
        mProgressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    private void backPressedAnalyticsEvent(Activity activity) {
        // Parameters for the search results and fare details cases.
        HashMap<String, Object> buttonClickParams = new HashMap<>();
        buttonClickParams.put("eventType", "interaction");
        buttonClickParams.put("screenName", "SearchResultsAvia");
        // Filled case by case for the order, confirmation, checkout and fare family screens.
        HashMap<String, Object> screenShowParams = new HashMap<>();
        // Matches the exact simple class name, so a renamed activity, or one not listed, sends no
        // event.
        switch (activity.getClass().getSimpleName()) {
            case "FlightsCustomerAndPassengersActivity":
                screenShowParams.put("eventType", "interaction");
                screenShowParams.put("screenName", "MakeOrderAvia");
                SessionManager.sendAppMetricaAnalytics("Авиа. Оформление заказа1. Клик Назад", screenShowParams);
                break;
            case "FlightsAdditionalServicesActivity":
                screenShowParams.put("eventType", "interaction");
                screenShowParams.put("screenName", "MakeOrderAncillary");
                SessionManager.sendAppMetricaAnalytics("Авиа. Оформление заказа2. Клик Назад", screenShowParams);
                break;
            case "FlightsConfirmActivity":
                screenShowParams.put("eventType", "interaction");
                screenShowParams.put("screenName", "ConfirmationAvia");
                SessionManager.sendAppMetricaAnalytics("Авиа. Подтверждение заказа. Клик Назад", screenShowParams);
                break;
            case "FlightsPaymentActivity":
                screenShowParams.put("eventType", "interaction");
                screenShowParams.put("screenName", "MakeOrderCheckout");
                break;
            case "SearchFlightsResultActivity":
                SessionManager.sendAppMetricaAnalytics("Авиа. Результаты поиска. Клик Назад", buttonClickParams);
                break;
            case "FareFamilyActivity":
                screenShowParams.put("eventType", "interaction");
                screenShowParams.put("screenName", "FareFamiliesAvia");
                SessionManager.sendAppMetricaAnalytics("Авиа. Доступные тарифы. Клик Назад", screenShowParams);
                break;
            case "FareDetailsActivity":
                SessionManager.sendAppMetricaAnalytics("Авиа. Подробный билет. Клик Назад", buttonClickParams);
                break;
        }
    }

    /**
     * GONE hides the home button; the other values choose its icon in initHomeButton.
     */
    public enum HomeButtonType {
        MENU, ARROW, CANCEL, GONE
    }

    /**
     * Each type pairs an icon drawable with a string resource shown on long press.
     */
    public enum ToolbarButtonType {
        EDIT(R.drawable.ic_edit_white_24dp, R.string.button_change),
        VOICE_SEARCH(R.drawable.ic_mic_24dp, R.string.title_voice_search),
        LOGIN(R.drawable.ic_toolbar_key, R.string.button_log_in),
        LOGOUT(R.drawable.ic_lock_24dp, R.string.button_profile_logout),
        REPORT(R.drawable.report, R.string.title_bonus_report),
        CHOICE_OF_PERIOD(R.drawable.ic_query_builder_24dp, R.string.title_choice_of_period),
        GRAPH_INFO(R.drawable.ic_info_outline_black_24dp,R.string.button_inmportant_information),
        CANCEL(R.drawable.ic_cancel,R.string.button_cancel),
        REFRESH(R.drawable.ic_replay_24dp_blue,R.string.button_refresh),
        CHANGE_TO_TEXT(R.drawable.ic_text_fields_black_24dp,R.string.button_change_to_text),
        SWITCH_TO_GRAPH(R.drawable.ic_dynamic_price,R.string.button_calendar_text),
        DEBUG_SAVE(R.drawable.ic_save_24dp,R.string.button_save),
        RUBLE(R.drawable.ic_currency_ruble,R.string.button_currency_rub);

        private int resId;
        private int contentDescription;

        ToolbarButtonType(int resId, int contentDescription) {
            this.resId = resId;
            this.contentDescription = contentDescription;
        }

        public int getButtonResourceId() {
            return resId;
        }

        public int getContentDescription() {
            return contentDescription;
        }
    }

    /**
     * Each type's string resource becomes the button text, and the type itself is the tag
     * setStringButtonEnabled matches.
     */
    public enum ToolbarStringButtonType {
        SAVE(R.string.button_save),
        DISCARD(R.string.button_discard),
        TRANSLATE(R.string.button_terms_translate),
        SCHEDULE(R.string.label_schedule),
        APPLY(R.string.button_apply),
        ADD(R.string.button_add),
        NEXT_STEP(R.string.button_next_step),
        READY_BUTTON(R.string.button_ready),
        REFUND(R.string.button_services_refund);

        private int resId;

        ToolbarStringButtonType(int resId) {
            this.resId = resId;
        }

        public int getButtonResourceId() {
            return resId;
        }
    }
}
