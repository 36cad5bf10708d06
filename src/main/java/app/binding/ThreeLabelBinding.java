/*
 * Gives typed access to a layout of three custom text labels. Callers either inflate it through an
 * inflate overload, which hands the root to bind(), or call bind() on a root they already have.
 * bind() requires all three labels and builds the binding only when each is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.syvolin.twoplayer.bluetooth.utility.CustomTextview;

public final class ThreeLabelBinding {
  private final ConstraintLayout rootView;

  public final CustomTextview labelOne;

  public final CustomTextview labelTwo;

  public final CustomTextview labelThree;

  private ThreeLabelBinding(ConstraintLayout rootView, CustomTextview labelOne,
      CustomTextview labelTwo, CustomTextview labelThree) {
    this.rootView = rootView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ThreeLabelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ThreeLabelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the layout's own root is returned for bind(); adding it
    // to parent is a separate step done only when attachToParent is true.
    View root = inflater.inflate(res.LayoutIds.threeLabel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ThreeLabelBinding bind(View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = res.Ids.tripleLabelOne;
      CustomTextview labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = res.Ids.tripleLabelTwo;
      CustomTextview labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      // Uses the same sharedLabel id as ImageLayoutLabelsBinding's third label, so both layouts
      // must declare it as a CustomTextview.
      id = res.Ids.sharedLabel;
      CustomTextview labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      // The root cast runs only after all three labels were found, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view exception.
      return new ThreeLabelBinding((ConstraintLayout) rootView, labelOne, labelTwo, labelThree);
    }
    // id holds the lookup that broke out, e.g. res.Ids.tripleLabelTwo when only the second label
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
