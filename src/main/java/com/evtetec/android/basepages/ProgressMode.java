/*
 * Kinds of progress indicator; NONE means no indicator is shown.
 */
package com.evtetec.android.basepages;

public enum ProgressMode {
    FULL_SCREEN, FULL_SCREEN_CANCELLABLE, TOOLBAR, CONTENT, SWIPE, NONE
}
