/*
 * Builds the rows of a two-column recycler list for editing a person's data (name parts, birth
 * date, gender, passports, bonus cards, phone and city), and turns edits made in those rows back
 * into changes on the held PersonData. Subclasses assemble a screen from the protected item-group
 * methods, while getViewHolder pairs each layout id with a holder that reports edits to one of the
 * private listener fields. Each listener first changes the person, then finds the matching row in
 * getItems(), updates it in place and reports through notifyListenerAndUpdateItems. Adding or
 * deleting a passport or bonus card clears the inherited temp list and passes true to the outer
 * listener, while field edits pass false.
 */
package com.evtetec.android.main.person;

import android.content.Context;
import android.view.View;

import com.evtetec.android.R;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.views.CommonListItemDisposableTip;
import com.evtetec.android.common.views.CommonListItemPersonIssueMessage;
import com.evtetec.android.common.views.GenderView;
import com.evtetec.android.common.views.ListItemColoredSpace;
import com.evtetec.android.common.views.LocalDateBlockView;
import com.evtetec.android.main.abstracts.recyclerView.RecycleViewHelper;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.DividerItemData;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.DividerListItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.UniversalItemsBuilder;
import com.evtetec.android.main.account.beans.BonusCardAirlineBean;
import com.evtetec.android.main.account.beans.Gender;
import com.evtetec.android.main.person.listItems.PersonBirthDateListItem;
import com.evtetec.android.main.person.listItems.PersonBonusCardListItem;
import com.evtetec.android.main.person.listItems.PersonCityListItem;
import com.evtetec.android.main.person.listItems.PersonGenderListItem;
import com.evtetec.android.main.person.listItems.PersonHeaderListItem;
import com.evtetec.android.main.person.listItems.PersonNamePartListItem;
import com.evtetec.android.main.person.listItems.PersonPassportListItem;
import com.evtetec.android.main.person.listItems.PersonPhoneListItem;
import com.evtetec.android.refactor.model.passenger.BonusCardData;
import com.evtetec.android.refactor.model.passenger.PassportData;
import com.evtetec.android.refactor.model.passenger.PersonData;
import com.evtetec.core.common.utils.Country;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDate;

public abstract class PersonListItemsBuilder extends UniversalItemsBuilder {
    /**
     * Not final: it is reassigned by notifyListenerAndUpdateItems(PersonData), so it can be
     * replaced after construction.
     */
    private PersonData person;
    /**
     * Kept as the reference given to the constructor and read whenever bonus-card rows or holders
     * are built, so the airline choices come from whatever that list holds at that moment.
     */
    private final List<BonusCardAirlineBean> airlines;
    private final OnUpdatePersonDataListener listener;
    /**
     * This field initializer runs after the superclass constructor, so it depends on the inherited
     * context already being set by super(a_context).
     */
    private final int blankSpaceColor = context.getResources().getColor(R.color.actionbar);
    private CommonListItemDisposableTip alertTip;
    /**
     * The true default never takes effect, because the constructor always overwrites it.
     */
    private boolean isShowAddFields = true;

    public PersonListItemsBuilder(Context a_context, PersonData a_person, List<BonusCardAirlineBean> a_airlines, OnUpdatePersonDataListener a_listener, boolean a_isShowAddFields) {
        super(a_context);
        this.person = a_person;
        this.airlines = a_airlines;
        this.listener = a_listener;
        this.isShowAddFields = a_isShowAddFields;
    }

    /**
     * Only clears the inherited temp list, so that rows built afterwards can use the airlines that
     * are now present.
     */
    public final void notifyAirlinesLoaded() {
        clearTempList();
    }

    /**
     * The grid has two columns. getSpanSizeForViewType decides which rows take one column and
     * which take both.
     */
    @Override
    public int getSpansCount() {
        return 2;
    }

    @Override
    public boolean getLayoutManager() {
        return false;
    }

    /**
     * Birth date and gender take one span each, so two such rows placed one after another share a
     * single row. Every other view type returns the full count of 2 and fills its own row.
     */
    @Override
    public int getSpanSizeForViewType(int viewType) {
        if (viewType == R.layout.person_list_item_birth_date || viewType == R.layout.person_list_item_gender)
            return 1;
        return getSpansCount();
    }

