package com.welnelor.neighbours.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.core.app.ActivityCompat
import androidx.core.view.GravityCompat
import com.welnelor.neighbours.Infrastructure.AppComman
import com.welnelor.neighbours.OrderHistoryEntity.OrderHistoryObject
import com.welnelor.neighbours.OrderHistoryEntity.PreOrderHistoryObject
import com.welnelor.neighbours.R
import com.welnelor.neighbours.databinding.MainActivityBinding
import com.welnelor.neighbours.interfaces.ITimeCount
import com.welnelor.neighbours.printer.BLEPrinterActivity
import com.welnelor.neighbours.printer.adapter.BluetoothAdapters
import com.welnelor.neighbours.printer.adapter.IPrinterConnect
import com.welnelor.neighbours.printer.util.PrinterTemplate
import com.welnelor.neighbours.services.UpdateStoreLastSeenService
import com.welnelor.neighbours.utility.DateTimeUtils
import com.welnelor.neighbours.utility.Utils

/**
 * Print guard state lives in the companion, so it is shared by every instance of this activity and
 * survives the activity being recreated.
 */
class HomeActivity : BLEPrinterActivity(), ITimeCount, IPrinterConnect, View.OnClickListener {
    companion object {
        private var TogglePrintButton: AppCompatToggleButton? = null
        /**
         * Holds the id of the last receipt sent to the printer; a request with the same id is
         * refused, so one order is never printed twice in a row.
         */
        private var previousOrderId: Int = 0
        /**
         * Set to true when a receipt is sent; nothing in this class sets it back to false.
         */
        private var isPrinting = false
    }

    private var mainActivityBinding: MainActivityBinding? = null

    /**
     * Each finished countdown restarts the timer, so the periodic checks in OnTickListener keep
     * running.
     */
    override fun OnFinish() {
        Utils.setLogEvent("AutoRefresh")
        StopTimeCount()
        StartTimeCount()

        val isServiceRunning = Utils.isServiceRunning(actContext, UpdateStoreLastSeenService::class.java)
        // The store delete order value is cleared only when UpdateStoreLastSeenService is not
        // running.
        if (!isServiceRunning) {
            AppComman.getInstance(actContext).setStoreDeleteOrder("")
        }
    }
    @SuppressLint("MissingPermission")

    @RequiresApi(Build.VERSION_CODES.M)
    override fun OnTickListener(millisUntilFinished: Long) {
        // Integer division drops the remainder, so 29_999 ms gives 29 seconds and 30_000 ms gives
        // 30.
        val seconds  = millisUntilFinished / 1000
        // The network and printer checks run only on ticks whose whole second count is a multiple
        // of 30, such as 90, 60, 30 and 0. Ticks are not guaranteed to land on every second, so
        // some checks may be skipped.
        if (seconds % 30 == 0L) {
            val isConnected = AppComman.getInstance(actContext).isConnectingToInternet(actContext)
            onNetworkConnectionChanged(getString(R.string.LBL_INTERNET_CONNECTION_ERROR), isConnected)

            // This Wi-Fi toggle only runs below Android 10 (Q), and only while there is no
            // internet connection.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !isConnected) {
                Utils.WifiEnableDisable(actContext)
            }
            onStopTakingOrderUI()

            if (mBluetoothAdapter != null) {
                if (mBluetoothAdapter?.isEnabled!!) {
                    if (mainActivityBinding?.TogglePrintButton != null
                            && (mainActivityBinding?.TogglePrintButton?.isChecked!!)) {
                        // The printer toggle is on, so a live socket is either reconnected or kept
                        // in use, and a missing socket starts a new discovery.
                        if (bluetoothSocket != null && bluetoothSocket?.isConnected!!) {
                            // Check whether the stored printer connect time asks for a reconnect
                            val isAllowed = DateTimeUtils()
                                    .PrinterConnectTimeDiffAllow(AppComman.getInstance(actContext).printerConnectTime)
                            if (isAllowed) {
                                // re-auto connect
                                AutoConnection()
                            } else {
                                // A 1024-byte zeroed buffer is written to the open socket, which
                                // exercises the existing connection instead of reconnecting.
                                SendPrintRequest(ByteArray(1024))
                            }
                        } else {
                            // IP address
                            if (printerSettings.isServiceStatus
                                && !TextUtils.isEmpty(printerSettings.iPAddress)
                            ) {
                                // From Android 12 (S), discovery needs BLUETOOTH_SCAN; without
                                // that permission the whole tick handler returns here.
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
                                // A new discovery is started only when none is already running.
                                if (mBluetoothAdapter != null && !(mBluetoothAdapter
                                        ?.isDiscovering!!)) proceedDiscovery()
                            }
                        }
                    } else {
                        // When Toggle of is off
                        DisconnectPrinter()
                        // The toggle is off, so the printer is disconnected and the header turns
                        // red.
                        mainActivityBinding?.activityHome?.headerLayout?.AppBtnPrinter?.text =
                                getString(R.string.LBL_NO_PRINTER_CONNECTED)
                        mainActivityBinding?.activityHome?.headerLayout?.AppBtnPrinter?.setTextColor(
                                resources.getColor(
                                        R.color.red_color))
                    }
                } else {
                    // Bluetooth is switched off, so the printer is disconnected and the header
                    // turns red.
                    DisconnectPrinter()
                    mainActivityBinding?.activityHome?.headerLayout?.AppBtnPrinter?.text =
                            getString(R.string.LBL_NO_PRINTER_CONNECTED)
                    mainActivityBinding?.activityHome?.headerLayout?.AppBtnPrinter?.setTextColor(
                            resources.getColor(
                                    R.color.red_color))
                }
            } else {
                // There is no Bluetooth adapter, so the header shows no printer connected.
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
     * The connected state needs both an open socket and the toggle switched on. This one check
     * drives the header colour, the refresh icon and the adapter flags.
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
            // The connected flag lives on BluetoothAdapters itself, so every adapter instance sees
            // the same value.
            BluetoothAdapters.isConnected = true
            bluetoothAdapters?.iPAddress = printerSettings.iPAddress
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
            // With an empty address no entry matches as the connected printer, and the refresh
            // redraws the list.
            bluetoothAdapters?.iPAddress = ""
            bluetoothAdapters?.notifyDataSetChanged()
        }
    }

