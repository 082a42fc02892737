/*
 * A closed set of two singleton values, Male and Female.
 */
package com.quanorex.android.common.core_ui.components.deprecated.forms.picker

public sealed interface Gender {
    public data object Male : Gender

    public data object Female : Gender
}
