// Stand-in for SnowfallView: a plain View inflated from layouts (draws no snow).
package com.jetradarmobile.snowfall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SnowfallView extends View {

    public SnowfallView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
