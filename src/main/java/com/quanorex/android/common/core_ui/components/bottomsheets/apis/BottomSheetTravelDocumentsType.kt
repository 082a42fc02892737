package com.quanorex.android.common.core_ui.components.bottomsheets.apis

/**
 * Sealed, so a `when` over Save and Update is exhaustive without an else branch.
 */
sealed interface BottomSheetTravelDocumentsType {
    data object Save : BottomSheetTravelDocumentsType
    data object Update : BottomSheetTravelDocumentsType
}
