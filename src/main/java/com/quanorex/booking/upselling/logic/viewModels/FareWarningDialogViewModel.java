/*
 * Holds the list of warnings for a fare warning dialog. The constructor stores the list reference
 * as given and the getter returns that same reference.
 */
package com.quanorex.booking.upselling.logic.viewModels;

import java.util.List;

public class FareWarningDialogViewModel {

    public FareWarningDialogViewModel(List<WarningViewModel> warnings) {
        this.warnings = warnings;
    }

    private List<WarningViewModel> warnings;

    public List<WarningViewModel> getWarnings() {
        return warnings;
    }
}
