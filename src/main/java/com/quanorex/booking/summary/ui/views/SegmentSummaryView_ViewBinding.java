/*
 * Binds eighteen subviews of a flight segment summary into the target's fields, looked up by id in
 * a source view: departure and arrival details, flight, duration, aircraft and warning texts, two
 * circle images and a line. unbind sets the same eighteen fields back to null. No listeners are
 * attached, so teardown only drops references. The binding holds the target until unbind, which
 * may run only once.
 */
package com.quanorex.booking.summary.ui.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public class SegmentSummaryView_ViewBinding implements Unbinder {
    private SegmentSummaryView target;

    /**
     * Uses the target itself as the source, so every id must be inside the target's own layout.
     */
    public SegmentSummaryView_ViewBinding(SegmentSummaryView target) {
        this(target, target);
    }

    /**
     * Each findRequiredViewAsType throws IllegalStateException naming the field when the id is
     * absent or the view is not the expected class. Because the lookups run in order, a failure
     * leaves the later fields unassigned.
     */
    public SegmentSummaryView_ViewBinding(SegmentSummaryView target, View source) {
        this.target = target;

        target.departureAirportCodeView = Utils.findRequiredViewAsType(source, R.id.departureAirportCodeView, "field 'departureAirportCodeView'", CustomTextView.class);
        target.departureAirportCityView = Utils.findRequiredViewAsType(source, R.id.departureAirportCityView, "field 'departureAirportCityView'", CustomTextView.class);
        target.departureAirportView = Utils.findRequiredViewAsType(source, R.id.departureAirportView, "field 'departureAirportView'", CustomTextView.class);
        target.departureTimeView = Utils.findRequiredViewAsType(source, R.id.departureTimeView, "field 'departureTimeView'", CustomTextView.class);
        target.departureTerminalName = Utils.findRequiredViewAsType(source, R.id.departureTerminalName, "field 'departureTerminalName'", CustomTextView.class);
        target.arrivalTerminalName = Utils.findRequiredViewAsType(source, R.id.arrivalTerminalName, "field 'arrivalTerminalName'", CustomTextView.class);
        target.flightNumberView = Utils.findRequiredViewAsType(source, R.id.flightNumberView, "field 'flightNumberView'", CustomTextView.class);
        target.operatedByLabelView = Utils.findRequiredViewAsType(source, R.id.operatedByLabelView, "field 'operatedByLabelView'", CustomTextView.class);
        target.arrivalAirportCodeView = Utils.findRequiredViewAsType(source, R.id.arrivalAirportCodeView, "field 'arrivalAirportCodeView'", CustomTextView.class);
        target.arrivalAirportCityView = Utils.findRequiredViewAsType(source, R.id.arrivalAirportCityView, "field 'arrivalAirportCityView'", CustomTextView.class);
        target.arrivalAirportView = Utils.findRequiredViewAsType(source, R.id.arrivalAirportView, "field 'arrivalAirportView'", CustomTextView.class);
        target.arrivalTimeView = Utils.findRequiredViewAsType(source, R.id.arrivalTimeView, "field 'arrivalTimeView'", CustomTextView.class);
        target.durationLabelView = Utils.findRequiredViewAsType(source, R.id.durationLabelView, "field 'durationLabelView'", CustomTextView.class);
        target.aircraftNameView = Utils.findRequiredViewAsType(source, R.id.aircraftNameView, "field 'aircraftNameView'", CustomTextView.class);
        target.departureAirportCircle = Utils.findRequiredViewAsType(source, R.id.departureAirportCircle, "field 'departureAirportCircle'", ImageView.class);
        target.arrivalAirportCircle = Utils.findRequiredViewAsType(source, R.id.arrivalAirportCircle, "field 'arrivalAirportCircle'", ImageView.class);
        // stepoverLine is fetched as a plain View with no type check, so any view class under that
        // id is accepted.
        target.stepoverLine = Utils.findRequiredView(source, R.id.stepoverLine, "field 'stepoverLine'");
        target.warningText = Utils.findRequiredViewAsType(source, R.id.warningText, "field 'warningText'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        SegmentSummaryView target = this.target;
        // A second unbind fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This list mirrors the constructor. A field added to one list but not the other keeps its
        // view reference after unbind.
        target.departureAirportCodeView = null;
        target.departureAirportCityView = null;
        target.departureAirportView = null;
        target.departureTimeView = null;
        target.departureTerminalName = null;
        target.arrivalTerminalName = null;
        target.flightNumberView = null;
        target.operatedByLabelView = null;
        target.arrivalAirportCodeView = null;
        target.arrivalAirportCityView = null;
        target.arrivalAirportView = null;
        target.arrivalTimeView = null;
        target.durationLabelView = null;
        target.aircraftNameView = null;
        target.departureAirportCircle = null;
        target.arrivalAirportCircle = null;
        target.stepoverLine = null;
        target.warningText = null;
    }
}