    /**
     * Header and phone rows get the default top space. All other types use the superclass value.
     */
    @Override
    public int getTopSpaceHeight(int viewType) {
        if (viewType == R.layout.person_list_item_header || viewType == R.layout.person_list_item_phone) {
            return RecycleViewHelper.DEFAULT_TOP_SPACE_HEIGHT;
        }

        return super.getTopSpaceHeight(viewType);
    }

    /**
     * Each layout id gets a holder wired to the listener field that handles edits for that kind of
     * row. Bonus-card holders also receive the airline list. The disposable-tip layout is served
     * by the person-issue-message holder. Unknown ids go to the superclass.
     */
    @Override
    public RecyclerUniversalViewHolder getViewHolder(int a_viewType, View a_itemView) {
        switch (a_viewType) {
            case R.layout.person_list_item_name_part:
                return PersonNamePartListItem.getHolder(a_itemView, personNamePartChangeListener);
            case R.layout.person_list_item_birth_date:
                return PersonBirthDateListItem.getHolder(a_itemView, birthDateListener);
            case R.layout.person_list_item_gender:
                return PersonGenderListItem.getHolder(a_itemView, genderListener);
            case R.layout.list_item_colored_space:
                return ListItemColoredSpace.getHolder(a_itemView);
            case R.layout.person_list_item_header:
                return PersonHeaderListItem.getHolder(a_itemView, headersListener);
            case R.layout.person_list_item_passport:
                return PersonPassportListItem.getHolder(a_itemView, passportListener);
            case R.layout.person_list_item_bonus_card:
                return PersonBonusCardListItem.getHolder(a_itemView, airlines, bonusCardListener);
            case R.layout.person_list_item_phone:
                return PersonPhoneListItem.getHolder(a_itemView, profilePhoneListener);
            case R.layout.person_list_item_city:
                return PersonCityListItem.getHolder(a_itemView, profileCityListener);
            case R.layout.divider_list_item:
                return DividerListItem.getHolder(a_itemView);
            case R.layout.common_list_item_disposable_tip:
                return CommonListItemPersonIssueMessage.getHolder(a_itemView, onDisposableTipClickListener);
        }
        return super.getViewHolder(a_viewType, a_itemView);
    }

    /**
     * Rows for the user's own profile: a coloured spacer, last and first name with the User
     * name-part types, birth date and gender sharing one row, then a closing spacer.
     */
    protected final ArrayList<RecyclerUniversalItem> getUserInfoItems() {
        final ArrayList<RecyclerUniversalItem> items = new ArrayList<>();
        items.add(getEmptyView("top_space", blankSpaceColor));

        items.add(new PersonNamePartListItem(person.getLastName(), NamePartType.UserLastName));
        items.add(new PersonNamePartListItem(person.getFirstName(), NamePartType.UserFirstName));

        items.add(new PersonBirthDateListItem(person.getBirthDate()));
        items.add(new PersonGenderListItem(person.getGender()));

        items.add(getEmptyView("bottom_space", blankSpaceColor));
        return items;
    }

    /**
     * Same layout as getUserInfoItems, but it adds a middle-name row and uses the Passenger
     * name-part types. Those are the types that the name listener's switch lists.
     */
    protected final ArrayList<RecyclerUniversalItem> getPassengerInfoItems() {
        final ArrayList<RecyclerUniversalItem> items = new ArrayList<>();
        items.add(getEmptyView("top_space", blankSpaceColor));

        items.add(new PersonNamePartListItem(person.getLastName(), NamePartType.PassengerLastName));
        items.add(new PersonNamePartListItem(person.getFirstName(), NamePartType.PassengerFirstName));
        items.add(new PersonNamePartListItem(person.getMiddleName(), NamePartType.PassengerMiddleName));

        items.add(new PersonBirthDateListItem(person.getBirthDate()));
        items.add(new PersonGenderListItem(person.getGender()));

        items.add(getEmptyView("bottom_space", blankSpaceColor));
        return items;
    }

    /**
     * Uses the constructor's isShowAddFields flag as the issue-country setting.
     */
    protected final ArrayList<RecyclerUniversalItem> getPassportsItems(boolean a_isNeedAddButton) {
        return getPassportsItems(a_isNeedAddButton, isShowAddFields);
    }

