/*
 * Describes one selectable special meal: its code, a Boolean status and a display description.
 */
package com.quanorex.common.ancillaries.specialmeals.logic.viewModels

class SpecialMealsOptionItemViewModel(
	val code: String,
	val status: Boolean,
	val description: String
)
