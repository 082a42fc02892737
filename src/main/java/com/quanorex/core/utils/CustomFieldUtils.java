/*
 * Pushes field view models into the matching field views of a form, and wires one change callback
 * onto the field views inside a view tree. Views are matched to models by a tag equal to the model
 * id, then dispatched by runtime type to that view's own update method; the picker overload also
 * hands each picker field a shared picker view. Listening walks the tree recursively, starting
 * from the given group's children.
 */
package com.quanorex.core.utils;

import android.view.View;
import android.view.ViewGroup;

import com.quanorex.core.models.PickerSelectable;
import com.quanorex.core.ui.base.ImpCustomViewGroup;
import com.quanorex.core.ui.fields.CheckboxField;
import com.quanorex.core.ui.fields.PickerTextField;
import com.quanorex.core.ui.viewModels.FieldViewModel;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.SimplePickerView;

import java.util.List;

import rx.functions.Action1;
import rx.functions.Action2;

public class CustomFieldUtils {

  public static void updateFormFields(ViewGroup viewGroup, List<FieldViewModel> fieldViewModels){
    Lists.each(fieldViewModels,(field)->{
      // findViewWithTag searches the group and its descendants and returns the first match, so ids
      // should be unique within the group; models with no matching view are skipped.
      View view = viewGroup.findViewWithTag(field.getId());
      if (view==null) return;
      updateFieldView(view,field);
    });
  }

  public static void updateFormFields(ViewGroup viewGroup, List<FieldViewModel> fieldViewModels, SimplePickerView<PickerSelectable> pickerView){
    Lists.each(fieldViewModels,(field)->{
      View view = viewGroup.findViewWithTag(field.getId());
      if (view==null) return;
      updateFieldView(view,field,pickerView);
    });
  }

  private static void updateFieldView(View view, FieldViewModel fieldViewModel) {
    // Checks run in this order, so a view matching more than one type gets only the first branch's
    // update; views of any other type are left untouched.
    if (view instanceof PickerTextField){
      ((PickerTextField) view).update(fieldViewModel);
    }else if(view instanceof CheckboxField){
      ((CheckboxField) view).update(fieldViewModel);
    }else if(view instanceof CustomEditTextLayout){
      ((CustomEditTextLayout) view).update(fieldViewModel);
    }else if(view instanceof CustomTextView){
      ((CustomTextView) view).update(fieldViewModel);
    }
  }

  private static void updateFieldView(View view, FieldViewModel fieldViewModel, SimplePickerView<PickerSelectable> pickerView) {
    if (view instanceof PickerTextField){
      PickerTextField pickerTextField = (PickerTextField) view;
      pickerTextField.update(fieldViewModel);
      // Every picker field updated in one call receives the same picker view instance.
      pickerTextField.setSimplePickerView(pickerView);
    }else if(view instanceof CheckboxField){
      ((CheckboxField) view).update(fieldViewModel);
    }else if(view instanceof CustomEditTextLayout){
      ((CustomEditTextLayout) view).update(fieldViewModel);
    }else if(view instanceof CustomTextView){
      ((CustomTextView) view).update(fieldViewModel);
    }
  }

  public static void listenToFieldUpdates(ViewGroup viewGroup, Action2<String,Object> onUpdate) {
    forEachChildView(viewGroup,(view)->{
      // Branch order matters: checkbox fields and custom groups register the callback themselves
      // and are not descended into; only plain view groups are walked further.
      if (view instanceof CheckboxField){
        ((CheckboxField) view).onFieldChanged(onUpdate);
      }else if(view instanceof CustomEditTextLayout){
        // edit text layouts are neither listened to nor descended into
      }else if(view instanceof ImpCustomViewGroup){
        ((ImpCustomViewGroup) view).onFieldChanged(onUpdate);
      }else if (view instanceof ViewGroup){
        listenToFieldUpdates((ViewGroup)view,onUpdate);
      }
    });
  }

  private static void forEachChildView(ViewGroup viewGroup, Action1<View> fn){
    for (int i = 0; i < viewGroup.getChildCount(); i++) {
      fn.call(viewGroup.getChildAt(i));
    }
  }
}
