/*
 * The two modes of the holder screen, list and form.
 */
package com.quanorex.android.features.ancillaries.screen.allianz.holders

enum class AllianzFusionHoldersViewState {
    LIST, FORM
}
