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
 * Holds direct references to the views of the menu banner layout. The root is a ConstraintLayout,
 * and panelMain is a separate ConstraintLayout inside it. Fields are final and set once, and bind
 * only constructs after every lookup has succeeded, so none is null.
 */
public final class MenuBannerBinding {

    /**
     * iconOne to iconThree are AppCompatImageView, while iconFour through iconTwelve are plain
     * ImageView. This matches the types requested in bind.
     */
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconThree;
    public final AppCompatImageView iconTwo;

    public final ConstraintLayout panelMain;

    public final ConstraintLayout panelOne;

    public final ConstraintLayout panelThree;
    public final ConstraintLayout panelTwo;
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
     * compiles and binds the wrong view. This order must match the call in bind. For example,
     * bind's local constraintLayout2 (menuPanelOne) is the sixteenth argument and becomes
     * panelOne. The ninth ImageView argument (menuIconTwelve) becomes iconTwelve.
     */
    private MenuBannerBinding(
            ConstraintLayout constraintLayout,
            PhShimmerBannerAdView phShimmerBannerAdView,
            ConstraintLayout constraintLayout2,
            AppCompatImageView appCompatImageView,
            AppCompatImageView appCompatImageView2,
            AppCompatImageView appCompatImageView3,
            ImageView imageView,
            ImageView imageView2,
            ImageView imageView3,
            ImageView imageView4,
            ImageView imageView5,
            ImageView imageView6,
            ImageView imageView7,
            ImageView imageView8,
            ImageView imageView9,
            ConstraintLayout constraintLayout3,
            ConstraintLayout constraintLayout4,
            ConstraintLayout constraintLayout5,
            CustomTextview customTextview,
            CustomTextview customTextview2,
            CustomTextview customTextview3,
            CustomTextview customTextview4,
            CustomTextview customTextview5,
            CustomTextview customTextview6
    ) {
        // The root is the view handed to bind and is distinct from panelMain.
        this.rootLayout = constraintLayout;
        this.adBanner = phShimmerBannerAdView;
        this.panelMain = constraintLayout2;
        this.iconOne = appCompatImageView;
        this.iconTwo = appCompatImageView2;
        this.iconThree = appCompatImageView3;
        this.iconFour = imageView;
        this.iconFive = imageView2;
        this.iconSix = imageView3;
        this.iconSeven = imageView4;
        this.iconEight = imageView5;
        this.iconNine = imageView6;
        this.iconTen = imageView7;
        this.iconEleven = imageView8;
        this.iconTwelve = imageView9;
        this.panelOne = constraintLayout3;
        this.panelTwo = constraintLayout4;
        this.panelThree = constraintLayout5;
        this.labelOne = customTextview;
        this.labelTwo = customTextview2;
        this.labelThree = customTextview3;
        this.labelFour = customTextview4;
        this.labelFive = customTextview5;
        this.labelSix = customTextview6;
    }

