/*
 * Binds one FareRulesDirectionBean per row: a departure-to-arrival route line, four yes/no icons
 * for refund and change before and after departure, and a rules button. Rows are recycled with a
 * ViewHolder cached in the row's tag. Tapping the rules button first sends an analytics event
 * through SessionManager. It then hands the row's bean to the single OnButtonRulesClickListener,
 * if one is set.
 */
package com.evtetec.android.main.terms;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.main.abstracts.DefaultListAdapter;
import com.evtetec.android.main.terms.beans.FareRulesDirectionBean;

import java.util.HashMap;
import java.util.Map;

public class FareRulesAdapter extends DefaultListAdapter<FareRulesDirectionBean> {

    /**
     * Only one listener is kept, and a later call to setOnClickButtonRulesListener replaces it.
     * Taps before any call only send the analytics event.
     */
    private OnButtonRulesClickListener mListener;

    /**
     * Maps each flag value to its icon, so a flag picks its drawable with one lookup. The map is
     * filled once in the constructor.
     */
    private final Map<Boolean, Integer> mImageMap = new HashMap<>(2);

    public FareRulesAdapter(Context context) {
        super(context);

        mImageMap.put(false, R.drawable.ic_conditions_no);
        mImageMap.put(true, R.drawable.ic_conditions_yes);
    }

    @Override
    protected View getView(View cellView, final FareRulesDirectionBean fareRulesDirectionBean) {
        ViewHolder viewHolder;

        if (cellView == null) {
            cellView = inflateView(R.layout.fare_rules_fr_list_item);
            viewHolder = new ViewHolder(cellView);
            cellView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) cellView.getTag();
        }

        // Departure city Kazan and arrival city Sochi, for example, give the text "Kazan ➝ Sochi".
        String route = String.format("%s ➝ %s", fareRulesDirectionBean.getHeader().getDeparturePoint().getCityName(), fareRulesDirectionBean.getHeader().getArrivalPoint().getCityName());
        viewHolder.textViewRoute.setText(route);

        // Each icon is set as the left compound drawable, and the zeros leave top, right and
        // bottom empty. A true flag shows the yes icon and false shows the no icon.
        viewHolder.textViewRefundBeforeDeparture.setCompoundDrawablesWithIntrinsicBounds(mImageMap.get(fareRulesDirectionBean.getHeader().isRBD()), 0, 0, 0);
        viewHolder.textViewRefundAfterDeparture.setCompoundDrawablesWithIntrinsicBounds(mImageMap.get(fareRulesDirectionBean.getHeader().isRAD()), 0, 0, 0);
        viewHolder.textViewChangeBeforeDeparture.setCompoundDrawablesWithIntrinsicBounds(mImageMap.get(fareRulesDirectionBean.getHeader().isCBD()), 0, 0, 0);
        viewHolder.textViewChangeAfterDeparture.setCompoundDrawablesWithIntrinsicBounds(mImageMap.get(fareRulesDirectionBean.getHeader().isCAD()), 0, 0, 0);

        // A new handler is set on every bind, so a recycled row reports the bean it currently
        // shows.
        viewHolder.buttonRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> eventAttributes = new HashMap<>();
                eventAttributes.put("eventType", "interaction");
                eventAttributes.put("screenName", "SearchResultsAvia");
                // The analytics event is sent on every tap, whether or not a listener is set.
                SessionManager.sendAppMetricaAnalytics("Авиа. Подробный билет. Клик на Правила", eventAttributes);

                if (mListener != null) {
                    mListener.onButtonRulesClick(fareRulesDirectionBean);
                }
            }
        });

        return cellView;
    }

    public void setOnClickButtonRulesListener(OnButtonRulesClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Holds the row's views so recycled rows skip the lookups. One is created per inflated row.
     */
    private class ViewHolder {
        final TextView textViewRoute;
        final TextView textViewRefundBeforeDeparture;
        final TextView textViewRefundAfterDeparture;
        final TextView textViewChangeBeforeDeparture;
        final TextView textViewChangeAfterDeparture;
        final TextView buttonRules;

        public ViewHolder(View convertView) {
            textViewRoute = convertView.findViewById(R.id.fare_rules_fr_list_item_text_route);
            textViewRefundBeforeDeparture = convertView.findViewById(R.id.fare_rules_fr_list_item_refund_text_before_departure);
            textViewRefundAfterDeparture = convertView.findViewById(R.id.fare_rules_fr_list_item_refund_text_after_departure);
            textViewChangeBeforeDeparture = convertView.findViewById(R.id.fare_rules_fr_list_item_change_text_before_departure);
            textViewChangeAfterDeparture = convertView.findViewById(R.id.fare_rules_fr_list_item_change_text_after_departure);
            buttonRules = convertView.findViewById(R.id.fare_rules_fr_list_item_change_button_rules);
        }
    }

    public interface OnButtonRulesClickListener {
        void onButtonRulesClick(FareRulesDirectionBean bean);
    }
}
