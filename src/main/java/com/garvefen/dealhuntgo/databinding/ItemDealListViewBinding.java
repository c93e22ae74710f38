// Binding for layout/item_deal_list_view.xml, shaped like view binding output.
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
 * Same view ids and types as the deal row binding, bound against the list-view layout instead;
 * each of the seven views is found once in bind and kept as a field.
 */
public final class ItemDealListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMcdonald;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvBio;

  @NonNull
  public final TextView tvDeals;

  @NonNull
  public final TextView tvOffer;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final MaterialButton btnCapture;

  /**
   * Called only from bind, once every required view has been found, which is what lets the fields
   * be marked non-null.
   */
  private ItemDealListViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMcdonald,
      @NonNull TextView tvName, @NonNull TextView tvBio, @NonNull TextView tvDeals,
      @NonNull TextView tvOffer, @NonNull TextView tvKm, @NonNull MaterialButton btnCapture) {
    this.rootView = rootView;
    this.ivMcdonald = ivMcdonald;
    this.tvName = tvName;
    this.tvBio = tvBio;
    this.tvDeals = tvDeals;
    this.tvOffer = tvOffer;
    this.tvKm = tvKm;
    this.btnCapture = btnCapture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, which drops the root's layout_
    // attributes from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is this layout's root; the parent, when
    // given, still supplies the root's layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.item_deal_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealListViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single exit for failures: id always holds the view currently
    // sought, so breaking out after a null lookup leaves it naming that view, and lookups stop at
    // the first one missing.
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

      id = R.id.tvDeals;
      TextView tvDeals = ViewBindings.findChildViewById(rootView, id);
      if (tvDeals == null) {
        break missingId;
      }

      id = R.id.tvOffer;
      TextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      id = R.id.tvKm;
      TextView tvKm = ViewBindings.findChildViewById(rootView, id);
      if (tvKm == null) {
        break missingId;
      }

      id = R.id.btnCapture;
      MaterialButton btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemDealListViewBinding((LinearLayout) rootView, ivMcdonald, tvName, tvBio,
          tvDeals, tvOffer, tvKm, btnCapture);
    }
    // getResourceName turns the numeric id into its full resource name so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
