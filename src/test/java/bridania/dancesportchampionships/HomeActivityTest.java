/*
 * Walks HomeActivity's navigation: tab taps, sub-screens pushed over a tab, and returning from
 * them by up and by back. It checks the action bar and the selected tab each time.
 */
package bridania.dancesportchampionships;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * A tab screen shows its own title, no up arrow, exactly the given tab selected, and a view by
     * which that screen is recognised.
     */
    private void assertTab(Screens screens, String title, int tab, int screenView) {
        assertEquals(title, screens.title());
        assertFalse(screens.up());
        for (int id : new int[] { R.id.tab_competitors, R.id.tab_audience, R.id.tab_info }) {
            assertEquals(id == tab, screens.activity.findViewById(id).isSelected());
        }
        assertNotNull(screens.activity.findViewById(screenView));
    }

    @Test
    public void opensOnCompetitorsAndEachTabShowsItsScreen() throws Exception {
        Screens screens = new Screens();
        // onCreate shows Competitors on a first start.
        assertTab(screens, "Competitors", R.id.tab_competitors, R.id.competitors_letters);
        screens.tap(R.id.tab_audience);
        assertTab(screens, "Audience", R.id.tab_audience, R.id.audience_message);
        screens.tap(R.id.tab_info);
        assertTab(screens, "Info", R.id.tab_info, R.id.bridania);
        screens.tap(R.id.tab_competitors);
        assertTab(screens, "Competitors", R.id.tab_competitors, R.id.competitors_events);
    }

    @Test
    public void subScreenGoesOverItsTabAndUpOrBackReturns() throws Exception {
        Screens screens = new Screens();
        // The registration screen keeps the tab's name as its title but adds the up arrow.
        screens.tap(R.id.competitors_register);
        assertEquals("Competitors", screens.title());
        assertTrue(screens.up());
        assertNotNull(screens.activity.findViewById(R.id.input_name_m));
        // The up arrow reaches onOptionsItemSelected, whose popBackStack is queued rather than run
        // at once, so idle must run before the assertions.
        shadowOf(screens.activity).clickMenuItem(android.R.id.home);
        Screens.idle();
        assertTab(screens, "Competitors", R.id.tab_competitors, R.id.competitors_register);

        screens.tap(R.id.tab_audience);
        screens.tap(R.id.audience_tickets);
        // Back pops the tickets screen and lands on the Audience tab, not on Competitors, because
        // showTab cleared the stack when Audience was tapped.
        screens.back();
        assertTab(screens, "Audience", R.id.tab_audience, R.id.audience_tickets);
    }

    @Test
    public void infoLinkOpensTheWebPageAndBackReturnsToInfo() throws Exception {
        Screens screens = new Screens();
        screens.tap(R.id.tab_info);
        // Tapping this Info entry is expected to push a WebView as the container's screen.
        screens.tap(R.id.bridania);
        assertEquals("http://www.appmaker.example", shadowOf((WebView) screens.screen()).getLastLoadedUrl());
        assertEquals("Info", screens.title());
        assertTrue(screens.up());
        // Back from the web page must bring Info back with its tab selected.
        screens.back();
        assertTab(screens, "Info", R.id.tab_info, R.id.bridania);
    }
}
