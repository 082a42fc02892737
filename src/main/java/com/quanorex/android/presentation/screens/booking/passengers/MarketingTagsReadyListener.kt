/*
 * Once the push module is ready, adds or removes a marketing tag on its registration according to
 * the passenger's newsletter choice.
 */
package com.quanorex.android.presentation.screens.booking.passengers

import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

internal class MarketingTagsReadyListener(
    private val viewModel: PassengersViewModel
) : PushModuleReadyListener {
    override fun ready(pushModuleInterface: PushModuleInterface) {
        // The state is read when the callback fires, so the tag follows the newsletter choice at
        // that moment, not when the listener was built.
        val shouldEnableMarketing =
            viewModel.state.value.newsletter
        val editor = pushModuleInterface.registrationManager.edit()
        // Keep the push registration's marketing tag in sync with the newsletter choice
        if (shouldEnableMarketing) {
            editor.addTags("marketing_allowed")
        } else {
            editor.removeTag("marketing_allowed")
        }
        // Changes queued on the editor take effect only after commit.
        editor.commit()
    }
}
