/*
 * Inflates the layout LayoutIds.menuBanner, or wraps an existing copy of it, and exposes
 * twenty-three children plus the root as typed final fields. Both inflate overloads pass the new
 * root to bind. bind checks ids in a fixed order and calls the private constructor only when every
 * one is found; otherwise it throws, naming the first missing id. The root is cast to
 * ConstraintLayout and returned only through getRoot.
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

import res.Ids;
import res.LayoutIds;

/**
 * Instances come only from inflate or bind, since the constructor is private, so any binding a
 * caller holds has all of its views present.
 */
public final class MenuBannerBinding {

    /**
     * iconOne to iconThree are AppCompatImageView, while iconFour to iconTwelve are plain
     * ImageView. Each declared type must match what the layout puts under Ids.menuIconOne through
     * Ids.menuIconTwelve.
     */
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconThree;
    public final AppCompatImageView iconTwo;

    /**
     * Found under Ids.menuPanelMain. Although it has the same type as the root, it must be a
     * descendant, because lookups skip the root view itself.
     */
    public final ConstraintLayout panelMain;

    /**
     * panelOne to panelThree hold the ConstraintLayout children found under Ids.menuPanelOne to
     * Ids.menuPanelThree.
     */
    public final ConstraintLayout panelOne;

    public final ConstraintLayout panelThree;
    public final ConstraintLayout panelTwo;
    /**
     * The ImageView icons are declared out of numeric order, with iconTwelve further down, but
     * each gets its value from the same-named constructor parameter.
     */
    public final ImageView iconEight;
    public final ImageView iconEleven;
    public final ImageView iconFive;
    public final ImageView iconFour;
    public final ImageView iconNine;
    public final ImageView iconSeven;
    public final ImageView iconSix;
    public final ImageView iconTen;

