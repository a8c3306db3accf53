/*
 * Renders one bonus card as an editable list row with a number field, an airline spinner, a delete
 * button, and a bottom border and spacer shown only for the last card. The item holds the card
 * data and a name-sorted airline list. bind writes the number, picks the spinner position whose
 * airline code matches, and stores the card id in the holder. The holder's listeners then report
 * number, airline and delete events for that stored id through OnUpdateBonusCardData, only when a
 * listener exists and canHandleClick() allows it. Rows are matched by card id.
 */
package com.evtetec.android.main.person.listItems;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EditTextWithTitle;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.account.beans.BonusCardAirlineBean;
import com.evtetec.android.main.person.AirlineAdapter;
import com.evtetec.android.refactor.model.passenger.BonusCardData;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PersonBonusCardListItem extends RecyclerUniversalItem<PersonBonusCardListItem.ViewHolderHeader> {

    public static final int VIEW_TYPE = R.layout.person_list_item_bonus_card;

    private final boolean isLastBonusCard;
    private final List<BonusCardAirlineBean> airlines;

    private BonusCardData bonusCard;

    public PersonBonusCardListItem(BonusCardData bonusCard, boolean isLastBonusCard, List<BonusCardAirlineBean> airlines) {
        this.bonusCard = bonusCard;
        this.isLastBonusCard = isLastBonusCard;
        // Sorts the caller's list in place by airline name. bind uses an index in this list as the
        // spinner position, so the list given to getHolder for the adapter must be in the same
        // order. Names must be non-null for compareTo.
        Collections.sort(airlines, new Comparator<BonusCardAirlineBean>() {
            @Override
            public int compare(BonusCardAirlineBean o1, BonusCardAirlineBean o2) {
                return o1.getName().compareTo(o2.getName());
            }
        });
        this.airlines = airlines;
    }

    public void setBonusCard(BonusCardData bonusCard) {
        this.bonusCard = bonusCard;
    }

    /**
     * Compares by card id. The card's id must be non-null, while a null argument simply gives
     * false.
     */
    public final boolean checkBonusCarId(String id) {
        return this.bonusCard.getId().equals(id);
    }

    public static ViewHolderHeader getHolder(View v, List<BonusCardAirlineBean> a, OnUpdateBonusCardData l) {
        return new ViewHolderHeader(v, a, l);
    }

    @Override
    protected void bind(ViewHolderHeader holder) {
        // The holder keeps this id so its listeners report the card currently bound rather than
        // one from an earlier binding of the recycled view.
        holder.setBonusCardId(bonusCard.getId());
        holder.number.setText(bonusCard.getNumber());

        // This finds the airline by code. If no code matches, the spinner falls back to the first
        // airline, as on a new holder. Passing false skips the selection animation.
        holder.airlineSpinner.setSelection(0, false);
        for (int i = 0; i < airlines.size(); i++) {
            BonusCardAirlineBean airline = airlines.get(i);
            // getAirlineCode() must be non-null, and the first airline with a matching code wins.
            if (bonusCard.getAirlineCode().equals(airline.getCode())) {
                holder.airlineSpinner.setSelection(i, false);
                break;
            }
        }
        // Only the last card shows the border and spacer. GONE, rather than INVISIBLE, also
        // removes their space for the other cards.
        holder.bottomBorder.setVisibility(isLastBonusCard ? View.VISIBLE : View.GONE);
        holder.bottomSpace.setVisibility(isLastBonusCard ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean areItemsTheSame(RecyclerUniversalItem otherItem) {
        return bonusCard.getId().equals(((PersonBonusCardListItem) otherItem).bonusCard.getId());
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem otherItem) {
        PersonBonusCardListItem other = (PersonBonusCardListItem) otherItem;
        // Including isLastBonusCard means a card reports changed contents when it becomes or stops
        // being the last one, even when its data is unchanged.
        return isLastBonusCard == other.isLastBonusCard
                && bonusCard.equals(other.bonusCard);
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static class ViewHolderHeader extends RecyclerUniversalViewHolder {
        /**
         * Null until bind first sets it, so events from a row that was never bound carry a null
         * id.
         */
        private String bonusCardId;
        private final EditTextWithTitle number;
        private final Spinner airlineSpinner;
        private final Button deleteButton;
        private final View bottomBorder;
        private final View bottomSpace;
        private final AirlineAdapter airlineAdapter;

        private ViewHolderHeader(View itemView, List<BonusCardAirlineBean> airlines, OnUpdateBonusCardData l) {
            super(itemView);

            number = itemView.findViewById(R.id.person_list_item_bonus_card_number);
            airlineSpinner = itemView.findViewById(R.id.person_list_item_bonus_card_spinner);
            deleteButton = itemView.findViewById(R.id.person_list_item_bonus_card_btn_delete);
            bottomBorder = itemView.findViewById(R.id.person_list_item_bonus_card_bottom_border);
            bottomSpace = itemView.findViewById(R.id.person_list_item_bonus_card_bottom_space);

            airlineAdapter = new AirlineAdapter(itemView.getContext());
            airlineSpinner.setAdapter(airlineAdapter);
            airlineAdapter.setData(airlines);

            airlineSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Spinner also fires this when bind calls setSelection with a new position, so
                    // this guard decides whether such programmatic changes are reported.
                    if (l != null && canHandleClick()) {
                        BonusCardAirlineBean airline = airlineAdapter.getItem(position);
                        l.onUpdateAirline(bonusCardId, airline);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // The raw CharSequence is passed on; the number is not trimmed or checked here.
            number.setOnTextChangedListener(s -> {
                if (l != null && canHandleClick()) {
                    l.onUpdateNumber(bonusCardId, s);
                }
            });
            deleteButton.setOnClickListener(v -> {
                if (l != null && canHandleClick()) {
                    l.onDelete(bonusCardId);
                }
            });
        }

        public void setBonusCardId(String bonusCardId) {
            this.bonusCardId = bonusCardId;
        }
    }

    public interface OnUpdateBonusCardData {
        void onUpdateAirline(String bonusCardId, BonusCardAirlineBean airline);

        void onUpdateNumber(String bonusCardId, CharSequence number);

        void onDelete(String bonusCardId);
    }
}
