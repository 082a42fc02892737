/*
 * Wraps the Pay client behind WalletService. init must run first: it creates the client and
 * asynchronously records whether the Pay API reports availability.
 */
package com.quanorex.core.wallet

import android.app.Activity
import android.content.Context
import com.google.android.gms.pay.Pay
import com.google.android.gms.pay.PayClient
import com.quanorex.android.common.common.wallet.WalletService
import timber.log.Timber

class GoogleWalletService(
    val context: Context
) : WalletService {

    private var walletClient: PayClient? = null
    private var isAvailable = false

    override val addToGoogleWalletRequestCode: Int = 999

    override fun init() {
        Timber.tag("GoogleWalletService").d("Initializing Google Wallet...")
        // The null check makes later init calls do nothing, so the status request runs only once.
        if (walletClient == null) {
            walletClient = Pay.getClient(context)

            walletClient?.getPayApiAvailabilityStatus(
                2
            )
                ?.addOnSuccessListener { walletClientStatus ->
                    // 0: Pay API available
                    if (walletClientStatus == 0) {
                        // The flag is set inside a callback, so isAvailable can return false right
                        // after init until the task completes.
                        isAvailable = true
                    }
                }
                ?.addOnFailureListener {
                    isAvailable = false
                }
        }
    }

    override fun isAvailable() = isAvailable

    override fun addPasses(jwt: String, activity: Activity) {
        // If init never ran, walletClient is null and nothing is saved.
        walletClient?.savePassesJwt(
            jwt,
            activity,
            addToGoogleWalletRequestCode
        )
    }
}
