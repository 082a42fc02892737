/*
 * Bundles the two lists a sharing screen needs, the format rows and the passenger email rows. The
 * getters return the same list references given to the constructor, so later changes to those
 * lists show through them.
 */
package com.quanorex.checkin.bpShare.logic.viewModels;

import java.util.List;

public class BoardingPassSharingViewModel {

    List<BoardingPassFormatItemViewModel> sharingMethodItemViewModels;
    List<PassengerEmailItemViewModel> passengerEmailItemViewModels;

    public BoardingPassSharingViewModel(List<BoardingPassFormatItemViewModel> sharingFormatItemViewModels, List<PassengerEmailItemViewModel> passengerEmailItemViewModels) {
        this.sharingMethodItemViewModels = sharingFormatItemViewModels;
        this.passengerEmailItemViewModels = passengerEmailItemViewModels;
    }

    public List<BoardingPassFormatItemViewModel> getSharingFormatItemViewModels() {
        return sharingMethodItemViewModels;
    }

    public List<PassengerEmailItemViewModel> getPassengerEmailItemViewModels() {
        return passengerEmailItemViewModels;
    }
}
