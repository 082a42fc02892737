/*
 * Shares a link through the Android share sheet, first trying to shorten it with Firebase Dynamic
 * Links. dynamicSearchFlights parses the link and asks dynamicFlights for a short link
 * asynchronously. Once the task completes, it hands the short link, or the original string, to
 * share. All three are Context extensions, so the package name and subject string come from the
 * caller's Context.
 */
package com.quanorex.android.presentation.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.quanorex.android.common.R

object DynamicLinkHelper {

    private const val URL_DYNAMIC_LINK = "https://app-links.example"
    private val dynamicLinks = Firebase.dynamicLinks

    /**
     * The Android parameters take the caller's own package name from the Context receiver. The
     * returned Task completes later, not inline.
     */
    private fun Context.dynamicFlights(uri: Uri) =
        dynamicLinks.shortLinkAsync {
            link = uri
            domainUriPrefix = URL_DYNAMIC_LINK
            androidParameters(packageName) {
                minimumVersion = 300
            }
            iosParameters("mobi.iberia") { }
        }

    fun Context.dynamicSearchFlights(link: String, message: String) {
        val uri = Uri.parse(link)
        val byHTTP = dynamicFlights(uri)

        // The share sheet opens after the short link is created; on failure the error is logged
        // and the original link is shared instead.
        byHTTP.addOnSuccessListener { result ->
            share(message, result.getShortLink())
        }.addOnFailureListener { e ->
            Log.w("DynamicLinkHelper", "Short link creation failed", e)
            share(message, link)
        }
    }

    /**
     * url is Any?, so both the short-link Uri from the success path and the plain String from the
     * failure path can be interpolated through toString.
     */
    private fun Context.share(message: String, url: Any?) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        // The message, a blank line, then the link.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "$message\n\n$url")
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.label_flight_summary))
        sendIntent.type = "text/plain"
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

}
