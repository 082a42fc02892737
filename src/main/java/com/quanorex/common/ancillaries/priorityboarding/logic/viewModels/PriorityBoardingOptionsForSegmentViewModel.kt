/*
 * Holds the priority boarding state of one flight segment for display: route, price, passenger
 * count and the selectable options.
 */
package com.quanorex.common.ancillaries.priorityboarding.logic.viewModels

/**
 * isAvailable and isPurchased are nullable and default to false, so readers see null as a third
 * case beside true and false.
 */
class PriorityBoardingOptionsForSegmentViewModel(
    val numberOfPassengers: Int,
    val options: List<PriorityBoardingOptionItemViewModel>,
    val isPrioritySelected: Boolean,
    val isAllPassengers: Boolean,
    val price: String,
    val segmentId: String,
    val departure: String,
    val arrival: String,
    val isAvailable: Boolean? = false,
    val isPurchased: Boolean? = false,
    val showAllPassengers: Boolean = false,
    val allPassengersHavePriorityBoarding: Boolean = false
)
