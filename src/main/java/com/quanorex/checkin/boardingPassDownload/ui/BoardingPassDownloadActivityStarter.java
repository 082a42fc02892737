/*
 * Carries a Flow into BoardingPassDownloadActivity under one extra key and restores it after
 * recreation, so save and fill must keep using that same key.
 */
package com.quanorex.checkin.boardingPassDownload.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quanorex.core.entities.Flow;

public final class BoardingPassDownloadActivityStarter {
  private static final String FLOW_KEY = "com.quanorex.checkin.boardingPassDownload.ui.flowStarterKey";

  /**
   * Saved state wins over the launch intent, so a flow kept across recreation is not replaced by
   * the original extra; with neither present, flow keeps its current value.
   */
  public static void fill(BoardingPassDownloadActivity instance, Bundle savedInstanceState) {
    Intent intent = instance.getIntent();
    if (savedInstanceState != null && savedInstanceState.containsKey(FLOW_KEY)) {
      instance.flow = (com.quanorex.core.entities.Flow) savedInstanceState.getSerializable(FLOW_KEY);
    } else if (intent.hasExtra(FLOW_KEY)) {
      instance.flow = (com.quanorex.core.entities.Flow) intent.getSerializableExtra(FLOW_KEY);
    }
  }

  public static void save(BoardingPassDownloadActivity instance, Bundle outState) {
    outState.putSerializable(FLOW_KEY, instance.flow);
  }

  public static Intent getIntent(Context context, Flow flow) {
    Intent intent = new Intent(context, BoardingPassDownloadActivity.class);
    intent.putExtra(FLOW_KEY, flow);
    return intent;
  }

  public static void start(Context context, Flow flow) {
    context.startActivity(getIntent(context, flow));
  }

  /**
   * The flags are added to any the intent already has, for example FLAG_ACTIVITY_NEW_TASK when
   * context is not an activity.
   */
  public static void startWithFlags(Context context, Flow flow, int flags) {
    Intent intent = getIntent(context, flow);
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
