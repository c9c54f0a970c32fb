package com.welnelor.neighbours.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welnelor.neighbours.activeOrder.ActiveOrderFragment;
import com.welnelor.neighbours.completeOrder.CompleteOrderFragment;
import com.welnelor.neighbours.outOfStock.OutOfStockFragment;
import com.welnelor.neighbours.preOrder.PreOrderFragment;
import com.welnelor.neighbours.stopTakingOrders.StopTakingOrdersFragment;

/**
 * The five pages of the home screen, in the positions the tab buttons use: 0 active orders,
 * 1 pre-orders, 2 completed orders, 3 stop taking orders, 4 out of stock. Every page is resumed
 * with the activity, not only the one shown.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * context is not used. The single-argument super constructor keeps every page resumed, as the
     * class comment says.
     */
    public ViewPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Any position not 1 to 4, including 0, gives the active orders page.
        switch (position) {
            case 1:
                return new PreOrderFragment();
            case 2:
                return new CompleteOrderFragment();
            case 3:
                return new StopTakingOrdersFragment();
            case 4:
                return new OutOfStockFragment();
            default:
                return new ActiveOrderFragment();
        }
    }

    @Override
    public int getCount() {
        // Must match the cases above and the tab buttons. A count above 5 would show extra active
        // orders pages.
        return 5;
    }
}
