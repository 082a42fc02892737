/*
 * Builds the complete sharing view model for a boarding pass document in three steps: the
 * passenger email factory supplies the email rows, the format factory supplies the format rows,
 * and both lists are wrapped together. The two overloads differ only in how the email rows are
 * seeded, either from one optional email string or from an optional list of additional
 * information. Both factories arrive through the injected constructor and are reused for every
 * call.
 */
package com.quanorex.checkin.bpShare.logic.viewModels.factories;

import com.quanorex.checkin.bpShare.logic.viewModels.BoardingPassFormatItemViewModel;
import com.quanorex.checkin.bpShare.logic.viewModels.BoardingPassSharingViewModel;
import com.quanorex.checkin.bpShare.logic.viewModels.PassengerEmailItemViewModel;
import com.quanorex.checkin.models.AdditionalInformation;
import com.quanorex.checkin.models.boardingPasses.BoardingPassDocument;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class BoardingPassSharingViewModelFactory {

    private final
    BoardingPassFormatItemViewModelFactory sharingMethodItemViewModelFactory;

    private final PassengerEmailItemViewModelFactory passengerEmailItemViewModelFactory;

    /**
     * The email factory comes first and the format factory second, the same order the Dagger
     * Factory uses when it passes them in.
     */
    @Inject
    public BoardingPassSharingViewModelFactory(PassengerEmailItemViewModelFactory passengerEmailItemViewModelFactory,
                                               BoardingPassFormatItemViewModelFactory sharingFormatItemViewModelFactory) {
        this.passengerEmailItemViewModelFactory = passengerEmailItemViewModelFactory;
        this.sharingMethodItemViewModelFactory = sharingFormatItemViewModelFactory;
    }

    /**
     * email may be null and is passed unchanged to the email factory's getAll. Email rows are
     * built before format rows in both overloads.
     */
    public BoardingPassSharingViewModel get(BoardingPassDocument boardingPassDocument, @Nullable String email) {
        List<PassengerEmailItemViewModel> passengerEmailItemViewModels = this.passengerEmailItemViewModelFactory.getAll(boardingPassDocument, email);
        List<BoardingPassFormatItemViewModel> sharingMethodItemViewModels = this.sharingMethodItemViewModelFactory.get(boardingPassDocument);
        return new BoardingPassSharingViewModel(sharingMethodItemViewModels, passengerEmailItemViewModels);
    }

    public BoardingPassSharingViewModel get(BoardingPassDocument boardingPassDocument, @Nullable List<AdditionalInformation> additionalInformation) {
        List<PassengerEmailItemViewModel> passengerEmailItemViewModels =
                this.passengerEmailItemViewModelFactory.getAll(boardingPassDocument, additionalInformation);
        List<BoardingPassFormatItemViewModel> sharingMethodItemViewModels = this.sharingMethodItemViewModelFactory.get(boardingPassDocument);
        return new BoardingPassSharingViewModel(sharingMethodItemViewModels, passengerEmailItemViewModels);
    }
}
