/*
 * Shows LoginRemainderContent in the Android Studio preview with a state that is not loading, an
 * empty identification, the boolean argument set to true and an empty callback.
 */
package com.quanorex.android.features.user.features.signin.login

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun LoginRemainderContentPreview() {
    LoginRemainderContent(
        Modifier,
        true,
        LoginRemainderViewModel.State(
            loading = false,
            identification = "",
        ),
        { }
    )
}
