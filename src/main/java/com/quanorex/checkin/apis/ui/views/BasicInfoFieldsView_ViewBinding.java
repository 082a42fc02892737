/*
 * Fills the seven input fields of a BasicInfoFieldsView (gender selector, name, surname, birth
 * date, city of birth, title and nationality pickers) from its layout through ButterKnife, and
 * nulls them on unbind. Each lookup is required, so binding fails in the constructor if the layout
 * lacks an id or holds a view of another type, rather than failing later at first use.
 */
package com.quanorex.checkin.apis.ui.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.checkin.ui.views.GenderSelectionView;
import com.quanorex.core.ui.fields.PickerTextField;
import com.quanorex.core.ui.views.CustomDatePicker;
import com.quanorex.core.ui.views.CustomEditTextLayout;

public class BasicInfoFieldsView_ViewBinding implements Unbinder {
  private BasicInfoFieldsView target;

  public BasicInfoFieldsView_ViewBinding(BasicInfoFieldsView target) {
    this(target, target);
  }

  /**
   * The description string passed with each lookup only names the field in the exception message
   * when the view cannot be found or has the wrong type.
   */
  public BasicInfoFieldsView_ViewBinding(BasicInfoFieldsView target, View source) {
    this.target = target;

    target.genderSelectionView = Utils.findRequiredViewAsType(source, R.id.genderSelectionView, "field 'genderSelectionView'", GenderSelectionView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'nameView'", CustomEditTextLayout.class);
    target.surnameView = Utils.findRequiredViewAsType(source, R.id.surnameView, "field 'surnameView'", CustomEditTextLayout.class);
    target.birthDateView = Utils.findRequiredViewAsType(source, R.id.birthDateView, "field 'birthDateView'", CustomDatePicker.class);
    target.cityOfBirthView = Utils.findRequiredViewAsType(source, R.id.cityOfBirthView, "field 'cityOfBirthView'", CustomEditTextLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", PickerTextField.class);
    target.nationalityView = Utils.findRequiredViewAsType(source, R.id.nationalityView, "field 'nationalityView'", PickerTextField.class);
  }

  @Override
  public void unbind() {
    BasicInfoFieldsView target = this.target;
    // Clearing this.target before the fields means a second unbind call hits this null check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.genderSelectionView = null;
    target.nameView = null;
    target.surnameView = null;
    target.birthDateView = null;
    target.cityOfBirthView = null;
    target.titleView = null;
    target.nationalityView = null;
  }
}
