// Binding for layout/fragment_daily_quest.xml, shaped like view binding output.
package com.garvefen.dealhuntgo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garvefen.dealhuntgo.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the daily quest layout's LinearLayout root and its two buttons, btnBuy and btnRefer, found
 * once in bind.
 */
public final class FragmentDailyQuestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBuy;

  @NonNull
  public final MaterialButton btnRefer;

  private FragmentDailyQuestBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnBuy,
      @NonNull MaterialButton btnRefer) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnRefer = btnRefer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyQuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only shapes layout params; attaching happens here
    // on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_daily_quest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyQuestBinding bind(@NonNull View rootView) {
    int id;
    // btnBuy is looked up first; if it is missing the break happens before btnRefer is tried, so
    // only the first absent id is reported.
    missingId: {
      id = R.id.btnBuy;
      MaterialButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnRefer;
      MaterialButton btnRefer = ViewBindings.findChildViewById(rootView, id);
      if (btnRefer == null) {
        break missingId;
      }

      // Both buttons were found; the cast requires the inflated root to be a LinearLayout.
      return new FragmentDailyQuestBinding((LinearLayout) rootView, btnBuy, btnRefer);
    }
    // getResourceName maps the id left by the failed lookup to its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
