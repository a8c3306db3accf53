/*
 * Shows one hotel's name, address, star rating, amenity sections, description and a map fragment.
 * The hotel comes either as a serialized object in the intent or as an id. For an id,
 * updateViewFromSource first looks it up in the local database, and isNeedLoadFromServer asks for
 * a network load while no object is held. The Volley response stores the result and renders again.
 * Errors open dialogs whose button tags lead back into onDialogButtonClick, which either repeats
 * the request or closes the screen when nothing was loaded.
 */
package com.evtetec.android.main.account.orders;

import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.basepages.VolleyActivity;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.utils.Environment;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.hotels.beans.HotelDetailsWrapper;
import com.evtetec.android.main.hotels.maps.HotelPieceOfMapFragment;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.requests.params.HotelDetailsParams;
import com.evtetec.android.network.requests.params.HotelDetailsParamsVolley;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

public class HotelDetailsActivity extends VolleyActivity {

    public static final String EXTRAS_KEY_HOTEL = "extras_key_hotel";

    private static final String DIALOG_RELOAD_HOTEL_DETAILS = "dialog_reload_hotel_details";
    private static final String DIALOG_FINISH_ACTIVITY = "dialog_finish_activity";

    private HotelDetailsWrapper.Result mHotel;
    private String mHotelId;

    private TextView mTextViewHotelName;
    private TextView mTextViewAddress;
    private RatingBar mRatingBar;
    private HotelDetailsAdapter mAdapter;

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();

        mHotel = ( HotelDetailsWrapper.Result ) getIntent().getSerializableExtra( EXTRAS_KEY_HOTEL );
        // The id extra is read with its literal key, and it is used only when no hotel object was
        // passed.
        mHotelId = getIntent().getStringExtra( "extras_key_hotel_id" );

