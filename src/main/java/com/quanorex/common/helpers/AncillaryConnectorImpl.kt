/*
 * Provides an injectable AncillaryConnector that declares no members of its own.
 */
package com.quanorex.common.helpers

import com.quanorex.android.presentation.screens.ancillary.helper.AncillaryConnector
import javax.inject.Inject

class AncillaryConnectorImpl @Inject constructor() : AncillaryConnector {
}
