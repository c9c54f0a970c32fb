/*
 * Retrofit callback that applies the order-list result to ActiveOrderFragment on its activity's UI
 * thread. A response first stops the pull-to-refresh spinner and hides the progress view. A 401
 * then sends the user to log in again and stops there; otherwise a successful body goes to
 * handleOrderResponse, anything else to handleOrderFailure, and checkOrderSize runs afterwards.
 * Network failures run checkOrderSize, show a server error unless the call was canceled, and hide
 * the progress view.
 */
package com.welnelor.neighbours.activeOrder

import android.view.View

import com.welnelor.neighbours.Infrastructure.AppComman
import com.welnelor.neighbours.R
import com.welnelor.neighbours.restAPI.ApiResponse.OrderItemResponse
import com.welnelor.neighbours.utility.Utils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrderItemCallback(private val fragment: ActiveOrderFragment) : Callback<OrderItemResponse> {
    override fun onResponse(call: Call<OrderItemResponse>, response: Response<OrderItemResponse>) {
        // If mActivity is null, the whole block is skipped, including hiding the progress views.
        fragment.mActivity?.runOnUiThread {
            fragment.binding?.includeOrderView?.swipeRefreshLayout?.isRefreshing = false
            fragment.binding?.includeProgressBar?.llProgressView?.visibility = View.GONE
            val responseCode: Int = response.code()
            // This early return skips checkOrderSize, which runs only on the non-401 paths.
            if (responseCode == 401) {
                if (AppComman.getInstance(fragment.context)?.storeId.equals("515", ignoreCase = true))
                    Utils.TimberLogsAPI("API GetOrderWithOSVersion :=>  " + "ResponseCode: " + "401")
                Utils.LoginAgain(fragment.activity)
                return@runOnUiThread
            }
            val orderItemResponse: OrderItemResponse? = response.body()
            // A null body or a null or false isSuccess, even with HTTP 200, is handled as a
            // failure.
            if (orderItemResponse?.isSuccess == true) {
                if (AppComman.getInstance(fragment.context)?.storeId.equals("515", ignoreCase = true))
                    Utils.TimberLogsAPI("API GetOrderWithOSVersion :=>  " + "ResponseCode: " + "Success")
                fragment.handleOrderResponse(orderItemResponse)
            } else {
                fragment.handleOrderFailure(response)
            }
            fragment.checkOrderSize()
        }
    }

    /**
     * This logging runs on the callback's own thread before switching to the UI thread.
     */
    override fun onFailure(call: Call<OrderItemResponse>, t: Throwable) {
        if (AppComman.getInstance(fragment.context)?.storeId.equals("515", ignoreCase = true))
            Utils.TimberLogsAPI("API GetOrderWithOSVersion :=>  " + "onFailure")
        fragment.mActivity?.runOnUiThread {
            fragment.checkOrderSize()
            // A canceled call shows no error message but still hides the progress view.
            if (!call.isCanceled) {
                fragment.mActivity?.onNetworkConnectionChanged(
                    fragment.mActivity!!.getString(R.string.LBL_SERVER_ERROR),
                    false
                )
            }
            fragment.binding?.includeProgressBar?.llProgressView?.visibility = View.GONE
        }
    }
}
