/*
 * Reports a failed order-status change by logging the exception message, hiding the fragment's
 * progress overlay and passing the server-error text to the activity's connection-change handler.
 */
package com.welnelor.neighbours.activeOrder

import android.view.View

import com.welnelor.neighbours.R
import com.welnelor.neighbours.utility.Utils

internal class ChangeOrderStatusErrorHandler(
    private val e: Exception,
    private val fragment: ActiveOrderFragment
) {
    suspend fun run() {
        Utils.d("API:Error Message: " + e.message)
        fragment.binding?.includeProgressBar?.llProgressView?.visibility = View.GONE
        fragment.mActivity?.onNetworkConnectionChanged(fragment.mActivity!!.getString(R.string.LBL_SERVER_ERROR), false)
    }
}
