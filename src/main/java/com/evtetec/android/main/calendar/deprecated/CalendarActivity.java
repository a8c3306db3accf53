/*
 * Shows a scrollable grid of day cells and leaves marking and date handling to subclasses. On
 * creation it builds one cell per day from the first of the current month to the end of the same
 * month a year later, padded at the front so weeks start on Monday, or restores that list from
 * saved state. updateViewFromSource binds the list to the adapter, lets the subclass add markers
 * and scrolls to the subclass's first day. While scrolling, the cell at the centre of the visible
 * range decides the header month and which cells are drawn as part of it, and after a fling the
 * grid snaps to that month's first day. Clicks hand the cell's calendar to onDateSelected.
 */
package com.evtetec.android.main.calendar.deprecated;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.basepages.LifeCycleActivity;
import com.evtetec.core.common.utils.DateConverter;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.calendar.deprecated.beans.CalendarBean;
import com.evtetec.android.main.calendar.deprecated.beans.CalendarState;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public abstract class CalendarActivity extends LifeCycleActivity implements AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener{

    /**
     * Intent extra holding an ArrayList of Calendar values, read by getMarkerList; subclasses
     * treat these as the days to mark.
     */
    public static final String KEY_EXTRAS_MARKER_LIST = "key_extras_marker_list";
    private static final String KEY_SAVE_INSTANCE_STATE_SELECT_MONTH = "key_save_instance_state_select_month";
    private static final String KEY_SAVE_INSTANCE_STATE_SELECT_YEAR = "key_save_instance_state_select_year";
    private static final String KEY_SAVE_INSTANCE_STATE_CALENDAR_LIST = "key_save_instance_state_calendar_list";
    /**
     * Wait in milliseconds before the snap scroll that follows a fling starts; DURATION_SCROLL is
     * the length of that scroll in milliseconds.
     */
    private static final int DELAY_SCROLL = 100;
    private static final int DURATION_SCROLL = 200;

    private CalendarAdapter mAdapter;
    private GridView mGridView;
    /**
     * Last visibleItemCount from onScroll; onScrollStateChanged uses it to skip snapping when more
     * than 56 cells are on screen.
     */
    private int mVisibleItemCount;
    /**
     * Month (0-based Calendar.MONTH) and year of the cell at the centre of the grid; they start as
     * today's, are updated by onScroll and are saved across recreation.
     */
    private int mCurrentMonth;
    private int mCurrentYear;
    /**
     * Last scroll state that did not trigger a snap; because it starts at FLING, an IDLE reported
     * before any other state already snaps.
     */
    private int mScrollStateLast = AbsListView.OnScrollListener.SCROLL_STATE_FLING;

    /**
     * Day cells that back the grid, with the padding cells first; subclasses mark this list and
     * may replace it.
     */
    protected List<CalendarBean> mItemCalendarList;
    private TextView mTextViewMonth;
    private TextView mTextViewYear;

    public CalendarActivity() {
        mCurrentMonth = DateConverter.getCalendarCurrentWithTimeMidnight().get(Calendar.MONTH);
        mCurrentYear = DateConverter.getCalendarCurrentWithTimeMidnight().get(Calendar.YEAR);
    }

    protected abstract void onDateSelected(Calendar calendarCurrent);

    @Override
    protected int getLayoutId() {
        return R.layout.calendar_ac;
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar toolBar = (PseudoToolBar) findViewById(R.id.calendar_ac_toolbar);
        toolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
        return toolBar;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        mTextViewMonth = (TextView) findViewById(R.id.calendar_ac_text_view_month);
        mTextViewYear = (TextView) findViewById(R.id.calendar_ac_text_view_year);
        mGridView = (GridView) findViewById(R.id.calendar_ac_grid);
        mGridView.setOnItemClickListener(this);
        mGridView.setOnScrollListener(this);

        mAdapter = new CalendarAdapter(this);
        mGridView.setAdapter(mAdapter);
    }

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        // getCalendarStart and getCalendarEnd return null here, which makes getCalendarList enable
        // days from today to one year minus four days; subclasses override them to narrow the
        // range.
        mItemCalendarList = getCalendarList(getCalendarStart(), getCalendarEnd());
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        // The restored cells keep whatever states were saved with them, so the grid is not rebuilt
        // from the range hooks.
        mItemCalendarList = (ArrayList<CalendarBean>) savedInstanceState.getSerializable(KEY_SAVE_INSTANCE_STATE_CALENDAR_LIST);
        mCurrentMonth = savedInstanceState.getInt(KEY_SAVE_INSTANCE_STATE_SELECT_MONTH);
        mCurrentYear = savedInstanceState.getInt(KEY_SAVE_INSTANCE_STATE_SELECT_YEAR);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The cast holds while the list comes from getCalendarList, which builds an ArrayList, or
        // from this same saved key.
        outState.putSerializable(KEY_SAVE_INSTANCE_STATE_CALENDAR_LIST, (ArrayList<CalendarBean>) mItemCalendarList);
        outState.putInt(KEY_SAVE_INSTANCE_STATE_SELECT_MONTH, mCurrentMonth);
        outState.putInt(KEY_SAVE_INSTANCE_STATE_SELECT_YEAR, mCurrentYear);
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
        // The header shows today's month even when mCurrentMonth was restored, until onScroll
        // reports a different centre month.
        mAdapter.setData(mItemCalendarList);
        showCurrentDate(DateConverter.getCalendarCurrentWithTimeMidnight());
        addMarkers(mItemCalendarList, getMarkerList());
        // indexOf gives -1 when the subclass returns null or a day the list does not contain.
        mGridView.setSelection(mItemCalendarList.indexOf(getItemOfFirstDisplayedDay(getMarkerList())));
    }

    /**
     * Never returns null: without the extra it returns a new empty list, which callers may add to.
     */
    protected List<Calendar> getMarkerList() {
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(KEY_EXTRAS_MARKER_LIST)) {
            return (ArrayList<Calendar>) getIntent().getSerializableExtra(KEY_EXTRAS_MARKER_LIST);
        }
        return new ArrayList<>();
    }

    protected abstract void addMarkers(List<CalendarBean> calendarBeanList, List<Calendar> markerList);

    protected abstract CalendarBean getItemOfFirstDisplayedDay(List<Calendar> markerList);

    /**
     * Null makes getCalendarList use today as the first enabled day; getCalendarEnd works the same
     * way for the last one.
     */
    protected Calendar getCalendarStart() {
        return null;
    }

    protected Calendar getCalendarEnd() {
        return null;
    }

    /**
     * @param calendarStart - Первый доступный для выбора день (по умолчанию сегодня)
     * @param calendarEnd - Последний доступный для выбора день (по умолчанию через год минус 4 дня)
     * @return DateList с начала текущего месяца до того же месяца следующего года
     */
    protected List<CalendarBean> getCalendarList(Calendar calendarStart, Calendar calendarEnd) {
        List<CalendarBean> listMonths = new ArrayList<>();
        // contextCalendarCurrent is the cursor moved day by day through the range, while
        // calendarCurrent stays at today's midnight for the comparisons and the padding count.
        Calendar contextCalendarCurrent = DateConverter.getCalendarCurrentWithTimeMidnight();
        Calendar calendarCurrent = DateConverter.getCalendarCurrentWithTimeMidnight();

        // По умолчанию - с сегодняшнего дня до даты через год минус 4 дня
        if (calendarStart == null) {
            calendarStart = DateConverter.getCalendarCurrentWithTimeMidnight();
        }
        if (calendarEnd == null) {
            calendarEnd = DateConverter.getCalendarCurrentWithTimeMidnight();
            // Default end is one year ahead minus four days, so if today is the 10th, the last
            // enabled day is the 6th of the same month next year.
            calendarEnd.add(Calendar.YEAR, 1);
            calendarEnd.add(Calendar.DAY_OF_MONTH, -4);
        }

        // 0 - текущий год, 1 - следующий год
        final int calendarYearStart = 0;
        final int calendarYearEnd = 1;
        // Pass 0 covers the current month to December and pass 1 covers January to the current
        // month of next year; with April (3) as the current month that gives April to December,
        // then January to April, 13 months in all.
        for (int countYear = calendarYearStart; countYear <= calendarYearEnd; countYear++) {
            // Следующий год
            contextCalendarCurrent.add(Calendar.YEAR, countYear);

            // Задаем последний нужный месяц - для следующего года берем текущий, для обычных лет - декабрь
            int calendarMonthEnd = countYear == calendarYearEnd ? calendarCurrent.get(Calendar.MONTH) : Calendar.DECEMBER;

            // С учетом того что после инкремента календаря с помощью add месяц может оказаться больше или меньше 12
            for (int countMonth = contextCalendarCurrent.get(Calendar.MONTH); countMonth <= calendarMonthEnd; countMonth++) {
                contextCalendarCurrent.set(Calendar.MONTH, countMonth);
                // Обязательно устанавливаем значение даты в 1 (уточнение)
                contextCalendarCurrent.set(Calendar.DAY_OF_MONTH, 1);
                for (int countDay = 1; countDay <= contextCalendarCurrent.getActualMaximum(Calendar.DAY_OF_MONTH); countDay++) {
                    contextCalendarCurrent.set(Calendar.DAY_OF_MONTH, countDay);
                    CalendarBean dateBean = new CalendarBean(contextCalendarCurrent);
                    // Only the month number is compared, so the same month a year later is also
                    // flagged until onScroll re-flags the cells.
                    dateBean.setIsDayOfCurrentMonth(contextCalendarCurrent.get(Calendar.MONTH) == mCurrentMonth);
                    // A day is enabled only if it is today or later and lies within calendarStart
                    // and calendarEnd, both bounds inclusive.
                    if (!contextCalendarCurrent.before(calendarCurrent)
                            && !contextCalendarCurrent.before(calendarStart)
                            && !contextCalendarCurrent.after(calendarEnd)) {
                        dateBean.setState(CalendarState.UNCHECKED_ENABLE);
                    } else {
                        dateBean.setState(CalendarState.UNCHECKED_DISABLE);
                    }
                    // The today label wins over the month label when today is the first of the
                    // month.
                    if (contextCalendarCurrent.equals(calendarCurrent)) {
                        dateBean.setDescription(getString(R.string.text_calendar_today));
                    } else if (countDay == contextCalendarCurrent.getActualMinimum(Calendar.DAY_OF_MONTH)) {
                        // Month abbreviations use the device locale only for Russian; every other
                        // language gets US English names.
                        if ("ru".equals(Locale.getDefault().getLanguage()))
                            dateBean.setDescription(contextCalendarCurrent.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()));
                        else {
                            dateBean.setDescription(contextCalendarCurrent.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.US));
                        }
                    }
                    listMonths.add(dateBean);
                }
            }

            // После первой итерации устанавливаем минимальный реальный месяц и день для следующего года
            contextCalendarCurrent.set(Calendar.MONTH, contextCalendarCurrent.getActualMinimum(Calendar.MONTH));
            // Together with the month reset above this moves the cursor to the first of January
            // before pass 1 adds a year; without the month reset, the month loop of pass 1 would
            // start from December.
            contextCalendarCurrent.set(Calendar.DAY_OF_MONTH, contextCalendarCurrent.getActualMinimum(Calendar.DAY_OF_MONTH));
        }

        // Выравниваем первый день текущего месяца по дню недели (неделя начинается с понедельника)
        calendarCurrent.set(Calendar.DAY_OF_MONTH, 1);
        int day = calendarCurrent.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK counts Sunday as 1 and Monday as 2, so a month starting on Monday needs 0
        // blank cells, one starting on Wednesday (4) needs 2, and one starting on Sunday needs 6.
        int position = (day == Calendar.SUNDAY) ? 6 : day - 2; // Кол-во пустых дней в начале первой недели
        for (int i = 0; i < position; i++) {
            // Blank cells carry no date and are disabled; inserting them at the front puts Monday
            // in column 0 and shifts every later index by position.
            listMonths.add(i, new CalendarBean().setState(CalendarState.UNCHECKED_DISABLE));
        }

        return listMonths;
    }

    /**
     * Only replaces the adapter's data; mItemCalendarList itself is left unchanged.
     */
    protected void setData(List<CalendarBean> calendarList) {
        mAdapter.setData(calendarList);
    }

    protected void updateToolBarTitle(int resIdTitle) {
        if (getToolBar() != null) {
            getToolBar().setTitle(resIdTitle);
        }
    }

    private void showCurrentDate(Calendar calendar) {
        // month_list is indexed by the 0-based Calendar.MONTH, so it needs one entry per month in
        // January-first order.
        mTextViewMonth.setText(getResources().getStringArray(R.array.month_list)[calendar.get(Calendar.MONTH)]);
        mTextViewYear.setText(String.valueOf(calendar.get(Calendar.YEAR)));
    }

    private void showCurrentDate(int month, int year) {
        mTextViewMonth.setText(getResources().getStringArray(R.array.month_list)[month]);
        mTextViewYear.setText(String.valueOf(year));
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, int scrollState) {
        // Не двигаем список, если видно больше 56 ячеек
        if (mVisibleItemCount > 56) {
            // 56 cells are eight rows of seven days; with more on screen the snap is skipped and
            // mScrollStateLast is not updated either.
            return;
        }

        //Перемещаемся в первый день текущего месяца
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && mScrollStateLast == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            // Snaps only when the state goes idle after a recorded fling; this branch leaves
            // mScrollStateLast at FLING.
            Calendar calendar = DateConverter.getCalendarCurrentWithTimeMidnight();
            // Uses the month and year last set by onScroll, so the target is the first day of the
            // month at the grid's centre.
            calendar.set(mCurrentYear, mCurrentMonth, 1);
            final CalendarBean calendarBean = new CalendarBean(calendar);
            // The position is looked up when the Runnable runs, 100 ms later, so it uses whatever
            // mItemCalendarList holds at that time.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.smoothScrollToPositionFromTop(mItemCalendarList.indexOf(calendarBean), 0, DURATION_SCROLL);
                }
            }, DELAY_SCROLL);
        } else {
            mScrollStateLast = scrollState;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Записываем значение видимых элементов списка
        mVisibleItemCount = visibleItemCount;

        // Значение элемента из центра становиться текущим
        int currentVisibleItem = firstVisibleItem + (visibleItemCount / 2);
        // The centre cell is firstVisibleItem plus half the visible count, e.g. 14 + 42 / 2 = 35;
        // padding cells have an empty day and never switch the header.
        if (mItemCalendarList != null && !mItemCalendarList.get(currentVisibleItem).getDay().isEmpty()) {
            CalendarBean item = mItemCalendarList.get(currentVisibleItem);
            if (mCurrentMonth != item.getMonth() || mCurrentYear != item.getYear()) {
                mCurrentMonth = item.getMonth();
                mCurrentYear = item.getYear();

                // По значению текущего месяца подставляем в заголовок с датой название месяца и год
                showCurrentDate(mCurrentMonth, mCurrentYear);

                // Перекрашиваем ячейки, при переходе к другому месяцу
                for (CalendarBean currentItem : mItemCalendarList) {
                    // Выбираем ячейки текущего месяца, остальные затушовываем
                    if (currentItem.getMonth() == mCurrentMonth) {
                        currentItem.setIsDayOfCurrentMonth(true);
                    } else {
                        currentItem.setIsDayOfCurrentMonth(false);
                    }
                }
                // After every cell has been re-flagged by month number, one notifyDataSetChanged
                // redraws the whole grid.
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter's data, which setData can set to a list other than
        // mItemCalendarList.
        onDateSelected(mAdapter.getItem(position).getCalendar());
    }
}
