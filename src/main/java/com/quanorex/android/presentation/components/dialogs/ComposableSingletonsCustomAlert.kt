/*
 * Caches composable lambdas that feed CustomAlertBody: one accept-button label, a two-button row
 * and three sample bodies. Each value wraps its block with composableLambdaInstance under a fixed
 * integer key, so one instance is kept for the object's lifetime rather than being rebuilt at each
 * call site. The row lambda reuses the two label lambdas, and the second body reuses the row.
 */
package com.quanorex.android.presentation.components.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R

// Shared composable lambdas used by CustomAlert and its previews.
internal object ComposableSingletonsCustomAlertKt {

    /**
     * Button label whose text is resolved from string resources each time it composes.
     */
    internal val `lambda$1594748044`: @Composable RowScope.() -> Unit =
        composableLambdaInstance(1594748044, false, @Composable fun RowScope.() {
            Text(stringResource(R.string.button_accept))
        }) as @Composable RowScope.() -> Unit

    internal val `lambda$1271392146`: @Composable () -> Unit =
        composableLambdaInstance(1271392146, false, @Composable fun() {
            // Plain variant: no check message and buttons left at the parameter's default.
            CustomAlertBody(
                message = "Message",
                checkMessage = null,
                onDismissRequest = {}
            )
        }) as @Composable () -> Unit

    internal val `lambda$-1741599029`: @Composable RowScope.() -> Unit =
        composableLambdaInstance(-1741599029, false, @Composable fun RowScope.() {
            Text("OK")
        }) as @Composable RowScope.() -> Unit

    internal val `lambda$1768672514`: @Composable RowScope.() -> Unit =
        composableLambdaInstance(1768672514, false, @Composable fun RowScope.() {
            Text("KO")
        }) as @Composable RowScope.() -> Unit

    internal val `lambda$639655886`: @Composable RowScope.() -> Unit =
        composableLambdaInstance(639655886, false, @Composable fun RowScope.() {
            // weight is only reachable inside RowScope, which is why this lambda takes a RowScope
            // receiver; equal weights of 1.0 split the row width evenly between the two buttons.
            TextButton(
                onClick = {},
                modifier = Modifier.weight(1.0f),
                content = `lambda$-1741599029`
            )
            // Both buttons have empty click handlers, so tapping either does nothing.
            TextButton(
                onClick = {},
                modifier = Modifier.weight(1.0f),
                content = `lambda$1768672514`
            )
        }) as @Composable RowScope.() -> Unit

    internal val `lambda$-1485850888`: @Composable () -> Unit =
        composableLambdaInstance(-1485850888, false, @Composable fun() {
            // Same body as the plain variant, but with the two-button row supplied as buttons.
            CustomAlertBody(
                message = "Message",
                checkMessage = null,
                onDismissRequest = {},
                buttons = `lambda$639655886`
            )
        }) as @Composable () -> Unit

    internal val `lambda$-702471913`: @Composable () -> Unit =
        composableLambdaInstance(-702471913, false, @Composable fun() {
            // Check message carries an HTML anchor tag, exercising the checkbox text path with
            // embedded markup.
            CustomAlertBody(
                message = "Message",
                checkMessage = "He leido y acepto los <a target=\"_blank\" href=\"http://www.airline.example/es/atencion-al-cliente/condiciones-de-transporte/?popup=true&width=500&height=800&attrs=scrollbars&market=ES&language=es\">t\u00e9rminos y condiciones de transporte de Aerolinea Ejemplo</a>",
                onDismissRequest = {}
            )
        }) as @Composable () -> Unit
}
