/*
 * Handles a refund response. When the HTTP call succeeds and the body reports success, it confirms
 * the refund, marks the order as not refundable, saves it to order history and rebuilds the view.
 * Any other outcome shows the server's message.
 */
package com.welnelor.neighbours.activeOrder

import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.welnelor.neighbours.Infrastructure.AppComman
import com.welnelor.neighbours.OrderHistoryEntity.RefundDataModel
import com.welnelor.neighbours.activity.HomeActivity
import com.welnelor.neighbours.database.SwipeByObjectViewModel

import retrofit2.Response

internal suspend fun ActiveOrderDetailFragment.refundRequestSuccess(response: Response<RefundDataModel>?)
{
    binding?.includeProgressBar?.llProgressView?.visibility=View.GONE
    val mServerResponse = response?.body()
    if (response != null && response.isSuccessful && mServerResponse !=null &&
            mServerResponse.isSuccess == true) {
        AppComman.getInstance(this.mActivity).showDialog(this.mActivity,
            "Order Refunded Successfully")
        orderHistoryItem?.orderObject?.isRefundable = false
        // The shared view model is created lazily from the hosting activity. With no activity it
        // stays null, and the history insert is skipped.
        if (HomeActivity.historyObjectViewModel == null) {
            HomeActivity.historyObjectViewModel= activity?.let {
                ViewModelProvider(it).get(
                    SwipeByObjectViewModel::class.java)
            }
        }
        HomeActivity.historyObjectViewModel?.insertOrderHistory(orderHistoryItem)
        InitializationView()


    }
    else{
        // A null response or body falls back to the generic text.
        AppComman.getInstance(this.mActivity).showDialog(
            this.mActivity,
            mServerResponse?.exceptionMessage ?: "Unknown error")
    }
}
