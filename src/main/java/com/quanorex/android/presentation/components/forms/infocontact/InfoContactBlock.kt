package com.quanorex.android.presentation.components.forms.infocontact

/**
 * Keys of the field map InfoContactBlock receives, one per contact field.
 */
enum class InfoContactBlock {
    EMAIL, CONTACT_PHONE_PREFIX, CONTACT_PHONE
}
