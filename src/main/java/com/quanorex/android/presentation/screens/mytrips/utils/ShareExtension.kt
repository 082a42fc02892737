/*
 * Builds Instagram story-share intents from an Activity: each puts a sticker URI in the
 * interactive asset extra, grants Instagram read access to it, then launches with request code 0.
 */
package com.quanorex.android.presentation.screens.mytrips.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.quanorex.android.common.common.utils.extension.toHexCode
import com.quanorex.android.common.core_ui.components.bottomsheets.share.ShareBottomSheetBackgroundType

fun Activity.shareStickerToInstagram(stickerUri: Uri?, selection: ShareBottomSheetBackgroundType) {
    val shareIntent = Intent("com.instagram.share.ADD_TO_STORY").apply {
        putExtra("source_application", "YOUR_FACEBOOK_APP_ID")
        type = "image/*"
        putExtra("interactive_asset_uri", stickerUri)
        // Top and bottom colors come from the first and last list entries, so one color gives a
        // flat background and an empty list throws.
        putExtra("top_background_color", selection.colors.first().toHexCode())
        putExtra("bottom_background_color", selection.colors.last().toHexCode())
    }

    this.grantUriPermission("com.instagram.android", stickerUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
    this.startActivityForResult(shareIntent, 0)
}

fun Activity.shareAnimationToInstagram(background: Uri?, sticker: Uri?) {
    val shareIntent = Intent("com.instagram.share.ADD_TO_STORY").apply {
        putExtra("source_application", "YOUR_FACEBOOK_APP_ID")
        // The background video goes in the intent data; its read access comes from the flag set
        // below, not an explicit grant.
        setDataAndType(background, "video/*")
        putExtra("interactive_asset_uri", sticker)
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    }

    this.grantUriPermission("com.instagram.android", sticker, Intent.FLAG_GRANT_READ_URI_PERMISSION)
    this.startActivityForResult(shareIntent, 0)
}
