/*
 * WalletService that reports itself unavailable and does nothing on init or addPasses.
 */
package com.quanorex.android.common.common.wallet

import android.app.Activity

class NoOpWalletService : WalletService {

    override fun isAvailable(): Boolean = false

    override fun init() {}

    override fun addPasses(jwt: String, activity: Activity) {}

    override val addToGoogleWalletRequestCode: Int = 999

}
