/*
 * Contract letting error enums return their message as an int resource id.
 */
package com.evtetec.core.errors;

public interface ErrorMessage {
	int getMessage();
}
