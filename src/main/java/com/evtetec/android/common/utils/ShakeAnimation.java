/*
 * Loads the shake animation resource through AnimationUtils, returning a newly inflated Animation
 * on every call instead of a shared one.
 */
package com.evtetec.android.common.utils;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.evtetec.android.R;

public class ShakeAnimation {
    public static Animation getInstance(Context context){
        return AnimationUtils.loadAnimation(context, R.anim.shake);
    }
}
