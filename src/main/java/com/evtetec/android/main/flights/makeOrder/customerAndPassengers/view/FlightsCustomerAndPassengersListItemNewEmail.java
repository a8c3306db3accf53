/*
 * Shows an editable email field in the recycler list and reports typing, clicks and the end of
 * editing to onEmailChangeListener. The item holds the email that the list state currently has.
 * bind copies it into the field and moves the cursor to the end, while bindWithPayload skips that
 * copy when the field already shows the same text. The holder attaches all of its listeners once
 * in its constructor, and each is guarded against a null listener. Gaining focus also sends an
 * analytics event through SessionManager.
 */
package com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.views.EditTextFormatting;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

import java.util.HashMap;
import java.util.List;

public class FlightsCustomerAndPassengersListItemNewEmail extends RecyclerUniversalItem<FlightsCustomerAndPassengersListItemNewEmail.ViewHolder> {
    public static final int VIEW_TYPE = R.layout.flights_customer_and_passengers_ac_list_item_new_email;

    private final String email;

    public FlightsCustomerAndPassengersListItemNewEmail(String email) {
        this.email = email;
    }

    public static ViewHolder getHolder(View view, onEmailChangeListener listener) {
        return new ViewHolder(view, listener);
    }

    @Override
    protected void bind(ViewHolder holder) {
        holder.email.setText(email);

        // Placing the cursor after the last character keeps it at the end after a full replace;
        // for "ab@c" it lands at index 4. email must be non-null for length().
        holder.email.setSelection(email.length());
    }

    @Override
    protected void bindWithPayload(ViewHolder holder, List<Object> payloads) {
        // Rebind only when the text differs, so typing is not disturbed
        if (!holder.email.getText().toString().equals(email)){
            // Example: the field shows "ab" and the item holds "abc", so bind replaces the text
            // and puts the cursor at 3.
            bind(holder);
        }
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        FlightsCustomerAndPassengersListItemNewEmail temp = (FlightsCustomerAndPassengersListItemNewEmail) item;
        return email.equals(temp.email);
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public interface onEmailChangeListener{
        void onChangeNewEmail(String email);

        void onCompleteEditEmail();

        void onClickToEmail();
    }

    public static class ViewHolder extends RecyclerUniversalViewHolder {

        private final EditTextFormatting email;

        private ViewHolder(View itemView, final onEmailChangeListener emailListener) {
            super(itemView);
            email = itemView.findViewById(R.id.flights_customer_and_passengers_ac_list_item_new_email_edit_text);
            email.setOnClickListener(v -> {
                if (emailListener != null) {
                    emailListener.onClickToEmail();
                }
            });
            email.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if(emailListener!=null){
                        // This also fires when bind calls setText, so the listener receives
                        // programmatic updates as well as typing.
                        emailListener.onChangeNewEmail(editable.toString());
                    }
                }
            });
            email.setOnFocusChangeListener((v, hasFocus) -> {
                // The analytics event is sent on every focus gain, whether or not a listener is
                // set.
                if(hasFocus){
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("eventType", "interaction");
                    map.put("screenName", "MakeOrderAvia");
                    String event = "Авиа. Оформление заказа1. Клик на Email";
                    SessionManager.sendAppMetricaAnalytics(event, map);
                }
                // Losing focus is treated as the end of editing.
                if(!hasFocus) {
                    if (emailListener != null) {
                        emailListener.onCompleteEditEmail();
                    }
                }
            });
        }
    }
}
