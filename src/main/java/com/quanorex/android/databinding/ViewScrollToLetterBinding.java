/*
 * Wraps the view_scroll_to_letter layout, whose root is a single TextView that serves as both the
 * root and the letter field. The inflate overloads inflate the layout and pass its root to bind,
 * which only checks the root and casts it.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorex.android.R;

public final class ViewScrollToLetterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView letter;

  private ViewScrollToLetterBinding(@NonNull TextView rootView, @NonNull TextView letter) {
    this.rootView = rootView;
    this.letter = letter;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScrollToLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScrollToLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that the result is the TextView itself. If attachToParent is
    // true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.view_scroll_to_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScrollToLetterBinding bind(@NonNull View rootView) {
    // There is no child lookup here, so the only checks are this null test and the cast below. The
    // cast throws ClassCastException for any root that is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // letter and rootView end up as the same object, so a change made through either field affects
    // the one view.
    TextView letter = (TextView) rootView;

    return new ViewScrollToLetterBinding((TextView) rootView, letter);
  }
}
