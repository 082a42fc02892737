/*
 * Groups passengers' special meal entries under one id.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class SpecialMealInfo(
    val id: String,
    val passengers: List<SpecialMealPassenger>
)
