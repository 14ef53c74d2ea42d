/*
 * Binds the activity_policy_web layout's back image, toolbar, title text and WebView to final
 * fields. The inflate overloads create the tree and defer to bind. bind resolves the four ids
 * under the root in order and either builds the instance or throws, naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.norbevel.faceslim.perfect.body.shape.R;

public final class ActivityPolicyWebBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView txtAllPhotos;

  @NonNull
  public final WebView webView;

  private ActivityPolicyWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack,
      @NonNull ConstraintLayout toolbar, @NonNull TextView txtAllPhotos,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.toolbar = toolbar;
    this.txtAllPhotos = txtAllPhotos;
    this.webView = webView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolicyWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPolicyWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so parent only shapes the root's LayoutParams; the
    // later addView with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_policy_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolicyWebBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // This id is taken from com.ironsource.sdk.mediation.R, so the toolbar is found only if the
      // layout's toolbar view carries that same integer.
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

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // All four views exist at this point; the cast throws ClassCastException unless the root is
      // a ConstraintLayout.
      return new ActivityPolicyWebBinding((ConstraintLayout) rootView, imgBack, toolbar,
          txtAllPhotos, webView);
    }
    // If web_view were absent while the first three were found, the message would end with the
    // package:id/web_view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
