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
 * View binding for the game banner layout. Every public field refers to a child of the inflated
 * root, so callers can use these references without calling findViewById themselves.
 */
public final class GameBannerBinding {
    private final ConstraintLayout rootLayout;
    public final PhShimmerBannerAdView adBanner;
    public final ImageView cellImage1, cellImage2, cellImage3, cellImage4, cellImage5;
    public final ImageView cellImage6, cellImage7, cellImage8, cellImage9, cellImage10;
    public final ImageView cellImage11, cellImage12, cellImage13, cellImage14, cellImage15;
    /**
     * This is the same object as the root. bind passes rootLayout for this parameter, so
     * contentLayout == getRoot().
     */
    public final ConstraintLayout contentLayout;
    public final View separatorView;
    public final CustomEdit inputEdit;
    public final FrameLayout frameContainer;
    public final AppCompatImageView iconImage1, iconImage2, iconImage3;
    public final ImageView cellImage16, cellImage17, cellImage18, cellImage19, cellImage20;
    public final ImageView cellImage21, cellImage22, cellImage23, cellImage24, cellImage25;
    public final ImageView cellImage26, cellImage27, cellImage28, cellImage29, cellImage30;
    public final ImageView cellImage31, cellImage32, cellImage33, cellImage34, cellImage35;
    public final ImageView cellImage36, cellImage37, cellImage38, cellImage39, cellImage40;
    public final ImageView cellImage41, cellImage42;
    public final ConstraintLayout panelLayout1, panelLayout2, panelLayout3, panelLayout4, panelLayout5;
    public final LinearLayout buttonRow;
    public final CustomTextview labelText1, labelText2, labelText3, labelText4, labelText5;
    public final HorizontalScrollView scrollView;
    public final ImageView sendImage;

    /**
     * Private, so instances only come from bind or inflate. Every child passed here has already
     * been checked for null there.
     */
    private GameBannerBinding(ConstraintLayout rootLayout, PhShimmerBannerAdView adBanner,
                               ImageView cellImage1, ImageView cellImage2, ImageView cellImage3, ImageView cellImage4, ImageView cellImage5,
                               ImageView cellImage6, ImageView cellImage7, ImageView cellImage8, ImageView cellImage9, ImageView cellImage10,
                               ImageView cellImage11, ImageView cellImage12, ImageView cellImage13, ImageView cellImage14, ImageView cellImage15,
                               ConstraintLayout contentLayout, View separatorView, CustomEdit inputEdit, FrameLayout frameContainer,
                               AppCompatImageView iconImage1, AppCompatImageView iconImage2, AppCompatImageView iconImage3,
                               ImageView cellImage16, ImageView cellImage17, ImageView cellImage18, ImageView cellImage19, ImageView cellImage20,
                               ImageView cellImage21, ImageView cellImage22, ImageView cellImage23, ImageView cellImage24, ImageView cellImage25,
                               ImageView cellImage26, ImageView cellImage27, ImageView cellImage28, ImageView cellImage29, ImageView cellImage30,
                               ImageView cellImage31, ImageView cellImage32, ImageView cellImage33, ImageView cellImage34, ImageView cellImage35,
                               ImageView cellImage36, ImageView cellImage37, ImageView cellImage38, ImageView cellImage39, ImageView cellImage40,
                               ImageView cellImage41, ImageView cellImage42,
                               ConstraintLayout panelLayout1, ConstraintLayout panelLayout2, ConstraintLayout panelLayout3,
                               ConstraintLayout panelLayout4, ConstraintLayout panelLayout5, LinearLayout buttonRow,
                               CustomTextview labelText1, CustomTextview labelText2, HorizontalScrollView scrollView,
                               CustomTextview labelText3, CustomTextview labelText4, CustomTextview labelText5,
                               ImageView sendImage) {
        // Plain positional assignment. With this many same-typed parameters, a reordered argument
        // in bind would still compile and silently bind the wrong view.
        this.rootLayout = rootLayout;
        this.adBanner = adBanner;
        this.cellImage1 = cellImage1; this.cellImage2 = cellImage2; this.cellImage3 = cellImage3;
        this.cellImage4 = cellImage4; this.cellImage5 = cellImage5;
        this.cellImage6 = cellImage6; this.cellImage7 = cellImage7; this.cellImage8 = cellImage8;
        this.cellImage9 = cellImage9; this.cellImage10 = cellImage10;
        this.cellImage11 = cellImage11; this.cellImage12 = cellImage12; this.cellImage13 = cellImage13;
        this.cellImage14 = cellImage14; this.cellImage15 = cellImage15;
        this.contentLayout = contentLayout;
        this.separatorView = separatorView;
        this.inputEdit = inputEdit;
        this.frameContainer = frameContainer;
        this.iconImage1 = iconImage1; this.iconImage2 = iconImage2; this.iconImage3 = iconImage3;
        this.cellImage16 = cellImage16; this.cellImage17 = cellImage17; this.cellImage18 = cellImage18;
        this.cellImage19 = cellImage19; this.cellImage20 = cellImage20;
        this.cellImage21 = cellImage21; this.cellImage22 = cellImage22; this.cellImage23 = cellImage23;
        this.cellImage24 = cellImage24; this.cellImage25 = cellImage25;
        this.cellImage26 = cellImage26; this.cellImage27 = cellImage27; this.cellImage28 = cellImage28;
        this.cellImage29 = cellImage29; this.cellImage30 = cellImage30;
        this.cellImage31 = cellImage31; this.cellImage32 = cellImage32; this.cellImage33 = cellImage33;
        this.cellImage34 = cellImage34; this.cellImage35 = cellImage35;
        this.cellImage36 = cellImage36; this.cellImage37 = cellImage37; this.cellImage38 = cellImage38;
        this.cellImage39 = cellImage39; this.cellImage40 = cellImage40;
        this.cellImage41 = cellImage41; this.cellImage42 = cellImage42;
        this.panelLayout1 = panelLayout1; this.panelLayout2 = panelLayout2; this.panelLayout3 = panelLayout3;
        this.panelLayout4 = panelLayout4; this.panelLayout5 = panelLayout5;
        this.buttonRow = buttonRow;
        this.labelText1 = labelText1; this.labelText2 = labelText2;
        this.scrollView = scrollView;
        this.labelText3 = labelText3; this.labelText4 = labelText4; this.labelText5 = labelText5;
        this.sendImage = sendImage;
    }

