/*
 * Connects a BaseSegmentView's view fields to the views with matching ids under a given root, and
 * later clears them. The constructor looks up each id and assigns the result to the target field.
 * unbind() detaches the target and nulls the same seventeen fields. The binding holds the target
 * only between these two calls, so unbind() can succeed just once.
 */
package com.quanorex.airShuttle.common.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.common.views.SegmentInfoItemView;
import com.quanorex.core.ui.views.CustomTextView;

public class BaseSegmentView_ViewBinding implements Unbinder {
  /**
   * Holds a non-null value from construction until unbind(), and doubles as the marker that the
   * bindings are still live.
   */
  private BaseSegmentView target;

  /**
   * Uses the view itself as the search root, so ids are looked up in this view's own subtree.
   */
  public BaseSegmentView_ViewBinding(BaseSegmentView target) {
    this(target, target);
  }

  public BaseSegmentView_ViewBinding(BaseSegmentView target, View source) {
    this.target = target;

    // Each lookup must find a view with that id and of the stated class. The quoted field name
    // goes into the error raised when the view is missing or of another type, and construction
    // stops at that field.
    target.airShuttleTitle = Utils.findRequiredViewAsType(source, R.id.airShuttleTitle, "field 'airShuttleTitle'", CustomTextView.class);
    target.segmentInfoView = Utils.findRequiredViewAsType(source, R.id.segmentInfoView, "field 'segmentInfoView'", SegmentInfoItemView.class);
    target.segmentInfoCutDivider = Utils.findRequiredViewAsType(source, R.id.segmentInfoCutDivider, "field 'segmentInfoCutDivider'", LinearLayout.class);
    target.airShuttleControls = Utils.findRequiredViewAsType(source, R.id.airShuttleControls, "field 'airShuttleControls'", LinearLayout.class);
    target.fullSegmentContainer = Utils.findRequiredViewAsType(source, R.id.fullSegmentContainer, "field 'fullSegmentContainer'", LinearLayout.class);
    target.airShuttleChangeSeat = Utils.findRequiredViewAsType(source, R.id.airShuttleChangeSeat, "field 'airShuttleChangeSeat'", LinearLayout.class);
    target.airShuttleChangeFlight = Utils.findRequiredViewAsType(source, R.id.airShuttleChangeFlight, "field 'airShuttleChangeFlight'", LinearLayout.class);
    target.airShuttleCheckIn = Utils.findRequiredViewAsType(source, R.id.airShuttleCheckIn, "field 'airShuttleCheckIn'", LinearLayout.class);
    target.airShuttleCheckInImage = Utils.findRequiredViewAsType(source, R.id.airShuttleCheckInImage, "field 'airShuttleCheckInImage'", ImageView.class);
    target.airShuttleCheckInText = Utils.findRequiredViewAsType(source, R.id.airShuttleCheckInText, "field 'airShuttleCheckInText'", CustomTextView.class);
    // The two divider fields are bound as plain View, so no class check applies to them.
    target.airShuttleControlsDividerLeft = Utils.findRequiredView(source, R.id.airShuttleControlsDividerLeft, "field 'airShuttleControlsDividerLeft'");
    target.airShuttleControlsDividerRight = Utils.findRequiredView(source, R.id.airShuttleControlsDividerRight, "field 'airShuttleControlsDividerRight'");
    target.checkinStateClosedContainer = Utils.findRequiredViewAsType(source, R.id.checkinStateClosedContainer, "field 'checkinStateClosedContainer'", LinearLayout.class);
    target.checkinStateOpenContainer = Utils.findRequiredViewAsType(source, R.id.checkinStateOpenContainer, "field 'checkinStateOpenContainer'", LinearLayout.class);
    target.checkinStateOpenIcon = Utils.findRequiredViewAsType(source, R.id.checkinStateOpenIcon, "field 'checkinStateOpenIcon'", ImageView.class);
    target.checkinStateOpenText = Utils.findRequiredViewAsType(source, R.id.checkinStateOpenText, "field 'checkinStateOpenText'", CustomTextView.class);
    target.checkinStateClosedText = Utils.findRequiredViewAsType(source, R.id.checkinStateClosedText, "field 'checkinStateClosedText'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    BaseSegmentView target = this.target;
    // A second unbind() fails here instead of repeating the clearing on a target that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored reference before the fields are cleared makes any later call hit the
    // check above, even though clearing continues through the local copy.
    this.target = null;

    target.airShuttleTitle = null;
    target.segmentInfoView = null;
    target.segmentInfoCutDivider = null;
    target.airShuttleControls = null;
    target.fullSegmentContainer = null;
    target.airShuttleChangeSeat = null;
    target.airShuttleChangeFlight = null;
    target.airShuttleCheckIn = null;
    target.airShuttleCheckInImage = null;
    target.airShuttleCheckInText = null;
    target.airShuttleControlsDividerLeft = null;
    target.airShuttleControlsDividerRight = null;
    target.checkinStateClosedContainer = null;
    target.checkinStateOpenContainer = null;
    target.checkinStateOpenIcon = null;
    target.checkinStateOpenText = null;
    target.checkinStateClosedText = null;
  }
}
