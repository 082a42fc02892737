/*
 * Holds an optional reason string for an account deletion request.
 */
package com.quanorex.android.user_data.dto.member

class DeleteAccountRequestDTO(
    val reason: String?
)
