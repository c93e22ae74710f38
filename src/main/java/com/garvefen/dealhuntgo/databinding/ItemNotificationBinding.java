// Binding for layout/item_notification.xml, shaped like view binding output.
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

/**
 * Typed handle on the notification row: a LinearLayout root holding an icon, the notification text
 * and a date text, all found once in bind.
 */
public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvDate;

  /**
   * Only bind calls this, and only after all three lookups succeeded.
   */
  private ItemNotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNotification,
      @NonNull TextView tvNotification, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivNotification = ivNotification;
    this.tvNotification = tvNotification;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the row root is what comes back; the parent, if any, supplies
    // its layout params, then addView attaches when asked.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a null result the break carries out the id of the
    // first missing view; lookups run icon, text, date, so a row lacking both texts reports
    // tvNotification.
    missingId: {
      id = R.id.ivNotification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ItemNotificationBinding((LinearLayout) rootView, ivNotification, tvNotification,
          tvDate);
    }
    // Turns the id into its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
