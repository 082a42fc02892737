/*
 * Draws an info banner whose text contains one span marked off by {{ and }}. The marked part is
 * shown in bold grey and the text around it in green, placed after a vertical spacer and an info
 * icon. A tap calls onClick only when it falls inside the marked part.
 */
package com.quanorex.user.flight_preferences.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.quanorex.android.R
import com.quanorex.android.common.core_ui.components.misc.VSpacer
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.fontSizeS
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorSecondaryGreen
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular

class AlertBannerWithClick {
    companion object {
        /**
         * These markers are removed from the displayed text; only what lies between them becomes
         * the tappable span.
         */
        val KEY_INIT = "{{"
        val KEY_FINISH = "}}"

        @Composable
        fun AlertBanner(text: String, onClick: () -> Unit) {
            // The text must contain {{ followed later by }}, otherwise indexOf returns -1 and
            // substring throws. Only the first pair of markers is used. For "Tap {{here}} now" the
            // parts are "Tap " (length 4), "here" (taken from index 6 to 10) and " now" (from 12
            // to the end).
            val beforeText = text.substring(0, text.indexOf(KEY_INIT))
            val clickText = text.substring(text.indexOf(KEY_INIT) + KEY_INIT.length, text.indexOf(
                KEY_FINISH))
            val afterText = text.substring(text.indexOf(KEY_FINISH) + KEY_FINISH.length, text.length)
            val annotatedString = buildAnnotatedString {
                withStyle(style = SpanStyle(color = ibColorSecondaryGreen,
                    fontSize = bodySmall.fontSize,
                    fontWeight = bodySmall.fontWeight)) {
                    append(beforeText)
                }
                withStyle(style = SpanStyle(color = ibColorGrey800,
                    fontSize = fontSizeS,
                    fontWeight = FontWeight.Bold)) {
                    append(clickText)
                }

                withStyle(style = SpanStyle(color = ibColorSecondaryGreen,
                    fontSize = bodySmall.fontSize,
                    fontWeight = bodySmall.fontWeight)) {
                    append(afterText)
                }
            }

            VSpacer(spacingLarge)
            // Because padding comes before background in the modifier chain, the white fill covers
            // only the area inside the padding.
            Row(modifier = Modifier
                    .padding(all = spacingRegular)
                    .background(Color.White),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(painter = painterResource(id = R.drawable.ic_info),
                    contentDescription = null,
                    modifier = Modifier.padding(horizontal = spacingLarge),
                    tint = ibColorSecondaryGreen)
                // The offset counts characters in annotatedString, which no longer contains the
                // markers. In the example above, offsets 4 to 7 fall on "here" and fire onClick,
                // while 0 to 3 and 8 onward do nothing.
                ClickableText(text = annotatedString, modifier = Modifier
                        .padding(vertical = spacingLarge)
                        .padding(end = spacingRegular),
                    onClick = { offset ->
                        // Only a tap on the highlighted part triggers the action
                        if (offset >= beforeText.length && offset < (beforeText.length + clickText.length)) {
                            onClick()
                        }
                    }
                )
            }
        }
    }
}
