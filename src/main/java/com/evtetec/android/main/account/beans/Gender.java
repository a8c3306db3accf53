/*
 * Lists the two gender values a passenger can have and pairs each with five drawable resources.
 * These draw the passenger at different sizes, on the profile, and as a selectable view. Gson and
 * ORMLite write and read the constant names, so renaming a constant changes stored and exchanged
 * values.
 */
package com.evtetec.android.main.account.beans;

import com.evtetec.android.R;

public enum Gender {
    M(R.drawable.icn_person_notebook_he, R.drawable.icn_person_lite_he, R.drawable.icn_person_tiny_he, R.drawable.ic_profile_male, R.drawable.selector_icn_person_lite_he),
    F(R.drawable.icn_person_notebook_she, R.drawable.icn_person_lite_she, R.drawable.icn_person_tiny_she, R.drawable.ic_profile_female, R.drawable.selector_icn_person_lite_she);

    private final int resBigId;
    private final int resNormalId;
    private final int resSmallId;
    private final int resProfileId;
    private final int resGenderView;

    private Gender(){
        this(0,0,0,0,0);
    }

    /**
     * Arguments go in the order big, normal, small, profile, then selector view; each getter
     * returns one of them unchanged.
     */
    private Gender(int resBigId, int resNormalId, int resSmallId, int resProfileId, int resGenderView) {
        this.resBigId = resBigId;
        this.resNormalId = resNormalId;
        this.resSmallId = resSmallId;
        this.resProfileId = resProfileId;
        this.resGenderView = resGenderView;
    }

    public int getBigImageRes() {
        return this.resBigId;
    }

    public int getImageRes() {
        return this.resNormalId;
    }

    public int getSmallImageRes() {
        return this.resSmallId;
    }

    public int getProfileImageRes() {
        return resProfileId;
    }

    public int getResGenderView() {
        return resGenderView;
    }
}
