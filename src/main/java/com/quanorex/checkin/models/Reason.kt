package com.quanorex.checkin.models

/**
 * Why a passenger or booking has its status: a code and a message, either may be null.
 */
class Reason(
    val code: String?,
    val message: String?
)
