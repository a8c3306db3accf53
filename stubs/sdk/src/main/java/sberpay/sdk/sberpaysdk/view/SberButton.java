// Stand-in for the SberPay SDK pay button: a plain FrameLayout inflated from layouts.
package sberpay.sdk.sberpaysdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SberButton extends FrameLayout {

    public SberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
