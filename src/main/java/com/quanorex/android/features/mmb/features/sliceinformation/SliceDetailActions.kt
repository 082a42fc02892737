/*
 * Closed set of slice detail actions; its only case is a back press.
 */
package com.quanorex.android.features.mmb.features.sliceinformation

sealed class SliceDetailActions {
    data object OnBackPressed : SliceDetailActions()
}
