/*
 * Open, serializable base holding an ancillary type and price, which subclasses extend with extra
 * fields.
 */
package com.quanorex.android.domain.payment.entities

import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import java.io.Serializable

open class PayAndIssueItem(
    val type: AncillaryType,
    val price: Double
) : Serializable
