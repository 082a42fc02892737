/*
 * Showed carries the PriceFooterModel to display; Hidden is one shared object holding no data.
 */
package com.quanorex.android.features.ancillaries.screen.list

import com.quanorex.android.common.core_ui.components.footer.PriceFooterModel

sealed class PriceFooterState {
    data class Showed(val priceFooterItem: PriceFooterModel) : PriceFooterState()
    data object Hidden : PriceFooterState()
}
