/*
 * Holds one flexibility offer's display fields as read-only properties; only showMore and
 * extraInfo have defaults.
 */
package com.quanorex.common.ancillaries.flexibility.logic

class FlexibilityOfferViewModel(
    val conditions: List<String>,
    val conditionsHeader: String,
    val price: String,
    val name: String,
    val type: String,
    val selected: Boolean,
    val expanded: Boolean,
    val showMore: Boolean = true,
    val extraInfo: String = ""
)
