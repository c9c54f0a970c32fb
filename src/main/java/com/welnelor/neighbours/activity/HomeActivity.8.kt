package com.welnelor.neighbours.activity

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment

import com.welnelor.neighbours.Infrastructure.AppComman
import com.welnelor.neighbours.R
import com.welnelor.neighbours.activeOrder.ActiveOrderFragment
import com.welnelor.neighbours.adapter.ViewPagerAdapter
import com.welnelor.neighbours.completeOrder.CompleteOrderFragment
import com.welnelor.neighbours.databinding.MainActivityBinding
import com.welnelor.neighbours.interfaces.ITimeCount
import com.welnelor.neighbours.outOfStock.OutOfStockFragment
import com.welnelor.neighbours.preOrder.PreOrderFragment
import com.welnelor.neighbours.printer.BLEPrinterActivity
import com.welnelor.neighbours.printer.adapter.IPrinterConnect
import com.welnelor.neighbours.stopTakingOrders.StopTakingOrdersFragment

class HomeActivity : BLEPrinterActivity(), ITimeCount, IPrinterConnect, View.OnClickListener {

    /**
     * Values in the companion object live for the whole process, not for one instance of this
     * activity.
     */
    companion object {
        private var adapter: ViewPagerAdapter? = null
        private var newOrderSplash: LinearLayoutCompat? = null
    }

