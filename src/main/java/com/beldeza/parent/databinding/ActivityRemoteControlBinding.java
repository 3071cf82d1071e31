/*
 * Written by hand in the form of the generated bindings beside it: holds the views of activity_remote_control.xml.
 */
package com.beldeza.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldeza.parent.R;

/**
 * Binds the remote-control screen: a back button and two rows, rowForceLock and rowTempUnlock,
 * each exposed as an ItemMenuRowBinding. inflate builds R.layout.activity_remote_control and hands
 * the root to bind. bind finds each row by id, wraps it in its own binding and builds the
 * instance. A missing view ends in a NullPointerException naming its id.
 */
public final class ActivityRemoteControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ItemMenuRowBinding rowForceLock;

  @NonNull
  public final ItemMenuRowBinding rowTempUnlock;

  private ActivityRemoteControlBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull ItemMenuRowBinding rowForceLock, @NonNull ItemMenuRowBinding rowTempUnlock) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rowForceLock = rowForceLock;
    this.rowTempUnlock = rowTempUnlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when requested, relies on a non-null parent, since addView is called on it after
    // inflating.
    View root = inflater.inflate(R.layout.activity_remote_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoteControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rowForceLock;
      // Kept as a plain View; its inner views are reached through the ItemMenuRowBinding made from
      // it, not through fields of this class.
      View rowForceLock = ViewBindings.findChildViewById(rootView, id);
      if (rowForceLock == null) {
        break missingId;
      }
      // The force-lock row is wrapped before the next lookup, so an error while binding it shows
      // up before rowTempUnlock is searched.
      ItemMenuRowBinding binding_rowForceLock = ItemMenuRowBinding.bind(rowForceLock);

      id = R.id.rowTempUnlock;
      View rowTempUnlock = ViewBindings.findChildViewById(rootView, id);
      if (rowTempUnlock == null) {
        break missingId;
      }
      ItemMenuRowBinding binding_rowTempUnlock = ItemMenuRowBinding.bind(rowTempUnlock);

      // Requires the root to be a LinearLayout for this cast to succeed.
      return new ActivityRemoteControlBinding((LinearLayout) rootView, btnBack, binding_rowForceLock, binding_rowTempUnlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
