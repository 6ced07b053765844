/*
 * Binds the labeled text-field layout: a ConstraintLayout root holding a TextInputLayout, its
 * TextInputEditText, a label TextView and the MaterialTextView kept as txtLoginIssue. inflate
 * creates the layout detached and adds it to the parent only when asked. bind then looks up each
 * child by id and stops at the first one absent.
 */
package com.meldalin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.meldalin.android.R;

public final class CustomEditTextLabelBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputLayout inputEditText;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final MaterialTextView txtLoginIssue;

  private CustomEditTextLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText editText, @NonNull TextInputLayout inputEditText,
      @NonNull TextView txtLabel, @NonNull MaterialTextView txtLoginIssue) {
    this.rootView = rootView;
    this.editText = editText;
    this.inputEditText = inputEditText;
    this.txtLabel = txtLabel;
    this.txtLoginIssue = txtLoginIssue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEditTextLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEditTextLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. With attachToParent true it must be non-null,
    // since the root is then added to it by addView.
    View root = inflater.inflate(R.layout.custom_edit_text_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEditTextLabelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Lookups run in a fixed order (editText, inputEditText, txtLabel, txtLoginIssue), so when
    // several are absent the error names the earliest of them.
    missingId: {
      id = R.id.editText;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      TextInputLayout inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txtLoginIssue;
      MaterialTextView txtLoginIssue = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginIssue == null) {
        break missingId;
      }

      // Reached only when all four children exist. A root that is not a ConstraintLayout still
      // fails here with ClassCastException.
      return new CustomEditTextLabelBinding((ConstraintLayout) rootView, editText, inputEditText,
          txtLabel, txtLoginIssue);
    }
    // The resource name in the message is in package:type/entry form, built from the id left set
    // by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
