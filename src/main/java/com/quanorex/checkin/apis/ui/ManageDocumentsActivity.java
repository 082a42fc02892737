/*
 * Screen listing saved documents, each row with a delete action. onCreate attaches
 * ManageDocumentsPresenter, which pushes the list through update; delete clicks and the close
 * button are handed back to the presenter, and navigateBack finishes the screen. Both system back
 * and navigateBack leave without a transition animation.
 */
package com.quanorex.checkin.apis.ui;

import android.os.Bundle;
import android.view.MenuItem;

import com.quanorex.android.R;
import com.quanorex.android.databinding.ActivityManageDocumentsBinding;
import com.quanorex.checkin.apis.logic.ManageDocumentsPresenter;
import com.quanorex.checkin.apis.logic.viewModels.DocumentInfoViewModel;
import com.quanorex.checkin.apis.ui.views.DocumentsInfoView;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(com.quanorex.checkin.ui.base.CheckinBaseActivity.class)
public class ManageDocumentsActivity extends Hilt_ManageDocumentsActivity implements ManageDocumentsViewController {

    private ActivityManageDocumentsBinding binding;

    @Inject
    ManageDocumentsPresenter manageDocumentsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityManageDocumentsBinding.inflate(getLayoutInflater(), prepareBindingContainer(), true);
        setupLayout();

        setTitle(R.string.label_manage_documents);
        setToolbarIcon(R.drawable.ic_menu_back);

        manageDocumentsPresenter.onAttach(this);

        binding.closeDialogButton.setOnClickListener(v -> onCloseDialogClicked());
    }

    @Override
    public void update(List<DocumentInfoViewModel> documentInfoViewModelList) {

        // The list takes a factory for row views, and each row it creates forwards the string from
        // its delete click to the presenter.
        binding.documentList.setList(documentInfoViewModelList, () -> {
            DocumentsInfoView documentsInfoView = new DocumentsInfoView(this);
            documentsInfoView.onDeleteDocumentClicked(s -> manageDocumentsPresenter.deleteDoc(s));
            return documentsInfoView;
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) { return super.onOptionsItemSelected(item); }
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // super runs first so the screen finishes, then the none animations replace the default
        // closing transition.
        super.onBackPressed();
        overridePendingTransition(R.anim.animation_none, R.anim.animation_none);
    }

    @Override
    public void navigateBack() {
        finishWithoutAnimation();
    }

    public void onCloseDialogClicked() {
        manageDocumentsPresenter.closeDialog();
    }

    @Override
    public ManageDocumentsPresenter getPresenter() {
        return manageDocumentsPresenter;
    }
}
