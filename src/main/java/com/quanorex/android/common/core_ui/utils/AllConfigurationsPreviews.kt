package com.quanorex.android.common.core_ui.utils

/**
 * Marks a preview meant for every configuration (written from its caller, like FontScalePreviews).
 * It declares no meta-annotations, so it carries no preview settings itself.
 */
annotation class AllConfigurationsPreviews
