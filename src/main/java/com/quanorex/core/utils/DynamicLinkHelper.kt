/*
 * Shares a flight search as plain text through the system app chooser, with the message and link
 * in the body and a fixed flight-summary subject.
 */
package com.quanorex.core.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.quanorex.android.R

object DynamicLinkHelper {

    fun dynamicSearchFlights(
        context: Context,
        link: String,
        message: String
    ) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        // The link text follows the message after one blank line.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "$message\n\n${Uri.parse(link)}")
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.label_flight_summary))
        sendIntent.type = "text/plain"

        context.startActivity(Intent.createChooser(sendIntent, null))
    }
}
