package com.evtetec.core.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.gson.JsonObject;

import java.util.List;

public class CommonUtils {

    public final static String YANDEX_STORE_MARKET_PACKAGE = "com.yandex.store";
    public final static String GOOGLE_PLAY_MARKET_PACKAGE = "com.android.vending";
    public final static String SAMSUNG_STORE_MARKET_PACKAGE = "com.sec.android.app.samsungapps";

    public static final String IS_OPEN_ORDERS = "is_open_orders";

    public final static String STRING_BULLET = "\u2022";
    public final static String STRING_DASH = "\u2014";
    public final static String STRING_ARROW = "\u279D";
    public final static String STRING_NBSP = "\u00A0";


    //google market url
    private static final String MARKET_GOOGLE_URL = "market://details?id=";
    private static final String WEB_GOOGLE_URL = "http://play.google.com/store/apps/details?id=";

    //yandex market url
    private static final String MARKET_YANDEX_URL = "yastore://details?id=";
    private static final String WEB_YANDEX_URL = "http://store.yandex.ru/store/apps/details?id=";

    // samsung url
    private static final String MARKET_SAMSUNG_URL = "samsungapps://ProductDetail/";
    private static final String WEB_SAMSUNG_URL =
            "http://www.samsungapps.com/appquery/appDetail.as?appId=";

    /**
     * The keyboard is hidden only when the focused view is an EditText.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            if (view instanceof EditText) {
                setSoftKeyboardVisibility((EditText) view, false);
            }
        }
    }

    public static void setSoftKeyboardVisibility(final EditText textField, boolean show) {
        Context context = textField.getContext();
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (show) {
            inputMethodManager.showSoftInput(textField, InputMethodManager.SHOW_IMPLICIT);
        } else {
            IBinder binder = textField.getWindowToken();
            // Both implicit-only flags are passed, so a keyboard the user forced open may stay
            // shown.
            inputMethodManager.hideSoftInputFromWindow(binder,
                    InputMethodManager.HIDE_IMPLICIT_ONLY | InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * This covers any focused view, not only EditText. It is posted so it runs after work already
     * queued on that view.
     */
    public static void hideKeyboardPost(final Activity activity) {
        final View view = activity.getCurrentFocus();
        if (view == null) return;
        view.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }

    /**
     * Opens this app's page in the store app, where the user can update it.
     */
    public static void updateAppFromMarket(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }

    public static int dpToPx(Context context, float dp) {
        float px = dp * context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 3dp at density
        // 1.5 is 4.5, which becomes 5.
        return (int) (px + 0.5);
    }

    public static float getDimensionsFloat(Context context, int dimension) {
        return context.getResources().getDimension(dimension);
    }

    public static int getDimensions(Context context, int dimension) {
        // getDimensionPixelOffset truncates the pixel value instead of rounding it.
        return context.getResources().getDimensionPixelOffset(dimension);
    }

    /**
     * The separator is added after every element and the last one is cut off. For example, [a, b]
     * with ", " gives "a, b", and an empty list gives "".
     */
    public static<T> String ArrayListToStringBySymbol (List<T>input  , CharSequence s){
        StringBuilder stringBuilder = new StringBuilder();
        for (T data : input){
            stringBuilder.append(data);
            stringBuilder.append(s);
        }
        // drop the trailing separator
        stringBuilder.setLength(Math.max(0, stringBuilder.length() - s.length()));
        return stringBuilder.toString();
    }

    /**
     * Any failure, such as a missing key, a JSON null or an unknown constant name, returns the
     * given default.
     */
    public static<E extends Enum<E>>  E parseToEnum(Class<E> enumeration, JsonObject mJsonObject, String key, E name){
        try {
            String value = mJsonObject.get(key).getAsString();
            return parseToEnum(enumeration, value);
        }catch (Exception e){
            return name;
        }
    }

    /**
     * This throws when the key is missing or the value names no constant.
     */
    public static<E extends Enum<E>>  E parseToEnum(Class<E> enumeration, JsonObject mJsonObject, String key){
        String value = mJsonObject.get(key).getAsString();
        return parseToEnum(enumeration, value);
    }

    public static<E extends Enum<E>>  E parseToEnum(Class<E> enumeration, String englishDays, E name){
        try{
            return parseToEnum(enumeration, englishDays);
        }catch (Exception e){
            return name;
        }
    }

    /**
     * The name must match a constant exactly, including case.
     */
    public static<E extends Enum<E>>  E parseToEnum(Class<E> enumeration, String englishDays){
        return Enum.valueOf(enumeration, englishDays);
    }


    /**
     * This returns false when inputString is null or names no constant.
     */
    public static<E extends Enum<E>>  boolean compareStringWithEnum (Class<E> enumeration, String inputString, E enumText){
        boolean judge = false;
        try {
            if (Enum.valueOf(enumeration, inputString)==enumText)
                judge = true;
        }catch (Exception e){
            judge = false;
        }
        return judge;
    }

    public static<E extends Enum<E>>  boolean compareStringWithEnum (Class<E> enumeration, String inputString){
        return compareStringWithEnum(enumeration, inputString, null);
    }



    /**
     * When two calls fall in the same millisecond, only the random part keeps the ids apart.
     */
    public static String generateId() {
        return String.valueOf(System.currentTimeMillis()) + " " + String.valueOf(Math.random());
    }


}
