/*
 * Keeps HTTP cookies in memory for every URI and mirrors them to a private SharedPreferences file
 * so they survive restarts. The map, keyed by cookie name, decides which cookie wins, and the list
 * is rebuilt from it on each add; get and getCookies hand out that list. Only name=value pairs are
 * written, so attributes such as domain, path or expiry are not restored.
 */
package com.evtetec.android.network;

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

    private static final String NAME_PREF_COOKIE = "pref_cookie";
    private static final String KEY_PREF_COOKIE = "cookies";

    private SharedPreferences mPreferences;

    private List<HttpCookie> mCookiesList;
    private HashMap<String, HttpCookie> mCookieMap;

    @Inject
    public DefaultCookieStore(Context context) {
        mPreferences = context.getSharedPreferences(NAME_PREF_COOKIE, Context.MODE_PRIVATE);
        mCookiesList = new ArrayList<>();
        mCookieMap = new HashMap<>();
        if (mPreferences.getString(KEY_PREF_COOKIE, null) != null) {
            // Stored form is name=value pairs each ending in ';'. For example, a=1;b=2; splits
            // into a=1 and b=2, since split drops the trailing empty piece.
            String[] savedCookies = mPreferences.getString(KEY_PREF_COOKIE, "").split(";");
            for (String savedCooky : savedCookies) {
                List<HttpCookie> httpCookies = HttpCookie.parse(savedCooky);
                mCookiesList.addAll(httpCookies);
                // keep restored cookies in the map so the next add() does not drop them
                for (HttpCookie httpCookie : httpCookies) {
                    mCookieMap.put(httpCookie.getName(), httpCookie);
                }
            }
        }
    }

    @Override
    public void add(URI uri, HttpCookie cookie) {
        // A second cookie with the same name replaces the first, whatever its URI; sid=abc then
        // sid=def leaves only sid=def.
        mCookieMap.put(cookie.getName(), cookie);

        mCookiesList.clear();
        // List order follows HashMap iteration, not insertion order.
        for (String key : mCookieMap.keySet()) {
            mCookiesList.add(mCookieMap.get(key));
        }

        StringBuilder string = new StringBuilder();
        for (HttpCookie httpCookie : mCookiesList) {
            string.append(httpCookie.getName()).append("=").append(httpCookie.getValue()).append(";");
        }

        // The whole set is rewritten on each add, and apply writes it asynchronously.
        mPreferences.edit().putString(KEY_PREF_COOKIE, string.toString()).apply();
    }

    @Override
    public List<HttpCookie> get(URI uri) {
        // Ignores the URI and returns the live list itself, which the next add clears and refills.
        return mCookiesList;
    }

    @Override
    public List<HttpCookie> getCookies() {
        return mCookiesList;
    }

    @Override
    public List<URI> getURIs() {
        return null;
    }

    @Override
    public boolean remove(URI uri, HttpCookie cookie) {
        return mCookiesList.remove(cookie);
    }

    @Override
    public boolean removeAll() {
        mCookiesList.clear();
        mCookieMap.clear();
        // Removes the saved string too, so the constructor restores nothing next time.
        mPreferences.edit().remove(KEY_PREF_COOKIE).apply();
        return true;
    }

}
