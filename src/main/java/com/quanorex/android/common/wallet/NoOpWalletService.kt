/*
 * Wallet service that reports itself unavailable and ignores init and pass requests.
 */
package com.quanorex.android.common.wallet

import android.app.Activity

class NoOpWalletService : WalletService {
    override val isAvailable: Boolean
        get() = false

    override fun init() = Unit

    override fun addPasses(jwt: String, activity: Activity) = Unit
}
