/*
 * A serializable type with no fields or methods, so it carries no data.
 */
package com.evtetec.android.main.additionalServices.onlineCheckIn;

import java.io.Serializable;

public class OnlineCheckInCreateBean implements Serializable {
}
