/*
 * Keeps a restaurant device reporting that it is online. It is a foreground service whose
 * repeating timer broadcasts a stop-taking-orders check and then posts a last-seen update carrying
 * the latest active-order date and the device token. Each response is passed to the main thread,
 * where the login state and the result decide which broadcasts reach the active-order screen, or
 * whether a fresh login is forced. The timer, the in-flight call and the API client are shared by
 * the start command, the timer thread and the Retrofit callbacks. Stopping the service cancels
 * both timers, and removing the task while logged in sets an alarm to start it again.
 */
package com.welnelor.neighbours.services

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils

import androidx.core.app.NotificationCompat

import com.welnelor.neighbours.Infrastructure.AppComman
import com.welnelor.neighbours.R
import com.welnelor.neighbours.SwipeByApplication
import com.welnelor.neighbours.database.SwipeByDatabase
import com.welnelor.neighbours.restAPI.Api.ServiceGenerator
import com.welnelor.neighbours.restAPI.Api.SwipeByService
import com.welnelor.neighbours.restAPI.ApiResponse.UpdateOrderLastSeenResponse
import com.welnelor.neighbours.utility.BuildConfig
import com.welnelor.neighbours.utility.ShareLogOnEmail
import com.welnelor.neighbours.utility.Utils
import com.google.gson.Gson

import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executors

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * Started-only service: all recurring work runs on its own Timer threads and in Retrofit
 * callbacks.
 */
class UpdateStoreLastSeenService : Service() {

    /**
     * Created once by scheduleLogsEmail and kept non-null even after cancel, so the daily email is
     * never scheduled twice in one instance.
     */
    private var logFileTimer: Timer? = null

    /**
     * Holds the last request sent by updateStoreLastSeenProcess; each tick cancels it before
     * sending the next, so this field tracks at most one update in flight.
     */
    var call: Call<UpdateOrderLastSeenResponse>? = null

    /**
     * startTimeCount creates this only while it is null, so repeated start commands do not stack
     * timers.
     */
    private var timer: Timer? = null

