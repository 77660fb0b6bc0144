/*
 * Shows the organiser's message. onCreateView inflates the view, then asks DataCache for the
 * message text with this fragment as the callback. onContent puts the text into its view and makes
 * it visible.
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

public class MessageFragment extends Fragment implements DataCache.CacheCallback {

    private View rootView;

    public MessageFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_message, container, false);
        ((HomeActivity) getActivity()).backTitle("Audience");
        initializeMessage();
        return rootView;
    }

    private void initializeMessage() {
        DataCache.get("https://www.dropbox.com/sh/SHARE_ID/KEY_MESSAGE/OrganiserMessage.txt", this);
    }

    @Override
    public void onContent(String url, String content) {
        // The view must exist and the URL must equal the literal requested in initializeMessage.
        // Any other URL, or content arriving before the view is inflated, is ignored.
        if (rootView != null && url.equals("https://www.dropbox.com/sh/SHARE_ID/KEY_MESSAGE/OrganiserMessage.txt")) {
            TextView textView = rootView.findViewById(R.id.message_content_textview);
            textView.setVisibility(View.VISIBLE);
            textView.setText(content);
        }
    }
}
