/*
 * Collects the eleven required views of the activity_permission layout into final public fields,
 * among them a SwitchCompat, a ProgressBar and a card. The inflate overloads build the tree and
 * pass it to bind. bind walks the ids in a fixed sequence beneath the root and stops at the first
 * one it cannot find, throwing a NullPointerException that names it. Otherwise it constructs the
 * instance through the private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.norbevel.faceslim.perfect.body.shape.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityPermissionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final FrameLayout frAdsMain;

  @NonNull
  public final MaterialCardView mcvPer;

  @NonNull
  public final RelativeLayout nativePer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwitchCompat scPermiss;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtContinue;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, after every lookup returned a view, so no field is null once the object
   * exists.
   */
  private ActivityPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToolbar, @NonNull FrameLayout frAdsMain,
      @NonNull MaterialCardView mcvPer, @NonNull RelativeLayout nativePer,
      @NonNull ProgressBar progressBar, @NonNull SwitchCompat scPermiss,
      @NonNull TextView tvNotification, @NonNull TextView txt, @NonNull TextView txtContinue,
      @NonNull TextView txtName, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.frAdsMain = frAdsMain;
    this.mcvPer = mcvPer;
    this.nativePer = nativePer;
    this.progressBar = progressBar;
    this.scPermiss = scPermiss;
    this.tvNotification = tvNotification;
    this.txt = txt;
    this.txtContinue = txtContinue;
    this.txtName = txtName;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the root are not applied as LayoutParams, and the
    // returned root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent serves only for LayoutParams. The explicit addView
    // below does the attaching and throws NullPointerException when attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups search only below rootView; if rootView is not a ViewGroup, all of them return
      // null and the error names clToolbar.
      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.fr_ads_main;
      FrameLayout frAdsMain = ViewBindings.findChildViewById(rootView, id);
      if (frAdsMain == null) {
        break missingId;
      }

      id = R.id.mcvPer;
      MaterialCardView mcvPer = ViewBindings.findChildViewById(rootView, id);
      if (mcvPer == null) {
        break missingId;
      }

      id = R.id.nativePer;
      RelativeLayout nativePer = ViewBindings.findChildViewById(rootView, id);
      if (nativePer == null) {
        break missingId;
      }

      // This id comes from com.ironsource.sdk.mediation.R, not the app's R, so it matches only if
      // that integer is the id the layout assigns to the progress bar view.
      id = com.ironsource.sdk.mediation.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scPermiss;
      SwitchCompat scPermiss = ViewBindings.findChildViewById(rootView, id);
      if (scPermiss == null) {
        break missingId;
      }

      // The resource id tv_notification is spelled differently from the field tvNotification, so
      // both must follow any rename in the layout.
      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtContinue;
      TextView txtContinue = ViewBindings.findChildViewById(rootView, id);
      if (txtContinue == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even after
      // all eleven views were found.
      return new ActivityPermissionBinding((ConstraintLayout) rootView, clToolbar, frAdsMain,
          mcvPer, nativePer, progressBar, scPermiss, tvNotification, txt, txtContinue, txtName,
          txtTitle);
    }
    // Only the first gap is reported. A layout without scPermiss and txtTitle yields a message
    // with the package:id/scPermiss name, since the break skips the later lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
