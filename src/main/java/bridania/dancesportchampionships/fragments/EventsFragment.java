/*
 * Shows the event details screen. On creation it asks DataCache for six texts by URL. Each text
 * that arrives through onContent goes into its own view, which is made visible at that point. The
 * URL literals in initializeEvents and onContent must match exactly, because the match picks the
 * handler and any other URL is ignored. The closing text is split into a date line and body text
 * before it is shown.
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

public class EventsFragment extends Fragment implements DataCache.CacheCallback {

    /**
     * Assigned in onCreateView before any request is made; every handler reads its view through
     * it.
     */
    private View rootView;

    public EventsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_events, container, false);
        ((HomeActivity) getActivity()).backTitle("Competitors");
        initializeEvents();
        return rootView;
    }

    private void initializeEvents() {
        // Requests go out only once the view exists, since their handlers write into it.
        if (rootView != null) {
            DataCache.get("https://www.dropbox.com/sh/SHARE_ID/KEY_DATE/Date.txt", this);
            DataCache.get("https://www.dropbox.com/sh/SHARE_ID/KEY_VENUE/Venue.txt", this);
            DataCache.get("https://www.dropbox.com/sh/SHARE_ID/KEY_LATIN/EventsLatin.txt", this);
            DataCache.get("https://www.dropbox.com/sh/SHARE_ID/KEY_STANDARD/EventsStandard.txt", this);
            DataCache.get("https://www.dropbox.com/sh/SHARE_ID/KEY_FEES/Entryfees.txt", this);
            DataCache.get("https://www.dropbox.com/sh/SHARE_ID/KEY_CLOSING/ClosingDate.txt", this);
        }
    }

    @Override
    public void onContent(String url, String content) {
        // Each branch compares against the literal used in initializeEvents; a URL with no branch
        // is dropped.
        if (url.equals("https://www.dropbox.com/sh/SHARE_ID/KEY_DATE/Date.txt")) {
            onDateContent(content);
        } else if (url.equals("https://www.dropbox.com/sh/SHARE_ID/KEY_VENUE/Venue.txt")) {
            onVenueContent(content);
        } else if (url.equals("https://www.dropbox.com/sh/SHARE_ID/KEY_LATIN/EventsLatin.txt")) {
            onLatinContent(content);
        } else if (url.equals("https://www.dropbox.com/sh/SHARE_ID/KEY_STANDARD/EventsStandard.txt")) {
            onStandardContent(content);
        } else if (url.equals("https://www.dropbox.com/sh/SHARE_ID/KEY_FEES/Entryfees.txt")) {
            onFeesContent(content);
        } else if (url.equals("https://www.dropbox.com/sh/SHARE_ID/KEY_CLOSING/ClosingDate.txt")) {
            onClosingContent(content);
        }
    }

    /**
     * Each single-text handler makes its view visible and then sets the whole content as received.
     */
    private void onVenueContent(String content) {
        TextView textView = rootView.findViewById(R.id.events_venue_textview);
        textView.setVisibility(View.VISIBLE);
        textView.setText(content);
    }

    private void onLatinContent(String content) {
        TextView textView = rootView.findViewById(R.id.events_eventslatin_textview);
        textView.setVisibility(View.VISIBLE);
        textView.setText(content);
    }

    private void onStandardContent(String content) {
        TextView textView = rootView.findViewById(R.id.events_eventsstandard_textview);
        textView.setVisibility(View.VISIBLE);
        textView.setText(content);
    }

    private void onFeesContent(String content) {
        TextView textView = rootView.findViewById(R.id.events_fees_textview);
        textView.setVisibility(View.VISIBLE);
        textView.setText(content);
    }

    private void onDateContent(String content) {
        TextView textView = rootView.findViewById(R.id.events_date_textview);
        textView.setVisibility(View.VISIBLE);
        textView.setText(content);
    }

    // The first line holds the closing date, the rest is the closing text
    private void onClosingContent(String content) {
        // Splits at the first newline only. Example: "A\nB\nC" gives "A" for the date view and
        // "B\nC" for the text view. With no newline, the date view gets an empty string and the
        // text view gets the whole content.
        String[] parts = content.contains("\n") ? new String[]{content.substring(0, content.indexOf("\n")), content.substring(content.indexOf("\n")+1)}  : new String[]{"", content};

        // Both views are made visible, even when the date part is empty.
        TextView textView = rootView.findViewById(R.id.events_closingdate_textview);
        textView.setVisibility(View.VISIBLE);
        textView.setText(parts[0]);
        textView = rootView.findViewById(R.id.events_closing_textview);
        textView.setVisibility(View.VISIBLE);
        textView.setText(parts[1]);
    }

}
