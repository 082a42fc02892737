/*
 * Wraps the views of the activity_new_avionotnoted layout so callers reach fourteen of its child
 * views through typed fields instead of repeated lookups. Either inflate method inflates the
 * layout, optionally attaches it to a parent, and hands the root to bind, which looks up every
 * required child by id in a fixed order. Only when all fourteen are found does bind call the
 * private constructor, so an instance never holds a missing view. The first absent id instead ends
 * binding with a NullPointerException naming that id. All fields are final and set once, so the
 * object holds no changing state.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.fields.PickerTextField;
import com.quanorex.core.ui.views.CustomDatePicker;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomSwitchView;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.CustomTextView;

public final class ActivityNewAvionotnotedBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and returned by getRoot; bind casts whatever root it
   * is given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView aviosScrollView;

  @NonNull
  public final CustomTextButton btNewAvioNotNotedSend;

  @NonNull
  public final CustomDatePicker etNewAvioNotNotedDate;

  @NonNull
  public final PickerTextField etNewAvioNotNotedDestiny;

  @NonNull
  public final CustomEditTextLayout etNewAvioNotNotedEmail;

  @NonNull
  public final CustomSwitchView etNewAvioNotNotedEmailHability;

  @NonNull
  public final CustomEditTextLayout etNewAvioNotNotedFamilyName;

  @NonNull
  public final CustomEditTextLayout etNewAvioNotNotedFirstName;

  @NonNull
  public final CustomEditTextLayout etNewAvioNotNotedFlightNumber;

  @NonNull
  public final PickerTextField etNewAvioNotNotedOrigin;

  @NonNull
  public final CustomEditTextLayout etNewAvioNotNotedTicketNumber;

  @NonNull
  public final LinearLayout originDestiny;

  @NonNull
  public final CustomTextView tvNewAvioNotNotedMessage;

  @NonNull
  public final TextView tvPoliticaProteccionDatos;

  /**
   * Private so instances come only from bind, where each argument has already been checked; the
   * constructor itself just stores them.
   */
  private ActivityNewAvionotnotedBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView aviosScrollView, @NonNull CustomTextButton btNewAvioNotNotedSend,
      @NonNull CustomDatePicker etNewAvioNotNotedDate,
      @NonNull PickerTextField etNewAvioNotNotedDestiny,
      @NonNull CustomEditTextLayout etNewAvioNotNotedEmail,
      @NonNull CustomSwitchView etNewAvioNotNotedEmailHability,
      @NonNull CustomEditTextLayout etNewAvioNotNotedFamilyName,
      @NonNull CustomEditTextLayout etNewAvioNotNotedFirstName,
      @NonNull CustomEditTextLayout etNewAvioNotNotedFlightNumber,
      @NonNull PickerTextField etNewAvioNotNotedOrigin,
      @NonNull CustomEditTextLayout etNewAvioNotNotedTicketNumber,
      @NonNull LinearLayout originDestiny, @NonNull CustomTextView tvNewAvioNotNotedMessage,
      @NonNull TextView tvPoliticaProteccionDatos) {
    this.rootView = rootView;
    this.aviosScrollView = aviosScrollView;
    this.btNewAvioNotNotedSend = btNewAvioNotNotedSend;
    this.etNewAvioNotNotedDate = etNewAvioNotNotedDate;
    this.etNewAvioNotNotedDestiny = etNewAvioNotNotedDestiny;
    this.etNewAvioNotNotedEmail = etNewAvioNotNotedEmail;
    this.etNewAvioNotNotedEmailHability = etNewAvioNotNotedEmailHability;
    this.etNewAvioNotNotedFamilyName = etNewAvioNotNotedFamilyName;
    this.etNewAvioNotNotedFirstName = etNewAvioNotNotedFirstName;
    this.etNewAvioNotNotedFlightNumber = etNewAvioNotNotedFlightNumber;
    this.etNewAvioNotNotedOrigin = etNewAvioNotNotedOrigin;
    this.etNewAvioNotNotedTicketNumber = etNewAvioNotNotedTicketNumber;
    this.originDestiny = originDestiny;
    this.tvNewAvioNotNotedMessage = tvNewAvioNotNotedMessage;
    this.tvPoliticaProteccionDatos = tvPoliticaProteccionDatos;
  }

  /**
   * Returns the same root instance on each call, with the return type narrowed from View to
   * RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root gets no layout params from a parent and is
   * left detached.
   */
  @NonNull
  public static ActivityNewAvionotnotedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAvionotnotedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout's own root rather than the parent,
    // which is the view bind needs; passing parent still lets it supply the root's layout params.
    View root = inflater.inflate(R.layout.activity_new_avionotnoted, parent, false);
    // Attaching by hand after inflation gives the same attached result as inflating into the
    // parent, while root still refers to the layout itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, provided it holds every view this layout declares.
   */
  @NonNull
  public static ActivityNewAvionotnotedBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a break leaves the block it still names the
    // view that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw after it; reaching the
    // return means all fourteen lookups succeeded.
    missingId: {
      // Lookups run in field order, so if several views are missing only the first is reported;
      // with both the Send button and the date picker absent, the message names
      // btNewAvioNotNotedSend.
      id = R.id.aviosScrollView;
      ScrollView aviosScrollView = ViewBindings.findChildViewById(rootView, id);
      if (aviosScrollView == null) {
        break missingId;
      }

      id = R.id.btNewAvioNotNotedSend;
      CustomTextButton btNewAvioNotNotedSend = ViewBindings.findChildViewById(rootView, id);
      if (btNewAvioNotNotedSend == null) {
        break missingId;
      }

      id = R.id.etNewAvioNotNotedDate;
      CustomDatePicker etNewAvioNotNotedDate = ViewBindings.findChildViewById(rootView, id);
      if (etNewAvioNotNotedDate == null) {
        break missingId;
      }

      id = R.id.etNewAvioNotNotedDestiny;
      PickerTextField etNewAvioNotNotedDestiny = ViewBindings.findChildViewById(rootView, id);
      if (etNewAvioNotNotedDestiny == null) {
        break missingId;
      }

      id = R.id.etNewAvioNotNotedEmail;
      CustomEditTextLayout etNewAvioNotNotedEmail = ViewBindings.findChildViewById(rootView, id);
      if (etNewAvioNotNotedEmail == null) {
        break missingId;
      }

      id = R.id.etNewAvioNotNotedEmailHability;
      CustomSwitchView etNewAvioNotNotedEmailHability = ViewBindings.findChildViewById(rootView, id);
      if (etNewAvioNotNotedEmailHability == null) {
        break missingId;
      }

      id = R.id.etNewAvioNotNotedFamilyName;
      CustomEditTextLayout etNewAvioNotNotedFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (etNewAvioNotNotedFamilyName == null) {
        break missingId;
      }

      id = R.id.etNewAvioNotNotedFirstName;
      CustomEditTextLayout etNewAvioNotNotedFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etNewAvioNotNotedFirstName == null) {
        break missingId;
      }

      id = R.id.etNewAvioNotNotedFlightNumber;
      CustomEditTextLayout etNewAvioNotNotedFlightNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNewAvioNotNotedFlightNumber == null) {
        break missingId;
      }

      id = R.id.etNewAvioNotNotedOrigin;
      PickerTextField etNewAvioNotNotedOrigin = ViewBindings.findChildViewById(rootView, id);
      if (etNewAvioNotNotedOrigin == null) {
        break missingId;
      }

      id = R.id.etNewAvioNotNotedTicketNumber;
      CustomEditTextLayout etNewAvioNotNotedTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNewAvioNotNotedTicketNumber == null) {
        break missingId;
      }

      // The resource id here is origin_destiny while the field is originDestiny, so renaming the
      // id in the layout means changing this line as well.
      id = R.id.origin_destiny;
      LinearLayout originDestiny = ViewBindings.findChildViewById(rootView, id);
      if (originDestiny == null) {
        break missingId;
      }

      id = R.id.tvNewAvioNotNotedMessage;
      CustomTextView tvNewAvioNotNotedMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAvioNotNotedMessage == null) {
        break missingId;
      }

      id = R.id.tvPoliticaProteccionDatos;
      TextView tvPoliticaProteccionDatos = ViewBindings.findChildViewById(rootView, id);
      if (tvPoliticaProteccionDatos == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // every child lookup passed.
      return new ActivityNewAvionotnotedBinding((RelativeLayout) rootView, aviosScrollView,
          btNewAvioNotNotedSend, etNewAvioNotNotedDate, etNewAvioNotNotedDestiny,
          etNewAvioNotNotedEmail, etNewAvioNotNotedEmailHability, etNewAvioNotNotedFamilyName,
          etNewAvioNotNotedFirstName, etNewAvioNotNotedFlightNumber, etNewAvioNotNotedOrigin,
          etNewAvioNotNotedTicketNumber, originDestiny, tvNewAvioNotNotedMessage,
          tvPoliticaProteccionDatos);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/name, so the
    // message is readable; this local shares its name with the label, which Java keeps in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, so callers catching failures of bind
    // must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
