/*
 * Shows a name field with Accept and Send buttons. Both buttons save the typed name into the
 * static playerName and into Preferences, then call the hosting activity through Listener. The
 * host must implement Listener and supply a "level" argument, otherwise onClick or onCreateView
 * fails with a cast or null error.
 */
package fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import res.Ids;
import res.LayoutIds;
import util.Constants;
import util.Preferences;

/**
 * The first panel of the two-phone screens: the player's name, and Accept (wait for the other
 * phone) or Send (look for it). Its "level" argument ("3x3" or "5x5") is its title. The activity
 * that adds it implements Listener.
 */
public class ConnectionFragment extends Fragment implements View.OnClickListener {
    /** The name typed before the last Accept or Send. */
    public static String playerName = "";

    private EditText nameInput;
    private View acceptButton;

    /**
     * Implemented by the host activity, which onClick reaches by casting getActivity().
     */
    public interface Listener {
        void onAcceptClicked();

        void onSendClicked();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(LayoutIds.connectionFragment, container, false);
        ((TextView) view.findViewById(Ids.connectionTitle)).setText(getArguments().getString("level"));
        nameInput = view.findViewById(Ids.connectionName);
        acceptButton = view.findViewById(Ids.connectionAccept);
        acceptButton.setOnClickListener(this);
        view.findViewById(Ids.connectionSend).setOnClickListener(this);
        return view;
    }

    /** Accept and Send keep the typed name, then hand on to the activity. */
    @Override
    public void onClick(View view) {
        // Static, so other screens can read the last name without a reference to this fragment; an
        // empty field stores an empty string.
        playerName = nameInput.getText().toString();
        Preferences.getInstance().putString(Constants.PLAYER_NAME, playerName);
        // Compared by identity, so any clicked view other than Accept counts as Send.
        if (view == acceptButton) {
            ((Listener) getActivity()).onAcceptClicked();
        } else {
            ((Listener) getActivity()).onSendClicked();
        }
    }

    /** Brings the panel back to how it opened, after a request was refused. */
    public void reset() {
        // Only the field is cleared; playerName and the saved preference keep the previous name
        // until the next click.
        nameInput.setText("");
    }
}
