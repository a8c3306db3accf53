/*
 * Static helpers shared across screens: showing and hiding the soft keyboard, converting dp and
 * dimension resources to pixels, joining lists, parsing enum names from strings or Gson objects,
 * choosing Russian plural forms, clipboard access, logging and bitmap sampling. Most methods stand
 * alone. The exceptions are the fares kept in a static field between saveFares and getSavedFares,
 * and the navigation helpers that reopen MainActivity or open a store page through intents. The
 * store and web URL constants are picked by which store installed the app.
 */
package com.evtetec.core.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.evtetec.android.main.MainActivity;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FaresData;
import com.google.gson.JsonObject;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

public class CommonUtils {

    /**
     * Installer package names compared in updateAppFromMarket to pick the store link.
     */
    public final static String YANDEX_STORE_MARKET_PACKAGE = "com.yandex.store";
    public final static String GOOGLE_PLAY_MARKET_PACKAGE = "com.android.vending";
    public final static String SAMSUNG_STORE_MARKET_PACKAGE = "com.sec.android.app.samsungapps";

    public static final String IS_OPEN_ORDERS = "is_open_orders";

    /**
     * The same characters AwadSpannableStringBuilder appends in nbsp, dash and arrow.
     */
    public final static String STRING_BULLET = "\u2022";
    public final static String STRING_DASH = "\u2014";
    public final static String STRING_ARROW = "\u279D";
    public final static String STRING_NBSP = "\u00A0";


    //google market url
    private static final String MARKET_GOOGLE_URL = "market://details?id=";
    /**
     * The web pages are opened only when no app handles the matching market scheme.
     */
    private static final String WEB_GOOGLE_URL = "http://play.google.com/store/apps/details?id=";

    //yandex market url
    private static final String MARKET_YANDEX_URL = "yastore://details?id=";
    private static final String WEB_YANDEX_URL = "http://store.yandex.ru/store/apps/details?id=";

    // samsung url
    private static final String MARKET_SAMSUNG_URL = "samsungapps://ProductDetail/";
    private static final String WEB_SAMSUNG_URL =
            "http://www.samsungapps.com/appquery/appDetail.as?appId=";

    /**
     * Acts only when the focused view is an EditText; any other focus or no focus leaves the
     * keyboard alone.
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
            // HIDE_IMPLICIT_ONLY asks the system to hide only a keyboard that was not shown
            // explicitly, so one the user opened may stay up.
            inputMethodManager.hideSoftInputFromWindow(binder,
                    InputMethodManager.HIDE_IMPLICIT_ONLY | InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void hideKeyboardPost(final Activity activity) {
        final View view = activity.getCurrentFocus();
        if (view == null) return;
        // Posting defers the hide until after work already queued on the view's thread, such as a
        // focus change in progress.
        view.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }

    public static int dpToPx(Context context, float dp) {
        float px = dp * context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel, e.g. 1.5dp at
        // density 3.0 gives 4.5 + 0.5 = 5.
        return (int) (px + 0.5);
    }

    public static float getDimensionsFloat(Context context, int dimension) {
        return context.getResources().getDimension(dimension);
    }

    public static int getDimensions(Context context, int dimension) {
        // getDimensionPixelOffset truncates to an int, while getDimensionsFloat returns the
        // unrounded pixel value.
        return context.getResources().getDimensionPixelOffset(dimension);
    }

    /**
     * Appends each element's toString plus the separator, then drops the last separator: ["a",
     * "b"] with ", " gives "a, b". An empty list gives "" because the length is clamped at 0.
     */
    public static<T> String ArrayListToStringBySymbol (List<T>input  , CharSequence separator){
        StringBuilder stringBuilder = new StringBuilder();
        for (T data : input){
            stringBuilder.append(data);
            stringBuilder.append(separator);
        }
        // drop the trailing separator
        stringBuilder.setLength(Math.max(0, stringBuilder.length() - separator.length()));
        return stringBuilder.toString();
    }

    /**
     * Any failure, such as a missing key, a value that is not a string, or a name matching no
     * constant, returns defaultValue instead of throwing.
     */
    public static<E extends Enum<E>>  E parseToEnum(Class<E> enumeration, JsonObject mJsonObject, String key, E defaultValue){
        try {
            String value = mJsonObject.get(key).getAsString();
            return parseToEnum(enumeration, value);
        }catch (Exception e){
            return defaultValue;
        }
    }

    public static<E extends Enum<E>>  E parseToEnum(Class<E> enumeration, JsonObject mJsonObject, String key){
        String value = mJsonObject.get(key).getAsString();
        return parseToEnum(enumeration, value);
    }

    public static<E extends Enum<E>>  E parseToEnum(Class<E> enumeration, String value, E defaultValue){
        try{
            return parseToEnum(enumeration, value);
        }catch (Exception e){
            return defaultValue;
        }
    }

