/*
 * Contract the passengers-and-contact screen fulfils beyond BaseViewController: it accepts a
 * PassengersAndContactViewModel to display.
 */
package com.quanorex.airShuttle.passengers.ui;

import com.quanorex.airShuttle.passengers.logic.viewModels.PassengersAndContactViewModel;
import com.quanorex.core.ui.base.BaseViewController;

public interface PassengersAndContactViewController extends BaseViewController {

    void update(PassengersAndContactViewModel viewModel);

}
