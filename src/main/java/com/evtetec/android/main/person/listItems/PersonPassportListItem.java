/*
 * Binds one passport record into a recycler row and reports the user's edits back, keyed by
 * passport id. The item holds a PassportData and display flags. bind() copies the number, dates,
 * issue city and country into the views and shows or hides the optional blocks. The holder from
 * getHolder wires every input and the delete button once, in its constructor. Each event goes to
 * an OnUpdatePassportData listener with the passportId that bind() last stored, and only when the
 * listener is non-null and canHandleClick() returns true.
 */
package com.evtetec.android.main.person.listItems;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.InputFilters;
import com.evtetec.android.common.views.EditTextWithTitle;
import com.evtetec.android.common.views.LocalDateBlockView;
import com.evtetec.android.common.views.SpinnerCountryAdapter;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.refactor.model.passenger.PassportData;
import com.evtetec.core.common.utils.Country;

import org.threeten.bp.LocalDate;

public class PersonPassportListItem extends RecyclerUniversalItem<PersonPassportListItem.ViewHolderHeader> {
	/**
	 * The layout resource id doubles as the view type that getItemViewType returns, pairing this
	 * item with holders built from that layout.
	 */
	public final static int VIEW_TYPE = R.layout.person_list_item_passport;

	/**
	 * The display flags are final, so a change of flags needs a new item; only the passport can be
	 * swapped through setPassport.
	 */
	private final boolean isShowDeleteButton;
	private final boolean isLastPassport;
	private final boolean isShowPassportValidity;
	private PassportData passport;
	private boolean isShowAddIssueFields;

	public PersonPassportListItem(PassportData passport, boolean isShowDeleteButton, boolean isLastPassport, boolean isShowPassportValidity, boolean isShowAddIssueFields) {
		this.passport = passport;
		this.isShowDeleteButton = isShowDeleteButton;
		this.isLastPassport = isLastPassport;
		this.isShowPassportValidity = isShowPassportValidity;
		this.isShowAddIssueFields = isShowAddIssueFields;
	}

	/**
	 * Replaces only the data; the views show it after the next bind().
	 */
	public void setPassport(PassportData passport) {
		this.passport = passport;
	}

	/**
	 * Compares with equals on the stored id, so passport.getId() must be non-null; a null argument
	 * simply returns false.
	 */
	public final boolean checkPassportId(String passportId) {
		return passport.getId().equals(passportId);
	}

	public static ViewHolderHeader getHolder(View itemView, OnUpdatePassportData listener) {
		return new ViewHolderHeader(itemView, listener);
	}

	@Override
	protected void bind(ViewHolderHeader holder) {
		holder.documentNumber.setText(passport.getNumber());
		// When hidden, setDateWithBorder is not called, so the view keeps whatever date a recycled
		// holder last showed.
		if (isShowPassportValidity) {
			holder.documentValidity.setDateWithBorder(passport.getValidityDate());
			holder.documentValidity.setVisibility(View.VISIBLE);
		} else {
			holder.documentValidity.setVisibility(View.GONE);
		}
		// The container and both issue fields are shown or hidden together, so the block never
		// appears half filled.
		if (isShowAddIssueFields) {
			holder.documentIssueDate.setDateWithBorder(passport.getIssueDate());
			holder.documentIssueCity.setText(passport.getIssueCity());
			holder.documentIssueCity.setVisibility(View.VISIBLE);
			holder.documentIssueDate.setVisibility(View.VISIBLE);
			holder.issueContainer.setVisibility(View.VISIBLE);
		} else {
			holder.issueContainer.setVisibility(View.GONE);
			holder.documentIssueCity.setVisibility(View.GONE);
			holder.documentIssueDate.setVisibility(View.GONE);
		}
		// The index comes from Country.getSortedCountryList(), the same list the holder's adapter
		// was built on, so positions line up; indexOf gives -1 when the country is not in that
		// list.
		holder.countrySpinner.setSelection(Country.getSortedCountryList().indexOf(passport.getCountry()));
		holder.deleteButton.setVisibility(isShowDeleteButton ? View.VISIBLE : View.GONE);
		// The border appears only on the last passport and only while delete is shown; the bottom
		// space appears on the last passport either way.
		holder.bottomBorder.setVisibility(isLastPassport && isShowDeleteButton ? View.VISIBLE : View.GONE);
		holder.bottomSpace.setVisibility(isLastPassport ? View.VISIBLE : View.GONE);
		// Listeners read passportId when they fire, so a recycled holder reports edits for
		// whichever passport it was bound to last.
		holder.setPassportId(passport.getId());
	}

	@Override
	public boolean areItemsTheSame(RecyclerUniversalItem other) {
		// Identity is the passport id alone; the cast throws if other is not a
		// PersonPassportListItem.
		return passport.getId().equals(((PersonPassportListItem) other).passport.getId());
	}

	@Override
	public boolean areContentsTheSame(RecyclerUniversalItem other) {
		// The comparison covers the delete flag, the last-item flag and passport equality; the
		// validity and issue-field flags take no part in it.
		PersonPassportListItem otherItem = (PersonPassportListItem) other;
		return isShowDeleteButton == otherItem.isShowDeleteButton
				&& isLastPassport == otherItem.isLastPassport
				&& passport.equals(otherItem.passport);
	}

