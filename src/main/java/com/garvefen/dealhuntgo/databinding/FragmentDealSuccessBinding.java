// Binding for layout/fragment_deal_success.xml, shaped like view binding output.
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
 * Binds the deal success layout: an image, three text views tvName, tvOwner and tvAmount, and a
 * back button, under a LinearLayout root.
 */
public final class FragmentDealSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final MaterialButton btnBack;

  private FragmentDealSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView8,
      @NonNull TextView tvName, @NonNull TextView tvOwner, @NonNull TextView tvAmount,
      @NonNull MaterialButton btnBack) {
    this.rootView = rootView;
    this.imageView8 = imageView8;
    this.tvName = tvName;
    this.tvOwner = tvOwner;
    this.tvAmount = tvAmount;
    this.btnBack = btnBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false for attachToRoot so attaching is done here only when requested;
    // parent must then be non-null, and otherwise it only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_deal_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The five required views are fetched in field order; the first null ends the block early, so
    // a layout lacking tvOwner and tvAmount reports tvOwner.
    missingId: {
      // imageView8 is required like the rest, so removing it from the layout makes every bind
      // throw.
      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOwner;
      TextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // All five views exist at this point; the cast requires a LinearLayout root and throws
      // ClassCastException otherwise.
      return new FragmentDealSuccessBinding((LinearLayout) rootView, imageView8, tvName, tvOwner,
          tvAmount, btnBack);
    }
    // id still holds the id of the failed lookup, converted by getResourceName into the name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
