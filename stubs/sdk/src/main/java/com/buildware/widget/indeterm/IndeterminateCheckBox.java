// Stand-in for IndeterminateCheckBox: a CheckBox with a third, indeterminate state that setChecked clears.
package com.buildware.widget.indeterm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class IndeterminateCheckBox extends CheckBox {

    private boolean indeterminate;

    public IndeterminateCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the library, this only sets the flag; nothing is redrawn.
     */
    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
    }

    public boolean isIndeterminate() {
        return indeterminate;
    }

    @Override
    public void setChecked(boolean checked) {
        indeterminate = false;
        super.setChecked(checked);
    }
}
