/*
 * Applies seat-selection rules over maps from passenger id to Seat. shouldAllowSeatSelection lets
 * the current passenger pick a map item only when it is a free seat open to them that no
 * passenger, themselves included, already holds. The other public methods compare an original map
 * with the current one: they tell whether the current passenger or any passenger changed seats,
 * and they pick out the changed entries. The helper keeps no state, so one instance serves any
 * number of maps.
 */
package com.quanorex.checkin.models.seatMap;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.quanorex.checkin.models.Seat;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SeatSelectionHelper {

    @Inject
    public SeatSelectionHelper() {
    }

    /**
     * The checks stop at the first failure. The two map scans walk every entry, so they run only
     * after the item itself passes.
     */
    public boolean shouldAllowSeatSelection(MapItem item, Map<String, Seat> passengerSeats, String currentPassenger) {
        if (!item.isSeat()) {
            return false;
        }

        if (!item.isFree()) {
            return false;
        }

        if (!item.isAvailableForPassenger(currentPassenger)) {
            return false;
        }

        // Together with the next check, this rejects a seat held under any key in the map. A seat
        // the current passenger already holds is therefore not offered again.
        if (isSeatSelectedByCurrentPassenger(item.getSeat(), passengerSeats, currentPassenger)) {
            return false;
        }

        if (isSeatSelectedByOtherPassenger(item.getSeat(), passengerSeats, currentPassenger)) {
            return false;
        }

        return true;
    }

    public boolean hasCurrentPassengerChangedSeats(String currentPassenger, Map<String, Seat> originalPassengerSeats, Map<String, Seat> currentPassengersMap) {
        Seat oldSeat = originalPassengerSeats.get(currentPassenger);
        Seat newSeat = currentPassengersMap.get(currentPassenger);

        // A passenger with no original seat counts as changed as soon as any seat is assigned.
        if (oldSeat == null) {
            return newSeat != null;
        }

        // With an original seat, removing it (newSeat null) also counts as a change, since by the
        // equals contract nothing equals null.
        return !(oldSeat.equals(newSeat));
    }

    private boolean isSeatSelectedByCurrentPassenger(Seat seat, Map<String, Seat> passengerSeats, String currentPassenger) {
        return Stream.of(passengerSeats)
                .filter(pass -> pass.getKey().equals(currentPassenger))
                .map(Map.Entry::getValue)
                .anyMatch(seat::equals);
    }

    private boolean isSeatSelectedByOtherPassenger(Seat seat, Map<String, Seat> passengerSeats, String currentPassenger) {
        return Stream.of(passengerSeats)
                .filter(pass -> !pass.getKey().equals(currentPassenger))
                .map(Map.Entry::getValue)
                .anyMatch(seat::equals);
    }

    public boolean hasAnyPassengerChangedHisSeat(Map<String, Seat> originalPassengerSeats, Map<String, Seat> currentPassengersMap) {
        List<Seat> seatsFromOriginal = Stream.of(originalPassengerSeats)
                .map(Map.Entry::getValue)
                .collect(Collectors.toList());

        List<Seat> seatsFromNew = Stream.of(currentPassengersMap)
                .map(Map.Entry::getValue)
                .collect(Collectors.toList());

        // Compares seats as sets and ignores who holds them. Two passengers swapping seats A and B
        // gives false, as does a current map with fewer seats. A seat missing from the original
        // list, such as a newly assigned one, gives true.
        return !seatsFromOriginal.containsAll(seatsFromNew);
    }

    /**
     * Builds a new map of current entries whose seat differs from the original, including
     * passengers with no original seat. For example, original {p1=A} and current {p1=A, p2=B} give
     * {p2=B}. Seats that were removed are not reported.
     */
    public Map<String, Seat> getChangedSeats(Map<String, Seat> originalPassengerSeats, Map<String, Seat> currentPassengersMap) {
        //leave out null seats, without changing the caller's map
        Stream<Map.Entry<String, Seat>> entries = Stream.of(currentPassengersMap)
                .filter(stringSeatEntry -> stringSeatEntry.getValue() != null)
                .filterNot(stringSeatEntry -> {
                    Seat originalSeat = originalPassengerSeats.get(stringSeatEntry.getKey());
                    return originalSeat != null && stringSeatEntry.getValue() != null
                            && originalSeat.equals(stringSeatEntry.getValue());
                });

        // The keys come from a single map, so toMap never meets a duplicate key.
        return entries.collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
    }

}
