/*
 * Shows ticket information and takes an order. On creation it requests four texts from DataCache,
 * and onContent routes each one by URL to its view, making the view visible as the text arrives.
 * The done button reads the number of day tickets and passes a formatted mail to
 * HomeActivity.mail. The recipients come from a semicolon-separated resource. The date and venue
 * requests use the same URL strings as the events screen.
 */
package bridania.dancesportchampionships.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import bridania.dancesportchampionships.HomeActivity;
import bridania.dancesportchampionships.R;
import bridania.dancesportchampionships.utilities.DataCache;

public class TicketsFragment extends Fragment implements View.OnClickListener, DataCache.CacheCallback {

    /**
     * Set in onCreateView; onContent skips all content while it is null, and submitOrder reads the
     * input field through it.
     */
    private View rootView;

    public TicketsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tickets, container, false);
        // The click listener is attached before any request goes out, so the button works whether
        // or not any text has arrived.
        rootView.findViewById(R.id.done).setOnClickListener(this);
        ((HomeActivity) getActivity()).backTitle(HomeActivity.HomeFragment.getName(HomeActivity.HomeFragment.AUDIENCE));
        initializeTickets();
        return rootView;
    }

    private void initializeTickets() {
        DataCache.get("https://www.dropbox.com/sh/SHARE_ID/KEY_DATE/Date.txt", this);
        DataCache.get("https://www.dropbox.com/sh/SHARE_ID/KEY_VENUE/Venue.txt", this);
        DataCache.get("https://www.dropbox.com/sh/SHARE_ID/KEY_PRICE/Ticketprice.txt", this);
        DataCache.get("https://www.dropbox.com/sh/SHARE_ID/KEY_ORDERNOW/Ordernow.txt", this);
    }

    @Override
    public void onContent(String url, String content) {
        // Every branch must match a literal in initializeTickets exactly; an unmatched URL, or
        // content arriving while rootView is null, is dropped.
        if (rootView != null) {
            if (url.equals("https://www.dropbox.com/sh/SHARE_ID/KEY_DATE/Date.txt")) {
                onDateContent(content);
            } else if (url.equals("https://www.dropbox.com/sh/SHARE_ID/KEY_VENUE/Venue.txt")) {
                onVenueContent(content);
            } else if (url.equals("https://www.dropbox.com/sh/SHARE_ID/KEY_PRICE/Ticketprice.txt")) {
                onPriceContent(content);
            } else if (url.equals("https://www.dropbox.com/sh/SHARE_ID/KEY_ORDERNOW/Ordernow.txt")) {
                onOrdernowContent(content);
            }
        }
    }

    /**
     * Each handler reveals its view and then sets the text as received.
     */
    private void onDateContent(String content) {
        TextView textView = rootView.findViewById(R.id.tickets_date_textview);
        textView.setVisibility(View.VISIBLE);
        textView.setText(content);
    }

    private void onVenueContent(String content) {
        TextView textView = rootView.findViewById(R.id.tickets_venue_textview);
        textView.setVisibility(View.VISIBLE);
        textView.setText(content);
    }

    private void onPriceContent(String content) {
        TextView textView = rootView.findViewById(R.id.tickets_price_textview);
        textView.setVisibility(View.VISIBLE);
        textView.setText(content);
    }

    private void onOrdernowContent(String content) {
        TextView textView = rootView.findViewById(R.id.tickets_ordernow_textview);
        textView.setVisibility(View.VISIBLE);
        textView.setText(content);
    }

    @Override
    public void onClick(View v) {
        // Only the done button is handled; other view ids fall through without action.
        switch (v.getId()) {
            case R.id.done:
                submitOrder();
                break;
        }
    }

    private void submitOrder() {
        // The count is taken as typed text and not parsed, so whatever is entered, including
        // nothing, goes into the body as is.
        String inputDayTickets = ((EditText) rootView.findViewById(R.id.input_daytickets)).getText().toString();
        String content = getString(R.string.tickets_body, HomeActivity.championshipname, inputDayTickets);
        ((HomeActivity) getActivity()).mail(getString(R.string.tickets_email).split(";"), getString(R.string.tickets_subject, HomeActivity.championshipname), content);
    }

}
