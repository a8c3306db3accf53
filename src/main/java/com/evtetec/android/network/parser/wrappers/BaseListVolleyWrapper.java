/*
 * ArrayList subclass over element type W that adds only a serial version id.
 */
package com.evtetec.android.network.parser.wrappers;

import java.util.ArrayList;

public class BaseListVolleyWrapper<W> extends ArrayList<W> {
	
	private static final long serialVersionUID = 1243485749806259312L;

}
