/*
 * Pairs an airline with a membership number; either may be null.
 */
package com.quanorex.core.models

class FrequentFlyer (
    val airline: String?,
    val number: String?
)
