// Binding for layout/fragment_deals_claimed.xml, shaped like view binding output.
package com.garvefen.dealhuntgo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garvefen.dealhuntgo.R;

/**
 * Wraps the claimed-deals layout, whose only required child is the RecyclerView rcvDealsClaimed
 * under a LinearLayout root.
 */
public final class FragmentDealsClaimedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvDealsClaimed;

  private FragmentDealsClaimedBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvDealsClaimed) {
    this.rootView = rootView;
    this.rcvDealsClaimed = rcvDealsClaimed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealsClaimedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealsClaimedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; when attachToParent is true the root is added to
    // parent here, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_deals_claimed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealsClaimedBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the block either builds the binding or breaks with id equal to
    // R.id.rcvDealsClaimed.
    missingId: {
      id = R.id.rcvDealsClaimed;
      RecyclerView rcvDealsClaimed = ViewBindings.findChildViewById(rootView, id);
      if (rcvDealsClaimed == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException.
      return new FragmentDealsClaimedBinding((LinearLayout) rootView, rcvDealsClaimed);
    }
    // The id is turned into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
