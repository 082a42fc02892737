/*
 * Declares an annotation with no parameters or meta-annotations.
 */
package com.quanorex.android.common.core_ui.utils

annotation class FontScalePreviews
