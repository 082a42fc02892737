/*
 * Renders one flight segment from a MMBSliceDetailItemViewModel inside a list row: the flight
 * header, pax count and duration are always bound, while the fare block and the operator,
 * aircraft, terminal, airport and stopover rows appear only when the model has data for them and
 * otherwise have their containers hidden. The fare block can hold a conditions list that the user
 * expands and collapses by tapping, with a fade animation and an arrow rotated to 90 when open and
 * -90 when closed. inflateAndBindView supplies the binding that bind writes into.
 */
package com.quanorex.trips.mmbSliceDetail.ui.view

import android.animation.Animator
import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.quanorex.android.R
import com.quanorex.android.databinding.ItemViewMmbSegmentDetailBinding
import com.quanorex.common.fare.FareConditionItemView
import com.quanorex.core.ui.views.collection.SimpleItemView
import com.quanorex.trips.mmbSliceDetail.logic.viewmodel.MMBSliceDetailItemViewModel
import java.util.Locale

class MMBSliceDetailItemView(context: Context) :
    SimpleItemView<MMBSliceDetailItemViewModel, ItemViewMmbSegmentDetailBinding>(context) {
    override fun bind(model: MMBSliceDetailItemViewModel) {
        with(binding) {
            segmentInfo.bind(model.flightHeader)

            // With no fare name the whole fare container is hidden and the conditions list is
            // never filled.
            model.fareName?.let { fareName ->
                mmbFareName.update(fareName)

                // When there are no fare conditions, only the arrow is hidden and no click
                // listener is installed, so tapping the fare does nothing.
                model.fareConditions?.let { list ->
                    fareConditionsList.setList(list) { ->
                        FareConditionItemView(context)
                    }
                    // A slice with a single segment starts with its conditions open; with several
                    // segments each starts closed.
                    if (model.isOneSegment) {
                        fareConditionsList.isVisible = true
                        fareDetailArrow.rotation = 90f
                    } else {
                        fareConditionsList.isVisible = false
                        fareDetailArrow.rotation = -90f
                    }
                    // The current visibility of the list decides whether the tap collapses or
                    // expands it.
                    mmbFareContainer.setOnClickListener { _ ->
                        if (fareConditionsList.isVisible) {
                            // Collapsing fades alpha to 0 and only hides the list once the
                            // animation ends, so the fade stays visible.
                            fareConditionsList.animate().translationY(0f).alpha(0f)
                                .setListener(object : Animator.AnimatorListener {
                                    override fun onAnimationStart(animation: Animator) {}
                                    override fun onAnimationEnd(animation: Animator) {
                                        fareConditionsList.isVisible = false
                                    }

                                    // Both onAnimationEnd overloads hide the list, so it ends
                                    // hidden whichever one the framework calls.
                                    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                                        fareConditionsList.isVisible = false
                                    }

                                    override fun onAnimationCancel(animation: Animator) {}
                                    override fun onAnimationRepeat(animation: Animator) {}
                                })
                            fareDetailArrow.rotation = -90f
                        } else {
                            // The list is made visible before it fades back to alpha 1, and
                            // clearing the listener stops the collapse listener from hiding it
                            // again when this animation ends.
                            fareConditionsList.isVisible = true
                            fareConditionsList.animate().translationY(0f).alpha(1f)
                                .setListener(null)
                            fareDetailArrow.rotation = 90f
                        }
                    }
                } ?: run {
                    fareDetailArrow.isVisible = false
                }
                mmbFareContainer.isVisible = true
            } ?: run {
                mmbFareContainer.isVisible = false
            }

            mmbSegmentPaxCount.update(model.paxCount)
            mmbSegmentDuration.update(model.duration)

            // Locale.ROOT keeps the uppercased label the same whatever the device language is.
            if (model.operated.isNotEmpty()) {
                operated.text =
                    resources.getString(R.string.label_operated_colon).uppercase(Locale.ROOT)
                operatedName.text = model.operated
                operatedImage.setImageResource(model.carrierIcon)
            } else {
                operatedContainer.isVisible = false
            }

            if (model.aircraft.isNotEmpty()) {
                aircraft.text =
                    resources.getString(R.string.label_plane).uppercase(Locale.ROOT)
                aircraftName.text = model.aircraft
            } else {
                aircraftContainer.isVisible = false
            }

            // terminal is nullable, so both null and empty hide the terminal row.
            if (model.terminal.isNullOrEmpty().not()) {
                terminal.text =
                    resources.getString(R.string.label_terminal_colon).uppercase(Locale.ROOT)
                terminalName.text = model.terminal
            } else {
                terminalContainer.isVisible = false
            }

            if (model.arrivalAirportName.isNotEmpty()) {
                // The {{airport}} token is replaced by the arrival code before uppercasing, so a
                // template holding {{airport}} with code MAD shows MAD in that spot, uppercased
                // along with the rest of the label.
                airportArrival.text = resources.getString(R.string.label_airport_colon)
                        .replace("{{airport}}", model.flightHeader.arrivalAirportCode)
                    .uppercase(Locale.ROOT)
                airportArrivalName.text = model.arrivalAirportName
            } else {
                airportArrivalContainer.isVisible = false
            }

            if (model.departureAirportName.isNotEmpty()) {
                airport.text = resources.getString(R.string.label_airport_colon)
                    .replace("{{airport}}", model.flightHeader.departureAirportCode)
                    .uppercase(Locale.ROOT)
                airportName.text = model.departureAirportName
            } else {
                airportDepartureContainer.isVisible = false
            }

            // With no stopover text the segment-change row is hidden entirely.
            if (model.stepOverText.isEmpty()) {
                segmentChange.isVisible = false
            } else {
                segmentChangeText.text = model.stepOverText
            }
        }
    }

    /**
     * Inflates the item layout and attaches it directly to this view.
     */
    override fun inflateAndBindView(): ItemViewMmbSegmentDetailBinding {
        return ItemViewMmbSegmentDetailBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
