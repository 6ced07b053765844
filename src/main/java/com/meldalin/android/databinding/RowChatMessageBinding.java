/*
 * Abstract binding for the chat message row that exposes the sender and message text views as
 * public final fields. Its inflate methods all reach inflateInternal with row_chat_message, and
 * its bind methods reach ViewDataBinding.bind with the same id. Methods without a component
 * argument supply DataBindingUtil's default component.
 */
package com.meldalin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldalin.android.R;

public abstract class RowChatMessageBinding extends ViewDataBinding {
  /**
   * Both fields are set only in the constructor and are never reassigned.
   */
  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtSender;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtMessage;

  /**
   * Subclasses pass the two text views in the order sender, then message.
   */
  protected RowChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.textview.MaterialTextView txtSender,
      com.google.android.material.textview.MaterialTextView txtMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtSender = txtSender;
    this.txtMessage = txtMessage;
  }

  @NonNull
  public static RowChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the row is returned unattached and root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type for callers.
    return ViewDataBinding.<RowChatMessageBinding>inflateInternal(inflater, R.layout.row_chat_message, root, attachToRoot, component);
  }

  @NonNull
  public static RowChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent gives a detached row without parent layout params.
    return ViewDataBinding.<RowChatMessageBinding>inflateInternal(inflater, R.layout.row_chat_message, null, false, component);
  }

  public static RowChatMessageBinding bind(@NonNull View view) {
    // Wraps an already inflated chat message row.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowChatMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views from row_chat_message.
    return (RowChatMessageBinding)bind(component, view, R.layout.row_chat_message);
  }
}
