/*
 * Adds a coroutine form of goAsync to any BroadcastReceiver: the block runs on GlobalScope, and
 * the PendingResult is finished in finally even when the block throws.
 */
package com.quanorex.notifications

import android.content.BroadcastReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun BroadcastReceiver.goAsync(
  context: CoroutineContext = EmptyCoroutineContext,
  block: suspend CoroutineScope.(BroadcastReceiver.PendingResult) -> Unit
) {
  val pendingResult = goAsync()
  GlobalScope.launch(context) {
    try {
      block(pendingResult)
    } finally {
      pendingResult.finish()
    }
  }
}
