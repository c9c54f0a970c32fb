/*
 * Starts the asynchronous order-list request, with results delivered to an OrderItemCallback bound
 * to this fragment.
 */
package com.welnelor.neighbours.activeOrder

import com.welnelor.neighbours.Infrastructure.AppComman
import com.welnelor.neighbours.restAPI.ApiResponse.OrderItemResponse
import com.welnelor.neighbours.utility.Utils

import retrofit2.Call

internal fun ActiveOrderFragment.enqueueOrders(newCall: Call<OrderItemResponse>?) {
    // Logs only for store "515", ignoring case; a null instance or storeId compares false.
    if (AppComman.getInstance(context)?.storeId.equals("515", ignoreCase = true))
        Utils.TimberLogsAPI("API GetOrderWithOSVersion :=>  " + "Enter in withContext function")
    // A null call does nothing.
    newCall?.enqueue(OrderItemCallback(this))
}
