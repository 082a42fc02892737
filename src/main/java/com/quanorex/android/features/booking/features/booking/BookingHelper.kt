/*
 * Builds a top-bar title that reads origin, an inline icon, then destination, wrapped as UiText
 * over a Compose AnnotatedString. Both city names get the same span style: headlineBig with
 * letterSpacingS and a fontSize3XL line height.
 */
package com.quanorex.android.features.booking.features.booking

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.quanorex.android.common.core_ui.theme.fontSize3XL
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.letterSpacingS
import com.quanorex.android.common.core_ui.utils.UiText

object BookingHelper {

    fun getTopBarTitle(origin: String, destination: String): UiText =
        UiText.AnnotatedString(
            buildAnnotatedString {
                withStyle(
                    headlineBig
                        .copy(
                            letterSpacing = letterSpacingS,
                            lineHeight = fontSize3XL
                        )
                        .toSpanStyle()
                ) {
                    append(origin)
                }
                // Reserves a slot keyed "ICON_ID". The icon shows only if the Text displaying this
                // string supplies inlineContent under that same id.
                appendInlineContent(
                    id = "ICON_ID",
                    alternateText = "[icon"
                )
                // Rebuilt identically so the destination matches the origin's look.
                withStyle(
                    headlineBig
                        .copy(
                            letterSpacing = letterSpacingS,
                            lineHeight = fontSize3XL
                        )
                        .toSpanStyle()
                ) {
                    append(destination)
                }
            }
        )
}
