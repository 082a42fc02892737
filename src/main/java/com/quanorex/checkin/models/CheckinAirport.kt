package com.quanorex.checkin.models

/**
 * Model to represent an airport that is displayed in the app.
 */
class CheckinAirport(
    var code: String,
    var description: String,
    var country: String,
) {
    /**
     * Renders as "description (code)", for example "Madrid (MAD)".
     */
    override fun toString(): String {
        return String.format("%s (%s)", description, code)
    }
}
