/*
 * Applies the result of an order-status change request to the active-order fragment and to the
 * locally stored order. It hides the progress overlay first. A 401 forces a new login. A
 * successful body with isSuccess true updates and saves the order. A body with isSuccess false
 * shows its exceptionMessage, and anything else shows a generic server error. Every path ends with
 * fragment.checkOrderSize().
 */
package com.welnelor.neighbours.activeOrder

import android.util.Log
import android.view.View

import com.welnelor.neighbours.Infrastructure.AppComman
import com.welnelor.neighbours.OrderHistoryEntity.OrderHistoryObject
import com.welnelor.neighbours.R
import com.welnelor.neighbours.activity.HomeActivity
import com.welnelor.neighbours.restAPI.ApiResponse.OrderStatusResponse
import com.welnelor.neighbours.utility.Utils
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

internal class ChangeOrderStatusHandler(
    private val fragment: ActiveOrderFragment,
    private val response: Response<OrderStatusResponse>?,
    private val status: String,
    private val orderHistoryObject: OrderHistoryObject?
) {
    suspend fun run() {
        fragment.binding?.includeProgressBar?.llProgressView?.visibility = View.GONE
        if (response?.code() == 401) {
            Utils.LoginAgain(fragment.activity)
        } else if (response?.isSuccessful == true && response.body() != null) {
            val dataResponse = response.body()
            Log.e("orderItemResponse", "ChangeOrderStatus" + Gson().toJson(dataResponse))
            if (dataResponse != null && dataResponse.isSuccess) {
                // "Completed" is matched case-insensitively. A completed order resets the
                // fragment's selection to id 0 and stops the sound, and its updatedDate is not
                // copied from the server.
                if (status.equals("Completed", true)) {
                    fragment.DefaultSetCubSideValue()
                    fragment.StopSound()
                    fragment.activeOrderItemAdapter?.setSelectedOrderId(0)
                } else {
                    if (dataResponse.orderObject != null && dataResponse.orderObject.updatedDate != null)
                        orderHistoryObject?.updatedDate = dataResponse.orderObject.updatedDate
                }
                // The status is set after the branch, so both completed and other orders store the
                // new status.
                orderHistoryObject?.status = status
                // The local save runs on the IO dispatcher so the database write does not block
                // the caller's thread.
                withContext(Dispatchers.IO) {
                    HomeActivity.historyObjectViewModel?.insertOrderHistory(orderHistoryObject)
                }
            } else {
                AppComman.getInstance(fragment.mActivity)!!.showDialog(fragment.mActivity, dataResponse?.exceptionMessage)
            }
        } else {
            AppComman.getInstance(fragment.mActivity)!!.showDialog(fragment.mActivity, fragment.mActivity?.getString(R.string.LBL_SERVER_ERROR))
        }
        // This runs after every branch, including 401 and error dialogs.
        fragment.checkOrderSize()
    }
}
