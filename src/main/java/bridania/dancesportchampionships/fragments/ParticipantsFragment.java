/*
 * Shows a plain list of participant names built in code. The view is returned empty and is filled
 * in onContent when DataCache hands over the CSV text. The participants and the adapter's names
 * are built in the same loop, so a tapped position picks the matching Participant for its
 * confirmation letter.
 */
package bridania.dancesportchampionships.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import bridania.dancesportchampionships.HomeActivity;
import bridania.dancesportchampionships.utilities.CsvContent;
import bridania.dancesportchampionships.utilities.DataCache;
import bridania.dancesportchampionships.utilities.Participant;

/**
 * Lists the participants of the shared CSV; a tap opens that participant's confirmation letter.
 */
public class ParticipantsFragment extends Fragment implements DataCache.CacheCallback, AdapterView.OnItemClickListener {

    private ListView listView;
    /**
     * Same order and size as the adapter's names list; onItemClick relies on that to map a
     * position to a Participant.
     */
    private List<Participant> participants = new ArrayList<Participant>();

    public ParticipantsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getActivity());
        listView.setOnItemClickListener(this);
        ((HomeActivity) getActivity()).backTitle(HomeActivity.HomeFragment.getName(HomeActivity.HomeFragment.COMPETITORS));
        // The callback is this fragment, and listView is already assigned above, so onContent can
        // fill it whenever it runs.
        DataCache.get("https://www.dropbox.com/sh/SHARE_ID/KEY_PARTICIPANTS/Participants.csv", this);
        return listView;
    }

    @Override
    public void onContent(String url, String content) {
        CsvContent csv = new CsvContent(content);
        List<String> names = new ArrayList<String>();
        // Cleared first, so a second delivery of content replaces the list instead of appending
        // duplicates.
        participants.clear();
        // Makes one Participant per data row of the CSV; for example, three rows give three names
        // in the list.
        for (int line = 0; line < csv.getData().size(); line++) {
            Participant participant = new Participant(csv, line);
            participants.add(participant);
            names.add(participant.name);
        }
        listView.setAdapter(new ArrayAdapter<String>(listView.getContext(), android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ConfirmationLetterFragment letter = new ConfirmationLetterFragment();
        letter.setParticipant(participants.get(position));
        ((HomeActivity) getActivity()).addScreen(letter);
    }

}
