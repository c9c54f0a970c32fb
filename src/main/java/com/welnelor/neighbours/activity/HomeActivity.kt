/*
 * Runs the main order screen: a ViewPager of order tabs, a header with a status banner and
 * delivery toggles, and a drawer of Bluetooth printer settings. Broadcasts with action
 * "ActionEventActiveOrder" reach the receiver, which fetches a pager fragment by fixed position
 * and either refreshes it or drives printing. A TimeCount countdown is started in onResume,
 * stopped in onPause and restarted on each finish, and it checks network and printer every 30
 * seconds of remaining time. PrintNewOrder prints over a connected socket or parks the order and
 * reconnects, and the "ActivePrinterConnected" broadcast then prints the parked order. Companion
 * fields hold state that other classes share.
 */
package com.welnelor.neighbours.activity

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.DeadSystemException
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.RadioGroup
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import androidx.work.WorkManager
import com.welnelor.neighbours.Infrastructure.AppComman
import com.welnelor.neighbours.MyExceptionHandler
import com.welnelor.neighbours.OrderHistoryEntity.OrderHistoryObject
import com.welnelor.neighbours.OrderHistoryEntity.OrderItemDetail
import com.welnelor.neighbours.OrderHistoryEntity.PreOrderHistoryObject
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
import com.welnelor.neighbours.outOfStock.OutOfStockFragment
import com.welnelor.neighbours.preOrder.CoolBackgroundColorSpan
import com.welnelor.neighbours.preOrder.PreOrderFragment
import com.welnelor.neighbours.preOrder.model.PrinterSettings
import com.welnelor.neighbours.printer.BLEPrinterActivity
import com.welnelor.neighbours.printer.adapter.BluetoothAdapters
import com.welnelor.neighbours.printer.adapter.IPrinterConnect
import com.welnelor.neighbours.printer.util.PrinterTemplate
import com.welnelor.neighbours.restAPI.Api.ServiceGenerator
import com.welnelor.neighbours.restAPI.Api.SwipeByService
import com.welnelor.neighbours.services.UpdateStoreLastSeenService
import com.welnelor.neighbours.stopTakingOrders.StopTakingOrdersFragment
import com.welnelor.neighbours.utility.BuildConfig
import com.welnelor.neighbours.utility.DateTimeUtils
import com.welnelor.neighbours.utility.Utils
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.Date
import javax.security.auth.x500.X500Principal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Takes the socket, the Bluetooth adapter, the device list and the print calls from
 * BLEPrinterActivity. ITimeCount supplies the OnTickListener and OnFinish timer callbacks, and
 * IPrinterConnect supplies onPrinterConnection. This activity is passed to BluetoothAdapters in
 * that IPrinterConnect role, and onResume also calls onPrinterConnection directly. Every header
 * click funnels through onClick.
 */
