// Binding for layout/item_coupon.xml, shaped like view binding output.
package com.garvefen.dealhuntgo.databinding;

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
import com.garvefen.dealhuntgo.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the four views of the coupon item layout, an ImageView, two TextViews and a button, all
 * required by bind.
 */
public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMcdonald;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvBio;

  @NonNull
  public final MaterialButton btnCapture;

  private ItemCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMcdonald,
      @NonNull TextView tvName, @NonNull TextView tvBio, @NonNull MaterialButton btnCapture) {
    this.rootView = rootView;
    this.ivMcdonald = ivMcdonald;
    this.tvName = tvName;
    this.tvBio = tvBio;
    this.btnCapture = btnCapture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives layout params for parent's type; the attach
    // is the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // Set before each lookup; a break leaves it on the first missing view in the order ivMcdonald,
    // tvName, tvBio, btnCapture, and views after it are not searched.
    int id;
    missingId: {
      id = R.id.ivMcdonald;
      ImageView ivMcdonald = ViewBindings.findChildViewById(rootView, id);
      if (ivMcdonald == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvBio;
      TextView tvBio = ViewBindings.findChildViewById(rootView, id);
      if (tvBio == null) {
        break missingId;
      }

      id = R.id.btnCapture;
      MaterialButton btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast throws ClassCastException if rootView is
      // not a LinearLayout.
      return new ItemCouponBinding((LinearLayout) rootView, ivMcdonald, tvName, tvBio, btnCapture);
    }
    // getResourceName turns the failing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
