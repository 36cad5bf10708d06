/*
 * Finds every view of the board layout once, so the activity reads fields instead of calling
 * findViewById. inflate builds the layout and passes its root to bind, which casts it and hands it
 * to the private constructor. The constructor runs find for each field in declaration order. Every
 * field is final and set only there, so a binding never changes after it is built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.syvolin.twoplayer.bluetooth.utility.CustomEdit;
import com.syvolin.twoplayer.bluetooth.utility.CustomTextview;

import res.Ids;
import res.LayoutIds;

/**
 * Holds direct references to the views of the two-phone 3x3 board layout. The root is a
 * ConstraintLayout; the connection fragment goes into its fragmentContainer. bind throws naming
 * the first missing view, so no field is null.
 */
public final class ActivityBoardBinding {
    /**
     * Private and reached only through getRoot.
     */
    private final ConstraintLayout rootLayout;
    /**
     * The nine board cells, matched by name to Ids.cell1 to Ids.cell9.
     */
    public final ImageView cell1;
    public final ImageView cell2;
    public final ImageView cell3;
    public final ImageView cell4;
    public final ImageView cell5;
    public final ImageView cell6;
    public final ImageView cell7;
    public final ImageView cell8;
    public final ImageView cell9;
    /**
     * Fifteen emoji choices, named like Drawables.emoji0 to emoji14.
     */
    public final ImageView emoji0;
    public final ImageView emoji1;
    public final ImageView emoji2;
    public final ImageView emoji3;
    public final ImageView emoji4;
    public final ImageView emoji5;
    public final ImageView emoji6;
    public final ImageView emoji7;
    public final ImageView emoji8;
    public final ImageView emoji9;
    public final ImageView emoji10;
    public final ImageView emoji11;
    public final ImageView emoji12;
    public final ImageView emoji13;
    public final ImageView emoji14;
    public final LinearLayout emojiPanel;
    public final ImageView emojiButton;
    public final TextView sendButton;
    public final CustomEdit messageInput;
    public final TextView exitButton;
    public final CustomTextview player1Name;
    public final CustomTextview player2Name;
    public final ImageView player1Icon;
    public final ImageView player2Icon;
    public final TextView player1Score;
    public final TextView player2Score;

    /**
     * The lookups run in field order, so when several views are missing the exception names the
     * first in this list, for example cell1 before emoji0.
     */
    private ActivityBoardBinding(ConstraintLayout rootView) {
        rootLayout = rootView;
        cell1 = find(rootView, Ids.cell1);
        cell2 = find(rootView, Ids.cell2);
        cell3 = find(rootView, Ids.cell3);
        cell4 = find(rootView, Ids.cell4);
        cell5 = find(rootView, Ids.cell5);
        cell6 = find(rootView, Ids.cell6);
        cell7 = find(rootView, Ids.cell7);
        cell8 = find(rootView, Ids.cell8);
        cell9 = find(rootView, Ids.cell9);
        emoji0 = find(rootView, Ids.emoji0);
        emoji1 = find(rootView, Ids.emoji1);
        emoji2 = find(rootView, Ids.emoji2);
        emoji3 = find(rootView, Ids.emoji3);
        emoji4 = find(rootView, Ids.emoji4);
        emoji5 = find(rootView, Ids.emoji5);
        emoji6 = find(rootView, Ids.emoji6);
        emoji7 = find(rootView, Ids.emoji7);
        emoji8 = find(rootView, Ids.emoji8);
        emoji9 = find(rootView, Ids.emoji9);
        emoji10 = find(rootView, Ids.emoji10);
        emoji11 = find(rootView, Ids.emoji11);
        emoji12 = find(rootView, Ids.emoji12);
        emoji13 = find(rootView, Ids.emoji13);
        emoji14 = find(rootView, Ids.emoji14);
        emojiPanel = find(rootView, Ids.emojiPanel);
        emojiButton = find(rootView, Ids.emojiButton);
        sendButton = find(rootView, Ids.sendButton);
        messageInput = find(rootView, Ids.messageInput);
        exitButton = find(rootView, Ids.exitButton);
        player1Name = find(rootView, Ids.player1Name);
        player2Name = find(rootView, Ids.player2Name);
        player1Icon = find(rootView, Ids.player1Icon);
        player2Icon = find(rootView, Ids.player2Icon);
        player1Score = find(rootView, Ids.player1Score);
        player2Score = find(rootView, Ids.player2Score);
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ActivityBoardBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the root's XML layout parameters have no container to be built for, so
        // use the three-argument form when a container is known.
        return inflate(layoutInflater, null, false);
    }

    /** When attachToParent is true the view is added to parent, so parent must not be null then. */
    public static ActivityBoardBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching builds layout parameters for that
        // parent's type, and then addView attaches the view explicitly; either way the binding is
        // made from the same root.
        View root = layoutInflater.inflate(LayoutIds.activityBoard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws ClassCastException unless the root is a ConstraintLayout. */
    public static ActivityBoardBinding bind(View view) {
        // The cast runs before any lookup, so a wrong root fails before find is reached.
        return new ActivityBoardBinding((ConstraintLayout) view);
    }

    /**
     * T is inferred from the field being assigned and is not checked here, so a view of another
     * type throws ClassCastException at that assignment in the constructor.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName gives the full resource name, so the message names the exact id the
            // layout lacks instead of leaving a null field.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
