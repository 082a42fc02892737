package com.quanorex.airShuttle.flightChange.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quanorex.airShuttle.flightChange.logic.entities.TimeOfTheDaySelection;

/**
 * Carries changeType and timeOfTheDaySelection between callers, the intent and saved state, under
 * fixed bundle keys.
 */
public final class FlightSelectionActivityStarter {
  /**
   * fill, save and getIntent share these keys. Renaming one means state stored under the old name
   * is no longer read.
   */
  private static final String CHANGE_TYPE_KEY = "com.quanorex.airShuttle.flightChange.ui.changeTypeStarterKey";

  private static final String TIME_OF_THE_DAY_SELECTION_KEY = "com.quanorex.airShuttle.flightChange.ui.timeOfTheDaySelectionStarterKey";

  public static void fill(FlightSelectionActivity target, Bundle savedInstanceState) {
    Intent intent = target.getIntent();

    // Saved state wins over the intent, so values survive re-creation. A field found in neither
    // source keeps its current value.
    if (savedInstanceState != null  && savedInstanceState.containsKey(CHANGE_TYPE_KEY)) {
      target.changeType = (FlightSelectionActivity.ChangeType) savedInstanceState.getSerializable(CHANGE_TYPE_KEY);
    } else if(intent.hasExtra(CHANGE_TYPE_KEY)) {
      target.changeType = (FlightSelectionActivity.ChangeType) intent.getSerializableExtra(CHANGE_TYPE_KEY);
    }

    if (savedInstanceState != null  && savedInstanceState.containsKey(TIME_OF_THE_DAY_SELECTION_KEY)) {
      target.timeOfTheDaySelection = (TimeOfTheDaySelection) savedInstanceState.getSerializable(TIME_OF_THE_DAY_SELECTION_KEY);
    } else if(intent.hasExtra(TIME_OF_THE_DAY_SELECTION_KEY)) {
      target.timeOfTheDaySelection = (TimeOfTheDaySelection) intent.getSerializableExtra(TIME_OF_THE_DAY_SELECTION_KEY);
    }
  }

  /**
   * Both fields are written even when null. Bundle.containsKey is true for a stored null, so fill
   * then restores null rather than falling back to the intent extra.
   */
  public static void save(FlightSelectionActivity target, Bundle state) {
    state.putSerializable(CHANGE_TYPE_KEY, target.changeType);
    state.putSerializable(TIME_OF_THE_DAY_SELECTION_KEY, target.timeOfTheDaySelection);
  }

  /**
   * Builds an Intent to start the FlightSelectionActivity activity. The following arguments can be
   * supplied:
   *   <ul>
   *     <li>{@code changeType} - {@link FlightSelectionActivity.ChangeType}</li>
   *     <li>{@code timeOfTheDaySelection} - {@link TimeOfTheDaySelection} (Optional)</li>
   *   </ul>
   *
   * @param context the context that will start the activity.
   */
  public static Intent getIntent(Context context, FlightSelectionActivity.ChangeType changeType,
      TimeOfTheDaySelection timeOfTheDaySelection) {
    Intent intent = new Intent(context, FlightSelectionActivity.class);
    intent.putExtra(CHANGE_TYPE_KEY, changeType);
    // A null timeOfTheDaySelection is still put as an extra. hasExtra is then true, and fill
    // assigns null.
    intent.putExtra(TIME_OF_THE_DAY_SELECTION_KEY, timeOfTheDaySelection);
    return intent;
  }

  /**
   * Starts the FlightSelectionActivity activity. The following arguments can be supplied:
   *   <ul>
   *     <li>{@code changeType} - {@link FlightSelectionActivity.ChangeType}</li>
   *     <li>{@code timeOfTheDaySelection} - {@link TimeOfTheDaySelection} (Optional)</li>
   *   </ul>
   *
   * @param context the context that will start the activity.
   */
  public static void start(Context context, FlightSelectionActivity.ChangeType changeType,
      TimeOfTheDaySelection timeOfTheDaySelection) {
    context.startActivity(getIntent(context, changeType, timeOfTheDaySelection));
  }

  /**
   * Starts the FlightSelectionActivity activity. The following arguments can be supplied:
   *   <ul>
   *     <li>{@code changeType} - {@link FlightSelectionActivity.ChangeType}</li>
   *     <li>{@code timeOfTheDaySelection} - {@link TimeOfTheDaySelection} (Optional)</li>
   *   </ul>
   *
   * @param context the context that will start the activity.
   * @param flags values to add to the Intent flags.
   */
  public static void startWithFlags(Context context, FlightSelectionActivity.ChangeType changeType,
      TimeOfTheDaySelection timeOfTheDaySelection, int flags) {
    Intent intent = getIntent(context, changeType, timeOfTheDaySelection);
    // addFlags ORs the flags into any already on the intent.
    intent.addFlags(flags);
    context.startActivity(intent);
  }

  /**
   * Builds an Intent to start the FlightSelectionActivity activity. The following arguments can be
   * supplied:
   *   <ul>
   *     <li>{@code changeType} - {@link FlightSelectionActivity.ChangeType}</li>
   *   </ul>
   *
   * @param context the context that will start the activity.
   */
  public static Intent getIntent(Context context, FlightSelectionActivity.ChangeType changeType) {
    Intent intent = new Intent(context, FlightSelectionActivity.class);
    // Only the change type is put, so fill leaves timeOfTheDaySelection at its current value.
    intent.putExtra(CHANGE_TYPE_KEY, changeType);
    return intent;
  }

  /**
   * Starts the FlightSelectionActivity activity. The following arguments can be supplied:
   *   <ul>
   *     <li>{@code changeType} - {@link FlightSelectionActivity.ChangeType}</li>
   *   </ul>
   *
   * @param context the context that will start the activity.
   */
  public static void start(Context context, FlightSelectionActivity.ChangeType changeType) {
    context.startActivity(getIntent(context, changeType));
  }

  /**
   * Starts the FlightSelectionActivity activity. The following arguments can be supplied:
   *   <ul>
   *     <li>{@code changeType} - {@link FlightSelectionActivity.ChangeType}</li>
   *   </ul>
   *
   * @param context the context that will start the activity.
   * @param flags values to add to the Intent flags.
   */
  public static void startWithFlags(Context context, FlightSelectionActivity.ChangeType changeType, int flags) {
    Intent intent = getIntent(context, changeType);
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
