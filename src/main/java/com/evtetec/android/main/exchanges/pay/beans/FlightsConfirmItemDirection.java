/*
 * Confirmation row for one flight segment. It shows a route line tinted with a colour given at
 * construction, plus departure and arrival dates and times. The constructor stores the segment and
 * colour, getHolder creates a holder wired to the direction layout's text views, and bind fills
 * those views from the segment each time the row is shown.
 */
package com.evtetec.android.main.exchanges.pay.beans;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;
import com.evtetec.android.main.beans.TicketBackgroundState;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData;

public class FlightsConfirmItemDirection extends
    FlightsConfirmItem<FlightsConfirmItemDirection.ViewHolderConfirmItemDirection> {
  
  private final FlightsOrderData.Segment segment;
  /**
   * Passed straight to setTextColor, so it must be a resolved colour int, not a colour resource
   * id.
   */
  private final int routeColor;
  
  public FlightsConfirmItemDirection(TicketBackgroundState ticketState,
      FlightsOrderData.Segment segment, int color) {
    super(ticketState);
    this.segment = segment;
    this.routeColor = color;
  }
  
  /**
   * Holder for the DIRECTION layout, created without an action listener.
   */
  public static ViewHolderConfirmItemDirection getHolder(View view) {
    return new ViewHolderConfirmItemDirection(view, null);
  }
  
  @Override
  protected int getLayoutId() {
    return DIRECTION;
  }
  
  @Override
  protected void bind(ViewHolderConfirmItemDirection holder) {
    super.bind(holder);
    
    // Start city, arrow, end city; for example, a segment from Paris to Rome reads "Paris ➝ Rome".
    holder.route.setText(segment.startPoint().cityName() + " ➝ " + segment.endPoint().cityName());
    holder.route.setTextColor(routeColor);
    // Date and time on the departure side both come from the start point's departure moment,
    // formatted once as day and month name and once as hours:minutes. The arrival side uses the
    // end point's arrival moment in the same way.
    holder.departureDate.setText(TimeAkaJava8.formatToString(
      segment.startPoint().departureFromDateTime(),
      TimeAkaJava8.CustomLocaleFormat.d_space_MMMM
    ));
    holder.departureTime.setText(TimeAkaJava8.formatToString(
        segment.startPoint().departureFromDateTime(),
        TimeAkaJava8.Format.HH_colon_mm
    ));
    holder.arrivalDate.setText(TimeAkaJava8.formatToString(
        segment.endPoint().arrivalToDateTime(),
        TimeAkaJava8.CustomLocaleFormat.d_space_MMMM
    ));
    holder.arrivalTime.setText(TimeAkaJava8.formatToString(
        segment.endPoint().arrivalToDateTime(),
        TimeAkaJava8.Format.HH_colon_mm
    ));
  }
  
  public static class ViewHolderConfirmItemDirection
      extends RecyclerViewHolder<RecyclerItem.OnRecyclerViewActionListener> {
    /**
     * The views are looked up once in the constructor so that every later bind can reuse them.
     */
    private final TextView route;
    private final TextView departureTime;
    private final TextView departureDate;
    private final TextView arrivalTime;
    private final TextView arrivalDate;
    
    public ViewHolderConfirmItemDirection(View itemView, RecyclerItem.OnRecyclerViewActionListener listener) {
      super(itemView, listener);
      route = itemView.findViewById(R.id.pay_for_exchange_confirm_ac_text_route);
      departureTime = itemView.findViewById(R.id.pay_for_exchange_confirm_ac_text_departure_time);
      departureDate = itemView.findViewById(R.id.pay_for_exchange_confirm_ac_text_departure_date);
      arrivalTime = itemView.findViewById(R.id.pay_for_exchange_confirm_ac_text_arrival_time);
      arrivalDate = itemView.findViewById(R.id.pay_for_exchange_confirm_ac_text_arrival_date);
    }
  }
}
