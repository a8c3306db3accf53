/*
 * Draws a one-direction price graph as a horizontal RecyclerView that shows seven daily bars at a
 * time, with arrows to page between these blocks, a month label, a route header and a price label
 * placed over the selected bar. initSingleGraphEnvironment stores the date-to-price map, the
 * cities, the price filter, the selected date and the border date, then builds one item per day.
 * While building the items it also derives per-item flags and bar heights from the overall
 * minimum, maximum and average price and from each block's best price. When the adapter already
 * holds bars, paging or new data replaces them one at a time through a main-thread Handler, so
 * each bar animates in turn, and the price label returns after the last bar.
 * initSingleGraphEnvironment must run before setRawPrices or setPriceFilter, which read the border
 * date and the item list it sets up.
 */
package com.evtetec.android.main.flights.graphPrices;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.main.flights.beans.CodeNameData;
import com.evtetec.android.main.flights.graphPrices.beans.GraphPriceMode;
import com.evtetec.android.main.flights.graphPrices.beans.GraphPricesBean;
import com.evtetec.android.main.flights.graphPrices.beans.GraphPricesListItem;

import java.util.ArrayList;
import java.util.TreeMap;

import org.threeten.bp.LocalDate;

public class GraphBarsSingleView extends LinearLayout
{
    public final static String TAG = "GraphBarsSingleView";
    private final static int FIRST_BLOCK_NUMBER = 0;
    /**
     * Bars per page; createAllPriceElements and calculateStatesForPriceElements step through
     * blocks by a literal 7 that has to stay equal to this value.
     */
    private final static int BLOCK_SIZE = 7;
    private TextView mWarningText;
    private TextView mDirectionAndWarningText;
    private TextView mTextMonth;
    private TextView mTextDirection;
    private TextView mPriceForBarText;
    private View mArrowLeft;
    private View mArrowRight;
    /**
     * Zero-based page index; bar i of the page is mPriceElements index mCurrentBlock * BLOCK_SIZE
     * + i.
     */
    private int mCurrentBlock;
    /**
     * Upper price limit in the search currency; 0 turns the filter off.
     */
    private int mPriceFilter;
    private OnChangeDate mListener;
    private Currency mCurrency = Currency.getUserSearchCurrency();
    private GraphPricesRecyclerViewAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private TreeMap<LocalDate, GraphPricesBean> mRawPrices;
    /**
     * Holds one item per day counted from the first date in mRawPrices, always a whole number of
     * blocks, so its size is a multiple of BLOCK_SIZE.
     */
    private ArrayList<GraphPricesListItem> mPriceElements;
    private CodeNameData mDepartureCity;
    private CodeNameData mArrivalCity;
    private LocalDate mUserSelectedDate;
    /**
     * Days on or before this date cannot be selected and are left out of the min, max and average
     * statistics.
     */
    private LocalDate mBorderSelectableDate;
    private static final int DELAY_FOR_BARS_ANIMATION = 80;
    private static final int DURATION_OF_REMOVE_ANIMATION = 100;
    private static final int DURATION_OF_INSERT_ANIMATION = 200;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Snapshot of the seven items that adapterUpdater is swapping into the bars.
     */
    private ArrayList<GraphPricesListItem> pendingItems;
    private boolean isUpdaterCancelled = false;

    /**
     * Absolute item index for the price label once the replay ends, or -1 to keep it hidden.
     */
    private int pendingSelectedPricePosition = -1;
    private int pendingPosition = 0;
    private SlideInOutTopItemAnimator mItemAnimator;

    /**
     * Each run replaces one bar and sends a remove and then an insert at the same position so the
     * item animator plays both, then reposts itself after 80 ms. After seven runs it shows or
     * hides the price label. stopAnimation's flag and removeCallbacks end the chain early.
     */
    private final Runnable adapterUpdater = new Runnable() {
        @Override
        public void run() {
            if (isUpdaterCancelled || pendingItems == null) {
                return;
            }
            if (pendingPosition < BLOCK_SIZE) {
                int position = pendingPosition;
                mAdapter.setPriceElement(position, pendingItems.get(position));
                mAdapter.notifyItemRemoved(position);
                mAdapter.notifyItemInserted(position);
                pendingPosition++;
                mainHandler.postDelayed(this, DELAY_FOR_BARS_ANIMATION);
            } else {
                if (pendingSelectedPricePosition != -1) {
                    updatePriceViewForSelectedBar(pendingSelectedPricePosition);
                } else {
                    mPriceForBarText.setVisibility(INVISIBLE);
                }
            }
        }
    };


