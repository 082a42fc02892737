/*
 * Connects the consent screen's marketing and tracking choices to stored preferences, analytics
 * and the marketing cloud SDK. Reads go straight to the get use cases. A marketing write adds or
 * removes a registration tag through SFMCSdk, then stores the flag. A tracking write tells the
 * analytics manager, stores the flag and records the app version code. sendAnalytics reports a
 * screen event regardless of either choice.
 */
package com.quanorex.android.presentation.screens.permissions

import androidx.lifecycle.ViewModel
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.utils.DeviceDetails
import com.quanorex.android.domain.common.useCases.preferences.GetMarketingPreferenceUseCase
import com.quanorex.android.domain.common.useCases.preferences.GetTrackingPreferenceUseCase
import com.quanorex.android.domain.common.useCases.preferences.SetDeviceVersionPreferenceUseCase
import com.quanorex.android.domain.common.useCases.preferences.SetMarketingPreferenceUseCase
import com.quanorex.android.domain.common.useCases.preferences.SetTrackingPreferenceUseCase
import com.quanorex.android.presentation.utils.MarketingAndTrackingGA4Analytics
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import javax.inject.Inject

class PermissionsViewModel @Inject constructor(
    private val setMarketingPreferenceUseCase: SetMarketingPreferenceUseCase,
    private val getMarketingPreferenceUseCase: GetMarketingPreferenceUseCase,
    private val setTrackingPreferenceUseCase: SetTrackingPreferenceUseCase,
    private val getTrackingPreferenceUseCase: GetTrackingPreferenceUseCase,
    private val ibAnalyticsManagerInterface: IBAnalyticsManagerInterface,
    private val setDeviceVersionPreferenceUseCase: SetDeviceVersionPreferenceUseCase,
    private val marketingAndTrackingGA4Analytics: MarketingAndTrackingGA4Analytics
) : ViewModel() {

    companion object {
        /**
         * Registration tag that is added or removed to mirror the marketing choice.
         */
        private const val MARKETING_TAG = "marketing_allowed"
    }

    fun getMarketingPreference() = getMarketingPreferenceUseCase()

    fun getTrackingPreference() = getTrackingPreferenceUseCase()

    fun setMarketingPreference(accepted: Boolean) {
        // The tag edit runs inside the SDK callback, and the local preference below is stored
        // without waiting for it.
        SFMCSdk.requestSdk {
            it.mp {
                with(it.registrationManager.edit()) {
                    if (accepted) {
                        addTags(MARKETING_TAG)
                    } else {
                        removeTag(MARKETING_TAG)
                    }
                    // Tag changes made on the editor take effect only once they are committed.
                    commit()
                }
            }
        }
        setMarketingPreferenceUseCase(accepted)
    }

    fun setTrackingPreference(accepted: Boolean) {
        ibAnalyticsManagerInterface.setTrackingPermission(accepted)
        setTrackingPreferenceUseCase(accepted)
        // Saves the current version code as a string on every tracking decision, accepted or not.
        setDeviceVersionPreferenceUseCase(DeviceDetails.versionCode.toString())
    }

    fun sendAnalytics() {
        // The screen label and flag are fixed and do not depend on either stored preference.
        marketingAndTrackingGA4Analytics.sendAnalytics("permisos", true)
    }
}