class HomeActivity : BLEPrinterActivity(), ITimeCount, IPrinterConnect, View.OnClickListener {
    /**
     * Created in onCreate. The install listener is registered there and unregistered in both
     * onStop and onDestroy, so any code that runs before onCreate must allow null.
     */
    private var updateManager: AppUpdateManager? = null
    /**
     * Set when the update dialog is shown and cleared by its buttons, so a second appUpgrade
     * broadcast cannot stack another dialog over one that is already open.
     */
    private var isAppUpgradeShowing = false
    /**
     * True only during the 2000 ms window after a first back press; a second press inside that
     * window leaves the activity.
     */
    private var doubleBackToExitPressedOnce = false
    /**
     * Set by SetBtnPrint so that the onResume following the permission and discovery prompts skips
     * its automatic reconnect once; that onResume then clears it again.
     */
    private var isPrinterClicked = false
    /**
     * Null until onCreate inflates it. The receiver and several click paths use !! on it and on
     * its child views, so they rely on onCreate having run.
     */
    private var mainActivityBinding: MainActivityBinding? = null
    private var mContext: Context? = null
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // Empties the bundle after super has filled it, so this overload hands no saved state back
        // to the system.
        outState.clear()
    }


    override fun attachBaseContext(newBase: Context) {
        BuildConfig()
        // The context is first rewritten by Utils.SetLanguageConfig, so every resource lookup in
        // this activity resolves against that configuration, including the getString calls for
        // banners and dialogs.
        super.attachBaseContext(Utils.SetLanguageConfig(newBase))
    }

    // Dispatches notification broadcasts to the matching pager tab on the UI thread
    private var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Intents without extras are ignored. Everything else is handled on the UI thread, because
        // each branch touches views or pager fragments.
        override fun onReceive(context: Context, intent: Intent) {
            val bundle = intent.extras
            if (bundle != null) {
                runOnUiThread(Runnable {
                    // Only bundles carrying Utils.NOTIFICATION_TYPE are acted on, and a null type
                    // value skips the dispatch through the let.
                    if (bundle.containsKey(Utils.NOTIFICATION_TYPE)) {
                        Log.i("TestBroadCast",
                            "TestBroadCast==>" + Utils.checkEmptyValue(bundle.getString(Utils.NOTIFICATION_TYPE)))
                        // Fragments are fetched with instantiateItem at fixed positions: 0 for
                        // active orders, 1 for pre-orders, 2 for completed orders and 3 for
                        // stop-taking. The casts throw ClassCastException if the adapter ever
                        // places a different fragment at one of these positions. Unknown type
                        // strings fall through to the empty else.
                        bundle.getString(Utils.NOTIFICATION_TYPE)?.let {
                            when (it) {
                                "Completed" -> {
                                    (mainActivityBinding!!.activityHome!!.pager!!.adapter!!.instantiateItem(mainActivityBinding!!.activityHome!!.pager!!,
                                        2) as CompleteOrderFragment).OnRefreshView()
                                    (mainActivityBinding!!.activityHome!!.pager!!.adapter!!.instantiateItem(mainActivityBinding!!.activityHome!!.pager!!,
                                        3) as StopTakingOrdersFragment).OnRefreshView(
                                        false)
                                    // Passing false makes the header banner show the server-error
                                    // text; only a later call with true hides it.
                                    onNetworkConnectionChanged(getString(R.string.LBL_SERVER_ERROR),
                                        false)
                                }
                                "ActivePrinterList" -> {
                                    // Redraws the drawer's printer list. The adapter can still be
                                    // null before bluetoothPairedDevices has run in onCreate.
                                    if (bluetoothAdapters != null) {
                                        bluetoothAdapters?.notifyDataSetChanged()
                                    }
                                }
                                "ActivePrinterConnected" -> {
                                    if (bluetoothAdapters != null) {
                                        bluetoothAdapters?.notifyDataSetChanged()
                                    }
                                    // Refreshes the header printer state first; printing goes
                                    // ahead only when the socket actually reports connected.
                                    isPrinterConnected()
                                    if (bluetoothSocket != null && bluetoothSocket?.isConnected == true) {
                                        // The stored connect time, in epoch milliseconds, is the
                                        // value OnTickListener later hands to
                                        // PrinterConnectTimeDiffAllow to decide whether a
                                        // reconnect is due.
                                        AppComman.getInstance(this@HomeActivity).setPrinterConnectTime(
                                            DateTimeUtils().GetCalenderInstance().time.time)
                                        // A parked regular order, set by ForceFullyPrinter, takes
                                        // priority over a parked pre-order; the pre-order prints
                                        // only when the regular one is null. Neither field is
                                        // cleared in this branch. If the same order id comes
                                        // through again, PrintNewOrder's previousOrderId check
                                        // turns it into a toast.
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
                                    // SwipeByApplication.isActivityVisible follows the
                                    // activityResumed and activityPaused calls in onResume and
                                    // onPause. A new order arriving while the screen is paused
                                    // therefore does not refresh the active tab here.
                                    if (SwipeByApplication.isActivityVisible()) {
                                        (mainActivityBinding!!.activityHome!!.pager!!.adapter!!.instantiateItem(mainActivityBinding!!.activityHome!!.pager!!,
                                            0) as ActiveOrderFragment).OnRefreshView(false)
                                    }
                                }
                                "UpdateOrderStatus" -> {
                                    // Any status other than "Completed", compared ignoring case,
                                    // reloads the active tab's data. A missing "Status" key gives
                                    // null, and null.equals("Completed", true) is false, so that
                                    // case also reloads.
                                    if (!bundle.getString("Status").equals("Completed",
                                            ignoreCase = true)
                                    ) {
                                        (mainActivityBinding!!.activityHome!!.pager!!.adapter!!.instantiateItem(mainActivityBinding!!.activityHome!!.pager!!,
                                            0) as ActiveOrderFragment).SetDataValue()
                                    }
                                }
                                "checkStoreClosedStatus" -> {
                                    val mStopTakingOrdersFragment =
                                        mainActivityBinding!!.activityHome!!.pager!!.adapter!!.instantiateItem(mainActivityBinding!!.activityHome!!.pager!!,
                                            3) as StopTakingOrdersFragment
                                    mStopTakingOrdersFragment.OnRefreshView(false)
                                }
                                "SelfDeliveryStatus" -> {
                                    if (!bundle.getBoolean("isSelfDeliveryEnabled") && bundle.getBoolean(
                                            "isSelfDeliveryEnabled")
                                    ) {
                                        AppComman.getInstance(this@HomeActivity).setSelfDelivery(false)
                                    } else {
                                        // getBoolean returns false for an absent key, so a
                                        // broadcast without "isSelfDeliveryEnabled" stores
                                        // self-delivery as off. The delivery flag below behaves
                                        // the same way.
                                        AppComman.getInstance(this@HomeActivity).setSelfDelivery(bundle.getBoolean(
                                            "isSelfDeliveryEnabled"))
                                    }
                                    if (!bundle.getBoolean("isDeliveryEnabled") && bundle.getBoolean(
                                            "isDeliveryEnabled")
                                    ) {
                                        AppComman.getInstance(this@HomeActivity).setDeliveryEnabled(false)
                                    } else {
                                        AppComman.getInstance(this@HomeActivity).setDeliveryEnabled(bundle.getBoolean(
                                            "isDeliveryEnabled"))
                                    }
                                    // Must follow both saves, since ChangeDeliveryStatus reads the
                                    // flags back from AppComman to choose which toggle to show and
                                    // highlight.
                                    ChangeDeliveryStatus()
                                }
                                "AgainCheckStopTakingStatus" -> {
                                    (mainActivityBinding!!.activityHome!!.pager!!.adapter!!.instantiateItem(mainActivityBinding!!.activityHome!!.pager!!,
                                        3) as StopTakingOrdersFragment).OnRefreshView(false)
                                    // Uses the same pairing as the completed case: refresh the
                                    // stop-taking page, then show the server-error banner.
                                    onNetworkConnectionChanged(getString(R.string.LBL_SERVER_ERROR),
                                        false)
                                }
                                "CheckStopTakingStatus" -> {
                                    // Here the banner follows the live connectivity check. Offline
                                    // shows the internet-error text; online hides the banner,
                                    // whatever message it held.
                                    onNetworkConnectionChanged(getString(R.string.LBL_INTERNET_CONNECTION_ERROR),
                                        AppComman.getInstance(this@HomeActivity).isConnectingToInternet(this@HomeActivity))
                                    // Then lets the stop-taking fragment redraw its own state
                                    // through onStopTakingOrderUI.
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
                                    // Starts a fresh latest-version request; AppLatestVersion
                                    // cancels any request still in flight first.
                                    AppLatestVersion()
                                }
                                "MemoryReleased" -> {
                                }
                                "Cancelled","NewPreOrder"->{
                                    // Both a cancellation and a new pre-order refresh the
                                    // pre-order tab, and only while the activity is visible.
                                    if (SwipeByApplication.isActivityVisible()) {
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

    /**
     * Pending self-delivery update. updateSelfDeliveryStatus cancels it before sending another,
     * and onDestroy cancels it on the way out.
     */
    private var call: Call<String>? = null
    /**
     * Pending latest-version request, cancelled before a new one is sent and again in onDestroy.
     */
    private var callAppLatestVersion: Call<AppLatestVersionResponse>? = null
    /**
     * Assigned in the init block below, before any lifecycle method runs, so onCreate can register
     * it with the update manager.
     */
    private var listener: InstallStateUpdatedListener
    init {
        // Reacts only to the DOWNLOADED status; other install states pass through without effect.
        listener = InstallStateUpdatedListener { installState ->
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackbarForCompleteUpdate()
            }
        }
    }

    /**
     * Shows a snackbar with no timeout. Its action asks Play Core, through completeUpdate on the
     * manager created in onCreate, to finish installing the downloaded update.
     */
    private fun popupSnackbarForCompleteUpdate() {
        val snackbar =
            Snackbar.make(mainActivityBinding!!.root, getString(R.string.update_downloaded),
                Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(getString(R.string.install)) {
            if (updateManager != null) {
                updateManager!!.completeUpdate()
            }
        }
        snackbar.setActionTextColor(resources.getColor(R.color.color_green))
        snackbar.show()
    }

    override fun onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. The empty catch stops such a failure from skipping the cancels and the
        // super.onDestroy call below.
        try {
            if (receiver != null) {
                unregisterReceiver(receiver)
            }
            if (updateManager != null) {
                updateManager!!.unregisterListener(listener)
            }
        } catch (ex: Exception) {
        }
        // Cancelling makes Retrofit report the calls as cancelled. Both callbacks check
        // isCanceled, so they stay silent after the screen is gone.
        if (call != null) {
            call!!.cancel()
        }
        if (callAppLatestVersion != null) {
            callAppLatestVersion!!.cancel()
        }
        super.onDestroy()
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        // Keeps only the night-mode bits from the requested override and copies everything else
        // from the base context, which attachBaseContext already rewrote for language. This way
        // the override cannot undo that language setting.
        val uiMode = overrideConfiguration.uiMode
        overrideConfiguration.setTo(baseContext.resources.configuration)
        overrideConfiguration.uiMode = uiMode
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Order matters here. The binding must exist before setValuesOnGlobalVariables and the view
     * setup. The view models must be set before InitializationView reads the pre-order count.
     * bluetoothPairedDevices builds the printer adapter so that SetPrinterToggleConnection finds
     * it and copies the saved address into it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the process-wide default handler, so uncaught exceptions on any thread without
        // its own handler go to MyExceptionHandler.
        Thread.setDefaultUncaughtExceptionHandler(MyExceptionHandler(this))
        mainActivityBinding = MainActivityBinding.inflate(layoutInflater)
        setContentView(mainActivityBinding!!.root)
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD) // dismiss the keyguard
        AppComman.getInstance(this).setMultiStore(false);
        val mcToken = AppComman.getInstance(actContext).token
        // The companion service is built here with the token current at creation as a Bearer
        // header. AppLatestVersion builds its own service from the token at call time instead of
        // using this one.
        swipeByService = ServiceGenerator.createService(this, SwipeByService::class.java,"Bearer $mcToken")
        mContext = this

        setValuesOnGlobalVariables()

        // ViewModelProvider returns the same instance for the same owner and class, so both
        // companion fields point at one SwipeByObjectViewModel.
        historyObjectViewModel = ViewModelProvider(this).get(SwipeByObjectViewModel::class.java)
        historyPreObjectViewModel = ViewModelProvider(this).get(SwipeByObjectViewModel::class.java)
        InitializationView()
        InitializationListener()
        bluetoothPairedDevices()
        SetAutoStopButton()
        SetPrinterToggleConnection()

        Utils.setUserIdentifier(AppComman.getInstance(this).getEmail())

        // isStopTakingOrder starts true in the companion, so a fresh process opens on page 3 until
        // StopTakingOrders(false) runs.
        if(isStopTakingOrder){
            mainActivityBinding?.activityHome?.pager?.currentItem = 3
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33. onRequestPermissionsResult
        // restarts the availability service once it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                REQUEST_POST_NOTIFICATIONS
            )
        }

        Utils.StartRestaurantAvailabilityService(applicationContext)

        // Register the active order broadcast receiver
        val filter = IntentFilter("ActionEventActiveOrder")
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action. The matching
        // unregister happens in onDestroy.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        // The manager is kept in a field so popupSnackbarForCompleteUpdate can call completeUpdate
        // on it later.
        updateManager = AppUpdateManagerFactory.create(this)
        updateManager?.registerListener(listener)

    }

     /**
      * Copies three views into companion fields so code outside this activity can reach them
      * through HomeActivity. It has to run after the binding is inflated, or the fields stay null.
      */
     private fun setValuesOnGlobalVariables(){
        TogglePrintButton = mainActivityBinding?.TogglePrintButton
        newOrderSplash = mainActivityBinding?.activityHome?.newOrderSplash
        TxtTotalItem = mainActivityBinding?.activityHome?.TxtTotalItem
    }


    /**
     * The YES handler only issues the four delete calls through the view model; this method
     * refreshes no tab itself.
     */
    fun showDeleteConfirmationDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Would you like to refresh your memory?")
        builder.setPositiveButton("YES") { dialog, which ->
            historyObjectViewModel?.deleteActiveOrderAll()
            historyObjectViewModel?.deletePreOrderAll()
            historyObjectViewModel?.deleteCompletedOrderAll()
            historyObjectViewModel?.deleteOrderHistoryAll()
        }
        builder.setNegativeButton("No") { dialog, which ->
            dialog.dismiss()
        }
        val dialog: AlertDialog? = builder.create()
        dialog?.show()
    }

    /**
     * Shows the stored device token in a dialog and places it on the clipboard under the label
     * "Token". The store id and token also go to the Timber verbose log.
     */
    fun showDeviceToken(){
        val sDeviceToken = AppComman.getInstance(this).deviceToken
        val storeId = AppComman.getInstance(this).storeId
        AppComman.getInstance(this).showDialog(this, sDeviceToken)
       // Copy to clipboard
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Token", sDeviceToken)
        clipboard.setPrimaryClip(clip)
        Timber.v("Store Id %s", storeId)
        Timber.v("Device Token: %s", sDeviceToken)
        if(AppComman.getInstance(this).storeId != null){
            val fileDir = File(externalCacheDir, "swipebyFileLogs")
            val logFile = File(fileDir, AppComman.getInstance(this).storeId + "_swipeby_app_log.txt")

            logFile.exists()
        }

    }

     /**
      * Reads the saved flags rather than taking parameters, so callers must save first. With
      * delivery enabled, the toggle pair is shown; the active side gets the self_delivery_on
      * drawable and the other is cleared to transparent. With delivery disabled, the whole pair is
      * hidden and the self-delivery flag is not read.
      */
     fun ChangeDeliveryStatus() {
        if (AppComman.getInstance(actContext).isDeliveryEnabled) {
            mainActivityBinding?.activityHome?.headerLayout?.LLToggleSelfDeliveryButton?.visibility =
                View.VISIBLE
            if (AppComman.getInstance(actContext).isSelfDelivery) {
                mainActivityBinding?.activityHome?.headerLayout?.TvToggleSelfDeliveryButton?.setBackgroundResource(R.drawable.self_delivery_on)
                mainActivityBinding?.activityHome?.headerLayout?.TvToggle3rdPartyDeliveryButton?.setBackgroundColor(
                    this.resources.getColor(
                        android.R.color.transparent
                    )
                )
            } else {
                mainActivityBinding?.activityHome?.headerLayout?.TvToggle3rdPartyDeliveryButton?.setBackgroundResource(R.drawable.self_delivery_on)
                mainActivityBinding?.activityHome?.headerLayout?.TvToggleSelfDeliveryButton?.setBackgroundColor(
                    this.resources.getColor(
                        android.R.color.transparent
                    )
                )
            }
        } else {
            mainActivityBinding?.activityHome?.headerLayout?.LLToggleSelfDeliveryButton?.visibility =
                View.GONE
        }
    }

    private fun SetAutoStopButton() {
        // The checked state is set before the listener is attached, so loading the saved value
        // does not write it straight back.
        mainActivityBinding?.ToggleAutoStopButton?.isChecked = AppComman.getInstance(actContext).isStopAutoOpen
        mainActivityBinding?.ToggleAutoStopButton?.setOnCheckedChangeListener { buttonView, isChecked ->
            AppComman.getInstance(actContext).setStopAutoOpen(isChecked)
        }
    }


    /**
     * The listener is attached before setChecked. If the saved state differs from the layout's
     * state, the listener applies it, and the explicit call after setChecked applies it again. If
     * the state is unchanged, only the explicit call runs. Either way, the panel and header end up
     * matching the saved setting.
     */
    private fun SetPrinterToggleConnection() {
        val printerSettings: PrinterSettings = this.getPrinterSettings()

        mainActivityBinding?.TogglePrintButton?.setOnCheckedChangeListener { buttonView, isChecked ->
            SetPrinterToggleConnection(isChecked)
        }

        mainActivityBinding?.TogglePrintButton?.setChecked(printerSettings.isServiceStatus)
        mainActivityBinding?.TogglePrintButton?.let { SetPrinterToggleConnection(it.isChecked) }

        // A saved count of 1 selects radio0; any other value, such as 0 or 2, selects radio1. This
        // happens before the group's listener is attached, so restoring the selection does not
        // call SetNoOfPrint.
        if (printerSettings.getNoOfPrinter() == 1) {
            mainActivityBinding?.printerSelectionView?.check(R.id.radio0)
        } else {
            mainActivityBinding?.printerSelectionView?.check(R.id.radio1)
        }

        // radio0 saves one copy and every other id saves two. This matches how PrintNewOrder
        // chooses between SendPrintRequest and SendDoublePrintRequest.
        mainActivityBinding?.printerSelectionView?.setOnCheckedChangeListener { radioGroup: RadioGroup, i: Int ->
            if (i == R.id.radio0) {
                SetNoOfPrint(1)
            } else {
                SetNoOfPrint(2)
            }
        }
        //for pre-order
        mainActivityBinding?.TogglePreOrderPrintButton?.setOnCheckedChangeListener { buttonView, isChecked ->
            AppComman.getInstance(actContext).setPreOrderPrintToggle(isChecked)
        }
        // Here the listener is attached first, so setChecked may fire it and write the just-read
        // value back unchanged.
        mainActivityBinding?.TogglePreOrderPrintButton?.setChecked(AppComman.getInstance(actContext).preOrderPrintToggle)

    }


    /**
     * Switching on shows the printer panel, reloads the printer settings and copies the saved
     * address into the list adapter. Switching off flushes pending data, clears the adapter's
     * address and shows the red "no printer" header. Both sides call SetBLEIPAddress with an empty
     * address and the new state.
     */
    private fun SetPrinterToggleConnection(isLink: Boolean) {
        if (isLink) {
            mainActivityBinding?.llPrinterChildView?.visibility = View.VISIBLE
            InitializationPrinterSetting()
            SetBLEIPAddress("", true, isLink)
            if (bluetoothAdapters != null) {
                bluetoothAdapters!!.ipAddress = getPrinterSettings().ipAddress
                bluetoothAdapters!!.notifyDataSetChanged()
            }
            isPrinterConnected()
        } else {
            flushData()
            SetBLEIPAddress("", true, isLink)
            mainActivityBinding?.llPrinterChildView?.visibility = View.GONE
            if (bluetoothAdapters != null) {
                bluetoothAdapters!!.ipAddress = ""
                bluetoothAdapters!!.notifyDataSetChanged()
            }
            mainActivityBinding?.activityHome?.headerLayout?.AppBtnPrinter?.text =
                getString(R.string.LBL_NO_PRINTER_CONNECTED)
            mainActivityBinding?.activityHome?.headerLayout?.AppBtnPrinter?.setTextColor(
                resources.getColor(
                    R.color.red_color
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // On API 33 and later, the notification permission is requested again on every resume
            // for as long as it is not granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Check if the permission has already been granted
                if (ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        REQUEST_POST_NOTIFICATIONS
                    )
                }
            }
            // Zero while the screen is in front; onPause stores the current time in milliseconds.
            AppComman.getInstance(actContext).appGoingForegroundTime = 0
            SwipeByApplication.activityResumed()
            // Restarts the refresh countdown that onPause stopped, with its callbacks pointed at
            // this instance.
            StartTimeCount()
            // Reconnect to the saved printer unless this resume follows a tap on the print button
            runOnUiThread {
                if (!isPrinterClicked) {

                    // Reconnection is tried only when the print toggle is on, a socket object
                    // exists and Bluetooth is enabled.
                    if (mainActivityBinding?.TogglePrintButton?.isChecked == true) {
                        if (bluetoothSocket != null && mBluetoothAdapter!=null && mBluetoothAdapter!!.isEnabled) {
                            AutoConnection()
                            if (bluetoothDevices != null && bluetoothDevices!!.isNotEmpty() && getPrinterSettings().ipAddress != null) {
                                for (i in bluetoothDevices!!.indices) {
                                    // Compares addresses case-sensitively. Each match is handed to
                                    // onPrinterConnection, which compares again ignoring case.
                                    if (bluetoothDevices!![i]?.address == getPrinterSettings().ipAddress) {
                                        bluetoothDevices!![i]?.let { onPrinterConnection(it) }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    isPrinterClicked = false
                }
            }

        } catch (e: IllegalArgumentException) {
            Log.e("onResume", "IllegalArgumentException: " + e.message)
            e.printStackTrace()
        } catch (e: Exception) {
            Log.e("onResume", "Exception: " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Also creates the shared companion ViewPagerAdapter, so it must run after
     * setValuesOnGlobalVariables and after the view models are assigned.
     */
    private fun InitializationView() {
        Utils.setLogEvent("launcherEvent " + HomeActivity::class.java.name)
        mainActivityBinding?.activityHome?.headerLayout?.imageLogOut?.visibility = View.INVISIBLE
        mainActivityBinding?.activityHome?.headerLayout?.AppBtnPrinter?.visibility =
            View.VISIBLE
        mainActivityBinding?.activityHome?.headerLayout?.imgSettingIcon?.visibility =
            View.VISIBLE

        setStoreInformation()
        adapter = ViewPagerAdapter(supportFragmentManager, actContext)
        mainActivityBinding?.activityHome?.pager?.setAdapter(adapter)
        // An offscreen limit of 5 keeps up to five pages on each side of the current one attached.
        // That covers positions 0 to 4, so no page is torn down as the user moves between them.
        mainActivityBinding?.activityHome?.pager?.setOffscreenPageLimit(5)
        mainActivityBinding?.activityHome?.pager
            ?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Only page selection matters here; the scrolling callbacks are left empty.
                override fun onPageSelected(position: Int) {
                    SetTrackingOrder()
                }
                override fun onPageScrollStateChanged(position: Int) {}
            })
        // The badge is seeded once from the view model's pre-order count; this is the only badge
        // update made inside this class.
        setBadgeOnNewPreOrder("" + historyObjectViewModel?.preOrderCount)
        mainActivityBinding?.activityHome?.headerLayout?.imgSettingIcon?.setOnLongClickListener {
            // The long-press path depends on the stored store id matching the fixed string
            // compared here, ignoring case. Any other store only sees a "Settings" toast.
            if (AppComman.getInstance(applicationContext).storeId.equals("515",ignoreCase = true)) {
                try {
                    // lifecycleScope cancels the coroutine when the activity is destroyed. The try
                    // only catches exceptions thrown while launching, not those raised inside the
                    // coroutine.
                    lifecycleScope.launch(
                        block = settingsLaunchBlock(this)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                Toast.makeText(mContext, "Settings", Toast.LENGTH_LONG).show()
            }
            // Returning true consumes the long press, so the normal click on the settings icon
            // does not also fire.
            true
        }
    }

    /**
     * Wraps the call in a suspend lambda bound to the given activity, so lifecycleScope.launch can
     * run it as its block.
     */
    private fun settingsLaunchBlock(a: HomeActivity): suspend CoroutineScope.() -> Unit = { a.shareLogEmailFromInitialization() }

    /**
     * Returns this activity on every read.
     */
    val actContext: Context
        get() = this

    /**
     * clearPreference wipes everything, so email, password and the store-delete-order value are
     * read first and written back to survive logout. Next it stops the last-seen service, resets
     * printer settings, flushes printer data, silences the active tab and cancels all WorkManager
     * work. It then deletes the store's log file. The caller still has to open the login screen,
     * as onClick does with CallLoginScreen.
     */
    fun StopServicesAndLogout() {
        ServiceGenerator.RemoveHttpClient()
        val email = AppComman.getInstance(this).email
        val password = AppComman.getInstance(this).password
        val deleteStoreNewOrderEnabled =
            AppComman.getInstance(this).storeDeleteOrder
        // The log file name is built from storeId before the preference clear, so it names this
        // store's file, not the one for the storeId left after clearPreference.
        val applicationFileDirectory = File(externalCacheDir, "swipebyFileLogs")
        val mFile = File(applicationFileDirectory, AppComman.getInstance(this).storeId + "_swipeby_app_log.txt")
        AppComman.getInstance(this).clearPreference()
        AppComman.getInstance(this).password=password
        AppComman.getInstance(this).email=email
       AppComman.getInstance(this).storeDeleteOrder=deleteStoreNewOrderEnabled
        StopRestaurantAvailabilityService()
        SetDefaultBLEPrinterSetting()
        flushData()
        // Needs the pager; with a null pager the !! throws before the cast is reached.
        val fragment =
            mainActivityBinding?.activityHome?.pager?.adapter?.instantiateItem(
                mainActivityBinding?.activityHome?.pager!!,
                0
            ) as ActiveOrderFragment
        fragment.StopSound()
        // cancelAllWork cancels every WorkManager request of the app, not only those started from
        // this screen.
        WorkManager.getInstance(this).cancelAllWork()
        if (mFile.exists()) {
            mFile.delete()
        }
    }

    fun CallLoginScreen() {
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
        // finish removes this screen from the back stack, so pressing back on the login screen
        // does not return here.
        finish()
    }

    private fun StopRestaurantAvailabilityService() {
        val updateStoreLastSeenServiceIntent = Intent(this, UpdateStoreLastSeenService::class.java)
        updateStoreLastSeenServiceIntent.action = "com.welnelor.neighbours.constants.action.stopforeground"
        // On API 26 and later, the stop intent goes through startForegroundService; earlier
        // versions use startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(updateStoreLastSeenServiceIntent)
        } else {
            startService(updateStoreLastSeenServiceIntent)
        }
    }

    /**
     * The flag is set first so the onResume that follows any permission or Bluetooth prompt does
     * not auto-connect. checkDrawerState(true) then closes the drawer if it is open and opens it
     * otherwise.
     */
    fun SetBtnPrint() {
        isPrinterClicked = true
        LocationPermission()
        ConnectionWithBLEPrinter()
        proceedDiscovery()
        bluetoothPairedDevices()
        checkDrawerState(true)
    }

    /**
     * Unlike StopServicesAndLogout, this path clears all preferences, keeps no credentials and
     * stops no services before opening the login screen.
     */
    fun setImage_log_out() {
        val alertDialog = androidx.appcompat.app.AlertDialog.Builder(this)
        alertDialog.setCancelable(false)
        alertDialog.setTitle(getString(R.string.LBL_APP_NAME))
        alertDialog.setMessage(getString(R.string.LBL_ARE_YOU_SURE_YOU_WANT_TO_LOG_OUT))
        alertDialog.setIcon(R.mipmap.ic_launcher)
        alertDialog.setNegativeButton(getString(R.string.LBL_NO)) { dialog, which -> dialog.dismiss() }
        alertDialog.setPositiveButton(getString(R.string.LBL_YES)) { dialog, which ->
            AppComman.getInstance(this@HomeActivity.actContext).clearPreference()
            val intent = Intent(this@HomeActivity.actContext, LoginActivity::class.java)
            startActivity(intent)
            finish()
        }
        alertDialog.show()
    }

    /**
     * Page 0 is the active-orders position used throughout this class.
     */
    fun MoveToActiveFragment() {
            mainActivityBinding?.activityHome?.pager?.currentItem = 0
    }

    // Restyles the header tabs and the 86 icon to match the pager's current page.
    private fun SetTrackingOrder() {
        // Only the selected tab gets white text and the tabitem_bg_1 background; unselected tabs
        // get grey text. A position outside 0 to 4 leaves the styling as it was.
        if (mainActivityBinding?.activityHome?.pager?.currentItem==0){
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabActiveOrder?.setTextColor(resources.getColor(R.color.colorWhite))
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabPreOrder?.setTextColor(resources.getColor(R.color.colorGreyTab))
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabCompleteOrder?.setTextColor(resources.getColor(R.color.colorGreyTab))
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabStopTakingOrder?.setTextColor(resources.getColor(R.color.colorGreyTab))
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabActiveOrder?.setBackgroundResource(R.drawable.tabitem_bg_1)
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabPreOrder?.setBackgroundResource(R.drawable.unselected_home_tab)
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabCompleteOrder?.setBackgroundResource(R.drawable.unselected_home_tab)
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabStopTakingOrder?.setBackgroundResource(R.drawable.unselected_home_tab_yellow)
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
            // Stops the blink that setTabcolorOnNewPreOrder starts once the pre-order page is
            // actually opened.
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
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabStopTakingOrder?.setBackgroundResource(R.drawable.unselected_home_tab_yellow)
            mainActivityBinding?.activityHome?.headerLayout?.img86Icon?.setImageResource(R.drawable.ic_86_black)
            mainActivityBinding?.activityHome?.headerLayout?.img86Icon?.setBackgroundResource(R.drawable.rounded_white_back)

        }else if (mainActivityBinding?.activityHome?.pager?.currentItem==4){
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabActiveOrder?.setTextColor(resources.getColor(R.color.colorGreyTab))
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabPreOrder?.setTextColor(resources.getColor(R.color.colorGreyTab))
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabCompleteOrder?.setTextColor(resources.getColor(R.color.colorGreyTab))
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabStopTakingOrder?.setTextColor(resources.getColor(R.color.colorGreyTab))
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabActiveOrder?.setBackgroundResource(R.drawable.unselected_home_tab)
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabPreOrder?.setBackgroundResource(R.drawable.unselected_home_tab)
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabCompleteOrder?.setBackgroundResource(R.drawable.unselected_home_tab)
            mainActivityBinding?.activityHome?.headerLayout?.BtnTabStopTakingOrder?.setBackgroundResource(R.drawable.unselected_home_tab_yellow)
            // Page 4 has no text tab, so its selection shows only as the 86 icon inverted to white
            // on a black background. Every other page shows the icon black on white.
            mainActivityBinding?.activityHome?.headerLayout?.img86Icon?.setImageResource(R.drawable.ic_86_white)
            mainActivityBinding?.activityHome?.headerLayout?.img86Icon?.setBackgroundResource(R.drawable.rounded_black_back)

        }
    }

    /*COLOUR UPDATE ON NEW ORDER LOGIC*/

    fun setTabcolorOnNewPreOrder() {
        val isCurrentTabisPreorder =
            this.mainActivityBinding?.activityHome?.pager?.getCurrentItem() == 1
        // Nothing blinks while the pre-order page is showing. Otherwise the animation runs until
        // it ends on its own or SetTrackingOrder clears it when page 1 is selected.
        if (!isCurrentTabisPreorder)
            this.mainActivityBinding?.activityHome?.headerLayout?.BtnTabPreOrder?.startAnimation(
                AnimationUtils.loadAnimation(
                    this.actContext,
                    R.anim.blink
                )
            )
    }

    /**
     * Builds the pre-order tab label as the count followed by the localized label. For count "3",
     * the text is a bold "3" drawn with CoolBackgroundColorSpan using black and white, then the
     * plain LBL_PRE_ORDERS text. Both spans cover exactly the count with SPAN_EXCLUSIVE_EXCLUSIVE,
     * so the label characters stay unstyled.
     */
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
        val builder = SpannableStringBuilder()
        builder.append(sb)
        builder.append(sbTAB1)
        this.mainActivityBinding?.activityHome?.headerLayout?.BtnTabPreOrder?.setText(builder)


    }

    fun getDoubleBackToExitPressedOnce(): Boolean = doubleBackToExitPressedOnce

    fun setDoubleBackToExitPressedOnce(doubleBackToExitPressedOnce: Boolean) {
        this.doubleBackToExitPressedOnce = doubleBackToExitPressedOnce
    }

    /**
     * With no fragments on the back stack, the first press only arms the flag and shows a toast; a
     * second press within 2000 ms runs the default back action. Presses at 0 s and 1.5 s exit,
     * while presses at 0 s and 2.5 s show the toast twice. With fragments stacked, back pops one
     * instead.
     */
    override fun onBackPressed() {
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


            Handler(Looper.getMainLooper()).postDelayed({
                doubleBackToExitPressedOnce = false
            }, 2000)
        } else {
            this.supportFragmentManager.popBackStack()

        }
    }

    /**
     * The message only matters when disconnected; a connected call hides the banner regardless of
     * which message it showed. A server-error banner set by a broadcast is therefore hidden by the
     * next 30-second tick that finds the internet reachable.
     */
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

    /**
     * Stores the state in the companion and reshapes navigation. Stopping jumps to page 3,
     * disables the active, pre-order and completed tabs, locks swiping and silences the active
     * tab. Resuming re-enables the tabs, refreshes the active tab and restarts the availability
     * service. Only the first resume in a process also jumps back to page 0, because isFirstTime
     * lives in the companion.
     */
    fun StopTakingOrders(status: Boolean) {
        isStopTakingOrder = status
        if (isStopTakingOrder) {
            this.mainActivityBinding?.activityHome?.pager?.setCurrentItem(3)
            this.mainActivityBinding?.activityHome?.headerLayout?.BtnTabActiveOrder?.isEnabled =
                false
            this.mainActivityBinding?.activityHome?.headerLayout?.BtnTabCompleteOrder?.isEnabled =
                false
            this.mainActivityBinding?.activityHome?.headerLayout?.BtnTabPreOrder?.isEnabled = false
            this.mainActivityBinding?.activityHome?.pager?.setPagingEnabled(false)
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
            Utils.StartRestaurantAvailabilityService(this.actContext)
            if (isFirstTime) {
                isFirstTime = false
                this.mainActivityBinding?.activityHome?.pager?.setCurrentItem(0)
            }

        }

    }

    /**
     * Goes through position 3 of the pager, so it needs the pager and adapter to exist; the !!
     * throws otherwise.
     */
    fun onStopTakingOrderUI() {

        val mStopTakingOrdersFragment =
            this.mainActivityBinding?.activityHome?.pager?.adapter?.instantiateItem(
                this.mainActivityBinding?.activityHome?.pager!!,
                3
            ) as StopTakingOrdersFragment
        mStopTakingOrdersFragment.onStopTakingOrderUI()
    }




    override fun onStop() {

            // Only the install listener is released on stop; the broadcast receiver stays
            // registered until onDestroy.
            this.updateManager?.unregisterListener(listener)

        super.onStop()
    }

    /**
     * The countdown lives in the companion and can outlive this instance. An existing one is
     * cancelled, pointed at this activity again with setiTimeCount, and restarted with its
     * original length. Only the first start in a process asks
     * Utils.GenerateRandomTotalIntervalForRefreshOrder for the total in milliseconds, with ticks
     * every 1000 ms.
     */
    private fun StartTimeCount() {

        if (timeCount != null) {
            timeCount?.cancel()
            timeCount?.setiTimeCount(this)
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





    /**
     * Stops the countdown so no checks run while hidden. Then it records when the app left the
     * foreground and marks the activity paused for SwipeByApplication.isActivityVisible.
     */
    override fun onPause() {

        this.StopTimeCount()

        AppComman.getInstance(this.actContext).setAppGoingForegroundTime(System.currentTimeMillis())

        SwipeByApplication.activityPaused()

        Log.e("onPause::::", "Pause Called")
        super.onPause()


    }

    /**
     * Each completed countdown starts the next one, so the checks repeat for as long as the
     * activity stays resumed. When UpdateStoreLastSeenService is not running, the stored
     * store-delete-order value is reset to an empty string.
     */
    override fun OnFinish() {
        Utils.setLogEvent("AutoRefresh")
        StopTimeCount()
        StartTimeCount()

        val isServiceRunning = Utils.isServiceRunning(actContext, UpdateStoreLastSeenService::class.java)
        if (!isServiceRunning) {
            AppComman.getInstance(actContext).setStoreDeleteOrder("")
        }
    }
    /**
     * Called on each 1000 ms tick. Integer division truncates, so 60,999 ms and 60,000 ms both
     * read as 60 seconds, and the checks run on ticks whose whole-second value is a multiple of
     * 30. For a 95,000 ms countdown, that is around 90, 60 and 30 seconds left, plus any tick
     * under one second, which reads as 0.
     */
    @SuppressLint("MissingPermission")

    @RequiresApi(Build.VERSION_CODES.M)
    override fun OnTickListener(millisUntilFinished: Long) {
        val seconds  = millisUntilFinished / 1000
        if (seconds % 30 == 0L) {
            val isConnected = AppComman.getInstance(actContext).isConnectingToInternet(actContext)
            onNetworkConnectionChanged(getString(R.string.LBL_INTERNET_CONNECTION_ERROR), isConnected)

            // Utils.WifiEnableDisable is called when offline only below Android 10, where apps may
            // still switch Wi-Fi.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !isConnected) {
                Utils.WifiEnableDisable(actContext)
            }
            onStopTakingOrderUI()

            // A missing adapter, Bluetooth switched off or the print toggle off each end in
            // DisconnectPrinter and the red "no printer" header.
            if (mBluetoothAdapter != null) {
                if (mBluetoothAdapter?.isEnabled!!) {
                    if (mainActivityBinding?.TogglePrintButton != null
                            && (mainActivityBinding?.TogglePrintButton?.isChecked!!)) {
                        if (bluetoothSocket != null && bluetoothSocket?.isConnected!!) {
                            // Check whether the stored printer connect time asks for a reconnect
                            val isAllowed = DateTimeUtils()
                                    .PrinterConnectTimeDiffAllow(AppComman.getInstance(actContext).printerConnectTime)
                            if (isAllowed) {
                                // re-auto connect
                                AutoConnection()
                            } else {
                                // When no reconnect is due, a 1024-byte buffer of zeros is sent
                                // through SendPrintRequest.
                                SendPrintRequest(ByteArray(1024))
                            }
                        } else {
                            // IP address
                            if (getPrinterSettings().isServiceStatus
                                && !TextUtils.isEmpty(getPrinterSettings().ipAddress)
                            ) {
                                // On API 31 and later, a missing BLUETOOTH_SCAN grant ends the
                                // tick handler early, so no discovery starts.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    if (ActivityCompat.checkSelfPermission(this@HomeActivity, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                                        // TODO: Consider calling
                                        //    ActivityCompat#requestPermissions
                                        // here to request the missing permissions, and then overriding
                                        //   public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                        //                                          int[] grantResults)
                                        // to handle the case where the user grants the permission. See the documentation
                                        // for ActivityCompat#requestPermissions for more details.
                                        return
                                    }
                                }
                                // Discovery is started only when it is not already running.
                                if (mBluetoothAdapter != null && !(mBluetoothAdapter
                                        ?.isDiscovering!!)) proceedDiscovery()
                            }
                        }
                    } else {
                        // When Toggle of is off
                        DisconnectPrinter()
                        mainActivityBinding?.activityHome?.headerLayout?.AppBtnPrinter?.text =
                                getString(R.string.LBL_NO_PRINTER_CONNECTED)
                        mainActivityBinding?.activityHome?.headerLayout?.AppBtnPrinter?.setTextColor(
                                resources.getColor(
                                        R.color.red_color))
                    }
                } else {
                    DisconnectPrinter()
                    mainActivityBinding?.activityHome?.headerLayout?.AppBtnPrinter?.text =
                            getString(R.string.LBL_NO_PRINTER_CONNECTED)
                    mainActivityBinding?.activityHome?.headerLayout?.AppBtnPrinter?.setTextColor(
                            resources.getColor(
                                    R.color.red_color))
                }
            } else {
                DisconnectPrinter()
                mainActivityBinding?.activityHome?.headerLayout?.AppBtnPrinter?.text =
                        getString(R.string.LBL_NO_PRINTER_CONNECTED)
                mainActivityBinding?.activityHome?.headerLayout?.AppBtnPrinter?.setTextColor(
                        resources.getColor(
                                R.color.red_color))
            }
        }
    }


    /**
     * The green "connected" state needs both a connected socket and the print toggle on. The
     * static BluetoothAdapters.isConnected flag and the adapter's address are updated to match.
     * The refresh icon's click listener is replaced on each call, and only the disconnected branch
     * notifies the list adapter.
     */
    private fun isPrinterConnected() {
        if ((bluetoothSocket != null && bluetoothSocket?.isConnected!!)
                &&  mainActivityBinding?.TogglePrintButton!=null && mainActivityBinding?.TogglePrintButton?.isChecked!!) {
            mainActivityBinding?.activityHome?.headerLayout?.AppBtnPrinter?.text =
                    getString(R.string.LBL_PRINTER_CONNECTED)
            mainActivityBinding?.activityHome?.headerLayout?.AppBtnPrinter?.setTextColor(
                    resources.getColor(
                            R.color.green_color))
            mainActivityBinding?.ivRefresh?.visibility = View.VISIBLE
            BluetoothAdapters.isConnected = true
            bluetoothAdapters?.ipAddress = getPrinterSettings().ipAddress
            // Refresh Handling
            mainActivityBinding?.ivRefresh?.setOnClickListener {
                Utils.TimberLogsV(
                    this,
                    "StoreId 515 - BLE Connect: %s",
                    "Printer refresh called and auto connection started"
                )
                AutoConnection()
            }
        } else {
            mainActivityBinding?.activityHome?.headerLayout?.AppBtnPrinter?.text =
                    getString(R.string.LBL_NO_PRINTER_CONNECTED)
            mainActivityBinding?.activityHome?.headerLayout?.AppBtnPrinter?.setTextColor(
                    resources.getColor(
                            R.color.red_color))
            mainActivityBinding?.ivRefresh?.visibility = View.GONE
            BluetoothAdapters.isConnected = false
            bluetoothAdapters?.ipAddress = ""
            bluetoothAdapters?.notifyDataSetChanged()
        }
    }

    /**
     * Builds a new list adapter over the base class's device list on every call and replaces the
     * previous adapter on the list view. The saved printer address is passed in and then set
     * again.
     */
    private fun bluetoothPairedDevices() {
        bluetoothAdapters = BluetoothAdapters(actContext, bluetoothDevices, this,
                getPrinterSettings().ipAddress)
        bluetoothAdapters?.ipAddress = getPrinterSettings().ipAddress
        mainActivityBinding?.printerListView?.adapter = bluetoothAdapters
        bluetoothAdapters?.notifyDataSetChanged()

    }

    fun closeDrawer() {
        try {
            // DrawerLayout throws IllegalArgumentException when no drawer sits at START; the
            // exception is printed and swallowed so the caller carries on.
            mainActivityBinding?.drawerLayout?.closeDrawer(GravityCompat.START)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Function To Check Status
     * TRUE -> IF DRAWER WAS OPEN (IT GETS CLOSED)
     * FALSE -> IF DRAWER WAS CLOSED (IT GETS OPENED WHEN isOpenDrawer IS TRUE)
     */
    fun checkDrawerState(isOpenDrawer: Boolean): Boolean {

        // If Drawer is Open
        if (mainActivityBinding?.drawerLayout!=null && mainActivityBinding?.drawerLayout!!.isDrawerOpen(
                        GravityCompat.START)) {
            // Then Close it and return true
            closeDrawer()
            return true
        } else if (isOpenDrawer) {
            // If Drawer is Closed and to open it
            openDrawer()
        }
        return false
    }

    /**
     * This function is to open Drawer
     */
    fun openDrawer() {
        // Same handling as closeDrawer, for opening.
        try {
            mainActivityBinding?.drawerLayout?.openDrawer(GravityCompat.START)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Keeps the order for printing and starts the printer auto connection
     */
    fun ForceFullyPrinter(orderHistoryObject: OrderHistoryObject?) {
        // Replaces any order parked earlier. The receiver's "ActivePrinterConnected" branch prints
        // it once the socket connects.
        this.orderHistoryObject = orderHistoryObject
        AutoConnection()
    }

    /**
     * Keeps the pre order for printing and starts the printer auto connection
     */
    fun ForceFullyPrinterPreOrder(orderHistoryObject: PreOrderHistoryObject) {
        // Parks the pre-order the same way; the receiver prints it only when no regular order is
        // parked.
        preOrderHistoryObject = orderHistoryObject
        AutoConnection()
    }

    /**
     * Prints the order when the printer is connected, otherwise reconnects the printer first
     */
    fun PrintNewOrder(orderHistoryObject: OrderHistoryObject?) {
        // A connected socket is required; otherwise the order is parked and a reconnect starts.
        // Printing is refused with a toast while isPrinting is set, for a null order, or when the
        // order id equals previousOrderId. So after order 42 prints, another request for 42 only
        // toasts, while order 43 prints once isPrinting is false again.
        if ((bluetoothSocket != null && bluetoothSocket?.isConnected!!)) {

            // check priting in process and same order id already exist
            if ((isPrinting) || orderHistoryObject == null || (previousOrderId == orderHistoryObject.orderId)) {
                Toast.makeText(this, "Receipt printing is in process!", Toast.LENGTH_SHORT).show()
            } else {
                // Order Printing Template
                isPrinting = true
                // isPrinting is set here and nothing in this method clears it, so the next print
                // waits until it is reset.
                previousOrderId = orderHistoryObject.orderId
                val receiptBytes = PrinterTemplate().CreatePinterTemplate(this, orderHistoryObject)
                val selectedPrinter = mainActivityBinding?.printerSelectionView?.checkedRadioButtonId


                if (actContext != null) {
                    orderHistoryObject.phone = AppComman.getInstance(actContext).getFormatPhone(orderHistoryObject.phone)
                }

                // checkedRadioButtonId is -1 when nothing is checked, so only an explicit radio0
                // prints once; radio1 or no selection takes the double-print path.
                if (selectedPrinter != null && selectedPrinter == R.id.radio0) {
                    SendPrintRequest(receiptBytes)
                } else {
                    SendDoublePrintRequest(receiptBytes)
                }
            }
        } else {
            ForceFullyPrinter(orderHistoryObject)
        }
    }

    fun PrintNewOrderPreOrder(orderHistoryObject: PreOrderHistoryObject) {
        // Shares isPrinting and previousOrderId with PrintNewOrder, so a receipt of either kind
        // blocks the other while it is in progress.
        if ((bluetoothSocket != null && bluetoothSocket?.isConnected!!)) {
            // check priting in process and same order id already exist
            if ((isPrinting) || (previousOrderId == orderHistoryObject.preOrderId)) {
                Toast.makeText(this, "Receipt printing is in process!", Toast.LENGTH_SHORT).show()
            } else {
                // Order Printing Template
                isPrinting = true
                // The preOrderId is stored, the same id used in the check above.
                previousOrderId = orderHistoryObject.preOrderId
                val receiptBytes = PrinterTemplate().CreatePinterTemplatePreOrder(this, orderHistoryObject)
                val selectedPrinter = mainActivityBinding?.printerSelectionView?.checkedRadioButtonId

                if (actContext != null) {
                    orderHistoryObject.phone = AppComman.getInstance(actContext).getFormatPhone(orderHistoryObject.phone)
                }

                if (selectedPrinter != null && selectedPrinter == R.id.radio0) {
                    SendPrintRequest(receiptBytes)
                } else {
                    SendDoublePrintRequest(receiptBytes)
                }
            }
        } else {
            // Not connected: parks the pre-order and starts a reconnect.
            ForceFullyPrinterPreOrder(orderHistoryObject)
        }
    }

    /**
     * Reads the saved printer address from the settings held by historyPreObjectViewModel. If it
     * matches the device ignoring case, a live socket only refreshes the header and a dead one is
     * connected. For a different device, the current socket is closed first, with any IOException
     * printed rather than raised, then the header is refreshed and the new device connected. A
     * null saved address never matches.
     */
    override fun onPrinterConnection(device: BluetoothDevice) {
        closeDrawer()
        Log.d("onPrinterConnection", ":: " + device.address)
        var printerAddree: String? = null
        if (historyPreObjectViewModel != null) {
            val printerSettings: PrinterSettings? = historyPreObjectViewModel?.getBLEPrinterSettings()
            if (printerSettings != null) {
                printerAddree = printerSettings.getIPAddress()
            }
        }
        if (printerAddree.equals(device.getAddress(), ignoreCase = true)) {
            if (bluetoothSocket != null && bluetoothSocket!!.isConnected) {
                isPrinterConnected()
            } else {
                ConnectionPrinterDevice(device)
            }
        } else {
            if (bluetoothSocket != null && bluetoothSocket!!.isConnected) {
                try {
                    bluetoothSocket?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            isPrinterConnected()
            ConnectionPrinterDevice(device)
        }
    }

    /**
     * Needs connectivity; otherwise only the internet-error banner shows. It shows the progress
     * overlay, cancels any pending update, builds the service if missing and sends the new value.
     * The value is saved and the toggles redrawn only for a non-null body other than "-1"; "-1" or
     * a null body shows the server-error banner. A failure shows the internet error unless the
     * call was cancelled, which leaves the overlay as it is.
     */
    private fun updateSelfDeliveryStatus(isSelfDelivery: Boolean) {
        if (AppComman.getInstance(actContext)
                .isConnectingToInternet(actContext)
        ) {
            mainActivityBinding?.activityHome?.includeProgressBar?.llProgressView?.visibility =
                View.VISIBLE
            if (call != null) {
                call!!.cancel()
            }
            if (swipeByService == null) {
                swipeByService = ServiceGenerator.createService(
                    actContext,
                    SwipeByService::class.java, "Bearer " + AppComman.getInstance(
                        actContext
                    ).token
                )
            }
            val storeId = AppComman.getInstance(actContext).storeId
            // toInt throws NumberFormatException when the stored store id is not a decimal
            // integer.
            call = swipeByService?.UpdateSelfDeliveryStatus(storeId.toInt(), isSelfDelivery)
            Utils.d("UpdateSelfDeliveryResponse" + call?.request()?.url())
            call?.enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>?, response: Response<String>) {
                    mainActivityBinding?.activityHome?.includeProgressBar?.llProgressView?.visibility =
                        View.GONE
                    if (response.body() != null) {
                        if (response.body() != "-1") {
                            AppComman.getInstance(this@HomeActivity)
                                .setSelfDelivery(isSelfDelivery)
                            ChangeDeliveryStatus()
                        } else {
                            onNetworkConnectionChanged(
                                getString(R.string.LBL_SERVER_ERROR),
                                false
                            )
                        }
                    } else {
                        onNetworkConnectionChanged(
                            getString(R.string.LBL_SERVER_ERROR),
                            false
                        )
                    }
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    Utils.d("ResponseError$t")
                    if (!call.isCanceled) {
                        NoInternetError()
                    }
                }
            })
        } else {
            NoInternetError()
        }
    }

    private fun NoInternetError() {
        mainActivityBinding?.activityHome?.includeProgressBar?.llProgressView?.visibility = View.GONE
        onNetworkConnectionChanged(getString(R.string.LBL_INTERNET_CONNECTION_ERROR), false)
    }

    /**
     * Fills the header with the store name, the store id and the app's versionCode from
     * PackageManager. The catches keep a failed lookup from stopping the view setup.
     */
    fun setStoreInformation() {
        mainActivityBinding?.activityHome?.headerLayout?.tvStoreName?.text =
            AppComman.getInstance(this).storeName

        mainActivityBinding?.activityHome?.headerLayout?.tvStoreId?.text =
            AppComman.getInstance(this).storeId
        try {
            val versionCode = packageManager.getPackageInfo(
                packageName, 0
            ).versionCode
            mainActivityBinding?.activityHome?.headerLayout?.tvVersionnn?.text = "" + versionCode
        } catch (e: DeadSystemException) {
            Timber.e("DeadSystemException", e.printStackTrace())
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Builds its own service from the current token and cancels any earlier request first, so only
     * the newest request can deliver a result. A cancelled call is ignored even if a response
     * arrives, and an unsuccessful or empty response is only logged.
     */
    private fun AppLatestVersion() {
        if (callAppLatestVersion != null) callAppLatestVersion!!.cancel()
        val token = AppComman.getInstance(this).token
        val swipeByService = ServiceGenerator.createService(
            this,
            SwipeByService::class.java, "Bearer $token"
        )
        callAppLatestVersion = swipeByService!!.GetAppLatestVersion()
        callAppLatestVersion?.enqueue(object : Callback<AppLatestVersionResponse> {
            override fun onResponse(
                call: Call<AppLatestVersionResponse>,
                response: Response<AppLatestVersionResponse>
            ) {
                if (call.isCanceled) return  // Exit if the call was canceled
                val restaurantAppLatestVersionResponse = response.body()
                if (restaurantAppLatestVersionResponse != null && restaurantAppLatestVersionResponse.isSuccess) {
                    val getAppVersion =
                        restaurantAppLatestVersionResponse.itemsObject.getRestaurantAppVersion()
                    Log.i(
                        "getAppVersion===>",
                        getAppVersion.toString()
                    )
                    // Only a server version above 175 asks for an update
                    if (getAppVersion > 175) {
                        // A status other than 0 makes the update mandatory: the dialog gets no
                        // remind-later button, and tapping update finishes this activity.
                        showDialogForcefullyUpdate(restaurantAppLatestVersionResponse.getStatus() != 0)
                    }
                } else {
                    Log.e("API Error", "Response was unsuccessful or body was null")
                }
            }

            override fun onFailure(call: Call<AppLatestVersionResponse>, t: Throwable) {
                if (!call.isCanceled) {
                    t.printStackTrace() // Log the stack trace to get details of the failure
                }
            }
        })
    }

    /**
     * The reminder time is stored as Date.toString() text and parsed back with the Date(String)
     * constructor, which throws IllegalArgumentException on text it cannot parse. The dialog
     * appears only when none is showing and either no reminder is stored or at least 24 hours have
     * passed. A reminder saved at 09:00 blocks the dialog at 08:59 the next day (23 hours) and
     * allows it at 09:00 (24 hours).
     */
    private fun showDialogForcefullyUpdate(status: Boolean) {
        var hours = 0
        val currentTime = Calendar.getInstance().time
        if (AppComman.getInstance(this).reminderLaterTime != null && !TextUtils.isEmpty(
                AppComman.getInstance(
                    this
                ).reminderLaterTime
            )
        ) {
            hours = getHoursDiff(
                Date(
                    AppComman.getInstance(this).reminderLaterTime
                ), currentTime
            )
        }
        Log.i("hours===>", "" + hours)
        if ("release".equals("release", ignoreCase = true) && !isAppUpgradeShowing && (TextUtils.isEmpty(
                AppComman.getInstance(
                    this
                ).reminderLaterTime
            ) || hours >= 24)
        ) {
            isAppUpgradeShowing = true
            val alertDialog = AlertDialog.Builder(this)
            alertDialog.setCancelable(false)
            alertDialog.setTitle(getString(R.string.LBL_UPDATE) + " " + getString(R.string.LBL_APP_NAME) + "?")
            alertDialog.setMessage(getString(R.string.LBL_RECOMMENDS_THAT_YOU_UPDATE_TO_LATEST_UPDATE_VERSION))
            alertDialog.setIcon(R.mipmap.ic_launcher)
            // Only an optional update gets the remind-later button. It stores the current time and
            // lets the dialog appear again later; setCancelable(false) leaves no other way out.
            if (!status) {
                alertDialog.setNegativeButton(
                    getText(R.string.LBL_REMIND_LATER)
                ) { dialog, _ ->
                    val currentTime = Calendar.getInstance().time
                    Log.i(
                        "time===>",
                        currentTime.date.toString() + " " + currentTime.time
                    )
                    AppComman.getInstance(this)
                        .setReminderLaterTime("" + currentTime.toString())
                    dialog.cancel()
                    isAppUpgradeShowing = false
                }
            }
            alertDialog.setPositiveButton(getText(R.string.LBL_UPDATE)) { _, _ ->
                Utils.OpenPlayStoreActivity(this)
                // A mandatory update closes this activity after sending the user to the store
                // listing.
                if (status) {
                    finish()
                    isAppUpgradeShowing = false
                }
            }
            alertDialog.show()
        }
    }

    /**
     * A denial changes nothing here; the next onResume asks again.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == BLEPrinterActivity.REQUEST_POST_NOTIFICATIONS) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted
                Utils.StartRestaurantAvailabilityService(applicationContext)
            }
        }
    }

   /**
    * Each branch compares the clicked view's id with a header or splash view. Views absent from
    * the binding give null ids, so they never match.
    */
   override fun onClick(v: View) {
    if (v.id == mainActivityBinding?.activityHome?.headerLayout?.ibBackImageButton?.id) {
        val mPagerAdapter = mainActivityBinding?.activityHome?.pager?.adapter!!
        val viewPagerFragment = mPagerAdapter.instantiateItem(mainActivityBinding?.activityHome?.pager!!, 0) as ActiveOrderFragment
        viewPagerFragment.OnRefreshView(false)
    } else if (v.id  == mainActivityBinding?.activityHome?.headerLayout?.imgRefreshIcon?.id ) {
        // Refreshes whichever page is current. Active, pre-order and stop-taking fragments get
        // true, completed and out-of-stock fragments use their no-argument refresh, and any other
        // fragment type is ignored.
        var viewPagerFragment: Any? = null
        val pager = mainActivityBinding?.activityHome?.pager
        if (pager != null) {
            val currentItem = pager.currentItem
            val mPagerAdapter = mainActivityBinding?.activityHome?.pager?.adapter!!
            viewPagerFragment = mPagerAdapter.instantiateItem(mainActivityBinding?.activityHome?.pager!!, currentItem)
        }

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

        // Tab taps only change the page; onPageSelected then restyles the header through
        // SetTrackingOrder.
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
        // Unlike the image logout, this path runs StopServicesAndLogout, which stops services and
        // keeps the credentials, before opening login.
        val mbuilder = AlertDialog.Builder(this)
        mbuilder.setCancelable(false)
        mbuilder.setTitle(getString(R.string.LBL_APP_NAME))
        mbuilder.setMessage(getString(R.string.LBL_ARE_YOU_SURE_YOU_WANT_TO_LOG_OUT))
        mbuilder.setIcon(R.mipmap.ic_launcher)
        mbuilder.setNegativeButton(getString(R.string.LBL_NO)) { dialogInterface, _ -> dialogInterface.dismiss() }
        mbuilder.setPositiveButton(getString(R.string.LBL_YES)) { _, _ ->
            StopServicesAndLogout()
            CallLoginScreen()
        }
        mbuilder.show()
    } else if (v.id == mainActivityBinding?.activityHome?.newOrderSplash?.id) {
        // Clears the splash's tag and keeps it visible. The active fragment then handles the
        // splash and resets its values before the pager switches to page 0.
        mainActivityBinding?.activityHome?.newOrderSplash?.setTag(null)
        mainActivityBinding?.activityHome?.newOrderSplash?.visibility = View.VISIBLE

        val mPagerAdapter = mainActivityBinding?.activityHome?.pager?.adapter!!
        val viewPagerFragment = mPagerAdapter.instantiateItem(mainActivityBinding?.activityHome?.pager!!, 0) as ActiveOrderFragment

        viewPagerFragment.setNewOrderSplash()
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

        // Either toggle sends the opposite of the saved flag. With the flag saved as true, false
        // is sent, and only a successful response saves false and redraws the toggles.
        updateSelfDeliveryStatus(!AppComman.getInstance(this@HomeActivity.actContext).isSelfDelivery())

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

    /**
     * Every listed view routes to onClick, and a view missing from the binding is skipped by the
     * safe calls.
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
     * Companion fields are static: they outlive this activity, are shared with any other instance,
     * and are reached by other classes through HomeActivity.
     */
    companion object {
        var TogglePrintButton: AppCompatToggleButton? = null
        var TxtTotalItem: AppCompatTextView? = null
        var adapter: ViewPagerAdapter? = null
        var historyObjectViewModel: SwipeByObjectViewModel? = null
        var historyPreObjectViewModel: SwipeByObjectViewModel? = null
        var instance: HomeActivity? = null
        var isItemsSelected = false
        /**
         * True while a receipt is being printed; it blocks both PrintNewOrder and
         * PrintNewOrderPreOrder.
         */
        var isPrinting = false
        var isRefundDialogOpened = false
        var listOrderItemDetail: List<OrderItemDetail>? = null
        var newOrderSplash: LinearLayoutCompat? = null
        /**
         * Last printed order or pre-order id; repeat requests for the same id are refused.
         */
        var previousOrderId = 0
        var refundOrderId = 0
        var swipeByService: SwipeByService? = null
        /**
         * Kept across activity instances; StartTimeCount rebinds its callback to the current one.
         */
        var timeCount: TimeCount? = null
        /**
         * Makes StopTakingOrders(false) jump to page 0 only the first time in a process.
         */
        private var isFirstTime = true
        /**
         * Starts true so the first onCreate opens the stop-taking page.
         */
        var isStopTakingOrder = true
        private val DEBUG_DN = X500Principal("CN=Android Debug,O=Android,C=US")
        // Whole hours elapsed from d1 to d2
        private fun getHoursDiff(d1: Date, d2: Date): Int {
            // With d1 at 10:00 and d2 at 09:30 the next day, the difference is 84,600,000 ms, and
            // dividing by 3,600,000 truncates 23.5 to 23. When d1 is after d2 the difference is
            // negative and also truncates toward zero, so d1 thirty minutes after d2 gives 0.
            var diff = d2.time - d1.time
            diff = diff / (60 * 60 * 1000)
            return diff.toInt()
        }
    }

}
