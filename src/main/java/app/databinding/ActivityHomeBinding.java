/*
 * Gives typed access to the nine required views of the activity_home layout. A caller either
 * inflates the layout through one of the two inflate overloads or passes an already inflated tree
 * to bind; both paths end in bind. bind looks up each view beneath the root in declaration order
 * and fills the final fields through the private constructor. Lookup stops at the first absent id,
 * so a returned instance never carries a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.norbevel.faceslim.perfect.body.shape.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityHomeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frAdsMain;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgItemBgHome;

  @NonNull
  public final ImageView imgMyGallery;

  @NonNull
  public final ImageView imgNameApp;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final MaterialCardView mcvCreateNew;

  @NonNull
  public final MaterialCardView mcvMyGallery;

  @NonNull
  public final RelativeLayout nativeHome;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frAdsMain,
      @NonNull ImageView imgCamera, @NonNull ImageView imgItemBgHome,
      @NonNull ImageView imgMyGallery, @NonNull ImageView imgNameApp, @NonNull ImageView imgSetting,
      @NonNull MaterialCardView mcvCreateNew, @NonNull MaterialCardView mcvMyGallery,
      @NonNull RelativeLayout nativeHome) {
    this.rootView = rootView;
    this.frAdsMain = frAdsMain;
    this.imgCamera = imgCamera;
    this.imgItemBgHome = imgItemBgHome;
    this.imgMyGallery = imgMyGallery;
    this.imgNameApp = imgNameApp;
    this.imgSetting = imgSetting;
    this.mcvCreateNew = mcvCreateNew;
    this.mcvMyGallery = mcvMyGallery;
    this.nativeHome = nativeHome;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's LayoutParams from, so the
    // root's layout_ attributes are dropped until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent size the root's LayoutParams.
    // attachToParent then decides separately whether the root is added, and true with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The resource name fr_ads_main differs from the field name frAdsMain, so a rename in the
      // layout has to be matched here.
      id = R.id.fr_ads_main;
      // findChildViewById searches only the descendants of rootView and returns null if rootView
      // is not a ViewGroup. A root that is not a group therefore fails at this first lookup, and
      // the exception names fr_ads_main.
      FrameLayout frAdsMain = ViewBindings.findChildViewById(rootView, id);
      if (frAdsMain == null) {
        break missingId;
      }

      id = R.id.imgCamera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.imgItemBgHome;
      ImageView imgItemBgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgItemBgHome == null) {
        break missingId;
      }

      id = R.id.imgMyGallery;
      ImageView imgMyGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgMyGallery == null) {
        break missingId;
      }

      id = R.id.imgNameApp;
      ImageView imgNameApp = ViewBindings.findChildViewById(rootView, id);
      if (imgNameApp == null) {
        break missingId;
      }

      id = R.id.imgSetting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.mcvCreateNew;
      MaterialCardView mcvCreateNew = ViewBindings.findChildViewById(rootView, id);
      if (mcvCreateNew == null) {
        break missingId;
      }

      id = R.id.mcvMyGallery;
      MaterialCardView mcvMyGallery = ViewBindings.findChildViewById(rootView, id);
      if (mcvMyGallery == null) {
        break missingId;
      }

      id = R.id.nativeHome;
      RelativeLayout nativeHome = ViewBindings.findChildViewById(rootView, id);
      if (nativeHome == null) {
        break missingId;
      }

      // All nine lookups have succeeded here; the cast still throws ClassCastException if the root
      // view is not a ConstraintLayout.
      return new ActivityHomeBinding((ConstraintLayout) rootView, frAdsMain, imgCamera,
          imgItemBgHome, imgMyGallery, imgNameApp, imgSetting, mcvCreateNew, mcvMyGallery,
          nativeHome);
    }
    // getResourceName turns the integer held in id back into a package:id/name string, so the
    // message names the first missing view. For example, it names imgSetting when imgNameApp was
    // found but imgSetting was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
