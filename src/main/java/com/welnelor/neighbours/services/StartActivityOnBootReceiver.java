/*
 * Receives broadcasts and only logs each intent's action. It starts no activity or service.
 */
package com.welnelor.neighbours.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class StartActivityOnBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("SWIPEBYBootReceiver", "::" + intent.getAction());
    }
}
