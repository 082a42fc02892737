/*
 * Carries the two launch arguments of OnHoldSliceInfoActivity, its title and its slice type,
 * between callers, the launching Intent and saved instance state. Callers use getIntent, start or
 * startWithFlags to open the screen, and the activity reads its arguments back through the
 * getValue and isFilled methods. The activity uses save and fill to keep those fields across
 * recreation. The same two string keys are shared by the intent extras and the bundle.
 */
package com.quanorex.trips.onholdsliceinfo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quanorex.booking.summary.logic.models.SliceType;

public final class OnHoldSliceInfoActivityStarter {
  private static final String ACTIVITY_TITLE_KEY = "com.quanorex.trips.onholdsliceinfo.ui.activityTitleStarterKey";

  private static final String SLICE_TYPE_KEY = "com.quanorex.trips.onholdsliceinfo.ui.sliceTypeStarterKey";

  /**
   * A null bundle or a missing key leaves the corresponding field unchanged, so on a first launch
   * with no saved state nothing is overwritten.
   */
  public static void fill(OnHoldSliceInfoActivity target, Bundle state) {
    if (state != null && state.containsKey(ACTIVITY_TITLE_KEY)) {
      target.setActivityTitle(((java.lang.String) state.getString(ACTIVITY_TITLE_KEY)));
    }
    if (state != null && state.containsKey(SLICE_TYPE_KEY)) {
      target.setSliceType(((com.quanorex.booking.summary.logic.models.SliceType) state.getSerializable(SLICE_TYPE_KEY)));
    }
  }

  /**
   * Both values are written even when they are null, and a null state bundle throws here.
   */
  public static void save(OnHoldSliceInfoActivity target, Bundle state) {
    state.putString(ACTIVITY_TITLE_KEY, target.getActivityTitle());
    state.putSerializable(SLICE_TYPE_KEY, target.getSliceType());
  }

  /**
   * This checks only for the key. Because getIntent always puts both extras, this returns true
   * even when a null title was passed.
   */
  public static boolean isFilledValueOfActivityTitleFrom(OnHoldSliceInfoActivity target) {
    return target.getIntent().hasExtra(ACTIVITY_TITLE_KEY);
  }

  public static String getValueOfActivityTitleFrom(OnHoldSliceInfoActivity target) {
    return target.getIntent().getStringExtra(ACTIVITY_TITLE_KEY);
  }

  public static boolean isFilledValueOfSliceTypeFrom(OnHoldSliceInfoActivity target) {
    return target.getIntent().hasExtra(SLICE_TYPE_KEY);
  }

  /**
   * If the extra holds a serializable value of another type, the cast throws ClassCastException.
   */
  public static SliceType getValueOfSliceTypeFrom(OnHoldSliceInfoActivity target) {
    return ((com.quanorex.booking.summary.logic.models.SliceType) target.getIntent().getSerializableExtra(SLICE_TYPE_KEY));
  }

  /**
   * Both extras are stored unconditionally, including null values.
   */
  public static Intent getIntent(Context context, String activityTitle, SliceType sliceType) {
    Intent intent = new Intent(context, com.quanorex.trips.onholdsliceinfo.ui.OnHoldSliceInfoActivity.class);
    intent.putExtra(ACTIVITY_TITLE_KEY, activityTitle);
    intent.putExtra(SLICE_TYPE_KEY, sliceType);
    return intent;
  }

  public static void start(Context context, String activityTitle, SliceType sliceType) {
    context.startActivity(getIntent(context, activityTitle, sliceType));
  }

  public static void startWithFlags(
      Context context,
      String activityTitle,
      SliceType sliceType,
      int flags) {
    Intent intent = getIntent(context, activityTitle, sliceType);
    // addFlags ORs the given flags into the intent's existing flags instead of replacing them.
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
