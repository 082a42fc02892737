package com.quanorex.common.boardingpasslist.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * This is a custom generated activity starter class.
 */
public final class BoardingPassListActivityStarter {
    /**
     * The key is qualified by package so it doesn't clash with other extras. fill() and save()
     * must share it.
     */
    private static final String FILTER_BY_LOCATOR_KEY = "com.quanorex.common.boardingpasslist.ui.filterByLocatorStarterKey";

    /**
     * Fill the activity input parameters based on the savedInstance Bundle and the intent.
     * Intent parameters that are also in the savedInstance will be ignored.
     * @param activity the activity to look for input parameters.
     * @param savedInstanceState The Bundle currently giving the activity start.
     */
    public static void fill(BoardingPassListActivity activity, Bundle savedInstanceState) {
        // savedInstanceState is null on a first launch, so the intent is then the only source.
        Intent intent = activity.getIntent();

        //FILTER_BY_LOCATOR Field
        if (savedInstanceState != null && savedInstanceState.containsKey(FILTER_BY_LOCATOR_KEY)) {
            activity.setFilterByLocator(savedInstanceState.getString(FILTER_BY_LOCATOR_KEY));
            // Returning here keeps the intent extra from overwriting the restored value.
            return;
        }
        if (intent.hasExtra(FILTER_BY_LOCATOR_KEY)) {
            // Runs only when nothing was saved, for example on first creation.
            activity.setFilterByLocator(intent.getStringExtra(FILTER_BY_LOCATOR_KEY));
        }
    }

    /**
     * Fill the Bundle with the activity output parameters.
     * @param activity the activity with the output parameters.
     * @param bundle The Bundle to store the the parameters.
     */
    public static void save(BoardingPassListActivity activity, Bundle bundle) {
        //FILTER_BY_LOCATOR Field
        bundle.putString(FILTER_BY_LOCATOR_KEY, activity.getFilterByLocator());
    }

    /**
     * Returns an intent to start the activity with the given context.
     * All the parameters are included in the intent.
     */
    public static Intent getIntent(Context context, String filterByLocator) {
        Intent intent = new Intent(context, BoardingPassListActivity.class);
        // A null filter is still stored under the key, so fill() finds the extra and sets the
        // filter to null.
        intent.putExtra(FILTER_BY_LOCATOR_KEY, filterByLocator);
        return intent;
    }

    /**
     * Starts the activity with the given context.
     * All the parameters are included in the intent.
     */
    public static void start(Context context, String filterByLocator) {
        Intent intent = getIntent(context, filterByLocator);
        context.startActivity(intent);
    }

    /**
     * Starts the activity with the given context and extra flags.
     * All the parameters are included in the intent.
     */
    public static void startWithFlags(Context context, String filterByLocator, int flags) {
        Intent intent = getIntent(context, filterByLocator);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    /**
     * Returns an intent to start the activity with the given context.
     */
    public static Intent getIntent(Context context) {
        // No extra is added, so fill() leaves the activity's filter unchanged.
        Intent intent = new Intent(context, BoardingPassListActivity.class);
        return intent;
    }

    /**
     * Starts the activity with the given context.
     */
    public static void start(Context context) {
        Intent intent = getIntent(context);
        context.startActivity(intent);
    }

    /**
     * Starts the activity with the given context and extra flags.
     */
    public static void startWithFlags(Context context, int flags) {
        Intent intent = getIntent(context);
        // addFlags combines with existing flags. The plain intent carries none.
        intent.addFlags(flags);
        context.startActivity(intent);
    }
}
