/*
 * Handles a failed refund request: it logs the exception, hides the progress overlay and reports
 * no internet.
 */
package com.welnelor.neighbours.activeOrder

import android.view.View

import com.welnelor.neighbours.utility.Utils

internal suspend fun ActiveOrderDetailFragment.refundRequestFailure(e: Exception)
{
    Utils.d("ResponseError$e")
    binding?.includeProgressBar?.llProgressView?.visibility=View.GONE
    // A call that exists and was cancelled shows no error.
    if (call != null && !call!!.isCanceled) {
        NoInternetError()
    }
}
