/*
 * One seat, identified by row and column strings, with feature strings.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class Seat (
    val row: String,
    val column: String,
    val features: List<String>
)
