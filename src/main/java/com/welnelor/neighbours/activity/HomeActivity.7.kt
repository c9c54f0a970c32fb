package com.welnelor.neighbours.activity

import android.bluetooth.BluetoothDevice
import android.content.pm.PackageManager
import android.os.DeadSystemException
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.welnelor.neighbours.Infrastructure.AppComman
import com.welnelor.neighbours.R
import com.welnelor.neighbours.activeOrder.model.AppLatestVersionResponse
import com.welnelor.neighbours.database.SwipeByObjectViewModel
import com.welnelor.neighbours.databinding.MainActivityBinding
import com.welnelor.neighbours.interfaces.ITimeCount
import com.welnelor.neighbours.preOrder.model.PrinterSettings
import com.welnelor.neighbours.printer.BLEPrinterActivity
import com.welnelor.neighbours.printer.adapter.IPrinterConnect
import com.welnelor.neighbours.restAPI.Api.ServiceGenerator
import com.welnelor.neighbours.restAPI.Api.SwipeByService
import com.welnelor.neighbours.utility.Utils
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.io.IOException
import java.util.Calendar
import java.util.Date

class HomeActivity : BLEPrinterActivity(), ITimeCount, IPrinterConnect, View.OnClickListener {
    private var call: Call<String>? = null
    private var callAppLatestVersion: Call<AppLatestVersionResponse>? = null
    private var mainActivityBinding: MainActivityBinding? = null
    private var isAppUpgradeShowing = false
    private var updateManager: AppUpdateManager? = null

    // Offers to install once a flexible update has finished downloading
    var listener: InstallStateUpdatedListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            popupSnackbarForCompleteUpdate()
        }
    }

    companion object {
        private var swipeByService: SwipeByService? = null
        private var historyPreObjectViewModel: SwipeByObjectViewModel? = null
    }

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
        // The stored printer address may be null, and a null address never matches, so that case
        // falls to the else branch and reconnects to the tapped device.
        if (printerAddree.equals(device.getAddress(), ignoreCase = true)) {
            if (bluetoothSocket != null && bluetoothSocket!!.isConnected) {
                isPrinterConnected()
            } else {
                ConnectionPrinterDevice(device)
            }
        } else {
            // A socket to a different printer is closed first, so only one printer connection
            // stays open; an IOException on close is logged and the new connection still goes
            // ahead.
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

    private fun updateSelfDeliveryStatus(isSelfDelivery: Boolean) {
        if (AppComman.getInstance(actContext)
                .isConnectingToInternet(actContext)
        ) {
            mainActivityBinding?.activityHome?.includeProgressBar?.llProgressView?.visibility =
                View.VISIBLE
            // Cancelling the previous request means only the latest toggle reaches the server;
            // onFailure skips the error message for a cancelled call, so a quick second toggle
            // shows no false "no internet" message.
            if (call != null) {
                call!!.cancel()
            }
            // The service sits in the companion object and is built once, so it keeps the bearer
            // token that was current when it was first created.
            if (swipeByService == null) {
                swipeByService = ServiceGenerator.createService(
                    actContext,
                    SwipeByService::class.java, "Bearer " + AppComman.getInstance(
                        actContext
                    ).token
                )
            }
            val storeId = AppComman.getInstance(actContext).storeId
            // storeId is held as a string; toInt() throws NumberFormatException if it is not
            // numeric.
            call = swipeByService?.UpdateSelfDeliveryStatus(storeId.toInt(), isSelfDelivery)
            Utils.d("UpdateSelfDeliveryResponse" + call?.request()?.url())
            call?.enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>?, response: Response<String>) {
                    mainActivityBinding?.activityHome?.includeProgressBar?.llProgressView?.visibility =
                        View.GONE
                    if (response.body() != null) {
                        // The server reports failure with the body "-1"; any other non-null body
                        // counts as success, and only then is the self-delivery flag saved
                        // locally.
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

    private fun AppLatestVersion() {
        // An earlier version check still in flight is cancelled so its result cannot open a second
        // dialog.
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
                // A response that arrives after cancel is ignored.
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
                        // A non-zero server status makes the update forced: no "remind later"
                        // button, and choosing update finishes this activity.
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
     * status true means forced, false means the user may postpone.
     */
    private fun showDialogForcefullyUpdate(status: Boolean) {
        var hours = 0
        val currentTime = Calendar.getInstance().time
        // hours counts time since the user chose "remind later". For example, a reminder at 09:00
        // yesterday and a check at 10:00 today gives 25, so the dialog shows again.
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
        // The dialog opens only if none is showing and either no reminder is stored or at least 24
        // hours have passed since it was set.
        if ("release".equals("release", ignoreCase = true) && !isAppUpgradeShowing && (TextUtils.isEmpty(
                AppComman.getInstance(
                    this
                ).reminderLaterTime
            ) || hours >= 24)
        ) {
            // This flag stops repeated version checks from stacking several dialogs.
            isAppUpgradeShowing = true
            val alertDialog = AlertDialog.Builder(this)
            // The dialog cannot be dismissed by back or an outside tap, so the user has to pick a
            // button.
            alertDialog.setCancelable(false)
            alertDialog.setTitle(getString(R.string.LBL_UPDATE) + " " + getString(R.string.LBL_APP_NAME) + "?")
            alertDialog.setMessage(getString(R.string.LBL_RECOMMENDS_THAT_YOU_UPDATE_TO_LATEST_UPDATE_VERSION))
            alertDialog.setIcon(R.mipmap.ic_launcher)
            if (!status) {
                alertDialog.setNegativeButton(
                    getText(R.string.LBL_REMIND_LATER)
                ) { dialog, _ ->
                    val currentTime = Calendar.getInstance().time
                    Log.i(
                        "time===>",
                        currentTime.date.toString() + " " + currentTime.time
                    )
                    // The time is stored as Date.toString(), the same text that Date(String)
                    // parses above to work out the hours.
                    AppComman.getInstance(this)
                        .setReminderLaterTime("" + currentTime.toString())
                    dialog.cancel()
                    isAppUpgradeShowing = false
                }
            }
            alertDialog.setPositiveButton(getText(R.string.LBL_UPDATE)) { _, _ ->
                Utils.OpenPlayStoreActivity(this)
                // For an optional update the activity stays open and the flag stays set, so no
                // further dialog appears while it runs.
                if (status) {
                    finish()
                    isAppUpgradeShowing = false
                }
            }
            alertDialog.show()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == BLEPrinterActivity.REQUEST_POST_NOTIFICATIONS) {
            // grantResults is empty when the request is interrupted, so its size is checked before
            // reading the first entry.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted
                Utils.StartRestaurantAvailabilityService(applicationContext)
            }
        }
    }

    private fun popupSnackbarForCompleteUpdate() {
        // LENGTH_INDEFINITE keeps the prompt on screen until the user acts on it or it is
        // replaced.
        val snackbar = Snackbar.make(
            findViewById(android.R.id.content),
            "An update has just been downloaded.",
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(
            "INSTALL"
        ) {
            // If updateManager was never set, the INSTALL action does nothing.
            if (updateManager != null) {
                updateManager!!.completeUpdate()
            }
        }
        snackbar.setActionTextColor(resources.getColor(R.color.blue_color))
        snackbar.show()
    }
}
