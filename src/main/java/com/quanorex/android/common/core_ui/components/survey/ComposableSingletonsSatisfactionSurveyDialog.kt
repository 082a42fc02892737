/*
 * Keeps two composable lambdas as stored values in a singleton object, so each is built once and
 * then reused. One renders SatisfactionSurveyView for the Iberia Pass flow with fixed arguments.
 * The other is a RowScope content block.
 */
package com.quanorex.android.common.core_ui.components.survey

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.model.survey.FlowTypeSurveyUiModel

@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$SatisfactionSurveyDialogKt` {
    // Preview content: the survey view for the Iberia Pass flow with no-op callbacks
    internal val `lambda$-1503486972`: @Composable () -> Unit = {
        SatisfactionSurveyView(
            FlowTypeSurveyUiModel.IBERIA_PASS,
            false,
            {},
            {},
        )
    }

    // Close button label
    internal val `lambda$-2060211677`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.button_close))
    }
}
