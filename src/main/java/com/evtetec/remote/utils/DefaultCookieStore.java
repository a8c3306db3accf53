/*
 * Keeps HTTP cookies in memory and persists them to private shared preferences as one
 * "name=value;" string, which the constructor reads back on startup. The add method merges a
 * cookie into a map keyed by name, rebuilds the list that get returns from that map, and rewrites
 * the saved string. Temporary cookies from addTempCookies live only in memory and appear only in
 * getCookies and getStringCookies. Every public method except the constructor and getURIs
 * synchronizes on the store.
 */
package com.evtetec.remote.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class DefaultCookieStore implements CookieStore {
    /**
     * Set to whichever store was constructed last, so each new construction replaces it.
     */
    public static DefaultCookieStore mInstance;
    private SharedPreferences mPreferences;
    private List<HttpCookie> mCookiesList;
    private List<HttpCookie> mTempCookiesList;
    /**
     * Keyed by cookie name only, so adding a cookie whose name already exists replaces it,
     * whatever its URI.
     */
    private HashMap<String, HttpCookie> mCookieMap;
    private static final String NAME_PREF_COOKIE = "pref_cookie";
    private static final String KEY_PREF_COOKIE = "cookies";
    private static final String NAME_UTM_COOKIE = "AdReferrerUrlParams";

    @Inject
    public DefaultCookieStore(Context context) {
        mInstance = this;
        mPreferences=context.getSharedPreferences(NAME_PREF_COOKIE, Context.MODE_PRIVATE);
        mCookiesList = new ArrayList<>();
        mTempCookiesList=new ArrayList<>();
        mCookieMap=new HashMap<>();
        // With no saved string the store starts with empty collections.
        if (mPreferences.getString(KEY_PREF_COOKIE, null) == null) return;
        String cookies=mPreferences.getString(KEY_PREF_COOKIE, "");
        mCookieMap=parseCookies(cookies);
        // The map and the list are filled by separate parses: "a=1;b=2;" splits into "a=1" and
        // "b=2", because split drops the trailing empty piece, and each piece goes through
        // HttpCookie.parse.
        String[] value=cookies.split(";");
        for (String aValue : value) {
            List<HttpCookie> cookie = HttpCookie.parse(aValue);
            mCookiesList.addAll(cookie);
        }
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        mCookieMap.put(cookie.getName(), cookie);
        mCookiesList.clear();
        // The list is rebuilt in HashMap iteration order, not in the order the cookies were added.
        for (String key: mCookieMap.keySet()){
            mCookiesList.add(mCookieMap.get(key));
        }
        StringBuilder value = new StringBuilder();
        for (HttpCookie httpCookie : mCookiesList) {
            value.append(httpCookie.getName())
                    .append("=").append(httpCookie.getValue()).append(";");
        }
        // Only name and value are written, so attributes such as path or max age are lost after a
        // reload; cookies a=1 and b=2 are saved as "a=1;b=2;".
        mPreferences.edit().putString(KEY_PREF_COOKIE, value.toString()).apply();
    }

    @Override
    public List<URI> getURIs() {
        return null;
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        // Returns a copy of the saved cookies for every URI, taken at the time of the call.
        return new ArrayList<>(mCookiesList);
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        // Returns a fresh list with the persisted cookies first and the temporary ones after.
        List<HttpCookie> temp=new ArrayList<>();
        if (mCookiesList!=null){
            temp.addAll(mCookiesList);
        }
        if (mTempCookiesList!=null){
            temp.addAll(mTempCookiesList);
        }
        return temp;
    }

    public synchronized List<String> getStringCookies(){
        List<String> stringCookies=new ArrayList<>();
        if (mCookiesList!=null){
            for (HttpCookie cookie:mCookiesList){
                stringCookies.add(cookie.toString());
            }
        }
        if (mTempCookiesList!=null){
            for (HttpCookie cookie:mTempCookiesList){
                stringCookies.add(cookie.toString());
            }
        }
        return stringCookies;
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        // Matching uses HttpCookie.equals, which compares name, domain and path.
        return mCookiesList.remove(cookie);
    }

    @Override
    public synchronized boolean removeAll() {
        mCookiesList.clear();
        mTempCookiesList.clear();
        mCookieMap.clear();
        // Removing the saved key makes the next construction start empty.
        mPreferences.edit().remove(KEY_PREF_COOKIE).apply();
        return true;
    }

    public synchronized void addTempCookies(String cookies){
        // Everything passed in becomes the value of one named cookie, but parseCookies still
        // splits on ';'. "x=1;y=2" becomes "AdReferrerUrlParams=x=1;y=2", which yields
        // AdReferrerUrlParams with value "x=1" and y with value "2".
        cookies=NAME_UTM_COOKIE+"="+cookies;
        HashMap<String, HttpCookie> map=parseCookies(cookies);
        mTempCookiesList.clear();
        for (String key: map.keySet()){
            mTempCookiesList.add(map.get(key));
        }
    }

    /**
     * Splits on ';', trims each piece, skips empty pieces and pieces without '=', and splits the
     * rest at the first '='. A later duplicate name overwrites an earlier one.
     */
    private HashMap<String , HttpCookie> parseCookies(String cookies){
        HashMap<String, HttpCookie> map=new HashMap<>();
        String[] value=cookies.split(";");
        for (String aValue : value) {
            String cookie = aValue.trim();
            if (cookie.isEmpty()) {
                continue;
            }
            int equalsIndex = cookie.indexOf('=');
            if (equalsIndex == -1) {
                continue;
            }
            String key = cookie.substring(0, equalsIndex).trim();
            String val = cookie.substring(equalsIndex + 1).trim();
            map.put(key, new HttpCookie(key, val));
        }
        return map;
    }
}
