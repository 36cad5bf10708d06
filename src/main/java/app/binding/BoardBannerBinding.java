/*
 * Inflates the layout LayoutIds.boardBanner, or wraps an already inflated copy of it, and resolves
 * its children into typed final fields. Both inflate overloads end in bind, which looks up
 * thirty-four child ids in a fixed order. When all are found, bind passes them positionally into
 * the private constructor; the first id that comes back null is named in a thrown exception
 * instead. The root view is kept private and returned by getRoot. Every field is final, so a
 * binding keeps pointing at the views it was built with; a fresh set of views needs another
 * inflate or bind call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.syvolin.twoplayer.bluetooth.utility.CustomTextview;
import com.zipoapps.ads.PhShimmerBannerAdView;

import res.Ids;
import res.LayoutIds;

/**
 * Instances exist only through inflate or bind, because the constructor is private, so every
 * binding that escapes has passed the full set of lookups.
 */
public final class BoardBannerBinding {

    /**
     * cellOne through cellEight hold the views found under Ids.boardCellOne through
     * Ids.boardCellEight; cellEight is declared further down, after the panels, but is filled in
     * the same run of constructor assignments.
     */
    public final AppCompatImageView cellFive;
    public final AppCompatImageView cellFour;
    public final AppCompatImageView cellOne;
    public final AppCompatImageView cellSeven;
    public final AppCompatImageView cellSix;
    public final AppCompatImageView cellThree;
    public final AppCompatImageView cellTwo;

    /**
     * panelOne through panelFive hold the ConstraintLayout children found under Ids.boardPanelOne
     * through Ids.boardPanelFive.
     */
    public final ConstraintLayout panelFive;

    public final ConstraintLayout panelFour;

    public final ConstraintLayout panelOne;

    public final ConstraintLayout panelThree;
    public final ConstraintLayout panelTwo;
    public final AppCompatImageView cellEight;

    /**
     * Takes all thirty-five views by position, and many of them share a type: ten
     * AppCompatImageView, nine CustomTextview, five ConstraintLayout. Swapping two of the same
     * type still compiles but binds the wrong view, so this order must match the argument list in
     * bind. Only bind calls it, and only after every lookup has succeeded, so no argument reaches
     * here as null.
     */
    private BoardBannerBinding(
            LinearLayout linearLayout,
            PhShimmerBannerAdView phShimmerBannerAdView,
            ImageView imageView,
            ImageView imageView2,
            ImageView imageView3,
            AppCompatImageView appCompatImageView,
            AppCompatImageView appCompatImageView2,
            LinearLayout linearLayout2,
            LinearLayout linearLayout3,
            LinearLayoutCompat linearLayoutCompat,
            LinearLayout linearLayout4,
            ConstraintLayout constraintLayout,
            ConstraintLayout constraintLayout2,
            ConstraintLayout constraintLayout3,
            ConstraintLayout constraintLayout4,
            ConstraintLayout constraintLayout5,
            AppCompatImageView appCompatImageView3,
            AppCompatImageView appCompatImageView4,
            AppCompatImageView appCompatImageView5,
            AppCompatImageView appCompatImageView6,
            AppCompatImageView appCompatImageView7,
            AppCompatImageView appCompatImageView8,
            AppCompatImageView appCompatImageView9,
            AppCompatImageView appCompatImageView10,
            CustomTextview customTextview,
            CustomTextview customTextview2, CustomTextview customTextview3,
            CustomTextview customTextview4,
            CustomTextview customTextview5,
            CustomTextview customTextview6,
            CustomTextview customTextview7,
            CustomTextview customTextview8,
            CustomTextview customTextview9,
            AppCompatImageView appCompatImageView11, AppCompatImageView appCompatImageView12
    ) {
        // Each final field must be assigned exactly once in this constructor, and the compiler
        // rejects a missing or repeated assignment. Adding a view therefore means adding a field,
        // a parameter, an assignment and a lookup in bind together.
        this.rootLayout = linearLayout;
        this.adBanner = phShimmerBannerAdView;
        this.imageStart = imageView;
        this.imageEnd = imageView2;
        this.imageMid = imageView3;
        this.iconFirst = appCompatImageView;
        this.iconSecond = appCompatImageView2;
        // The three LinearLayout rows come from the second to fourth LinearLayout parameters,
        // because the first LinearLayout parameter is the root. bind's locals are numbered one
        // lower: its linearLayout arrives here as linearLayout2 and ends up in rowTop.
        this.rowTop = linearLayout2;
        this.rowMiddle = linearLayout3;
        this.rowCompat = linearLayoutCompat;
        this.rowBottom = linearLayout4;
        // The five ConstraintLayout parameters map in order to panelOne through panelFive,
        // matching lookups boardPanelOne through boardPanelFive.
        this.panelOne = constraintLayout;
        this.panelTwo = constraintLayout2;
        this.panelThree = constraintLayout3;
        this.panelFour = constraintLayout4;
        this.panelFive = constraintLayout5;
        // appCompatImageView3 through appCompatImageView10 become cellOne through cellEight.
        // appCompatImageView and appCompatImageView2 went to iconFirst and iconSecond above, and
        // appCompatImageView11 and 12 go to iconNine and iconTen below.
        this.cellOne = appCompatImageView3;
        this.cellTwo = appCompatImageView4;
        this.cellThree = appCompatImageView5;
        this.cellFour = appCompatImageView6;
        this.cellFive = appCompatImageView7;
        this.cellSix = appCompatImageView8;
        this.cellSeven = appCompatImageView9;
        this.cellEight = appCompatImageView10;
        // The nine CustomTextview parameters map one to one, in order, to labelOne through
        // labelNine.
        this.labelOne = customTextview;
        this.labelTwo = customTextview2;
        this.labelThree = customTextview3;
        this.labelFour = customTextview4;
        this.labelFive = customTextview5;
        this.labelSix = customTextview6;
        this.labelSeven = customTextview7;
        this.labelEight = customTextview8;
        this.labelNine = customTextview9;
        // The last two parameters follow the labels rather than the other image views, mirroring
        // the order in which bind looks up boardIconNine and boardIconTen.
        this.iconNine = appCompatImageView11;
        this.iconTen = appCompatImageView12;
    }

