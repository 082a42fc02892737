/*
 * Shows a Compose screen whose back action closes the activity and whose URL requests open an
 * external viewer through an ACTION_VIEW intent, with Hilt injection through the generated base
 * class.
 */
package com.quanorex.android.presentation.screens.mmb

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class AircheckDocumentsActivity : Hilt_AircheckDocumentsActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The screen gets only callbacks, so finishing and launching links stay in the
            // activity.
            AircheckFormsOLD(
                onBackPressed = { finish() },
                navigateToUrl = ::navigateToUrl
            )
        }
    }

    private fun navigateToUrl(url: String) {
        // Blank URLs are ignored, so an empty link launches nothing.
        if (url.isNotBlank())
            Uri.parse(url)?.let { startActivity(Intent(Intent.ACTION_VIEW, it)) }
    }
}
