/*
 * Holds typed references to the five child views of the wallet top-up bonus cell and to its
 * ConstraintLayout root. inflate always inflates detached and adds the root to parent itself when
 * attachToParent is true. bind then looks up each child by id and either builds the binding or
 * throws, naming the first id it cannot find.
 */
package com.meldalin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.meldalin.android.R;

public final class CellWalletTopupBonusBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is typed as ConstraintLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cnsTopUpAmount;

  @NonNull
  public final AppCompatImageView imgCheck;

  @NonNull
  public final MaterialTextView txtAmount;

  @NonNull
  public final MaterialTextView txtAmountDescription;

  @NonNull
  public final MaterialTextView txtBonusAmount;

  private CellWalletTopupBonusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cnsTopUpAmount, @NonNull AppCompatImageView imgCheck,
      @NonNull MaterialTextView txtAmount, @NonNull MaterialTextView txtAmountDescription,
      @NonNull MaterialTextView txtBonusAmount) {
    this.rootView = rootView;
    this.cnsTopUpAmount = cnsTopUpAmount;
    this.imgCheck = imgCheck;
    this.txtAmount = txtAmount;
    this.txtAmountDescription = txtAmountDescription;
    this.txtBonusAmount = txtBonusAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellWalletTopupBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellWalletTopupBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent without adding it. When attachToParent is true, parent must be non-null, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.cell_wallet_topup_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellWalletTopupBonusBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // The labeled block lets a failed lookup jump straight to the throw below with id still set;
    // only a run with every child found reaches the return.
    missingId: {
      id = R.id.cnsTopUpAmount;
      ConstraintLayout cnsTopUpAmount = ViewBindings.findChildViewById(rootView, id);
      if (cnsTopUpAmount == null) {
        break missingId;
      }

      id = R.id.imgCheck;
      AppCompatImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      MaterialTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtAmountDescription;
      MaterialTextView txtAmountDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountDescription == null) {
        break missingId;
      }

      id = R.id.txtBonusAmount;
      MaterialTextView txtBonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtBonusAmount == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a ConstraintLayout, even if
      // every child was found.
      return new CellWalletTopupBonusBinding((ConstraintLayout) rootView, cnsTopUpAmount, imgCheck,
          txtAmount, txtAmountDescription, txtBonusAmount);
    }
    // getResourceName returns the full package:type/entry form, so the message names the id as it
    // appears in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
