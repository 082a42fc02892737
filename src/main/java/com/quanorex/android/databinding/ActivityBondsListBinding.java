/*
 * Binds the activity_bonds_list layout, a RelativeLayout root that must contain the fifteen
 * children checked in bind. Among them are two BottomControlsView bars, both the lyBondList and
 * lyBondListEmpty containers, a RecyclerView and a SimpleCollectionView. inflate creates the tree
 * and passes its root to bind. bind looks the children up one by one and returns an instance only
 * when every one was found; otherwise it throws with the first missing id. Since construction goes
 * only through bind, each public field is non-null for the life of the instance; which of the
 * paired containers is shown is not decided here.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.common.views.BottomControlsView;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ActivityBondsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView HelpTitle;

  @NonNull
  public final BottomControlsView buttons;

  @NonNull
  public final CustomTextView email;

  @NonNull
  public final BottomControlsView emptyListButtons;

  /**
   * Looked up in bind under R.id.img_help, so renaming the layout id means changing that lookup,
   * not just this field.
   */
  @NonNull
  public final ImageView imgHelp;

  @NonNull
  public final ImageView iv;

  /**
   * A SimpleCollectionView and a RecyclerView are both bound. bind requires each to exist in the
   * layout, so removing either view from the layout makes every bind fail.
   */
  @NonNull
  public final SimpleCollectionView listBonds;

  @NonNull
  public final LinearLayout lyBondList;

  @NonNull
  public final LinearLayout lyBondListEmpty;

  @NonNull
  public final LinearLayout message;

  @NonNull
  public final RecyclerView rvBondList;

  @NonNull
  public final CustomTextView searchPlaceholderText;

  @NonNull
  public final CustomTextView searchPlaceholderTitle;

  @NonNull
  public final CustomTextView tvGoToHelpBonds;

  @NonNull
  public final TextView tvMessageBonds;

  /**
   * Sixteen parameters, one per field including the root, passed in the same order bind resolves
   * them. Keep both orders aligned when adding a view.
   */
  private ActivityBondsListBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView HelpTitle, @NonNull BottomControlsView buttons,
      @NonNull CustomTextView email, @NonNull BottomControlsView emptyListButtons,
      @NonNull ImageView imgHelp, @NonNull ImageView iv, @NonNull SimpleCollectionView listBonds,
      @NonNull LinearLayout lyBondList, @NonNull LinearLayout lyBondListEmpty,
      @NonNull LinearLayout message, @NonNull RecyclerView rvBondList,
      @NonNull CustomTextView searchPlaceholderText,
      @NonNull CustomTextView searchPlaceholderTitle, @NonNull CustomTextView tvGoToHelpBonds,
      @NonNull TextView tvMessageBonds) {
    this.rootView = rootView;
    this.HelpTitle = HelpTitle;
    this.buttons = buttons;
    this.email = email;
    this.emptyListButtons = emptyListButtons;
    this.imgHelp = imgHelp;
    this.iv = iv;
    this.listBonds = listBonds;
    this.lyBondList = lyBondList;
    this.lyBondListEmpty = lyBondListEmpty;
    this.message = message;
    this.rvBondList = rvBondList;
    this.searchPlaceholderText = searchPlaceholderText;
    this.searchPlaceholderTitle = searchPlaceholderTitle;
    this.tvGoToHelpBonds = tvGoToHelpBonds;
    this.tvMessageBonds = tvMessageBonds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBondsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBondsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added as the parent's last child through addView,
    // using the layout parameters inflate built from that parent. A null parent with true fails
    // there.
    View root = inflater.inflate(R.layout.activity_bonds_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBondsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Fifteen lookups run in the order the fields are declared. A layout missing both rvBondList
    // and tvMessageBonds reports only rvBondList, since the block is left at the first gap.
    missingId: {
      id = R.id.HelpTitle;
      CustomTextView HelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (HelpTitle == null) {
        break missingId;
      }

      id = R.id.buttons;
      BottomControlsView buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.email;
      CustomTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emptyListButtons;
      BottomControlsView emptyListButtons = ViewBindings.findChildViewById(rootView, id);
      if (emptyListButtons == null) {
        break missingId;
      }

      // The id uses the underscored spelling img_help while the local and field are imgHelp. Both
      // ids and field names must match the layout as written.
      id = R.id.img_help;
      ImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.listBonds;
      SimpleCollectionView listBonds = ViewBindings.findChildViewById(rootView, id);
      if (listBonds == null) {
        break missingId;
      }

      id = R.id.lyBondList;
      LinearLayout lyBondList = ViewBindings.findChildViewById(rootView, id);
      if (lyBondList == null) {
        break missingId;
      }

      id = R.id.lyBondListEmpty;
      LinearLayout lyBondListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lyBondListEmpty == null) {
        break missingId;
      }

      id = R.id.message;
      LinearLayout message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.rvBondList;
      RecyclerView rvBondList = ViewBindings.findChildViewById(rootView, id);
      if (rvBondList == null) {
        break missingId;
      }

      id = R.id.searchPlaceholderText;
      CustomTextView searchPlaceholderText = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaceholderText == null) {
        break missingId;
      }

      id = R.id.searchPlaceholderTitle;
      CustomTextView searchPlaceholderTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaceholderTitle == null) {
        break missingId;
      }

      id = R.id.tvGoToHelpBonds;
      CustomTextView tvGoToHelpBonds = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToHelpBonds == null) {
        break missingId;
      }

      id = R.id.tvMessageBonds;
      TextView tvMessageBonds = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageBonds == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The cast to RelativeLayout is the
      // last check and throws ClassCastException for any other root type.
      return new ActivityBondsListBinding((RelativeLayout) rootView, HelpTitle, buttons, email,
          emptyListButtons, imgHelp, iv, listBonds, lyBondList, lyBondListEmpty, message,
          rvBondList, searchPlaceholderText, searchPlaceholderTitle, tvGoToHelpBonds,
          tvMessageBonds);
    }
    // The resource name is looked up only on failure, so a successful bind does no string work
    // beyond the id searches. A failing bind always ends in the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
