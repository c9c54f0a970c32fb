package com.welnelor.neighbours.activity

import android.Manifest
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.welnelor.neighbours.Infrastructure.AppComman
import com.welnelor.neighbours.R
import com.welnelor.neighbours.database.SwipeByObjectViewModel
import com.welnelor.neighbours.databinding.MainActivityBinding
import com.welnelor.neighbours.interfaces.ITimeCount
import com.welnelor.neighbours.preOrder.model.PrinterSettings
import com.welnelor.neighbours.printer.BLEPrinterActivity
import com.welnelor.neighbours.printer.adapter.IPrinterConnect
import com.welnelor.neighbours.restAPI.Api.ServiceGenerator
import com.welnelor.neighbours.restAPI.Api.SwipeByService
import com.welnelor.neighbours.utility.Utils

import java.io.File

import timber.log.Timber

class HomeActivity : BLEPrinterActivity(), ITimeCount, IPrinterConnect, View.OnClickListener {
    private var mainActivityBinding: MainActivityBinding? = null
    private var mContext: Context? = null

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        val uiMode = overrideConfiguration.uiMode
        // Copy the base configuration but keep the requested uiMode, so only the night/day mode is
        // overridden and the other fields follow the base context.
        overrideConfiguration.setTo(baseContext.resources.configuration)
        overrideConfiguration.uiMode = uiMode
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainActivityBinding = MainActivityBinding.inflate(layoutInflater)
        setContentView(mainActivityBinding!!.root)
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD) // dismiss the keyguard
        AppComman.getInstance(this).setMultiStore(false);
        val mcToken = AppComman.getInstance(actContext).token
        // The service is built once here with the stored token, so a token that changes later only
        // takes effect after the activity is created again.
        swipeByService = ServiceGenerator.createService(this, SwipeByService::class.java,"Bearer $mcToken")
        mContext = this

        // This must run after the binding is inflated, because the companion fields are read from
        // the binding and would stay null before it exists.
        setValuesOnGlobalVariables()

        // Both view-model fields are read from the same provider with the same class, so they
        // refer to the same instance.
        historyObjectViewModel = ViewModelProvider(this).get(SwipeByObjectViewModel::class.java)
        historyPreObjectViewModel = ViewModelProvider(this).get(SwipeByObjectViewModel::class.java)
        InitializationView()
        InitializationListener()
        bluetoothPairedDevices()
        SetAutoStopButton()
        SetPrinterToggleConnection()

        Utils.setUserIdentifier(AppComman.getInstance(this).getEmail())

        // isStopTakingOrder starts true in the companion, so unless other code changes it the
        // pager opens on page index 3.
        if(isStopTakingOrder){
            mainActivityBinding?.activityHome?.pager?.currentItem = 3
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request.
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
        // The receiver is not exported, so only broadcasts from inside the app reach it.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)

    }

     private fun setValuesOnGlobalVariables(){
        TogglePrintButton = mainActivityBinding?.TogglePrintButton
        newOrderSplash = mainActivityBinding?.activityHome?.newOrderSplash
        TxtTotalItem = mainActivityBinding?.activityHome?.TxtTotalItem
    }


    fun showDeleteConfirmationDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Would you like to refresh your memory?")
        // The YES action clears the active, pre-order, completed and history tables in one go, and
        // nothing here asks for a second confirmation.
        builder.setPositiveButton("YES"!!) { dialog, which ->
            historyObjectViewModel?.deleteActiveOrderAll()
            historyObjectViewModel?.deletePreOrderAll()
            historyObjectViewModel?.deleteCompletedOrderAll()
            historyObjectViewModel?.deleteOrderHistoryAll()
        }
        builder.setNegativeButton("No"!!) { dialog, which ->
            dialog.dismiss()
        }
        val dialog: AlertDialog? = builder.create()
        dialog?.show()
    }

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
            // The log file name uses the store id as a prefix, for example store 42 gives
            // "42_swipeby_app_log.txt" in the swipebyFileLogs folder of the external cache.
            val logFile = File(fileDir, AppComman.getInstance(this).storeId + "_swipeby_app_log.txt")

            logFile.exists()
        }

    }

     fun ChangeDeliveryStatus() {
        // The self/third-party toggle row is shown only when delivery is enabled, and exactly one
        // of the two buttons gets the "on" background.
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
        mainActivityBinding?.ToggleAutoStopButton?.isChecked = AppComman.getInstance(actContext).isStopAutoOpen
        mainActivityBinding?.ToggleAutoStopButton?.setOnCheckedChangeListener { buttonView, isChecked ->
            AppComman.getInstance(actContext).setStopAutoOpen(isChecked)
        }
    }


    private fun SetPrinterToggleConnection() {
        val printerSettings: PrinterSettings = this.printerSettings

        // The listener is attached before setChecked, so restoring the saved state runs it; the
        // explicit call after setChecked still applies the state when the value did not change and
        // no event fired.
        mainActivityBinding?.TogglePrintButton?.setOnCheckedChangeListener { buttonView, isChecked ->
            SetPrinterToggleConnection(isChecked)
        }

        mainActivityBinding?.TogglePrintButton?.setChecked(printerSettings.isServiceStatus)
        mainActivityBinding?.TogglePrintButton?.let { SetPrinterToggleConnection(it.isChecked) }

        // A printer count of 1 selects radio0, and any other value, including 0, selects radio1.
        if (printerSettings.getNoOfPrinter() == 1) {
            mainActivityBinding?.printerSelectionView?.check(R.id.radio0)
        } else {
            mainActivityBinding?.printerSelectionView?.check(R.id.radio1)
        }

        // Any id other than radio0 is treated as two printers.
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
        // Here the listener is attached before the saved value is set, so restoring the value
        // writes that same value back to storage.
        mainActivityBinding?.TogglePreOrderPrintButton?.setChecked(AppComman.getInstance(actContext).preOrderPrintToggle)

    }


    private fun SetPrinterToggleConnection(isLink: Boolean) {
        if (isLink) {
            mainActivityBinding?.llPrinterChildView?.visibility = View.VISIBLE
            InitializationPrinterSetting()
            // An empty address is passed in both branches, so only the flag decides between
            // connecting and disconnecting.
            SetBLEIPAddress("", true, isLink)
            if (bluetoothAdapters != null) {
                // Connecting gives the adapter the saved printer address so the matching device is
                // marked, and disconnecting clears it with an empty string.
                bluetoothAdapters!!.ipAddress = printerSettings.ipAddress
                bluetoothAdapters!!.notifyDataSetChanged()
            }
            isPrinterConnected()
        } else {
            // Pending data is flushed before the address is reset, so it is handled before the
            // connection state changes.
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

    companion object {
        /**
         * These are companion fields, so they outlive any single activity instance and hold the
         * views and view models of the most recent onCreate.
         */
        private var historyObjectViewModel: SwipeByObjectViewModel? = null
        private var historyPreObjectViewModel: SwipeByObjectViewModel? = null
        private var swipeByService: SwipeByService? = null
        private var isStopTakingOrder: Boolean = true

        private var newOrderSplash: LinearLayoutCompat? = null
        private var TxtTotalItem: AppCompatTextView? = null
        private var TogglePrintButton: AppCompatToggleButton? = null

    }
}
