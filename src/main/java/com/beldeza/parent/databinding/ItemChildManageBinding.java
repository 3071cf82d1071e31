/*
 * Binds one child-management card: a CardView root holding six TextViews, three named as buttons
 * and three as labels. inflate creates the card and passes it to bind, which looks the six views
 * up in a fixed order. A binding is built only when all are present; the first missing one stops
 * the search and its resource name is thrown in a NullPointerException.
 */
package com.beldeza.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldeza.parent.R;

public final class ItemChildManageBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the root to that type; getRoot hands it out for placement
   * in a list or container.
   */
  @NonNull
  private final CardView rootView;

  /**
   * TextView rather than Button, since bind assigns the found view to a TextView local; any
   * TextView subclass passes.
   */
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnRebind;

  @NonNull
  public final TextView btnSwitch;

  @NonNull
  public final TextView tvBindStatus;

  @NonNull
  public final TextView tvChildName;

  @NonNull
  public final TextView tvCurrentTag;

  /**
   * Private, so instances come only from bind and every field is a found, non-null view.
   */
  private ItemChildManageBinding(@NonNull CardView rootView, @NonNull TextView btnDelete,
      @NonNull TextView btnRebind, @NonNull TextView btnSwitch, @NonNull TextView tvBindStatus,
      @NonNull TextView tvChildName, @NonNull TextView tvCurrentTag) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnRebind = btnRebind;
    this.btnSwitch = btnSwitch;
    this.tvBindStatus = tvBindStatus;
    this.tvChildName = tvChildName;
    this.tvCurrentTag = tvCurrentTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildManageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the card has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params. When attachToParent is true the
    // card is added with addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_child_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildManageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Order is btnDelete, btnRebind, btnSwitch, tvBindStatus, tvChildName, tvCurrentTag. With
      // btnSwitch and tvCurrentTag both absent, btnSwitch is the one reported.
      id = R.id.btnDelete;
      // A view with this id that is not a TextView throws ClassCastException at this assignment
      // rather than breaking out.
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnRebind;
      TextView btnRebind = ViewBindings.findChildViewById(rootView, id);
      if (btnRebind == null) {
        break missingId;
      }

      id = R.id.btnSwitch;
      TextView btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.tvBindStatus;
      TextView tvBindStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBindStatus == null) {
        break missingId;
      }

      id = R.id.tvChildName;
      TextView tvChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvChildName == null) {
        break missingId;
      }

      id = R.id.tvCurrentTag;
      TextView tvCurrentTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTag == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with ClassCastException.
      return new ItemChildManageBinding((CardView) rootView, btnDelete, btnRebind, btnSwitch,
          tvBindStatus, tvChildName, tvCurrentTag);
    }
    // Reached only by a break; the resource name, such as package:id/tvChildName, makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
