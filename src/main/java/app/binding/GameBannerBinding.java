/*
 * Wraps one inflated layout as a set of typed view references, so callers reach its child views
 * through fields instead of repeated lookups. A caller either passes a LayoutInflater to inflate,
 * which builds the layout and hands the new root to bind, or passes an existing root straight to
 * bind. Bind resolves sixty-two children by resource ID in a fixed order and builds the object
 * only when every one is found. Otherwise it throws, naming the ID it could not resolve. All
 * references are final, so a binding stays tied to the one view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.syvolin.twoplayer.bluetooth.utility.CustomEdit;
import com.syvolin.twoplayer.bluetooth.utility.CustomTextview;
import com.zipoapps.ads.PhShimmerBannerAdView;

import res.Ids;
import res.LayoutIds;

/**
 * Holds view references that cannot be reassigned; instances come only from bind, because the
 * constructor is private.
 */
public final class GameBannerBinding {
    /**
     * The root view given to bind, cast to ConstraintLayout; it is exposed through getRoot rather
     * than as a public field.
     */
    private final ConstraintLayout rootLayout;
    public final PhShimmerBannerAdView adBanner;
    /**
     * These three lines declare fifteen ImageViews, one per named reaction image in the layout,
     * and bind fails unless every one of them exists.
     */
    public final ImageView thumbsup, heart, thumbsdown, celeb, laugh;
    public final ImageView angry, kiss, surp, loss, pleading;
    public final ImageView confused, grin, wow, sad, tongue;
    /**
     * Bind passes the root view here as well, so contentLayout and getRoot() return the same
     * ConstraintLayout object.
     */
    public final ConstraintLayout contentLayout;
    public final View separatorView;
    public final CustomEdit inputEdit;
    public final FrameLayout frameContainer;
    /**
     * Declared as AppCompatImageView, so the views under these IDs must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    public final AppCompatImageView iconImage1, iconImage2, iconImage3;
    /**
     * These five lines declare twenty-five ImageViews, cell1 to cell25, in lookup order rather
     * than numeric order: cell10 to cell19, then cell1 and cell20 to cell25, then cell2 to cell9.
     */
    public final ImageView cell10, cell11, cell12, cell13, cell14;
    public final ImageView cell15, cell16, cell17, cell18, cell19;
    public final ImageView cell1, cell20, cell21, cell22, cell23;
    public final ImageView cell24, cell25, cell2, cell3, cell4;
    public final ImageView cell5, cell6, cell7, cell8, cell9;
    public final ImageView emojiPanel, emojiButton;
    /**
     * Five ConstraintLayouts that are looked up by ID like every other child; only the root
     * ConstraintLayout is taken by cast instead.
     */
    public final ConstraintLayout panelLayout1, panelLayout2, panelLayout3, panelLayout4, panelLayout5;
    public final LinearLayout buttonRow;
    /**
     * In the constructor's parameter list, scrollView sits between labelText2 and labelText3, so
     * these five labels are not passed next to each other.
     */
    public final CustomTextview labelText1, labelText2, labelText3, labelText4, labelText5;
    public final HorizontalScrollView scrollView;
    /**
     * Filled from the view whose ID is Ids.inputImage, so the field name and the layout ID name
     * differ.
     */
    public final ImageView sendImage;

