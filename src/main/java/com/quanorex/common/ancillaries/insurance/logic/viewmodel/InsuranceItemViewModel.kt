/*
 * Holds one insurance offer's display data, with its conditions list collapsed by default.
 */
package com.quanorex.common.ancillaries.insurance.logic.viewmodel

data class InsuranceItemViewModel(
        val offerId: String,
        val name: String,
        val price: String,
        val selected: Boolean,
        val conditions: List<String>,
        val conditionsExpanded: Boolean = false)
