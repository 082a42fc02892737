package com.quanorex.common.dangerousItems.logic.viewModels

import android.graphics.Bitmap

/**
 * Unlike the section model, every field here is required and non-null.
 */
data class DangerousItemViewModel(val description: String,
                                  val img: Bitmap,
                                  val title: String)
