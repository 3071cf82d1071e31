/*
 * Gives typed access to the dialog_privacy_policy layout: a FrameLayout root holding four
 * TextViews, which are agree and disagree buttons, a message and a title. Both inflate overloads
 * produce the view tree and delegate to bind. bind checks the four ids in the order
 * btnPrivacyAgree, btnPrivacyDisagree, tvPrivacyMessage, tvPrivacyTitle, builds the instance only
 * when all are found, and otherwise throws NullPointerException naming the first missing one.
 */
package com.beldeza.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldeza.parent.R;

/**
 * ViewBinding for dialog_privacy_policy.xml.
 */
public final class DialogPrivacyPolicyBinding implements ViewBinding {
  /**
   * The view that getRoot returns; it is whatever inflate produced or bind received, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnPrivacyAgree;

  @NonNull
  public final TextView btnPrivacyDisagree;

  @NonNull
  public final TextView tvPrivacyMessage;

  @NonNull
  public final TextView tvPrivacyTitle;

  private DialogPrivacyPolicyBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnPrivacyAgree, @NonNull TextView btnPrivacyDisagree,
      @NonNull TextView tvPrivacyMessage, @NonNull TextView tvPrivacyTitle) {
    this.rootView = rootView;
    this.btnPrivacyAgree = btnPrivacyAgree;
    this.btnPrivacyDisagree = btnPrivacyDisagree;
    this.tvPrivacyMessage = tvPrivacyMessage;
    this.tvPrivacyTitle = tvPrivacyTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it below.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id pointing at the view that
      // failed.
      id = R.id.btnPrivacyAgree;
      // The buttons are plain TextViews, so click handling must be set on them by the caller.
      TextView btnPrivacyAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyAgree == null) {
        break missingId;
      }

      id = R.id.btnPrivacyDisagree;
      TextView btnPrivacyDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyDisagree == null) {
        break missingId;
      }

      id = R.id.tvPrivacyMessage;
      TextView tvPrivacyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyMessage == null) {
        break missingId;
      }

      id = R.id.tvPrivacyTitle;
      TextView tvPrivacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyTitle == null) {
        break missingId;
      }

      // All four views are present here; the cast requires the supplied root to be a FrameLayout
      // or the call fails with ClassCastException.
      return new DialogPrivacyPolicyBinding((FrameLayout) rootView, btnPrivacyAgree,
          btnPrivacyDisagree, tvPrivacyMessage, tvPrivacyTitle);
    }
    // For example, if only tvPrivacyTitle is missing, the first three lookups succeed and the
    // message ends with the resource name of R.id.tvPrivacyTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