        // With neither extra the screen cannot load anything, so it shows a toast and closes.
        if ( mHotel == null && mHotelId == null ) {
            Toast.makeText( HotelDetailsActivity.this, R.string.message_error_unknown, Toast.LENGTH_LONG ).show();
            finish();
        }
    }

    @Override
    protected PseudoToolBar onInitToolbar() {

        PseudoToolBar toolBar = ( PseudoToolBar ) findViewById( R.id.hotel_details_ac_toolbar );

        toolBar.initHomeButton( PseudoToolBar.HomeButtonType.ARROW, R.color.white, this );

        return toolBar;
    }

    @Override
    protected void onInitView() {

        super.onInitView();

        mTextViewHotelName = (TextView) findViewById( R.id.hotel_info_header_text_name );
        mTextViewAddress = (TextView) findViewById( R.id.hotel_info_header_text_address );
        mRatingBar = (RatingBar) findViewById( R.id.hotel_info_header_rating );


        RecyclerView services = ( RecyclerView ) findViewById( R.id.hotel_details_ac_list_services );

        services.setLayoutManager( new LinearLayoutManager( this ) );
        services.setAdapter( mAdapter = new HotelDetailsAdapter( this ) );

        // Подложка под Status Bar видна только когда AppBar полностью свёрнут.

        final View statusBarView = findViewById( R.id.hotel_details_ac_status_bar_view );
        AppBarLayout appBarLayout = ( AppBarLayout ) findViewById( R.id.hotel_details_ac_appbar );

        appBarLayout.addOnOffsetChangedListener( new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged( AppBarLayout appBarLayout, int verticalOffset ) {
                // verticalOffset is zero or negative while collapsing. With a scroll range of 200,
                // an offset of -200 sums to zero, which means fully collapsed, so the status bar
                // backing is shown. Any other offset hides it, but only if it is visible.
                if ( appBarLayout.getTotalScrollRange() + verticalOffset == 0 )
                    statusBarView.setVisibility( View.VISIBLE );

                else if ( statusBarView.getVisibility() == View.VISIBLE )
                    statusBarView.setVisibility( View.INVISIBLE );

            }
        } );

    }

    @Override
    protected void updateViewFromSource() {

        super.updateViewFromSource();

        // Falls back to the database by id. If nothing is stored there, it returns and leaves the
        // views empty until the network result arrives.
        if ( mHotel == null ) {

            mHotel = DatabaseFactory.INSTANCE.getObject( mHotelId, HotelDetailsWrapper.Result.class );

            if ( mHotel == null ) {
                return;
            }
        }

        mTextViewHotelName.setText( mHotel.getName() );
        mTextViewAddress.setText( mHotel.getAddress() );
        mRatingBar.setRating( mHotel.getStars() );
        mAdapter.setData(getHotelServicesList( mHotel ));

        // replace swaps any earlier map fragment, so rendering again after the network result does
        // not stack maps.
        getFragmentManager().beginTransaction().replace( R.id.hotel_details_ac_header_container_map, HotelPieceOfMapFragment.newInstance(mHotel), HotelPieceOfMapFragment.TAG).commit();

    }

    @Override
    protected boolean isNeedLoadFromServer() {
        // A network load is needed only when there is an id but no hotel object yet.
        return mHotel == null && mHotelId != null;
    }

    @Override
    protected void loadDataFromService() {

        HotelDetailsParams params = new HotelDetailsParams();

        // Full-screen progress is shown before the request, and each response callback removes it.
        setProgressMode( ProgressMode.FULL_SCREEN );
        params.setId(mHotelId);
        // Currency and language come from the user's current settings, so prices and texts match
        // what they chose.
        params.setCurrency( Currency.getUserSearchCurrency() );
        params.setLanguage( Environment.getLanguage() );

        VolleyManager.INSTANCE.getHotelDetailsRequest().request(new HotelDetailsParamsVolley( params ));
    }

    @Override
    protected void initRequests() {

        addRequest( VolleyManager.INSTANCE.getHotelDetailsRequest(), new
                OnResponseListenerVolley<HotelDetailsWrapper, CommonUnknownError>() {
                    @Override
                    public void onSuccess( HotelDetailsWrapper data ) {
                        // Stores the result before rendering again, so that updateViewFromSource
                        // uses it instead of the database.
                        mHotel = data.getResult();
                        updateViewFromSource();
                        removeProgress();
                    }

                    @Override
                    public void onDataError( CommonUnknownError error ) {
                        // A data error offers only the finish tag, which closes the screen if no
                        // hotel is held.
                        showDataErrorDialog(error.getMessage(), DIALOG_FINISH_ACTIVITY);
                        removeProgress();
                    }

                    @Override
                    public void onNetworkError( NetworkError error ) {
                        // A network error offers a retry tag and a finish tag.
                        showInternetErrorDialog( DIALOG_RELOAD_HOTEL_DETAILS, DIALOG_FINISH_ACTIVITY );
                        removeProgress();
                    }
                } );
    }

    @Override
    protected void onDialogButtonClick( String tag, Bundle bundle ) {

        super.onDialogButtonClick(tag, bundle);

        switch ( tag ) {
            case DIALOG_FINISH_ACTIVITY:
                // The screen closes only if nothing was loaded, so dismissing a dialog after data
                // is shown keeps the screen open.
                if ( mHotel == null )
                    finish();
                break;

            case DIALOG_RELOAD_HOTEL_DETAILS:
                // Repeats the same request with the stored id, and full-screen progress comes
                // back.
                loadDataFromService();
                break;

            default:
                break;
        }

    }

    /**
     * Builds one row per amenity with its items as bullet lines, then a description row. For
     * example, items ["Wi-Fi", "Parking"] become "• Wi-Fi\n• Parking" with no trailing newline,
     * and an amenity with no items gets an empty text.
     */
    private List<HotelDetailsListItem> getHotelServicesList( HotelDetailsWrapper.Result hotel ) {

        List<HotelDetailsWrapper.Result.Amenity> amenities = hotel.getAmenityList();
        List<HotelDetailsListItem> result = new ArrayList<>( amenities.size() );

        for (HotelDetailsWrapper.Result.Amenity amenity : amenities) {

            StringBuilder items = new StringBuilder();

            for (int i = 0; i < amenity.getItems().size(); i++) {
                items.append("• ");
                items.append(amenity.getItems().get(i));

                if ( i != amenity.getItems().size() - 1 )
                    items.append("\n");
            }

            result.add( new HotelDetailsListItem( amenity.getTitle(), items.toString() ) );
        }

        // The description row is always last and is added only when the hotel has a description.
        if ( hotel.getDescription() != null ) result.add( new HotelDetailsListItem(
                getString( R.string.label_hotel_details_description ), hotel.getDescription() ) );

        return result;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_details_ac;
    }
}
