package com.evtetec.android.network.parser.errors;

/**
 * Returns an Android string resource id to show the user. Implementations use 0 to mean no text of
 * their own.
 */
public interface ErrorMessage {
    int getMessage();
}
