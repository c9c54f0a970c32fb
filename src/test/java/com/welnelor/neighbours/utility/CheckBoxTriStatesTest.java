package com.welnelor.neighbours.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CheckBoxTriStatesTest {

    @Test
    public void tapCyclesNoneThenPartThenAllBeforeTheClickListener() {
        Application app = RuntimeEnvironment.getApplication();
        int appTheme = app.getResources().getIdentifier("AppTheme", "style", app.getPackageName());
        CheckBoxTriStates checkBox = new CheckBoxTriStates(new ContextThemeWrapper(app, appTheme), null);
        List<Integer> seen = new ArrayList<>();
        checkBox.setOnClickListener(view -> seen.add(checkBox.getState()));

        checkBox.setState(-1);
        assertFalse(checkBox.isChecked());
        checkBox.performClick();
        checkBox.performClick();
        checkBox.performClick();
        assertEquals(List.of(0, 1, -1), seen);
        assertFalse(checkBox.isChecked());

        checkBox.setState(0);
        assertTrue(checkBox.isChecked());
        checkBox.setState(1);
        assertTrue(checkBox.isChecked());
    }
}
