/*
 * A ViewPager whose touch swiping can be switched off with setPagingEnabled, while setCurrentItem
 * still changes pages from code. Both touch hooks check the same flag before doing anything.
 */
package com.welnelor.neighbours.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping between pages can be switched off; pages can still be changed in code.
 */
public class CustomViewPager extends ViewPager {

    /**
     * Read by both touch hooks on every event. It starts true, so the pager acts as a plain
     * ViewPager until it is disabled.
     */
    private boolean isPagingEnabled = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With paging off this returns false without calling super, so the pager neither scrolls
        // nor consumes the touch.
        return isPagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Not intercepting leaves touches to the page's child views, so their own clicks still
        // work while swipes are ignored.
        return isPagingEnabled && super.onInterceptTouchEvent(event);
    }

    public void setPagingEnabled(boolean isPagingEnabled) {
        this.isPagingEnabled = isPagingEnabled;
    }
}
