/*
 * Moves the optional user string into and out of the forgotten-password activity. getIntent and
 * the start methods put it in the launch intent under a single key. fill reads it back when the
 * activity starts, and save writes it to the saved state so that fill can restore it after the
 * activity is recreated.
 */
package com.quanorex.user.forgotten_password.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ForgottenPasswordActivityStarter {
  private static final String M_USER_KEY = "com.quanorex.user.forgotten_password.ui.mUserStarterKey";

  public static void fill(final ForgottenPasswordActivity target, final Bundle savedInstanceState) {
    Intent intent = target.getIntent();
    // Saved state wins over the intent. A key present here, even one holding a null written by
    // save, overrides the extra and ends the method.
    if (savedInstanceState != null && savedInstanceState.containsKey(M_USER_KEY)) {
      target.setMUser(savedInstanceState.getString(M_USER_KEY));
      return;
    }
    // When neither source holds the key, as with the getIntent overload that takes no user, the
    // field keeps its current value.
    if (intent.hasExtra(M_USER_KEY)) {
      target.setMUser(intent.getStringExtra(M_USER_KEY));
    }
  }

  public static void save(final ForgottenPasswordActivity target, final Bundle state) {
    state.putString(M_USER_KEY, target.getMUser());
  }

  public static Intent getIntent(Context context, String mUser) {
    Intent intent = new Intent(context, ForgottenPasswordActivity.class);
    intent.putExtra(M_USER_KEY, mUser);
    return intent;
  }

  public static void start(Context context, String mUser) {
    context.startActivity(getIntent(context, mUser));
  }

  public static void startWithFlags(Context context, String mUser, int flags) {
    Intent intent = getIntent(context, mUser);
    intent.addFlags(flags);
    context.startActivity(intent);
  }

  public static Intent getIntent(Context context) {
    return new Intent(context, ForgottenPasswordActivity.class);
  }

  public static void start(Context context) {
    context.startActivity(getIntent(context));
  }

  public static void startWithFlags(Context context, int flags) {
    Intent intent = getIntent(context);
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