    private var mainActivityBinding: MainActivityBinding? = null
   override fun onClick(v: View) {
    if (v.id == mainActivityBinding?.activityHome?.headerLayout?.ibBackImageButton?.id) {
        val mPagerAdapter = mainActivityBinding?.activityHome?.pager?.adapter!!
        // instantiateItem returns the page already held for position 0 instead of building a new
        // one, so this cast relies on position 0 always holding an ActiveOrderFragment.
        val viewPagerFragment = mPagerAdapter.instantiateItem(mainActivityBinding?.activityHome?.pager!!, 0) as ActiveOrderFragment
        viewPagerFragment.OnRefreshView(false)
    } else if (v.id  == mainActivityBinding?.activityHome?.headerLayout?.imgRefreshIcon?.id ) {
        var viewPagerFragment: Any? = null
        val pager = mainActivityBinding?.activityHome?.pager
        if (pager != null) {
            val currentItem = pager.currentItem
            val mPagerAdapter = mainActivityBinding?.activityHome?.pager?.adapter!!
            // The current position decides which page type comes back, so the when below must list
            // every page type the adapter can place.
            viewPagerFragment = mPagerAdapter.instantiateItem(mainActivityBinding?.activityHome?.pager!!, currentItem)
        }

        // If the pager is null, viewPagerFragment stays null and this cast throws; each page type
        // takes its own refresh call, and a page matching no branch is left untouched.
        when (val fragment = viewPagerFragment as Fragment) {
            is ActiveOrderFragment -> {
                fragment.OnRefreshView(true)
            }
            is PreOrderFragment -> {
                fragment.OnRefreshView(true)
            }
            is CompleteOrderFragment -> {
                fragment.OnRefreshView()
            }
            is StopTakingOrdersFragment -> {
                fragment.OnRefreshView(true)
            }
            is OutOfStockFragment -> {
                fragment.OnRefreshView()
            }
        }
    } else if (v.id == mainActivityBinding?.activityHome?.headerLayout?.BtnTabActiveOrder?.id) {

        // The positions 0 to 4 used by the tab buttons must match the order in which
        // ViewPagerAdapter holds its pages.
        mainActivityBinding?.activityHome?.pager?.setCurrentItem(0)

    } else if (v.id == mainActivityBinding?.activityHome?.headerLayout?.BtnTabPreOrder?.id) {

        mainActivityBinding?.activityHome?.pager?.setCurrentItem(1)

    } else if (v.id == mainActivityBinding?.activityHome?.headerLayout?.BtnTabCompleteOrder?.id) {

        mainActivityBinding?.activityHome?.pager?.setCurrentItem(2)

    } else if (v.id == mainActivityBinding?.activityHome?.headerLayout?.BtnTabStopTakingOrder?.id) {

        mainActivityBinding?.activityHome?.pager?.setCurrentItem(3)
    } else if (v.id == mainActivityBinding?.activityHome?.headerLayout?.img86Icon?.id) {

        mainActivityBinding?.activityHome?.pager?.setCurrentItem(4)
    } else if (v.id == mainActivityBinding?.activityHome?.headerLayout?.BtnTabLogout?.id) {
        val mbuilder = AlertDialog.Builder(this)
        // Tapping outside cannot close the dialog; it only closes through Yes or No.
        mbuilder.setCancelable(false)
        mbuilder.setTitle(getString(R.string.LBL_APP_NAME))
        mbuilder.setMessage(getString(R.string.LBL_ARE_YOU_SURE_YOU_WANT_TO_LOG_OUT))
        mbuilder.setIcon(R.mipmap.ic_launcher)
        mbuilder.setNegativeButton(getString(R.string.LBL_NO)) { dialogInterface, _ -> dialogInterface.dismiss() }
        // Services are stopped before the login screen opens, so nothing keeps running for the
        // account that was just logged out.
        mbuilder.setPositiveButton(getString(R.string.LBL_YES)) { _, _ ->
            StopServicesAndLogout()
            CallLoginScreen()
        }
        mbuilder.show()
    } else if (v.id == mainActivityBinding?.activityHome?.newOrderSplash?.id) {
        // Clearing the tag before the splash is handled means a later click does not see the tag
        // left by the earlier order.
        mainActivityBinding?.activityHome?.newOrderSplash?.setTag(null)
        mainActivityBinding?.activityHome?.newOrderSplash?.visibility = View.VISIBLE

        val mPagerAdapter = mainActivityBinding?.activityHome?.pager?.adapter!!
        val viewPagerFragment = mPagerAdapter.instantiateItem(mainActivityBinding?.activityHome?.pager!!, 0) as ActiveOrderFragment

        viewPagerFragment.setNewOrderSplash()
        // The fragment is first reset through setNewOrderSplash and DefaultSetCubSideValue, and
        // only then does the screen switch to the active orders page.
        viewPagerFragment.DefaultSetCubSideValue()
        MoveToActiveFragment()
    } else if (v.id == mainActivityBinding?.activityHome?.headerLayout?.tvVersion?.id
        || v.id == mainActivityBinding?.activityHome?.headerLayout?.tvVersionnn?.id
    ) {
        showDeviceToken()
    } else if (v.id == mainActivityBinding?.activityHome?.headerLayout?.clearDataBase?.id) {
        showDeleteConfirmationDialog()
    } else if (v.id == mainActivityBinding?.activityHome?.headerLayout?.ivHomeSupport?.id) {
        // The support icon has no action here
    } else if (v.id == mainActivityBinding?.activityHome?.headerLayout?.TvToggleSelfDeliveryButton?.id
        || v.id == mainActivityBinding?.activityHome?.headerLayout?.TvToggle3rdPartyDeliveryButton?.id
    ) {

        // Both delivery toggles call the same update with the inverse of the stored flag, so each
        // tap flips the mode whichever of the two is tapped.
        updateSelfDeliveryStatus(!AppComman.getInstance(this@HomeActivity.getActContext()).isSelfDelivery())

    } else if (v.id == mainActivityBinding?.activityHome?.headerLayout?.imgSettingIcon?.id) {

        checkDrawerState(true)

    } else if (v.id == mainActivityBinding?.activityHome?.headerLayout?.AppBtnPrinter?.id) {

        SetBtnPrint()
    } else if (mainActivityBinding?.activityHome?.headerLayout?.imageLogOut != null) {
        if (v.id == mainActivityBinding?.activityHome?.headerLayout?.imageLogOut!!.id) {
            setImage_log_out()
        }
    }
}
}
