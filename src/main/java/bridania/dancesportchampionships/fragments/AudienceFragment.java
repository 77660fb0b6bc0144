/*
 * Builds the Audience tab screen. On view creation it sets the plain tab title with no up arrow
 * and selects its tab, and its two entries open the tickets and message screens over it through
 * HomeActivity.addScreen.
 */
package bridania.dancesportchampionships.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bridania.dancesportchampionships.HomeActivity;
import bridania.dancesportchampionships.R;

/**
 * The Audience tab: tickets and the organiser's message.
 */
public class AudienceFragment extends Fragment implements View.OnClickListener {

    public static HomeActivity.HomeFragment fragmentId = HomeActivity.HomeFragment.AUDIENCE;

    public AudienceFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_audience, container, false);
        ((HomeActivity) getActivity()).showTitle(HomeActivity.HomeFragment.getName(fragmentId), false);
        ((HomeActivity) getActivity()).highlightTab(fragmentId);
        rootView.findViewById(R.id.audience_tickets).setOnClickListener(this);
        rootView.findViewById(R.id.audience_message).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two wired in onCreateView fall through and do nothing.
        switch (v.getId()) {
            case R.id.audience_tickets:
                ((HomeActivity) getActivity()).addScreen(new TicketsFragment());
                break;
            case R.id.audience_message:
                ((HomeActivity) getActivity()).addScreen(new MessageFragment());
                break;
        }
    }

}
