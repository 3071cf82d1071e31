/*
 * Binds the share-invite card: a LinearLayout that serves as the invite control and a
 * member-management text button, inside a FrameLayout root. The inflate methods build the layout
 * and call bind. bind finds both views by id and builds the binding only if both exist.
 */
package com.beldeza.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldeza.parent.R;

public final class CardShareInviteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as a LinearLayout, so text or icon changes inside it go through its children, not
   * through this field's type.
   */
  @NonNull
  public final LinearLayout btnInvite;

  @NonNull
  public final TextView btnMemberManage;

  private CardShareInviteBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnInvite,
      @NonNull TextView btnMemberManage) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.btnMemberManage = btnMemberManage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardShareInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; callers add getRoot() to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardShareInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the card's own FrameLayout root for bind.
    View root = inflater.inflate(R.layout.card_share_invite, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardShareInviteBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.btnInvite;
      LinearLayout btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.btnMemberManage;
      TextView btnMemberManage = ViewBindings.findChildViewById(rootView, id);
      if (btnMemberManage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, otherwise ClassCastException.
      return new CardShareInviteBinding((FrameLayout) rootView, btnInvite, btnMemberManage);
    }
    // If btnInvite is missing, btnMemberManage is not searched, and the message names btnInvite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
