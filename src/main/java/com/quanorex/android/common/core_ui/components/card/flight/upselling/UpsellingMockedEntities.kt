package com.quanorex.android.common.core_ui.components.card.flight.upselling

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.cabin.model.CabinConditionInfo
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed700
import com.quanorex.android.common.core_ui.theme.ibColorSecondaryFucsia
import com.quanorex.android.common.core_ui.utils.UiPrice
import com.quanorex.android.common.core_ui.utils.asUiText

/**
 * Sample cabins for the upselling previews. Each flag adds one condition row to the cabin.
 */
object UpsellingMockedEntities {

    fun eco(crm: Boolean = false, price: Boolean = false) = CabinInfo(
        id = "1",
        name = "Turista",
        price = UiPrice.SimplePrice(120.0),
        outdatedPrice = if (price) UiPrice.SimplePrice(150.0) else null,
        remainingSeats = "3",
        color = ibColorPrimaryRed500,
        conditions = listOfNotNull(
            condition(R.drawable.ic_change_dates, "Cambios"),
            if (crm) condition(R.drawable.ic_avios, "Avios") else null
        )
    )

    fun club(refund: Boolean = false, points: Boolean = false) = CabinInfo(
        id = "2",
        name = "Business",
        price = UiPrice.SimplePrice(1200.0),
        color = ibColorPrimaryRed700,
        conditions = listOfNotNull(
            condition(R.drawable.ic_change_dates, "Cambios"),
            if (refund) condition(R.drawable.ic_refund, "Reembolso") else null,
            if (points) condition(R.drawable.ic_avios, "Avios") else null
        )
    )

    fun clubPrime(plusPoints: Boolean = false) = CabinInfo(
        id = "3",
        name = "Business Plus",
        price = UiPrice.SimplePrice(2400.0),
        color = ibColorSecondaryFucsia,
        conditions = listOfNotNull(
            condition(R.drawable.ic_change_dates, "Cambios"),
            condition(R.drawable.ic_refund, "Reembolso"),
            if (plusPoints) condition(R.drawable.ic_avios, "Avios +") else null
        )
    )

    private fun condition(icon: Int, title: String) =
        CabinConditionInfo(icon = icon, title = title.asUiText(), description = "".asUiText())
}