    public GraphBarsSingleView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public GraphBarsSingleView(Context context)
    {
        super(context);
        initView(context);
    }

    public GraphBarsSingleView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    public void initSingleGraphEnvironment(TreeMap<LocalDate, GraphPricesBean> rawPrices, CodeNameData departureCity, CodeNameData arrivalCity, int priceFilter, LocalDate userSelectedDate, LocalDate borderSelectableDate
    )
    {
        initGraphEnvironment(rawPrices, departureCity, arrivalCity, priceFilter, userSelectedDate, borderSelectableDate);
    }

    private void initGraphEnvironment(TreeMap<LocalDate, GraphPricesBean> rawPrices, CodeNameData departureCity, CodeNameData arrivalCity, int priceFilter, LocalDate userSelectedDate, LocalDate borderSelectableDate)
    {
        // Only stores state; updateViewFromSource then builds the items and needs all of these
        // fields, including a non-null border date.
        mRawPrices = rawPrices;
        mDepartureCity = departureCity;
        mArrivalCity = arrivalCity;
        mPriceFilter = priceFilter;
        mUserSelectedDate = userSelectedDate;
        mBorderSelectableDate = borderSelectableDate;

        updateViewFromSource();
    }


    /**
     * Rebuilds every item from the new map but keeps the current page and the selected date, then
     * replays that page's bars.
     */
    public void setRawPrices(TreeMap<LocalDate, GraphPricesBean> rawPrices)
    {
        mRawPrices = rawPrices;
        createAllPriceElements();
        updatePriceElementsInBars();
    }

    public void setPriceFilter(int priceFilter)
    {
        mPriceFilter = priceFilter;
        createAllPriceElements();
        updatePriceElementsInBars();
    }

