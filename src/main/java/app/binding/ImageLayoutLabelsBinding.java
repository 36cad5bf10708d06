/*
 * Gives typed access to a layout holding an image, a panel and three custom text labels. An
 * inflate overload builds the layout and passes its root to bind(), or callers call bind() on an
 * existing root. bind() finds the five children by id in a fixed order and builds the binding only
 * when all exist; the first missing one ends the lookups and is named in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.syvolin.twoplayer.bluetooth.utility.CustomTextview;

public final class ImageLayoutLabelsBinding {
  private final ConstraintLayout rootView;

  public final ImageView image;

  public final ConstraintLayout panel;

  public final CustomTextview labelOne;

  public final CustomTextview labelTwo;

  public final CustomTextview labelThree;

  private ImageLayoutLabelsBinding(ConstraintLayout rootView, ImageView image,
      ConstraintLayout panel, CustomTextview labelOne,
      CustomTextview labelTwo, CustomTextview labelThree) {
    this.rootView = rootView;
    this.image = image;
    this.panel = panel;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ImageLayoutLabelsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageLayoutLabelsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps the layout's own root as the returned
    // view; attaching, if asked, happens before bind() runs.
    View root = inflater.inflate(res.LayoutIds.imageLayoutLabels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageLayoutLabelsBinding bind(View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = res.Ids.panelImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = res.Ids.panel;
      ConstraintLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = res.Ids.panelLabelOne;
      CustomTextview labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = res.Ids.panelLabelTwo;
      CustomTextview labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      // The third label uses res.Ids.sharedLabel, the same id ThreeLabelBinding binds to its third
      // label, so that id must resolve to a CustomTextview in both layouts.
      id = res.Ids.sharedLabel;
      CustomTextview labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the ConstraintLayout cast of the root comes
      // last and throws ClassCastException if the root is another class.
      return new ImageLayoutLabelsBinding((ConstraintLayout) rootView, image, panel, labelOne,
          labelTwo, labelThree);
    }
    // Example: if panelLabelOne is absent, the break leaves id at res.Ids.panelLabelOne, the last
    // two labels are never looked up, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
