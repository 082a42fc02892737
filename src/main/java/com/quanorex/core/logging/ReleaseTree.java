/*
 * Timber tree whose log override has an empty body, so anything routed to it is dropped.
 */
package com.quanorex.core.logging;

import timber.log.Timber;

public class ReleaseTree extends Timber.DebugTree {

  @Override
  protected void log(int priority, String tag, String message, Throwable t) {
    // Discards all log output
  }
}
