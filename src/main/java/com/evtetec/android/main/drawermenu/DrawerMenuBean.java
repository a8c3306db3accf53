/*
 * Enum of side-menu entries, each with a title string resource, an icon resource and whether a
 * divider follows it. Static builders give the entry list shown to each kind of session. Every
 * builder returns a new ArrayList that callers may change freely, and lists that include a header
 * put it first. The drawer adapter reads the resources for regular rows and gives the two header
 * entries their own layouts.
 */
package com.evtetec.android.main.drawermenu;

import com.evtetec.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Описание. Список пунктов бокового меню
 */
public enum DrawerMenuBean {

    /**
     * The header entries carry zero ids because the adapter draws them with dedicated layouts and
     * never reads these values.
     */
    ProfilePhysic(0, 0, false),
    Login(0, 0, false),

    Flights(R.string.title_flights, R.drawable.ic_menu_avia, false),
    /**
     * Hotels and BonusAcc are the only entries with a divider after them.
     */
    Hotels(R.string.title_hotels, R.drawable.ic_menu_hotels, true),
    Orders(R.string.title_orders, R.drawable.ic_menu_orders, false),


    Passengers(R.string.title_passengers, R.drawable.ic_menu_notebook, false),
    Cards(R.string.title_cards, R.drawable.ic_menu_cards, false),
    BonusAcc(R.string.title_bonus, R.drawable.ic_menu_bonus, true),
    Support(R.string.title_support, R.drawable.ic_menu_support, false),
    LegalDocuments(R.string.title_legal_documents, R.drawable.pic_document_small, false),
    DevPanel(R.string.app_debug, R.drawable.icn_mock_client, false),
    ;

    private final int textId;
    private final int iconId;
    private final boolean isShowDivider;

    DrawerMenuBean(final int textId, final int iconId, final boolean showDivider) {
        this.textId = textId;
        this.iconId = iconId;
        this.isShowDivider = showDivider;
    }

    public int getTextId() {
        return textId;
    }

    public int getIconId() {
        return iconId;
    }

    public boolean isShowDivider() {
        return isShowDivider;
    }


    /**
     * The guest menu opens with the Login header, with Flights at index 1, which is the drawer
     * fragment's default selected position.
     */
    public static List<DrawerMenuBean> getMenuForGuest() {
        List<DrawerMenuBean> result = new ArrayList<>();
        result.add(Login);
        result.add(Flights);
        result.add(DrawerMenuBean.Hotels);
        result.add(DrawerMenuBean.Support);
        result.add(DrawerMenuBean.LegalDocuments);
        return result;
    }

    /**
     * Menu for a signed-in private user: the profile header first, then travel, account and help
     * entries. Flights again sits at index 1.
     */
    public static List<DrawerMenuBean> getMenuForUser() {
        List<DrawerMenuBean> result = new ArrayList<>();
        result.add(ProfilePhysic);
        result.add(Flights);
        result.add(DrawerMenuBean.Hotels);
        result.add(Orders);
        result.add(DrawerMenuBean.Passengers);
        result.add(DrawerMenuBean.Cards);
        result.add(DrawerMenuBean.BonusAcc);
        result.add(DrawerMenuBean.Support);
        result.add(DrawerMenuBean.LegalDocuments);
        return result;
    }

    /**
     * The corporate menu has no header and omits BonusAcc, so its index 1 is Hotels rather than
     * Flights.
     */
    public static List<DrawerMenuBean> getMenuForCorporator() {
        List<DrawerMenuBean> result = new ArrayList<>();
        result.add(Flights);
        result.add(DrawerMenuBean.Hotels);
        result.add(Orders);
        result.add(DrawerMenuBean.Passengers);
        result.add(DrawerMenuBean.Cards);
        result.add(DrawerMenuBean.Support);
        result.add(DrawerMenuBean.LegalDocuments);
        return result;
    }

    /**
     * Only Support and LegalDocuments, the two entries that every builder ends with.
     */
    public static List<DrawerMenuBean> getCabinetForLoginFr() {
        List<DrawerMenuBean> result = new ArrayList<>();
        result.add(DrawerMenuBean.Support);
        result.add(DrawerMenuBean.LegalDocuments);
        return result;
    }

    /**
     * Each cabinet builder equals the matching menu builder with Flights and Hotels removed. The
     * guest one keeps the Login header.
     */
    public static List<DrawerMenuBean> getCabinetForGuest() {
        List<DrawerMenuBean> result = new ArrayList<>();
        result.add(Login);
        result.add(DrawerMenuBean.Support);
        result.add(DrawerMenuBean.LegalDocuments);
        return result;
    }

    public static List<DrawerMenuBean> getCabinetForUser() {
        List<DrawerMenuBean> result = new ArrayList<>();
        result.add(ProfilePhysic);
        result.add(Orders);
        result.add(DrawerMenuBean.Passengers);
        result.add(DrawerMenuBean.Cards);
        result.add(DrawerMenuBean.BonusAcc);
        result.add(DrawerMenuBean.Support);
        result.add(DrawerMenuBean.LegalDocuments);
        return result;
    }

    public static List<DrawerMenuBean> getCabinetForCorporator() {
        List<DrawerMenuBean> result = new ArrayList<>();
        result.add(DrawerMenuBean.Orders);
        result.add(DrawerMenuBean.Passengers);
        result.add(DrawerMenuBean.Cards);
        result.add(DrawerMenuBean.Support);
        result.add(DrawerMenuBean.LegalDocuments);
        return result;
    }

}
