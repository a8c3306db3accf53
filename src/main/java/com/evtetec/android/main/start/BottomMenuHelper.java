/*
 * Adds and removes a text badge on one item of a BottomNavigationView, found by its item id.
 */
package com.evtetec.android.main.start;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.evtetec.android.R;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomMenuHelper {

    public static void showBadge(Context context, BottomNavigationView bottomNavigationView, @IdRes int itemId, String value) {
        BottomNavigationItemView itemView = bottomNavigationView.findViewById(itemId);
        // The badge is inflated with the navigation view as parent but not attached, which gives
        // it that parent's layout parameters. It is then added to the item view itself.
        View badge = LayoutInflater.from(context).inflate(R.layout.layout_news_badge, bottomNavigationView, false);
        TextView textView = badge.findViewById(R.id.badge_text_view);
        textView.setText(value);
        itemView.addView(badge);
    }

    public static void removeBadge(BottomNavigationView bottomNavigationView, @IdRes int itemId) {
        BottomNavigationItemView itemView = bottomNavigationView.findViewById(itemId);
        // The badge is taken to be the child at index 2. It is removed only when the item has
        // exactly three children; with any other count nothing is removed.
        if (itemView.getChildCount() == 3) {
            itemView.removeViewAt(2);
        }
    }

}
