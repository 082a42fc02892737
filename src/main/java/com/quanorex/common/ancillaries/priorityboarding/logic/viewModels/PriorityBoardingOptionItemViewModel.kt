/*
 * Carries one priority boarding option: its code, an on/off status and display text.
 */
package com.quanorex.common.ancillaries.priorityboarding.logic.viewModels

class PriorityBoardingOptionItemViewModel(val code: String, val status: Boolean, val description: String)
