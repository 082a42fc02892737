/*
 * Holds the mutable state of the passengers-and-contact form flow: the selected form, whether
 * editing is allowed, per-form dirty flags, the passenger list and the order info. Every form is
 * addressed by one integer index. Indexes below the passenger count pick a passenger, and the
 * index equal to that count picks the contact form, so showingContactInfo and
 * getCurrentPassengerInfo both compare the selected index with the list size. The dirty setters
 * write under the currently selected index, so the index must be set before a form is marked.
 */
package com.quanorex.airShuttle.passengers.logic.state;

import com.quanorex.airShuttle.passengers.logic.models.TripOrderInfo;
import com.quanorex.airShuttle.passengers.logic.models.TripPassengerInfo;
import com.quanorex.core.utils.Lists;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public class PassengersAndContactPresenterState {

    private final boolean allowEditing;
    /**
     * Passenger indexes go from 0 to n - 1, where "n" is the number of passengers;
     * the contact form has index n
     */
    private int selectedFormIndex;
    /**
     * Keys follow the same index scheme as selectedFormIndex. The constructor stores the given map
     * and the getter returns that same map, so holders of it see every flag written by the dirty
     * setters.
     */
    private final Map<Integer, Boolean> dirtyIndexesMap;
    private final List<TripPassengerInfo> passengerInfoList;
    private final TripOrderInfo tripOrderInfo;

    public PassengersAndContactPresenterState(int selectedFormIndex,
                                              boolean allowEditing,
                                              Map<Integer, Boolean> dirtyIndexesMap,
                                              List<TripPassengerInfo> passengerInfoList,
                                              TripOrderInfo tripOrderInfo) {
        this.selectedFormIndex = selectedFormIndex;
        this.allowEditing = allowEditing;
        this.dirtyIndexesMap = dirtyIndexesMap;
        this.passengerInfoList = passengerInfoList;
        this.tripOrderInfo = tripOrderInfo;
    }

    public boolean shouldAllowEditing() {
        return allowEditing;
    }

    public int getSelectedFormIndex() {
        return selectedFormIndex;
    }

    public void setSelectedFormIndex(int selectedFormIndex) {
        this.selectedFormIndex = selectedFormIndex;
    }

    public List<TripPassengerInfo> getPassengerInfoList() {
        return passengerInfoList;
    }

    public TripOrderInfo getTripOrderInfo() {
        return tripOrderInfo;
    }

    public Map<Integer, Boolean> getDirtyIndexesMap() {
        return dirtyIndexesMap;
    }

    public boolean showingContactInfo() {
        // With three passengers, index 3 is the contact form and returns true, while indexes 0 to
        // 2 return false.
        return selectedFormIndex == passengerInfoList.size();
    }

    @Nullable
    public TripPassengerInfo getCurrentPassengerInfo() {
        // With three passengers, index 2 returns the third passenger and index 3, the contact
        // form, returns null.
        return selectedFormIndex < passengerInfoList.size() ? passengerInfoList.get(selectedFormIndex) : null;
    }

    public void setCurrentIndexAsClean() {
        dirtyIndexesMap.put(selectedFormIndex, false);
    }

    public void setCurrentIndexAsDirty() {
        dirtyIndexesMap.put(selectedFormIndex, true);
    }

    public boolean isDirty() {
        // Hands every stored flag to Lists.any with Boolean::booleanValue as the test, so a form
        // set back to clean with setCurrentIndexAsClean stops counting towards the result.
        return Lists.any(dirtyIndexesMap.values(), Boolean::booleanValue);
    }
}
