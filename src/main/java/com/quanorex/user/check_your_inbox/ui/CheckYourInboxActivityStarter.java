/*
 * Passes a title and a message string into CheckYourInboxActivity and keeps them across
 * recreation. getIntent builds the launch Intent with both as extras, and start and startWithFlags
 * launch it. save copies mTitle and mMessage into the state Bundle, and fill writes them back into
 * those fields.
 */
package com.quanorex.user.check_your_inbox.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class CheckYourInboxActivityStarter {
  private static final String M_TITLE_KEY ="com.quanorex.user.check_your_inbox.ui.mTitleStarterKey";

  private static final String M_MESSAGE_KEY ="com.quanorex.user.check_your_inbox.ui.mMessageStarterKey";

  public static void fill(final CheckYourInboxActivity activity, final Bundle savedInstanceState) {
    final Intent intent = activity.getIntent();
    // Each field is resolved on its own: saved state first, then the Intent extra. If neither
    // holds the key, the field is left untouched, so the title could come from state while the
    // message comes from the Intent.
    if (savedInstanceState != null && savedInstanceState.containsKey(M_TITLE_KEY)) {
      activity.mTitle = savedInstanceState.getString(M_TITLE_KEY);
    } else if (intent.hasExtra(M_TITLE_KEY)) {
      activity.mTitle = intent.getStringExtra(M_TITLE_KEY);
    }
    if (savedInstanceState != null && savedInstanceState.containsKey(M_MESSAGE_KEY)) {
      activity.mMessage = savedInstanceState.getString(M_MESSAGE_KEY);
    } else if (intent.hasExtra(M_MESSAGE_KEY)) {
      activity.mMessage = intent.getStringExtra(M_MESSAGE_KEY);
    }
  }

  public static void save(final CheckYourInboxActivity activity, final Bundle bundle) {
    // Null strings are stored under their keys too. containsKey then reports the key, so fill
    // restores null instead of falling back to the Intent.
    bundle.putString(M_TITLE_KEY,activity.mTitle);
    bundle.putString(M_MESSAGE_KEY,activity.mMessage);
  }

  public static Intent getIntent(final Context context, final String mTitle, final String mMessage) {
    final Intent intent = new Intent(context, CheckYourInboxActivity.class);
    // A null argument still adds the key, so hasExtra returns true and fill later sets the field
    // to null.
    intent.putExtra(M_TITLE_KEY,mTitle);
    intent.putExtra(M_MESSAGE_KEY,mMessage);
    return intent;
  }

  public static void start(final Context context, final String mTitle, final String mMessage) {
    context.startActivity(getIntent(context,mTitle,mMessage));
  }

  public static void startWithFlags(final Context context, final String mTitle,
      final String mMessage, final int flags) {
    final Intent intent = getIntent(context,mTitle,mMessage);
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
