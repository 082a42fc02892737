/*
 * Builds the warning dialog's view model either from a fare response, with one warning per advice,
 * or from a single related-content pair with a localized agreement text. Each warning pairs a
 * message with a disabled "Agreement" text field; when an advice has no acknowledgement, that
 * field is built hidden instead.
 */
package com.quanorex.booking.upselling.logic.viewModels.builders

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.booking.upselling.logic.viewModels.FareWarningDialogViewModel
import com.quanorex.booking.upselling.logic.viewModels.WarningViewModel
import com.quanorex.core.services.avm.responses.GetFareResponse
import com.quanorex.core.services.avm.responses.entities.fares.Acknowledgement
import com.quanorex.core.services.avm.responses.entities.fares.Advice
import com.quanorex.core.services.orm.responses.entities.RelatedContentPair
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import javax.inject.Inject

class FareWarningDialogViewModelBuilder @Inject constructor(
    val localizationUtils: LocalizationUtils
) {

    fun build(fareResponse: GetFareResponse): FareWarningDialogViewModel {
        // Advice order is kept, and an empty advices list gives a dialog with no warnings.
        return fareResponse.advices.map(::build)
            .run(::FareWarningDialogViewModel)
    }

    fun build(relatedContentPair: RelatedContentPair?) : FareWarningDialogViewModel {
        val acknowledgement =
            TextFieldViewModelBuilder("Agreement")
                .setValue(localizationUtils.get(R.string.label_checkbox_USA_tracing))
                .setEnabled(false)
                .build()
        // A null pair or null value gives an empty message, but the agreement field is not marked
        // hidden, and the dialog holds exactly one warning.
        return FareWarningDialogViewModel(listOf(WarningViewModel(relatedContentPair?.value.orEmpty(), acknowledgement)))
    }

    private fun build(advice: Advice): WarningViewModel {
        return WarningViewModel(
            advice.message,
            advice.acknowledgement
                .getExtra()
        )
    }

    /**
     * An extension on a nullable receiver keeps the null check here; null picks the hidden-field
     * builder, anything else the message builder.
     */
    private fun Acknowledgement?.getExtra() =
        when (this) {
            null -> build()
            else -> build(this)
        }

    private fun build(acknowledgement : Acknowledgement): TextFieldViewModel {
        return TextFieldViewModelBuilder("Agreement")
            .setValue(acknowledgement.message)
            .setEnabled(false)
            .build()
    }

    private fun build(): TextFieldViewModel {
        return TextFieldViewModelBuilder("Agreement")
            .setVisible(false)
            .build()
    }

}
