/*
 * Builds explicit Intents that open ProfileMainZeroActivity with any subset of three extras (a
 * card-opening flag, a password-reset toast flag and a "from" string), and moves those values
 * between the activity and a Bundle. Each set of extras has three entry points: getIntent only
 * builds the Intent, start launches it, and startWithFlags adds Intent flags before launching.
 * fill reads each value from a saved-state Bundle when it holds that key, and otherwise from the
 * launching Intent. save writes all three into a Bundle, so a later fill with that Bundle gets
 * back the same values. Because getIntent, fill and save share the same keys, a key renamed in one
 * place must be renamed in all of them.
 */
package com.quanorex.user.mainZero.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ProfileMainZeroActivityStarter {

    /**
     * These keys serve both as Intent extra names and as saved-state Bundle keys. The
     * package-qualified strings keep them from clashing with other extras or state entries stored
     * in the same Intent or Bundle.
     */
    private static final String OPEN_IBERIA_PLUS_CARD_KEY = "com.quanorex.user.mainZero.ui.openIberiaPlusCardStarterKey";
    private static final String SHOW_PASSWORD_RESET_TOAST_KEY = "com.quanorex.user.mainZero.ui.showPasswordResetToastStarterKey";
    private static final String FROM_KEY = "com.quanorex.user.mainZero.ui.fromStarterKey";

    /**
     * For each field, saved state takes priority over the Intent, and a field found in neither
     * leaves its setter uncalled, so the activity keeps its own default. Example: with state null
     * and an Intent holding only the "from" extra set to "x", the only setter called is
     * setFrom("x").
     */
    public static void fill(ProfileMainZeroActivity target, Bundle state) {
        // The Intent is only read when state lacks a key, but then it must be non-null because
        // hasExtra is called on it directly.
        Intent data = target.getIntent();
        // containsKey is checked rather than relying on getBoolean's default, because a saved
        // false has to be told apart from a missing entry.
        if (state != null && state.containsKey(OPEN_IBERIA_PLUS_CARD_KEY)) {
            target.setOpenIberiaPlusCard(state.getBoolean(OPEN_IBERIA_PLUS_CARD_KEY));
        } else {
            if (data.hasExtra(OPEN_IBERIA_PLUS_CARD_KEY)) {
                // The false default only applies when the extra exists but is not a boolean, since
                // hasExtra has already confirmed the key is present.
                target.setOpenIberiaPlusCard(data.getBooleanExtra(OPEN_IBERIA_PLUS_CARD_KEY, false));
            }
        }
        if (state != null && state.containsKey(SHOW_PASSWORD_RESET_TOAST_KEY)) {
            target.setShowPasswordResetToast(state.getBoolean(SHOW_PASSWORD_RESET_TOAST_KEY));
        } else {
            if (data.hasExtra(SHOW_PASSWORD_RESET_TOAST_KEY)) {
                target.setShowPasswordResetToast(data.getBooleanExtra(SHOW_PASSWORD_RESET_TOAST_KEY, false));
            }
        }
        if (state != null && state.containsKey(FROM_KEY)) {
            // save always stores getFrom(), even when it is null, so a restored "from" can be null
            // and setFrom is then called with null.
            target.setFrom(state.getString(FROM_KEY));
        } else {
            if (data.hasExtra(FROM_KEY)) {
                target.setFrom(data.getStringExtra(FROM_KEY));
            }
        }
    }

    /**
     * All three values are written every time, so a fill with this Bundle never falls back to the
     * Intent for these fields. state must be non-null.
     */
    public static void save(ProfileMainZeroActivity target, Bundle state) {
        state.putBoolean(OPEN_IBERIA_PLUS_CARD_KEY, target.getOpenIberiaPlusCard());
        state.putBoolean(SHOW_PASSWORD_RESET_TOAST_KEY, target.getShowPasswordResetToast());
        state.putString(FROM_KEY, target.getFrom());
    }

    /**
     * A null "from" is still stored as an extra, so hasExtra is true and fill will call
     * setFrom(null).
     */
    public static Intent getIntent(Context context, boolean openIberiaPlusCard, boolean showPasswordResetToast, String from) {
        Intent intent = new Intent(context, ProfileMainZeroActivity.class);
        intent.putExtra(OPEN_IBERIA_PLUS_CARD_KEY, openIberiaPlusCard);
        intent.putExtra(SHOW_PASSWORD_RESET_TOAST_KEY, showPasswordResetToast);
        intent.putExtra(FROM_KEY, from);
        return intent;
    }

    /**
     * Launching from a non-Activity Context normally requires FLAG_ACTIVITY_NEW_TASK, which only
     * the startWithFlags variants can add.
     */
    public static void start(Context context, boolean openIberiaPlusCard, boolean showPasswordResetToast, String from) {
        Intent intent = getIntent(context, openIberiaPlusCard, showPasswordResetToast, from);
        context.startActivity(intent);
    }

    /**
     * addFlags combines the given bits with flags already on the Intent, so passing 0 changes
     * nothing.
     */
    public static void startWithFlags(Context context, boolean openIberiaPlusCard, boolean showPasswordResetToast, String from, int flags) {
        Intent intent = getIntent(context, openIberiaPlusCard, showPasswordResetToast, from);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    /**
     * No "from" extra is added, so fill leaves "from" untouched unless saved state supplies it.
     */
    public static Intent getIntent(Context context, boolean openIberiaPlusCard, boolean showPasswordResetToast) {
        Intent intent = new Intent(context, ProfileMainZeroActivity.class);
        intent.putExtra(OPEN_IBERIA_PLUS_CARD_KEY, openIberiaPlusCard);
        intent.putExtra(SHOW_PASSWORD_RESET_TOAST_KEY, showPasswordResetToast);
        return intent;
    }

    public static void start(Context context, boolean openIberiaPlusCard, boolean showPasswordResetToast) {
        Intent intent = getIntent(context, openIberiaPlusCard, showPasswordResetToast);
        context.startActivity(intent);
    }

    public static void startWithFlags(Context context, boolean openIberiaPlusCard, boolean showPasswordResetToast, int flags) {
        Intent intent = getIntent(context, openIberiaPlusCard, showPasswordResetToast);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    /**
     * The toast flag is left out, so fill does not call setShowPasswordResetToast from the Intent.
     */
    public static Intent getIntent(Context context, boolean openIberiaPlusCard, String from) {
        Intent intent = new Intent(context, ProfileMainZeroActivity.class);
        intent.putExtra(OPEN_IBERIA_PLUS_CARD_KEY, openIberiaPlusCard);
        intent.putExtra(FROM_KEY, from);
        return intent;
    }

    public static void start(Context context, boolean openIberiaPlusCard, String from) {
        Intent intent = getIntent(context, openIberiaPlusCard, from);
        context.startActivity(intent);
    }

    public static void startWithFlags(Context context, boolean openIberiaPlusCard, String from, int flags) {
        Intent intent = getIntent(context, openIberiaPlusCard, from);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    /**
     * Only the card flag is set; both other fields keep the activity's defaults on a first fill.
     */
    public static Intent getIntent(Context context, boolean openIberiaPlusCard) {
        Intent intent = new Intent(context, ProfileMainZeroActivity.class);
        intent.putExtra(OPEN_IBERIA_PLUS_CARD_KEY, openIberiaPlusCard);
        return intent;
    }

    public static void start(Context context, boolean openIberiaPlusCard) {
        Intent intent = getIntent(context, openIberiaPlusCard);
        context.startActivity(intent);
    }

    public static void startWithFlags(Context context, boolean openIberiaPlusCard, int flags) {
        Intent intent = getIntent(context, openIberiaPlusCard);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    /**
     * Only "from" is set; neither boolean setter is called from the Intent.
     */
    public static Intent getIntent(Context context, String from) {
        Intent intent = new Intent(context, ProfileMainZeroActivity.class);
        intent.putExtra(FROM_KEY, from);
        return intent;
    }

    public static void start(Context context, String from) {
        Intent intent = getIntent(context, from);
        context.startActivity(intent);
    }

    public static void startWithFlags(Context context, String from, int flags) {
        Intent intent = getIntent(context, from);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    /**
     * With no extras at all, fill can only set values that come from saved state.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, ProfileMainZeroActivity.class);
        return intent;
    }

    public static void start(Context context) {
        Intent intent = getIntent(context);
        context.startActivity(intent);
    }

    public static void startWithFlags(Context context, int flags) {
        Intent intent = getIntent(context);
        intent.addFlags(flags);
        context.startActivity(intent);
    }
}