    private void initView(Context context)
    {
        inflate(context, R.layout.graph_view, this);
        setOrientation(VERTICAL);

        mWarningText = findViewById(R.id.graph_view_text_warning);
        mDirectionAndWarningText = findViewById(R.id.graph_view_text_direction_and_warning);
        mTextDirection = findViewById(R.id.graph_view_text_direction);
        mTextMonth = findViewById(R.id.graph_view_text_month);

        mArrowLeft = findViewById(R.id.graph_view_icon_arrow_left);
        mArrowRight = findViewById(R.id.graph_view_icon_arrow_right);

        mArrowLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The left arrow only steps back when a previous block exists. The direction flag
                // tells the animator which way the bars slide.
                if (mCurrentBlock > 0) {

                    mCurrentBlock--;
                    mItemAnimator.setAnimationDirectionLeft(true);
                    updateNavigationArrows();
                    updatePriceElementsInBars();
                }
            }
        });

        mArrowRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Moves forward only while a later block exists, as given by getLastBlockNumber.
                if (mCurrentBlock < getLastBlockNumber()) {

                    mCurrentBlock++;
                    mItemAnimator.setAnimationDirectionLeft(false);
                    updateNavigationArrows();
                    updatePriceElementsInBars();
                }
            }
        });

        mAdapter = new GraphPricesRecyclerViewAdapter(context, GraphPriceMode.SINGLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView = findViewById(R.id.graph_view_recycler_view);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mItemAnimator = new SlideInOutTopItemAnimator(mRecyclerView);
        mRecyclerView.setItemAnimator(mItemAnimator);

        // Bars slide out over 100 ms and in over 200 ms, and adapterUpdater starts a new bar every
        // 80 ms, so neighbouring bars overlap in their animation.
        mRecyclerView.getItemAnimator().setRemoveDuration(DURATION_OF_REMOVE_ANIMATION);
        mRecyclerView.getItemAnimator().setAddDuration(DURATION_OF_INSERT_ANIMATION);
        mRecyclerView.getItemAnimator().setChangeDuration(0);

        // A tapped bar becomes the selected date, the listener hears of it, and the price label
        // moves over that bar.
        mAdapter.setOnUpdateBarsListener(new GraphPricesRecyclerViewAdapter.OnAction() {
            @Override
            public void onBarClick(GraphPricesListItem bean)
            {

                mUserSelectedDate = bean.getDate();
                if (mListener != null) {
                    mListener.onChangeSelectedDate(mUserSelectedDate);
                }
                updatePriceViewForSelectedBar(calculatePositionForPriceText());
            }
        });

        mPriceForBarText = findViewById(R.id.graph_view_text_price_for_bar);
    }

    private int getLastBlockNumber()
    {
        // Example: 14 items give 14 / 7 - 1 = 1, so the valid pages are 0 and 1.
        return mPriceElements.size() / BLOCK_SIZE - 1;
    }

    private void updateViewFromSource()
    {
        //перебор блоков в поисках даты выбранной пользователем
        mAdapter.setUserSelectedDate(mUserSelectedDate);
        // The header does not depend on prices, so it is built before the items.
        updateDirectionAndWarningText();
        createAllPriceElements();

        // If no item matches the selected date, mCurrentBlock keeps its earlier value, which is 0
        // on first use.
        for (int i = 0; i < mPriceElements.size(); i++) {
            if (mPriceElements.get(i).getDate().isEqual(mUserSelectedDate)) {
                mCurrentBlock = i / BLOCK_SIZE;
                break;
            }
        }

        updatePriceElementsInBars();
        updateNavigationArrows();
    }

    /**
     * Builds two lines: departure name and upper-case code, an arrow, arrival name and code, then
     * a per-passenger note. Single mode hides the separate warning and direction views and shows
     * an extra spacer.
     */
    private void updateDirectionAndWarningText()
    {
        AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(getContext());
        builder
                .setTextAppearance(R.style.Text_Medium_Blue_Size_14)
                .append(mDepartureCity.name())
                .unset()
                .space()
                .setTextAppearance(R.style.Text_Regular_Grey_Size_14)
                .append(mDepartureCity.code().toUpperCase())
                .unset()
                .space()

                .setTextAppearance(R.style.Text_Medium_Blue_Size_14)
                .append("➝")
                .unset()
                .space()

                .setTextAppearance(R.style.Text_Medium_Blue_Size_14)
                .append(mArrivalCity.name())
                .unset()
                .space()
                .setTextAppearance(R.style.Text_Regular_Grey_Size_14)
                .append(mArrivalCity.code().toUpperCase())
                .unset();

        builder
                .nl()
                .append(R.string.text_prices_for_passenger);

        mDirectionAndWarningText.setText(builder.build());

        mDirectionAndWarningText.setVisibility(VISIBLE);
        mWarningText.setVisibility(GONE);
        mTextDirection.setVisibility(GONE);
        findViewById(R.id.graph_view_space_extra_for_single_mode).setVisibility(VISIBLE);
    }

    private void updateNavigationArrows()
    {

        // The left arrow shows only when the day before this block's first day is after the border
        // date, so the previous block holds at least one selectable day. Example: the block starts
        // on the 10th and the border is the 8th, so the arrow shows; with the border on the 9th it
        // hides.
        if (mCurrentBlock > 0 && mBorderSelectableDate.isBefore(mPriceElements.get(mCurrentBlock * BLOCK_SIZE).getDate().minusDays(1))) {
            mArrowLeft.setVisibility(VISIBLE);
        } else {
            mArrowLeft.setVisibility(INVISIBLE);
        }

        if (mCurrentBlock < getLastBlockNumber()) {
            mArrowRight.setVisibility(VISIBLE);
        } else {
            mArrowRight.setVisibility(INVISIBLE);
        }
    }

    private void updatePriceElementsInBars() {
        updateMonthName();
        // An empty adapter means the first fill: the bars are set at once and the label is shown
        // straight away, with no replay.
        if (mAdapter.getItemCount() == 0) {
            mAdapter.setPriceList(getItemsForCurrentBlock());
            updatePriceViewForSelectedBar(calculatePositionForPriceText());
        } else {
            mPriceForBarText.setVisibility(View.INVISIBLE);
            // Cancels any replay still running before the pending state is reset.
            // isUpdaterCancelled is cleared only after that, so the new chain is not skipped.
            stopAnimation();

            // Copied into a new list, so a later rebuild of mPriceElements does not change the
            // sequence being replayed.
            pendingItems = new ArrayList<>(mPriceElements.subList(mCurrentBlock * BLOCK_SIZE, (mCurrentBlock + 1) * BLOCK_SIZE));
            pendingSelectedPricePosition = calculatePositionForPriceText();
            pendingPosition = 0;
            isUpdaterCancelled = false;
            mainHandler.post(adapterUpdater);
        }
    }

    /**
     * The position is an absolute index into mPriceElements, and -1 hides the label. A price is
     * shown only for an item that passes the filter and has a price; any other item gets the
     * unknown-price text.
     */
    private void updatePriceViewForSelectedBar(int position)
    {
        if (position != -1) {

            if (mPriceElements.get(position).isCompareToFilter() && mPriceElements.get(position).getGraphPrice() != null) {
                AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(getContext());
                builder.appendPriceWithCurrencySymbol(mPriceElements.get(position).getGraphPrice().getPrice().get(Currency.getUserSearchCurrency()), Currency.getUserSearchCurrency());
                mPriceForBarText.setText(builder.build());

            } else {
                mPriceForBarText.setText(R.string.label_price_unknown);
            }

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mPriceForBarText.getLayoutParams();
            int centerPriceTextSize = CommonUtils.getDimensions(getContext(), R.dimen.graph_prices_text_selected_price_wight);
            int barWight = CommonUtils.getDimensions(getContext(), R.dimen.graph_prices_bar_wight);
            int arrowWight = CommonUtils.getDimensions(getContext(), R.dimen.graph_prices_arrow_wight);

            // Centres the label over its bar within the page. Example: arrow 40, bar 30, label 80
            // and position 9 give 9 % 7 = 2, so the margin is 40 + 15 - 40 + 60 = 75.
            params.leftMargin = (arrowWight + barWight / 2) - centerPriceTextSize / 2 + position % BLOCK_SIZE * barWight;
            mPriceForBarText.setLayoutParams(params);

            mPriceForBarText.setVisibility(VISIBLE);

        } else {
            mPriceForBarText.setVisibility(INVISIBLE);
        }
    }

    private void updateMonthName()
    {
        mTextMonth.setVisibility(View.VISIBLE);
        // The label follows the block's first day, even when the block runs into the next month.
        LocalDate localDate = mPriceElements.get(mCurrentBlock * BLOCK_SIZE).getDate();
        String[] months = getResources().getStringArray(R.array.month_list);
        String month = months[localDate.getMonthValue() - 1/*[0,11]*/] + " " + TimeAkaJava8.formatToString(localDate, TimeAkaJava8.Format.yyyy);
        mTextMonth.setText(month);
    }


    private void createAllPriceElements()
    {
        mPriceElements = new ArrayList<>();
        // firstKey throws on an empty map, so the map needs at least one date.
        LocalDate firstDateInList = mRawPrices.firstKey();
        ArrayList<Double> bestPriceInBlock = new ArrayList<>();

        int countElementsToCompare = 0;
        double sumOfCompare = 0;
        double min = Double.MAX_VALUE;
        double max = Double.MIN_VALUE;
        GraphPricesBean item;
        double bestPriceInOneBlock;

        // создание списка из всех цен и поиск лучшей цены в отдельных неделях
        for (int block = 0; block < mRawPrices.size(); block += 7) {
            bestPriceInOneBlock = Double.MAX_VALUE;

            for (int offsetByDay = block; offsetByDay < BLOCK_SIZE + block; offsetByDay++) {

                // Days are taken by offset from the first key rather than by walking the keys, so
                // a date missing from the map gets an item with a null bean. Example: keys for the
                // 1st to the 10th give 14 items, the 1st to the 14th, and the last four are empty.
                LocalDate currentDate = firstDateInList.plusDays(offsetByDay);
                item = mRawPrices.get(currentDate);
                mPriceElements.add(new GraphPricesListItem(item, currentDate));

                // Only selectable days with a price that passes the filter add to the sum, the
                // count, the minimum, the maximum and the block best.
                if (mBorderSelectableDate.isBefore(currentDate) && item != null) {
                    double currentPrice = item.getPrice().get(mCurrency);
                    if ((mPriceFilter == 0) || currentPrice <= mPriceFilter) {
                        sumOfCompare += currentPrice; //добавляем к от-сравнения все цены
                        countElementsToCompare++;
                        if (currentPrice < min) {
                            min = currentPrice;     // ищем самую маленькую цену в текущем отрезке в листе со ценами
                        }
                        if (currentPrice < bestPriceInOneBlock) {
                            bestPriceInOneBlock = currentPrice;     // ищем самую дешевую в блоке
                        }
                        if (currentPrice > max) {
                            max = currentPrice;
                        }
                    }
                }
            }
            // One entry per block; a block with no qualifying price stores Double.MAX_VALUE.
            bestPriceInBlock.add(bestPriceInOneBlock);
        }

        double averageNumberForCompare;
        // With nothing qualifying, the average stays 0.
        if (countElementsToCompare > 0) {
            averageNumberForCompare = sumOfCompare / countElementsToCompare;
        } else {
            averageNumberForCompare = 0;
        }

        calculateStatesForPriceElements(bestPriceInBlock, min, max, averageNumberForCompare);
    }

    /**
     * For each priced item that passes the filter, this marks it as matching, flags it as best in
     * its block when it equals that block's best price and is at or below the average, and scales
     * its height between min and max. Example: min 100, max 300 and price 150 give 0.25. Because
     * the statistics skip days that cannot be selected, a past day's level can fall outside 0 to
     * 1.
     */
    private void calculateStatesForPriceElements(ArrayList<Double> bestPriceInBlock, double min, double max, double averageNumberForCompare)
    {

        for (int block = 0; block < mPriceElements.size(); block += 7) {

            for (int offsetByDay = block; offsetByDay < BLOCK_SIZE + block; offsetByDay++) {

                GraphPricesListItem item = mPriceElements.get(offsetByDay);
                //  если есть цена рассчитываем все остальные характеристики
                if (item.getGraphPrice() != null) {
                    double currentPrice = item.getGraphPrice().getPrice().get(mCurrency);
                    if (mPriceFilter == 0 || currentPrice <= mPriceFilter) {

                        item.setCompareToFilter(true);

                        // определяем самую лучшую цену в блоке  и записываем её в флаги если она также меньше среденей
                        if (currentPrice == bestPriceInBlock.get(block / BLOCK_SIZE) && (currentPrice <= averageNumberForCompare)) {
                            item.setBestPriceInBlock(true);
                        }
                        // Equal min and max would make the divisor zero, so every bar gets level
                        // 0.
                        double levelForDraw = max != min ? (currentPrice - min) / (max - min) : 0;
                        item.setPercentOfComparePrices(levelForDraw);

                    } else {
                        item.setCompareToFilter(false);
                    }
                }
                // Set for every item, priced or not.
                item.setCanBeSelected(mBorderSelectableDate.isBefore(item.getDate()));
            }
        }

    }

    private ArrayList<GraphPricesListItem> getItemsForCurrentBlock()
    {
        return new ArrayList<>(mPriceElements.subList(mCurrentBlock * BLOCK_SIZE, (mCurrentBlock + 1) * BLOCK_SIZE));
    }

    /**
     * Returns the index of the first item dated on the selected date, but only when it lies in the
     * current block; otherwise it returns -1, which also happens before any items exist.
     */
    private int calculatePositionForPriceText()
    {
        if (mPriceElements != null) {
            for (int i = 0; i < mPriceElements.size(); i++) {
                if (mPriceElements.get(i).getDate().isEqual(mUserSelectedDate)) {
                    return i >= BLOCK_SIZE * mCurrentBlock && i < BLOCK_SIZE * (mCurrentBlock + 1) ? i : -1;
                }
            }
        }
        return -1;

    }

    public void setonChangeDateListener(OnChangeDate listener)
    {
        mListener = listener;
    }

    public interface OnChangeDate
    {
        void onChangeSelectedDate(LocalDate date);
    }


    /**
     * Setting the flag and removing queued posts together make sure no further bar swap runs after
     * this call.
     */
    public void stopAnimation() {
        isUpdaterCancelled = true;
        mainHandler.removeCallbacks(adapterUpdater);
    }
}
