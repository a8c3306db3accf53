/*
 * Shows the room details of one hotel order, read from a serializable intent extra. onInitView
 * caches the three text views, and updateViewFromSource then fills them and the toolbar title, so
 * it depends on those views having been found first. The screen shows a title based on the guest
 * count, a nights-and-dates line, the room name, and the order's policy texts, each followed by a
 * blank line.
 */
package com.evtetec.android.main.account.orders;

import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.basepages.LifeCycleActivity;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.account.orders.beans.OrderHotelBean;

public class OrderHotelRoomInfoActivity extends LifeCycleActivity {

    /**
     * This is the intent key under which callers must put the serialized OrderHotelBean.
     */
    public static final String EXTRA_ORDER_HOTEL = "extra_order_hotel";

    private TextView mTextViewDateDuration;
    private TextView mTextViewRoom;
    private TextView mTextViewInfo;

    @Override
    protected PseudoToolBar onInitToolbar() {
        final PseudoToolBar toolBar = (PseudoToolBar) findViewById(R.id.order_hotel_room_info_ac_toolbar);
        toolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
        return toolBar;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        mTextViewDateDuration = (TextView) findViewById(R.id.order_hotel_room_info_ac_text_date_duration);
        mTextViewRoom = (TextView) findViewById(R.id.order_hotel_room_info_ac_text_room);
        mTextViewInfo = (TextView) findViewById(R.id.order_hotel_room_info_ac_text_info);
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
        final OrderHotelBean hotel = (OrderHotelBean) getIntent().getSerializableExtra(EXTRA_ORDER_HOTEL);
        // Without the extra, nothing is bound and the views keep their layout defaults.
        if (hotel == null) return;

        // One guest gives the single title and two give double. Every other count, including 0 and
        // 4 or more, gives the triple title.
        switch (hotel.getResidence().getRoom().getGuestList().size()) {
            case 1:
                getToolBar().setTitle(R.string.label_hotel_offers_single);
                break;
            case 2:
                getToolBar().setTitle(R.string.label_hotel_offers_double);
                break;
            default:
                getToolBar().setTitle(R.string.label_hotel_offers_triple);
        }

        // Nights are whole days from the millisecond difference, computed twice here.
        // CommonUtils.getPlural chooses among the three night strings for that count. The result
        // reads "<n> <nights word>: <arrival> - <departure>".
        final String dateDuration = String.format("%s %s: %s - %s",
                ((int) ( (hotel.getResidence().getDepartureDateUnix() - hotel.getResidence().getArrivalDateUnix()) / (24 * 60 * 60 * 1000))),
                getString(
                CommonUtils.getPlural(((int) ( (hotel.getResidence().getDepartureDateUnix() - hotel.getResidence().getArrivalDateUnix()) / (24 * 60 * 60 * 1000))),
                        R.string.text_hotel_night_1,
                        R.string.text_hotel_night_2,
                        R.string.text_hotel_night_5)),
                hotel.getResidence().getArrivalDate(),
                hotel.getResidence().getDepartureDate());
        mTextViewDateDuration.setText(dateDuration);
        mTextViewRoom.setText(hotel.getResidence().getRoom().getName());
        // The policy parts are joined in a fixed order, and empty parts are skipped. The text ends
        // with a blank line whenever at least one part was added.
        final StringBuilder sb = new StringBuilder();
        appendStringIfExist(sb, hotel.getPolicy().getInclude());
        appendStringIfExist(sb, hotel.getPolicy().getExclude());
        appendStringIfExist(sb, hotel.getPolicy().getMeal());
        appendStringIfExist(sb, hotel.getPolicy().getPreauthorize());
        appendStringIfExist(sb, hotel.getPolicy().getPrepay());
        appendStringIfExist(sb, hotel.getPolicy().getTaxes());
        mTextViewInfo.setText(sb.toString());
    }

    private void appendStringIfExist(StringBuilder sb, String str) {
        // Null or empty strings add nothing, and neither does a null builder.
        if (str != null && str.length() > 0 && sb != null) {
            sb.append(str).append("\n\n");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_hotel_room_info_ac;
    }
}