    /**
     * Retrofit API built with the bearer token in onStartCommand; if it is still null, the next
     * tick builds it.
     */
    var swipeByService: SwipeByService? = null
    private val job : CompletableJob = Job()
    /**
     * IO scope used only for the daily log email; the job is cancelled when the service is
     * destroyed.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Returning null means clients can only start this service, never bind to it.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // Enters the foreground in onCreate, before any start command is handled.
        setForeGroundNotification()
    }

    /**
     * Each start request first handles the intent's action, then makes sure the timers exist and
     * rebuilds the API client with the current token. A null intent comes from a sticky restart,
     * so only the notification is restored before the timers start.
     */
    @SuppressLint("WrongConstant")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            onStartForeGroundService(intent)
            // The stop action has stopped the service, so no timer is started for it.
            if (intent.action == "com.welnelor.neighbours.constants.action.stopforeground") return START_STICKY
        } else {
            setForeGroundNotification()
        }
        // Called on every start; the null check inside keeps a single timer.
        startTimeCount()
        // The log email is scheduled only when the stored store id equals this literal, compared
        // without regard to case.
        if (AppComman.getInstance(applicationContext).storeId.equals("515",ignoreCase = true))
        {
            // Start a timer that triggers the log sharing once a day at 12 PM
            scheduleLogsEmail()
        }

        try {
            val BEARER = "Bearer "
            val token = AppComman.getInstance(applicationContext).token
            // Rebuilt on each start, so a later start picks up a refreshed token; a tick builds a
            // client only if this one was left null.
            swipeByService = ServiceGenerator.createService(
                    this,
                    SwipeByService::class.java,
                    BEARER + token
            )
            if (swipeByService == null) {
                Timber.e("SwipeByService instance is null")
            }
        } catch (e: IllegalStateException) {
            Timber.e(e, "Error creating SwipeByService instance")
        }
        // START_STICKY asks the system to recreate the service after it is killed, delivering a
        // null intent.
        return START_STICKY
    }

    private fun scheduleLogsEmail() {
        if (logFileTimer == null) {
            logFileTimer = Timer()

            // Schedule the timer to run at 12 PM every day
            val calendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 12)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            // If the calendar time is in the past, schedule it for the next day
            if (calendar.time.before(Date())) {
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }

            // Example: started at 14:30, today's 12:00 is past, so the target becomes tomorrow at
            // 12:00 and the delay is 21.5 hours; started at 09:00, the delay is 3 hours.
            val delay = calendar.time.time - System.currentTimeMillis()
            logFileTimer?.schedule(
                    object : TimerTask() {
                        override fun run() {
                            // The Timer thread only launches a coroutine, so the email work runs
                            // on the IO scope and ends when the job is cancelled.
                            coroutineScope.launch {
                                ShareLogOnEmail.shareLogEmail(applicationContext)
                            }
                        }
                    },
                    delay, // Start delay till next 12 PM
                    (24 * 60 * 60 * 1000).toLong() // Repeat every 24 hours
            )
        }
    }

    /**
     * Handles two actions: start re-posts the foreground notification, and stop cancels both
     * timers and stops the service. Any other action, or a null intent, does nothing here.
     */
    @SuppressLint("WrongConstant")
    private fun onStartForeGroundService(intent: Intent?) {
        if (intent != null &&
                intent.action != null &&
                intent.action == "com.welnelor.neighbours.constants.action.startforeground"
        ) {
            Utils.d("Received Start Foreground Intent ")

            setForeGroundNotification()
        } else if (intent != null &&
                intent.action != null &&
                intent.action == "com.welnelor.neighbours.constants.action.stopforeground"
        ) {
            Utils.d("Received Stop Foreground Intent")
            Utils.TimberLogsV(applicationContext,"StoreId 515 - Foreground Service: %s","Foreground service stop Intent action performed")

            //Stop timer
            stopTimer()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                stopForeground(true)
            } else {
                stopSelf()
            }
        }
    }

    private fun startTimeCount() {
        // The period comes from Utils.GenerateRandomTotalInterval and is read on every call,
        // though it is used only when a new timer is created. The first run fires at once; later
        // runs follow with a fixed delay of that many milliseconds after each run starts.
        val INTERNAL_TIME = Utils.GenerateRandomTotalInterval()
        Utils.d("TimeInternal::====$INTERNAL_TIME")

        if (timer == null) {
            timer = Timer()
            timer?.schedule(
                    object : TimerTask() {
                        // Runs on the Timer's background thread, so both the broadcast and the
                        // network request start off the main thread.
                        override fun run() {

                            // Ask receivers to check the stop-taking-orders status
                            sendBroadCast("CheckStopTakingStatus")
                            updateStoreLastSeenProcess()
                        }


                    }, 0L, INTERNAL_TIME.toLong()
            )
        }
    }

    /**
     * Builds the ongoing notification and promotes the service to the foreground under a fixed
     * notification id, so repeat calls replace the same notification. On O and later the channel
     * id comes from SwipeByApplication; below O it stays empty and is not used.
     */
    @SuppressLint("LaunchActivityFromNotification")
    private fun setForeGroundNotification() {

        val notificationManager = applicationContext
                .getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        var channel: String? = ""
        // The id of the channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = SwipeByApplication.createNotificationChannel(notificationManager)
        }

        val notificationBuilder = NotificationCompat.Builder(this, channel!!)
        notificationBuilder.setSmallIcon(R.drawable.tranparent_logo)

        notificationBuilder.color = resources.getColor(R.color.colorAccent)

        val notification = notificationBuilder.setOngoing(true)
                .setContentTitle("SWIPEBY-Restaurant is online")
                .setPriority(Notification.PRIORITY_MIN).setSound(null).setOngoing(true)
                .setAutoCancel(true).setCategory(Notification.CATEGORY_SERVICE)
                .build()

        // From Android 14, startForeground needs a foreground service type, so the special-use
        // type is passed here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(
                    101,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            )
        } else {
            startForeground(101, notification)

        }
    }

    /**
     * If the user is still logged in, Utils.StartRestaurantAvailabilityService is called once
     * cleanup is done.
     */
    override fun onDestroy() {
        super.onDestroy()
        // However the service is stopped, its timers and the log email's job end with it.
        timer?.cancel()
        logFileTimer?.cancel()
        job.cancel()
        if (AppComman.getInstance(applicationContext).isUserLogIn && applicationContext != null) {
            Utils.StartRestaurantAvailabilityService(applicationContext)
        }
    }

    /**
     * Cancels both timers but leaves the fields set, so startTimeCount and scheduleLogsEmail
     * create no new timers in this instance. It then leaves the foreground and stops the service.
     */
    private fun stopTimer() {
        if (timer != null) {
            timer!!.cancel()
        }

        if (logFileTimer != null)
        {
            logFileTimer?.cancel()
        }
        stopForeground(true)
        stopSelf()
    }

    /**
     * Update store last seen
     */
    private fun updateStoreLastSeenProcess() {
        // When offline, only a connection-status broadcast is sent and no request is made.
        if (AppComman.getInstance(applicationContext).isConnectingToInternet(
                        applicationContext
                )
        ) {

            // Cancelling the previous call makes its onFailure see isCanceled, so that call sends
            // no failure broadcast.
            if (call != null) {
                call!!.cancel()
            }
            //Last update date for order
            val updatedDate =
                    if (SwipeByDatabase.INSTANCE?.orderItemDAO() != null) SwipeByDatabase.INSTANCE.orderItemDAO()
                            .ActiveOrderUpdateDate() else ""

            // A missing push token triggers a fetch, but this request still sends the token as it
            // stands now, possibly empty.
            if (TextUtils.isEmpty(
                            AppComman.getInstance(applicationContext).deviceToken
                    )
            ) {
                Utils.GetPushNotificationToken(applicationContext)
            }

            // If the client could not be built at start, this tick tries again; if that throws,
            // the tick ends without a request.
            if (swipeByService == null) {
                try {
                    val BEARER = "Bearer "
                    val token = AppComman.getInstance(applicationContext).token

                    swipeByService = ServiceGenerator.createService(
                            applicationContext,
                            SwipeByService::class.java,
                            BEARER + token
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.tag("UpdateStoreLastSeen").e("Failed to create SwipeByService instance")
                    return
                }
            }

            // Proceed with Retrofit call
            if (swipeByService != null) {
                // updatedDate is the active order's last update date, or empty when the database
                // instance or its DAO is null.
                val call1 = swipeByService!!.UpdateStoreLastSeenWithOSVersion(
                        updatedDate, AppComman.getInstance(applicationContext).deviceToken,
                        BuildConfig.OS_VERSION, "175"
                )
                call = call1

                Utils.d("UpdateStoreLastSeenResponse" + call1.request().url())

                // enqueue is asynchronous; Retrofit on Android delivers these callbacks on the
                // main thread.
                call1.enqueue(object : Callback<UpdateOrderLastSeenResponse> {
                    override fun onResponse(call: Call<UpdateOrderLastSeenResponse>, response: Response<UpdateOrderLastSeenResponse>) {
                        checkUserLoginAndProceed(response)
                    }

                    override fun onFailure(call: Call<UpdateOrderLastSeenResponse>, t: Throwable) {
                        Utils.d("Api Hit Error: $t")
                        // A call cancelled by the next tick is not reported as a connection
                        // failure.
                        if (!call.isCanceled) {
                            sendBroadCast("CheckInternetConnectionFail")
                        }
                    }
                })
            } else {
                Timber.tag("UpdateStoreLastSeen").e("SwipeByService instance is null")
            }
        } else {
            sendBroadCast("CheckInternetConnectionStatus")
        }
    }

    /**
     * Reads the login flag on a worker thread, then hands the result to handleLoginResult on the
     * main thread. Calling shutdown right after execute still lets the queued task finish; it only
     * refuses new tasks.
     */
    private fun checkUserLoginAndProceed(response: Response<*>) {
        // A new executor is created for each response and shut down once its one task has run. It
        // only reads the login flag off the main thread.
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())

        executor.execute {
            val isUserLoggedIn = AppComman.getInstance(applicationContext).isUserLogIn
            handler.post {
                handleLoginResult(isUserLoggedIn, this, response)
            }
        }
        executor.shutdown()
    }

    /**
     * Sends an implicit broadcast with action ActionEventActiveOrder; receivers read the event
     * type from the extra under Utils.NOTIFICATION_TYPE. The timer thread and the main thread both
     * call it.
     */
    private fun sendBroadCast(notificationType: String) {
        //Send broadcast to Active order screen
        val intent = Intent("ActionEventActiveOrder")
        val bundle = Bundle()
        bundle.putString(Utils.NOTIFICATION_TYPE, notificationType)
        intent.putExtras(bundle)
        sendBroadcast(intent)
    }

    /**
     * When the app's task is removed while the user is logged in, an alarm starting now fires a
     * PendingIntent that starts this service again.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)

        val logged = AppComman.getInstance(applicationContext).isUserLogIn
        if (logged) {
            val restartServiceIntent = Intent(
                    applicationContext,
                    this.javaClass
            )
            restartServiceIntent.setPackage(packageName)

            val pendingIntent = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                // FLAG_IMMUTABLE is required on S and later. FLAG_ONE_SHOT is added on every
                // version, so the repeating alarm fires the restart only once.
                PendingIntent.getService(applicationContext, 1, restartServiceIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
            } else {
                PendingIntent.getService(applicationContext, 1, restartServiceIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
            }

            // RTC_WAKEUP with the current time makes the first trigger due at once and lets it
            // wake the device.
            val alarmService = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmService.setInexactRepeating(
                        AlarmManager.RTC_WAKEUP,
                        System.currentTimeMillis(),
                        100,
                        pendingIntent
                )
            } else {
                alarmService.setRepeating(
                        AlarmManager.RTC_WAKEUP,
                        System.currentTimeMillis(),
                        100,
                        pendingIntent
                )
            }
        }
    }

    companion object {
        /**
         * Runs on the main thread. A logged-out user is sent to log in again. For a logged-in user
         * a connection-status broadcast is sent first; a 401 then forces a new login. A successful
         * body sends order broadcasts only while an activity is visible, and an unsuccessful body
         * whose exceptionMessage has the authentication-scheme text also forces a new login.
         * Example: availableOrders 2 and availablePreOrders 0 with an activity visible sends
         * NewOrderStatus and appUpgrade, but not NewPreOrder.
         */
        private fun handleLoginResult(
                isUserLoggedIn: Boolean,
                service: UpdateStoreLastSeenService,
                response: Response<*>?
        ) {
            if (isUserLoggedIn) {
                service.sendBroadCast("CheckInternetConnectionStatus")
                // The 401 check comes before the body check, because Retrofit leaves body() null
                // for error responses.
                if (response != null && response.code() == 401) {
                    Utils.LoginAgain(service.applicationContext)
                } else {
                    if (response!!.body() != null) {
                        val orderResponse = response.body() as UpdateOrderLastSeenResponse?
                        Utils.d("UpdateStoreResponse" + Gson().toJson(orderResponse))

                        if (orderResponse != null) {
                            if (orderResponse.isSuccess) {
                                // With no activity visible, a successful response sends no order
                                // or upgrade broadcasts.
                                if (SwipeByApplication.isActivityVisible()) {
                                    if (orderResponse.availableOrdersResponse.availableOrders > 0) {
                                        //Send broadcast for new order
                                        service.sendBroadCast("NewOrderStatus")
                                    }
                                    if (orderResponse.availableOrdersResponse.availablePreOrders > 0) {
                                        //Send broadcast for new pre-order
                                        service.sendBroadCast("NewPreOrder")
                                    }
                                    service.sendBroadCast("appUpgrade")
                                }
                            } else {
                                //Check response is null or not if not then check it's exceptionMessage
                                if (orderResponse.exceptionMessage != null) {
                                    val responseMessage = orderResponse.exceptionMessage
                                    // This server message inside an HTTP reply is handled like an
                                    // expired session.
                                    if (responseMessage.contains(
                                                    "No authenticationScheme was specified, and there was no DefaultChallengeScheme found."
                                            )
                                    ) {
                                        Utils.LoginAgain(service.applicationContext)
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Whatever the response holds, a user not logged in when it arrives is sent to log
                // in again.
                Utils.LoginAgain(service.applicationContext)
            }
        }
    }
}
