/*
 * Opens a map screen for one hotel whose details arrive in the intent as a
 * HotelDetailsWrapper.Result, and manages location permission for the map fragment it hosts.
 * onInitView looks the hotel up by id in the stored hotel list and then picks a fragment. When the
 * all-hotels flag is true or absent, it shows the full hotels map with this hotel highlighted.
 * Otherwise it shows a single highlighted-hotel map if the hotel was found, or a one-marker order
 * map if not. Each fragment gets the same listener, whose location-button tap either requests
 * permissions or tells the fragment to refresh. Permission outcomes and follow-up dialog buttons
 * return through onRequestPermissionsResult and onDialogButtonClick.
 */
package com.evtetec.android.main.hotels.maps;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.evtetec.android.R;
import com.evtetec.android.basepages.DialogsActivity;
import com.evtetec.android.common.utils.RequestAndResultCodes;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.hotels.beans.HotelDetailsWrapper;
import com.evtetec.android.main.hotels.beans.HotelListWrapper;

import java.util.List;

/**
 * Активити для отображения на карте отеля
 * Поддерживает отображение отеля из списка (в этом случае на карте нопка "Отели по всему городу")
 *                        отеля из заказа (нет кнопки "Отели по всему городу")
 */
public class HotelSelectedMapActivity extends DialogsActivity {

    /**
     * Intent key for the HotelDetailsWrapper.Result; a missing value makes onInitView show an
     * error toast and finish.
     */
    public static final String EXTRAS_KEY_HIGHLIGHTED_HOTEL = "extras_key_highlighted_hotel";
    /**
     * Boolean intent key read with a default of true, so callers that omit it get the full hotels
     * map.
     */
    public static final String EXTRA_IS_SHOW_BUTTON_ALL_HOTELS = "extra_is_show_button_all_hotels";
    /**
     * Holds whichever fragment onInitView chose; it is null before then, which is why the
     * permission callbacks check it.
     */
    private BaseHighlightedMapFragment mHotelMapFragment;
    private TextView mTextViewName;
    private RatingBar mRatingBar;
    /**
     * These tags are passed to showCustomAlertDialog and come back as pTag in onDialogButtonClick.
     * Only the settings and system-permissions tags have actions here; the cancel tag reaches only
     * the base handler.
     */
    private static final String DIALOG_REQUEST_PERMISSIONS_SETTINGS = "dialog_request_permissions_settings";
    private static final String DIALOG_REQUEST_PERMISSIONS_CANCEL = "dialog_request_permissions_cancel";
    private static final String DIALOG_SHOW_SYSTEM_PERMISSIONS = "dialog_show_system_permissions";