    /**
     * Arguments are positional and many share a type, so a swap between two of the same type
     * compiles and binds the wrong view. This order must match the call in bind.
     */
    private MenuBannerBinding(
            ConstraintLayout rootLayout,
            PhShimmerBannerAdView adBanner,
            ConstraintLayout panelMain,
            AppCompatImageView iconOne,
            AppCompatImageView iconTwo,
            AppCompatImageView iconThree,
            ImageView iconFour,
            ImageView iconFive,
            ImageView iconSix,
            ImageView iconSeven,
            ImageView iconEight,
            ImageView iconNine,
            ImageView iconTen,
            ImageView iconEleven,
            ImageView iconTwelve,
            ConstraintLayout panelOne,
            ConstraintLayout panelTwo,
            ConstraintLayout panelThree,
            CustomTextview labelOne,
            CustomTextview labelTwo,
            CustomTextview labelThree,
            CustomTextview labelFour,
            CustomTextview labelFive,
            CustomTextview labelSix
    ) {
        // Every final field must be assigned exactly once here, and the compiler enforces it, so
        // adding a view requires a field, a parameter, this assignment and a lookup in bind.
        this.rootLayout = rootLayout;
        this.adBanner = adBanner;
        this.panelMain = panelMain;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.iconNine = iconNine;
        this.iconTen = iconTen;
        this.iconEleven = iconEleven;
        this.iconTwelve = iconTwelve;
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
     * This is the only field that is not public; getRoot is the way out. It is the view bind
     * received, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Found under Ids.adBanner, the same id constant BoardBannerBinding checks first in its own
     * layout.
     */
    public final PhShimmerBannerAdView adBanner;
    public final ImageView iconTwelve;
    /**
     * labelOne to labelSix hold the views found under Ids.menuLabelOne to Ids.menuLabelSix, the
     * last six ids bind checks.
     */
    public final CustomTextview labelOne;
    public final CustomTextview labelTwo;
    public final CustomTextview labelThree;
    public final CustomTextview labelFour;
    public final CustomTextview labelFive;
    public final CustomTextview labelSix;

    /**
     * Returns the same object that inflate passed to bind, which is also the view added to parent
     * when attachToParent was true.
     */
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * A null parent leaves the inflater with no ViewGroup to generate layout params from, so the
     * root has none until it is added somewhere.
     */
    public static MenuBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the view is added to parent, so parent must not be null then.
     */
    public static MenuBannerBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout root, not the parent, is returned and bound.
        // parent still shapes the layout params.
        View root = inflater.inflate(LayoutIds.menuBanner, parent, false);
        // Attaching happens before bind, so a missing id throws only after the view is already
        // inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up every child view; throws naming the first id that is missing.
    public static MenuBannerBinding bind(View view) {
        // i is set just before each lookup, so at the throw it holds the id that came back null.
        // Example: if menuIconSeven is absent, i equals Ids.menuIconSeven there, and the icon,
        // panel and label lookups after it never run.
        int i = Ids.adBanner;
        // Finding a child of the wrong class throws ClassCastException on this assignment, not the
        // missing-view exception.
        PhShimmerBannerAdView adBanner = ViewBindings.findChildViewById(view, i);
        if (adBanner != null) {
            i = Ids.menuPanelMain;
            ConstraintLayout panelMain = ViewBindings.findChildViewById(view, i);
            if (panelMain != null) {
                i = Ids.menuIconOne;
                AppCompatImageView iconOne = ViewBindings.findChildViewById(view, i);
                if (iconOne != null) {
                    i = Ids.menuIconTwo;
                    AppCompatImageView iconTwo = ViewBindings.findChildViewById(view, i);
                    if (iconTwo != null) {
                        i = Ids.menuIconThree;
                        AppCompatImageView iconThree = ViewBindings.findChildViewById(view, i);
                        if (iconThree != null) {
                            i = Ids.menuIconFour;
                            // From here the icons switch from AppCompatImageView to ImageView
                            // locals, matching the field types.
                            ImageView iconFour = ViewBindings.findChildViewById(view, i);
                            if (iconFour != null) {
                                i = Ids.menuIconFive;
                                ImageView iconFive = ViewBindings.findChildViewById(view, i);
                                if (iconFive != null) {
                                    i = Ids.menuIconSix;
                                    ImageView iconSix = ViewBindings.findChildViewById(view, i);
                                    if (iconSix != null) {
                                        i = Ids.menuIconSeven;
                                        ImageView iconSeven = ViewBindings.findChildViewById(view, i);
                                        if (iconSeven != null) {
                                            i = Ids.menuIconEight;
                                            ImageView iconEight = ViewBindings.findChildViewById(view, i);
                                            if (iconEight != null) {
                                                i = Ids.menuIconNine;
                                                ImageView iconNine = ViewBindings.findChildViewById(view, i);
                                                if (iconNine != null) {
                                                    i = Ids.menuIconTen;
                                                    ImageView iconTen = ViewBindings.findChildViewById(view, i);
                                                    if (iconTen != null) {
                                                        i = Ids.menuIconEleven;
                                                        ImageView iconEleven = ViewBindings.findChildViewById(view, i);
                                                        if (iconEleven != null) {
                                                            i = Ids.menuIconTwelve;
                                                            ImageView iconTwelve = ViewBindings.findChildViewById(view, i);
                                                            if (iconTwelve != null) {
                                                                i = Ids.menuPanelOne;
                                                                // The panels are checked after all twelve icons, so
                                                                // a layout missing both menuIconTwelve and
                                                                // menuPanelOne reports the icon.
                                                                ConstraintLayout panelOne = ViewBindings.findChildViewById(view, i);
                                                                if (panelOne != null) {
                                                                    i = Ids.menuPanelTwo;
                                                                    ConstraintLayout panelTwo = ViewBindings.findChildViewById(view, i);
                                                                    if (panelTwo != null) {
                                                                        i = Ids.menuPanelThree;
                                                                        ConstraintLayout panelThree = ViewBindings.findChildViewById(view, i);
                                                                        if (panelThree != null) {
                                                                            i = Ids.menuLabelOne;
                                                                            // The six labels are checked last, in order one to
                                                                            // six.
                                                                            CustomTextview labelOne = ViewBindings.findChildViewById(view, i);
                                                                            if (labelOne != null) {
                                                                                i = Ids.menuLabelTwo;
                                                                                CustomTextview labelTwo = ViewBindings.findChildViewById(view, i);
                                                                                if (labelTwo != null) {
                                                                                    i = Ids.menuLabelThree;
                                                                                    CustomTextview labelThree = ViewBindings.findChildViewById(view, i);
                                                                                    if (labelThree != null) {
                                                                                        i = Ids.menuLabelFour;
                                                                                        CustomTextview labelFour = ViewBindings.findChildViewById(view, i);
                                                                                        if (labelFour != null) {
                                                                                            i = Ids.menuLabelFive;
                                                                                            CustomTextview labelFive = ViewBindings.findChildViewById(view, i);
                                                                                            if (labelFive != null) {
                                                                                                i = Ids.menuLabelSix;
                                                                                                CustomTextview labelSix = ViewBindings.findChildViewById(view, i);
                                                                                                if (labelSix != null) {
                                                                                                    // Reached only when all twenty-three lookups
                                                                                                    // succeed. The cast of view to ConstraintLayout
                                                                                                    // happens here, so a root of another type passes
                                                                                                    // every lookup and then fails with
                                                                                                    // ClassCastException.
                                                                                                    return new MenuBannerBinding(
                                                                                                            (ConstraintLayout) view,
                                                                                                            adBanner,
                                                                                                            panelMain,
                                                                                                            iconOne,
                                                                                                            iconTwo,
                                                                                                            iconThree,
                                                                                                            iconFour,
                                                                                                            iconFive,
                                                                                                            iconSix,
                                                                                                            iconSeven,
                                                                                                            iconEight,
                                                                                                            iconNine,
                                                                                                            iconTen,
                                                                                                            iconEleven,
                                                                                                            iconTwelve,
                                                                                                            panelOne,
                                                                                                            panelTwo,
                                                                                                            panelThree,
                                                                                                            labelOne,
                                                                                                            labelTwo,
                                                                                                            labelThree,
                                                                                                            labelFour,
                                                                                                            labelFive,
                                                                                                            labelSix
                                                                                                    );
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of the nested ifs after some lookup returned null, since the
        // full success path has already returned. getResourceName turns i into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
