/*
 * Wallet pass support: check availability, initialise, add passes from a JWT.
 */
package com.quanorex.android.common.common.wallet

import android.app.Activity

interface WalletService {

    fun isAvailable(): Boolean

    fun init()

    fun addPasses(jwt: String, activity: Activity)

    val addToGoogleWalletRequestCode: Int

}
