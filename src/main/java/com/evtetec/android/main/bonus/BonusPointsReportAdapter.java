/*
 * Binds a bonus-points report list with three row kinds to a RecyclerView: view type 0 is a date
 * header, 1 is a single bonus operation and 2 is the period totals. onCreateViewHolder inflates
 * the layout for the type and wraps it in the matching holder. onBindViewHolder then casts the
 * item to the bean that type needs, so the item list and the parent's view-type mapping must agree
 * or the casts fail. Any other view type is created by the parent adapter and is not bound here.
 */
package com.evtetec.android.main.bonus;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.android.R;
import com.evtetec.android.common.views.TintableImageView;
import com.evtetec.android.main.abstracts.DefaultRecyclerViewAdapter;
import com.evtetec.android.main.bonus.bean.BonusOperationInfoBean;
import com.evtetec.android.main.bonus.bean.BonusOperationTable;
import com.evtetec.android.main.bonus.bean.BonusPointsReportListItem;
import com.evtetec.android.main.bonus.bean.BonusPointsTotalItem;

public class BonusPointsReportAdapter extends DefaultRecyclerViewAdapter<BonusPointsReportListItem> {
    public BonusPointsReportAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These type numbers must match the cases in onBindViewHolder, so a new row kind needs a
        // case in both switches.
        switch (viewType) {
            case 0: {
                return new DateViewHolder(
                        inflateView(R.layout.order_list_fr_list_item_date, parent)
                );
            }
            case 1: {
                return new TransactionViewHolder(
                        inflateView(R.layout.bonus_points_report_list_item_transaction, parent)
                );
            }
            case 2: {
                return new TotalViewHolder(
                        inflateView(R.layout.bonus_points_report_list_item_total, parent)
                );
            }
            default: {
                return super.onCreateViewHolder(parent, viewType);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's view type decides the cast. Type 1 needs a BonusOperationInfoBean at this
        // position and type 2 needs a BonusPointsTotalItem.
        switch (holder.getItemViewType()) {
            case 0: {
                DateViewHolder tyDate = (DateViewHolder) holder;
                // The header text is whatever the item's toString returns, so the date format
                // comes from the item class.
                tyDate.textViewDate.setText(getItem(holder).toString());
                break;
            }
            case 1: {
                TransactionViewHolder tyTransaction = (TransactionViewHolder) holder;
                BonusOperationInfoBean bonusOperationInfo = (BonusOperationInfoBean) getItem(holder);

                // An air-order bonus shows its own label, or a generic gift-point text when the
                // label is null or only whitespace. A partner payment shows the partner-bank text
                // followed by the card's last digits, with nothing appended when they are null.
                // Every other table shows its text resource.
                if (bonusOperationInfo.getTable() == BonusOperationTable.Payment_AirOrderBonus) {
                    tyTransaction.textViewRoute.setText(bonusOperationInfo.getLabel() != null && !bonusOperationInfo.getLabel().trim().isEmpty() ? bonusOperationInfo.getLabel() : getString(R.string.text_bonus_report_gift_point));
                } else if (bonusOperationInfo.getTable() == BonusOperationTable.Payment_Partner) {
                    tyTransaction.textViewRoute.setText(getString(R.string.text_bonus_report_partner_bank).concat(bonusOperationInfo.getLastDigitsCard() != null ? bonusOperationInfo.getLastDigitsCard() : ""));
                } else {
                    // A text id of 0 means the table has no label, so it becomes an empty string
                    // instead of being passed to getString.
                    tyTransaction.textViewRoute.setText(bonusOperationInfo.getTable().getText() != 0 ? getString(bonusOperationInfo.getTable().getText()) : "");
                }
                // Zero profit shows a dash. A profit whose integer part is 0 keeps its fraction,
                // so 0.5 shows as "0.5". Otherwise the value is cut to whole points, so 12.7 shows
                // as "12".
                if (bonusOperationInfo.getProfit() != 0) {
                    if ((int) bonusOperationInfo.getProfit() == 0) {
                        tyTransaction.textViewProfit.setText(String.valueOf(bonusOperationInfo.getProfit()));
                    } else {
                        tyTransaction.textViewProfit.setText(String.valueOf((int) bonusOperationInfo.getProfit()));
                    }
                } else {
                    tyTransaction.textViewProfit.setText("—");
                }
                // Expenses are always cut to whole points, so 2.9 shows as "2", and zero shows a
                // dash.
                if (bonusOperationInfo.getExpenses() != 0) {
                    tyTransaction.textViewExpenses.setText(String.valueOf((int) bonusOperationInfo.getExpenses()));
                } else {
                    tyTransaction.textViewExpenses.setText("—");
                }
                tyTransaction.imageView.setImageResource(bonusOperationInfo.getTable().getImage());
                break;
            }
            case 2: {
                TotalViewHolder tyTotal = (TotalViewHolder) holder;
                BonusPointsTotalItem bonusPointsTotalItem = (BonusPointsTotalItem) getItem(holder);
                // Totals get a sign prefix only when they are non-zero. Profit 150 shows "+ 150",
                // expenses 40 show "- 40", and zero shows as the plain value.
                if (bonusPointsTotalItem.getProfit() == 0) {
                    tyTotal.textViewProfit.setText(String.valueOf(bonusPointsTotalItem.getProfit()));
                } else {
                    tyTotal.textViewProfit.setText(String.format("+ %s", bonusPointsTotalItem.getProfit()));
                }
                if (bonusPointsTotalItem.getExpenses() == 0) {
                    tyTotal.textViewExpenses.setText(String.valueOf(bonusPointsTotalItem.getExpenses()));
                } else {
                    tyTotal.textViewExpenses.setText(String.format("- %s", bonusPointsTotalItem.getExpenses()));
                }
                break;
            }
        }
    }

    private static class TotalViewHolder extends RecyclerView.ViewHolder {
        final TextView textViewProfit;
        final TextView textViewExpenses;

        public TotalViewHolder(View itemView) {
            super(itemView);
            textViewProfit = (TextView) itemView.findViewById(R.id.bonus_points_report_ac_list_item_total_text_profit);
            textViewExpenses = (TextView) itemView.findViewById(R.id.bonus_points_report_ac_list_item_total_text_expenses);
        }
    }
    /**
     * The date layout's root view is itself the TextView, so the item view is cast directly
     * instead of being searched.
     */
    public static class DateViewHolder extends RecyclerView.ViewHolder {
        final TextView textViewDate;

        public DateViewHolder(View itemView) {
            super(itemView);
            textViewDate = (TextView) itemView;
        }
    }



    private static class TransactionViewHolder extends RecyclerView.ViewHolder {
        final TextView textViewRoute;
        final TextView textViewProfit;
        final TextView textViewExpenses;
        final TintableImageView imageView;

        public TransactionViewHolder(View itemView) {
            super(itemView);
            textViewRoute = (TextView) itemView.findViewById(R.id.bonus_points_report_ac_list_item_transaction_text_label);
            textViewProfit = (TextView) itemView.findViewById(R.id.bonus_points_report_ac_list_item_transaction_text_profit);
            textViewExpenses = (TextView) itemView.findViewById(R.id.bonus_points_report_ac_list_item_transaction_text_expenses);
            imageView = (TintableImageView) itemView.findViewById(R.id.bonus_points_report_ac_list_item_transaction_image_type);
        }
    }
}
