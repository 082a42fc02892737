package com.quanorex.android.common.core_ui.utils

/**
 * Marks preview functions, like FontScalePreviews. It declares no meta-annotations, so it carries
 * no preview settings itself.
 */
annotation class PreviewTheme