    /**
     * Puts a document header first, with an optional add button, then one row per passport. Delete
     * is enabled only when more than one passport exists. For example, with 3 passports every row
     * can be deleted and only index 2 is marked last, while with 1 passport delete is off. The
     * issue-country flag fills both of the last two constructor arguments.
     */
    protected final ArrayList<RecyclerUniversalItem> getPassportsItems(boolean a_isNeedAddButton, boolean a_isEnableIssueCountry) {
        final ArrayList<RecyclerUniversalItem> items = new ArrayList<>();

        items.add(new PersonHeaderListItem(PersonHeaderListItem.Mode.Document, a_isNeedAddButton));

        final int passportsCount = person.getPassportsList().size();
        final boolean enableDeleteBtn = passportsCount > 1;
        for (int i = 0; i < passportsCount; i++) {
            final boolean isLastItem = i == passportsCount - 1;
            items.add(new PersonPassportListItem(person.getPassportsList().get(i), enableDeleteBtn, isLastItem, a_isEnableIssueCountry, a_isEnableIssueCountry));
        }
        return items;
    }

    /**
     * Builds a header that never shows an add button, whatever a_isNeedAddButton says, followed
     * only by the passports whose id equals a_id. Delete is always off for these rows.
     */
    protected final ArrayList<RecyclerUniversalItem> getPassportsItemsById(boolean a_isNeedAddButton, boolean a_isEnableIssueCountry, String a_id) {
        final ArrayList<RecyclerUniversalItem> items = new ArrayList<>();

        items.add(new PersonHeaderListItem(PersonHeaderListItem.Mode.Document, false));

        final int passportsCount = person.getPassportsList().size();
        for (int i = 0; i < passportsCount; i++) {
            // isLastItem is measured against the full passport list and not against the filtered
            // result. A match at index 0 of 2 passports is therefore not marked last, even though
            // it is the only row.
            final boolean isLastItem = i == passportsCount - 1;
            if (person.getPassportsList().get(i).getId().equals(a_id))
                items.add(new PersonPassportListItem(person.getPassportsList().get(i), false, isLastItem, a_isEnableIssueCountry, true));
        }
        return items;
    }

    /**
     * The issue message row is followed by a dark divider whose height is the indent_x2 dimension,
     * with no side margins.
     */
    protected final ArrayList<RecyclerUniversalItem> getWarningMessage() {
        final ArrayList<RecyclerUniversalItem> items = new ArrayList<>();
        items.add(new CommonListItemPersonIssueMessage(R.string.label_passenger_issue_warning_message));
        items.add(new DividerListItem("divider after tip",
                DividerItemData
                        .builder()
                        .setBackgroundColor(context.getResources().getColor(R.color.dark))
                        .setHeight(CommonUtils.getDimensions(context, R.dimen.indent_x2))
                        .setMarginLeft(0)
                        .setMarginRight(0)
                        .build()));
        return items;
    }

    /**
     * Gives an empty list, with no header at all, when no airlines are present. This also keeps
     * the header's add-card path away from airlines.get(0) on an empty list.
     */
    protected final ArrayList<RecyclerUniversalItem> getBonusCardItems() {
        final ArrayList<RecyclerUniversalItem> items = new ArrayList<>();
        if (airlines.size() > 0) {
            items.add(new PersonHeaderListItem(PersonHeaderListItem.Mode.BonusCard));
            final int bonusCardsCount = person.getBonusCardsList().size();
            // Each card row gets the full airline list, and only the final card is flagged as
            // last.
            for (int i = 0; i < bonusCardsCount; i++) {
                final boolean isLastItem = i == bonusCardsCount - 1;
                items.add(new PersonBonusCardListItem(person.getBonusCardsList().get(i), isLastItem, airlines));
            }
        }
        return items;
    }

    protected final ArrayList<RecyclerUniversalItem> getPhoneAndCityItems() {
        final ArrayList<RecyclerUniversalItem> items = new ArrayList<>();
        items.add(getPhoneItem());
        items.add(getCityItem());
        return items;
    }

