/*
 * Hosts one screen at a time in the container view, under a row of tab labels built from
 * HomeFragment. Tab taps go through showTab, which clears the back stack so that the tab screen is
 * the root. Screens opened from a tab or through link go through addScreen onto the back stack,
 * and up and back pop them. Screens call showTitle, backTitle and highlightTab while they create
 * their views.
 */
package bridania.dancesportchampionships;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import bridania.dancesportchampionships.fragments.AudienceFragment;
import bridania.dancesportchampionships.fragments.CompetitorsFragment;
import bridania.dancesportchampionships.fragments.InfoFragment;
import bridania.dancesportchampionships.fragments.WebViewFragment;

/**
 * The start: a container for the screens and a tab bar. A tab shows its tab screen with the back
 * stack cleared; a sub-screen is put over the current one on the back stack.
 */
public class HomeActivity extends Activity implements View.OnClickListener, WebViewFragment.LinkListener {

    /**
     * Each constant's ordinal indexes tabs, so the order of the constants must match that array; a
     * constant added without a matching id makes onCreate fail with
     * ArrayIndexOutOfBoundsException.
     */
    public enum HomeFragment {
        COMPETITORS("Competitors"), AUDIENCE("Audience"), INFO("Info");

        private final String title;

        HomeFragment(String title) {
            this.title = title;
        }

        /**
         * Returns the label used both on the tab and as the action bar title; for example,
         * AUDIENCE gives Audience.
         */
        public static String getName(HomeFragment fragment) {
            return fragment.title;
        }
    }

    /**
     * Static and set only in onCreate from a string resource, so it is null until the first
     * HomeActivity is created.
     */
    public static String championshipname;

    // The tab views, indexed by the ordinal of their HomeFragment
    private static final int[] tabs = new int[] { R.id.tab_competitors, R.id.tab_audience, R.id.tab_info };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        championshipname = getString(R.string.championship_name);
        for (HomeFragment fragment : HomeFragment.values()) {
            TextView tab = findViewById(tabs[fragment.ordinal()]);
            tab.setText(HomeFragment.getName(fragment));
            tab.setOnClickListener(this);
        }
        // Runs only on a first start: after recreation the fragment manager restores the shown
        // screen and its back stack, and showing Competitors would replace them.
        if (savedInstanceState == null) {
            showTab(new CompetitorsFragment());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_competitors:
                showTab(new CompetitorsFragment());
                break;
            case R.id.tab_audience:
                showTab(new AudienceFragment());
                break;
            case R.id.tab_info:
                InfoFragment infoFragment = new InfoFragment();
                infoFragment.setListener(this);
                showTab(infoFragment);
                break;
        }
    }

    /**
     * Pops every back-stack entry, the first one included, and replaces the container without
     * recording the change, so back from a tab screen finds an empty stack and leaves the
     * activity.
     */
    private void showTab(Fragment fragment) {
        getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    /**
     * Recorded on the back stack, so popping it restores the screen it replaced.
     */
    public void addScreen(Fragment fragment) {
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
    }

    @Override
    public void link(String url, String title) {
        WebViewFragment webViewFragment = new WebViewFragment();
        webViewFragment.setLink(url, title);
        addScreen(webViewFragment);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getFragmentManager().popBackStack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // popBackStackImmediate returns false when the stack is empty, as on a tab screen, and
        // only then does the activity handle back itself.
        if (!getFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }

    /**
     * Shows the title; with back, the up arrow too.
     */
    public void showTitle(String title, boolean back) {
        ActionBar actionBar = getActionBar();
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(back);
    }

    /**
     * The up arrow with the label of the screen that it goes back to.
     */
    public void backTitle(String label) {
        showTitle(label, true);
    }

    /**
     * Exactly the tab of the given constant ends up selected and the others are cleared; for
     * example, AUDIENCE selects only tab_audience.
     */
    public void highlightTab(HomeFragment fragment) {
        for (HomeFragment tab : HomeFragment.values()) {
            findViewById(tabs[tab.ordinal()]).setSelected(tab == fragment);
        }
    }

    public void mail(String[] recipients, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, recipients);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        startActivity(Intent.createChooser(intent, "Send mail"));
    }
}
