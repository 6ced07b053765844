/*
 * Binds the fleet-code form, a LinearLayout holding a join button, a code text field and its
 * TextInputLayout, by plain id lookup with no data binding. inflate always inflates detached,
 * attaches by hand when asked, then calls bind. bind looks up the three ids in turn and builds the
 * holder only if all of them are found. Otherwise it throws with the first missing id's resource
 * name.
 */
package com.meldalin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.meldalin.android.R;

public final class LayoutFleetCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnJoinFleet;

  @NonNull
  public final TextInputEditText edtFleetCode;

  @NonNull
  public final TextInputLayout txtInputFleetCode;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private LayoutFleetCodeBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnJoinFleet,
      @NonNull TextInputEditText edtFleetCode, @NonNull TextInputLayout txtInputFleetCode) {
    this.rootView = rootView;
    this.btnJoinFleet = btnJoinFleet;
    this.edtFleetCode = edtFleetCode;
    this.txtInputFleetCode = txtInputFleetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFleetCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFleetCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that bind always receives the layout's own root, not
    // the parent. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_fleet_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFleetCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id it was
    // looking for. For example, if edtFleetCode is absent, id equals R.id.edtFleetCode when
    // control reaches the throw below.
    missingId: {
      id = R.id.btnJoinFleet;
      MaterialButton btnJoinFleet = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinFleet == null) {
        break missingId;
      }

      id = R.id.edtFleetCode;
      TextInputEditText edtFleetCode = ViewBindings.findChildViewById(rootView, id);
      if (edtFleetCode == null) {
        break missingId;
      }

      id = R.id.txtInputFleetCode;
      TextInputLayout txtInputFleetCode = ViewBindings.findChildViewById(rootView, id);
      if (txtInputFleetCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, such as when bind is
      // given a view from a different layout.
      return new LayoutFleetCodeBinding((LinearLayout) rootView, btnJoinFleet, edtFleetCode,
          txtInputFleetCode);
    }
    // Turns the numeric id into its resource name so that the exception names the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
