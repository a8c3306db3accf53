/*
 * List adapter for the side drawer that renders each DrawerMenuBean with one of three layouts: a
 * profile header showing the signed-in user name, a login header, or a regular row with icon,
 * title and optional divider. getItemViewType maps the bean to a type, and getView uses that type
 * to inflate or recycle the row view. Only regular rows cache their child views, in a ViewHolder
 * kept in the view tag.
 */
package com.evtetec.android.main.drawermenu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.views.ImageViewWithColorStates;
import com.evtetec.android.main.abstracts.DefaultListAdapter;

/**
 * Описание. Адаптер данных для списка пунктов бокового меню
 */
@Deprecated
public class DrawerMenuAdapter extends DefaultListAdapter<DrawerMenuBean> {

    public static final int PROFILE_VIEW = 1;
    public static final int LOGIN_VIEW = 2;
    public static final int MENU_ITEM = 3;

    public DrawerMenuAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewTypeCount() {
        // Reports one slot per bean. ListView needs every returned type to be below this count,
        // and the types 1 to 3 are.
        return DrawerMenuBean.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the two header beans get their own types, so all other beans share the recyclable
        // MENU_ITEM layout.
        switch (getItem(position)) {
            case ProfilePhysic:
                return PROFILE_VIEW;
            case Login:
                return LOGIN_VIEW;
            default:
                return MENU_ITEM;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (getItemViewType(position)) {
            case PROFILE_VIEW:
                if (convertView == null) {
                    convertView = inflateView(R.layout.drawer_menu_list_item_profile);
                }
                ((TextView)convertView.findViewById(R.id.drawer_menu_fr_list_item_profile_email)).setText(SessionManager.getUserName());
                break;
            case LOGIN_VIEW:
                if (convertView == null) {
                    convertView = inflateView(R.layout.drawer_menu_list_item_login);
                }
                break;
            case MENU_ITEM:
                ViewHolder holder;
                if (convertView == null) {
                    convertView = inflateView(R.layout.drawer_menu_list_item);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    // ListView hands back recycled views per type, so a view reused here came from
                    // the MENU_ITEM branch and its tag holds a ViewHolder.
                    holder = (ViewHolder) convertView.getTag();
                }
                DrawerMenuBean bean = getItem(position);
                holder.textViewTitle.setText(bean.getTextId());
                holder.imageViewIcon.setImageResource(bean.getIconId());
                holder.divider.setVisibility(bean.isShowDivider() ? View.VISIBLE : View.GONE);
                break;
        }
        return convertView;
    }

    private class ViewHolder {

        final ImageViewWithColorStates imageViewIcon;
        final TextView textViewTitle;
        final View divider;

        public ViewHolder(final View view) {

            imageViewIcon = (ImageViewWithColorStates) view.findViewById(R.id.drawer_menu_list_item_icon);
            textViewTitle = (TextView) view.findViewById(R.id.drawer_menu_list_item_text_title);
            divider = view.findViewById(R.id.drawer_menu_list_item_divider);
        }
    }

}
