/*
 * Carries the data needed to save a new card among the user's payment methods.
 */
package com.quanorex.android.domain.user.paymentmethods.entities

data class CreateCardRequest(
    val vault_id: String,
    val card_type: String,
    val is_corporate: Boolean,
    val card_type_id: String,
    val description: String,
    val name_on_card: String,
    val surname_on_card: String,
    val expiry_date: String,
    val default_card: Boolean
) {
    companion object {
        /**
         * Sits on the companion object, so callers can read it without an instance.
         */
        const val SAVE_CARD_IBPLUS = "IBPLUS"
    }
}
