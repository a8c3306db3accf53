/*
 * Binds HotelDetailsListItem entries to rows of category and info text in a RecyclerView. View
 * type 0 inflates the content row, and other types go to the base adapter.
 */
package com.evtetec.android.main.account.orders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.DefaultRecyclerViewAdapter;

public class HotelDetailsAdapter extends DefaultRecyclerViewAdapter<HotelDetailsListItem> {

    public HotelDetailsAdapter( Context context ) {
        super( context );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {

        switch ( viewType ) {

            // View type 0 is the content row that holds a category and its info text.
            case 0:
                return new ViewHolder( inflateView( R.layout.hotel_details_ac_content_item, parent ) );

            default:
                return super.onCreateViewHolder( parent, viewType );

        }

    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position ) {

        // The cast works only for holders this class created for type 0. The item is looked up
        // through the base class from the holder.
        ViewHolder itemHolder = ( ViewHolder ) holder;
        HotelDetailsListItem item = ( HotelDetailsListItem ) getItem( itemHolder );

        itemHolder.textViewCategory.setText( item.getCategory() );
        itemHolder.textViewInfo.setText( item.getInfo() );

    }

    /**
     * Keeps both text views found once per row so that binding does no lookups.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView textViewCategory;
        final TextView textViewInfo;

        public ViewHolder( View itemView ) {

            super( itemView );

            textViewCategory = ( TextView ) itemView.findViewById( R.id.hotel_details_ac_content_item_text_name_service );
            textViewInfo = (TextView) itemView.findViewById( R.id.hotel_details_ac_content_item_text_services );

        }

    }
}
