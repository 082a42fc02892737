/*
 * Immutable row data for the option list: the id reported on tap, the label, and the marker state.
 */
package com.quanorex.common.ancillaries.specialmeals.ui.views

class OptionViewModel(val id: String, val text: String, val selected: Boolean)
