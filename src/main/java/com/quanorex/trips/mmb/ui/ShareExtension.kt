/*
 * Sends a sticker image, or a background video with a sticker, to Instagram's add-to-story
 * activity, granting Instagram's package read access to the sticker URI before starting it for a
 * result.
 */
package com.quanorex.trips.mmb.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.quanorex.android.common.common.utils.extension.toHexCode
import com.quanorex.android.common.core_ui.components.bottomsheets.share.ShareBottomSheetBackgroundType

fun Activity.shareStickerToInstagram(stickerUri: Uri?, selection: ShareBottomSheetBackgroundType) {
    val intent = Intent("com.instagram.share.ADD_TO_STORY")
    intent.putExtra("source_application", "YOUR_FACEBOOK_APP_ID")
    intent.type = "image/*"
    intent.putExtra("interactive_asset_uri", stickerUri)
    // The top color comes from the first entry and the bottom color from the last, so a single
    // color fills both and an empty list throws.
    intent.putExtra("top_background_color", selection.colors.first().toHexCode())
    intent.putExtra("bottom_background_color", selection.colors.last().toHexCode())
    // Instruct the app to allow our app to read the data from the shared URI
    val flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    // The sticker is passed as an extra and this intent sets no grant flag, so it needs an
    // explicit grant.
    this.grantUriPermission("com.instagram.android", stickerUri, flags)
    this.startActivityForResult(intent, 0)
}

fun Activity.shareAnimationToInstagram(background: Uri?, sticker: Uri?) {
    val intent = Intent("com.instagram.share.ADD_TO_STORY")
    intent.putExtra("source_application", "YOUR_FACEBOOK_APP_ID")
    intent.setDataAndType(background, "video/*");
    intent.putExtra ("interactive_asset_uri", sticker);
    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    // The intent flag covers only the data URI, so the sticker extra still needs its own grant.
    this.grantUriPermission("com.instagram.android", sticker, Intent.FLAG_GRANT_READ_URI_PERMISSION)
    this.startActivityForResult(intent, 0)
}
