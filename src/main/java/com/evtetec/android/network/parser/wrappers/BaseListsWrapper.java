/*
 * Groups concrete ArrayList subclasses for response lists. Each one fixes its element type in its
 * superclass, so a parser given the subclass's class token can still read the element type despite
 * erasure.
 */
package com.evtetec.android.network.parser.wrappers;

import com.evtetec.android.main.account.beans.BonusCardAirlineBean;
import com.evtetec.android.main.account.support.SupportBean;
import com.evtetec.android.main.hotels.beans.HotelCitiesBean;
import com.evtetec.android.main.hotels.beans.SearchSuggestBean;

import java.util.ArrayList;

public class BaseListsWrapper {
	
	/**
	 * HotelCitiesList and SearchSuggestList declare no serialVersionUID, so Java serialization
	 * derives one from the class shape.
	 */
	public static class HotelCitiesList extends ArrayList<HotelCitiesBean> {}
	
	public static class SearchSuggestList extends ArrayList<SearchSuggestBean> {}
	
	public static class OrderFullDetailsList extends ArrayList<OrderWrapper> {
		
		private static final long serialVersionUID = 3676016825201519593L;

		
	}
	
	public static class BonusCardAirlineList extends ArrayList<BonusCardAirlineBean> {
		
		private static final long serialVersionUID = -2849623485151148218L;

		
	}
	
	public static class SupportList extends ArrayList<SupportBean> {

		private static final long serialVersionUID = -7941414150261932402L;

	}
	
}
