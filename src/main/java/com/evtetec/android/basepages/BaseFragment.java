package com.evtetec.android.basepages;

public abstract class BaseFragment extends BaseEdgeToEdgeFragment {

    /**
     * @return true if fragment handled click to home button
     */
    public boolean onHomeButtonClick() {
        return false;
    }

    /**
     * @return true if fragment handled click to back button
     */
    public boolean onBackPress() {
        return false;
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void showToastDebug(String message) {
    }

}
