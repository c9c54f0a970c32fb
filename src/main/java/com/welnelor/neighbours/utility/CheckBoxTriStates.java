package com.welnelor.neighbours.utility;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

/**
 * Check box with three states: 1 = all selected, 0 = partly selected, -1 = nothing selected.
 * A tap moves -1 to 0, 0 to 1 and 1 to -1 before the OnClickListener runs, so the listener sees
 * the new state. Partly selected shows as checked with a faded box.
 */
public class CheckBoxTriStates extends AppCompatCheckBox {

    /**
     * Starts at -1, nothing selected, which matches the box being unchecked.
     */
    private int state = -1;

    public CheckBoxTriStates(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        // Both 0 and 1 show as checked; only the alpha below tells partly selected apart from all
        // selected.
        setChecked(state != -1);
        // mutate() gives this box its own drawable state, so the alpha does not spread to other
        // boxes sharing the drawable. Alpha 128 is the faded partly-selected box.
        CompoundButtonCompat.getButtonDrawable(this).mutate().setAlpha(state == 0 ? 128 : 255);
    }

    @Override
    public void toggle() {
        // Any state other than -1 or 0 moves to -1.
        setState(state == -1 ? 0 : state == 0 ? 1 : -1);
    }
}
