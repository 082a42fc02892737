package com.quanorex.common.dangerousItems.logic.viewModels

import android.graphics.Bitmap

/**
 * Unlike the section model, every field here except img is required and non-null. img is null
 * when the sub-item's image bytes do not decode.
 */
data class DangerousItemViewModel(val description: String,
                                  val img: Bitmap?,
                                  val title: String)
