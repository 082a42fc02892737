/*
 * Gives typed access to the twelve required views of the health statement layout, whose root is a
 * LinearLayout. These include a scrolling section, acceptance controls, four information list
 * items, back and submit buttons, and texts. inflate builds the tree from
 * R.layout.activity_health_statement and passes its root to bind. bind checks each id in field
 * order and returns an instance only when all are found, otherwise throwing with the first missing
 * id's name.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.healthStatement.ui.InformationListItemView;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.CustomTextView;

public final class ActivityHealthStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookups search the whole subtree, so whether other views sit inside this ScrollView does
   * not change how they are found.
   */
  @NonNull
  public final ScrollView dangerousSection;

  @NonNull
  public final LinearLayout healtStatementAcceptance;

  @NonNull
  public final TextView healtStatementAcceptanceText;

  @NonNull
  public final TextView healthGeneralText;

  @NonNull
  public final ImageButton healthStatementButtonBack;

  /**
   * item1 to item4 are four separate ids of the same view class. Each is found on its own, so all
   * four must exist in the layout.
   */
  @NonNull
  public final InformationListItemView item1;

  @NonNull
  public final InformationListItemView item2;

  @NonNull
  public final InformationListItemView item3;

  @NonNull
  public final InformationListItemView item4;

  @NonNull
  public final TextView reminder;

  @NonNull
  public final CustomTextButton submitButton;

  @NonNull
  public final CustomTextView title;

  /**
   * Only bind calls this, once every argument has been found and is non-null.
   */
  private ActivityHealthStatementBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView dangerousSection, @NonNull LinearLayout healtStatementAcceptance,
      @NonNull TextView healtStatementAcceptanceText, @NonNull TextView healthGeneralText,
      @NonNull ImageButton healthStatementButtonBack, @NonNull InformationListItemView item1,
      @NonNull InformationListItemView item2, @NonNull InformationListItemView item3,
      @NonNull InformationListItemView item4, @NonNull TextView reminder,
      @NonNull CustomTextButton submitButton, @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.dangerousSection = dangerousSection;
    this.healtStatementAcceptance = healtStatementAcceptance;
    this.healtStatementAcceptanceText = healtStatementAcceptanceText;
    this.healthGeneralText = healthGeneralText;
    this.healthStatementButtonBack = healthStatementButtonBack;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.reminder = reminder;
    this.submitButton = submitButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the layout root, which bind casts to
    // LinearLayout. parent, if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_health_statement, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null one throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthStatementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if item3 is absent, the first seven lookups succeed, from dangerousSection through
    // item2, and id is R.id.item3 at the break. reminder, submitButton and title are never looked
    // up.
    missingId: {
      id = R.id.dangerousSection;
      ScrollView dangerousSection = ViewBindings.findChildViewById(rootView, id);
      if (dangerousSection == null) {
        break missingId;
      }

      id = R.id.healtStatementAcceptance;
      LinearLayout healtStatementAcceptance = ViewBindings.findChildViewById(rootView, id);
      if (healtStatementAcceptance == null) {
        break missingId;
      }

      id = R.id.healtStatementAcceptanceText;
      TextView healtStatementAcceptanceText = ViewBindings.findChildViewById(rootView, id);
      if (healtStatementAcceptanceText == null) {
        break missingId;
      }

      id = R.id.healthGeneralText;
      TextView healthGeneralText = ViewBindings.findChildViewById(rootView, id);
      if (healthGeneralText == null) {
        break missingId;
      }

      id = R.id.healthStatementButtonBack;
      // ImageButton is the expected class. A different view class under this id fails with
      // ClassCastException at this assignment.
      ImageButton healthStatementButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (healthStatementButtonBack == null) {
        break missingId;
      }

      id = R.id.item1;
      InformationListItemView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      InformationListItemView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      InformationListItemView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      InformationListItemView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.reminder;
      TextView reminder = ViewBindings.findChildViewById(rootView, id);
      if (reminder == null) {
        break missingId;
      }

      id = R.id.submitButton;
      CustomTextButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; other root types throw ClassCastException.
      return new ActivityHealthStatementBinding((LinearLayout) rootView, dangerousSection,
          healtStatementAcceptance, healtStatementAcceptanceText, healthGeneralText,
          healthStatementButtonBack, item1, item2, item3, item4, reminder, submitButton, title);
    }
    // The message is the fixed prefix joined with the full resource name, such as one ending in
    // id/item3 for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
