package com.quanorex.user.personalInfo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Static helpers for launching PersonalInfoActivity. The intent names only the target class and
 * carries no extras.
 */
public final class PersonalInfoActivityStarter {
  /**
   * Creates the {@link Intent} for {@link com.quanorex.user.personalInfo.ui.PersonalInfoActivity}.
   *
   * @param context your context to allow to create the intent.
   * @return the intent needed to start the {@code PersonalInfoActivity}.
   */
  public static Intent getIntent(final Context context) {
    final Intent intent = new Intent(context, PersonalInfoActivity.class);
    return intent;
  }

  /**
   * Starts the class where this starter was created for.
   *
   * @param context your context allowing to start the class.
   */
  public static void start(final Context context) {
    final Intent starter = getIntent(context);
    context.startActivity(starter);
  }

  /**
   * Starts the class where this starter was created for, but let you setting the flags for the intent.
   *
   * @param context your context to start the class.
   * @param flags   the flags to set to your intent.
   */
  public static void startWithFlags(final Context context, final int flags) {
    final Intent starter = getIntent(context);
    // addFlags ORs the given bits into the intent's existing flags rather than replacing them.
    starter.addFlags(flags);
    context.startActivity(starter);
  }

  /**
   * Both methods are empty. The intent carries no extras, so nothing is copied into or out of the
   * bundle.
   */
  public static void fill(final PersonalInfoActivity activity, final Bundle savedInstanceState) {
  }

  public static void save(final PersonalInfoActivity activity, final Bundle outState) {
  }
}
