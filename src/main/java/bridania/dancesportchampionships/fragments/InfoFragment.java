/*
 * Shows the static info screen and sets the activity title and highlighted tab from its fragment
 * id. A tap on the maker view is forwarded to a link listener set from outside.
 */
package bridania.dancesportchampionships.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bridania.dancesportchampionships.HomeActivity;
import bridania.dancesportchampionships.R;

public class InfoFragment extends Fragment {

    /**
     * Drives both the title text and the tab highlight, so both follow whatever value is set here.
     */
    public static HomeActivity.HomeFragment fragmentId = HomeActivity.HomeFragment.INFO;
    private WebViewFragment.LinkListener listener;
    private View rootView;

    public InfoFragment() {
    }

    public void setListener(WebViewFragment.LinkListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_info, container, false);
        ((HomeActivity) getActivity()).showTitle(HomeActivity.HomeFragment.getName(fragmentId), false);
        ((HomeActivity) getActivity()).highlightTab(fragmentId);
        rootView.findViewById(R.id.bridania).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before setListener has been called does nothing, since the listener is
                // still null.
                if (listener != null)
                    listener.link("http://www.appmaker.example", "Info");
            }
        });
        return rootView;
    }

}
