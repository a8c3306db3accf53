/*
 * Renders the cabinet menu list with one of three row layouts per DrawerMenuBean. The first is a
 * profile header filled from the session's user name and full name. The second is a fixed login
 * row. The third is an ordinary menu row with icon, title, an optional count badge and a bottom
 * divider. Badge counts come from a map keyed "Orders" and "BonusPoints", which the owner replaces
 * through setData; that call also redraws the list.
 */
package com.evtetec.android.main.account.profile.cabinet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.views.ImageViewWithColorStates;
import com.evtetec.android.main.abstracts.DefaultListAdapter;
import com.evtetec.android.main.drawermenu.DrawerMenuBean;
import com.evtetec.android.main.person.PersonUtils;

import java.util.HashMap;

public class CabinetListAdapter extends DefaultListAdapter<DrawerMenuBean>{

    public static final int PROFILE_VIEW = 1;
    public static final int LOGIN_VIEW = 2;
    public static final int MENU_ITEM = 3;

    /**
     * Badge counts by key. The map starts empty, so getView shows no badge until setData supplies
     * counts. A key that is absent, or maps to zero or less, shows nothing.
     */
    private HashMap<String, Integer> notifications = new HashMap<>();

    public CabinetListAdapter(Context context){
        super(context);
    }

    /**
     * Replaces the whole map rather than merging into it, so callers must pass both keys every
     * time. The refresh redraws visible rows with the new counts.
     */
    public void setData(HashMap<String, Integer> notifications){
        this.notifications = notifications;
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        return DrawerMenuBean.values().length;
    }

    /**
     * ProfilePhysic maps to the profile header, Login to the login row, and every other bean to a
     * regular menu row. getView switches on these same constants.
     */
    @Override
    public int getItemViewType(int position){
        switch (getItem(position)){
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
        View view;

        switch (getItemViewType(position)){
            case PROFILE_VIEW: {
                // A recycled view always has the same type, because recycling is grouped by
                // getItemViewType. So the header needs no holder, and its two text views are
                // refilled on every call.
                view = convertView;
                if (view == null)
                    view = getLayoutInflater().inflate(R.layout.cabinet_menu_list_item_profile, parent, false);

                TextView textViewEmail = view.findViewById(R.id.cabinet_menu_fr_list_item_profile_email);
                TextView textViewName = view.findViewById(R.id.cabinet_menu_fr_list_item_profile_name);

                textViewEmail.setText(SessionManager.getUserName());
                textViewName.setText(PersonUtils.getPersonFullName(getContext(), SessionManager.getFullName()));
            }
                break;
            case LOGIN_VIEW: {
                view = convertView;
                if (view == null)
                    view = inflateView(R.layout.cabinet_menu_list_item_login);
            }
                break;
            case MENU_ITEM: {
                ViewHolder holder;
                view = convertView;
                // Only menu rows use a holder. It is created once per inflated row and kept in the
                // tag, so recycled rows skip the findViewById lookups.
                if (view == null){
                    view = inflateView(R.layout.cabinet_menu_list_item);
                    holder = new ViewHolder(view);
                    view.setTag(holder);
                } else
                    holder = (ViewHolder)view.getTag();

                DrawerMenuBean item = getItem(position);
                holder.textViewTitle.setText(item.getTextId());
                holder.imageViewIcon.setImageResource(item.getIconId());
                // Hidden first because a recycled row may still show a badge from another item.
                // The checks below show it again only on the matching row.
                holder.notificationContainer.setVisibility(View.GONE);

                // With Orders above zero, only the orders row shows its badge, on the orders
                // background. For example, Orders=2 puts "2" on that row, and every other row is
                // hidden here.
                if (notifications.containsKey("Orders") && notifications.get("Orders") > 0){
                    if (item.getTextId() == R.string.title_orders) {
                        holder.notificationContainer.setVisibility(View.VISIBLE);
                        holder.notificationContainer.setBackground(getContext().getDrawable(R.drawable.cabinet_orders_bage_background));
                        holder.notificationTextView.setText(notifications.get("Orders").toString());
                    }
                    else
                        holder.notificationContainer.setVisibility(View.GONE);
                }

                // The bonus check runs second and must not hide the orders badge, hence the extra
                // title_orders test. With Orders=2 and BonusPoints=7, the orders row keeps "2" and
                // the bonus row shows "7".
                if (notifications.containsKey("BonusPoints") && notifications.get("BonusPoints") > 0){
                    if (item.getTextId() == R.string.title_bonus) {
                        holder.notificationContainer.setVisibility(View.VISIBLE);
                        holder.notificationContainer.setBackground(getContext().getDrawable(R.drawable.cabinet_bonus_points_bage_background));
                        holder.notificationTextView.setText(notifications.get("BonusPoints").toString());
                    }
                    else if (item.getTextId() != R.string.title_orders)
                        holder.notificationContainer.setVisibility(View.GONE);
                }

                // The bottom divider appears only under the legal documents, debug and bonus rows.
                // Every other row hides it, which also resets recycled rows.
                if (item.getTextId() == R.string.title_legal_documents || item.getTextId() == R.string.app_debug || item.getTextId() == R.string.title_bonus)
                    holder.devaderBotoom.setVisibility(View.VISIBLE);
                else
                    holder.devaderBotoom.setVisibility(View.GONE);
            }
                break;
            default:
                // Unreachable, since getItemViewType returns only the three types above; it keeps
                // view assigned on every path.
                view = convertView;
        }

        return view;
    }

    /**
     * Holds the lookups of one menu row layout, so a recycled row is rebound without searching its
     * view hierarchy again.
     */
    private class ViewHolder{
        final ImageViewWithColorStates imageViewIcon;
        final TextView textViewTitle;
        final View deviderTop;
        final View devaderBotoom;
        final TextView notificationTextView;
        final LinearLayout notificationContainer;

        public ViewHolder(final View view){
            notificationTextView = view.findViewById(R.id.cabinet_notification_tv);
            notificationContainer = view.findViewById(R.id.cabinet_notification_container);
            imageViewIcon = view.findViewById(R.id.cabinet_menu_list_item_icon);
            textViewTitle = view.findViewById(R.id.cabinet_menu_list_item_text_title);
            deviderTop = view.findViewById(R.id.support_fr_list_item_divider_top);
            devaderBotoom = view.findViewById(R.id.support_fr_list_item_divider_bottom);
        }
    }
}