    /**
     * Returns the view that was handed to bind, cast to ConstraintLayout.
     */
    public ConstraintLayout getRoot() { return rootLayout; }

    public static GameBannerBinding inflate(LayoutInflater inflater) {
        // With a null parent, LayoutInflater cannot build LayoutParams from the root's layout_
        // attributes, so the caller must supply them when adding the view.
        return inflate(inflater, null, false);
    }

    public static GameBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, so the inflater returns the layout's own root rather
        // than the parent; bind needs that root. A non-null parent is still passed so the root's
        // layout_ attributes turn into matching LayoutParams.
        View view = inflater.inflate(LayoutIds.gameBanner, parent, false);
        // Attaching is done here by hand after inflation. If attachToParent is true with a null
        // parent, this line throws NullPointerException.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Resolves every required child of view and fails on the first one that is absent. The lookup
     * order sets which ID a failure reports. Adding a view means adding a lookup, a nested null
     * check, a constructor parameter and a field, all in matching order.
     */
    public static GameBannerBinding bind(View view) {
        // Each required child is looked up in turn; the first missing one is reported by its ID
        int id = Ids.adBanner;
        // The cast is not checked against the layout. A view with the right ID but another class
        // throws ClassCastException here, not the missing-view message below.
        PhShimmerBannerAdView adBanner = (PhShimmerBannerAdView) ViewBindings.findChildViewById(view, id);
        if (adBanner != null) {
        id = Ids.cellImage1;
        ImageView cellImage1 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage1 != null) {
        id = Ids.cellImage2;
        ImageView cellImage2 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage2 != null) {
        id = Ids.cellImage3;
        ImageView cellImage3 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage3 != null) {
        id = Ids.cellImage4;
        ImageView cellImage4 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage4 != null) {
        id = Ids.cellImage5;
        ImageView cellImage5 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage5 != null) {
        id = Ids.cellImage6;
        ImageView cellImage6 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage6 != null) {
        id = Ids.cellImage7;
        ImageView cellImage7 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage7 != null) {
        id = Ids.cellImage8;
        ImageView cellImage8 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage8 != null) {
        id = Ids.cellImage9;
        ImageView cellImage9 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage9 != null) {
        id = Ids.cellImage10;
        ImageView cellImage10 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage10 != null) {
        id = Ids.cellImage11;
        ImageView cellImage11 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage11 != null) {
        id = Ids.cellImage12;
        ImageView cellImage12 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage12 != null) {
        id = Ids.cellImage13;
        ImageView cellImage13 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage13 != null) {
        id = Ids.cellImage14;
        ImageView cellImage14 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage14 != null) {
        id = Ids.cellImage15;
        ImageView cellImage15 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage15 != null) {
        // The root itself is not looked up by ID. bind therefore requires view to be a
        // ConstraintLayout, and any other root fails here with ClassCastException.
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        id = Ids.separatorView;
        // No cast, so the separator may be any View subclass in the layout.
        View separatorView = ViewBindings.findChildViewById(view, id);
        if (separatorView != null) {
        id = Ids.inputEdit;
        CustomEdit inputEdit = (CustomEdit) ViewBindings.findChildViewById(view, id);
        if (inputEdit != null) {
        id = Ids.frameContainer;
        FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameContainer != null) {
        id = Ids.iconImage1;
        // Declared as AppCompatImageView, unlike the cell images. A plain ImageView with this ID
        // would fail the cast.
        AppCompatImageView iconImage1 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (iconImage1 != null) {
        id = Ids.iconImage2;
        AppCompatImageView iconImage2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (iconImage2 != null) {
        id = Ids.iconImage3;
        AppCompatImageView iconImage3 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (iconImage3 != null) {
        id = Ids.cellImage16;
        ImageView cellImage16 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage16 != null) {
        id = Ids.cellImage17;
        ImageView cellImage17 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage17 != null) {
        id = Ids.cellImage18;
        ImageView cellImage18 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage18 != null) {
        id = Ids.cellImage19;
        ImageView cellImage19 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage19 != null) {
        id = Ids.cellImage20;
        ImageView cellImage20 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage20 != null) {
        id = Ids.cellImage21;
        ImageView cellImage21 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage21 != null) {
        id = Ids.cellImage22;
        ImageView cellImage22 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage22 != null) {
        id = Ids.cellImage23;
        ImageView cellImage23 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage23 != null) {
        id = Ids.cellImage24;
        ImageView cellImage24 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage24 != null) {
        id = Ids.cellImage25;
        ImageView cellImage25 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage25 != null) {
        id = Ids.cellImage26;
        ImageView cellImage26 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage26 != null) {
        id = Ids.cellImage27;
        ImageView cellImage27 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage27 != null) {
        id = Ids.cellImage28;
        ImageView cellImage28 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage28 != null) {
        id = Ids.cellImage29;
        ImageView cellImage29 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage29 != null) {
        id = Ids.cellImage30;
        ImageView cellImage30 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage30 != null) {
        id = Ids.cellImage31;
        ImageView cellImage31 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage31 != null) {
        id = Ids.cellImage32;
        ImageView cellImage32 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage32 != null) {
        id = Ids.cellImage33;
        ImageView cellImage33 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage33 != null) {
        id = Ids.cellImage34;
        ImageView cellImage34 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage34 != null) {
        id = Ids.cellImage35;
        ImageView cellImage35 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage35 != null) {
        id = Ids.cellImage36;
        ImageView cellImage36 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage36 != null) {
        id = Ids.cellImage37;
        ImageView cellImage37 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage37 != null) {
        id = Ids.cellImage38;
        ImageView cellImage38 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage38 != null) {
        id = Ids.cellImage39;
        ImageView cellImage39 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage39 != null) {
        id = Ids.cellImage40;
        ImageView cellImage40 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage40 != null) {
        id = Ids.cellImage41;
        ImageView cellImage41 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage41 != null) {
        id = Ids.cellImage42;
        ImageView cellImage42 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cellImage42 != null) {
        id = Ids.panelLayout1;
        ConstraintLayout panelLayout1 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (panelLayout1 != null) {
        id = Ids.panelLayout2;
        ConstraintLayout panelLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (panelLayout2 != null) {
        id = Ids.panelLayout3;
        ConstraintLayout panelLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (panelLayout3 != null) {
        id = Ids.panelLayout4;
        ConstraintLayout panelLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (panelLayout4 != null) {
        id = Ids.panelLayout5;
        ConstraintLayout panelLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (panelLayout5 != null) {
        id = Ids.buttonRow;
        LinearLayout buttonRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (buttonRow != null) {
        id = Ids.labelText1;
        CustomTextview labelText1 = (CustomTextview) ViewBindings.findChildViewById(view, id);
        if (labelText1 != null) {
        id = Ids.labelText2;
        CustomTextview labelText2 = (CustomTextview) ViewBindings.findChildViewById(view, id);
        if (labelText2 != null) {
        id = Ids.scrollView;
        HorizontalScrollView scrollView = (HorizontalScrollView) ViewBindings.findChildViewById(view, id);
        if (scrollView != null) {
        id = Ids.labelText3;
        CustomTextview labelText3 = (CustomTextview) ViewBindings.findChildViewById(view, id);
        if (labelText3 != null) {
        id = Ids.labelText4;
        CustomTextview labelText4 = (CustomTextview) ViewBindings.findChildViewById(view, id);
        if (labelText4 != null) {
        id = Ids.labelText5;
        CustomTextview labelText5 = (CustomTextview) ViewBindings.findChildViewById(view, id);
        if (labelText5 != null) {
        id = Ids.inputImage;
        ImageView sendImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (sendImage != null) {
                // Arguments are positional and must follow the constructor's parameter order
                // exactly. rootLayout appears twice because it fills both the root and
                // contentLayout slots, and scrollView sits between labelText2 and labelText3.
                return new GameBannerBinding(
                    rootLayout, adBanner,
                    cellImage1, cellImage2, cellImage3, cellImage4, cellImage5,
                    cellImage6, cellImage7, cellImage8, cellImage9, cellImage10,
                    cellImage11, cellImage12, cellImage13, cellImage14, cellImage15,
                    rootLayout, separatorView, inputEdit, frameContainer,
                    iconImage1, iconImage2, iconImage3,
                    cellImage16, cellImage17, cellImage18, cellImage19, cellImage20,
                    cellImage21, cellImage22, cellImage23, cellImage24, cellImage25,
                    cellImage26, cellImage27, cellImage28, cellImage29, cellImage30,
                    cellImage31, cellImage32, cellImage33, cellImage34, cellImage35,
                    cellImage36, cellImage37, cellImage38, cellImage39, cellImage40,
                    cellImage41, cellImage42,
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
        // Reached only when one of the lookups above returned null. id then still holds the ID of
        // that view, and its resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }
}
