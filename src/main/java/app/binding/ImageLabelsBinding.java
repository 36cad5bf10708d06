/*
 * Gives typed access to a small layout of one image and three custom text labels. An inflate
 * overload builds the layout and passes its root to bind(), or callers call bind() on an existing
 * root. bind() looks up all four children by id and builds the binding only if every one is found;
 * otherwise it throws with the missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.syvolin.twoplayer.bluetooth.utility.CustomTextview;

public final class ImageLabelsBinding {
  private final ConstraintLayout rootView;

  public final ImageView image;

  public final CustomTextview labelOne;

  public final CustomTextview labelTwo;

  public final CustomTextview labelThree;

  private ImageLabelsBinding(ConstraintLayout rootView, ImageView image,
      CustomTextview labelOne, CustomTextview labelTwo,
      CustomTextview labelThree) {
    this.rootView = rootView;
    this.image = image;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ImageLabelsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageLabelsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the returned root is the layout itself; it is
    // added to parent only when attachToParent is true.
    View root = inflater.inflate(res.LayoutIds.imageLabels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageLabelsBinding bind(View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The ids looked up differ from the field names, so renaming a view in the layout means
      // changing the id here, not the field.
      id = res.Ids.labelsImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = res.Ids.imageLabelOne;
      CustomTextview labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = res.Ids.imageLabelTwo;
      CustomTextview labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = res.Ids.imageLabelThree;
      CustomTextview labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root of another class throws
      // ClassCastException instead of the missing-view exception.
      return new ImageLabelsBinding((ConstraintLayout) rootView, image, labelOne, labelTwo,
          labelThree);
    }
    // id still holds the lookup that broke out, e.g. res.Ids.imageLabelTwo when only that label is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
