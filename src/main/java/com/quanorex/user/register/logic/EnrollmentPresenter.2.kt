package com.quanorex.user.register.logic

/**
 * Minimum age, in years, at which a user counts as an adult.
 */
const val YEARS_OF_ADULT_AGE = 18