    /**
     * Enum.valueOf needs the exact, case-sensitive constant name and throws for an unknown name or
     * null.
     */
    public static<E extends Enum<E>>  E parseToEnum(Class<E> enumeration, String value){
        return Enum.valueOf(enumeration, value);
    }


    /**
     * True only when inputString parses to exactly enumText; unknown or null names give false.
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

    /**
     * True when inputString names any constant of the enum.
     */
    public static<E extends Enum<E>>  boolean compareStringWithEnum (Class<E> enumeration, String inputString){
        try {
            Enum.valueOf(enumeration, inputString);
            return true;
        }catch (Exception e){
            return false;
        }
    }



    public static String generateId() {
        // The current epoch milliseconds and a random double in [0, 1), joined by a space.
        return String.valueOf(System.currentTimeMillis()) + " " + String.valueOf(Math.random());
    }


    /**
     * Last search result handed over by the search request, for screens that report a fare's
     * position in it.
     */
    private static FaresData sSavedFares;

    public static void saveFares(FaresData fares) {
        // Overwrites the previous value; the static field keeps it for the whole process until it
        // is replaced.
        sSavedFares = fares;
    }

    public static FaresData getSavedFares() {
        return sSavedFares;
    }

    public static void logD(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logI(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logW(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logE(String tag, String message) {
        Log.e(tag, message);
    }

    /**
     * Russian plural form of the count's whole part: 1, 21 -> one; 2-4, 22-24 -> few; 0, 5-20 ->
     * many.
     */
    public static int getPlural(double count, int one, int few, int many) {
        // The cast truncates toward zero before abs, so 11.7 uses 11 (many, since 11 % 100 is 11),
        // -3 uses 3 (few), and 112 gives many because 112 % 100 is 12.
        long n = Math.abs((long) count);
        if (n % 10 == 1 && n % 100 != 11) {
            return one;
        }
        if (n % 10 >= 2 && n % 10 <= 4 && (n % 100 < 12 || n % 100 > 14)) {
            return few;
        }
        return many;
    }

    /**
     * Trimmed, with every run of whitespace inside reduced to one space.
     */
    public static String getTrimStringWithoutDoubleSpaces(CharSequence text) {
        // \s also matches line breaks and tabs, so "  a \n\t b " becomes "a b".
        return text.toString().trim().replaceAll("\\s+", " ");
    }

    public static void putStringIntoClipboard(Context context, String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    public static void closeQuietly(Closeable closeable) {
        // null is a no-op; only IOException is swallowed, and runtime exceptions from close still
        // propagate.
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Brings the main screen back on top of its task with the given extras; the main screen routes
     * by them.
     */
    public static void restartMainActivityWithBundle(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP finishes the activities above an existing MainActivity, and SINGLE_TOP hands
        // the intent to that instance instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The main screen opens the order list for this key (its value is not read).
     */
    public static void restartMainActivityToOrders(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_key_route_to_order_list", 0);
        restartMainActivityWithBundle(context, bundle);
    }

    /**
     * Opens the app's page in the store that installed it (Google Play when unknown), falling back
     * to the store's web page when no store app handles the link.
     */
    public static void updateAppFromMarket(Context context) {
        String packageName = context.getPackageName();
        // A null installer, as for an app installed outside a store, matches neither branch and
        // keeps the Google Play links.
        String installer = context.getPackageManager().getInstallerPackageName(packageName);
        String marketUrl = MARKET_GOOGLE_URL;
        String webUrl = WEB_GOOGLE_URL;
        if (YANDEX_STORE_MARKET_PACKAGE.equals(installer)) {
            marketUrl = MARKET_YANDEX_URL;
            webUrl = WEB_YANDEX_URL;
        } else if (SAMSUNG_STORE_MARKET_PACKAGE.equals(installer)) {
            marketUrl = MARKET_SAMSUNG_URL;
            webUrl = WEB_SAMSUNG_URL;
        }
        try {
            // The package name is appended straight to the chosen URL prefix.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl + packageName)));
        }
    }

    /**
     * Decodes the resource at the largest power-of-two reduction that still covers reqWidth x
     * reqHeight.
     */
    public static Bitmap getSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight, Bitmap.Config config) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only reads the image size into outWidth and outHeight, without decoding
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        int inSampleSize = 1;
        // Doubles the factor while the next halving still covers both requested sides. For
        // 4000x3000 with 1000x700: 2 gives 2000x1500, 4 gives 1000x750, and 8 would give 500 wide,
        // so it stops at 4.
        while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inPreferredConfig = config;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Blank full-width view of the given height in pixels.
     */
    public static View getEmptyDivider(Context context, int heightPx) {
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
        return view;
    }
}
