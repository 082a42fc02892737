/*
 * Binds the views of an AirShuttleSegmentDetailActivity by id, on top of the base activity
 * binding. The constructor first lets the superclass bind its own fields, then looks up
 * twenty-five more. These cover the details list, fare conditions and two parallel sets of seat,
 * flight and check-in controls, one prefixed airShuttle and one prefixed bottomControls. unbind()
 * reverses this: it nulls this class's fields and then calls super.unbind() so the base fields are
 * cleared too.
 */
package com.quanorex.airShuttle.detail.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.common.views.SegmentInfoItemView;
import com.quanorex.core.ui.base.BaseActivity_ViewBinding;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.InformationBlockView;

public class AirShuttleSegmentDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set once in the constructor and nulled in unbind(). A null value marks these bindings as
   * already cleared.
   */
  private AirShuttleSegmentDetailActivity target;

  /**
   * Searches the window's decor view, so the activity's content must already be set, or the
   * required lookups below fail.
   */
  public AirShuttleSegmentDetailActivity_ViewBinding(AirShuttleSegmentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AirShuttleSegmentDetailActivity_ViewBinding(AirShuttleSegmentDetailActivity target, View source) {
    // Runs first so the base fields are bound before this class's. If a base view is missing, the
    // constructor throws before any field here is touched.
    super(target, source);

    this.target = target;

    // Every lookup is required. A view that is absent or of another class stops construction with
    // an error naming the field, and the later fields stay unbound.
    target.segmentInfoView = Utils.findRequiredViewAsType(source, R.id.segmentInfoView, "field 'segmentInfoView'", SegmentInfoItemView.class);
    target.fareConditionsView = Utils.findRequiredViewAsType(source, R.id.fareConditionsView, "field 'fareConditionsView'", LinearLayout.class);
    target.saveChangesButton = Utils.findRequiredViewAsType(source, R.id.saveChangesButton, "field 'saveChangesButton'", CustomTextView.class);
    // detailsListTop and the four divider fields are bound as plain View, so their class is not
    // checked.
    target.detailsListTop = Utils.findRequiredView(source, R.id.detailsListTop, "field 'detailsListTop'");
    target.detailsList = Utils.findRequiredViewAsType(source, R.id.detailsList, "field 'detailsList'", LinearLayout.class);
    target.infoDangerous = Utils.findRequiredViewAsType(source, R.id.infoDangerous, "field 'infoDangerous'", InformationBlockView.class);
    target.agreementText = Utils.findRequiredViewAsType(source, R.id.agreementText, "field 'agreementText'", TextView.class);
    target.airShuttleControls = Utils.findRequiredViewAsType(source, R.id.airShuttleControls, "field 'airShuttleControls'", LinearLayout.class);
    target.airShuttleChangeSeat = Utils.findRequiredViewAsType(source, R.id.airShuttleChangeSeat, "field 'airShuttleChangeSeat'", LinearLayout.class);
    target.airShuttleChangeFlight = Utils.findRequiredViewAsType(source, R.id.airShuttleChangeFlight, "field 'airShuttleChangeFlight'", LinearLayout.class);
    target.airShuttleChangeFlightText = Utils.findRequiredViewAsType(source, R.id.airShuttleChangeFlightText, "field 'airShuttleChangeFlightText'", CustomTextView.class);
    target.airShuttleCheckIn = Utils.findRequiredViewAsType(source, R.id.airShuttleCheckIn, "field 'airShuttleCheckIn'", LinearLayout.class);
    target.airShuttleCheckInText = Utils.findRequiredViewAsType(source, R.id.airShuttleCheckInText, "field 'airShuttleCheckInText'", CustomTextView.class);
    target.airShuttleCheckInIcon = Utils.findRequiredViewAsType(source, R.id.airShuttleCheckInIcon, "field 'airShuttleCheckInIcon'", ImageView.class);
    target.airShuttleControlsDividerLeft = Utils.findRequiredView(source, R.id.airShuttleControlsDividerLeft, "field 'airShuttleControlsDividerLeft'");
    target.airShuttleControlsDividerRight = Utils.findRequiredView(source, R.id.airShuttleControlsDividerRight, "field 'airShuttleControlsDividerRight'");
    // The bottomControls group mirrors the airShuttle group above id for id: container, seat,
    // flight, flight text, check-in with its text and icon, and two dividers.
    target.bottomControls = Utils.findRequiredViewAsType(source, R.id.bottomControls, "field 'bottomControls'", LinearLayout.class);
    target.bottomControlsChangeSeat = Utils.findRequiredViewAsType(source, R.id.bottomControlsChangeSeat, "field 'bottomControlsChangeSeat'", LinearLayout.class);
    target.bottomControlsChangeFlight = Utils.findRequiredViewAsType(source, R.id.bottomControlsChangeFlight, "field 'bottomControlsChangeFlight'", LinearLayout.class);
    target.bottomControlsChangeFlightText = Utils.findRequiredViewAsType(source, R.id.bottomControlsChangeFlightText, "field 'bottomControlsChangeFlightText'", CustomTextView.class);
    target.bottomControlsCheckIn = Utils.findRequiredViewAsType(source, R.id.bottomControlsCheckIn, "field 'bottomControlsCheckIn'", LinearLayout.class);
    target.bottomControlsCheckInText = Utils.findRequiredViewAsType(source, R.id.bottomControlsCheckInText, "field 'bottomControlsCheckInText'", CustomTextView.class);
    target.bottomControlsCheckInIcon = Utils.findRequiredViewAsType(source, R.id.bottomControlsCheckInIcon, "field 'bottomControlsCheckInIcon'", ImageView.class);
    target.bottomControlsDividerLeft = Utils.findRequiredView(source, R.id.bottomControlsDividerLeft, "field 'bottomControlsDividerLeft'");
    target.bottomControlsDividerRight = Utils.findRequiredView(source, R.id.bottomControlsDividerRight, "field 'bottomControlsDividerRight'");
  }

  @Override
  public void unbind() {
    AirShuttleSegmentDetailActivity target = this.target;
    // Guards against a second unbind(). Because this check comes before super.unbind(), a repeat
    // call fails before the base binding is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentInfoView = null;
    target.fareConditionsView = null;
    target.saveChangesButton = null;
    target.detailsListTop = null;
    target.detailsList = null;
    target.infoDangerous = null;
    target.agreementText = null;
    target.airShuttleControls = null;
    target.airShuttleChangeSeat = null;
    target.airShuttleChangeFlight = null;
    target.airShuttleChangeFlightText = null;
    target.airShuttleCheckIn = null;
    target.airShuttleCheckInText = null;
    target.airShuttleCheckInIcon = null;
    target.airShuttleControlsDividerLeft = null;
    target.airShuttleControlsDividerRight = null;
    target.bottomControls = null;
    target.bottomControlsChangeSeat = null;
    target.bottomControlsChangeFlight = null;
    target.bottomControlsChangeFlightText = null;
    target.bottomControlsCheckIn = null;
    target.bottomControlsCheckInText = null;
    target.bottomControlsCheckInIcon = null;
    target.bottomControlsDividerLeft = null;
    target.bottomControlsDividerRight = null;

    // Called last so the base-class fields are cleared after this level's. Without it, the
    // activity would keep references to the superclass's views.
    super.unbind();
  }
}
