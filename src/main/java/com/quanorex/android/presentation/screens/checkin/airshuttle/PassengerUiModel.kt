package com.quanorex.android.presentation.screens.checkin.airshuttle

/**
 * One air shuttle passenger as shown in the personal data panel: id is handed back on edit, name
 * is the text shown.
 */
data class PassengerUiModel(
    val id: String,
    val name: String
)
