/*
 * Context helpers: a short toast, two walks up ContextWrapper chains to find the hosting activity,
 * and an activity-result launcher that is not tied to a lifecycle.
 */
package com.quanorex.android.presentation.utils.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import java.util.UUID

fun Context.showToast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

fun Context.getActivity(): AppCompatActivity? {
    // A plain Activity is still a ContextWrapper, so it recurses into its base context and usually
    // ends in null.
    return when (this) {
        is AppCompatActivity -> this
        is ContextWrapper -> baseContext.getActivity()
        else -> null
    }
}

/**
 * Returns any Activity, not only AppCompat ones, and throws once the wrappers run out.
 */
fun Context.findActivity(): Activity {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    throw IllegalStateException("no activity")
}

fun <I, O> ComponentActivity.registerActivityResultLauncher(
    contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>,
): ActivityResultLauncher<I> {
    // A fresh key per call keeps registrations apart. Without a lifecycle owner, the caller must
    // unregister the launcher.
    val randomKey = UUID.randomUUID().toString()
    return activityResultRegistry.register(randomKey, contract, callback)
}
