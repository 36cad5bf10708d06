/*
 * Gives typed access to a layout of two custom text labels. An inflate overload builds the layout
 * and hands its root to bind(), or callers bind an existing root directly. bind() returns a
 * binding only when both labels are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.syvolin.twoplayer.bluetooth.utility.CustomTextview;

public final class TwoLabelBinding {
  private final ConstraintLayout rootView;

  public final CustomTextview labelOne;

  public final CustomTextview labelTwo;

  private TwoLabelBinding(ConstraintLayout rootView, CustomTextview labelOne,
      CustomTextview labelTwo) {
    this.rootView = rootView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TwoLabelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TwoLabelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, not parent; it is added
    // to parent only when attachToParent is true.
    View root = inflater.inflate(res.LayoutIds.twoLabel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TwoLabelBinding bind(View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // If this first label is absent, the second is never looked up and the exception names
      // res.Ids.pairLabelOne.
      id = res.Ids.pairLabelOne;
      CustomTextview labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = res.Ids.pairLabelTwo;
      CustomTextview labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both labels were found.
      return new TwoLabelBinding((ConstraintLayout) rootView, labelOne, labelTwo);
    }
    // Reached only through a break, with id naming the label that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
