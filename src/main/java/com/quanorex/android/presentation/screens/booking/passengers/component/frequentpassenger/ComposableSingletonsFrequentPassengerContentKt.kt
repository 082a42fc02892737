/*
 * Holds one shared composable lambda that draws FrequentPassengerSheet with fixed sample data: a
 * FrequentPassengerUiModel with id "A", no title and two associates whose only non-empty field is
 * firstSurname, "Primero" and "Segundo Apellido". Each run first asks the composer whether it may
 * skip. If not, it fetches or creates two no-op callbacks from remembered slots and calls
 * FrequentPassengerContent with them, inside trace events when tracing is active. The remembered
 * reads must keep this order, because the composer returns slot values by their position within
 * the group.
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
 * Being a Kotlin object, its lambda is built once, on first access, and that same instance is
 * returned every time after, not rebuilt per recomposition.
 */
object `ComposableSingletons$FrequentPassengerContentKt` {
    /**
     * Covers the unchecked casts of remembered slot values to function types and of the finished
     * lambda to Function2. These hold only because each slot is filled here with a value of
     * exactly that shape.
     */
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$705048088`: Function2<Composer, Int, Unit> = composableLambdaInstance(705048088, false) { composer: Composer, changed: Int ->
            sourceInformation(composer, "C121@4751L2,122@4776L2,81@2997L1791:FrequentPassengerContent.kt#bzru24")
            // With changed = 2, (2 and 3) is 2, so false is passed and the composer may skip the
            // body through the else branch. With any other low-bit value, such as 0, true is
            // passed and the body is run.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // When no trace is active, both the start and end calls are skipped, so this check
                // is paired with the one before traceEventEnd. The key 705048088 matches the one
                // given to composableLambdaInstance, so trace events line up with this lambda.
                if (isTraceInProgress()) {
                    traceEventStart(
                        705048088,
                        changed,
                        -1,
                        "com.quanorex.android.presentation.screens.booking.passengers.component.frequentpassenger.ComposableSingletons\$FrequentPassengerContentKt.lambda\$705048088.<anonymous> (FrequentPassengerContent.kt:81)"
                    )
                }
                // Callbacks are kept across recompositions through the composer's remembered slots
                sourceInformationMarkerStart(composer, -1053563750, "CC(remember):FrequentPassengerContent.kt#9igjgp")
                var rememberedPositiveClick = composer.rememberedValue()
                // Composer.Empty marks a slot never filled, as on the first composition. After
                // that the stored lambda comes back, so the same callback instance reaches
                // FrequentPassengerContent on every run.
                if (rememberedPositiveClick === Composer.Empty) {
                    rememberedPositiveClick = { _: String -> }
                    composer.updateRememberedValue(rememberedPositiveClick)
                }
                // The positive callback accepts a String and ignores it, so invoking it has no
                // effect.
                val onPositiveClick = rememberedPositiveClick as (String) -> Unit
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerStart(composer, -1053562950, "CC(remember):FrequentPassengerContent.kt#9igjgp")
                var rememberedCloseClick = composer.rememberedValue()
                // Same fill-once rule for the close callback, in its own remember group so its
                // slot position stays fixed right after the first one.
                if (rememberedCloseClick === Composer.Empty) {
                    rememberedCloseClick = {}
                    composer.updateRememberedValue(rememberedCloseClick)
                }
                val onCloseClick = rememberedCloseClick as () -> Unit
                sourceInformationMarkerEnd(composer)
                // Gets a null modifier, the sample model and the two remembered callbacks, plus
                // fixed changed and mask1 values. Passing this lambda's own composer places the
                // call inside the current group.
                FrequentPassengerContent(
                    modifier = null,
                    uiModel = FrequentPassengerUiModel(
                        id = "A",
                        title = null,
                        extras = listOf(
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
                    changed = 3456,
                    mask1 = 1,
                )
                // Closes the trace span opened above, after FrequentPassengerContent has returned,
                // so the span covers the whole call.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Taken when shouldExecute declines; the composer keeps what this group produced
                // last time, remembered callbacks included, and nothing in the body reruns.
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>
}