	@Override
	public int getItemViewType() {
		return VIEW_TYPE;
	}

	/**
	 * The views are looked up and the listeners installed once, in the constructor; passportId is
	 * the only state that changes per bind.
	 */
	public static class ViewHolderHeader extends RecyclerUniversalViewHolder {
		private final EditTextWithTitle documentNumber;
		private final LocalDateBlockView documentValidity;
		private final Spinner countrySpinner;
		private final SpinnerCountryAdapter countryAdapter;
		private final Button deleteButton;
		private final View bottomBorder;
		private final View bottomSpace;
		private final LocalDateBlockView documentIssueDate;
		private final EditTextWithTitle documentIssueCity;
		private final LinearLayout issueContainer;
		/**
		 * Null until the first setPassportId call.
		 */
		private String passportId;

		private ViewHolderHeader(View itemView, OnUpdatePassportData listener) {
			super(itemView);

			issueContainer = itemView.findViewById(R.id.issue_field_container);

			documentNumber = itemView.findViewById(R.id.person_list_item_passport_document_number);
			documentValidity = itemView.findViewById(R.id.person_list_item_passport_document_validity);
			countrySpinner = itemView.findViewById(R.id.person_list_item_passport_spinner);
			deleteButton = itemView.findViewById(R.id.person_list_item_passport_btn_delete);
			bottomBorder = itemView.findViewById(R.id.person_list_item_passport_bottom_border);
			bottomSpace = itemView.findViewById(R.id.person_list_item_passport_bottom_space);

			documentIssueDate = itemView.findViewById(R.id.passport_view_edit_issue_date);
			documentIssueCity = itemView.findViewById(R.id.passport_view_edit_issue_city);
			documentIssueCity.setFilterType(InputFilters.REGEX.FIRST_NAME);
			documentIssueCity.setHint(R.string.hint_city, true);

			// Built on the same sorted list that bind() indexes, so a spinner position maps to the
			// same Country in both directions.
			countryAdapter = new SpinnerCountryAdapter(itemView.getContext(), Country.getSortedCountryList());
			countrySpinner.setAdapter(countryAdapter);
			countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					// The listener null check and canHandleClick() guard every callback below, so
					// edits reach the listener only when the holder allows it.
					if (listener != null && ViewHolderHeader.this.canHandleClick()) {
						// position is an index into the sorted country list, the same indexing bind()
						// uses to select the country.
						listener.onUpdateCountry(passportId, countryAdapter.getItem(position));
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {

				}
			});

			documentNumber.setOnTextChangedListener(new EditTextWithTitle.OnTextChangedListener() {
				@Override
				public void onChanged(CharSequence text) {
					if (listener != null && ViewHolderHeader.this.canHandleClick()) {
						listener.onUpdateDocumentNumber(passportId, text);
					}
				}
			});

			// The validity field reuses a listener type named for birth dates; here
			// onUpdateBirthDate carries the chosen validity date, and the analytics hook does
			// nothing.
			documentValidity.setOnUpdateBirthDateListener(new LocalDateBlockView.OnUpdateBirthDateListener() {
				@Override
				public void onUpdateBirthDate(LocalDate date) {
					if (listener != null && ViewHolderHeader.this.canHandleClick()) {
						listener.onUpdatePassportValidityDate(passportId, date);
					}
				}

				@Override
				public void onAnalyticsClick() {

				}
			});

			// The same listener type serves the issue date and forwards it as the issue date.
			documentIssueDate.setOnUpdateBirthDateListener(new LocalDateBlockView.OnUpdateBirthDateListener() {
				@Override
				public void onUpdateBirthDate(LocalDate date) {
					if (listener != null && ViewHolderHeader.this.canHandleClick()) {
						listener.onUpdatePassportIssueDate(passportId, date);
					}
				}

				@Override
				public void onAnalyticsClick() {

				}
			});

			documentIssueCity.setOnTextChangedListener(new EditTextWithTitle.OnTextChangedListener() {
				@Override
				public void onChanged(CharSequence text) {
					if (listener != null && ViewHolderHeader.this.canHandleClick()) {
						listener.onUpdateIssueCity(passportId, text);
					}
				}
			});

			// Delete reports only the id; removing the row is left to the listener.
			deleteButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (listener != null && ViewHolderHeader.this.canHandleClick()) {
						listener.onDelete(passportId);
					}
				}
			});
		}

		public void setPassportId(String passportId) {
			this.passportId = passportId;
		}
	}

	/**
	 * Every callback takes the passport id first, so the receiver can tell which of several
	 * passport rows changed.
	 */
	public interface OnUpdatePassportData {
		void onUpdateDocumentNumber(String passportId, CharSequence documentNumber);

		void onUpdatePassportValidityDate(String passportId, LocalDate validityDate);
		
		void onUpdatePassportIssueDate(String passportId, LocalDate issueDate);
		
		void onUpdateIssueCity(String passportId, CharSequence issueCity);

		void onUpdateCountry(String passportId, Country country);

		void onDelete(String passportId);
	}
}
