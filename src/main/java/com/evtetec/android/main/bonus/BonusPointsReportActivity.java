/*
 * Lists bonus point operations from the local database for a selected period: a totals row first,
 * then a month header before each run of operations in the same month. The period (mStartDate,
 * mEndDate, mIsAllTime) is edited in BonusPointsReportPeriodActivity through a toolbar button and
 * is saved and restored across recreation. updateViewFromSource queries the database for that
 * period, builds the rows in getData, gives them to the adapter and toggles the empty view.
 */
package com.evtetec.android.main.bonus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.android.R;
import com.evtetec.android.basepages.LifeCycleActivity;
import com.evtetec.core.common.utils.DateConverter;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.views.EmptyView;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.bonus.bean.BonusOperationInfoBean;
import com.evtetec.android.main.bonus.bean.BonusPointsReportListItem;
import com.evtetec.android.main.bonus.bean.BonusPointsTotalItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BonusPointsReportActivity extends LifeCycleActivity {

    private static final String KEY_SAVE_INSTANCE_STATE_START_DATE = "key_save_instance_state_start_date";
    private static final String KEY_SAVE_INSTANCE_STATE_END_DATE = "key_save_instance_state_end_date";
    private static final String KEY_SAVE_INSTANCE_STATE_IS_ALL_TIME = "key_save_instance_state_is_all_time";

    /**
     * Only results carrying this code and RESULT_OK change the period.
     */
    private static final int REQUEST_SELECT_PERIOD = 1300;

    // List item types
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_TOTAL = 2;

    private BonusPointsReportAdapter mAdapter;
    private EmptyView mEmptyView;
    private Intent mPeriodChangeIntent;
    private long mStartDate;
    private long mEndDate;
    /**
     * The report starts in all-time mode until a period is picked.
     */
    private boolean mIsAllTime = true;

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar toolbar = findViewById(R.id.bonus_points_report_ac_toolbar);
        toolbar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
        toolbar.addButton(PseudoToolBar.ToolbarButtonType.CHOICE_OF_PERIOD, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built once from the current period. After a selection,
                // onActivityResult replaces it with the returned intent, so the period screen
                // reopens with the last choice.
                if (mPeriodChangeIntent == null) {
                    mPeriodChangeIntent = new Intent(BonusPointsReportActivity.this, BonusPointsReportPeriodActivity.class);
                    mPeriodChangeIntent.putExtra("extra_date_end", mEndDate);
                    mPeriodChangeIntent.putExtra("extra_date_start", mStartDate);
                    mPeriodChangeIntent.putExtra("extra_is_all_time", mIsAllTime);
                }
                startActivityForResult(mPeriodChangeIntent, REQUEST_SELECT_PERIOD);
            }
        });
        return toolbar;
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        RecyclerView rv = findViewById(R.id.bonus_points_report_ac_list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter = new BonusPointsReportAdapter(this));

        mEmptyView = findViewById(R.id.bonus_points_report_ac_empty_view);
        mEmptyView.setViews(rv);
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
        List<BonusOperationInfoBean> info;
        // All-time mode, or both bounds at 0, loads every operation ordered by the date field. The
        // bounds are then set to now and the date of the list's last element. When there are no
        // operations, the account creation date is used as the start instead.
        if (mIsAllTime || (mStartDate == 0 && mEndDate == 0)) {
            info = DatabaseFactory.INSTANCE.getListWithOrder("db_bonus_operation_info_date", false, BonusOperationInfoBean.class);
            if (info.size() > 0) {
                mEndDate = System.currentTimeMillis();
                mStartDate = info.get(info.size() - 1).getDate();
            } else {
                Calendar calendar = Calendar.getInstance();
                mEndDate = calendar.getTimeInMillis();
                calendar.setTimeInMillis(SessionManager.getDateCreateAccount());
                mStartDate = calendar.getTimeInMillis();
            }
        } else {
            // A custom period fetches only operations whose date field lies between the two
            // bounds.
            info = DatabaseFactory.INSTANCE.getListByFieldBetweenWithOrder("db_bonus_operation_info_date", mStartDate, mEndDate, false, BonusOperationInfoBean.class);
        }
        mAdapter.setData(getData(info));

        // An empty result shows the empty placeholder even though the adapter still holds the
        // totals row.
        if (info.size() == 0) {
            mEmptyView.setMode(EmptyView.MODE.EMPTY);
        } else {
            mEmptyView.setMode(EmptyView.MODE.NONE);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(KEY_SAVE_INSTANCE_STATE_START_DATE, mStartDate);
        outState.putLong(KEY_SAVE_INSTANCE_STATE_END_DATE, mEndDate);
        outState.putBoolean(KEY_SAVE_INSTANCE_STATE_IS_ALL_TIME, mIsAllTime);
    }

    @Override
    protected void loadDataFromSaveInstanceState(@NonNull Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        // Restores the period so a recreated activity queries the same range.
        mStartDate = savedInstanceState.getLong(KEY_SAVE_INSTANCE_STATE_START_DATE);
        mEndDate = savedInstanceState.getLong(KEY_SAVE_INSTANCE_STATE_END_DATE);
        mIsAllTime = savedInstanceState.getBoolean(KEY_SAVE_INSTANCE_STATE_IS_ALL_TIME);
    }

    /**
     * Формирование данных для списка
     *
     * @param dataFromDb Список операций полученный из БД
     * @return список значений для RecyclerView
     */
    private List<BonusPointsReportListItem> getData(List<BonusOperationInfoBean> dataFromDb) {
        // Builds the adapter rows from the operations, which are expected in date order so that
        // months form runs.
        List<BonusPointsReportListItem> list = new ArrayList<>();
        float profit = 0;
        float expenses = 0;
        for (BonusOperationInfoBean item : dataFromDb) {
            profit += item.getProfit();
            expenses += item.getExpenses();
        }
        // Profit and expenses are summed as floats and truncated once, so 10.5 plus 4.7 gives 15.2
        // and then 15.
        list.add(new BonusPointsReportListItem(TYPE_TOTAL, new BonusPointsTotalItem((int) profit, (int) expenses)));
        Calendar calendarPattern = Calendar.getInstance();
        Calendar calendarRepeatable = Calendar.getInstance();
        for (int i = 0; i < dataFromDb.size(); i++) {
            BonusOperationInfoBean data = dataFromDb.get(i);
            calendarRepeatable.setTimeInMillis(data.getDate());
            // A header is added for the first operation and whenever the month or year differs
            // from the last header's. Operations dated March, March and February give: total,
            // March header, two items, February header, one item.
            if (i == 0
                    || calendarPattern.get(Calendar.MONTH) != calendarRepeatable.get(Calendar.MONTH)
                    || calendarPattern.get(Calendar.YEAR) != calendarRepeatable.get(Calendar.YEAR)) {
                calendarPattern.setTimeInMillis(data.getDate());
                // "LLLL yyyy" formats the standalone month name followed by the four-digit year.
                list.add(new BonusPointsReportListItem(TYPE_HEADER, DateConverter.getString(calendarPattern.getTimeInMillis(), "LLLL yyyy")));
            }
            list.add(new BonusPointsReportListItem(TYPE_ITEM, data));
        }
        return list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bonus_points_report_ac;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned intent becomes the stored period intent, and its extras become the new
        // bounds and mode before the list is rebuilt.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_PERIOD) {
            mPeriodChangeIntent = data;
            mStartDate = data.getLongExtra("extra_date_start", 0);
            mEndDate = mPeriodChangeIntent.getLongExtra("extra_date_end", 0);
            mIsAllTime = mPeriodChangeIntent.getBooleanExtra("extra_is_all_time", true);
            updateViewFromSource();
        }
    }
}
