/*
 * Timber tree that passes messages to DebugTree's normal output but drops those at Log.ASSERT
 * priority.
 */
package com.quanorex.core.logging;

import android.util.Log;

import timber.log.Timber;

public class RemoteTestingTree extends Timber.DebugTree {

  @Override
  protected void log(int priority, String tag, String message, Throwable t) {
    // Only ASSERT is filtered; VERBOSE through ERROR all reach DebugTree.
    if (priority == Log.ASSERT) {
      return;
    }

    super.log(priority, tag, message, t);
  }
}
