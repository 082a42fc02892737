/*
 * Connects a DocumentsInfoView to its document text and delete button through ButterKnife and
 * drops both references on unbind, which throws if called twice.
 */
package com.quanorex.checkin.apis.ui.views;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public class DocumentsInfoView_ViewBinding implements Unbinder {
  private DocumentsInfoView target;

  public DocumentsInfoView_ViewBinding(DocumentsInfoView target) {
    this(target, target);
  }

  public DocumentsInfoView_ViewBinding(DocumentsInfoView target, View source) {
    this.target = target;

    // Field names differ from the layout ids here (documentId goes to document,
    // deleteDocumentImageView to deleteDocument), so a layout rename must be mirrored in these
    // lookups.
    target.document = Utils.findRequiredViewAsType(source, R.id.documentId, "field 'document'", CustomTextView.class);
    target.deleteDocument = Utils.findRequiredViewAsType(source, R.id.deleteDocumentImageView, "field 'deleteDocument'", ImageButton.class);
  }

  @Override
  public void unbind() {
    DocumentsInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.document = null;
    target.deleteDocument = null;
  }
}
