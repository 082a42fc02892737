/*
 * Gives Context and ComponentActivity small helpers for finding the host activity, registering
 * activity-result launchers, showing a short toast and copying text. The only state they share is
 * a weak map of registration counts keyed by activity.
 */
package com.quanorex.android.common.common.utils.extension

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import java.util.WeakHashMap

fun Context.findActivity(): Activity {
    var context = this
    // Follows baseContext links until an Activity turns up; reaching a context that is not a
    // ContextWrapper ends the walk, and error() then throws IllegalStateException.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    error("no activity")
}

/**
 * Weak keys let an activity's count go away once that activity is garbage-collected, so a new
 * activity instance starts again at index zero.
 */
private val registrationCounts = WeakHashMap<ComponentActivity, Int>()

fun <I, O> ComponentActivity.registerActivityResultLauncher(
    contract: ActivityResultContract<I, O>,
    callback: ActivityResultCallback<O>
): ActivityResultLauncher<I> {

    // A per-activity counter gives each registration its own registry entry, so repeated calls never
    // collide, and the same key comes back after recreation.
    val index = registrationCounts[this] ?: 0
    registrationCounts[this] = index + 1
    // Example: the third call on an activity of class X produces the key
    // "X#registerActivityResultLauncher#2".
    val key = "${javaClass.name}#registerActivityResultLauncher#$index"
    return activityResultRegistry.register(key, contract, callback)
}

fun Context.showToast(msg: String) =
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

fun Context.copyClipboard(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip's label is empty, so only the text carries meaning.
    val clip = ClipData.newPlainText("", text)
    clipboard.setPrimaryClip(clip)
}
