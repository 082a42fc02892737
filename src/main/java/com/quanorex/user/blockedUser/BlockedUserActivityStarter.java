package com.quanorex.user.blockedUser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quanorex.android.data.core.services.exceptions.UserLockedError;

public final class BlockedUserActivityStarter {
  /**
   * One key serves both the launch extras and the saved state, so fill, save and getIntent must
   * all keep using it.
   */
  private static final String ERROR_TYPE_KEY = "com.quanorex.user.blockedUser.errorTypeStarterKey";

  /**
   * Fills the error type of the BlockedUserActivity from the saved state or, failing that, from the intent's extras.
   * @param activity the BlockedUserActivity whose fields are to be filled
   * @param savedInstanceState the Bundle with possibly a previous instance state of the BlockedUserActivity
   */
  public static void fill(BlockedUserActivity activity, Bundle savedInstanceState) {
    Intent intent = activity.getIntent();
    // Saved state wins over the intent, so a recreated activity keeps the value it last saved.
    if (savedInstanceState != null && savedInstanceState.containsKey(ERROR_TYPE_KEY)) {
      // A value of any other type under this key throws ClassCastException here, while a stored
      // null gives null.
      activity.errorType = (UserLockedError.TYPE) savedInstanceState.getSerializable(ERROR_TYPE_KEY);
      return;
    }
    // If neither source has the key, errorType keeps whatever value it already had.
    if (intent.hasExtra(ERROR_TYPE_KEY)) {
      activity.errorType = (UserLockedError.TYPE) intent.getSerializableExtra(ERROR_TYPE_KEY);
    }
  }

  /**
   * Saves the error type of the supplied BlockedUserActivity.
   *
   * @param activity the BlockedUserActivity whose fields are to be saved
   * @param bundle the Bundle to which to save values into, e.g. savedInstanceState
   */
  public static void save(BlockedUserActivity activity, Bundle bundle) {
    // A null errorType is still written under the key. fill then finds the key and restores null
    // instead of falling back to the intent.
    bundle.putSerializable(ERROR_TYPE_KEY, activity.errorType);
  }

  /**
   * Creates an intent for the BlockedUserActivity carrying the given error type.
   *
   * @param context a context to be used for starting the activity
   * @param errorType see {@link BlockedUserActivity#errorType}
   */
  public static Intent getIntent(Context context, UserLockedError.TYPE errorType) {
    Intent intent = new Intent(context, BlockedUserActivity.class);
    intent.putExtra(ERROR_TYPE_KEY, errorType);
    return intent;
  }

  /**
   * Starts the BlockedUserActivity with no flags.
   *
   * @param context a context to be used for starting the activity
   * @param errorType see {@link BlockedUserActivity#errorType}
   */
  public static void start(Context context, UserLockedError.TYPE errorType) {
    context.startActivity(getIntent(context, errorType));
  }

  /**
   * Starts the BlockedUserActivity with the given flags.
   *
   * @param context a context to be used for starting the activity
   * @param errorType see {@link BlockedUserActivity#errorType}
   * @param flags the flags to add to the started intent
   */
  public static void startWithFlags(Context context, UserLockedError.TYPE errorType, int flags) {
    Intent intent = getIntent(context, errorType);
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
