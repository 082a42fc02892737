/*
 * Groups analytics screen-name strings by flow. Redemption holds the labels for that flow's
 * screens.
 */
package com.quanorex.android.common.analytics

object ScreenNames {

    object Redemption {
        const val SEARCH = "busqueda"
        const val AVAILABILITY = "disponibilidad ida"
        const val AVAILABILITY_RETURN = "disponibilidad vuelta"
        const val UPSELLING = "upselling ida"
        const val UPSELLING_RETURN = "upselling vuelta"
        const val OFFER = "seleccion oferta"
    }

}
