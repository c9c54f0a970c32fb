/*
 * Extension on HomeActivity that hands email log sharing to ShareLogOnEmail, suspending while it
 * runs.
 */
package com.welnelor.neighbours.activity

import com.welnelor.neighbours.utility.ShareLogOnEmail

suspend fun HomeActivity.shareLogEmailFromInitialization() {
    // Passes the application context, not the activity itself.
    ShareLogOnEmail.shareLogEmail(applicationContext)
}
