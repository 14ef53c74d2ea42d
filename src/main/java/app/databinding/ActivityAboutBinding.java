/*
 * Holds typed references to the views of the activity_about layout so callers need no repeated
 * lookups. Either inflate overload builds the view tree and hands it to bind. bind finds six
 * required children by id in a fixed order, then either returns a new instance or throws, naming
 * the first id it could not find. The constructor is private, so instances come only from bind,
 * and every field is final once set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.norbevel.faceslim.perfect.body.shape.R;

public final class ActivityAboutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView txtAllPhotos;

  @NonNull
  public final TextView txtPrivatePolicy;

  @NonNull
  public final TextView txtVersion;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull ImageView imgBack, @NonNull ConstraintLayout toolbar,
      @NonNull TextView txtAllPhotos, @NonNull TextView txtPrivatePolicy,
      @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.img = img;
    this.imgBack = imgBack;
    this.toolbar = toolbar;
    this.txtAllPhotos = txtAllPhotos;
    this.txtPrivatePolicy = txtPrivatePolicy;
    this.txtVersion = txtVersion;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies the root's LayoutParams.
    // Attaching is left to the explicit addView, which throws NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // This id is read from com.ironsource.sdk.mediation.R rather than the app's R class, so the
      // lookup succeeds only when that integer equals the id of a view in the layout.
      id = com.ironsource.sdk.mediation.R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtAllPhotos;
      TextView txtAllPhotos = ViewBindings.findChildViewById(rootView, id);
      if (txtAllPhotos == null) {
        break missingId;
      }

      id = R.id.txtPrivatePolicy;
      TextView txtPrivatePolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivatePolicy == null) {
        break missingId;
      }

      id = R.id.txtVersion;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all six children were found.
      return new ActivityAboutBinding((ConstraintLayout) rootView, img, imgBack, toolbar,
          txtAllPhotos, txtPrivatePolicy, txtVersion);
    }
    // Reached only through a break. For example, a layout with img but without imgBack yields a
    // message ending in the package:id/imgBack name, and later ids such as txtVersion are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
