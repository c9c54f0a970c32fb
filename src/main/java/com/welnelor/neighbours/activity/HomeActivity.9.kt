package com.welnelor.neighbours.activity

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.appcompat.widget.LinearLayoutCompat
import com.welnelor.neighbours.OrderHistoryEntity.OrderItemDetail
import com.welnelor.neighbours.R
import com.welnelor.neighbours.adapter.ViewPagerAdapter
import com.welnelor.neighbours.database.SwipeByObjectViewModel
import com.welnelor.neighbours.databinding.MainActivityBinding
import com.welnelor.neighbours.interfaces.ITimeCount
import com.welnelor.neighbours.interfaces.TimeCount
import com.welnelor.neighbours.printer.BLEPrinterActivity
import com.welnelor.neighbours.printer.adapter.IPrinterConnect
import com.welnelor.neighbours.restAPI.Api.SwipeByService
import java.util.Date

class HomeActivity : BLEPrinterActivity(), ITimeCount, IPrinterConnect, View.OnClickListener {
    private var mainActivityBinding: MainActivityBinding? = null








    /**
     * Every header view routes its taps to this activity's onClick. If the binding is null, each
     * safe call is skipped and no listener is set.
     */
    private fun InitializationListener() {
        mainActivityBinding?.activityHome?.headerLayout?.ibBackImageButton?.setOnClickListener(this)
        mainActivityBinding?.activityHome?.headerLayout?.imgRefreshIcon?.setOnClickListener(this)
        mainActivityBinding?.activityHome?.headerLayout?.BtnTabActiveOrder?.setOnClickListener(this)
        mainActivityBinding?.activityHome?.headerLayout?.BtnTabPreOrder?.setOnClickListener(this)
        mainActivityBinding?.activityHome?.headerLayout?.BtnTabCompleteOrder?.setOnClickListener(this)
        mainActivityBinding?.activityHome?.headerLayout?.BtnTabStopTakingOrder?.setOnClickListener(this)
        mainActivityBinding?.activityHome?.headerLayout?.img86Icon?.setOnClickListener(this)
        mainActivityBinding?.activityHome?.headerLayout?.BtnTabLogout?.setOnClickListener(this)
        mainActivityBinding?.activityHome?.newOrderSplash?.setOnClickListener(this)
        mainActivityBinding?.activityHome?.headerLayout?.tvVersion?.setOnClickListener(this)
        mainActivityBinding?.activityHome?.headerLayout?.tvVersionnn?.setOnClickListener(this)
        mainActivityBinding?.activityHome?.headerLayout?.clearDataBase?.setOnClickListener(this)
        mainActivityBinding?.activityHome?.headerLayout?.ivHomeSupport?.setOnClickListener(this)
        mainActivityBinding?.activityHome?.headerLayout?.TvToggleSelfDeliveryButton?.setOnClickListener(this)
        mainActivityBinding?.activityHome?.headerLayout?.TvToggle3rdPartyDeliveryButton?.setOnClickListener(this)
        mainActivityBinding?.activityHome?.headerLayout?.imgSettingIcon?.setOnClickListener(this)
        mainActivityBinding?.activityHome?.headerLayout?.AppBtnPrinter?.setOnClickListener(this)
        mainActivityBinding?.activityHome?.headerLayout?.imageLogOut?.setOnClickListener(this)
    }



    /**
     * Views are matched by id. A view whose id has no branch here does nothing on tap.
     */
    override fun onClick(view: View) {
        val viewId = view.id
        when (viewId) {

            R.id.ib_backImageButton -> onBackPressed()
            R.id.img_refreshIcon -> {
                refrshApp()
                 }
            // Page indices 0 to 3 follow the tab order: active, pre-order, complete, stop taking
            // orders.
            R.id.BtnTabActiveOrder -> {
                SetActiveOrderOnText()
                viewPager.currentItem = 0
            }
            R.id.BtnTabPreOrder -> {
                SetPrdOrderOnText()
                viewPager.currentItem = 1
            }
            R.id.BtnTabCompleteOrder -> {
                SetCompOrderOnText()
                viewPager.currentItem = 2
            }
            R.id.BtnTabStopTakingOrder -> {
                SetStopOrderOnText()
                viewPager.currentItem = 3
            }
            R.id.img86Icon -> show86ItemDialog()
            R.id.Btn_TabLogout -> LogOut()
            R.id.tvVersion -> restartDialog()
            // This is a separate view from tvVersion and has its own action.
            R.id.tvVersionnn -> {
                enableLogs()

            }
            R.id.ClearDataBase -> clearDataBaseInRoom()
            R.id.ivHomeSupport -> supportMessageFragment()
            R.id.ToggleSelfDeliveryButton -> selfDeliveryOrderFragment()
            R.id.Toggle3rdPartyDeliveryButton -> thirdPartyDeliveryOrderFragment()
            R.id.imgSettingIcon ->  settingPopUpMenu(view)
            R.id.AppBtnPrinter -> printerDialog()

            // This does the same thing as the Btn_TabLogout branch.
            R.id.imageLogOut -> LogOut()

            R.id.newOrderSplash -> {
                // The double-bang throws if the splash view was never assigned in the companion.
                newOrderSplash!!.visibility = View.GONE
                // The splash is hidden before the sound is played.
                playSound()
            }
        }
    }




    /**
     * These fields are static, so they outlive any one HomeActivity and are shared by every screen
     * that reads them.
     */
    companion object {
        var adapter: ViewPagerAdapter? = null
        var isFirstTime = true
        /**
         * Only this class can assign the instance; other code can only read it.
         */
        var instance: HomeActivity? = null
            private set
        var timeCount: TimeCount? = null
        var historyObjectViewModel: SwipeByObjectViewModel? = null
        var historyPreObjectViewModel: SwipeByObjectViewModel? = null
         var swipeByService: SwipeByService? = null
        var listOrderItemDetail: List<OrderItemDetail>? =null
        var refundOrderId: Int = 0
        /**
         * Starts as true until something in this class changes it.
         */
        var isStopTakingOrder: Boolean = true
        var isItemsSelected: Boolean = false
        var isPrinting:Boolean =false
        var previousOrderId: Int = 0
        // Whole hours elapsed from d1 to d2
        private fun getHoursDiff(d1: Date, d2: Date): Int {
            // Long subtraction of epoch milliseconds, so the span never overflows before it is
            // divided.
            var diff = d2.time - d1.time
            // Division truncates toward zero, so 90 minutes gives 1 and minus 90 minutes gives -1;
            // partial hours are dropped.
            diff = diff / (60 * 60 * 1000)
            // The result is negative when d2 is earlier than d1.
            return diff.toInt()
        }
        var TogglePrintButton: AppCompatToggleButton? = null
        var newOrderSplash: LinearLayoutCompat? = null
        var TxtTotalItem: AppCompatTextView? = null
        var isRefundDialogOpened:Boolean = false
    }
}