    /**
     * This is the only field that is not public, so outside code reaches the root only through
     * getRoot. It is the very view handed to bind, cast to LinearLayout.
     */
    private final LinearLayout rootLayout;
    /**
     * Holds the child found under Ids.adBanner, the first id bind checks. MenuBannerBinding looks
     * up the same id constant in its own layout.
     */
    public final PhShimmerBannerAdView adBanner;
    public final ImageView imageStart;
    public final ImageView imageEnd;
    public final ImageView imageMid;
    public final AppCompatImageView iconFirst;
    public final AppCompatImageView iconSecond;
    /**
     * rowTop, rowMiddle and rowBottom are framework LinearLayouts, while rowCompat is the AndroidX
     * LinearLayoutCompat. Each field type has to match the tag used for that id in the layout, or
     * bind fails with a ClassCastException.
     */
    public final LinearLayout rowTop;
    public final LinearLayout rowMiddle;
    public final LinearLayoutCompat rowCompat;
    public final LinearLayout rowBottom;
    /**
     * Found under Ids.boardIconNine and Ids.boardIconTen, which are the last two ids bind checks.
     */
    public final AppCompatImageView iconNine;
    public final AppCompatImageView iconTen;
    /**
     * labelOne through labelNine hold the views found under Ids.boardLabelOne through
     * Ids.boardLabelNine.
     */
    public final CustomTextview labelOne;
    public final CustomTextview labelTwo;
    public final CustomTextview labelThree;
    public final CustomTextview labelFour;
    public final CustomTextview labelFive;
    public final CustomTextview labelSix;
    public final CustomTextview labelSeven;
    public final CustomTextview labelEight;
    public final CustomTextview labelNine;