    private fun bluetoothPairedDevices() {
        // The adapter is built with the stored printer address so the saved printer can be matched
        // in the list.
        bluetoothAdapters = BluetoothAdapters(actContext, bluetoothDevices, this,
                printerSettings.iPAddress)
        bluetoothAdapters?.iPAddress = printerSettings.iPAddress
        mainActivityBinding?.printerListView?.adapter = bluetoothAdapters
        bluetoothAdapters?.notifyDataSetChanged()

    }

    fun closeDrawer() {
        try {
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
            // Returns true only when the drawer was open and has just been closed. When the drawer
            // is opened, the method still returns false.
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
        // Stores the order first so it can be printed after AutoConnection brings the printer
        // back.
        setOrderHistoryObject(orderHistoryObject)
        AutoConnection()
    }

    /**
     * Keeps the pre order for printing and starts the printer auto connection
     */
    fun ForceFullyPrinterPreOrder(orderHistoryObject: PreOrderHistoryObject) {
        setPreOrderHistoryObject(orderHistoryObject)
        AutoConnection()
    }

    /**
     * Prints the order when the printer is connected, otherwise reconnects the printer first
     */
    fun PrintNewOrder(orderHistoryObject: OrderHistoryObject?) {
        if ((bluetoothSocket != null && bluetoothSocket?.isConnected!!)) {

            // check priting in process and same order id already exist
            if ((isPrinting) || orderHistoryObject == null || (previousOrderId == orderHistoryObject.orderId)) {
                Toast.makeText(this, "Receipt printing is in process!", Toast.LENGTH_SHORT).show()
            } else {
                // Order Printing Template
                isPrinting = true
                // The id is recorded before the template is built, so a retry of the same order is
                // blocked even if building or sending fails.
                previousOrderId = orderHistoryObject.orderId
                val mextPrint = PrinterTemplate().CreatePinterTemplate(this, orderHistoryObject)
                val selectedPrinter = mainActivityBinding?.printerSelectionView?.checkedRadioButtonId


                if (actContext != null) {
                    // The phone number is formatted after the template has been created, so the
                    // printed receipt keeps the earlier value.
                    orderHistoryObject.phone = AppComman.getInstance(actContext).getFormatPhone(orderHistoryObject.phone)
                }

                // Radio button radio0 sends a single print; any other choice, or no choice at all,
                // sends a double print.
                if (selectedPrinter != null && selectedPrinter == R.id.radio0) {
                    SendPrintRequest(mextPrint)
                } else {
                    SendDoublePrintRequest(mextPrint)
                }
            }
        } else {
            // With no open socket the order is handed to ForceFullyPrinter to be printed once the
            // printer reconnects.
            ForceFullyPrinter(orderHistoryObject)
        }
    }

    fun PrintNewOrderPreOrder(orderHistoryObject: PreOrderHistoryObject) {
        if ((bluetoothSocket != null && bluetoothSocket?.isConnected!!)) {
            // check priting in process and same order id already exist
            if ((isPrinting) || (previousOrderId == orderHistoryObject.preOrderId)) {
                Toast.makeText(this, "Receipt printing is in process!", Toast.LENGTH_SHORT).show()
            } else {
                // Order Printing Template
                isPrinting = true
                // The orderId is stored, not the preOrderId used in the check above.
                previousOrderId = orderHistoryObject.orderId
                val mextPrint = PrinterTemplate().CreatePinterTemplatePreOrder(this, orderHistoryObject)
                val selectedPrinter = mainActivityBinding?.printerSelectionView?.checkedRadioButtonId

                if (actContext != null) {
                    orderHistoryObject.phone = AppComman.getInstance(actContext).getFormatPhone(orderHistoryObject.phone)
                }

                if (selectedPrinter != null && selectedPrinter == R.id.radio0) {
                    SendPrintRequest(mextPrint)
                } else {
                    SendDoublePrintRequest(mextPrint)
                }
            }
        } else {
            ForceFullyPrinterPreOrder(orderHistoryObject)
        }
    }

}
