/*
 * Binds the activity_load_image layout to nine typed fields, including two RecyclerViews and a
 * banner container. Views are resolved only in bind, which both inflate overloads call after
 * building the tree. bind checks each id in turn under the root and throws on the first absent
 * one, so the private constructor only ever receives non-null views. The fields are final and
 * public, while the root stays private behind getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norbevel.faceslim.perfect.body.shape.R;

public final class ActivityLoadImageBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class under this id.
   */
  @NonNull
  public final View banner;

  @NonNull
  public final ConstraintLayout clToolBar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutNoPics;

  @NonNull
  public final RecyclerView rcvListImg;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final RecyclerView rvCatagory;

  @NonNull
  public final TextView txtAllPhotos;

  @NonNull
  public final TextView txtNoPics;

  private ActivityLoadImageBinding(@NonNull ConstraintLayout rootView, @NonNull View banner,
      @NonNull ConstraintLayout clToolBar, @NonNull ImageView imgBack,
      @NonNull LinearLayout layoutNoPics, @NonNull RecyclerView rcvListImg,
      @NonNull RelativeLayout rlBanner, @NonNull RecyclerView rvCatagory,
      @NonNull TextView txtAllPhotos, @NonNull TextView txtNoPics) {
    this.rootView = rootView;
    this.banner = banner;
    this.clToolBar = clToolBar;
    this.imgBack = imgBack;
    this.layoutNoPics = layoutNoPics;
    this.rcvListImg = rcvListImg;
    this.rlBanner = rlBanner;
    this.rvCatagory = rvCatagory;
    this.txtAllPhotos = txtAllPhotos;
    this.txtNoPics = txtNoPics;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, which is the top of the bound tree.
    return rootView;
  }

  @NonNull
  public static ActivityLoadImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result is a tree that is not attached
    // anywhere and that the caller must add itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_load_image, parent, false);
    if (attachToParent) {
      // Runs after inflation so the root is added exactly once; calling with attachToParent true
      // and a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadImageBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.banner;
      // If rootView is not a ViewGroup every lookup returns null, so the first id, banner, is the
      // one reported.
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.clToolBar;
      ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
      if (clToolBar == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutNoPics;
      LinearLayout layoutNoPics = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoPics == null) {
        break missingId;
      }

      id = R.id.rcvListImg;
      RecyclerView rcvListImg = ViewBindings.findChildViewById(rootView, id);
      if (rcvListImg == null) {
        break missingId;
      }

      id = R.id.rlBanner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.rvCatagory;
      RecyclerView rvCatagory = ViewBindings.findChildViewById(rootView, id);
      if (rvCatagory == null) {
        break missingId;
      }

      id = R.id.txtAllPhotos;
      TextView txtAllPhotos = ViewBindings.findChildViewById(rootView, id);
      if (txtAllPhotos == null) {
        break missingId;
      }

      // The layout id is txt_nopics while the field is txtNoPics; both spellings have to stay in
      // step with the layout resource.
      id = R.id.txt_nopics;
      TextView txtNoPics = ViewBindings.findChildViewById(rootView, id);
      if (txtNoPics == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityLoadImageBinding((ConstraintLayout) rootView, banner, clToolBar, imgBack,
          layoutNoPics, rcvListImg, rlBanner, rvCatagory, txtAllPhotos, txtNoPics);
    }
    // A layout missing both rcvListImg and txtNoPics reports only rcvListImg, because rcvListImg
    // is checked first and the break skips the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
