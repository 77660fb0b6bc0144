/*
 * Builds a confirmation letter for one participant. setParticipant must be called before the view
 * is created, because onCreateView formats the greeting and details from that participant at once.
 * Each paragraph and the footer are requested from DataCache by URL, with this fragment as the
 * callback. onContent then compares the URL with the same literals and sends each text to its own
 * view, which becomes visible only when its text arrives.
 */
package bridania.dancesportchampionships.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bridania.dancesportchampionships.HomeActivity;
import bridania.dancesportchampionships.R;
import bridania.dancesportchampionships.utilities.DataCache;
import bridania.dancesportchampionships.utilities.Participant;

public class ConfirmationLetterFragment extends Fragment implements DataCache.CacheCallback {

    private View rootView;
    /**
     * Read without a null check in initializeLetter, so it has to be assigned before onCreateView
     * runs.
     */
    private Participant participant;

    public ConfirmationLetterFragment() {
    }

    public void setParticipant(Participant participant) {
        this.participant = participant;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_confirmationletter, container, false);
        ((HomeActivity) getActivity()).backTitle("Back");
        initializeLetter();
        return rootView;
    }

    private void initializeLetter() {
        // The item layout is inflated and attached to the letter container first, so lookups
        // through rootView can reach its views before any text is set.
        LayoutInflater.from(getActivity()).inflate(R.layout.item_confirmationletter, rootView.findViewById(R.id.letter_container), true);
        String details = getString(R.string.confirmationletter_participant_details, participant.toArguments());
        // Each URL requested here must match a branch in onContent exactly, or its content is
        // silently dropped.
        DataCache.get("https://www.dropbox.com/sh/SHARE_ID/KEY_PARA1/ConfirmationPara1.txt", this);
        DataCache.get("https://www.dropbox.com/sh/SHARE_ID/KEY_PARA2/ConfirmationPara2.txt", this);
        DataCache.get("https://www.dropbox.com/sh/SHARE_ID/KEY_PARA4/ConfirmationPara4.txt", this);
        DataCache.get("https://www.dropbox.com/sh/SHARE_ID/KEY_FOOTER/Confirmationfooter.txt", this);
        // The payment paragraph is only shown to participants who have not paid yet
        if (!participant.paid.equalsIgnoreCase("Y"))
            DataCache.get("https://www.dropbox.com/sh/SHARE_ID/KEY_PARA3/ConfirmationPara3Payment.txt", this);

        ((TextView) rootView.findViewById(R.id.confirmationletter_recipient_textview)).setText("Dear " + participant.name + ",");
        ((TextView) rootView.findViewById(R.id.confirmationletter_participant_textview)).setText(details);
    }

    @Override
    public void onContent(String url, String content) {
        // Content is ignored while rootView is null, since every handler looks up its view through
        // it.
        if (rootView != null) {
            if (url.equals("https://www.dropbox.com/sh/SHARE_ID/KEY_FOOTER/Confirmationfooter.txt")) {
                onFooterContent(content);
            } else if (url.equals("https://www.dropbox.com/sh/SHARE_ID/KEY_PARA1/ConfirmationPara1.txt")) {
                onPara1Content(content);
            } else if (url.equals("https://www.dropbox.com/sh/SHARE_ID/KEY_PARA2/ConfirmationPara2.txt")) {
                onPara2Content(content);
            } else if (url.equals("https://www.dropbox.com/sh/SHARE_ID/KEY_PARA3/ConfirmationPara3Payment.txt")) {
                onPara3Content(content);
            } else if (url.equals("https://www.dropbox.com/sh/SHARE_ID/KEY_PARA4/ConfirmationPara4.txt")) {
                onPara4Content(content);
            }
        }
    }

    /**
     * The four paragraph handlers share one pattern: make the target view visible, then set the
     * text unchanged.
     */
    private void onPara1Content(String content) {
        TextView textView = rootView.findViewById(R.id.confirmationletter_para1_textview);
        textView.setVisibility(View.VISIBLE);
        textView.setText(content);
    }

    private void onPara2Content(String content) {
        TextView textView = rootView.findViewById(R.id.confirmationletter_para2_textview);
        textView.setVisibility(View.VISIBLE);
        textView.setText(content);
    }

    private void onPara3Content(String content) {
        TextView textView = rootView.findViewById(R.id.confirmationletter_payment_textview);
        textView.setVisibility(View.VISIBLE);
        textView.setText(content);
    }

    private void onPara4Content(String content) {
        TextView textView = rootView.findViewById(R.id.confirmationletter_signoff_textview);
        textView.setVisibility(View.VISIBLE);
        textView.setText(content);
    }

    // Each of the first three lines of the footer goes into its own view
    private void onFooterContent(String content) {
        // Example: "A\nB\nC\nD" splits into four parts, and only A, B and C are shown. Text made
        // only of newlines splits into an empty array, so no footer line appears. Text without a
        // newline goes whole into the first footer view.
        String[] parts = content.contains("\n") ? content.split("\n") : new String[]{content};
        if (parts.length > 0) {
            TextView textView = rootView.findViewById(R.id.confirmationletter_footer_1);
            textView.setVisibility(View.VISIBLE);
            textView.setText(parts[0]);
        }
        if (parts.length > 1) {
            TextView textView = rootView.findViewById(R.id.confirmationletter_footer_2);
            textView.setVisibility(View.VISIBLE);
            textView.setText(parts[1]);
        }
        if (parts.length > 2) {
            TextView textView = rootView.findViewById(R.id.confirmationletter_footer_3);
            textView.setVisibility(View.VISIBLE);
            textView.setText(parts[2]);
        }
    }

}
