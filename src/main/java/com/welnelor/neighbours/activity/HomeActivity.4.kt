package com.welnelor.neighbours.activity

import android.view.View
import com.welnelor.neighbours.R
import com.welnelor.neighbours.databinding.MainActivityBinding
import com.welnelor.neighbours.interfaces.ITimeCount
import com.welnelor.neighbours.printer.BLEPrinterActivity
import com.welnelor.neighbours.printer.adapter.IPrinterConnect

/**
 * Besides being a BLE printer screen, this activity receives time-count and printer-connect
 * callbacks and handles view clicks.
 */
class HomeActivity : BLEPrinterActivity(), ITimeCount,IPrinterConnect, View.OnClickListener {

    /**
     * Every access goes through safe calls, so any styling that runs before this binding is set,
     * or after it is cleared, silently does nothing.
     */
    private var mainActivityBinding: MainActivityBinding? = null

    // Restyles the header tabs and the 86 icon to match the pager's current page.
    private fun SetTrackingOrder() {
        // Each branch sets every tab's text color and background, plus the 86 icon, rather than
        // changing only the one that moved. Repeated calls give the same result, and a page change
        // cannot leave a stale highlight behind. Any item outside 0..4, or a null binding or
        // pager, matches no branch, so the header keeps whatever styling it had before.
        if (mainActivityBinding?.activityHome?.pager?.currentItem==0){
            // Tab order follows the pager: 0 is active orders, 1 pre-orders, 2 completed orders, 3
            // stop-taking-orders. The selected tab gets white text and the tabitem_bg_1
            // background; the others get grey text and the unselected background.
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabActiveOrder?.setTextColor(resources.getColor(R.color.colorWhite))
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabPreOrder?.setTextColor(resources.getColor(R.color.colorGreyTab))
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabCompleteOrder?.setTextColor(resources.getColor(R.color.colorGreyTab))
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabStopTakingOrder?.setTextColor(resources.getColor(R.color.colorGreyTab))
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabActiveOrder?.setBackgroundResource(R.drawable.tabitem_bg_1)
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabPreOrder?.setBackgroundResource(R.drawable.unselected_home_tab)
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabCompleteOrder?.setBackgroundResource(R.drawable.unselected_home_tab)
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabStopTakingOrder?.setBackgroundResource(R.drawable.unselected_home_tab_yellow)
            // On pages 0 to 3 the 86 icon is reset to black-on-white, which undoes the inverted
            // style that page 4 applies.
            mainActivityBinding?.activityHome?.headerLayout?.img86Icon?.setImageResource(R.drawable.ic_86_black)
            mainActivityBinding?.activityHome?.headerLayout?.img86Icon?.setBackgroundResource(R.drawable.rounded_white_back)

        }else if (mainActivityBinding?.activityHome?.pager?.currentItem==1){
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabActiveOrder?.setTextColor(resources.getColor(R.color.colorGreyTab))
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabPreOrder?.setTextColor(resources.getColor(R.color.colorWhite))
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabCompleteOrder?.setTextColor(resources.getColor(R.color.colorGreyTab))
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabStopTakingOrder?.setTextColor(resources.getColor(R.color.colorGreyTab))
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabActiveOrder?.setBackgroundResource(R.drawable.unselected_home_tab)
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabPreOrder?.setBackgroundResource(R.drawable.tabitem_bg_1)
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabCompleteOrder?.setBackgroundResource(R.drawable.unselected_home_tab)
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabStopTakingOrder?.setBackgroundResource(R.drawable.unselected_home_tab_yellow)
            // Only page 1 stops the animation on the pre-order tab, so it keeps running on every
            // other page and stops once the user lands on that page.
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabPreOrder?.clearAnimation()
            mainActivityBinding?.activityHome?.headerLayout?.img86Icon?.setImageResource(R.drawable.ic_86_black)
            mainActivityBinding?.activityHome?.headerLayout?.img86Icon?.setBackgroundResource(R.drawable.rounded_white_back)

        }else if (mainActivityBinding?.activityHome?.pager?.currentItem==2){
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabActiveOrder?.setTextColor(resources.getColor(R.color.colorGreyTab))
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabPreOrder?.setTextColor(resources.getColor(R.color.colorGreyTab))
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabCompleteOrder?.setTextColor(resources.getColor(R.color.colorWhite))
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabStopTakingOrder?.setTextColor(resources.getColor(R.color.colorGreyTab))
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabActiveOrder?.setBackgroundResource(R.drawable.unselected_home_tab)
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabPreOrder?.setBackgroundResource(R.drawable.unselected_home_tab)
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabCompleteOrder?.setBackgroundResource(R.drawable.tabitem_bg_1)
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabStopTakingOrder?.setBackgroundResource(R.drawable.unselected_home_tab_yellow)
            mainActivityBinding?.activityHome?.headerLayout?.img86Icon?.setImageResource(R.drawable.ic_86_black)
            mainActivityBinding?.activityHome?.headerLayout?.img86Icon?.setBackgroundResource(R.drawable.rounded_white_back)

        }else if (mainActivityBinding?.activityHome?.pager?.currentItem==3){
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabActiveOrder?.setTextColor(resources.getColor(R.color.colorGreyTab))
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabPreOrder?.setTextColor(resources.getColor(R.color.colorGreyTab))
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabCompleteOrder?.setTextColor(resources.getColor(R.color.colorGreyTab))
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabStopTakingOrder?.setTextColor(resources.getColor(R.color.colorWhite))
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabActiveOrder?.setBackgroundResource(R.drawable.unselected_home_tab)
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabPreOrder?.setBackgroundResource(R.drawable.unselected_home_tab)
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabCompleteOrder?.setBackgroundResource(R.drawable.unselected_home_tab)
            // The stop-taking-orders tab keeps its unselected yellow background even while
            // selected; only its text turns white to mark it.
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabStopTakingOrder?.setBackgroundResource(R.drawable.unselected_home_tab_yellow)
            mainActivityBinding?.activityHome?.headerLayout?.img86Icon?.setImageResource(R.drawable.ic_86_black)
            mainActivityBinding?.activityHome?.headerLayout?.img86Icon?.setBackgroundResource(R.drawable.rounded_white_back)

        }else if (mainActivityBinding?.activityHome?.pager?.currentItem==4){
            // Page 4 has no matching tab. All four tabs are greyed out, and the 86 icon is
            // inverted from black-on-white to white-on-black, so the icon itself serves as the
            // selected marker.
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabActiveOrder?.setTextColor(resources.getColor(R.color.colorGreyTab))
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabPreOrder?.setTextColor(resources.getColor(R.color.colorGreyTab))
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabCompleteOrder?.setTextColor(resources.getColor(R.color.colorGreyTab))
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabStopTakingOrder?.setTextColor(resources.getColor(R.color.colorGreyTab))
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabActiveOrder?.setBackgroundResource(R.drawable.unselected_home_tab)
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabPreOrder?.setBackgroundResource(R.drawable.unselected_home_tab)
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabCompleteOrder?.setBackgroundResource(R.drawable.unselected_home_tab)
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabStopTakingOrder?.setBackgroundResource(R.drawable.unselected_home_tab_yellow)
            mainActivityBinding?.activityHome?.headerLayout?.img86Icon?.setImageResource(R.drawable.ic_86_white)
            mainActivityBinding?.activityHome?.headerLayout?.img86Icon?.setBackgroundResource(R.drawable.rounded_black_back)

        }
    }

}
