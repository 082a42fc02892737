/*
 * Moves three launch arguments for ProfileMainActivity between Intent extras and a saved-state
 * Bundle: an Iberia Plus card flag, a password-reset toast flag and a from string. The getIntent,
 * start and startWithFlags overloads build an Intent holding whichever of these arguments are
 * passed. fill copies them into the activity, preferring saved state over the launching Intent.
 * save writes the current values, so after recreation fill restores them instead of re-reading the
 * Intent.
 */
package com.quanorex.user.main.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ProfileMainActivityStarter {
  /**
   * Keys are prefixed with the package path so they cannot clash with other extras or bundle
   * entries that use short names.
   */
  private static final String OPEN_IBERIA_PLUS_CARD_KEY = "com.quanorex.user.main.ui.openIberiaPlusCardStarterKey";

  private static final String SHOW_PASSWORD_RESET_TOAST_KEY = "com.quanorex.user.main.ui.showPasswordResetToastStarterKey";

  private static final String FROM_KEY = "com.quanorex.user.main.ui.fromStarterKey";

  /**
   * Each key is resolved on its own: saved state first, then the Intent. If neither has the key,
   * the setter is not called and the activity keeps its current value. Example: launched with
   * openIberiaPlusCard true and later saved as false, recreation sets false from the Bundle.
   */
  public static void fill(ProfileMainActivity target, Bundle savedInstanceState) {
    Intent intent = target.getIntent();
    // containsKey is checked rather than relying on getBoolean's false default, so a Bundle
    // without the key falls through to the Intent instead of forcing false.
    if(savedInstanceState!=null&&savedInstanceState.containsKey(OPEN_IBERIA_PLUS_CARD_KEY)) {
      target.setOpenIberiaPlusCard(savedInstanceState.getBoolean(OPEN_IBERIA_PLUS_CARD_KEY));
    } else if (intent.hasExtra(OPEN_IBERIA_PLUS_CARD_KEY)) {
      // hasExtra has already passed, so the false default only applies when the extra holds a
      // non-boolean value.
      target.setOpenIberiaPlusCard(intent.getBooleanExtra(OPEN_IBERIA_PLUS_CARD_KEY, false));
    }
    if(savedInstanceState!=null&&savedInstanceState.containsKey(SHOW_PASSWORD_RESET_TOAST_KEY)) {
      target.setShowPasswordResetToast(savedInstanceState.getBoolean(SHOW_PASSWORD_RESET_TOAST_KEY));
    } else if (intent.hasExtra(SHOW_PASSWORD_RESET_TOAST_KEY)) {
      target.setShowPasswordResetToast(intent.getBooleanExtra(SHOW_PASSWORD_RESET_TOAST_KEY, false));
    }
    if(savedInstanceState!=null&&savedInstanceState.containsKey(FROM_KEY)) {
      // A null from written by save is still present under its key, so after recreation it
      // overrides any non-null from in the Intent.
      target.setFrom(savedInstanceState.getString(FROM_KEY));
    } else if (intent.hasExtra(FROM_KEY)) {
      target.setFrom(intent.getStringExtra(FROM_KEY));
    }
  }

  /**
   * Writes all three keys every time, including a null from. After one save, fill never consults
   * the Intent for these values again.
   */
  public static void save(ProfileMainActivity target, Bundle bundle) {
    bundle.putBoolean(OPEN_IBERIA_PLUS_CARD_KEY, target.getOpenIberiaPlusCard());
    bundle.putBoolean(SHOW_PASSWORD_RESET_TOAST_KEY, target.getShowPasswordResetToast());
    bundle.putString(FROM_KEY, target.getFrom());
  }

  /**
   * Full overload. The shorter overloads below leave out some keys, and fill then leaves the
   * matching activity fields untouched.
   */
  public static Intent getIntent(Context context, boolean openIberiaPlusCard,
      boolean showPasswordResetToast, String from) {
    Intent intent = new Intent(context, ProfileMainActivity.class);
    intent.putExtra(OPEN_IBERIA_PLUS_CARD_KEY, openIberiaPlusCard);
    intent.putExtra(SHOW_PASSWORD_RESET_TOAST_KEY, showPasswordResetToast);
    intent.putExtra(FROM_KEY, from);
    return intent;
  }

  public static void start(Context context, boolean openIberiaPlusCard,
      boolean showPasswordResetToast, String from) {
    context.startActivity(getIntent(context, openIberiaPlusCard, showPasswordResetToast, from));
  }

  public static void startWithFlags(Context context, boolean openIberiaPlusCard,
      boolean showPasswordResetToast, String from, int flags) {
    // addFlags ORs the given flags into the Intent's flags before launch.
    Intent intent = getIntent(context, openIberiaPlusCard, showPasswordResetToast, from);intent.addFlags(flags);
    context.startActivity(intent);
  }

  /**
   * Leaves out FROM_KEY, so fill does not set from unless saved state holds it.
   */
  public static Intent getIntent(Context context, boolean openIberiaPlusCard,
      boolean showPasswordResetToast) {
    Intent intent = new Intent(context, ProfileMainActivity.class);
    intent.putExtra(OPEN_IBERIA_PLUS_CARD_KEY, openIberiaPlusCard);
    intent.putExtra(SHOW_PASSWORD_RESET_TOAST_KEY, showPasswordResetToast);
    return intent;
  }

  public static void start(Context context, boolean openIberiaPlusCard,
      boolean showPasswordResetToast) {
    context.startActivity(getIntent(context, openIberiaPlusCard, showPasswordResetToast));
  }

  public static void startWithFlags(Context context, boolean openIberiaPlusCard,
      boolean showPasswordResetToast, int flags) {
    Intent intent = getIntent(context, openIberiaPlusCard, showPasswordResetToast);intent.addFlags(flags);
    context.startActivity(intent);
  }

  /**
   * Leaves out the toast key; fill then keeps the activity's own showPasswordResetToast value.
   */
  public static Intent getIntent(Context context, boolean openIberiaPlusCard, String from) {
    Intent intent = new Intent(context, ProfileMainActivity.class);
    intent.putExtra(OPEN_IBERIA_PLUS_CARD_KEY, openIberiaPlusCard);
    intent.putExtra(FROM_KEY, from);
    return intent;
  }

  public static void start(Context context, boolean openIberiaPlusCard, String from) {
    context.startActivity(getIntent(context, openIberiaPlusCard, from));
  }

  public static void startWithFlags(Context context, boolean openIberiaPlusCard, String from,
      int flags) {
    Intent intent = getIntent(context, openIberiaPlusCard, from);intent.addFlags(flags);
    context.startActivity(intent);
  }

  /**
   * Sets only the card flag.
   */
  public static Intent getIntent(Context context, boolean openIberiaPlusCard) {
    Intent intent = new Intent(context, ProfileMainActivity.class);
    intent.putExtra(OPEN_IBERIA_PLUS_CARD_KEY, openIberiaPlusCard);
    return intent;
  }

  public static void start(Context context, boolean openIberiaPlusCard) {
    context.startActivity(getIntent(context, openIberiaPlusCard));
  }

  public static void startWithFlags(Context context, boolean openIberiaPlusCard, int flags) {
    Intent intent = getIntent(context, openIberiaPlusCard);intent.addFlags(flags);
    context.startActivity(intent);
  }

  /**
   * Sets only from; both boolean flags keep the activity's defaults.
   */
  public static Intent getIntent(Context context, String from) {
    Intent intent = new Intent(context, ProfileMainActivity.class);
    intent.putExtra(FROM_KEY, from);
    return intent;
  }

  public static void start(Context context, String from) {
    context.startActivity(getIntent(context, from));
  }

  public static void startWithFlags(Context context, String from, int flags) {
    Intent intent = getIntent(context, from);intent.addFlags(flags);
    context.startActivity(intent);
  }

  /**
   * Carries no extras, so fill sets nothing unless saved state exists.
   */
  public static Intent getIntent(Context context) {
    Intent intent = new Intent(context, ProfileMainActivity.class);
    return intent;
  }

  public static void start(Context context) {
    context.startActivity(getIntent(context));
  }

  public static void startWithFlags(Context context, int flags) {
    Intent intent = getIntent(context);intent.addFlags(flags);
    context.startActivity(intent);
  }
}
