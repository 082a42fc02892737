package com.quanorex.checkin.models

/**
 * City of a departure or arrival: its name and its code. Either may be missing.
 */
class CheckinCity(
    var description: String?,
    var code: String?,
)
