/*
 * Carries the values IBPlusWidgetPresenter computes for the loyalty card widget: amounts as
 * locale-formatted strings, progress as an Int percentage, and nullable text fields that the
 * logged-out case leaves null.
 */
package com.quanorex.widget.ibplus.logic

data class IBPlusWidgetViewModel(
        val isUserLogged: Boolean,
        val cardIcon: Int,
        val cardLevel: String,
        val userName: String?,
        val ibPlusNumber: String?,
        val sinceDate: String?,
        val aviosAmount: String?,
        val historicElite: String?,
        val nextLevelAccessText: String?,
        val nextLevelName: String?,
        val nextLevelRequired: String?,
        val progressText: String?,
        val currentPoints: String,
        val currentFlights: String,
        val maxPoints: String,
        val maxFlights: String,
        val progressCurrent: Int,
        val progressBeginDate: String?,
        val progressEndDate: String?,
        val showProgressPanel: Boolean
)
