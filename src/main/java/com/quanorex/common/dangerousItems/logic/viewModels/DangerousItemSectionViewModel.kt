/*
 * Display data for one dangerous-items section. Only the title is required, and items defaults to
 * null when omitted.
 */
package com.quanorex.common.dangerousItems.logic.viewModels

import android.graphics.Bitmap

data class DangerousItemSectionViewModel(val description: List<String>?,
                                         val img: Bitmap?,
                                         val title: String,
                                         val subtitle: String?,
                                         val items: List<DangerousItemViewModel>? = null)
