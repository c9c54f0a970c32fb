package com.welnelor.neighbours.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welnelor.neighbours.Infrastructure.AppComman
import com.welnelor.neighbours.OrderHistoryEntity.OrderItemDetail
import com.welnelor.neighbours.R
import com.welnelor.neighbours.SwipeByApplication
import com.welnelor.neighbours.activeOrder.ActiveOrderFragment
import com.welnelor.neighbours.activeOrder.model.AppLatestVersionResponse
import com.welnelor.neighbours.adapter.ViewPagerAdapter
import com.welnelor.neighbours.completeOrder.CompleteOrderFragment
import com.welnelor.neighbours.database.SwipeByObjectViewModel
import com.welnelor.neighbours.databinding.MainActivityBinding
import com.welnelor.neighbours.interfaces.ITimeCount
import com.welnelor.neighbours.interfaces.TimeCount
import com.welnelor.neighbours.preOrder.PreOrderFragment
import com.welnelor.neighbours.printer.BLEPrinterActivity
import com.welnelor.neighbours.printer.adapter.IPrinterConnect
import com.welnelor.neighbours.restAPI.Api.SwipeByService
import com.welnelor.neighbours.stopTakingOrders.StopTakingOrdersFragment
import com.welnelor.neighbours.utility.BuildConfig
import com.welnelor.neighbours.utility.DateTimeUtils
import com.welnelor.neighbours.utility.Utils
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import javax.security.auth.x500.X500Principal
import retrofit2.Call

