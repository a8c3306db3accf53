/*
 * Declares an empty final class that has no fields or methods of its own.
 */
package com.evtetec.android.common.utils;

public final class SessionManager$$ExternalSyntheticBackport0 {
}