    /**
     * Uses the passenger name types and no gender row. The birth date takes one span, but the
     * phone row that follows needs both spans, so it starts a new row.
     */
    protected final ArrayList<RecyclerUniversalItem> getPolicyHolderItems() {
        final ArrayList<RecyclerUniversalItem> items = new ArrayList<>();
        items.add(getEmptyView("top_space", blankSpaceColor));

        items.add(new PersonNamePartListItem(person.getLastName(), NamePartType.PassengerLastName));
        items.add(new PersonNamePartListItem(person.getFirstName(), NamePartType.PassengerFirstName));

        items.add(new PersonBirthDateListItem(person.getBirthDate()));
        items.add(getPhoneItem());

        items.add(getEmptyView("bottom_space", blankSpaceColor));
        return items;
    }

    /**
     * Turns the stored phone country code into a Country with CommonUtils.parseToEnum, passing the
     * default country as the fallback value.
     */
    private RecyclerUniversalItem getPhoneItem() {
        final Country country = CommonUtils.parseToEnum(Country.class, person.getPhone().countryCode(), Country.getDefaultCountry());
        return new PersonPhoneListItem(person.getPhone().number(), country);
    }

    private RecyclerUniversalItem getCityItem() {
        return new PersonCityListItem(person.getCityCode());
    }

    /**
     * Handles the add buttons on section headers. A new passport or bonus card changes the row
     * structure, so it reports with the temp list cleared, then asks for a scroll to that section.
     */
    private final PersonHeaderListItem.OnHeaderButtonClick headersListener = new PersonHeaderListItem.OnHeaderButtonClick() {
        @Override
        public void onClick(PersonHeaderListItem.Mode a_mode) {
            if (a_mode == PersonHeaderListItem.Mode.Document) {
                person.addNewPassport();
                notifyListenerAndUpdateItems(true);
                notifyScrollToNewItem(PersonHeaderListItem.Mode.Document);
            } else if (a_mode == PersonHeaderListItem.Mode.BonusCard) {
                // A new bonus card starts with the first airline. The bonus-card header is only
                // built when the airline list is non-empty.
                person.addNewBonusCard(airlines.get(0));
                notifyListenerAndUpdateItems(true);
                notifyScrollToNewItem(PersonHeaderListItem.Mode.BonusCard);
            }
        }
    };

    private final PersonNamePartListItem.OnUpdatePersonNamePartListener personNamePartChangeListener =
            new PersonNamePartListItem.OnUpdatePersonNamePartListener() {
                @Override
                public void onUpdatePart(CharSequence a_name, NamePartType a_namePartType) {
                    // no type-specific handling
                    switch (a_namePartType) {
                        case PassengerFirstName:
                        case PassengerLastName:
                        case PassengerMiddleName:
                            break;
                    }
                    PersonUtils.updatePersonNamePart(person, a_name, a_namePartType);
                    if (person != null) {
                        for (RecyclerUniversalItem item : getItems()) {
                            if (item instanceof PersonNamePartListItem) {
                                final PersonNamePartListItem namePartListItem = (PersonNamePartListItem) item;
                                if (namePartListItem.checkType(a_namePartType)) {
                                    namePartListItem.setName(PersonUtils.getNamePartByType(person, a_namePartType));
                                    // Reports with false, because the existing row was already
                                    // changed in place. The return stops after the first matching
                                    // row, so only one notification is sent.
                                    notifyListenerAndUpdateItems(person);
                                    return;
                                }
                            }
                        }
                    }
                }

                @Override
                public void onNameClick(NamePartType a_namePartType) {
                    // no type-specific handling
                    switch (a_namePartType) {
                        case PassengerFirstName:
                        case PassengerLastName:
                        case PassengerMiddleName:
                            break;
                    }
                }
            };

    private final LocalDateBlockView.OnUpdateBirthDateListener birthDateListener =
            new LocalDateBlockView.OnUpdateBirthDateListener() {
                @Override
                public void onUpdateBirthDate(LocalDate a_date) {
                    person.setBirthDate(person.getBirthDate().setNewDate(a_date));
                    if (person != null) {
                        for (RecyclerUniversalItem item : getItems()) {
                            if (item instanceof PersonBirthDateListItem) {
                                ((PersonBirthDateListItem) item).setSelectedDate(person.getBirthDate());
                                notifyListenerAndUpdateItems(person);
                                return;
                            }
                        }
                    }
                }

                @Override
                public void onAnalyticsClick() {
                }
            };

