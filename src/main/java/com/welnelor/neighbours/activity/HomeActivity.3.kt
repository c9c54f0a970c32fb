package com.welnelor.neighbours.activity

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import androidx.work.WorkManager
import com.welnelor.neighbours.Infrastructure.AppComman
import com.welnelor.neighbours.R
import com.welnelor.neighbours.SwipeByApplication
import com.welnelor.neighbours.activeOrder.ActiveOrderFragment
import com.welnelor.neighbours.adapter.ViewPagerAdapter
import com.welnelor.neighbours.database.SwipeByObjectViewModel
import com.welnelor.neighbours.databinding.MainActivityBinding
import com.welnelor.neighbours.interfaces.ITimeCount
import com.welnelor.neighbours.printer.BLEPrinterActivity
import com.welnelor.neighbours.printer.adapter.IPrinterConnect
import com.welnelor.neighbours.restAPI.Api.ServiceGenerator
import com.welnelor.neighbours.services.UpdateStoreLastSeenService
import com.welnelor.neighbours.utility.Utils
import java.io.File
import java.io.IOException
import kotlinx.coroutines.launch

class HomeActivity : BLEPrinterActivity(), ITimeCount, IPrinterConnect, View.OnClickListener {
    private var mainActivityBinding: MainActivityBinding? = null
    private var mContext: Context? = null
    private var isPrinterClicked = false

