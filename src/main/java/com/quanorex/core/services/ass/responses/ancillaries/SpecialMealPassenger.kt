/*
 * One passenger's special meal code with its status string.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class SpecialMealPassenger(
    val passengerId: String,
    val specialMealCode: String,
    val status: String
)
