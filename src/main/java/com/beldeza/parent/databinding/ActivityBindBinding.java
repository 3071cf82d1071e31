/*
 * Binds the activity_bind layout, a two-panel screen with an install panel and a bind panel. It
 * holds buttons, a name field, two image views, an included steps layout and several text fields
 * for code, expiry, hints, token and download link. inflate builds the tree and then defers to
 * bind, and bind is the only path that calls the private constructor. bind resolves all eighteen
 * children by id in the order the fields are declared, wrapping the included steps layout in its
 * own LayoutBindStepsBinding on the way. It either returns a fully populated binding or throws an
 * exception that names the first id it could not find.
 */
package com.beldeza.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldeza.parent.R;

public final class ActivityBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final TextView btnGenerate;

  @NonNull
  public final TextView btnNextStep;

  @NonNull
  public final EditText etChildName;

  @NonNull
  public final ImageView ivDownloadQr;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * The two panels are plain LinearLayouts; this binding does not choose which one is visible, so
   * that is left to the screen code.
   */
  @NonNull
  public final LinearLayout stepBindPanel;

  @NonNull
  public final LinearLayout stepInstallPanel;

  /**
   * A nested binding for the included steps layout; its own views are reached through this object
   * rather than directly from the root.
   */
  @NonNull
  public final LayoutBindStepsBinding steps;

  @NonNull
  public final TextView tvBindCode;

  @NonNull
  public final TextView tvBindExpire;

  @NonNull
  public final TextView tvContactHintBind;

  @NonNull
  public final TextView tvContactHintInstall;

  @NonNull
  public final TextView tvDeviceToken;

  @NonNull
  public final TextView tvDownloadLink;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every lookup has passed. The parameter order
   * matches the call at the end of bind and must stay in step with it when a view is added or
   * removed.
   */
  private ActivityBindBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnDone, @NonNull TextView btnGenerate, @NonNull TextView btnNextStep,
      @NonNull EditText etChildName, @NonNull ImageView ivDownloadQr, @NonNull ImageView ivQrCode,
      @NonNull LinearLayout stepBindPanel, @NonNull LinearLayout stepInstallPanel,
      @NonNull LayoutBindStepsBinding steps, @NonNull TextView tvBindCode,
      @NonNull TextView tvBindExpire, @NonNull TextView tvContactHintBind,
      @NonNull TextView tvContactHintInstall, @NonNull TextView tvDeviceToken,
      @NonNull TextView tvDownloadLink, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.btnGenerate = btnGenerate;
    this.btnNextStep = btnNextStep;
    this.etChildName = etChildName;
    this.ivDownloadQr = ivDownloadQr;
    this.ivQrCode = ivQrCode;
    this.stepBindPanel = stepBindPanel;
    this.stepInstallPanel = stepInstallPanel;
    this.steps = steps;
    this.tvBindCode = tvBindCode;
    this.tvBindExpire = tvBindExpire;
    this.tvContactHintBind = tvContactHintBind;
    this.tvContactHintInstall = tvContactHintInstall;
    this.tvDeviceToken = tvDeviceToken;
    this.tvDownloadLink = tvDownloadLink;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the returned root has no parent
    // and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params. Attaching is always suppressed in the
    // inflate call so that the returned view is the ConstraintLayout root and not the parent.
    // Asking to attach with a null parent then fails at addView.
    View root = inflater.inflate(R.layout.activity_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindBinding bind(@NonNull View rootView) {
    int id;
    // Eighteen lookups share this labeled block. Each one assigns id first, so a break always
    // leaves id naming the view that was not found. For example, if tvDownloadLink is missing, all
    // fifteen earlier lookups succeed and the loop breaks there, so tvSubtitle and tvTitle are
    // never searched for and the error names tvDownloadLink.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDone;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnGenerate;
      TextView btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.btnNextStep;
      TextView btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.etChildName;
      // The name field is typed as EditText, so a view with this id of another widget type fails
      // with a cast error instead of being treated as missing.
      EditText etChildName = ViewBindings.findChildViewById(rootView, id);
      if (etChildName == null) {
        break missingId;
      }

      id = R.id.ivDownloadQr;
      ImageView ivDownloadQr = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadQr == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.stepBindPanel;
      LinearLayout stepBindPanel = ViewBindings.findChildViewById(rootView, id);
      if (stepBindPanel == null) {
        break missingId;
      }

      id = R.id.stepInstallPanel;
      LinearLayout stepInstallPanel = ViewBindings.findChildViewById(rootView, id);
      if (stepInstallPanel == null) {
        break missingId;
      }

      id = R.id.steps;
      // Looked up as a plain View because the included layout's root type is decided by that
      // layout; the wrapper below gives typed access to its contents.
      View steps = ViewBindings.findChildViewById(rootView, id);
      if (steps == null) {
        break missingId;
      }
      // The wrapping happens immediately after the lookup. If a later view such as tvBindCode is
      // missing, this nested binding is discarded together with everything else.
      LayoutBindStepsBinding binding_steps = LayoutBindStepsBinding.bind(steps);

      id = R.id.tvBindCode;
      TextView tvBindCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBindCode == null) {
        break missingId;
      }

      id = R.id.tvBindExpire;
      TextView tvBindExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvBindExpire == null) {
        break missingId;
      }

      id = R.id.tvContactHintBind;
      TextView tvContactHintBind = ViewBindings.findChildViewById(rootView, id);
      if (tvContactHintBind == null) {
        break missingId;
      }

      id = R.id.tvContactHintInstall;
      TextView tvContactHintInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvContactHintInstall == null) {
        break missingId;
      }

      id = R.id.tvDeviceToken;
      TextView tvDeviceToken = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceToken == null) {
        break missingId;
      }

      id = R.id.tvDownloadLink;
      TextView tvDownloadLink = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadLink == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eighteen resolved references are passed in one call. The root cast assumes a
      // ConstraintLayout and throws ClassCastException for any other root type.
      return new ActivityBindBinding((ConstraintLayout) rootView, btnBack, btnDone, btnGenerate,
          btnNextStep, etChildName, ivDownloadQr, ivQrCode, stepBindPanel, stepInstallPanel,
          binding_steps, tvBindCode, tvBindExpire, tvContactHintBind, tvContactHintInstall,
          tvDeviceToken, tvDownloadLink, tvSubtitle, tvTitle);
    }
    // getResourceName expands the numeric id into a full name such as package:id/tvBindCode, so
    // the exception message points at the exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
