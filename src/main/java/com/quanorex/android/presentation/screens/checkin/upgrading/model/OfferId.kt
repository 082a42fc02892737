package com.quanorex.android.presentation.screens.checkin.upgrading.model

/**
 * Id of an upgrade offer; value is the offer id that the domain model carries.
 */
@JvmInline
value class OfferId(val value: String)
