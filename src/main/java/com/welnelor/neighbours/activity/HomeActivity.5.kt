package com.welnelor.neighbours.activity

import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import com.welnelor.neighbours.Infrastructure.AppComman
import com.welnelor.neighbours.R
import com.welnelor.neighbours.SwipeByApplication
import com.welnelor.neighbours.activeOrder.ActiveOrderFragment
import com.welnelor.neighbours.adapter.ViewPagerAdapter
import com.welnelor.neighbours.databinding.MainActivityBinding
import com.welnelor.neighbours.interfaces.ITimeCount
import com.welnelor.neighbours.interfaces.TimeCount
import com.welnelor.neighbours.preOrder.CoolBackgroundColorSpan
import com.welnelor.neighbours.printer.BLEPrinterActivity
import com.welnelor.neighbours.printer.adapter.IPrinterConnect
import com.welnelor.neighbours.stopTakingOrders.StopTakingOrdersFragment
import com.welnelor.neighbours.utility.Utils
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener

class HomeActivity : BLEPrinterActivity(),
    ITimeCount,IPrinterConnect,
    View.OnClickListener {



    private var mainActivityBinding: MainActivityBinding? = null

    private var doubleBackToExitPressedOnce = false

    private var updateManager: AppUpdateManager? = null

    private var listener: InstallStateUpdatedListener? = null

    /*COLOUR UPDATE ON NEW ORDER LOGIC*/

    fun setTabcolorOnNewPreOrder() {
        // Page 1 is the pre-order tab. The blink only runs when the user is looking at another
        // page.
        val isCurrentTabisPreorder =
            this.mainActivityBinding?.activityHome?.pager?.getCurrentItem() == 1
        if (!isCurrentTabisPreorder)
            this.mainActivityBinding?.activityHome?.headerLayout?.BtnTabPreOrder?.startAnimation(
                AnimationUtils.loadAnimation(
                    this.getActContext(),
                    R.anim.blink
                )
            )
    }

    fun setBadgeOnNewPreOrder(count: String) {
        val sbTAB1 =
            SpannableString(this.getString(R.string.LBL_PRE_ORDERS))
        val sb = SpannableString(count)

        sb.setSpan(StyleSpan(Typeface.BOLD), 0, sb.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.setSpan(
            CoolBackgroundColorSpan(
                this.resources.getColor(R.color.colorBlack),
                this.resources.getColor(R.color.colorWhite),
                10f, 10f, 10f, 0f
            ), 0, sb.length, SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The count comes before the label, e.g. count "3" with label L gives "3L". Only the count
        // carries the bold and background spans.
        val builder = SpannableStringBuilder()
        builder.append(sb)
        builder.append(sbTAB1)
        this.mainActivityBinding?.activityHome?.headerLayout?.BtnTabPreOrder?.setText(builder)


    }

    fun getDoubleBackToExitPressedOnce(): Boolean = doubleBackToExitPressedOnce

    fun setDoubleBackToExitPressedOnce(doubleBackToExitPressedOnce: Boolean) {
        this.doubleBackToExitPressedOnce = doubleBackToExitPressedOnce
    }

    override fun onBackPressed() {
        // With fragments on the back stack, a back press pops one of them. Only the root level
        // uses the double-press exit.
        if (this.supportFragmentManager.backStackEntryCount == 0) {
            if (doubleBackToExitPressedOnce) {
                super@HomeActivity.onBackPressed()
                return
            }

            this.doubleBackToExitPressedOnce = true
            Toast.makeText(
                this,
                this.getResources().getString(R.string.LBL_PLEASE_CLICK_BACK_AGAIN_TO_EXIT),
                Toast.LENGTH_SHORT
            ).show()


            // Clears the flag after 2000 ms, so a second back press only exits the activity when
            // it comes within two seconds of the first.
            Handler(Looper.getMainLooper()).postDelayed({
                doubleBackToExitPressedOnce = false
            }, 2000)
        } else {
            this.supportFragmentManager.popBackStack()

        }
    }

    fun onNetworkConnectionChanged(message: String, isConnected: Boolean) {
        if (!isConnected) {
            this.mainActivityBinding?.activityHome?.headerLayout?.textNetworkStatus?.setText(
                message
            )
            this.mainActivityBinding?.activityHome?.headerLayout?.textNetworkStatus?.visibility =
                View.VISIBLE

        } else {
            this.mainActivityBinding?.activityHome?.headerLayout?.textNetworkStatus?.visibility =
                View.GONE

        }


    }

    fun StopTakingOrders(status: Boolean) {
        isStopTakingOrder = status
        if (isStopTakingOrder) {
            // Forces the pager to page 3, then turns off the tab buttons and swiping so the user
            // cannot leave it while orders are stopped.
            this.mainActivityBinding?.activityHome?.pager?.setCurrentItem(3)
            this.mainActivityBinding?.activityHome?.headerLayout?.BtnTabActiveOrder?.isEnabled =
                false
            this.mainActivityBinding?.activityHome?.headerLayout?.BtnTabCompleteOrder?.isEnabled =
                false
            this.mainActivityBinding?.activityHome?.headerLayout?.BtnTabPreOrder?.isEnabled = false
            this.mainActivityBinding?.activityHome?.pager?.setPagingEnabled(false)
            // instantiateItem returns the fragment for page 0 (an existing one if the adapter
            // already holds it). The unchecked cast throws if page 0 is not an
            // ActiveOrderFragment, and the !! throws if the binding or pager is null.
            val mActiveOrderFragment =
                this.mainActivityBinding?.activityHome?.pager?.adapter?.instantiateItem(
                    this.mainActivityBinding?.activityHome?.pager!!,
                    0
                ) as ActiveOrderFragment
            mActiveOrderFragment.StopSound()


        } else {
            this.mainActivityBinding?.activityHome?.headerLayout?.BtnTabActiveOrder?.isEnabled =
                true
            this.mainActivityBinding?.activityHome?.headerLayout?.BtnTabCompleteOrder?.isEnabled =
                true
            this.mainActivityBinding?.activityHome?.headerLayout?.BtnTabPreOrder?.isEnabled = true
            this.mainActivityBinding?.activityHome?.pager?.setPagingEnabled(true)
            val mActiveOrderFragment =
                this.mainActivityBinding?.activityHome?.pager?.adapter?.instantiateItem(
                    this.mainActivityBinding?.activityHome?.pager!!,
                    0
                ) as ActiveOrderFragment
            mActiveOrderFragment.OnRefreshView(false)
            Utils.StartRestaurantAvailabilityService(this.getActContext())
            // Jumps back to page 0 only on the first resume of taking orders. Later resumes keep
            // whatever page is current.
            if (isFirstTime) {
                isFirstTime = false
                this.mainActivityBinding?.activityHome?.pager?.setCurrentItem(0)
            }

        }

    }

    fun onStopTakingOrderUI() {

        // The cast requires page 3 to be a StopTakingOrdersFragment, and the !! throws if the
        // binding or pager is null.
        val mStopTakingOrdersFragment =
            this.mainActivityBinding?.activityHome?.pager?.adapter?.instantiateItem(
                this.mainActivityBinding?.activityHome?.pager!!,
                3
            ) as StopTakingOrdersFragment
        mStopTakingOrdersFragment.onStopTakingOrderUI()
    }




    override fun onDestroy() {
        // Unregisters the receiver during destroy, before super.onDestroy runs.
        unregisterReceiver(this.receiver)

        super.onDestroy()
    }

    override fun onStop() {

            // Removes the install-state listener on stop. Both the update manager and the listener
            // may be null.
            this.updateManager?.unregisterListener(listener)

        super.onStop()
    }

    private fun StartTimeCount() {

        // When a timer already exists it is restarted with its original duration. A new random
        // interval is only drawn the first time a timer is created.
        if (timeCount != null) {
            timeCount?.cancel()
            timeCount?.start()
        } else {
            val timerTime: Long =
                Utils.GenerateRandomTotalIntervalForRefreshOrder(
                    this.applicationContext
                ).toLong()
            timeCount = TimeCount(timerTime, 1000)
            timeCount?.setiTimeCount(this)
            timeCount?.start()
        }
    }

    private fun StopTimeCount() {
        timeCount?.cancel()
    }





    override fun onPause() {

        // Stops the refresh countdown while the activity is paused.
        this.StopTimeCount()

        // Stores the current time in milliseconds as the app-going-foreground time when the
        // activity pauses.
        AppComman.getInstance(this.getActContext()).setAppGoingForegroundTime(System.currentTimeMillis())

        SwipeByApplication.activityPaused()

        Log.e("onPause::::", "Pause Called")
        super.onPause()


    }

    /**
     * These live in the companion object, so they are shared by every HomeActivity instance and
     * outlive any single one. A running TimeCount is reused rather than rebuilt, and isFirstTime
     * stays false once cleared.
     */
    companion object {
        private var adapter:ViewPagerAdapter? =null
        private var timeCount: TimeCount? =null
        private var isFirstTime = true
        private var isStopTakingOrder = true
    }
}
