/*
 * Carries a FlightStatusMainActivity's three launch arguments through Intent extras and
 * saved-state Bundles: initial tab position, flight number and date. The getIntent overloads build
 * an explicit Intent for the activity with some or all of those extras. start passes one of these
 * Intents to startActivity, and startWithFlags adds the caller's flags first. fill reads the
 * arguments back into the activity: for each one, a saved Bundle value wins over the Intent extra,
 * and when neither source has the key, that setter is not called. save writes all three into the
 * outgoing Bundle so a later fill restores them.
 */
package com.quanorex.flightStatus.main.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class FlightStatusMainActivityStarter {
    private static final String INITIAL_TAB_POSITION_KEY = "com.quanorex.flightStatus.main.ui.initialTabPositionStarterKey";

    // The keys a flight-status link's flight and date come under (DynamicLinkUtils.getFlightStatus).
    private static final String FLIGHT_NUMBER_KEY = "FlightNumber";

    private static final String DATE_KEY = "date";

    public static void fill(FlightStatusMainActivity target, Bundle savedInstance) {
        Intent intent = target.getIntent();
        // Saved state takes precedence: after recreation the Bundle holds what save wrote, even
        // though the launching Intent still carries the original extra.
        if (savedInstance != null && savedInstance.containsKey(INITIAL_TAB_POSITION_KEY)) {
            target.setInitialTabPosition(savedInstance.getInt(INITIAL_TAB_POSITION_KEY));
        } else {
            if (intent.hasExtra(INITIAL_TAB_POSITION_KEY)) {
                // The -1 default is not reached for an int extra, since hasExtra was checked
                // first, but an extra of another type under this key would also give -1.
                target.setInitialTabPosition(intent.getIntExtra(INITIAL_TAB_POSITION_KEY, -1));
            }
        }
        // save always writes this key, even when the flight number is null, so a saved null wins
        // here and reaches setFlightNumber as null instead of falling back to the Intent extra;
        // the date branch below behaves the same way.
        if (savedInstance != null && savedInstance.containsKey(FLIGHT_NUMBER_KEY)) {
            target.setFlightNumber(savedInstance.getString(FLIGHT_NUMBER_KEY));
        } else {
            if (intent.hasExtra(FLIGHT_NUMBER_KEY)) {
                target.setFlightNumber(intent.getStringExtra(FLIGHT_NUMBER_KEY));
            }
        }
        if (savedInstance != null && savedInstance.containsKey(DATE_KEY)) {
            target.setDate(savedInstance.getString(DATE_KEY));
        } else {
            if (intent.hasExtra(DATE_KEY)) {
                target.setDate(intent.getStringExtra(DATE_KEY));
            }
        }
    }

    /**
     * Writes all three keys unconditionally, null strings included, so on recreation fill takes
     * every value from this Bundle and none from the Intent.
     */
    public static void save(FlightStatusMainActivity target, Bundle outState) {
        outState.putInt(INITIAL_TAB_POSITION_KEY, target.getInitialTabPosition());
        outState.putString(FLIGHT_NUMBER_KEY, target.getFlightNumber());
        outState.putString(DATE_KEY, target.getDate());
    }

    /**
     * Sets all three extras; a null flightNumber or date is still stored under its key, so
     * hasExtra is true and fill passes null to the setter.
     */
    public static Intent getIntent(Context context, int initialTabPosition, String flightNumber, String date) {
        Intent intent = new Intent(context, FlightStatusMainActivity.class);
        intent.putExtra(INITIAL_TAB_POSITION_KEY, initialTabPosition);
        intent.putExtra(FLIGHT_NUMBER_KEY, flightNumber);
        intent.putExtra(DATE_KEY, date);
        return intent;
    }

    public static void start(Context context, int initialTabPosition, String flightNumber, String date) {
        Intent intent = getIntent(context, initialTabPosition, flightNumber, date);
        context.startActivity(intent);
    }

    /**
     * addFlags ORs the given flags into the Intent's existing ones; for example,
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity Context start the activity.
     */
    public static void startWithFlags(Context context, int initialTabPosition, String flightNumber,
            String date, int flags) {
        Intent intent = getIntent(context, initialTabPosition, flightNumber, date);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    /**
     * Omits the date extra, so fill sets a date only when saved state has one.
     */
    public static Intent getIntent(Context context, int initialTabPosition, String flightNumber) {
        Intent intent = new Intent(context, FlightStatusMainActivity.class);
        intent.putExtra(INITIAL_TAB_POSITION_KEY, initialTabPosition);
        intent.putExtra(FLIGHT_NUMBER_KEY, flightNumber);
        return intent;
    }

    public static void start(Context context, int initialTabPosition, String flightNumber) {
        Intent intent = getIntent(context, initialTabPosition, flightNumber);
        context.startActivity(intent);
    }

    public static void startWithFlags(Context context, int initialTabPosition, String flightNumber,
            int flags) {
        Intent intent = getIntent(context, initialTabPosition, flightNumber);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    /**
     * Tab-only variant: fill finds no flight number or date in this Intent.
     */
    public static Intent getIntent(Context context, int initialTabPosition) {
        Intent intent = new Intent(context, FlightStatusMainActivity.class);
        intent.putExtra(INITIAL_TAB_POSITION_KEY, initialTabPosition);
        return intent;
    }

    public static void start(Context context, int initialTabPosition) {
        Intent intent = getIntent(context, initialTabPosition);
        context.startActivity(intent);
    }

    public static void startWithFlags(Context context, int initialTabPosition, int flags) {
        Intent intent = getIntent(context, initialTabPosition);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    /**
     * No tab extra here, so this Intent never leads fill to call setInitialTabPosition.
     */
    public static Intent getIntent(Context context, String flightNumber, String date) {
        Intent intent = new Intent(context, FlightStatusMainActivity.class);
        intent.putExtra(FLIGHT_NUMBER_KEY, flightNumber);
        intent.putExtra(DATE_KEY, date);
        return intent;
    }

    public static void start(Context context, String flightNumber, String date) {
        Intent intent = getIntent(context, flightNumber, date);
        context.startActivity(intent);
    }

    public static void startWithFlags(Context context, String flightNumber, String date, int flags) {
        Intent intent = getIntent(context, flightNumber, date);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    public static Intent getIntent(Context context, String flightNumber) {
        Intent intent = new Intent(context, FlightStatusMainActivity.class);
        intent.putExtra(FLIGHT_NUMBER_KEY, flightNumber);
        return intent;
    }

    public static void start(Context context, String flightNumber) {
        Intent intent = getIntent(context, flightNumber);
        context.startActivity(intent);
    }

    public static void startWithFlags(Context context, String flightNumber, int flags) {
        Intent intent = getIntent(context, flightNumber);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    /**
     * Bare Intent with no extras; fill then takes values only from saved state.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, FlightStatusMainActivity.class);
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
