// Binding for layout/fragment_settings.xml, shaped like view binding output.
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
 * Holds the seven MaterialButtons of the settings layout, each found once in bind; one missing
 * button makes bind throw rather than return a partial binding.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNotification;

  @NonNull
  public final MaterialButton btnPrivacy;

  @NonNull
  public final MaterialButton btnAccount;

  @NonNull
  public final MaterialButton btnReport;

  @NonNull
  public final MaterialButton btnAbout;

  @NonNull
  public final MaterialButton btnInvite;

  @NonNull
  public final MaterialButton btnDeals;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnNotification, @NonNull MaterialButton btnPrivacy,
      @NonNull MaterialButton btnAccount, @NonNull MaterialButton btnReport,
      @NonNull MaterialButton btnAbout, @NonNull MaterialButton btnInvite,
      @NonNull MaterialButton btnDeals) {
    this.rootView = rootView;
    this.btnNotification = btnNotification;
    this.btnPrivacy = btnPrivacy;
    this.btnAccount = btnAccount;
    this.btnReport = btnReport;
    this.btnAbout = btnAbout;
    this.btnInvite = btnInvite;
    this.btnDeals = btnDeals;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields layout params for that parent's type without attaching;
    // addView below attaches only when asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // id always holds the last id searched, so a break reports the first missing button in the
    // order btnNotification, btnPrivacy, btnAccount, btnReport, btnAbout, btnInvite, btnDeals;
    // buttons after it are not searched. For example, if btnReport is missing, the message names
    // btnReport even when btnDeals is also absent.
    int id;
    missingId: {
      id = R.id.btnNotification;
      MaterialButton btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.btnPrivacy;
      MaterialButton btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btnAccount;
      MaterialButton btnAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAccount == null) {
        break missingId;
      }

      id = R.id.btnReport;
      MaterialButton btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btnAbout;
      MaterialButton btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btnInvite;
      MaterialButton btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.btnDeals;
      MaterialButton btnDeals = ViewBindings.findChildViewById(rootView, id);
      if (btnDeals == null) {
        break missingId;
      }

      // Reached only when all seven buttons exist; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new FragmentSettingsBinding((LinearLayout) rootView, btnNotification, btnPrivacy,
          btnAccount, btnReport, btnAbout, btnInvite, btnDeals);
    }
    // getResourceName converts the failing int id into its resource name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
