// Binding for layout/dialog_coupon_view.xml, shaped like view binding output.
package com.garvefen.dealhuntgo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garvefen.dealhuntgo.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Wraps the coupon dialog card and its four child views: a close icon, two text views and a copy
 * button.
 */
public final class DialogCouponViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final MaterialButton btnCopy;

  private DialogCouponViewBinding(@NonNull MaterialCardView rootView, @NonNull ImageView btnClose,
      @NonNull TextView tvName, @NonNull TextView tvCode, @NonNull MaterialButton btnCopy) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvName = tvName;
    this.tvCode = tvCode;
    this.btnCopy = btnCopy;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the optional parent only supplies layout params; when
    // attachToParent is true the view is added here, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_coupon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponViewBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in field order; id is set before each lookup so that when one comes back
    // null the break leaves id pointing at the first missing view.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      MaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a MaterialCardView or the
      // cast throws ClassCastException.
      return new DialogCouponViewBinding((MaterialCardView) rootView, btnClose, tvName, tvCode,
          btnCopy);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message, so a missing tvCode is reported by that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
