/*
 * Holds one shared composable lambda that shows FrequentPassengerSheet with show = true and fixed
 * sample data: a FrequentPassengerUiModel with id "A", title "1" and two associates. The first
 * associate has actualPassengerId "1" and surname "Primero"; the second has an empty id and
 * surname "Segundo Apellido". On each run the lambda checks whether the composer allows skipping,
 * then reads or creates two no-op callbacks in remembered slots and passes them to
 * FrequentPassengerSheet, with trace events around the call while tracing is on. The two remember
 * reads depend on their order, since slots are matched by position.
 */
package com.quanorex.android.presentation.screens.booking.passengers.component.frequentpassenger

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.quanorex.android.domain.common.entities.associate.AssociatesModel.AssociateModel
import com.quanorex.android.domain.common.entities.associate.AssociatesModel.PersonModel
import com.quanorex.android.domain.common.entities.associate.AssociatesModel.PersonNameModel
import com.quanorex.android.presentation.screens.booking.passengers.FrequentPassengerUiModel

/**
 * As an object, its lambda property is created once, on first use, and that single instance is
 * shared by every caller.
 */
object `ComposableSingletons$FrequentPassengerSheetKt` {
    /**
     * Allows the casts from remembered Any values to function types and of the whole lambda to
     * Function2. They are valid because the slots hold only the lambdas stored below.
     */
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$_86037352`: Function2<Composer, Int, Unit> = composableLambdaInstance(-86037352, false) { composer: Composer, changed: Int ->
            sourceInformation(composer, "C89@3458L2,90@3483L2,48@1678L1817:FrequentPassengerSheet.kt#bzru24")
            // The low two bits of changed decide the first argument. For example, changed = 6
            // gives (6 and 3) = 2, so false is passed and the body may be skipped, while changed =
            // 1 gives 1, so true is passed and the body runs.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // The key -86037352 repeats the composableLambdaInstance key, so the trace ties
                // back to this lambda. The matching end call is guarded by the same tracing check.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -86037352,
                        changed,
                        -1,
                        "com.quanorex.android.presentation.screens.booking.passengers.component.frequentpassenger.ComposableSingletons\$FrequentPassengerSheetKt.lambda\$-86037352.<anonymous> (FrequentPassengerSheet.kt:48)"
                    )
                }
                // Callbacks are kept across recompositions through the composer's remembered slots
                sourceInformationMarkerStart(composer, -1077459366, "CC(remember):FrequentPassengerSheet.kt#9igjgp")
                var rememberedPositiveClick = composer.rememberedValue()
                // An Empty slot means nothing was stored yet. Only then is a new lambda made and
                // saved, so later runs hand FrequentPassengerSheet the identical instance.
                if (rememberedPositiveClick === Composer.Empty) {
                    rememberedPositiveClick = { _: String -> }
                    composer.updateRememberedValue(rememberedPositiveClick)
                }
                // A callback taking a String that discards it and does nothing.
                val onPositiveClick = rememberedPositiveClick as (String) -> Unit
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerStart(composer, -1077458566, "CC(remember):FrequentPassengerSheet.kt#9igjgp")
                var rememberedCloseClick = composer.rememberedValue()
                // The close callback follows the same store-once rule, in a separate remember
                // group placed after the first.
                if (rememberedCloseClick === Composer.Empty) {
                    rememberedCloseClick = {}
                    composer.updateRememberedValue(rememberedCloseClick)
                }
                val onCloseClick = rememberedCloseClick as () -> Unit
                sourceInformationMarkerEnd(composer)
                // Passes show = true so the sheet is rendered open. The modifier is null, changed
                // and mask1 are fixed values, and the composer received above links the call into
                // this group.
                FrequentPassengerSheet(
                    modifier = null,
                    show = true,
                    uiModel = FrequentPassengerUiModel(
                        id = "A",
                        title = "1",
                        extras = listOf(
                            AssociateModel(
                                actualPassengerId = "1",
                                clientId = "",
                                documentDisclosure = "",
                                extForeignPassportExpDate = "",
                                person = PersonModel(
                                    contactInfo = null,
                                    personName = PersonNameModel(
                                        citizenship = "",
                                        firstName = "",
                                        firstSurname = "Primero",
                                        secondFirstname = "",
                                    )
                                ),
                                passengerCmpNbr = ""
                            ),
                            AssociateModel(
                                actualPassengerId = "",
                                clientId = "",
                                documentDisclosure = "",
                                extForeignPassportExpDate = "",
                                person = PersonModel(
                                    contactInfo = null,
                                    personName = PersonNameModel(
                                        citizenship = "",
                                        firstName = "",
                                        firstSurname = "Segundo Apellido",
                                        secondFirstname = "",
                                    )
                                ),
                                passengerCmpNbr = ""
                            ),
                        )
                    ),
                    onPositiveClick = onPositiveClick,
                    onCloseClick = onCloseClick,
                    composer = composer,
                    changed = 27696,
                    mask1 = 1,
                )
                // Ends the trace span only after FrequentPassengerSheet returns, matching the
                // start call under the same condition.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Runs when the composer allows skipping; the earlier output and remembered
                // callbacks of this group are kept as they are.
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>
}