    /**
     * Parameters are positional and many share a type, so swapping two ImageView arguments still
     * compiles and silently binds the wrong views. The one call in bind must follow exactly this
     * order.
     */
    private GameBannerBinding(ConstraintLayout rootLayout, PhShimmerBannerAdView adBanner,
                               ImageView thumbsup, ImageView heart, ImageView thumbsdown, ImageView celeb, ImageView laugh,
                               ImageView angry, ImageView kiss, ImageView surp, ImageView loss, ImageView pleading,
                               ImageView confused, ImageView grin, ImageView wow, ImageView sad, ImageView tongue,
                               ConstraintLayout contentLayout, View separatorView, CustomEdit inputEdit, FrameLayout frameContainer,
                               AppCompatImageView iconImage1, AppCompatImageView iconImage2, AppCompatImageView iconImage3,
                               ImageView cell10, ImageView cell11, ImageView cell12, ImageView cell13, ImageView cell14,
                               ImageView cell15, ImageView cell16, ImageView cell17, ImageView cell18, ImageView cell19,
                               ImageView cell1, ImageView cell20, ImageView cell21, ImageView cell22, ImageView cell23,
                               ImageView cell24, ImageView cell25, ImageView cell2, ImageView cell3, ImageView cell4,
                               ImageView cell5, ImageView cell6, ImageView cell7, ImageView cell8, ImageView cell9,
                               ImageView emojiPanel, ImageView emojiButton,
                               ConstraintLayout panelLayout1, ConstraintLayout panelLayout2, ConstraintLayout panelLayout3,
                               ConstraintLayout panelLayout4, ConstraintLayout panelLayout5, LinearLayout buttonRow,
                               CustomTextview labelText1, CustomTextview labelText2, HorizontalScrollView scrollView,
                               CustomTextview labelText3, CustomTextview labelText4, CustomTextview labelText5,
                               ImageView sendImage) {
        // Plain assignments only; no view is inspected or changed here, so all checking has to
        // happen in bind before this runs.
        this.rootLayout = rootLayout;
        this.adBanner = adBanner;
        this.thumbsup = thumbsup; this.heart = heart; this.thumbsdown = thumbsdown;
        this.celeb = celeb; this.laugh = laugh;
        this.angry = angry; this.kiss = kiss; this.surp = surp;
        this.loss = loss; this.pleading = pleading;
        this.confused = confused; this.grin = grin; this.wow = wow;
        this.sad = sad; this.tongue = tongue;
        this.contentLayout = contentLayout;
        this.separatorView = separatorView;
        this.inputEdit = inputEdit;
        this.frameContainer = frameContainer;
        this.iconImage1 = iconImage1; this.iconImage2 = iconImage2; this.iconImage3 = iconImage3;
        this.cell10 = cell10; this.cell11 = cell11; this.cell12 = cell12;
        this.cell13 = cell13; this.cell14 = cell14;
        this.cell15 = cell15; this.cell16 = cell16; this.cell17 = cell17;
        this.cell18 = cell18; this.cell19 = cell19;
        this.cell1 = cell1; this.cell20 = cell20; this.cell21 = cell21;
        this.cell22 = cell22; this.cell23 = cell23;
        this.cell24 = cell24; this.cell25 = cell25; this.cell2 = cell2;
        this.cell3 = cell3; this.cell4 = cell4;
        this.cell5 = cell5; this.cell6 = cell6; this.cell7 = cell7;
        this.cell8 = cell8; this.cell9 = cell9;
        this.emojiPanel = emojiPanel; this.emojiButton = emojiButton;
        this.panelLayout1 = panelLayout1; this.panelLayout2 = panelLayout2; this.panelLayout3 = panelLayout3;
        this.panelLayout4 = panelLayout4; this.panelLayout5 = panelLayout5;
        this.buttonRow = buttonRow;
        this.labelText1 = labelText1; this.labelText2 = labelText2;
        this.scrollView = scrollView;
        this.labelText3 = labelText3; this.labelText4 = labelText4; this.labelText5 = labelText5;
        this.sendImage = sendImage;
    }

