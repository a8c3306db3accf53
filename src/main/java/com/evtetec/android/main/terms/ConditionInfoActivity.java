/*
 * Shows one fare condition, read as ConditionData from the launching intent, as a single titled
 * text item in a RecyclerView. loadDataFromExtras stores the condition. onInitView builds the
 * RecyclerView with an adapter that creates holders by layout id. updateViewFromSource turns the
 * condition into a one-item list and pushes it into that view, so it relies on both earlier steps
 * having run.
 */
package com.evtetec.android.main.terms;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.android.R;
import com.evtetec.android.basepages.LifeCycleActivity;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.abstracts.recyclerView.RecycleViewHelper;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalAdapter;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.flights.fareFamilies.models.ConditionData;

import java.util.ArrayList;

public class ConditionInfoActivity extends LifeCycleActivity {

    /**
     * Extra key under which callers pass the ConditionData. The extra must be present, since
     * getListItems reads its fields directly.
     */
    public static final String EXTRAS_KEY_CONDITION = "extras_key_condition";

    private ConditionData condition;

    private RecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.condition_info_ac;
    }

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        condition = (ConditionData) getSerializableExtra(EXTRAS_KEY_CONDITION);
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar toolBar = findViewById(R.id.condition_info_ac_toolbar);
        toolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
        return toolBar;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        mRecyclerView = RecycleViewHelper.getDefaultRecyclerView(this,
                new RecyclerUniversalAdapter() {
                    @Override
                    public @Nullable RecyclerUniversalViewHolder onCreateViewHolderToLayout(int layoutResId, @NonNull View view) {
                        // The layout resource id serves as the view type:
                        // ConditionInfoListItem.VIEW_TYPE is its layout id, and any other id gets
                        // no holder.
                        switch (layoutResId) {
                            case ConditionInfoListItem.VIEW_TYPE:
                                return ConditionInfoListItem.getHolder(view);
                        }
                        return null;
                    }
                },
                R.id.condition_info_ac_recycler_view);
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
        RecycleViewHelper.updateDataInUniversalRecyclerView(mRecyclerView, getListItems());
    }

    /**
     * Always exactly one item, with the condition's name as header and its full text as body.
     */
    private ArrayList<RecyclerUniversalItem> getListItems() {
        ArrayList<RecyclerUniversalItem> list = new ArrayList<>();
        list.add(new ConditionInfoListItem(condition.name, condition.fullText));
        return list;
    }

}
