/*
 * Binds the item_catagory layout's card and text view to final fields. Both inflate overloads end
 * in bind, which finds the two views under the root, cvCatagory before txtCatagory, and throws
 * naming whichever is missing first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.norbevel.faceslim.perfect.body.shape.R;

public final class ItemCatagoryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvCatagory;

  @NonNull
  public final TextView txtCatagory;

  private ItemCatagoryBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvCatagory,
      @NonNull TextView txtCatagory) {
    this.rootView = rootView;
    this.cvCatagory = cvCatagory;
    this.txtCatagory = txtCatagory;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatagoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatagoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root LayoutParams from parent. A true
    // attachToParent with a null parent then fails in addView.
    View root = inflater.inflate(R.layout.item_catagory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatagoryBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cvCatagory;
      CardView cvCatagory = ViewBindings.findChildViewById(rootView, id);
      if (cvCatagory == null) {
        break missingId;
      }

      id = R.id.txtCatagory;
      TextView txtCatagory = ViewBindings.findChildViewById(rootView, id);
      if (txtCatagory == null) {
        break missingId;
      }

      // Both children have been found by now; the root must still be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ItemCatagoryBinding((ConstraintLayout) rootView, cvCatagory, txtCatagory);
    }
    // With cvCatagory present but txtCatagory absent, the message ends with the
    // package:id/txtCatagory name; with both absent it names cvCatagory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