    override fun onResume() {
        super.onResume()
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Check if the permission has already been granted
                if (ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // The result arrives asynchronously. Because the check runs on every resume, a
                    // denied request is asked again on the next resume.
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        REQUEST_POST_NOTIFICATIONS
                    )
                }
            }
            AppComman.getInstance(actContext).appGoingForegroundTime = 0
            SwipeByApplication.activityResumed()
            StartTimeCount()
            // Reconnect to the saved printer unless this resume follows a tap on the print button
            runOnUiThread {
                // SetBtnPrint sets the flag before opening the printer flow, so the resume that
                // follows that flow skips auto-reconnect once and resets the flag here.
                if (!isPrinterClicked) {

                    if (mainActivityBinding?.TogglePrintButton?.isChecked == true) {
                        // Reconnects only when the toggle is on, a socket already exists and
                        // Bluetooth is enabled. Each known device whose address matches the saved
                        // printer address is passed to onPrinterConnection.
                        if (bluetoothSocket != null && mBluetoothAdapter!=null && mBluetoothAdapter!!.isEnabled) {
                            AutoConnection()
                            if (bluetoothDevices != null && bluetoothDevices!!.isNotEmpty() && printerSettings.iPAddress != null) {
                                for (i in bluetoothDevices!!.indices) {
                                    if (bluetoothDevices!![i]?.address == printerSettings.iPAddress) {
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
        // Keeping five offscreen pages keeps the fragments alive while switching tabs, so their
        // state survives paging.
        mainActivityBinding?.activityHome?.pager?.setOffscreenPageLimit(5)
        mainActivityBinding?.activityHome?.pager
            ?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    SetTrackingOrder()
                }
                override fun onPageScrollStateChanged(position: Int) {}
            })
        // If the view model is null this passes the text "null" as the badge value.
        setBadgeOnNewPreOrder("" + historyObjectViewModel?.preOrderCount)
        mainActivityBinding?.activityHome?.headerLayout?.imgSettingIcon?.setOnLongClickListener {
            // Long-pressing the settings icon opens the settings block only for store id "515",
            // compared case-insensitively. Every other store just gets a toast.
            if (AppComman.getInstance(applicationContext).storeId.equals("515",ignoreCase = true)) {
                try {
                    lifecycleScope.launch(
                        block = settingsLaunchBlock(this)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                val toast = Toast.makeText(mContext, "Settings", Toast.LENGTH_LONG)
                toast.show()
            }
            true
        }
    }

    val actContext: Context
        get() = this

    fun destroy() {
        StopRestaurantAvailabilityService()
        unregisterObserver()
        ShowTimeCount.stopTimer()
    }


    fun StopServicesAndLogout() {
        ServiceGenerator.RemoveHttpClient()
        val email = AppComman.getInstance(this).email
        val password = AppComman.getInstance(this).password
        val deleteStoreNewOrderEnabled =
            AppComman.getInstance(this).storeDeleteOrder
        // Clearing preferences wipes the saved credentials and the delete-order flag, so they are
        // read first and written back after the clear; moving the clear earlier loses them on
        // logout.
        AppComman.getInstance(this).clearPreference()
        AppComman.getInstance(this).password=password
        AppComman.getInstance(this).email=email
       AppComman.getInstance(this).storeDeleteOrder=deleteStoreNewOrderEnabled
        StopRestaurantAvailabilityService()
        SetDefaultBLEPrinterSetting()
        flushData()
        // Asks the adapter for page 0 rather than creating a fresh fragment, so StopSound reaches
        // the live ActiveOrderFragment. The cast throws if page 0 is any other fragment type or
        // the pager is null.
        val fragment =
            mainActivityBinding?.activityHome?.pager?.adapter?.instantiateItem(
                mainActivityBinding?.activityHome?.pager!!,
                0
            ) as ActiveOrderFragment
        fragment.StopSound()
        WorkManager.getInstance(this).cancelAllWork()
        // The log file name is built from storeId after the preference clear, so it uses whatever
        // storeId remains after clearPreference, not the value held before logout.
        val applicationFileDirectory = File(externalCacheDir, "swipebyFileLogs")
        val mFile = File(applicationFileDirectory, AppComman.getInstance(this).storeId + "_swipeby_app_log.txt")
        if (mFile.exists()) {
            mFile.delete()
        }
    }

    fun CallLoginScreen() {
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun StopRestaurantAvailabilityService() {
        val updateStoreLastSeenServiceIntent = Intent(this, UpdateStoreLastSeenService::class.java)
        // Stopping is done by delivering this action to the service, not by stopService. On API
        // 26+ the intent must go through startForegroundService.
        updateStoreLastSeenServiceIntent.action = "com.welnelor.neighbours.constants.action.stopforeground"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(updateStoreLastSeenServiceIntent)
        } else {
            startService(updateStoreLastSeenServiceIntent)
        }
    }

    override fun onPrinterConnection(device: BluetoothDevice) {
        try {
            // While offline the device is handed to registerObserver instead of connecting now.
            // The toggle is still switched on and the toast shown in both cases.
            if (SwipeByApplication.isDeviceOnline) {
                if (bluetoothSocket != null) {
                    connectThermalToDevice(device)
                } else {
                    connectToDevice(device)
                }
            } else {
                registerObserver(device)
            }
            TogglePrintButton?.isChecked = true
            TogglePrintButton?.setBackgroundResource(R.drawable.bg_printer_on)
            // The not-null assertion throws when no toast exists yet. The catch below swallows
            // that, and the new toast then is not shown.
            toast!!.cancel()
            toast = Toast.makeText(
                this as Context,
                "Try to connect...",
                Toast.LENGTH_SHORT
            )
            toast?.show()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onPrinterConnect(isConnect: Boolean) {
        try {
            if (isConnect) {
                bindService()
                TogglePrintButton?.setBackgroundResource(R.drawable.bg_printer_on)
                TogglePrintButton?.isChecked = true
                toast!!.cancel()
                toast = Toast.makeText(
                    this as Context,
                    getString(R.string.Connected),
                    Toast.LENGTH_SHORT
                )
                toast?.show()
                Log.e("TAG", getString(R.string.Connected))
            } else {
                unbindService()
                TogglePrintButton?.setBackgroundResource(R.drawable.bg_printer_off)
                TogglePrintButton?.isChecked = false
            }
            // A null printer address is stored as an empty string before addPrinter. A non-null
            // address is written back unchanged.
            if (printerSettings?.iPAddress != null) {
                printerSettings?.iPAddress = printerSettings?.iPAddress
            } else {
                printerSettings?.iPAddress = ""
            }
            addPrinter()
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }

    fun SetBtnPrint() {
        isPrinterClicked = true
        LocationPermission()
        ConnectionWithBLEPrinter()
        proceedDiscovery()
        bluetoothPairedDevices()
        checkDrawerState(true)
    }

    fun setImage_log_out() {
        val alertDialog = androidx.appcompat.app.AlertDialog.Builder(this as Context)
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

    fun MoveToActiveFragment() {
            mainActivityBinding?.activityHome?.pager?.currentItem = 0
    }

    companion object {
        /**
         * These fields are shared by every HomeActivity instance and outlive any single one,
         * because they live in the companion object.
         */
        private var TogglePrintButton: AppCompatToggleButton? = null
        private var adapter: ViewPagerAdapter? = null
        private var historyObjectViewModel: SwipeByObjectViewModel? = null
    }
}