    /**
     * Typed as ConstraintLayout because bind casts the root to that type. It is reached through
     * getRoot.
     */
    private final ConstraintLayout rootLayout;
    public final PhShimmerBannerAdView adBanner;
    public final ImageView iconTwelve;
    public final CustomTextview labelOne;
    public final CustomTextview labelTwo;
    public final CustomTextview labelThree;
    public final CustomTextview labelFour;
    public final CustomTextview labelFive;
    public final CustomTextview labelSix;

    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Inflates with no parent and no attachment, so the caller must attach the returned root.
     */
    public static MenuBannerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true the view is added to viewGroup, so viewGroup must not be null then.
     */
    public static MenuBannerBinding inflate(LayoutInflater layoutInflater,
                                            ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so the layout root, not the parent, is returned and bound.
        // viewGroup still shapes the layout params.
        View inflate = layoutInflater.inflate(LayoutIds.menuBanner, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // Throws if the layout lacks any expected id, so a mismatch shows up at inflation.
        return bind(inflate);
    }

    // Looks up every child view; throws naming the first id that is missing.
    public static MenuBannerBinding bind(View view) {
        // i tracks the id being looked up, so the exception below names the first missing view.
        // There are 23 lookups in this order, and later ids are not checked once one fails.
        int i = Ids.adBanner;
        PhShimmerBannerAdView adBanner = ViewBindings.findChildViewById(view, i);
        if (adBanner != null) {
            i = Ids.menuPanelMain;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, i);
            if (constraintLayout != null) {
                i = Ids.menuIconOne;
                AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, i);
                if (appCompatImageView != null) {
                    i = Ids.menuIconTwo;
                    AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(view, i);
                    if (appCompatImageView2 != null) {
                        i = Ids.menuIconThree;
                        AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(view, i);
                        if (appCompatImageView3 != null) {
                            // menuIconFour through menuIconTwelve are requested as ImageView, so
                            // any ImageView subclass in the layout satisfies them.
                            i = Ids.menuIconFour;
                            ImageView appCompatImageView7 = ViewBindings.findChildViewById(view, i);
                            if (appCompatImageView7 != null) {
                                i = Ids.menuIconFive;
                                ImageView appCompatImageView17 = ViewBindings.findChildViewById(view, i);
                                if (appCompatImageView17 != null) {
                                    i = Ids.menuIconSix;
                                    ImageView imageView3 = ViewBindings.findChildViewById(view, i);
                                    if (imageView3 != null) {
                                        i = Ids.menuIconSeven;
                                        ImageView imageView4 = ViewBindings.findChildViewById(view, i);
                                        if (imageView4 != null) {
                                            i = Ids.menuIconEight;
                                            ImageView appCompatImageView17B = ViewBindings.findChildViewById(view, i);
                                            if (appCompatImageView17B != null) {
                                                i = Ids.menuIconNine;
                                                ImageView appCompatImageView17C = ViewBindings.findChildViewById(view, i);
                                                if (appCompatImageView17C != null) {
                                                    i = Ids.menuIconTen;
                                                    ImageView appCompatImageView14 = ViewBindings.findChildViewById(view, i);
                                                    if (appCompatImageView14 != null) {
                                                        i = Ids.menuIconEleven;
                                                        ImageView appCompatImageView15 = ViewBindings.findChildViewById(view, i);
                                                        if (appCompatImageView15 != null) {
                                                            i = Ids.menuIconTwelve;
                                                            ImageView appCompatImageView16 = ViewBindings.findChildViewById(view, i);
                                                            if (appCompatImageView16 != null) {
                                                                // Panel lookups run from menuPanelOne to
                                                                // menuPanelThree. They are bound after panelMain,
                                                                // which was looked up second.
                                                                i = Ids.menuPanelOne;
                                                                ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(view, i);
                                                                if (constraintLayout2 != null) {
                                                                    i = Ids.menuPanelTwo;
                                                                    ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(view, i);
                                                                    if (constraintLayout3 != null) {
                                                                        i = Ids.menuPanelThree;
                                                                        ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(view, i);
                                                                        if (constraintLayout4 != null) {
                                                                            i = Ids.menuLabelOne;
                                                                            CustomTextview customTextview = ViewBindings.findChildViewById(view, i);
                                                                            if (customTextview != null) {
                                                                                i = Ids.menuLabelTwo;
                                                                                CustomTextview customTextview2 = ViewBindings.findChildViewById(view, i);
                                                                                if (customTextview2 != null) {
                                                                                    i = Ids.menuLabelThree;
                                                                                    CustomTextview customTextview3 = ViewBindings.findChildViewById(view, i);
                                                                                    if (customTextview3 != null) {
                                                                                        i = Ids.menuLabelFour;
                                                                                        CustomTextview customTextview4 = ViewBindings.findChildViewById(view, i);
                                                                                        if (customTextview4 != null) {
                                                                                            i = Ids.menuLabelFive;
                                                                                            CustomTextview customTextview5 = ViewBindings.findChildViewById(view, i);
                                                                                            if (customTextview5 != null) {
                                                                                                i = Ids.menuLabelSix;
                                                                                                CustomTextview customTextview6 = ViewBindings.findChildViewById(view, i);
                                                                                                if (customTextview6 != null) {
                                                                                                    // Reached only when all 23 lookups have returned
                                                                                                    // views. The cast requires the layout root to be a
                                                                                                    // ConstraintLayout, or ClassCastException is thrown
                                                                                                    // here.
                                                                                                    return new MenuBannerBinding(
                                                                                                            (ConstraintLayout) view,
                                                                                                            adBanner,
                                                                                                            constraintLayout,
                                                                                                            appCompatImageView,
                                                                                                            appCompatImageView2,
                                                                                                            appCompatImageView3,
                                                                                                            appCompatImageView7,
                                                                                                            appCompatImageView17,
                                                                                                            imageView3,
                                                                                                            imageView4,
                                                                                                            appCompatImageView17B,
                                                                                                            appCompatImageView17C,
                                                                                                            appCompatImageView14,
                                                                                                            appCompatImageView15,
                                                                                                            appCompatImageView16,
                                                                                                            constraintLayout2,
                                                                                                            constraintLayout3,
                                                                                                            constraintLayout4,
                                                                                                            customTextview,
                                                                                                            customTextview2,
                                                                                                            customTextview3,
                                                                                                            customTextview4,
                                                                                                            customTextview5,
                                                                                                            customTextview6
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
        // Reached on the first null lookup. The resource name of i gives a readable id in the
        // message. The exception type is NullPointerException, so callers must catch that type to
        // handle a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
