/*
 * Manages one Bluetooth serial printer link for every subclass, keeping the socket, the adapter
 * and the device list in companion-object state. onCreate makes sure a settings row exists, then
 * InitializationPrinterSetting clears old state, registers the broadcast receiver, asks for
 * permissions, asks to turn Bluetooth on and starts or cancels discovery based on the saved
 * service status. The receiver adds new named devices to the list and reconnects to the saved
 * printer address when that device is found, connected or, after a delay, dropped.
 * ConnectionPrinterDevice runs the connect attempts on an AsyncTask. Subclasses print through
 * SendPrintRequest or SendDoublePrintRequest, and state changes are announced with
 * "ActionEventActiveOrder" broadcasts.
 */
package com.welnelor.neighbours.printer

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import androidx.annotation.RequiresPermission
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.welnelor.neighbours.Infrastructure.AppComman
import com.welnelor.neighbours.OrderHistoryEntity.OrderHistoryObject
import com.welnelor.neighbours.OrderHistoryEntity.PreOrderHistoryObject
import com.welnelor.neighbours.SwipeByApplication
import com.welnelor.neighbours.activity.HomeActivity
import com.welnelor.neighbours.database.SwipeByObjectViewModel
import com.welnelor.neighbours.preOrder.model.PrinterSettings
import com.welnelor.neighbours.printer.adapter.BluetoothAdapters
import com.welnelor.neighbours.printer.util.PrinterUtility
import com.welnelor.neighbours.utility.Utils

import java.io.BufferedOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.nio.charset.StandardCharsets
import java.util.UUID

/**
 * Abstract. Subclasses may supply the device list UI through bluetoothAdapters and call the
 * connect, settings and print methods declared here.
 */
abstract class BLEPrinterActivity : AppCompatActivity() {
    private val TAG: String = BLEPrinterActivity::class.java.name
    /**
     * Holds the latest connect task so that the next ConnectionPrinterDevice call can cancel it
     * before starting another.
     */
    private var asyncTask: AsyncTask<*, *, *>? = null
    /**
     * A list adapter owned by a subclass. It may stay null, so each notifyDataSetChanged call here
     * checks it first.
     */
    protected var bluetoothAdapters: BluetoothAdapters? = null

    companion object {
        /**
         * The request code for the enable-Bluetooth intent. onActivityResult runs FindPrinter only
         * when this code comes back with RESULT_OK.
         */
        private const val REQUEST_ENABLE_BT = 0
        /**
         * Both permission requests in LocationPermission use this code, so
         * onRequestPermissionsResult cannot tell them apart and reads only the first grant result.
         */
        protected const val REQUEST_COARSE_LOCATION: Int = 200
        /**
         * Companion state is shared by every instance of every subclass. A socket opened in one
         * activity is seen, and can be closed, by another.
         */
        @JvmStatic
        protected var bluetoothSocket: BluetoothSocket? = null
        /**
         * Read once when the class loads and null when there is no Bluetooth hardware. Most
         * methods check this field before use, but ConnectionWithBLEPrinter queries the adapter
         * again.
         */
        @JvmStatic
        protected var mBluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
        /**
         * Every entry added here has first passed CheckIsContainBLEDevice, so the list holds only
         * devices with non-empty names and addresses that are unique ignoring case. flushData
         * empties it.
         */
        @JvmStatic
        protected var bluetoothDevices: ArrayList<BluetoothDevice?>? = ArrayList()

        /**
         * Overwritten by onCreate of whichever instance ran last. All settings reads and writes go
         * through it, and the !! uses assume some onCreate has already run.
         */
        var historyPrinterViewModel: SwipeByObjectViewModel? = null
        val REQUEST_POST_NOTIFICATIONS = 330
    }

    protected var orderHistoryObject: OrderHistoryObject? = null
    protected var preOrderHistoryObject: PreOrderHistoryObject? = null

