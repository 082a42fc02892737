/*
 * Holds a baggage weight limit as an amount plus a measurement type string.
 */
package com.quanorex.common.ancillaries.old

data class MaxBaggageWeight(var amount: Long = 0, var measurementType: String? = null)
