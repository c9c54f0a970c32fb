/*
 * Keeps the store's online status current by polling a REST endpoint on a background timer that
 * runs on after the work itself returns. doWork starts one process-wide Timer; each tick first
 * broadcasts a stop-taking-orders check, then sends the latest active-order update date, device
 * token and OS version to the server. The response handler turns the result into app-wide
 * broadcasts about connectivity, new orders, pre-orders and upgrades, or sends the user back to
 * login on auth failure. Every broadcast uses the action "ActionEventActiveOrder" with the event
 * name in a bundle extra.
 */
package com.welnelor.neighbours.services;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.welnelor.neighbours.Infrastructure.AppComman;
import com.welnelor.neighbours.SwipeByApplication;
import com.welnelor.neighbours.database.SwipeByDatabase;
import com.welnelor.neighbours.restAPI.Api.ServiceGenerator;
import com.welnelor.neighbours.restAPI.Api.SwipeByService;
import com.welnelor.neighbours.restAPI.ApiResponse.UpdateOrderLastSeenResponse;
import com.welnelor.neighbours.utility.BuildConfig;
import com.welnelor.neighbours.utility.Utils;
import com.google.gson.Gson;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateStoreLastSeenWorker  extends Worker {

    // Shared by every run of the work, so only the first run starts the polling timer.
    private static Timer timer;
    /**
     * Per-instance timer started by StartRestartApp, so each worker object can own at most one.
     */
    private Timer       AppRestartTimer;
    /**
     * Latest request sent by this worker, kept so the next tick can cancel it before sending a new
     * one.
     */
    Call call;
    Context context;
    /**
     * The service is built with the bearer token read at construction time; it is only rebuilt,
     * with a fresh token, if swipeByService is found null.
     */
    public UpdateStoreLastSeenWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context,workerParams);
        this.context = context;
        String Token = AppComman.getInstance(getApplicationContext()).getToken();
         swipeByService = ServiceGenerator.createService(this.context,SwipeByService.class,"Bearer " + Token);
    }
    SwipeByService swipeByService;

    /**
     * Returns success as soon as the timer is scheduled; the polling keeps running on the timer's
     * own thread after WorkManager considers the work finished.
     */
    @NonNull
    @Override
    public Result doWork() {
        Log.d("Worker::::", "Running...");

        StartTimeCount();

        return Result.success();
    }


    /**
     * Runs on the timer thread once per tick, never on the main thread.
     */
    private void UpdateStoreLastSeenProcess() {

            // When offline, no request is sent; only the connection-status broadcast goes out.
            if (AppComman.getInstance(getApplicationContext()).isConnectingToInternet(getApplicationContext())) {
                // Cancelling the previous request makes its onFailure see isCanceled, so a
                // superseded request never reports a connection failure.
                if (call != null) {
                    call.cancel();
                }
                // Stays empty when the database or its DAO is not yet available, and the request
                // is still sent with the empty value.
                String lastActiveOrderUpdateDateTime ="";
                if(SwipeByDatabase.INSTANCE !=null && SwipeByDatabase.INSTANCE.orderItemDAO() != null){
                    lastActiveOrderUpdateDateTime = SwipeByDatabase.INSTANCE.orderItemDAO().ActiveOrderUpdateDate();
                }

                if(TextUtils.isEmpty(AppComman.getInstance(getApplicationContext()).getDeviceToken())){
                    Utils.GetPushNotificationToken(getApplicationContext());
                }
                // Rebuilds the service from the currently stored token if none exists.
                if (swipeByService == null) {
                    String Token = AppComman.getInstance(getApplicationContext()).getToken();
                    swipeByService = ServiceGenerator.createService(context,SwipeByService.class,"Bearer " + Token);
                }
                call = swipeByService.UpdateStoreLastSeenWithOSVersion(lastActiveOrderUpdateDateTime,AppComman.getInstance(getApplicationContext()).getDeviceToken(), BuildConfig.OS_VERSION,"175");
                Utils.d("UpdateStoreLastSeen From Worker:::Response" + call.request().url());
                call.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                       // A response arriving after logout sends the user to login whatever the
                       // server answered.
                       if(AppComman.getInstance(getApplicationContext()).isUserLogIn()) {
                           SendBroadCast("CheckInternetConnectionStatus");
                           // A 401 forces a new login; any other status falls through to the body
                           // check.
                           if (response != null && response.code() == 401) {
                               Utils.LoginAgain(getApplicationContext());
                           } else {
                               // A null body, as with most non-2xx responses, ends handling here
                               // after the status broadcast.
                               if (response.body() != null) {
                                   UpdateOrderLastSeenResponse lastSeenResponse = (UpdateOrderLastSeenResponse) response.body();
                                   Utils.d("UpdateStoreResponse" + new Gson().toJson(lastSeenResponse));
                                   Log.e("abc", "==lastseen ==>" + new Gson().toJson(lastSeenResponse));
                                   if (lastSeenResponse.isSuccess()) {
                                       // Available orders take priority: with orders 1 and
                                       // pre-orders 0 both NewOrderStatus and NewPreOrder are
                                       // sent; with orders 0 and pre-orders 2 only NewPreOrder;
                                       // with both 0 neither.
                                       if(lastSeenResponse.getAvailableOrdersResponse().getAvailableOrders() > 0){
                                           if(SwipeByApplication.isActivityVisible()) {
                                               SendBroadCast("NewOrderStatus");
                                               SendBroadCast("NewPreOrder");
                                           }
                                       }else if(lastSeenResponse.getAvailableOrdersResponse().getAvailablePreOrders() > 0){
                                           if(SwipeByApplication.isActivityVisible()) {
                                               SendBroadCast("NewPreOrder");
                                           }
                                       }
                                       // Sent after every successful response while an activity is
                                       // visible, whatever the order counts.
                                       if(SwipeByApplication.isActivityVisible()) {
                                           SendBroadCast("appUpgrade");
                                       }

                                   } else {

                                       // A failed response whose exception text matches this exact
                                       // server message is treated as an expired session.
                                       if (lastSeenResponse.getExceptionMessage() != null && lastSeenResponse.getExceptionMessage().contains("No authenticationScheme was specified, and there was no DefaultChallengeScheme found.")) {
                                           Utils.LoginAgain(getApplicationContext());
                                       }
                                   }
                               }
                           }
                       }else{
                           Utils.LoginAgain(getApplicationContext());
                       }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        Utils.d("Api HitError" + t.toString());
                        // Only genuine failures are broadcast; cancellations from the next tick
                        // are ignored.
                        if (!call.isCanceled()) {
                            SendBroadCast("CheckInternetConnectionFail");
                        }
                    }
                });


            }
            else {
                SendBroadCast("CheckInternetConnectionStatus");
            }

    }



    /**
     * Clears the stored foreground timestamp once at least ten whole minutes have passed and no
     * activity is visible, so later checks skip it until it is set again; for example a gap of
     * 630000 ms gives 10 minutes and resets, 599999 ms gives 9 and does not.
     */
    private void RestartRestaurantActivity() {
        if(AppComman.getInstance(getApplicationContext()).isStopAutoOpen()) {
            long appGoingForegroundTime = AppComman.getInstance(getApplicationContext()).getAppGoingForegroundTime();
            Log.d("foregroundMinutes",":A:"+appGoingForegroundTime);
            if(appGoingForegroundTime > 0 ) {
                long currentTime  = System.currentTimeMillis();
                long milliseconds = currentTime - appGoingForegroundTime;
                long minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds);
                Log.d("foregroundMinutes",":B:"+currentTime+","+minutes);
                if(minutes >= 10){
                    if( !SwipeByApplication.isActivityVisible()) {
                        AppComman.getInstance(getApplicationContext()).setAppGoingForegroundTime(0L);
                    }
                }
            }
        }else{
            if( !SwipeByApplication.isActivityVisible()) {
            }
        }
    }
    /**
     * Sends an implicit broadcast; receivers registered for the action read the event name under
     * the Utils.NOTIFICATION_TYPE key.
     */
    private void  SendBroadCast(String NotificationType){

        Intent actionIntent = new Intent("ActionEventActiveOrder");
        Bundle bundle = new Bundle();
        bundle.putString(Utils.NOTIFICATION_TYPE,NotificationType);
        actionIntent.putExtras(bundle);
        context.sendBroadcast(actionIntent);

    }

    /**
     * Runs the same ten-minute foreground check as RestartRestaurantActivity, but only while
     * logged in, first after 10 seconds and then every 20 seconds.
     */
    private void StartRestartApp(){
        int TimeInternal = 20000;
        Utils.d("TimeInternal::"+TimeInternal);
        if (AppRestartTimer == null) {
            AppRestartTimer =  new Timer();
            AppRestartTimer.scheduleAtFixedRate(new TimerTask()
            {
                public void run()
                {
                    if(AppComman.getInstance(getApplicationContext()).isUserLogIn()) {
                        if (AppComman.getInstance(getApplicationContext()).isStopAutoOpen()) {
                            long appGoingForegroundTime = AppComman.getInstance(getApplicationContext()).getAppGoingForegroundTime();
                            Log.d("foregroundMinutes", ":A:" + appGoingForegroundTime);
                            if (appGoingForegroundTime > 0) {
                                long currentTime = System.currentTimeMillis();
                                long milliseconds = currentTime - appGoingForegroundTime;
                                long minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds);
                                Log.d("foregroundMinutes", ":B:" + currentTime + "," + minutes);
                                if (minutes >= 10) {
                                    if (!SwipeByApplication.isActivityVisible()) {
                                        AppComman.getInstance(getApplicationContext()).setAppGoingForegroundTime(0L);
                                    }
                                }
                            }
                        } else {
                            if (!SwipeByApplication.isActivityVisible()) {
                            }
                        }
                    }
                }
            }, 10000, TimeInternal);
        }

    }

    // Polls the store status right away, then again every random interval
    private void StartTimeCount(){
        // The interval is drawn once per timer. Later calls to StartTimeCount, from this or a later
        // worker, reuse the running timer and ignore the new value.
        int TimeInternal = Utils.GenerateRandomTotalInterval();
        Utils.d("TimeInternal::"+TimeInternal);
        // Because the field is static, a second worker sees the existing timer and schedules
        // nothing.
        if (timer == null) {
            timer =  new Timer();
            // Fixed-rate scheduling with zero delay fires the first tick at once, and late ticks
            // are run back to back to keep the average rate.
            timer.scheduleAtFixedRate(new TimerTask()
            {
                public void run()
                {
                    // The stop-taking check is broadcast before, and independently of, the
                    // connectivity test in the request step.
                    SendBroadCast("CheckStopTakingStatus");
                    UpdateStoreLastSeenProcess();
                }
            }, 0, TimeInternal);
        }
    }

    /**
     * Cancels without clearing the field, so StartRestartApp, which only checks for null, will not
     * start a new timer afterwards.
     */
    private void StopRestartAppTimer(){
        if (AppRestartTimer != null) {
            AppRestartTimer.cancel();

        }
    }

    /**
     * Cancels without clearing the static field, so StartTimeCount will not schedule polling again
     * in this process afterwards.
     */
    private void StopTimer(){
        if (timer != null) {
            timer.cancel();

        }
    }
}
