/*
 * Binds the document section of the passenger form onto a DocumentFieldsView and releases all
 * seven references on unbind. The section covers the title, the document type and issuing country
 * pickers, the number and resident number inputs, and the issue and expiry date pickers. The
 * constructor must run after the view's layout is present, and unbind may run only once per
 * binding.
 */
package com.quanorex.checkin.apis.ui.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.fields.PickerTextField;
import com.quanorex.core.ui.views.CustomDatePicker;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomTextView;

public class DocumentFieldsView_ViewBinding implements Unbinder {
  private DocumentFieldsView target;

  public DocumentFieldsView_ViewBinding(DocumentFieldsView target) {
    this(target, target);
  }

  /**
   * source is the root searched for each id and may be a different view from target; the
   * one-argument constructor passes target for both.
   */
  public DocumentFieldsView_ViewBinding(DocumentFieldsView target, View source) {
    this.target = target;

    target.documentSectionTitle = Utils.findRequiredViewAsType(source, R.id.documentSectionTitle, "field 'documentSectionTitle'", CustomTextView.class);
    target.documentTypeView = Utils.findRequiredViewAsType(source, R.id.documentTypeView, "field 'documentTypeView'", PickerTextField.class);
    target.documentNumberView = Utils.findRequiredViewAsType(source, R.id.documentNumberView, "field 'documentNumberView'", CustomEditTextLayout.class);
    target.documentIssuingCountryView = Utils.findRequiredViewAsType(source, R.id.documentIssuingCountryView, "field 'documentIssuingCountryView'", PickerTextField.class);
    target.documentIssueDateView = Utils.findRequiredViewAsType(source, R.id.documentIssueDateView, "field 'documentIssueDateView'", CustomDatePicker.class);
    // The layout id documentExpirationDateView feeds the field documentExpiredDateView, so
    // renaming either side means editing this line.
    target.documentExpiredDateView = Utils.findRequiredViewAsType(source, R.id.documentExpirationDateView, "field 'documentExpiredDateView'", CustomDatePicker.class);
    target.residentNumberView = Utils.findRequiredViewAsType(source, R.id.residentNumberView, "field 'residentNumberView'", CustomEditTextLayout.class);
  }

  @Override
  public void unbind() {
    DocumentFieldsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.documentSectionTitle = null;
    target.documentTypeView = null;
    target.documentNumberView = null;
    target.documentIssuingCountryView = null;
    target.documentIssueDateView = null;
    target.documentExpiredDateView = null;
    target.residentNumberView = null;
  }
}
