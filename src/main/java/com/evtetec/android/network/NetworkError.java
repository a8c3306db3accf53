/*
 * Categories of network failure reported to onNetworkError callbacks.
 */
package com.evtetec.android.network;

public enum NetworkError {
    InternetError,
    ServerError,
    AuthError,
}
