/*
 * Pairs a cabin class code with its list of condition texts.
 */
package com.quanorex.common.ancillaries.old

data class ConditionByCabinClass(
        val code: String?,
        val conditions: List<String>?
)
