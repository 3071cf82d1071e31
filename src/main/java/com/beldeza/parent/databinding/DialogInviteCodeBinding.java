/*
 * Gives typed access to the dialog_invite_code layout: a LinearLayout root with an ImageView for
 * the QR image and a TextView for the code. Callers either inflate it through one of the two
 * inflate overloads or call bind on an existing view tree. bind checks ivInviteQr and then
 * tvInviteCode, returns the binding only if both are present, and otherwise throws
 * NullPointerException naming the missing id.
 */
package com.beldeza.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldeza.parent.R;

/**
 * 邀请码展示弹层的 ViewBinding 类。
 *
 * <p>显示二维码图片和邀请码文字。
 */
public final class DialogInviteCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** 邀请码二维码图片视图。 */
  @NonNull
  public final ImageView ivInviteQr;

  /** 邀请码文字视图。 */
  @NonNull
  public final TextView tvInviteCode;

  private DialogInviteCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivInviteQr,
      @NonNull TextView tvInviteCode) {
    this.rootView = rootView;
    this.ivInviteQr = ivInviteQr;
    this.tvInviteCode = tvInviteCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params; the
    // manual addView needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookup order decides which id is reported: when both views are missing, ivInviteQr is
      // named.
      id = R.id.ivInviteQr;
      ImageView ivInviteQr = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteQr == null) {
        break missingId;
      }

      id = R.id.tvInviteCode;
      // The target type is inferred from the assignment, so a view with this id that is not a
      // TextView causes a ClassCastException here rather than a null result.
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      // Both lookups have succeeded at this point; the root itself must be a LinearLayout for the
      // cast to pass.
      return new DialogInviteCodeBinding((LinearLayout) rootView, ivInviteQr, tvInviteCode);
    }
    // Resolves the id left by the failed lookup to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
