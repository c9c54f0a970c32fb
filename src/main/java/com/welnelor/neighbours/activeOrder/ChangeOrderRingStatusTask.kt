/*
 * Sends a ring-status update for one order through HomeActivity's shared service, then switches to
 * the main thread to react to the outcome. A 401 asks the user to log in again, and a successful
 * response with a body is only logged. Any other response, or a thrown exception, is reported to
 * the user as a server error. run() performs a synchronous execute() without changing dispatcher,
 * so it should be called from a background coroutine.
 */
package com.welnelor.neighbours.activeOrder

import android.util.Log

import com.welnelor.neighbours.Infrastructure.AppComman
import com.welnelor.neighbours.OrderHistoryEntity.OrderHistoryObject
import com.welnelor.neighbours.R
import com.welnelor.neighbours.activity.HomeActivity
import com.welnelor.neighbours.utility.Utils
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ChangeOrderRingStatusTask(
    private val orderHistoryObject: OrderHistoryObject,
    private val status: String,
    private val fragment: ActiveOrderFragment
) {
    suspend fun run() {
        // If swipeByService is null, call, url and response are all null, so response?.code() is
        // null and control falls through to the server-error dialog branch.
        val call =
            HomeActivity.swipeByService?.UpdateOrderRingStatus(orderHistoryObject.orderId.toString(), status)
        val url = call?.request()?.url()
        Utils.d("API" + url + "::" + orderHistoryObject.orderId)
        try {
            // Retrofit's execute() throws on network or conversion failure; that case goes to the
            // catch block instead of the response branches below.
            val response = call?.execute()
            withContext(Dispatchers.Main) {
                // Detailed API logging is only written for store 515
                if (response?.code() == 401) {
                    Utils.LoginAgain(fragment.activity)
                    // storeId is compared to "515" case-insensitively, and the null checks keep
                    // the comparison from failing when there is no instance or no store.
                    if (AppComman.getInstance(fragment.context) != null && AppComman.getInstance(fragment.context).storeId != null && AppComman.getInstance(fragment.context).storeId?.equals("515", true) == true) {
                        Utils.TimberLogsAPI("callRingStatusAPI => Response = False: response?.code() == 401, == > Order ID:" + orderHistoryObject.orderId)
                    }
                } else if (response?.isSuccessful == true && response.body() != null) {
                    val dataResponse = response.body()
                    Log.e("orderItemResponse", "ChangeOrderRingStatus" + Gson().toJson(dataResponse))
                    if (AppComman.getInstance(fragment.context) != null && AppComman.getInstance(fragment.context).storeId != null && AppComman.getInstance(fragment.context).storeId?.equals("515", true) == true) {
                        Utils.TimberLogsAPI("callRingStatusAPI => Response = True: Orders Size: " + orderHistoryObject.orderId)
                    }
                } else {
                    if (AppComman.getInstance(fragment.context) != null && AppComman.getInstance(fragment.context).storeId != null && AppComman.getInstance(fragment.context).storeId?.equals("515", true) == true) {
                        Utils.TimberLogsAPI("callRingStatusAPI => Response = False: Orders Size: " + orderHistoryObject.orderId)
                    }
                    // The !! throws if AppComman.getInstance returns null for the activity.
                    AppComman.getInstance(fragment.mActivity)!!.showDialog(fragment.mActivity, fragment.mActivity?.getString(R.string.LBL_SERVER_ERROR))
                }
            }

        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                if (AppComman.getInstance(fragment.context) != null && AppComman.getInstance(fragment.context).storeId != null && AppComman.getInstance(fragment.context).storeId?.equals("515", true) == true) {
                    Utils.TimberLogsAPI("callRingStatusAPI => Response = Exception: Orders Size: " + orderHistoryObject.orderId)
                }
                // Exceptions are reported through the activity's connection-change handler with
                // false, not through the dialog used for bad responses.
                fragment.mActivity?.onNetworkConnectionChanged(fragment.mActivity!!.getString(R.string.LBL_SERVER_ERROR), false)
            }
        }
    }
}
