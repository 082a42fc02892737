package com.quanorex.android.common.common.utils

// Interface to distinguish and differentiate the different UI screens
interface UiTagId {
    /**
     * Each implementation supplies the string that UiTag.FixedUiTag exposes as its tag.
     */
    val tag: String
}
