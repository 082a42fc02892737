/*
 * Answers two yes/no questions about a retrieved order, and keeps no state of its own.
 * shouldAllowContactInfoUpdate combines two private checks on the optional-information sets of the
 * passengers and of the order. shouldShowUnCheckWarningDialog scans the air shuttle segments held
 * in an AirShuttleState, starting from the selected one.
 */
package com.quanorex.airShuttle.common.logic.utils;

import com.quanorex.airShuttle.common.logic.AirShuttleState;
import com.quanorex.android.domain.common.entities.order.Order;
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse;
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveOrder;
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrievePassenger;
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveSegment;
import com.quanorex.core.utils.Lists;

import java.util.List;

import javax.inject.Inject;

public class RetrieveOrderHelper {

  @Inject
  public RetrieveOrderHelper() {
  }

  /**
   * True only when every passenger carries both CONTACT_DATA and FF and the order itself carries
   * CONTACT_DATA; the && short-circuits, so the order is not read once a passenger lacks either
   * flag.
   */
  public boolean shouldAllowContactInfoUpdate(RetrieveOrderResponse retrieveOrderResponse) {
    return allPassengersHaveContactAndFfInfo(retrieveOrderResponse.getPassengers())
        && passengersHaveContactInfo(retrieveOrderResponse.getOrder());
  }

  /**
   * Reads the order-level optional information, not any passenger's.
   */
  private boolean passengersHaveContactInfo(RetrieveOrder order) {
    return order.getOptionalInformation().contains(Order.OrderOptionalInformation.CONTACT_DATA);
  }

  private boolean allPassengersHaveContactAndFfInfo(List<RetrievePassenger> passengers) {
    return Lists.all(passengers, passenger ->
        passenger.getOptionalInformation().contains(Order.OrderOptionalInformation.CONTACT_DATA)
            && passenger.getOptionalInformation().contains(Order.OrderOptionalInformation.FF));
  }

  /**
   * True when the selected segment or any segment after it is checked; earlier segments are
   * ignored. Example: segments [A, B, C] with B selected at index 1 give true if only C is
   * checked, false if only A is.
   */
  public boolean shouldShowUnCheckWarningDialog(AirShuttleState airShuttleState) {
    RetrieveSegment retrieveSegment = airShuttleState.getSelectedRetrieveSegment();
    List<RetrieveSegment> airShuttleSegments = airShuttleState.getRetrieveOrderResponse()
        .getAllAirShuttleSegments();
    // indexOf matches by equals, so a selected segment absent from the list gives -1 and the
    // method returns false.
    int segmentPosition = airShuttleSegments.indexOf(retrieveSegment);
    if (segmentPosition < 0 || segmentPosition == airShuttleSegments.size()) {
      return false;
    }

    for (int i = segmentPosition; i < airShuttleSegments.size(); i++) {
      if (airShuttleSegments.get(i).isChecked()) {
        return true;
      }
    }
    return false;
  }
}
