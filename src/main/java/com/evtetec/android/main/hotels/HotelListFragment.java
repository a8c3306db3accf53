/*
 * Lists the hotels found for a search. It reads HotelListParams from the host activity's intent,
 * builds a HotelListAdapter with them, and fills it from hotel items stored in DatabaseFactory.
 * The list refreshes when the lifecycle base class calls updateViewFromSource or when the activity
 * calls onReloadHotelList. An EmptyView shows when there are no items. Tapping a row opens
 * OfferListActivity for that hotel with the same params.
 */
package com.evtetec.android.main.hotels;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.android.R;
import com.evtetec.android.analytic.galvenor.SearchHotelsEventParams;
import com.evtetec.android.common.views.EmptyView;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.abstracts.OnItemClickListener;
import com.evtetec.android.main.hotels.beans.HotelListWrapper;
import com.evtetec.android.main.hotels.old.LifeCycleFragmentOld;
import com.evtetec.android.network.requests.params.HotelListParams;

import java.util.HashMap;
import java.util.List;

public class HotelListFragment extends LifeCycleFragmentOld implements OnItemClickListener, HotelListActivity.OnReloadHotelListListener {
    public static final String TAG = "HotelListFragment";

    private HotelListAdapter adapter;
    private EmptyView emptyView;

    @Override
    protected View inflateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_list_fr, container, false);
    }

    @Override
    protected void onInitView(View view) {
        super.onInitView(view);
        Activity activity = getActivity();
        // The intent must carry the params under this key, or getExtras() yields null and this
        // line throws.
        HotelListParams params = (HotelListParams) activity.getIntent().getExtras().getSerializable("extras_key_hotel_list_params");

        adapter = new HotelListAdapter(activity, params);
        // The listener is set before the adapter is attached, so every ViewHolder the list creates
        // gets it.
        adapter.setOnItemClickListener(this);
        adapter.setDimensionsEmptyHeader(R.dimen.indent_x7);
        adapter.setDimensionsEmptyFooter(R.dimen.indent_x2);

        RecyclerView list = (RecyclerView) view.findViewById(R.id.hotel_list_fr_list_view);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);

        emptyView = (EmptyView) view.findViewById(R.id.hotel_list_fr_empty_view);
        // The EmptyView is linked with the list so that setMode below can switch between showing
        // it and showing the list.
        emptyView.setViews(list);
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
        // Despite its name, this holds the stored hotel items, not search params.
        List<HotelListWrapper.Result.Item> params = DatabaseFactory.INSTANCE.getList(HotelListWrapper.Result.Item.class);

        adapter.setData(params);
        // The analytics helper is only called when there is at least one hotel.
        if (params != null && params.size() > 0) {
            SearchHotelsEventParams.INSTANCE.getHotelParamsForGalvenor(params, getContext());
        }

        // With no items the empty mode shows; otherwise the mode is NONE.
        if (params.size() == 0) emptyView.setMode(EmptyView.MODE.EMPTY);
        else emptyView.setMode(EmptyView.MODE.NONE);
    }

    @Override
    public void onItemClick(int position, long id, int type) {
        HashMap<String, String> pr=new HashMap<>();
        pr.put("position", String.valueOf(position));
        // The position comes from the clicked holder, so it indexes the same adapter data.
        HotelListWrapper.Result.Item hotel = adapter.getItem(position);
        // The params are read again from the same intent extra that onInitView used.
        HotelListParams params = (HotelListParams) getActivity().getIntent().getExtras().getSerializable("extras_key_hotel_list_params");

        Intent intent = new Intent(getActivity(), OfferListActivity.class);
        intent.putExtra("extras_key_hotel_id", hotel.getId());
        // The offer screen gets the same params, so it searches the same stay the list was built
        // for.
        intent.putExtra("extras_key_hotel_list_params", params);
        startActivity(intent);
    }

    @Override
    public void onReloadHotelList() {
        // A reload queries the database again and rebinds the adapter.
        updateViewFromSource();
    }
}
