/*
 * Gives typed access to one inflated layout's views: a banner ad view, a content panel,
 * twenty-eight image views, three more panels and six custom text labels. Callers either use an
 * inflate overload, which builds the layout and hands its root to bind(), or call bind() directly
 * on a root they already have. bind() finds each child by id under that root and passes them all
 * to the private constructor, so an instance exists only when every view was found. The object
 * only holds references into the view tree rooted at getRoot(); it does not create or change any
 * view itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.syvolin.twoplayer.bluetooth.utility.CustomTextview;
import com.zipoapps.ads.PhShimmerBannerAdView;

/**
 * Final with a private constructor, so instances come only from bind(), which means no public
 * field of a returned binding is ever null.
 */
public final class GameBoardBinding {
  /**
   * Private and exposed through getRoot(), typed ConstraintLayout because bind() casts the
   * root to that type.
   */
  private final ConstraintLayout rootView;

  /**
   * When the banner is absent, bind() fails on it before checking any other view, so it is the
   * view named in the exception.
   */
  public final PhShimmerBannerAdView adBanner;

  public final ConstraintLayout contentPanel;

  /**
   * The first three images are AppCompatImageView, unlike image4 onward; the layout must supply
   * that class or a subclass for these ids, or the typed lookup in bind() throws a
   * ClassCastException.
   */
  public final AppCompatImageView imageOne;

  public final AppCompatImageView imageTwo;

  public final AppCompatImageView imageThree;

  /**
   * image4 to image28 accept any ImageView, and AppCompatImageView extends ImageView, so either
   * class in the layout binds here.
   */
  public final ImageView image4;

  public final ImageView image5;

  public final ImageView image6;

  public final ImageView image7;

  public final ImageView image8;

  public final ImageView image9;

  public final ImageView image10;

  public final ImageView image11;

  public final ImageView image12;

  public final ImageView image13;

  public final ImageView image14;

  public final ImageView image15;

  public final ImageView image16;

  public final ImageView image17;

  public final ImageView image18;

  public final ImageView image19;

  public final ImageView image20;

  public final ImageView image21;

  public final ImageView image22;

  public final ImageView image23;

  public final ImageView image24;

  public final ImageView image25;

  public final ImageView image26;

  public final ImageView image27;

  public final ImageView image28;

  public final ConstraintLayout panelOne;

  public final ConstraintLayout panelTwo;

  public final ConstraintLayout panelThree;

  /**
   * Six labels of the app's CustomTextview type; bind() looks them up last, after the images and
   * panels.
   */
  public final CustomTextview labelOne;

  public final CustomTextview labelTwo;

  public final CustomTextview labelThree;

  public final CustomTextview labelFour;

  public final CustomTextview labelFive;

  public final CustomTextview labelSix;