class HomeActivity : BLEPrinterActivity(), ITimeCount, IPrinterConnect, View.OnClickListener {
    private var updateManager: AppUpdateManager? = null
    private var isAppUpgradeShowing = false
    private var doubleBackToExitPressedOnce = false
    private var isPrinterClicked = false
    private var mainActivityBinding: MainActivityBinding? = null
    private var mContext: Context? = null
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // Anything the superclass wrote into outState is discarded, so nothing from this screen is
        // restored after process death; the activity rebuilds from scratch.
        outState.clear()
    }


    override fun attachBaseContext(newBase: Context) {
        BuildConfig()
        super.attachBaseContext(Utils.SetLanguageConfig(newBase))
    }

    // Dispatches notification broadcasts to the matching pager tab on the UI thread
    private var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val bundle = intent.extras
            if (bundle != null) {
                // Broadcast delivery may not be on the UI thread from the sender's view, so every
                // pager and view change below is posted to the main thread.
                runOnUiThread(Runnable {
                    if (bundle.containsKey(Utils.NOTIFICATION_TYPE)) {
                        Log.i("TestBroadCast",
                            "TestBroadCast==>" + Utils.checkEmptyValue(bundle.getString(Utils.NOTIFICATION_TYPE)))
                        bundle.getString(Utils.NOTIFICATION_TYPE)?.let {
                            // Tab positions are fixed by the pager adapter: 0 active, 1 pre-order,
                            // 2 completed, 3 stop-taking-orders. instantiateItem returns the
                            // existing fragment when it is already attached, so these casts depend
                            // on that order.
                            when (it) {
                                "Completed" -> {
                                    (mainActivityBinding!!.activityHome!!.pager!!.adapter!!.instantiateItem(mainActivityBinding!!.activityHome!!.pager!!,
                                        2) as CompleteOrderFragment)?.OnRefreshView()
                                    (mainActivityBinding!!.activityHome!!.pager!!.adapter!!.instantiateItem(mainActivityBinding!!.activityHome!!.pager!!,
                                        3) as StopTakingOrdersFragment)?.OnRefreshView(
                                        false)
                                    // Passing false marks the server as unreachable, showing the
                                    // server-error message.
                                    onNetworkConnectionChanged(getString(R.string.LBL_SERVER_ERROR),
                                        false)
                                }
                                "ActivePrinterList" -> {
                                    if (bluetoothAdapters != null) {
                                        bluetoothAdapters?.notifyDataSetChanged()
                                    }
                                }
                                "ActivePrinterConnected" -> {
                                    if (bluetoothAdapters != null) {
                                        bluetoothAdapters?.notifyDataSetChanged()
                                    }
                                    isPrinterConnected()
                                    if (bluetoothSocket != null && bluetoothSocket?.isConnected == true) {
                                        // The connect time is stored as epoch milliseconds from
                                        // the calendar instance.
                                        AppComman.getInstance(this@HomeActivity).setPrinterConnectTime(
                                            DateTimeUtils().GetCalenderInstance().time.time)
                                        // A pending order waiting for a printer is printed as soon
                                        // as the socket reports connected; a regular order takes
                                        // priority over a pre-order when both are set.
                                        if (orderHistoryObject != null) {
                                            PrintNewOrder(orderHistoryObject)
                                        } else {
                                            preOrderHistoryObject?.let { preOrder ->
                                                PrintNewOrderPreOrder(preOrder)
                                            }
                                        }
                                    }
                                }
                                "NewOrderStatus" -> {
                                    // Refreshing is skipped while the activity is not visible, so
                                    // the active list may be stale until the next refresh on
                                    // return.
                                    if (SwipeByApplication.isActivityVisible) {
                                        (mainActivityBinding!!.activityHome!!.pager!!.adapter!!.instantiateItem(mainActivityBinding!!.activityHome!!.pager!!,
                                            0) as ActiveOrderFragment)?.OnRefreshView(false)
                                    }
                                }
                                "UpdateOrderStatus" -> {
                                    // getString may return null; the safe-call equals on a null
                                    // receiver yields false only if both are null, so a missing
                                    // "Status" still refreshes the active tab.
                                    if (!bundle.getString("Status").equals("Completed",
                                            ignoreCase = true)
                                    ) {
                                        (mainActivityBinding!!.activityHome!!.pager!!.adapter!!.instantiateItem(mainActivityBinding!!.activityHome!!.pager!!,
                                            0) as ActiveOrderFragment)?.SetDataValue()
                                    }
                                }
                                "checkStoreClosedStatus" -> {
                                    val mStopTakingOrdersFragment =
                                        mainActivityBinding!!.activityHome!!.pager!!.adapter!!.instantiateItem(mainActivityBinding!!.activityHome!!.pager!!,
                                            3) as StopTakingOrdersFragment
                                    mStopTakingOrdersFragment?.OnRefreshView(false)
                                }
                                "SelfDeliveryStatus" -> {
                                    // This condition can never be true (a flag cannot be both
                                    // false and true), so the stored flag always comes from the
                                    // else branch, which copies the broadcast value, defaulting to
                                    // false when the key is absent.
                                    if (!bundle.getBoolean("isSelfDeliveryEnabled") && bundle.getBoolean(
                                            "isSelfDeliveryEnabled")
                                    ) {
                                        AppComman.getInstance(this@HomeActivity).setSelfDelivery(false)
                                    } else {
                                        AppComman.getInstance(this@HomeActivity).setSelfDelivery(bundle.getBoolean(
                                            "isSelfDeliveryEnabled"))
                                    }
                                    // Same shape as the self-delivery check: the first branch is
                                    // unreachable and the delivery flag is always set from the
                                    // bundle value, false if missing.
                                    if (!bundle.getBoolean("isDeliveryEnabled") && bundle.getBoolean(
                                            "isDeliveryEnabled")
                                    ) {
                                        AppComman.getInstance(this@HomeActivity).setDeliveryEnabled(false)
                                    } else {
                                        AppComman.getInstance(this@HomeActivity).setDeliveryEnabled(bundle.getBoolean(
                                            "isDeliveryEnabled"))
                                    }
                                    ChangeDeliveryStatus()
                                }
                                "AgainCheckStopTakingStatus" -> {
                                    (mainActivityBinding!!.activityHome!!.pager!!.adapter!!.instantiateItem(mainActivityBinding!!.activityHome!!.pager!!,
                                        3) as StopTakingOrdersFragment).OnRefreshView(false)
                                    onNetworkConnectionChanged(getString(R.string.LBL_SERVER_ERROR),
                                        false)
                                }
                                "CheckStopTakingStatus" -> {
                                    // The banner state for an internet error follows the live
                                    // connectivity check, so it clears itself when connected.
                                    onNetworkConnectionChanged(getString(R.string.LBL_INTERNET_CONNECTION_ERROR),
                                        AppComman.getInstance(this@HomeActivity).isConnectingToInternet(this@HomeActivity))
                                    onStopTakingOrderUI()
                                }
                                "CheckServerConnectionStatus" -> {
                                    onNetworkConnectionChanged(getString(R.string.LBL_SERVER_ERROR),
                                        false)
                                }
                                "CheckInternetConnectionFail" -> {
                                    onNetworkConnectionChanged(getString(R.string.LBL_INTERNET_CONNECTION_ERROR),
                                        false)
                                }
                                "CheckInternetConnectionStatus" -> {
                                    onNetworkConnectionChanged(getString(R.string.LBL_INTERNET_CONNECTION_ERROR),
                                        AppComman.getInstance(this@HomeActivity).isConnectingToInternet(this@HomeActivity))
                                }
                                "appUpgrade" -> {
                                    AppLatestVersion()
                                }
                                "MemoryReleased" -> {
                                }
                                "Cancelled","NewPreOrder"->{
                                    // Both cancellations and new pre-orders refresh only the
                                    // pre-order tab, and only while the activity is visible.
                                    if (SwipeByApplication.isActivityVisible) {
                                        (mainActivityBinding!!.activityHome!!.pager!!.adapter!!.instantiateItem(mainActivityBinding!!.activityHome!!.pager!!,
                                            1) as PreOrderFragment).OnRefreshView(false)
                                    }
                                }
                                else -> {
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    override fun <T> onSuccess(data: T?) {
        (mainActivityBinding!!.activityHome!!.pager!!.adapter!!.instantiateItem(mainActivityBinding!!.activityHome!!.pager!!,
            0) as ActiveOrderFragment).SelfDelivery(false)
    }

    override fun onFailed(data: String?) {
    }

    private var call: Call<String>? = null
    private var callAppLatestVersion: Call<AppLatestVersionResponse>? = null
    private var listener: InstallStateUpdatedListener
    private fun getAppVersion(){
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            // versionName must parse as a float (for example "2.5"); a name like "2.5.1" throws
            // NumberFormatException, which this catch does not handle.
            AppComman.LBL_APP_VERSION = java.lang.Float.valueOf(pInfo?.versionName)
        } catch (e: PackageManager.NameNotFoundException) {
        }
    }
    init {
        // The listener is created in init so the same instance can be unregistered in onDestroy.
        listener = InstallStateUpdatedListener { installState ->
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                // Once the flexible update is downloaded, the user is asked to install it rather
                // than it being applied automatically.
                popupSnackbarForCompleteUpdate()
            }
        }
    }

    private fun popupSnackbarForCompleteUpdate() {
        val snackbar =
            Snackbar.make(mainActivityBinding!!.root, getString(R.string.update_downloaded),
                Snackbar.LENGTH_INDEFINITE)
        // completeUpdate restarts the app to apply the downloaded update.
        snackbar.setAction(getString(R.string.install)) {
            if (updateManager != null) {
                updateManager!!.completeUpdate()
            }
        }
        snackbar.setActionTextColor(resources.getColor(R.color.color_green))
        snackbar.show()
    }



    override fun onDestroy() {
        try {
            // Unregistering is wrapped in try so a receiver that was never registered does not
            // stop the remaining cleanup.
            if (receiver != null) {
                LocalBroadcastManager.getInstance(this@HomeActivity)
                    .unregisterReceiver(receiver)
            }
            if (updateManager != null) {
                updateManager!!.unregisterListener(listener)
            }
        } catch (ex: Exception) {
        }
        // In-flight network calls are cancelled so their callbacks do not touch this destroyed
        // activity.
        if (call != null) {
            call!!.cancel()
        }
        if (callAppLatestVersion != null) {
            callAppLatestVersion!!.cancel()
        }
        // super.onDestroy is called last, after listeners and calls are released.
        super.onDestroy()
    }

    companion object {
        /**
         * These static fields hold views and the activity across the process; they keep references
         * past onDestroy until reassigned.
         */
        var TogglePrintButton: AppCompatToggleButton? = null
        var TxtTotalItem: AppCompatTextView? = null
        var adapter: ViewPagerAdapter? = null
        var historyObjectViewModel: SwipeByObjectViewModel? = null
        var historyPreObjectViewModel: SwipeByObjectViewModel? = null
        var instance: HomeActivity? = null
        var isItemsSelected = false
        var isPrinting = false
        var isRefundDialogOpened = false
        var listOrderItemDetail: List<OrderItemDetail>? = null
        var newOrderSplash: LinearLayoutCompat? = null
        /**
         * Order ids default to 0 until an order is handled.
         */
        var previousOrderId = 0
        var refundOrderId = 0
        var swipeByService: SwipeByService? = null
        var timeCount: TimeCount? = null
        private var isFirstTime = true
        /**
         * Defaults to true, meaning the store starts in the stop-taking-orders state until
         * refreshed.
         */
        var isStopTakingOrder = true
        /**
         * Distinguished name used by Android debug signing certificates, for comparing against the
         * app's signing certificate.
         */
        private val DEBUG_DN = X500Principal("CN=Android Debug,O=Android,C=US")
    }

}
