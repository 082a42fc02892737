package com.quanorex.android.presentation.screens.booking.passengers.component.largefamily

import com.quanorex.android.domain.common.entities.common.Community

/**
 * Represents a community and its associated number formats.
 *
 * @property community The community associated with these number formats.
 * @property numberFormats A list of strings representing different number formats related to the community.
 */
data class CommunityNumberFormat(
    val community: Community,
    val numberFormats: List<String>
)
