/*
 * Sends an order status change as a blocking request from a suspend extension on
 * ActiveOrderFragment, then switches to the main thread to report the result. A response (which
 * may be null) goes to ChangeOrderStatusHandler, while any exception thrown during the request
 * goes to ChangeOrderStatusErrorHandler.
 */
package com.welnelor.neighbours.activeOrder

import com.welnelor.neighbours.OrderHistoryEntity.OrderHistoryObject
import com.welnelor.neighbours.activity.HomeActivity
import com.welnelor.neighbours.utility.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ActiveOrderFragment.executeChangeOrderStatus(
    orderHistoryObject: OrderHistoryObject?,
    status: String
) {
    val call = HomeActivity.swipeByService?.UpdateOrderStatus(
        "" + orderHistoryObject?.orderId,
        status
    )
    Utils.d("API" + call?.request()?.url() + "::" + orderHistoryObject?.orderId)
    try {
        // A null service or order still reaches ChangeOrderStatusHandler with a null response.
        val response = call?.execute()
        withContext(Dispatchers.Main) {
            ChangeOrderStatusHandler(this@executeChangeOrderStatus, response, status, orderHistoryObject).run()
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            ChangeOrderStatusErrorHandler(e, this@executeChangeOrderStatus).run()
        }
    }
}