  /**
   * Only stores references; every argument is already null-checked by bind(). Many parameters
   * share a type, so a swapped argument in bind()'s call would still compile and silently bind the
   * wrong view; keep both orders identical.
   */
  private GameBoardBinding(ConstraintLayout rootView, PhShimmerBannerAdView adBanner,
      ConstraintLayout contentPanel, AppCompatImageView imageOne,
      AppCompatImageView imageTwo, AppCompatImageView imageThree,
      ImageView image4, ImageView image5, ImageView image6,
      ImageView image7, ImageView image8, ImageView image9,
      ImageView image10, ImageView image11, ImageView image12,
      ImageView image13, ImageView image14, ImageView image15,
      ImageView image16, ImageView image17, ImageView image18,
      ImageView image19, ImageView image20, ImageView image21,
      ImageView image22, ImageView image23, ImageView image24,
      ImageView image25, ImageView image26, ImageView image27,
      ImageView image28, ConstraintLayout panelOne,
      ConstraintLayout panelTwo, ConstraintLayout panelThree,
      CustomTextview labelOne, CustomTextview labelTwo,
      CustomTextview labelThree, CustomTextview labelFour,
      CustomTextview labelFive, CustomTextview labelSix) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.contentPanel = contentPanel;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.image8 = image8;
    this.image9 = image9;
    this.image10 = image10;
    this.image11 = image11;
    this.image12 = image12;
    this.image13 = image13;
    this.image14 = image14;
    this.image15 = image15;
    this.image16 = image16;
    this.image17 = image17;
    this.image18 = image18;
    this.image19 = image19;
    this.image20 = image20;
    this.image21 = image21;
    this.image22 = image22;
    this.image23 = image23;
    this.image24 = image24;
    this.image25 = image25;
    this.image26 = image26;
    this.image27 = image27;
    this.image28 = image28;
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
    this.panelThree = panelThree;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
  }

  /**
   * Returns the same view bind() received, so callers can set it as content or add it to a
   * container.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root layout_ attributes get no parent to resolve
   * against and the root stays detached; the caller must add getRoot() somewhere for it to show.
   */
  public static GameBoardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced for addView.
   */
  public static GameBoardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the parent
    // while still returning the layout's own root rather than the parent, which is the view bind()
    // needs.
    View root = inflater.inflate(res.LayoutIds.gameBoard, parent, false);
    // Attaching happens before binding, so if bind() then throws, the root stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already built tree, such as one inflated elsewhere; it only looks views up.
   */
  public static GameBoardBinding bind(View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed check breaks straight to the error path after this block, while a full run of
    // checks ends in the return inside it; id always holds the id of the last lookup attempted.
    missingId: {
      id = res.Ids.adBanner;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id. The generic result is checked against the variable's type, so a view of the wrong
      // class throws ClassCastException here instead of taking the break.
      PhShimmerBannerAdView adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = res.Ids.contentPanel;
      ConstraintLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = res.Ids.imageOne;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = res.Ids.imageTwo;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = res.Ids.imageThree;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      // From here the lookups are typed as plain ImageView, matching the field types.
      id = res.Ids.image4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = res.Ids.image5;
      ImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = res.Ids.image6;
      ImageView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      // Example: if the layout lacks image7, the check here breaks with id equal to
      // res.Ids.image7, the remaining twenty-one image lookups, the panels and the labels are
      // skipped, and the exception names that resource.
      id = res.Ids.image7;
      ImageView image7 = ViewBindings.findChildViewById(rootView, id);
      if (image7 == null) {
        break missingId;
      }

      id = res.Ids.image8;
      ImageView image8 = ViewBindings.findChildViewById(rootView, id);
      if (image8 == null) {
        break missingId;
      }

      id = res.Ids.image9;
      ImageView image9 = ViewBindings.findChildViewById(rootView, id);
      if (image9 == null) {
        break missingId;
      }

      id = res.Ids.image10;
      ImageView image10 = ViewBindings.findChildViewById(rootView, id);
      if (image10 == null) {
        break missingId;
      }

      id = res.Ids.image11;
      ImageView image11 = ViewBindings.findChildViewById(rootView, id);
      if (image11 == null) {
        break missingId;
      }

      id = res.Ids.image12;
      ImageView image12 = ViewBindings.findChildViewById(rootView, id);
      if (image12 == null) {
        break missingId;
      }

      id = res.Ids.image13;
      ImageView image13 = ViewBindings.findChildViewById(rootView, id);
      if (image13 == null) {
        break missingId;
      }

      id = res.Ids.image14;
      ImageView image14 = ViewBindings.findChildViewById(rootView, id);
      if (image14 == null) {
        break missingId;
      }

      id = res.Ids.image15;
      ImageView image15 = ViewBindings.findChildViewById(rootView, id);
      if (image15 == null) {
        break missingId;
      }

      id = res.Ids.image16;
      ImageView image16 = ViewBindings.findChildViewById(rootView, id);
      if (image16 == null) {
        break missingId;
      }

      id = res.Ids.image17;
      ImageView image17 = ViewBindings.findChildViewById(rootView, id);
      if (image17 == null) {
        break missingId;
      }

      id = res.Ids.image18;
      ImageView image18 = ViewBindings.findChildViewById(rootView, id);
      if (image18 == null) {
        break missingId;
      }

      id = res.Ids.image19;
      ImageView image19 = ViewBindings.findChildViewById(rootView, id);
      if (image19 == null) {
        break missingId;
      }

      id = res.Ids.image20;
      ImageView image20 = ViewBindings.findChildViewById(rootView, id);
      if (image20 == null) {
        break missingId;
      }

      id = res.Ids.image21;
      ImageView image21 = ViewBindings.findChildViewById(rootView, id);
      if (image21 == null) {
        break missingId;
      }

      id = res.Ids.image22;
      ImageView image22 = ViewBindings.findChildViewById(rootView, id);
      if (image22 == null) {
        break missingId;
      }

      id = res.Ids.image23;
      ImageView image23 = ViewBindings.findChildViewById(rootView, id);
      if (image23 == null) {
        break missingId;
      }

      id = res.Ids.image24;
      ImageView image24 = ViewBindings.findChildViewById(rootView, id);
      if (image24 == null) {
        break missingId;
      }

      id = res.Ids.image25;
      ImageView image25 = ViewBindings.findChildViewById(rootView, id);
      if (image25 == null) {
        break missingId;
      }

      id = res.Ids.image26;
      ImageView image26 = ViewBindings.findChildViewById(rootView, id);
      if (image26 == null) {
        break missingId;
      }

      id = res.Ids.image27;
      ImageView image27 = ViewBindings.findChildViewById(rootView, id);
      if (image27 == null) {
        break missingId;
      }

      id = res.Ids.image28;
      ImageView image28 = ViewBindings.findChildViewById(rootView, id);
      if (image28 == null) {
        break missingId;
      }

      // Panels are checked after all images, so a missing panel is reported only when every image
      // is present.
      id = res.Ids.panelOne;
      ConstraintLayout panelOne = ViewBindings.findChildViewById(rootView, id);
      if (panelOne == null) {
        break missingId;
      }

      id = res.Ids.panelTwo;
      ConstraintLayout panelTwo = ViewBindings.findChildViewById(rootView, id);
      if (panelTwo == null) {
        break missingId;
      }

      id = res.Ids.panelThree;
      ConstraintLayout panelThree = ViewBindings.findChildViewById(rootView, id);
      if (panelThree == null) {
        break missingId;
      }

      id = res.Ids.labelOne;
      CustomTextview labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = res.Ids.labelTwo;
      CustomTextview labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = res.Ids.labelThree;
      CustomTextview labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = res.Ids.labelFour;
      CustomTextview labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = res.Ids.labelFive;
      CustomTextview labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = res.Ids.labelSix;
      CustomTextview labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      // Reached only when all thirty-nine children were found. The root is cast last, so a root
      // that is not a ConstraintLayout throws ClassCastException only after every lookup
      // succeeded, never the missing-view exception.
      return new GameBoardBinding((ConstraintLayout) rootView, adBanner, contentPanel, imageOne,
          imageTwo, imageThree, image4, image5, image6, image7, image8, image9, image10, image11,
          image12, image13, image14, image15, image16, image17, image18, image19, image20, image21,
          image22, image23, image24, image25, image26, image27, image28, panelOne, panelTwo,
          panelThree, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/name
    // form so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so callers never receive a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