    @SuppressLint("MissingPermission", "AnnotateVersionCheck")
    protected fun LocationPermission() {
        if (isBluetoothPermission(applicationContext) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) && !ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.BLUETOOTH_SCAN
                )
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(
                            Manifest.permission.BLUETOOTH_CONNECT,
                            Manifest.permission.BLUETOOTH_SCAN
                        ), REQUEST_COARSE_LOCATION
                    )
                }
            }
        }
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this@BLEPrinterActivity,
                arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                REQUEST_COARSE_LOCATION
            )
        }
    }

    /**
     * Returns true when at least one of BLUETOOTH_CONNECT or BLUETOOTH_SCAN is not granted on API
     * 31 and above. Below API 31 it always returns false, so LocationPermission never makes the
     * Bluetooth request there.
     */
    private fun isBluetoothPermission(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!checkPermission(context, Manifest.permission.BLUETOOTH_CONNECT)) {
                return true
            } else if (!checkPermission(context, Manifest.permission.BLUETOOTH_SCAN)) {
                return true
            }
        }
        return false
    }

    private fun checkPermission(context: Context, permission: String): Boolean {
        return ActivityCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * With no adapter it shows a toast and stops. Otherwise it hands off to
     * RequestToEnablePrinter, whose answer arrives later in onActivityResult.
     */
    fun ConnectionWithBLEPrinter() {
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            Toast.makeText(applicationContext, "Bluetooth not supported!!", Toast.LENGTH_LONG).show()
            return
        }
        RequestToEnablePrinter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stored in the companion, so this instance's view model replaces any view model set by
        // another activity.
        historyPrinterViewModel = ViewModelProvider(this)[SwipeByObjectViewModel::class.java]

        // A first run has no settings row. Defaults are written before initialization, so the
        // setters that read the row without a fallback find one.
        if (historyPrinterViewModel!!.getBLEPrinterSettings() == null) {
            SetDefaultBLEPrinterSetting()
        }

        InitializationPrinterSetting()
        // InitializationPrinterSetting has just cleared the shared device list, so any list
        // adapter a subclass already created is refreshed.
        if (bluetoothAdapters != null) {
            bluetoothAdapters!!.notifyDataSetChanged()
        }

    }


    /**
     * Writes a default settings record through the view model, replacing nothing else.
     */
    protected fun SetDefaultBLEPrinterSetting() {
        historyPrinterViewModel!!.insertPrinterSettings(PrinterSettings("", false, 1, 1))
    }

    /**
     * Reads the stored settings, changes them and writes them back. The address is replaced only
     * when Utils.getValidText accepts it, and the service status only when changeDisplayStatus is
     * true. For example, MakeConnectionWithUUID passes (address, false, false), which saves the
     * printer address and leaves the status as it was.
     */
    protected fun SetBLEIPAddress(IPAddress: String?, changeDisplayStatus: Boolean, isDeviceOpen: Boolean) {
        val pSettings = historyPrinterViewModel!!.getBLEPrinterSettings()

        if (Utils.getValidText(IPAddress)) {
            pSettings.setIPAddress(IPAddress)
        }
        if (changeDisplayStatus) {
            pSettings.setServiceStatus(isDeviceOpen)
        }
        historyPrinterViewModel!!.insertPrinterSettings(pSettings)
    }

    protected fun SetNoOfPrint(noOfCopies: Int) {
        // Uses the same read-modify-write pattern for the copy count, with no check of the value.
        // The print methods below do not read it.
        val pSettings = historyPrinterViewModel!!.getBLEPrinterSettings()
        pSettings.setNoOfPrinter(noOfCopies)
        historyPrinterViewModel!!.insertPrinterSettings(pSettings)
    }

    /**
     * Unlike the setters, this tolerates a missing row by returning unsaved defaults. The defaults
     * are not written back.
     */
    protected fun getPrinterSettings(): PrinterSettings {
        val blePrinterSettings = historyPrinterViewModel!!.getBLEPrinterSettings()
        return blePrinterSettings ?: PrinterSettings("", false, 1, 1)
    }

    /**
     * The order matters. flushData closes any old socket and empties the list before the receiver
     * starts adding devices, permissions are asked before enabling Bluetooth, and discovery is
     * decided last from the saved service status.
     */
    protected fun InitializationPrinterSetting() {
        flushData()
        registerBlEReceiver()
        LocationPermission()
        ConnectionWithBLEPrinter()
        proceedDiscovery()
    }

    /**
     * Listens for found devices, name changes, and ACL connect, disconnect-request and disconnect
     * events.
     */
    private fun registerBlEReceiver() {
        val filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
        filter.addAction(BluetoothDevice.ACTION_NAME_CHANGED)
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        // On API 33 and above the exported flag is passed explicitly. Older versions use the
        // two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mBTReceiver, filter, RECEIVER_EXPORTED)
        } else {
            registerReceiver(mBTReceiver, filter)
        }
    }

    /**
     * Pairs with registerBlEReceiver in onCreate. The shared socket is not closed here and stays
     * in the companion state.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(
            mBTReceiver
        )
    }

    /**
     * Posts an app-wide "ActionEventActiveOrder" broadcast with notification type
     * "ActivePrinterConnected". The receiver sends it after a disconnect, so the same notice type
     * goes out for both connect and disconnect.
     */
    private fun SendBroadCastForUI() {
        val iActiveOrder = Intent("ActionEventActiveOrder")
        val bundle = Bundle()
        bundle.putString(Utils.NOTIFICATION_TYPE, "ActivePrinterConnected")
        iActiveOrder.putExtras(bundle)
        sendBroadcast(iActiveOrder)
    }

    @SuppressLint("MissingPermission")
    private fun RequestToEnablePrinter() {
        val enableBTIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            startActivityForResult(enableBTIntent, REQUEST_ENABLE_BT)
        } catch (exception: Exception) {
        }
    }

    @SuppressLint("MissingPermission")
    private fun FindPrinter() {
        if (mBluetoothAdapter != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            for (currentDevice in mBluetoothAdapter!!.bondedDevices) {
                if (CheckIsContainBLEDevice(currentDevice)) {
                    bluetoothDevices!!.add(currentDevice)
                }
            }
            if (bluetoothDevices!!.size > 0) {
                val iActiveOrder = Intent("ActionEventActiveOrder")
                val bundle = Bundle()
                bundle.putString(Utils.NOTIFICATION_TYPE, "ActivePrinterList")
                iActiveOrder.putExtras(bundle)
                sendBroadcast(iActiveOrder)
            }
        }
    }

    @RequiresPermission(Manifest.permission.BLUETOOTH_SCAN)
    private fun CheckIsContainBLEDevice(currentDevice: BluetoothDevice?): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.BLUETOOTH_CONNECT
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
        for (pdevice in bluetoothDevices!!) {
            if (currentDevice!!.name != null) {
                if (pdevice!!.address.equals(currentDevice.address, ignoreCase = true)) return false
            } else return false
        }
        return !currentDevice!!.name.isNullOrEmpty()
    }

    /**
     * Runs on the main thread for each registered action. On API 31 and above it ignores every
     * event while BLUETOOTH_SCAN is not granted.
     */
    private val mBTReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(
                    this@BLEPrinterActivity, Manifest.permission.BLUETOOTH_SCAN
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }

            val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)

            // Found devices and newly connected devices are both offered to the list, then
            // compared with the saved printer address.
            if (action == BluetoothDevice.ACTION_ACL_CONNECTED || action == BluetoothDevice.ACTION_FOUND) {
                if (CheckIsContainBLEDevice(device)) {
                    bluetoothDevices!!.add(device)
                    if (bluetoothAdapters != null) {
                        bluetoothAdapters!!.notifyDataSetChanged()
                    }
                }
                // The address is stored in the settings' IPAddress field. When a found or
                // connected device matches the saved address, it is reconnected automatically,
                // unless the printer socket is already connected.
                if (device!!.name != null && !TextUtils.isEmpty(device.name)) {
                    if (device.address.equals(
                            historyPrinterViewModel!!.getBLEPrinterSettings().getIPAddress(),
                            ignoreCase = true
                        ) && bluetoothSocket?.isConnected != true
                    ) {
                        ConnectionPrinterDevice(device)
                    }
                }
            } else if (action == BluetoothAdapter.ACTION_DISCOVERY_FINISHED) {
            } else if (action == BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED) {
                println("disconnected Request=====>")
            } else if (action == BluetoothDevice.ACTION_ACL_DISCONNECTED) {
                // The order here is: handle the socket first (close it, or restart discovery),
                // then notify the UI, then schedule the delayed reconnect check.
                println("disconnected=====>")
                ForcellyDisconnectSocket(device)
                SendBroadCastForUI()
                // The reconnect runs 2000 ms after the disconnect, only while the home print
                // toggle is checked, only when the device that dropped is the saved printer and
                // only if the printer has not been connected again in the meantime.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (HomeActivity.TogglePrintButton != null && HomeActivity.TogglePrintButton!!.isChecked()
                        && device!!.address.equals(historyPrinterViewModel!!.getBLEPrinterSettings().getIPAddress(), ignoreCase = true)
                        && bluetoothSocket?.isConnected != true
                    ) {
                        Log.e("TogglePrint", "Not Null")
                        ConnectionPrinterDevice(device)
                    }
                }, 2000)
            }
        }

        @SuppressLint("MissingPermission")
        private fun ForcellyDisconnectSocket(currentDevice: BluetoothDevice?) {
            if (bluetoothSocket != null) {
                if (!bluetoothSocket!!.isConnected()) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ActivityCompat.checkSelfPermission(
                            this@BLEPrinterActivity,
                            Manifest.permission.BLUETOOTH_SCAN
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        if (mBluetoothAdapter != null && !mBluetoothAdapter!!.isDiscovering()) {
                            mBluetoothAdapter!!.startDiscovery()
                        }
                    }
                } else if (bluetoothSocket!!.remoteDevice.address.equals(
                        currentDevice!!.address,
                        ignoreCase = true
                    )
                ) {
                    DisconnectPrinter()
                }
            }
        }
    }

    /**
     * Exposes the current connect task. ConnectionPrinterDevice overwrites whatever is set here.
     */
    fun setAsyncTask(asyncTask: AsyncTask<*, *, *>?) {
        this.asyncTask = asyncTask
    }

    fun getAsyncTask(): AsyncTask<*, *, *>? {
        return asyncTask
    }

    @SuppressLint("MissingPermission")
    fun ConnectionPrinterDevice(currentDevice: BluetoothDevice?) {
        if (asyncTask != null) {
            asyncTask!!.cancel(true)
        }
        val task = object : AsyncTask<Any?, Any?, Any?>() {
            override fun onPreExecute() {
                super.onPreExecute()
                Log.d(TAG, ":onPreExecute:")
                // With no adapter, or on API 31 and above without BLUETOOTH_SCAN, it returns
                // before DisconnectPrinter, so the old socket is not closed at this point.
                if (mBluetoothAdapter == null) {
                    return
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(
                        this@BLEPrinterActivity,
                        Manifest.permission.BLUETOOTH_SCAN
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                } else if (mBluetoothAdapter!!.isDiscovering()) {
                    mBluetoothAdapter!!.cancelDiscovery()
                }
                // Closing the old socket before the background work starts means each connect
                // attempt sets a new socket on the shared field.
                DisconnectPrinter()
            }

            @Deprecated("Deprecated in Java")
            override fun doInBackground(vararg params: Any?): Any? {
                Log.d(TAG, ":doInBackground:")
                // execute() uses AsyncTask's serial executor, so this runs only after a cancelled
                // earlier task has returned from its interrupted sleep.
                CreateSocketConnectionWithBLE(currentDevice)
                return null
            }

            @RequiresPermission(Manifest.permission.BLUETOOTH_SCAN)
            @Deprecated("Deprecated in Java")
            protected override fun onPostExecute(o: Any?) {
                // AsyncTask skips onPostExecute for a cancelled task, so only the task that was
                // not superseded sends this broadcast.
                Log.d(TAG, ":onPostExecute:")
                val iActiveOrder = Intent("ActionEventActiveOrder")
                val bundle = Bundle()
                bundle.putString(
                    Utils.NOTIFICATION_TYPE,
                    "ActivePrinterConnected"
                )
                iActiveOrder.putExtras(bundle)
                sendBroadcast(iActiveOrder)
                super.onPostExecute(o)
            }
        }
        asyncTask = task
        task.execute()
    }

    @RequiresPermission(Manifest.permission.BLUETOOTH_SCAN)
    private fun CreateSocketConnectionWithBLE(currentDevice: BluetoothDevice?) {
        try {
            // There are up to three connect attempts, with a 2000 ms pause and a disconnect
            // between them. In the worst case that adds about 4 s plus three connect timeouts. The
            // sleeps block only the background thread. The main thread may clear the shared socket
            // at any time, so each check reads it once; a task cancelled for a newer connect is
            // interrupted and makes no further attempt, leaving the socket to the newer task.
            MakeConnectionWithUUID(currentDevice, UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"))
            if (bluetoothSocket?.isConnected() == true) {
            } else {
                DisconnectPrinter()
                try {
                    Thread.sleep(2000)
                } catch (e: InterruptedException) {
                    return
                }
                MakeConnectionWithUUID(currentDevice, UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"))
            }
            if (bluetoothSocket?.isConnected() == true) {
            } else {
                DisconnectPrinter()
                try {
                    Thread.sleep(2000)
                } catch (e: InterruptedException) {
                    return
                }
                MakeConnectionWithUUID(currentDevice, UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"))
            }
        } catch (exp: IOException) {
            // Reached only when an IOException escapes MakeConnectionWithUUID, such as one thrown
            // while creating the socket, because connect() errors are caught inside that method.
            // Discovery is restarted and the socket is closed.
            exp.printStackTrace()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.BLUETOOTH_SCAN
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            mBluetoothAdapter!!.startDiscovery()
            DisconnectPrinter()
        }
    }

    @Throws(
        NoSuchMethodException::class,
        IOException::class,
        InvocationTargetException::class,
        IllegalAccessException::class
    )
    /**
     * Gets an RFCOMM socket on the given channel by calling the device's createRfcommSocket(int)
     * through reflection. It stores the socket as the shared socket and connects it when allowed.
     * Returns true only if the socket reports connected afterwards. Reflection and connect()
     * failures propagate to the caller as the declared exceptions.
     */
    protected fun BluetoothSocketConnection(mmDevice: BluetoothDevice, port: Int?): Boolean {
        val method = mmDevice.javaClass.getMethod(
            "createRfcommSocket", *arrayOf<Class<*>>(
                Int::class.javaPrimitiveType!!
            )
        )
        // The new socket replaces the shared reference without closing any earlier socket.
        bluetoothSocket = method.invoke(mmDevice, port) as BluetoothSocket

        if (bluetoothSocket != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                bluetoothSocket!!.connect()


                Utils.TimberLogsV(
                    this, "StoreId 515 - BLE Socket Connection: %s", "Printer connection called"
                )
                if (bluetoothSocket != null && bluetoothSocket!!.isConnected()) {
                    return true
                }
            } else return false
        }
        return false
    }

    @RequiresPermission(Manifest.permission.BLUETOOTH_SCAN)
    @Throws(IOException::class)
    protected fun MakeConnectionWithUUID(currentDevice: BluetoothDevice?, uuid: UUID?) {
        // On API 31 and above without BLUETOOTH_CONNECT, this returns without touching the shared
        // socket. The caller's isConnected() check then sees whatever the field already held,
        // which is null after DisconnectPrinter.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.BLUETOOTH_CONNECT
            ) == PackageManager.PERMISSION_GRANTED
        ) {
        } else {
            return
        }
        // connect() failures are caught below. The shared socket then stays non-null but
        // unconnected, which is why callers check isConnected(). The new socket is connected
        // through its own reference, since the main thread may clear the shared one meanwhile.
        val socket = currentDevice!!.createInsecureRfcommSocketToServiceRecord(uuid)
        bluetoothSocket = socket
        if (socket != null) {
            try {
                // CONNECT SOCKET
                socket.connect()
                println("Connected==")
                Utils.TimberLogsV(
                    this, "StoreId 515 - BLE UUID Connection: %s", "Printer connection called"
                )
                // Saving the address after a successful connect is what lets the receiver's
                // address match reconnect this printer later. The service status is left
                // unchanged.
                SetBLEIPAddress(currentDevice.address, false, false)
            } catch (connectException: IOException) {
                connectException.printStackTrace()
            }
        }
    }

    @RequiresPermission(Manifest.permission.BLUETOOTH_SCAN)
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_ENABLE_BT && resultCode == RESULT_OK) {
            FindPrinter()
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.BLUETOOTH_SCAN
            ) == PackageManager.PERMISSION_GRANTED
        ) {
        } else {
            return
        }
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter!!.startDiscovery()
        }
    }

    @SuppressLint("MissingPermission", "MissingSuperCall")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        if (requestCode == REQUEST_COARSE_LOCATION) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ConnectionWithBLEPrinter()
                proceedDiscovery()
            } else {
                Toast.makeText(applicationContext, "Permission is not granted!", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    @SuppressLint("MissingPermission")
    protected fun proceedDiscovery() {
        if (mBluetoothAdapter == null)
            return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.BLUETOOTH_SCAN
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (getPrinterSettings().isServiceStatus()) {
                mBluetoothAdapter!!.startDiscovery()
            } else {
                mBluetoothAdapter!!.cancelDiscovery()
            }
        }
    }

    /**
     * Resets connection state: it empties the shared device list, refreshes the adapter, closes
     * the socket and stops discovery. The permission check can return early only inside the
     * adapter branch, after the other steps are done.
     */
    protected fun flushData() {
        if (bluetoothDevices != null) {
            bluetoothDevices!!.clear()
        }
        if (bluetoothAdapters != null) {
            bluetoothAdapters!!.notifyDataSetChanged()
        }
        DisconnectPrinter()
        try {
            if (mBluetoothAdapter != null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.BLUETOOTH_SCAN
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                } else {
                    return
                }
                mBluetoothAdapter!!.cancelDiscovery()
            }
        } catch (localException: Exception) {
            Log.e("", localException.message!!)
        }
    }

    /**
     * Closes the input stream, the output stream and the socket, in that order, while logging
     * device and store details. It then clears the shared reference even if closing threw. An
     * input-stream failure is caught on its own, so the output stream and the socket still get
     * closed. A later failure skips the remaining closes and logs the exception message.
     */
    protected fun DisconnectPrinter() {
        if (bluetoothSocket != null) {
            try {
                Utils.TimberLogsV(
                    this,
                    "StoreId 515 - BLE Disconnect: %s",
                    "Printer disconnect called: \" + bluetoothSocket.getRemoteDevice()"
                )
                try {
                    if (bluetoothSocket != null && bluetoothSocket!!.getInputStream() != null) bluetoothSocket!!.getInputStream()
                        .close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (bluetoothSocket != null && bluetoothSocket!!.getOutputStream() != null) bluetoothSocket!!.getOutputStream()
                    .close()
                if (bluetoothSocket != null) bluetoothSocket!!.close()
                Utils.TimberLogsV(
                    this,
                    "StoreId 515 - Device Detail: %s",
                    (Build.MANUFACTURER
                            + ", Device Model: " + Build.MODEL + ", Android SDK Code: " + Build.VERSION.SDK_INT)
                )
                Utils.TimberLogsV(
                    this,
                    "StoreId 515 - App and Store Detail: %s",
                    ("App Version Name: 1.175, Store ID: "
                            + AppComman.getInstance(applicationContext).getStoreId())
                )
                Utils.TimberLogsV(
                    this,
                    "StoreId 515 - App and Store Detail: %s",
                    "Store Name: " + AppComman.getInstance(applicationContext).getStoreName()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                Utils.TimberLogsV(
                    this,
                    "StoreId 515 - BLE Disconnect: %s",
                    "Printer disconnect failed exception: " + e.message
                )
            }
            bluetoothSocket = null
        }
    }

    /**
     * Does nothing unless the shared socket exists and is connected. In that case the HomeActivity
     * print flags are not reset either. The bytes are decoded as UTF-8 only to look for the text
     * "Order Type". Without it, the job is dropped and the flags are reset.
     */
    protected fun SendPrintRequest(byteArray: ByteArray?) {
        Log.d(TAG, "SendPrintRequest")
        if (bluetoothSocket != null) {
            if (bluetoothSocket!!.isConnected) {
                val printRequest = String(byteArray!!, StandardCharsets.UTF_8)
                if (!printRequest.contains("Order Type")) {
                    HomeActivity.Companion.isPrinting = false
                    HomeActivity.Companion.previousOrderId = 0
                    return
                }
                val isStoreLogoPrinting =
                    AppComman.getInstance(applicationContext).getIsStoreLogoPrint()
                try {
                    val outputStream = bluetoothSocket!!.outputStream
                    val bos = BufferedOutputStream(outputStream)
                    // The logo goes out only when the store setting is on and logoBytes is
                    // non-empty. The centre and left alignment commands are written even when
                    // there is no logo.
                    if (isStoreLogoPrinting) {
                        bos.write(PrinterUtility.ESC_ALIGN_CENTER)
                        if (SwipeByApplication.logoBytes != null && SwipeByApplication.logoBytes.size > 0) {
                            bos.write(SwipeByApplication.logoBytes)
                        }
                        bos.write(PrinterUtility.ESC_ALIGN_LEFT)
                    }
                    bos.write(byteArray)
                    bos.flush()
                    // Clearing the pending order objects and resetting isPrinting and
                    // previousOrderId marks the job finished. On a write error, the same flags are
                    // reset, the socket is closed and discovery follows the stored service status.
                    orderHistoryObject = null
                    preOrderHistoryObject = null
                    HomeActivity.Companion.isPrinting = false
                    HomeActivity.Companion.previousOrderId = 0
                } catch (exception: IOException) {
                    exception.printStackTrace()
                    DisconnectPrinter()
                    proceedDiscovery()
                    HomeActivity.Companion.isPrinting = false
                    HomeActivity.Companion.previousOrderId = 0
                }
            }
        }
    }

    /**
     * Closes a connected socket rather than opening one. The socket is closed before its streams,
     * then the shared reference is cleared and discovery follows the stored service status, so the
     * receiver can find the saved printer again. If a stream call throws, the rest is skipped but
     * the reference is still cleared. A null or unconnected socket is left as it is.
     */
    protected fun AutoConnection() {
        Utils.TimberLogsV(
            this,
            "StoreId 515 - BLE Auto Connect: %s",
            "Auto Connection Called"
        )
        if (bluetoothSocket != null) {
            if (bluetoothSocket!!.isConnected) {
                try {
                    Utils.TimberLogsV(
                        this,
                        "StoreId 515 - BLE Auto Connect: %s",
                        "Auto Connection Connected"
                    )
                    bluetoothSocket!!.close()
                    if (bluetoothSocket!!.getInputStream() != null) bluetoothSocket!!.getInputStream()
                        .close()
                    if (bluetoothSocket!!.getOutputStream() != null) bluetoothSocket!!.getOutputStream()
                        .close()
                } catch (exp: IOException) {
                    exp.printStackTrace()
                    Utils.TimberLogsV(
                        this,
                        "StoreId 515 - BLE Disconnect: %s",
                        "Printer disconnect failed exception: " + exp.message
                    )
                }
                bluetoothSocket = null
                proceedDiscovery()
            }
        }
    }

    /**
     * Writes the optional logo once and then the same data twice, in one flush. It skips the
     * "Order Type" check of SendPrintRequest, writes without a buffer and leaves the socket open
     * on a write error. The returned value is false on every path.
     */
    protected fun SendDoublePrintRequest(byteArray: ByteArray?): Boolean {
        var b_value = false
        if (bluetoothSocket != null) {
            if (bluetoothSocket!!.isConnected) {
                val isStoreLogoPrinting =
                    AppComman.getInstance(applicationContext).getIsStoreLogoPrint()
                try {
                    val outputStream = bluetoothSocket!!.outputStream
                    if (isStoreLogoPrinting) {
                        outputStream.write(PrinterUtility.ESC_ALIGN_CENTER)
                        if (SwipeByApplication.logoBytes != null && SwipeByApplication.logoBytes.size > 0) {
                            outputStream.write(SwipeByApplication.logoBytes)
                        }
                        outputStream.write(PrinterUtility.ESC_ALIGN_LEFT)
                    }
                    // The two copies come from writing the array twice. The copy count stored by
                    // SetNoOfPrint is not read here.
                    outputStream.write(byteArray)
                    outputStream.write(byteArray)
                    outputStream.flush()
                    orderHistoryObject = null
                    preOrderHistoryObject = null
                    HomeActivity.Companion.isPrinting = false
                    HomeActivity.Companion.previousOrderId = 0
                    b_value = false
                } catch (exception: IOException) {
                    exception.printStackTrace()
                    b_value = false
                    HomeActivity.Companion.isPrinting = false
                    HomeActivity.Companion.previousOrderId = 0
                }
            } else {
                b_value = false
            }
        }
        return b_value
    }
}
