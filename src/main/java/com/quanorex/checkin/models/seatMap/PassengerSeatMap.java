/*
 * Maps each passenger id to its Seat. The map can be built from, merged with or turned back into a
 * PassengerSeat list. When put is called with the same id more than once, the last seat wins.
 */
package com.quanorex.checkin.models.seatMap;

import com.quanorex.checkin.models.PassengerSeat;
import com.quanorex.checkin.models.Seat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PassengerSeatMap extends HashMap<String, Seat> {
    public static PassengerSeatMap createFrom(List<PassengerSeat> passengerSeatSelectionList) {
        PassengerSeatMap map = new PassengerSeatMap();
        for (PassengerSeat passypal: passengerSeatSelectionList) {
            map.put(passypal.getId(), passypal.getSeat());
        }

        return map;
    }

    public void updateWith(List<PassengerSeat> passengerSeatSelectionList) {
        for (PassengerSeat passypal: passengerSeatSelectionList) {
            put(passypal.getId(), passypal.getSeat());
        }
    }

    public List<PassengerSeat> toList() {
        ArrayList<PassengerSeat> list = new ArrayList<>();
        for (String passyId: keySet()) {
            // The third and fourth constructor arguments are always null and false, not taken from
            // the source entries. The list order follows HashMap key order.
            list.add(new PassengerSeat(passyId, get(passyId), null, false));
        }
        return list;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PassengerSeatMap))
            return false;

        PassengerSeatMap other = (PassengerSeatMap) o;
        for (String key: keySet()) {
            Seat otherSeat = other.get(key);
            // A null seat on either side fails the match. Keys found only in the other map are
            // never checked, so {A=s1} equals {A=s1, B=s2} but not the reverse, and an empty map
            // equals any PassengerSeatMap.
            Boolean match = otherSeat != null && get(key) != null && get(key).equals(otherSeat);
            if (!match)
                return false;
        }

        return true;
    }
}
