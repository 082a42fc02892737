package com.quanorex.user.addressInfo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class AddressInfoActivityStarter {

  /**
   * Get intent to start the activity
   *
   * @param ctx context to create the intent
   * @return intent to start an instance of this activity
   */
  public static Intent getIntent(Context ctx) {
    return new Intent(ctx, AddressInfoActivity.class);
  }

  /**
   * Start instance of this activity
   *
   * @param parent activity to start the new instance from
   */
  public static void start(Context parent) {
    parent.startActivity(getIntent(parent));
  }

  /**
   * Start instance of this activity using extra flags
   *
   * @param parent activity to start the new instance from
   * @param flags extra flags for the intent
   */
  public static void startWithFlags(Context parent, int flags) {
    // addFlags ORs the given flags into those the intent already has; it does not replace them.
    Intent intent = getIntent(parent);
    intent.addFlags(flags);
    parent.startActivity(intent);
  }

  /**
   * Neither fill nor save reads or writes the bundle, so this activity carries no extras or saved
   * state through these methods.
   */
  public static void fill(AddressInfoActivity activity, Bundle savedInstanceState) {
    return;
  }

  public static void save(AddressInfoActivity activity, Bundle outState) {
    return;
  }
}
