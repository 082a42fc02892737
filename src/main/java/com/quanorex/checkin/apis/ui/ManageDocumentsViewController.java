/*
 * Screen contract: update receives the document view models to show, and navigateBack requests
 * backward navigation.
 */
package com.quanorex.checkin.apis.ui;

import com.quanorex.checkin.apis.logic.viewModels.DocumentInfoViewModel;
import com.quanorex.checkin.ui.base.CheckinBaseViewController;

import java.util.List;

public interface ManageDocumentsViewController extends CheckinBaseViewController {

    void update(List<DocumentInfoViewModel> listOfDocuments);

    void navigateBack();
}
