/*
 * Wallet contract covering an availability check, a setup call, and adding passes given a JWT.
 */
package com.quanorex.android.common.wallet

import android.app.Activity

interface WalletService {
    val isAvailable: Boolean

    fun init()

    fun addPasses(jwt: String, activity: Activity)
}
