/*
 * Groups compile-time string constants named for redemption analytics screens and events. Being
 * const val, each value is inlined where it is used, so changing one requires recompiling the
 * callers.
 */
package com.quanorex.android.common.common.analytics.screenvalues

object AnalyticRedemptionScreens {
    const val REDEMPTION_IBCLUB_OK = "ibclub"
    const val REDEMPTION_IBCLUB_KO = "cancelar"
    const val REDEMPTION_PROCESS = "redencion"
    const val REDEMPTION_PROCESS_DIALOG = "impresion si"
    const val REDEMPTION_PROCESS_DIALOG_DESCR = "modal acceso ibclub"
    const val REDEMPTION_REGISTER_SEARCH = "buscador"
    const val REDEMPTION_REGISTER_PERSONAL_AREA = "area personal"
    const val REDEMPTION_REGISTER_SCREEN = "confirmacion ibclub"

    /**
     * From here the values are click, upgrade, category and action labels rather than screen
     * names.
     */
    const val REDEMPTION_CLICK = "clic"
    const val REDEMPTION_UPGRADE = "upgrade"
    const val REDEMPTION_CATEGORY = "login redencion"
    const val REDEMPTION_ACTION = "activación"
    const val REDEMPTION_CLICK_LOGIN = "login"
    const val REDEMPTION_CLICK_REGISTER = "registro"
}
