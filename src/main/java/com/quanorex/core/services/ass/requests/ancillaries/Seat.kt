/*
 * Seat position given as a row and a column, both of which are kept as strings.
 */
package com.quanorex.core.services.ass.requests.ancillaries

class Seat(
    val row: String,
    val column: String
)
