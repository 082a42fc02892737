/*
 * Passenger id paired with the special meal code requested for that passenger.
 */
package com.quanorex.core.services.ass.requests.ancillaries

class SpecialMeals(
    val id: String,
    val specialMealCode: String
)
