/*
 * Turns DiscountBean items into promo code rows that show the discount and description, with a
 * close icon that asks the listener to remove the code. When a recycled view is passed in, its row
 * reuses the ViewHolder stored in the view's tag.
 */
package com.evtetec.android.main.buy.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.DefaultListAdapter;
import com.evtetec.android.main.buy.beans.DiscountBean;

public class DiscountAdapter extends DefaultListAdapter<DiscountBean> {
    private DiscountView.DiscountViewListener listener;

    public DiscountAdapter(Context context) {
        super(context);
    }

    public void setDiscountViewListener(DiscountView.DiscountViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected View getView(View convertView, final DiscountBean item) {
        ViewHolder holder;
        View view = convertView;
        // With no view to reuse, a row is inflated and its holder is stored in the tag; otherwise
        // the holder from the earlier inflation is reused.
        if (view == null) {
            view = inflateView(R.layout.discount_view_item_old);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.txtDiscount.setText(item.getDiscount());
        holder.txtDescription.setText(item.getDescription());

        holder.imageAction.setImageResource(R.drawable.ic_close_24dp);
        // A new click listener is bound on every call, so a reused row reports the current item's
        // id and not the id of the item it showed before. The listener field is read at click
        // time.
        holder.imageAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onDelPromoClick(item.getId());
            }
        });

        // Only discardable items show the close icon, so a hidden icon cannot trigger removal.
        if(item.isDiscardable()) holder.imageAction.setVisibility(View.VISIBLE);
        else holder.imageAction.setVisibility(View.GONE);

        return view;
    }

    private static class ViewHolder {
        public TextView txtDiscount;
        public TextView txtDescription;
        public ImageView imageAction;

        public ViewHolder(View convertView) {
            this.txtDiscount = (TextView) convertView.findViewById(R.id.discount_view_item_old_txt_discount);
            this.txtDescription = (TextView) convertView.findViewById(R.id.discount_view_item_old_txt_description);
            this.imageAction = (ImageView) convertView.findViewById(R.id.discount_view_item_old_image_action);
        }
    }
}
