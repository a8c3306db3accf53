/*
 * Holds developer-only settings: host URL templates with one %s placeholder, the order of the host
 * picker, contact addresses, and hotel booking and payment mode labels. getSelectedHostPosition
 * searches the list built by getDevHostList, so both depend on the same order.
 */
package com.evtetec.core.developer;

import java.util.ArrayList;
import java.util.List;

public class DevConstants {
	public static final String DEV_PRODUCTION_HOST = "https://%s.www.travel.example";
	public static final String PRODUCTION_HOST = "https://%s.travel.example";
	protected static final String DEBUG_HOST_BRAV1 = "http://%s.brav1.staging.example";
	protected static final String DEBUG_HOST_MIG = "https://%s.mig.staging.example";
	protected static final String DEBUG_HOST_MOB1 = "http://%s.mob1.staging.example";
	/**
	 * This is a label, not a URL template; as entry 0 it shares the position that
	 * getSelectedHostPosition returns for unknown hosts.
	 */
	protected static final String DEBUG_HOST_SAVED = "сохранённый ранее";
	public static final String DEBUG_HOST_ALFA_ONE = "http://%s.alfa1.staging.example";
	public static final String DEBUG_HOST_DEL_ONE = "http://%s.del1.staging.example";
	public static final String DEBUG_HOST_QA = "https://%s.www.qa.example";

	protected static List<String> getDevHostList() {
		List<String> hostList = new ArrayList<>();
		hostList.add(DEBUG_HOST_SAVED);
		hostList.add(DEBUG_HOST_QA);
		hostList.add(DEBUG_HOST_DEL_ONE);
		hostList.add(DEV_PRODUCTION_HOST);
		hostList.add(DEBUG_HOST_ALFA_ONE);
		hostList.add(DEBUG_HOST_MIG);
		hostList.add(DEBUG_HOST_MOB1);
		hostList.add(DEBUG_HOST_BRAV1);
		return hostList;
	}

	/**
	 * Linear match with equals; a null or unlisted host maps to 0. For example, DEBUG_HOST_QA
	 * returns 1.
	 */
	protected static int getSelectedHostPosition(String loadedHost) {
		List<String> hostList = getDevHostList();
		for (int i = 0; i < hostList.size(); i++) {
			if (hostList.get(i).equals(loadedHost)) {
				return i;
			}
		}
		return 0;
	}

	protected static String[] getEmailList() {
		// A new array is built on each call, so a caller can change it without affecting others.
		String[] addresses = {
				"developer1@travel.example",
				"developer2@travel.example",
				"developer3@travel.example",
				"developer4@travel.example",
				"developer5@travel.example",
				"developer6@travel.example",
				"tickets@partner.example"
		};
		return addresses;
	}

	public static String[] getHotelBooking() {
		String[] mode = {"Mock", "Normal"};
		return mode;
	}

	public static String[] getHotelPayment() {
		String[] mode = {"test", "partial", "full"};
		return mode;
	}
}
