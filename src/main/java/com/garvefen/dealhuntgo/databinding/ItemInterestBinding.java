// Binding for layout/item_interest.xml, shaped like view binding output.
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
import com.google.android.material.card.MaterialCardView;

/**
 * Typed handle on the interest card: the root card, exposed both through getRoot and as cardView,
 * plus its image and label views.
 */
public final class ItemInterestBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as rootView, since bind casts the root itself into this field rather than
   * looking up a child.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView ivInterest;

  @NonNull
  public final TextView tvInterest;

  private ItemInterestBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView ivInterest,
      @NonNull TextView tvInterest) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivInterest = ivInterest;
    this.tvInterest = tvInterest;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside inflate so the card itself is returned; attaching, if asked, is done
    // by addView below.
    View root = inflater.inflate(R.layout.item_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup and outside the id checks, so a root that is not a MaterialCardView
      // fails with ClassCastException, not the missing-view message.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // Only the two child views are searched; the first one absent ends the block with id naming
      // it.
      id = R.id.ivInterest;
      ImageView ivInterest = ViewBindings.findChildViewById(rootView, id);
      if (ivInterest == null) {
        break missingId;
      }

      id = R.id.tvInterest;
      TextView tvInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest == null) {
        break missingId;
      }

      return new ItemInterestBinding((MaterialCardView) rootView, cardView, ivInterest, tvInterest);
    }
    // Reached only after a break, with id set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