    /**
     * Returns the exact view that bind received, which is the top of the tree that callers attach
     * or display.
     */
    public ConstraintLayout getRoot() { return rootLayout; }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
     */
    public static GameBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent is handled by hand rather than by the inflater, and parent must be non-null
     * whenever it is true, because addView is called on it.
     */
    public static GameBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from parent, while it still returns the root itself rather than parent.
        View view = inflater.inflate(LayoutIds.gameBanner, parent, false);
        // The view is attached before bind runs, so if a required child is missing the view is
        // already inside parent when the exception is thrown.
        if (attachToParent) parent.addView(view);
        // Both inflate overloads end here, so a layout that inflates but lacks a listed ID still
        // fails in bind.
        return bind(view);
    }

    /**
     * Accepts any view tree built from this layout, whether inflated here or elsewhere. With
     * sixty-two nested checks, a layout edit that drops or renames any listed ID makes every call
     * throw.
     */
    public static GameBannerBinding bind(View view) {
        // Each required child is looked up in turn; the first missing one is reported by its ID
        int id = Ids.adBanner;
        // The return type is inferred from the local variable, so a view of the wrong class under
        // this ID fails as a ClassCastException on assignment rather than as a null.
        PhShimmerBannerAdView adBanner = ViewBindings.findChildViewById(view, id);
        if (adBanner != null) {
        id = Ids.thumbsup;
        ImageView thumbsup = ViewBindings.findChildViewById(view, id);
        if (thumbsup != null) {
        id = Ids.heart;
        ImageView heart = ViewBindings.findChildViewById(view, id);
        if (heart != null) {
        id = Ids.thumbsdown;
        ImageView thumbsdown = ViewBindings.findChildViewById(view, id);
        if (thumbsdown != null) {
        id = Ids.celeb;
        ImageView celeb = ViewBindings.findChildViewById(view, id);
        if (celeb != null) {
        id = Ids.laugh;
        ImageView laugh = ViewBindings.findChildViewById(view, id);
        if (laugh != null) {
        id = Ids.angry;
        ImageView angry = ViewBindings.findChildViewById(view, id);
        if (angry != null) {
        id = Ids.kiss;
        ImageView kiss = ViewBindings.findChildViewById(view, id);
        if (kiss != null) {
        id = Ids.surp;
        ImageView surp = ViewBindings.findChildViewById(view, id);
        if (surp != null) {
        id = Ids.loss;
        ImageView loss = ViewBindings.findChildViewById(view, id);
        if (loss != null) {
        id = Ids.pleading;
        ImageView pleading = ViewBindings.findChildViewById(view, id);
        if (pleading != null) {
        id = Ids.confused;
        ImageView confused = ViewBindings.findChildViewById(view, id);
        if (confused != null) {
        id = Ids.grin;
        ImageView grin = ViewBindings.findChildViewById(view, id);
        if (grin != null) {
        id = Ids.wow;
        ImageView wow = ViewBindings.findChildViewById(view, id);
        if (wow != null) {
        id = Ids.sad;
        ImageView sad = ViewBindings.findChildViewById(view, id);
        if (sad != null) {
        id = Ids.tongue;
        ImageView tongue = ViewBindings.findChildViewById(view, id);
        if (tongue != null) {
        // The root is cast only after all fifteen reaction images are found. A root that is not a
        // ConstraintLayout therefore fails here with ClassCastException instead of the
        // missing-view error. It needs no ID lookup because it is the view passed in.
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        id = Ids.separatorView;
        View separatorView = ViewBindings.findChildViewById(view, id);
        if (separatorView != null) {
        id = Ids.inputEdit;
        // CustomEdit is used exactly as the layout declares it; a plain EditText under this ID
        // would fail the cast on assignment.
        CustomEdit inputEdit = ViewBindings.findChildViewById(view, id);
        if (inputEdit != null) {
        id = Ids.frameContainer;
        FrameLayout frameContainer = ViewBindings.findChildViewById(view, id);
        if (frameContainer != null) {
        id = Ids.iconImage1;
        AppCompatImageView iconImage1 = ViewBindings.findChildViewById(view, id);
        if (iconImage1 != null) {
        id = Ids.iconImage2;
        AppCompatImageView iconImage2 = ViewBindings.findChildViewById(view, id);
        if (iconImage2 != null) {
        id = Ids.iconImage3;
        AppCompatImageView iconImage3 = ViewBindings.findChildViewById(view, id);
        if (iconImage3 != null) {
        // The cell lookups run in the same order as the field declarations, so the first missing
        // cell reported may not be the lowest-numbered one that is absent.
        id = Ids.cell10;
        ImageView cell10 = ViewBindings.findChildViewById(view, id);
        if (cell10 != null) {
        id = Ids.cell11;
        ImageView cell11 = ViewBindings.findChildViewById(view, id);
        if (cell11 != null) {
        id = Ids.cell12;
        ImageView cell12 = ViewBindings.findChildViewById(view, id);
        if (cell12 != null) {
        id = Ids.cell13;
        ImageView cell13 = ViewBindings.findChildViewById(view, id);
        if (cell13 != null) {
        id = Ids.cell14;
        ImageView cell14 = ViewBindings.findChildViewById(view, id);
        if (cell14 != null) {
        id = Ids.cell15;
        ImageView cell15 = ViewBindings.findChildViewById(view, id);
        if (cell15 != null) {
        id = Ids.cell16;
        ImageView cell16 = ViewBindings.findChildViewById(view, id);
        if (cell16 != null) {
        id = Ids.cell17;
        ImageView cell17 = ViewBindings.findChildViewById(view, id);
        if (cell17 != null) {
        id = Ids.cell18;
        ImageView cell18 = ViewBindings.findChildViewById(view, id);
        if (cell18 != null) {
        id = Ids.cell19;
        ImageView cell19 = ViewBindings.findChildViewById(view, id);
        if (cell19 != null) {
        id = Ids.cell1;
        ImageView cell1 = ViewBindings.findChildViewById(view, id);
        if (cell1 != null) {
        id = Ids.cell20;
        ImageView cell20 = ViewBindings.findChildViewById(view, id);
        if (cell20 != null) {
        id = Ids.cell21;
        ImageView cell21 = ViewBindings.findChildViewById(view, id);
        if (cell21 != null) {
        id = Ids.cell22;
        ImageView cell22 = ViewBindings.findChildViewById(view, id);
        if (cell22 != null) {
        id = Ids.cell23;
        ImageView cell23 = ViewBindings.findChildViewById(view, id);
        if (cell23 != null) {
        id = Ids.cell24;
        ImageView cell24 = ViewBindings.findChildViewById(view, id);
        if (cell24 != null) {
        id = Ids.cell25;
        ImageView cell25 = ViewBindings.findChildViewById(view, id);
        if (cell25 != null) {
        id = Ids.cell2;
        ImageView cell2 = ViewBindings.findChildViewById(view, id);
        if (cell2 != null) {
        id = Ids.cell3;
        ImageView cell3 = ViewBindings.findChildViewById(view, id);
        if (cell3 != null) {
        id = Ids.cell4;
        ImageView cell4 = ViewBindings.findChildViewById(view, id);
        if (cell4 != null) {
        id = Ids.cell5;
        ImageView cell5 = ViewBindings.findChildViewById(view, id);
        if (cell5 != null) {
        id = Ids.cell6;
        ImageView cell6 = ViewBindings.findChildViewById(view, id);
        if (cell6 != null) {
        id = Ids.cell7;
        ImageView cell7 = ViewBindings.findChildViewById(view, id);
        if (cell7 != null) {
        id = Ids.cell8;
        ImageView cell8 = ViewBindings.findChildViewById(view, id);
        if (cell8 != null) {
        id = Ids.cell9;
        ImageView cell9 = ViewBindings.findChildViewById(view, id);
        if (cell9 != null) {
        // emojiPanel and emojiButton are separate required views. Both must exist even though only
        // ImageView behaviour is assumed of them.
        id = Ids.emojiPanel;
        ImageView emojiPanel = ViewBindings.findChildViewById(view, id);
        if (emojiPanel != null) {
        id = Ids.emojiButton;
        ImageView emojiButton = ViewBindings.findChildViewById(view, id);
        if (emojiButton != null) {
        id = Ids.panelLayout1;
        ConstraintLayout panelLayout1 = ViewBindings.findChildViewById(view, id);
        if (panelLayout1 != null) {
        id = Ids.panelLayout2;
        ConstraintLayout panelLayout2 = ViewBindings.findChildViewById(view, id);
        if (panelLayout2 != null) {
        id = Ids.panelLayout3;
        ConstraintLayout panelLayout3 = ViewBindings.findChildViewById(view, id);
        if (panelLayout3 != null) {
        id = Ids.panelLayout4;
        ConstraintLayout panelLayout4 = ViewBindings.findChildViewById(view, id);
        if (panelLayout4 != null) {
        id = Ids.panelLayout5;
        ConstraintLayout panelLayout5 = ViewBindings.findChildViewById(view, id);
        if (panelLayout5 != null) {
        id = Ids.buttonRow;
        LinearLayout buttonRow = ViewBindings.findChildViewById(view, id);
        if (buttonRow != null) {
        id = Ids.labelText1;
        CustomTextview labelText1 = ViewBindings.findChildViewById(view, id);
        if (labelText1 != null) {
        id = Ids.labelText2;
        CustomTextview labelText2 = ViewBindings.findChildViewById(view, id);
        if (labelText2 != null) {
        // scrollView is checked between labelText2 and labelText3, which matches its position in
        // the constructor.
        id = Ids.scrollView;
        HorizontalScrollView scrollView = ViewBindings.findChildViewById(view, id);
        if (scrollView != null) {
        id = Ids.labelText3;
        CustomTextview labelText3 = ViewBindings.findChildViewById(view, id);
        if (labelText3 != null) {
        id = Ids.labelText4;
        CustomTextview labelText4 = ViewBindings.findChildViewById(view, id);
        if (labelText4 != null) {
        id = Ids.labelText5;
        CustomTextview labelText5 = ViewBindings.findChildViewById(view, id);
        if (labelText5 != null) {
        // The last check, and it uses Ids.inputImage for the sendImage local; the binding is built
        // only after this passes.
        id = Ids.inputImage;
        ImageView sendImage = ViewBindings.findChildViewById(view, id);
        if (sendImage != null) {
                // rootLayout is passed twice, once for the private root and once for
                // contentLayout. Argument order follows the constructor, not the field
                // declarations.
                return new GameBannerBinding(
                    rootLayout, adBanner,
                    thumbsup, heart, thumbsdown, celeb, laugh,
                    angry, kiss, surp, loss, pleading,
                    confused, grin, wow, sad, tongue,
                    rootLayout, separatorView, inputEdit, frameContainer,
                    iconImage1, iconImage2, iconImage3,
                    cell10, cell11, cell12, cell13, cell14,
                    cell15, cell16, cell17, cell18, cell19,
                    cell1, cell20, cell21, cell22, cell23,
                    cell24, cell25, cell2, cell3, cell4,
                    cell5, cell6, cell7, cell8, cell9,
                    emojiPanel, emojiButton,
                    panelLayout1, panelLayout2, panelLayout3, panelLayout4, panelLayout5,
                    buttonRow, labelText1, labelText2, scrollView,
                    labelText3, labelText4, labelText5, sendImage
                );
        }}}}}}}}}}
        }}}}}}}}}}
        }}}}}}}}}}
        }}}}}}}}}}
        }}}}}}}}}}
        }}}}}}}}}}
        }}
        // Reached only when some lookup returned null. getResourceName turns the numeric ID into
        // its full package:type/name form for the message, and throwing here keeps callers from
        // ever receiving a partly filled binding.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }
}
