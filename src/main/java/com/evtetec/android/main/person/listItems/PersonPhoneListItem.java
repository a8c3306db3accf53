/*
 * Shows a single phone number with its country code in a recycler row and reports edits. bind()
 * pushes the stored number and country into an EditTextPhone. The holder's change listener sends
 * the view's current phone and country name to OnUpdateProfileProfilePhoneData. setPhone changes
 * the stored values, and the row shows them at the next bind.
 */
package com.evtetec.android.main.person.listItems;

import android.view.View;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EditTextPhone;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.core.common.utils.Country;

public class PersonPhoneListItem extends RecyclerUniversalItem<PersonPhoneListItem.ViewHolderProfilePhoneAndCity> {
	public final static int VIEW_TYPE = R.layout.person_list_item_phone;

	private String phoneNumber;
	private Country phoneCountryCode;

	public PersonPhoneListItem(String phoneNumber, Country phoneCountryCode) {
		this.phoneNumber = phoneNumber;
		this.phoneCountryCode = phoneCountryCode;
	}

	public static ViewHolderProfilePhoneAndCity getHolder(View itemView, OnUpdateProfileProfilePhoneData listener) {
		return new ViewHolderProfilePhoneAndCity(itemView, listener);
	}

	@Override
	protected void bind(ViewHolderProfilePhoneAndCity holder) {
		holder.phone.setCountryCode(phoneCountryCode);
		holder.phone.setPhoneNumber(phoneNumber);
	}

	@Override
	public boolean areItemsTheSame(RecyclerUniversalItem other) {
		// This returns true for any other item, so every phone item counts as the same row and
		// only areContentsTheSame decides whether it is rebound.
		return true;
	}

	@Override
	public boolean areContentsTheSame(RecyclerUniversalItem other) {
		// Both fields are compared with equals, so this item's number and country must be
		// non-null; the cast throws for other item types.
		PersonPhoneListItem otherItem = (PersonPhoneListItem) other;
		return phoneNumber.equals(otherItem.phoneNumber)
				&& phoneCountryCode.equals(otherItem.phoneCountryCode);
	}

	@Override
	public int getItemViewType() {
		return VIEW_TYPE;
	}

	public void setPhone(String phoneNumber, Country phoneCountryCode) {
		this.phoneNumber = phoneNumber;
		this.phoneCountryCode = phoneCountryCode;
	}

	public static class ViewHolderProfilePhoneAndCity extends RecyclerUniversalViewHolder {

		private final EditTextPhone phone;

		private ViewHolderProfilePhoneAndCity(View itemView, OnUpdateProfileProfilePhoneData listener) {
			super(itemView);

			phone = itemView.findViewById(R.id.person_list_item_phone_view);
			// The title is shown once, when the holder is built, not per bind.
			phone.showTitle();
			phone.setOnPhoneChangeListener(new EditTextPhone.OnPhoneChangeListener() {
				@Override
				public void onPhoneChange() {
					// Unlike the passport row, there is no null check here, so a non-null listener
					// must be passed to getHolder.
					if (ViewHolderProfilePhoneAndCity.this.canHandleClick()) {
						// The country is sent as the getCountryCode().name() string rather than
						// the Country value itself.
						listener.onUpdatePhoneChange(phone.getPhone(), phone.getCountryCode().name());
					}
				}
			});
		}
	}

	public interface OnUpdateProfileProfilePhoneData {
		void onUpdatePhoneChange(String phone, String country);
	}
}
