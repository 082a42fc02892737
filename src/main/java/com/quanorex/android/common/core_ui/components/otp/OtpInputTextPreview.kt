/*
 * Previews OtpInputText on its own, down a full-screen column, in four states: empty, filled,
 * filled with an error, and filled with enable set. Every row passes no-op callbacks.
 */
package com.quanorex.android.common.core_ui.components.otp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

@Preview(
    device = Devices.PIXEL,
    showBackground = true,
    showSystemUi = true,
)
@Composable
fun OtpInputTextPreview() {
    // Unlike the component preview, this column adds no padding.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        OtpInputText(Modifier, OtpInputModel(), {}, {})
        OtpInputText(Modifier, OtpInputModel(value = "12345"), {}, {})
        // The error row uses 12346 rather than 12345, so its value differs from the other filled
        // rows.
        OtpInputText(Modifier, OtpInputModel(value = "12346", hasError = true), {}, {})
        // Only this row sets enable; compare it with the filled row.
        OtpInputText(Modifier, OtpInputModel(value = "12345", enable = true), {}, {})
    }
}
