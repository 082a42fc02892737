/*
 * Sealed set of argument-free actions, so a when over them needs no else branch.
 */
package com.quanorex.android.presentation.screens.shared.apis.documentscanned

sealed class ScreenAction {
    data object ScannedDocument : ScreenAction()
    data object OnBackPressed : ScreenAction()
    data object OnDelete : ScreenAction()
}
