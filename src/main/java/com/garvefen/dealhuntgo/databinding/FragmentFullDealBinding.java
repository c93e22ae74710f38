// Binding for layout/fragment_full_deal.xml, shaped like view binding output.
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
 * Holds the full deal layout's nine required child views, two images, six text views and one
 * button, resolved once so callers use the fields directly.
 */
public final class FragmentFullDealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDeal;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final TextView tvAdName;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final MaterialButton btnCapture;

  /**
   * The constructor is private, so instances come only from bind, which has checked every field is
   * non-null.
   */
  private FragmentFullDealBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvDeal, @NonNull TextView tvType, @NonNull ImageView ivAd,
      @NonNull TextView tvAdName, @NonNull TextView tvCategory, @NonNull TextView tvAddress,
      @NonNull TextView tvDistance, @NonNull MaterialButton btnCapture) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvDeal = tvDeal;
    this.tvType = tvType;
    this.ivAd = ivAd;
    this.tvAdName = tvAdName;
    this.tvCategory = tvCategory;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.btnCapture = btnCapture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attachToRoot false; if attachToParent is true the root is added
    // to parent here, so parent cannot then be null.
    View root = inflater.inflate(R.layout.fragment_full_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullDealBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in field order and the first null ends the block; id is reassigned before
    // each so it names that view, so a layout missing tvCategory and btnCapture reports
    // tvCategory.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvDeal;
      TextView tvDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvDeal == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // ivAd is found by the same pattern and, like every field, has no fallback: its absence
      // fails the whole bind.
      id = R.id.ivAd;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.tvAdName;
      TextView tvAdName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdName == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // tvDistance and btnCapture come last, so they are only checked once the seven earlier views
      // were all found.
      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.btnCapture;
      MaterialButton btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      // Reached only with all nine views present; the cast assumes the root is a LinearLayout and
      // throws ClassCastException otherwise.
      return new FragmentFullDealBinding((LinearLayout) rootView, ivBack, tvDeal, tvType, ivAd,
          tvAdName, tvCategory, tvAddress, tvDistance, btnCapture);
    }
    // The id left by the failed lookup is mapped to its resource name so the NullPointerException
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
