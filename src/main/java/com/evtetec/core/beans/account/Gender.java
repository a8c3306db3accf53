/*
 * Two gender constants. Each carries five drawable resource ids for icons used at different sizes
 * and places, and the getters return them unchanged.
 */
package com.evtetec.core.beans.account;

import com.evtetec.core.R;

public enum Gender {
    M(R.drawable.icn_person_notebook_he, R.drawable.icn_person_lite_he, R.drawable.icn_person_tiny_he, R.drawable.ic_profile_male,
            R.drawable.selector_icn_person_lite_he),
    F(R.drawable.icn_person_notebook_she, R.drawable.icn_person_lite_she, R.drawable.icn_person_tiny_she, R.drawable.ic_profile_female,
            R.drawable.selector_icn_person_lite_she);

    private final int resBigId;
    private final int resNormalId;
    private final int resSmallId;
    private final int resProfileId;
    private final int resGenderView;

    Gender() {
        this.resBigId = 0;
        this.resNormalId = 0;
        this.resSmallId = 0;
        this.resProfileId = 0;
        this.resGenderView = 0;
    }

    /**
     * Arguments go in the order big, normal, small, profile, gender view, and the constants above
     * depend on that order. For example, M's first id is its notebook icon and its last is its
     * selector drawable.
     */
    Gender(final int resBigId, final int resNormalId, final int resSmallId, final int resProfileId, final int resGenderView) {
        this.resBigId = resBigId;
        this.resNormalId = resNormalId;
        this.resSmallId = resSmallId;
        this.resProfileId = resProfileId;
        this.resGenderView = resGenderView;
    }

    /**
     * getBigImageRes, getImageRes and getSmallImageRes return the notebook, lite and tiny icons
     * respectively, following the order the constants pass them in.
     */
    public int getBigImageRes() {
        return resBigId;
    }

    public int getImageRes() {
        return resNormalId;
    }

    public int getSmallImageRes() {
        return resSmallId;
    }

    public int getProfileImageRes() {
        return resProfileId;
    }

    public int getResGenderView() {
        return resGenderView;
    }
}
