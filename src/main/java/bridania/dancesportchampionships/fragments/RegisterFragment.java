/*
 * Collects a couple's registration form and hands it to the hosting activity as a mail. A tap on
 * the done button reads seven text fields and formats them with the championship name into a body
 * resource. It then passes the recipients, subject and body to HomeActivity.mail.
 */
package bridania.dancesportchampionships.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import bridania.dancesportchampionships.HomeActivity;
import bridania.dancesportchampionships.R;

public class RegisterFragment extends Fragment implements View.OnClickListener {

    private View rootView;

    public RegisterFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_registration, container, false);
        rootView.findViewById(R.id.done).setOnClickListener(this);
        ((HomeActivity) getActivity()).backTitle(HomeActivity.HomeFragment.getName(HomeActivity.HomeFragment.COMPETITORS));
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Only the done button is handled; taps on any other view registered here fall through the
        // switch.
        switch (v.getId()) {
            case R.id.done:
                submitRegistration();
                break;
        }
    }

    private void submitRegistration() {
        // Fields are read as typed with no check, so an empty field reaches the mail body as an
        // empty string.
        String nameMale = ((EditText) rootView.findViewById(R.id.input_name_m)).getText().toString();
        String nameFemale = ((EditText) rootView.findViewById(R.id.input_name_f)).getText().toString();
        String schoolMale = ((EditText) rootView.findViewById(R.id.input_school_m)).getText().toString();
        String schoolFemale = ((EditText) rootView.findViewById(R.id.input_school_f)).getText().toString();
        String email = ((EditText) rootView.findViewById(R.id.input_email)).getText().toString();
        String phone = ((EditText) rootView.findViewById(R.id.input_phone)).getText().toString();
        String events = ((EditText) rootView.findViewById(R.id.input_events)).getText().toString();

        // The eight format arguments fill the body resource's placeholders in order. The recipient
        // resource is split on semicolons, so a value "a;b" gives two addresses.
        String content = getString(R.string.register_mailbody, nameMale, nameFemale, schoolMale, schoolFemale, email, phone, events, HomeActivity.championshipname);
        ((HomeActivity) getActivity()).mail(getString(R.string.register_email_receipient).split(";"), getString(R.string.register_mailtitle, HomeActivity.championshipname), content);
    }

}
