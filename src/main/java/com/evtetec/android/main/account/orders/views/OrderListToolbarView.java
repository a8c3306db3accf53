/*
 * Toolbar for the order list, holding a category spinner, a sort spinner, a search button and a
 * search field. Category and sort selections and search text changes are passed to the
 * OnToolBarClickListener set through setOnToolBarClickListener. Tapping the search button switches
 * between search mode, where the field replaces both spinners and the keyboard opens, and normal
 * mode, where the field is cleared and the spinners return. The isSpinner flag controls whether a
 * sort selection also sends an analytics event.
 */
package com.evtetec.android.main.account.orders.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.views.ImageViewWithColorStates;
import com.evtetec.android.main.abstracts.DefaultListAdapter;
import com.evtetec.android.main.account.orders.utils.OrderCategories;
import com.evtetec.android.main.account.orders.utils.OrdersDateComparator;
import com.evtetec.android.main.account.orders.utils.OrdersDateComparator.Sort;

import java.util.HashMap;

public class OrderListToolbarView extends FrameLayout  implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private OnToolBarClickListener mListener;
    private Spinner mSpinner, mSpinnerSort;
    private ImageViewWithColorStates mImageViewSearch;
    private EditText mEditTextSearch;
    private OrderListCategoryAdapter mAdapter;
    /**
     * Set to true by a touch release on the category spinner or by any sort callback that reaches
     * the listener, and never set back to false here. So the first such sort callback sends no
     * event unless the category spinner was touched first, and every later one does.
     */
    private boolean isSpinner = false;
    /**
     * The field's inflated input type, saved so that entering search mode can restore it after
     * leaving set TYPE_NULL.
     */
    private int mSearchInputType;

    public OrderListToolbarView(Context context) {
        super(context);
        init(context);
    }

    public OrderListToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderListToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {
        inflate(context, R.layout.order_list_toolbar_view, this);

        // Replaces any layout params from XML, fixing the height to action_bar_height.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.action_bar_height)));

        mSpinner = (Spinner) findViewById(R.id.order_list_toolbar_view_spinner);
        mSpinnerSort = (Spinner) findViewById(R.id.order_list_toolbar_spinner_sort);
        mImageViewSearch = (ImageViewWithColorStates) findViewById(R.id.order_list_toolbar_image_search);
        mEditTextSearch = (EditText) findViewById(R.id.order_list_toolbar_edit_search);
        mSearchInputType = mEditTextSearch.getInputType();

        // Both adapters list every enum value in declaration order, so spinner positions match
        // enum ordinals.
        mAdapter = new OrderListCategoryAdapter(context, OrderCategories.values());
        mSpinner.setAdapter(mAdapter);
        mSpinnerSort.setAdapter(new OrderListSortAdapter(context, OrdersDateComparator.Sort.values()));
        mSpinner.setOnItemSelectedListener(this);
        mSpinnerSort.setOnItemSelectedListener(this);
        mImageViewSearch.setOnClickListener(this);
        mSpinner.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_UP)
                isSpinner = true;
                // Returning false lets the spinner still handle the touch and open its drop-down.
                return false;
            }
        });

        mEditTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This also fires when leaving search mode clears the field, so the listener then
                // receives empty text.
                if (mListener != null) {
                    mListener.onTextSearchChanged(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // The click event is sent on every tap, both when entering and when leaving search mode.
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("eventType", "interaction");
        properties.put("screenName", "OrderList");
        SessionManager.sendAppMetricaAnalytics("ЛК. Заказы. Клик на Поиск", properties);
        // A GONE field means the toolbar is not in search mode, so each tap flips the mode.
        setSearchMode(mEditTextSearch.getVisibility() == View.GONE);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("eventType", "interaction");
        properties.put("screenName", "OrderList");
        // With no listener set, a selection does nothing at all: no callback, no analytics event
        // and no change to isSpinner.
        if(mListener != null) {
            // One handler serves both spinners and tells them apart by view id.
            if (parent.getId() == R.id.order_list_toolbar_view_spinner) {
                mListener.onCategorySelect(mAdapter.getItem(position));
            } else if (parent.getId() == R.id.order_list_toolbar_spinner_sort) {
                // Reads the spinner's selected item and casts it, instead of looking up the
                // position in the adapter as the category branch does.
                mListener.onSortTypeChanged((Sort) mSpinnerSort.getSelectedItem());
                if(isSpinner) {
                    SessionManager.sendAppMetricaAnalytics("ЛК. Заказы. Клик на Сортировку", properties);
                }
                    isSpinner = true;
            }
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    public void setSearchMode(boolean isSearch) {
        // Search mode shows a clear icon with white tint, and normal mode shows a search icon with
        // blue tint.
        mImageViewSearch.setImageResource(isSearch ? R.drawable.ic_clear_white_24dp : R.drawable.ic_search_24dp);
        mImageViewSearch.setTintColor(getResources().getColor(isSearch ? R.color.white : R.color.blue));
        mSpinner.setVisibility(isSearch ? GONE : VISIBLE);
        mEditTextSearch.setVisibility(isSearch ? VISIBLE : GONE);
        // Search mode hides both spinners, restores the saved input type and focuses the field.
        // Normal mode empties and unfocuses the field and shows the sort spinner again.
        if (isSearch) {
            mEditTextSearch.setInputType(mSearchInputType);
            mEditTextSearch.requestFocus();
            mSpinnerSort.setVisibility(GONE);
        } else {
            mEditTextSearch.setText("");
            mEditTextSearch.clearFocus();
            // Switches the field to TYPE_NULL when leaving search; entering search again restores
            // the original input type.
            mEditTextSearch.setInputType(InputType.TYPE_NULL);
            mSpinnerSort.setVisibility(VISIBLE);
        }
        // Keyboard visibility follows the mode, opening in search mode and closing in normal mode.
        CommonUtils.setSoftKeyboardVisibility(mEditTextSearch, isSearch);
    }

    public void setOnToolBarClickListener(OnToolBarClickListener listener) {
        mListener = listener;
    }

    public interface OnToolBarClickListener {
        void onCategorySelect(OrderCategories categoryTab);
        void onTextSearchChanged(CharSequence s);

        void onSortTypeChanged(Sort sort);
    }

    /**
     * Red text tells the user the search matched no orders; white is the normal colour.
     */
    public void setEmptySearch(boolean isEmptyList) {
        mEditTextSearch.setTextColor(getContext().getResources().getColor(isEmptyList ? R.color.red : R.color.white));
    }

    /**
     * The closed spinner shows only the category name, and the drop-down rows show the name plus
     * the category icon.
     */
    private static class OrderListCategoryAdapter extends DefaultListAdapter<OrderCategories> {

        public OrderListCategoryAdapter(Context context, OrderCategories[] tabs) {
            super(context, tabs);
        }

        @Override
        protected View getView(View convertView, OrderCategories item) {
            if (convertView == null) {
                // The inflated layout's root is cast directly to TextView below, so that layout's
                // root must be a TextView.
                convertView = inflateView(R.layout.order_list_toolbar_view_item_category);
            }

            ((TextView) convertView).setText(item.getNameResId());

            return convertView;
        }

        @Override
        protected View getDropDownView(View convertView, OrderCategories item) {
            if (convertView == null) {
                convertView = inflateView(R.layout.order_list_toolbar_view_drop_item_category);
            }

            TextView textView = (TextView) convertView.findViewById(R.id.order_list_toolbar_view_drop_item_category_text_name);
            ImageView imageView = (ImageView) convertView.findViewById(R.id.order_list_toolbar_view_drop_item_category_image);

            textView.setText(item.getNameResId());
            imageView.setImageResource(item.getIconResId());

            return convertView;
        }
    }

    /**
     * The closed spinner always shows the same sort icon whatever item is selected; the drop-down
     * rows show each option's text.
     */
    private static class OrderListSortAdapter extends DefaultListAdapter<OrdersDateComparator.Sort> {

        public OrderListSortAdapter(Context context, Sort[] sortOption) {
            super(context, sortOption);
        }

        @Override
        protected View getView(View convertView, Sort item) {
            if(convertView == null) {
                // Created in code with no layout, so it gets default parameters from the spinner.
                convertView = new ImageView(getContext());
            }

            ((ImageView) convertView).setImageResource(R.drawable.ic_sort_24dp);

            return convertView;
        }

        @Override
        protected View getDropDownView(View convertView, Sort item) {
            if (convertView == null) {
                convertView = inflateView(R.layout.order_list_toolbar_view_drop_item_category);
            }
            // Reuses the category drop-down row layout with its icon hidden, leaving only the
            // text.
            convertView.findViewById(R.id.order_list_toolbar_view_drop_item_category_image).setVisibility(GONE);
            ((TextView) convertView.findViewById(R.id.order_list_toolbar_view_drop_item_category_text_name)).setText(item.getText());

            return convertView;
        }
    }
}