    private final GenderView.OnUpdateGenderListener genderListener =
            new GenderView.OnUpdateGenderListener() {
                @Override
                public void onUpdateGender(Gender a_gender) {
                    person.setGender(a_gender);
                    if (person != null) {
                        for (RecyclerUniversalItem item : getItems()) {
                            if (item instanceof PersonGenderListItem) {
                                ((PersonGenderListItem) item).setSelectedGender(person.getGender());
                                notifyListenerAndUpdateItems(person);
                                return;
                            }
                        }
                    }
                }
            };

    /**
     * Every field edit follows the same path: change the passport with the given id on the person,
     * then refresh its row through updatePassportInList.
     */
    private final PersonPassportListItem.OnUpdatePassportData passportListener =
            new PersonPassportListItem.OnUpdatePassportData() {
                @Override
                public void onUpdateDocumentNumber(String a_passportId, CharSequence a_text) {
                    person.updateDocumentNumber(a_passportId, a_text);
                    if (person != null) {
                        updatePassportInList(person, a_passportId);
                    }
                }

                @Override
                public void onUpdateIssueCity(String a_passportId, CharSequence a_text) {
                    person.updatePassportIssueCity(a_passportId, a_text);
                    if (person != null) {
                        updatePassportInList(person, a_passportId);
                    }
                }

                @Override
                public void onUpdatePassportIssueDate(String a_passportId, LocalDate a_date) {
                    person.updatePassportIssueDate(a_passportId, a_date);
                    if (person != null) {
                        updatePassportInList(person, a_passportId);
                    }
                }

                @Override
                public void onUpdatePassportValidityDate(String a_passportId, LocalDate a_date) {
                    person.updatePassportValidityDate(a_passportId, a_date);
                    if (person != null) {
                        updatePassportInList(person, a_passportId);
                    }
                }

                @Override
                public void onUpdateCountry(String a_passportId, Country a_country) {
                    person.updatePassportCountry(a_passportId, a_country);
                    if (person != null) {
                        updatePassportInList(person, a_passportId);
                    }
                }

                // Finds the passport with a_passportId in the person's list, then the row holding
                // that id, gives the row the updated passport and notifies once. If no passport or
                // row matches, nothing is reported.
                private void updatePassportInList(PersonData a_person, String a_passportId) {
                    for (PassportData passport : a_person.getPassportsList()) {
                        if (passport.getId().equals(a_passportId)) {
                            for (RecyclerUniversalItem item : getItems()) {
                                if (item instanceof PersonPassportListItem) {
                                    final PersonPassportListItem passportListItem = (PersonPassportListItem) item;
                                    if (passportListItem.checkPassportId(a_passportId)) {
                                        passportListItem.setPassport(passport);
                                        notifyListenerAndUpdateItems(a_person);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }

                // Ignored when only one passport is left, so the person always keeps at least one.
                // This matches the delete button rule in getPassportsItems.
                @Override
                public void onDelete(String a_passportId) {
                    if (person.getPassportsList().size() > 1) {
                        person.removePassport(a_passportId);
                        // Passes true because a row disappears and the list structure changes.
                        notifyListenerAndUpdateItems(true);
                    }
                }
            };

    /**
     * Number and airline edits change the card with the given id on the person, then refresh its
     * row through updateBonusCardInList.
     */
    private final PersonBonusCardListItem.OnUpdateBonusCardData bonusCardListener =
            new PersonBonusCardListItem.OnUpdateBonusCardData() {
                @Override
                public void onUpdateNumber(String a_bonusCardId, CharSequence a_number) {
                    person.updateBonusCardNumber(a_bonusCardId, a_number);
                    if (person != null) {
                        updateBonusCardInList(person, a_bonusCardId);
                    }
                }

                @Override
                public void onUpdateAirline(String a_bonusCardId, BonusCardAirlineBean a_airline) {
                    person.updateBonusCardAirline(a_bonusCardId, a_airline);
                    if (person != null) {
                        updateBonusCardInList(person, a_bonusCardId);
                    }
                }

                // Same search as for passports: the card is found by id in the person, then the
                // row by checkBonusCarId. The first match is updated and a single notification is
                // sent.
                private void updateBonusCardInList(PersonData a_person, String a_bonusCardId) {
                    for (BonusCardData bonusCard : a_person.getBonusCardsList()) {
                        if (bonusCard.getId().equals(a_bonusCardId)) {
                            for (RecyclerUniversalItem item : getItems()) {
                                if (item instanceof PersonBonusCardListItem) {
                                    final PersonBonusCardListItem bonusCardListItem = (PersonBonusCardListItem) item;
                                    if (bonusCardListItem.checkBonusCarId(a_bonusCardId)) {
                                        bonusCardListItem.setBonusCard(bonusCard);
                                        notifyListenerAndUpdateItems(a_person);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onDelete(String a_bonusCardId) {
                    person.removeBonusCard(a_bonusCardId);
                    notifyListenerAndUpdateItems(true);
                }
            };

    private final PersonPhoneListItem.OnUpdateProfileProfilePhoneData profilePhoneListener = new PersonPhoneListItem.OnUpdateProfileProfilePhoneData() {
        @Override
        public void onUpdatePhoneChange(String a_countryCode, String a_number) {
            person.updatePhone(a_countryCode, a_number);
            if (person != null) {
                for (RecyclerUniversalItem item : getItems()) {
                    if (item instanceof PersonPhoneListItem) {
                        final Country country = CommonUtils.parseToEnum(Country.class, person.getPhone().countryCode(), Country.getDefaultCountry());
                        ((PersonPhoneListItem) item).setPhone(person.getPhone().number(), country);
                        notifyListenerAndUpdateItems(person);
                        return;
                    }
                }
            }
        }
    };

    private final CommonListItemPersonIssueMessage.OnDisposableTipClickListener onDisposableTipClickListener = new CommonListItemPersonIssueMessage.OnDisposableTipClickListener() {
        @Override
        public void OnDisposableTipClick() {

        }
    };

    private final PersonCityListItem.OnUpdateProfileProfileCityData profileCityListener = new PersonCityListItem.OnUpdateProfileProfileCityData() {
        @Override
        public void onUpdateCityCode(String a_cityCode) {
            person.updateCityCode(a_cityCode);
            if (person != null) {
                for (RecyclerUniversalItem item : getItems()) {
                    if (item instanceof PersonCityListItem) {
                        ((PersonCityListItem) item).setCityCode(person.getCityCode());
                        notifyListenerAndUpdateItems(person);
                        return;
                    }
                }
            }
        }
    };

    /**
     * Used after in-place edits. It replaces the held person with the given one and reports with
     * false, so the temp list is kept.
     */
    private void notifyListenerAndUpdateItems(PersonData a_person) {
        this.person = a_person;
        notifyListenerAndUpdateItems(false);
    }

    /**
     * With true, the temp list is cleared before the outer listener is told. The same flag reaches
     * the listener as a_needUpdateItemsInList, so structural changes ask it to rebuild the list.
     */
    private void notifyListenerAndUpdateItems(boolean a_needClearTempList) {
        if (a_needClearTempList)
            clearTempList();
        listener.onUpdatePerson(person, a_needClearTempList);
    }

    /**
     * Scrolls to the position in getItems() of the first passport row or the first bonus-card row,
     * depending on the header mode. When no such row is found, the outer listener is not called.
     */
    private void notifyScrollToNewItem(PersonHeaderListItem.Mode a_mode) {
        final ArrayList<RecyclerUniversalItem> items = getItems();
        for (int i = 0; i < getItems().size(); i++) {
            final RecyclerUniversalItem item = items.get(i);
            if (a_mode == PersonHeaderListItem.Mode.Document && item instanceof PersonPassportListItem ||
                    a_mode == PersonHeaderListItem.Mode.BonusCard && item instanceof PersonBonusCardListItem) {
                listener.onScrollToNewItem(i);
                break;
            }
        }
    }

    /**
     * Implemented by the screen that owns this builder. It receives every change to the person and
     * the positions to scroll to after a row is added.
     */
    public interface OnUpdatePersonDataListener {
        /**
         * The flag is true only for additions and deletions, and false for field edits that were
         * already applied to the existing rows.
         */
        void onUpdatePerson(PersonData a_person, boolean a_needUpdateItemsInList);

        void onScrollToNewItem(int a_position);
    }
}
