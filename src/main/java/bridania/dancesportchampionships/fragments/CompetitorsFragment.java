/*
 * Builds the Competitors tab screen, which HomeActivity shows on a first start. Its view creation
 * sets the tab title without an up arrow and selects the Competitors tab, and each of its three
 * entries pushes a sub-screen (events, registration or the participant list) onto the back stack
 * through addScreen.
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
 * The Competitors tab: events, registration and confirmation letters.
 */
public class CompetitorsFragment extends Fragment implements View.OnClickListener {

    /**
     * Public and static, so one value is shared by every instance; it picks both the action bar
     * title and the highlighted tab.
     */
    public static HomeActivity.HomeFragment fragmentId = HomeActivity.HomeFragment.COMPETITORS;

    public CompetitorsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_competitors, container, false);
        ((HomeActivity) getActivity()).showTitle(HomeActivity.HomeFragment.getName(fragmentId), false);
        ((HomeActivity) getActivity()).highlightTab(fragmentId);
        rootView.findViewById(R.id.competitors_events).setOnClickListener(this);
        rootView.findViewById(R.id.competitors_register).setOnClickListener(this);
        rootView.findViewById(R.id.competitors_letters).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Each case makes a fresh fragment, so opening a sub-screen again builds a new one instead
        // of reusing the old one.
        switch (v.getId()) {
            case R.id.competitors_events:
                ((HomeActivity) getActivity()).addScreen(new EventsFragment());
                break;
            case R.id.competitors_register:
                ((HomeActivity) getActivity()).addScreen(new RegisterFragment());
                break;
            case R.id.competitors_letters:
                ((HomeActivity) getActivity()).addScreen(new ParticipantsFragment());
                break;
        }
    }

}
