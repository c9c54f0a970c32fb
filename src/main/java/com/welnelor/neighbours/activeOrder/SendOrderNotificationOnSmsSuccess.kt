/*
 * Handles the SMS order-notification response after hiding the progress overlay. A body that
 * reports success shows nothing, and one that reports failure shows its exception message. Every
 * other path falls through to the generic server-error dialog.
 */
package com.welnelor.neighbours.activeOrder

import android.view.View

import com.welnelor.neighbours.Infrastructure.AppComman
import com.welnelor.neighbours.OrderHistoryEntity.OrderNotificationOnSmsResponse
import com.welnelor.neighbours.R

import retrofit2.Response

internal suspend fun ActiveOrderDetailFragment.sendOrderNotificationOnSmsSuccess(response: Response<OrderNotificationOnSmsResponse>?)
{
    binding?.includeProgressBar?.llProgressView?.visibility=View.GONE
    if (response != null) {
        if (response.isSuccessful) {
            val orderNotificationOnSmsResponse = response.body()
            if (orderNotificationOnSmsResponse != null) {
                if (!orderNotificationOnSmsResponse.isSuccess) {
                    AppComman.getInstance(this.mActivity).showDialog(
                        this.mActivity,
                        orderNotificationOnSmsResponse.exceptionMessage
                    )
                }
                // Returning here keeps a parsed body, whether it reports success or not, from also
                // triggering the server-error dialog below.
                return
            }
        }
    }
    // No response, a failed request or an empty body all count as a server error
    AppComman.getInstance(this.mActivity).showDialog(
        this.mActivity,
        this.mActivity?.getString(R.string.LBL_SERVER_ERROR)
    )
}