    /**
     * Asks for fine and coarse location together; the outcome arrives in
     * onRequestPermissionsResult under PERMISSION_LOCATION.
     */
    private void requestLocationPermissions() {
        //если запрещены разрешения, вызываем их у ОС (код запроса 50)
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, RequestAndResultCodes.PERMISSION_LOCATION);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_single_map_ac;
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        // The name and rating views are cached here for onInitView, which writes the hotel into
        // them, so toolbar setup has to run before view setup.
        final PseudoToolBar pseudoToolBar = findViewById(R.id.hotel_single_map_ac_toolbar);
        pseudoToolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
        mTextViewName = pseudoToolBar.findViewById(R.id.hotel_single_map_ac_header_text_name);
        mRatingBar = pseudoToolBar.findViewById(R.id.hotel_single_map_ac_header_rating);
        return pseudoToolBar;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        //Получим информацию об отеле
        final HotelDetailsWrapper.Result hotel = (HotelDetailsWrapper.Result) getSerializableExtra(HotelSelectedMapActivity.EXTRAS_KEY_HIGHLIGHTED_HOTEL);
        // Without a hotel there is nothing to place on the map, so the screen closes after a long
        // error toast.
        if (hotel == null) {
            Toast.makeText(HotelSelectedMapActivity.this, R.string.message_error_unknown, Toast.LENGTH_LONG).show();
            finish();
        } else {
            //из базы получим о нем полную инфу
            HotelListWrapper.Result.Item itemFromDB = null;
            //Получили отель
            final List<HotelListWrapper.Result.Item> hotelsList = DatabaseFactory.INSTANCE.getList(HotelListWrapper.Result.Item.class);
            for (HotelListWrapper.Result.Item anHotelsList : hotelsList) {
                //если нашлось выделенные отель в списке отелей
                if (hotel.getId().equals(anHotelsList.getId())) {
                    itemFromDB = anHotelsList;
                    break;
                }
            }
            // An intent without the flag also takes this branch; itemFromDB is passed on here even
            // when it is null.
            if (getIntent().getBooleanExtra(EXTRA_IS_SHOW_BUTTON_ALL_HOTELS, true)) {
                mHotelMapFragment = HotelsMapFragment.newInstanceListWithHighlightedHotel(itemFromDB);
                // The same listener object is attached in all three branches, so every fragment
                // routes its location button through this activity.
                mHotelMapFragment.setOnTryLocationWithoutPermission(mOnTryLocationWithoutPermissionListener);
                // The full-list fragment is registered under HotelsMapFragment.TAG, and the other
                // two under BaseHighlightedMapFragment.TAG.
                getFragmentManager().beginTransaction()
                        .replace(R.id.hotel_single_map_ac_map_container, mHotelMapFragment, HotelsMapFragment.TAG)
                        .commit();
            } else {
                //если отель в базе есть
                if (itemFromDB != null) {
                    mHotelMapFragment =  HotelsHighlightedMapFragment.newInstanceOneHighlightedHotel(itemFromDB);
                    mHotelMapFragment.setOnTryLocationWithoutPermission(mOnTryLocationWithoutPermissionListener);
                    //создает карту с "живой" навигацией
                    getFragmentManager().beginTransaction()
                            .replace(R.id.hotel_single_map_ac_map_container, mHotelMapFragment, BaseHighlightedMapFragment.TAG)
                            .commit();
                } else {
                    //такого отеля нет в базе. покажем точку как на заказе, без возможности перейти на полную карту
                    mHotelMapFragment = OrderHotelMapFragment.newInstanceOneMarker(hotel);
                    mHotelMapFragment.setOnTryLocationWithoutPermission(mOnTryLocationWithoutPermissionListener);
                    getFragmentManager().beginTransaction()
                            .replace(R.id.hotel_single_map_ac_map_container, mHotelMapFragment, BaseHighlightedMapFragment.TAG)
                            .commit();
                }
            }

            // Address, name and stars always come from the intent's hotel rather than the database
            // item, so they appear even when no database match was found.
            final TextView hotelAddress = findViewById(R.id.hotel_single_map_ac_text_address);
            hotelAddress.setText(hotel.getAddress());
            mTextViewName.setText(hotel.getName());
            mRatingBar.setRating(hotel.getStars());
        }
    }

    @Override
    protected void onDialogButtonClick(String pTag, Bundle pArgs) {
        super.onDialogButtonClick(pTag, pArgs);
        switch (pTag) {
            case DIALOG_REQUEST_PERMISSIONS_SETTINGS: {
                //открываем настройки приложения (код запроса 70)
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent, RequestAndResultCodes.REQUEST_CODE_APP_SETTINGS);
                break;
            }
            // The retry button re-issues the system permission request.
            case DIALOG_SHOW_SYSTEM_PERMISSIONS: {
                requestLocationPermissions();
                break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case RequestAndResultCodes.PERMISSION_LOCATION: {
                //результат пришел с фрагмента. Проверяем, что разрешения были даны
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (mHotelMapFragment != null) {
                        //просим фрагмент обновить кнопку
                        mHotelMapFragment.updateLocationPermissions();
                    }
                }
                //если юзер отказал включить(повторный отказ без "Не показывать это сообщение снова")
                else {
                    // After a denial, true from shouldShowRequestPermissionRationale for either
                    // permission means the system prompt can still appear, so a retry dialog is
                    // offered. False for both means the prompt will not appear again, so the user
                    // is pointed to app settings instead.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                            //Показать повторно запросы разрешений, прежде чем объяснить, почему разрешение необходимо.
                            ) {
                        showCustomAlertDialog(0,
                                R.string.message_request_geo_permissions,
                                R.string.button_retry,
                                DIALOG_SHOW_SYSTEM_PERMISSIONS,
                                R.string.button_cancel,
                                DIALOG_REQUEST_PERMISSIONS_CANCEL);
                    }
                    else {
                        showCustomAlertDialog(0,
                                R.string.message_request_geo_permissions_from_settings,
                                R.string.button_settings,
                                DIALOG_REQUEST_PERMISSIONS_SETTINGS,
                                R.string.button_cancel,
                                DIALOG_REQUEST_PERMISSIONS_CANCEL);
                    }
                }
            }
        }
    }

    /**
     * Нажатие кнопки геолокации во фрагменте: запрашивает разрешения
     * или просит фрагмент обновить их состояние
     */
    private BaseMapFragment.OnTryLocationWithoutPermission mOnTryLocationWithoutPermissionListener =
            new BaseMapFragment.OnTryLocationWithoutPermission(){
                @Override
                public void onButtonClick() {
                    // Both permissions must be granted to skip the request; if either is missing,
                    // both are requested again. When both are granted, the fragment only refreshes
                    // its location state.
                    if (ActivityCompat.checkSelfPermission(HotelSelectedMapActivity.this,
                            Manifest.permission.ACCESS_FINE_LOCATION) !=
                            PackageManager.PERMISSION_GRANTED
                            || ActivityCompat.checkSelfPermission(HotelSelectedMapActivity.this,
                            Manifest.permission.ACCESS_COARSE_LOCATION) !=
                            PackageManager.PERMISSION_GRANTED){
                        //если разрешение не открыто
                        requestLocationPermissions();
                    } else if (mHotelMapFragment != null) {
                        mHotelMapFragment.updateLocationPermissions();
                    }
                }
            };

}
