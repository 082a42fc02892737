/*
 * Holds one fare condition row's display data, with icon and color given as resource ids.
 */
package com.quanorex.common.fare

class FareConditionViewModel(
        val conditionId: String,
        val conditionText: String,
        val conditionIcon: Int,
        val extraText: String,
        val nameColor: Int)