    /**
     * Returns the view that bind received. After inflate with attachToParent true, this is the
     * same object that now sits inside parent.
     */
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * With a null parent the inflater has no ViewGroup to generate layout params from, so the
     * returned root carries no layout params until a caller adds it somewhere.
     */
    public static BoardBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the new view is added to parent, so parent must not be null in
     * that case. When attachToParent is false, parent may be null and only shapes the layout
     * params.
     */
    public static BoardBannerBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and attaching is done by hand below. This way the
        // inflated layout root is returned and passed to bind, not the parent. Passing parent
        // still lets the inflater build layout params that suit that parent.
        View root = inflater.inflate(LayoutIds.boardBanner, parent, false);
        // addView runs before bind, so if bind throws on a missing id, the inflated view is
        // already inside parent. When attachToParent is false, parent is never touched.
        if (attachToParent) {
            parent.addView(root);
        }
        // The same root object is bound whether or not it was attached, so the binding and the
        // parent share one view tree rather than copies.
        return bind(root);
    }

    // Looks up every child view; throws naming the first id that is missing.
    public static BoardBannerBinding bind(View view) {
        // i is reassigned just before each lookup, so whenever a lookup returns null, i still
        // holds that lookup's id for the throw at the end. Example: if the first three lookups
        // succeed but boardImageMid is absent, i equals Ids.boardImageMid when control falls out
        // of the nested ifs.
        int i = Ids.adBanner;
        // findChildViewById searches the children of view, not view itself, so the root's own id
        // never matches. The result is cast to the declared local type, so a child with the right
        // id but another class fails here with ClassCastException rather than with the
        // missing-view message.
        PhShimmerBannerAdView adBanner = ViewBindings.findChildViewById(view, i);
        if (adBanner != null) {
            // The lookup order is the order in which missing ids are reported. Only the first
            // missing one is named, and the lookups after it never run.
            i = Ids.boardImageStart;
            ImageView imageView = ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = Ids.boardImageEnd;
                ImageView imageView2 = ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    i = Ids.boardImageMid;
                    ImageView imageView3 = ViewBindings.findChildViewById(view, i);
                    if (imageView3 != null) {
                        i = Ids.boardIconFirst;
                        AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, i);
                        if (appCompatImageView != null) {
                            i = Ids.boardIconSecond;
                            AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(view, i);
                            if (appCompatImageView2 != null) {
                                i = Ids.boardRowTop;
                                // This local is passed as the constructor's linearLayout2 and
                                // lands in rowTop. Locals here are numbered one lower than the
                                // matching constructor parameters.
                                LinearLayout linearLayout = ViewBindings.findChildViewById(view, i);
                                if (linearLayout != null) {
                                    i = Ids.boardRowMiddle;
                                    LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, i);
                                    if (linearLayout2 != null) {
                                        i = Ids.boardRowCompat;
                                        // This is the only row declared as LinearLayoutCompat. The
                                        // other three rows use the framework LinearLayout, and
                                        // each local type must match what the layout places under
                                        // that id.
                                        LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(view, i);
                                        if (linearLayoutCompat != null) {
                                            i = Ids.boardRowBottom;
                                            LinearLayout linearLayout3 = ViewBindings.findChildViewById(view, i);
                                            if (linearLayout3 != null) {
                                                i = Ids.boardPanelOne;
                                                // Panels are looked up in order one to five, so if
                                                // both boardPanelTwo and boardPanelFour are missing,
                                                // the exception names boardPanelTwo.
                                                ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, i);
                                                if (constraintLayout != null) {
                                                    i = Ids.boardPanelTwo;
                                                    ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(view, i);
                                                    if (constraintLayout2 != null) {
                                                        i = Ids.boardPanelThree;
                                                        ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(view, i);
                                                        if (constraintLayout3 != null) {
                                                            i = Ids.boardPanelFour;
                                                            ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(view, i);
                                                            if (constraintLayout4 != null) {
                                                                i = Ids.boardPanelFive;
                                                                ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(view, i);
                                                                if (constraintLayout5 != null) {
                                                                    i = Ids.boardCellOne;
                                                                    // The eight cell lookups run from boardCellOne to
                                                                    // boardCellEight, and appCompatImageView3 through
                                                                    // appCompatImageView10 keep that order when passed
                                                                    // to the constructor.
                                                                    AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(view, i);
                                                                    if (appCompatImageView3 != null) {
                                                                        i = Ids.boardCellTwo;
                                                                        AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(view, i);
                                                                        if (appCompatImageView4 != null) {
                                                                            i = Ids.boardCellThree;
                                                                            AppCompatImageView appCompatImageView5 = ViewBindings.findChildViewById(view, i);
                                                                            if (appCompatImageView5 != null) {
                                                                                i = Ids.boardCellFour;
                                                                                AppCompatImageView appCompatImageView6 = ViewBindings.findChildViewById(view, i);
                                                                                if (appCompatImageView6 != null) {
                                                                                    i = Ids.boardCellFive;
                                                                                    AppCompatImageView appCompatImageView7 = ViewBindings.findChildViewById(view, i);
                                                                                    if (appCompatImageView7 != null) {
                                                                                        i = Ids.boardCellSix;
                                                                                        AppCompatImageView appCompatImageView8 = ViewBindings.findChildViewById(view, i);
                                                                                        if (appCompatImageView8 != null) {
                                                                                            i = Ids.boardCellSeven;
                                                                                            AppCompatImageView appCompatImageView9 = ViewBindings.findChildViewById(view, i);
                                                                                            if (appCompatImageView9 != null) {
                                                                                                i = Ids.boardCellEight;
                                                                                                AppCompatImageView appCompatImageView10 = ViewBindings.findChildViewById(view, i);
                                                                                                if (appCompatImageView10 != null) {
                                                                                                    i = Ids.boardLabelOne;
                                                                                                    // The nine label lookups come after all the cells,
                                                                                                    // so a layout missing both a cell and a label
                                                                                                    // reports the cell.
                                                                                                    CustomTextview customTextview = ViewBindings.findChildViewById(view, i);
                                                                                                    if (customTextview != null) {
                                                                                                        i = Ids.boardLabelTwo;
                                                                                                        CustomTextview customTextview2 = ViewBindings.findChildViewById(view, i);
                                                                                                        if (customTextview2 != null) {
                                                                                                            i = Ids.boardLabelThree;
                                                                                                            CustomTextview customTextview3 = ViewBindings.findChildViewById(view, i);
                                                                                                            if (customTextview3 != null) {
                                                                                                                i = Ids.boardLabelFour;
                                                                                                                CustomTextview customTextview4 = ViewBindings.findChildViewById(view, i);
                                                                                                                if (customTextview4 != null) {
                                                                                                                    i = Ids.boardLabelFive;
                                                                                                                    CustomTextview customTextview5 = ViewBindings.findChildViewById(view, i);
                                                                                                                    if (customTextview5 != null) {
                                                                                                                        i = Ids.boardLabelSix;
                                                                                                                        CustomTextview customTextview6 = ViewBindings.findChildViewById(view, i);
                                                                                                                        if (customTextview6 != null) {
                                                                                                                            i = Ids.boardLabelSeven;
                                                                                                                            CustomTextview customTextview7 = ViewBindings.findChildViewById(view, i);
                                                                                                                            if (customTextview7 != null) {
                                                                                                                                i = Ids.boardLabelEight;
                                                                                                                                CustomTextview customTextview8 = ViewBindings.findChildViewById(view, i);
                                                                                                                                if (customTextview8 != null) {
                                                                                                                                    i = Ids.boardLabelNine;
                                                                                                                                    CustomTextview customTextview9 = ViewBindings.findChildViewById(view, i);
                                                                                                                                    if (customTextview9 != null) {
                                                                                                                                        i = Ids.boardIconNine;
                                                                                                                                        // These last two image lookups come after the
                                                                                                                                        // labels, so a layout missing both boardLabelNine
                                                                                                                                        // and boardIconNine reports the label.
                                                                                                                                        AppCompatImageView appCompatImageView11 = ViewBindings.findChildViewById(view, i);
                                                                                                                                        if (appCompatImageView11 != null) {
                                                                                                                                            i = Ids.boardIconTen;
                                                                                                                                            AppCompatImageView appCompatImageView12 = ViewBindings.findChildViewById(view, i);
                                                                                                                                            if (appCompatImageView12 != null) {
                                                                                                                                                // Reached only after all thirty-four lookups
                                                                                                                                                // succeed. The cast of view to LinearLayout happens
                                                                                                                                                // here, so a layout whose root is another ViewGroup
                                                                                                                                                // type passes every lookup and then fails with
                                                                                                                                                // ClassCastException.
                                                                                                                                                return new BoardBannerBinding(
                                                                                                                                                        (LinearLayout) view,
                                                                                                                                                        adBanner,
                                                                                                                                                        imageView,
                                                                                                                                                        imageView2,
                                                                                                                                                        imageView3,
                                                                                                                                                        appCompatImageView,
                                                                                                                                                        appCompatImageView2,
                                                                                                                                                        linearLayout,
                                                                                                                                                        linearLayout2,
                                                                                                                                                        linearLayoutCompat,
                                                                                                                                                        linearLayout3,
                                                                                                                                                        constraintLayout,
                                                                                                                                                        constraintLayout2,
                                                                                                                                                        constraintLayout3,
                                                                                                                                                        constraintLayout4,
                                                                                                                                                        constraintLayout5,
                                                                                                                                                        appCompatImageView3,
                                                                                                                                                        appCompatImageView4,
                                                                                                                                                        appCompatImageView5,
                                                                                                                                                        appCompatImageView6,
                                                                                                                                                        appCompatImageView7,
                                                                                                                                                        appCompatImageView8,
                                                                                                                                                        appCompatImageView9,
                                                                                                                                                        appCompatImageView10,
                                                                                                                                                        customTextview,
                                                                                                                                                        customTextview2,
                                                                                                                                                        customTextview3,
                                                                                                                                                        customTextview4,
                                                                                                                                                        customTextview5,
                                                                                                                                                        customTextview6,
                                                                                                                                                        customTextview7,
                                                                                                                                                        customTextview8,
                                                                                                                                                        customTextview9,
                                                                                                                                                        appCompatImageView11,
                                                                                                                                                        appCompatImageView12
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
        // Reached only by falling out of the nesting after some lookup returned null, because
        // every fully successful path has already returned. Throwing instead of returning null
        // means callers never get a partly filled binding. getResourceName turns i into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
