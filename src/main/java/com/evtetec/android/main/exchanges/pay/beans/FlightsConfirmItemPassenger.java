/*
 * Confirmation row for one passenger: name, birthday with a gender icon, and document number with
 * a document-type icon. bind reads every value from the stored passenger each time the row is
 * shown. The holder keeps the three text views it finds once in its constructor.
 */
package com.evtetec.android.main.exchanges.pay.beans;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData;

public class FlightsConfirmItemPassenger extends
    FlightsConfirmItem<FlightsConfirmItemPassenger.ViewHolderConfirmItemPassenger> {
  
  private final FlightsOrderData.Passenger passenger;
  
  public FlightsConfirmItemPassenger(FlightsOrderData.Passenger passenger) {
    this.passenger = passenger;
  }
  
  /**
   * Holder for the PASSENGER layout, created without an action listener.
   */
  public static ViewHolderConfirmItemPassenger getHolder(View view) {
    return new ViewHolderConfirmItemPassenger(view, null);
  }
  
  @Override
  protected int getLayoutId() {
    return PASSENGER;
  }
  
  @Override
  protected void bind(ViewHolderConfirmItemPassenger holder) {
    super.bind(holder);
  
    // The name spans two lines: the last name, then the first and middle names joined by a space.
    // For example, last "Smith", first "Anna" and middle "Marie" give "Smith", a newline, then
    // "Anna Marie".
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(passenger.lastName()).append("\n")
        .append(passenger.firstName()).append(" ").append(passenger.middleName());
    holder.name.setText(stringBuilder.toString());
  
    holder.birthday.setText(TimeAkaJava8.formatToString(passenger.birthday(),
        TimeAkaJava8.CustomLocaleFormat.human_format_date_default
    ));
    // Icons go on the left side only; the zeros leave the top, right and bottom drawables empty.
    holder.birthday.setCompoundDrawablesWithIntrinsicBounds(passenger.gender().getSmallImageRes(),
        0, 0, 0);
    // The document number sits beside an icon chosen by the passenger's document type.
    holder.passport.setText(passenger.passportNumber());
    holder.passport.setCompoundDrawablesWithIntrinsicBounds(
        passenger.passportType().getImage(), 0, 0, 0
    );
  }
  
  public static class ViewHolderConfirmItemPassenger
      extends RecyclerViewHolder<RecyclerItem.OnRecyclerViewActionListener> {
  
    private final TextView name;
    private final TextView birthday;
    private final TextView passport;
  
    public ViewHolderConfirmItemPassenger(View itemView, RecyclerItem.OnRecyclerViewActionListener listener) {
      super(itemView, listener);
      name = itemView.findViewById(R.id.pay_for_exchange_confirm_ac_item_passenger_text_name);
      birthday = itemView.findViewById(R.id.pay_for_exchange_confirm_ac_item_passenger_text_birthday);
      passport = itemView.findViewById(R.id.pay_for_exchange_confirm_ac_item_passenger_text_passport);
    }
  }
}
