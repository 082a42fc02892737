/*
 * Builds the baggage update body: a list holding exactly one UpdateBaggage whose trips come from
 * the selection map, with one trip entry per trip id and, inside each, one passenger entry per
 * passenger id.
 */
package com.quanorex.checkin.requests;

import com.quanorex.checkin.models.PassengerBaggageSelected;
import com.quanorex.checkin.models.TripPassengerBaggageSelected;
import com.quanorex.checkin.requests.models.BaggageTripRequest;
import com.quanorex.checkin.requests.models.PassengerBaggageRequest;
import com.quanorex.checkin.requests.models.UpdateBaggage;
import com.quanorex.core.utils.Lists;

import java.util.ArrayList;
import java.util.List;

public class PutBaggageRequest extends ArrayList<UpdateBaggage> {
    public PutBaggageRequest(TripPassengerBaggageSelected tripPassengerBaggageSelected){
        List<BaggageTripRequest> trips = Lists.map(tripPassengerBaggageSelected.keySet(),
                tripId -> {
                    PassengerBaggageSelected passengerBaggageSelected = tripPassengerBaggageSelected.get(tripId);
                    // For example, trip T1 mapped to {P1: 2, P2: 0} yields BaggageTripRequest(T1,
                    // [(P1, 2), (P2, 0)]), so passengers with a zero count are sent too.
                    List<PassengerBaggageRequest> passengers  = Lists.map(passengerBaggageSelected.keySet(), passengerId -> new PassengerBaggageRequest(passengerId, passengerBaggageSelected.get(passengerId)));

                    return new BaggageTripRequest(tripId, passengers);
        });

        add(new UpdateBaggage(trips));
    }
}
