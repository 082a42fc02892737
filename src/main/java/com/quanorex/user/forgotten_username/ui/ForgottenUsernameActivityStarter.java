/*
 * Passes an email string into ForgottenUsernameActivity under one key. The launch helpers put it
 * in the intent, fill reads it back and prefers saved state over the intent, and save writes it
 * out so the activity can be recreated.
 */
package com.quanorex.user.forgotten_username.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ForgottenUsernameActivityStarter {
  private static final String M_EMAIL_KEY = "com.quanorex.user.forgotten_username.ui.mEmailStarterKey";

  public static void fill(ForgottenUsernameActivity activity, Bundle savedInstanceState) {
    Intent intent = activity.getIntent();
    // Saved state takes precedence over the launch extra; if neither holds the key, mEmail is left
    // unchanged.
    if (savedInstanceState != null && savedInstanceState.containsKey(M_EMAIL_KEY)) {
      activity.mEmail = savedInstanceState.getString(M_EMAIL_KEY);
      return;
    }
    if (intent.hasExtra(M_EMAIL_KEY)) {
      activity.mEmail= intent.getStringExtra(M_EMAIL_KEY);
    }
  }

  public static void save(ForgottenUsernameActivity activity, Bundle savedInstanceState) {
    // The key is stored even when mEmail is null, so a later fill restores null and never falls
    // back to the intent extra.
    savedInstanceState.putString(M_EMAIL_KEY, activity.mEmail);
  }

  public static Intent getIntent(Context context, String email) {
    Intent intent = new Intent(context, ForgottenUsernameActivity.class);
    intent.putExtra(M_EMAIL_KEY, email);
    return intent;
  }

  public static void start(Context context, String email) {
    context.startActivity(getIntent(context, email));
  }

  public static void startWithFlags(Context context, String email, int flags) {
    Intent intent = getIntent(context, email);
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
