/*
 * Handles a failed SMS order-notification request: it hides the progress overlay, logs the
 * exception and passes the server-error label to onNetworkConnectionChanged with false.
 */
package com.welnelor.neighbours.activeOrder

import android.view.View

import com.welnelor.neighbours.R
import com.welnelor.neighbours.utility.Utils

internal suspend fun ActiveOrderDetailFragment.sendOrderNotificationOnSmsFailure(e: Exception)
{

    binding?.includeProgressBar?.llProgressView?.visibility=View.GONE
    Utils.d("ResponseError$e")
    mActivity?.onNetworkConnectionChanged(mActivity!!.getString(R.string.LBL_SERVER_ERROR),false)

}
