/*
 * Robolectric tests of how the app starts. Each test sets up SplashActivity and reads the intent
 * it launched from its shadow, which shows the screen the splash chose. It then builds that
 * activity from the same intent. Without a stored login the login screen opens, and its visible
 * text is printed. With a stored login HomeActivity opens, and its pager must hold five pages.
 */
package com.welnelor.neighbours;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.welnelor.neighbours.Infrastructure.AppComman;
import com.welnelor.neighbours.activity.HomeActivity;
import com.welnelor.neighbours.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: SwipeByApplication is created and SplashActivity, the launcher, opens the first screen.
 * Run alone (README) it prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void freshInstallStartsOnTheLoginScreen() {
        // setupActivity runs the splash through its lifecycle, and getNextStartedActivity returns
        // the intent it started. If the splash started nothing, next is null and getComponent
        // fails here.
        Intent next = shadowOf(Robolectric.setupActivity(SplashActivity.class)).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The activity is built from the captured intent, so it starts exactly as the splash
        // asked.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        System.out.println("First screen, " + login.getClass().getSimpleName() + ":");
        print(login.getWindow().getDecorView());
    }

    @Test
    public void storedLoginStartsOnHomeWithItsFivePages() {
        // The splash opens HomeActivity instead of the login screen only because a user id is
        // stored before it runs.
        AppComman.getInstance(RuntimeEnvironment.getApplication()).setUserLogin("1");
        Intent next = shadowOf(Robolectric.setupActivity(SplashActivity.class)).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        androidx.viewpager.widget.ViewPager pager = home.findViewById(R.id.pager);
        assertEquals(5, pager.getAdapter().getCount());
    }

    /**
     * Walks the tree depth first. A hidden view cuts off its whole subtree, and each visible
     * TextView with text prints on its own indented line.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
