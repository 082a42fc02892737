package com.quanorex.common.boardingpass.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * This is a custom generated activity starter class.
 */
public final class BoardingPassActivityStarter {
    /**
     * Keys are qualified by package so they don't clash with other extras. fill() and save() must
     * use the same key or restored state is lost.
     */
    private static final String ID_KEY = "com.quanorex.common.boardingpass.ui.idStarterKey";
    private static final String MODE_KEY = "com.quanorex.common.boardingpass.ui.modeStarterKey";

    /**
     * Fill the activity input parameters based on the savedInstance Bundle and the intent.
     * Intent parameters that are also in the savedInstance will be ignored.
     * @param activity the activity to look for input parameters.
     * @param savedInstanceState The Bundle currently giving the activity start.
     */
    public static void fill(BoardingPassActivity activity, Bundle savedInstanceState) {
        // savedInstanceState is null on a first launch, so only the intent supplies values then.
        Intent intent = activity.getIntent();
        //ID Field
        if (savedInstanceState != null && savedInstanceState.containsKey(ID_KEY)) {
            // A saved value wins over the intent, so state kept across recreation overrides the
            // launch extras.
            activity.setId(savedInstanceState.getInt(ID_KEY));
        } else if (intent.hasExtra(ID_KEY)) {
            // The -1 default applies only if the extra is present but not an int, since hasExtra
            // is checked first.
            activity.setId(intent.getIntExtra(ID_KEY, -1));
        }

        //MODE Field
        if (savedInstanceState != null && savedInstanceState.containsKey(MODE_KEY)) {
            // save() always writes this key, even with a null mode, so a saved null is restored as
            // null instead of falling back to the intent.
            activity.setMode(savedInstanceState.getString(MODE_KEY));
        } else if (intent.hasExtra(MODE_KEY)) {
            activity.setMode(intent.getStringExtra(MODE_KEY));
        }
    }

    /**
     * Fill the Bundle with the activity output parameters.
     * @param activity the activity with the output parameters.
     * @param bundle The Bundle to store the the parameters.
     */
    public static void save(BoardingPassActivity activity, Bundle bundle) {
        //ID Field
        bundle.putInt(ID_KEY, activity.getId());
        //MODE Field
        bundle.putString(MODE_KEY, activity.getMode());
    }

    /**
     * Returns an intent to start the activity with the given context.
     * All the parameters are included in the intent.
     */
    public static Intent getIntent(Context context, int id, String mode) {
        Intent intent = new Intent(context, BoardingPassActivity.class);
        intent.putExtra(ID_KEY, id);
        // A null mode is still stored under the key, so fill() sees hasExtra true and sets mode to
        // null.
        intent.putExtra(MODE_KEY, mode);
        return intent;
    }

    /**
     * Starts the activity with the given context.
     * All the parameters are included in the intent.
     */
    public static void start(Context context, int id, String mode) {
        Intent intent = getIntent(context, id, mode);
        context.startActivity(intent);
    }

    /**
     * Starts the activity with the given context and extra flags.
     * All the parameters are included in the intent.
     */
    public static void startWithFlags(Context context, int id, String mode, int flags) {
        Intent intent = getIntent(context, id, mode);
        // addFlags combines with any flags already on the intent. getIntent sets none.
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    /**
     * Returns an intent to start the activity with the given context.
     */
    public static Intent getIntent(Context context, int id) {
        // Without a MODE extra, fill() leaves the activity's mode as it was.
        Intent intent = new Intent(context, BoardingPassActivity.class);
        intent.putExtra(ID_KEY, id);
        return intent;
    }

    /**
     * Starts the activity with the given context.
     */
    public static void start(Context context, int id) {
        Intent intent = getIntent(context, id);
        context.startActivity(intent);
    }

    /**
     * Starts the activity with the given context and extra flags.
     */
    public static void startWithFlags(Context context, int id, int flags) {
        Intent intent = getIntent(context, id);
        intent.addFlags(flags);
        context.startActivity(intent);
    }
}
