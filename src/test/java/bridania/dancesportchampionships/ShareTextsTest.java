/*
 * Checks that the Events, Tickets and Message screens fill their texts from files that ShareServer
 * serves. It also checks that a file missing on the first visit is fetched again on the next visit
 * while the other texts come from the cache.
 */
package bridania.dancesportchampionships;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import share.ShareServer;

@RunWith(RobolectricTestRunner.class)
public class ShareTextsTest {
    /**
     * The full request path as ShareServer records it; the server picks the file by the path's
     * last segment only.
     */
    private static final String FEES = "/sh/SHARE_ID/KEY_FEES/Entryfees.txt";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Entryfees.txt is fetched by the Events screen alone, so no other test has cached it. */
    @Test
    public void eventsShowTextsRetryAMissingFileAndTakeTheRestFromTheCache() throws Exception {
        // Serves from a temporary folder that receives every .txt stub except Entryfees.txt, so
        // only that request answers 404.
        ShareServer.root = folder.getRoot();
        for (File file : new File("stubs").listFiles((dir, name) -> name.endsWith(".txt") && !name.equals("Entryfees.txt"))) {
            Files.copy(file.toPath(), new File(folder.getRoot(), file.getName()).toPath());
        }
        Screens screens = new Screens();
        try {
            screens.tap(R.id.competitors_events);
            screens.waitShown(R.id.events_date_textview, R.id.events_venue_textview, R.id.events_eventslatin_textview,
                    R.id.events_eventsstandard_textview, R.id.events_closing_textview);
            // Waits for the fees request itself, because its failure changes no view that could be
            // waited on.
            Screens.waitUntil(() -> ShareServer.requested.contains(FEES));
            Thread.sleep(200); // the 404's null result must leave the view hidden
            Screens.idle();
            assertEquals(View.GONE, screens.text(R.id.events_fees_textview).getVisibility());
            assertEquals("28 February 2027", screens.string(R.id.events_closingdate_textview));
            assertEquals("Entries close at midnight; late entries cost 5.00 extra per event.",
                    screens.string(R.id.events_closing_textview));
        } finally {
            ShareServer.root = new File("stubs");
        }

        screens.back();
        // A snapshot of the paths requested so far, which separates out what the second visit
        // fetches.
        List<String> before = new ArrayList<String>(ShareServer.requested);
        screens.tap(R.id.competitors_events);
        // Asserted with no wait: the date must come straight from the cache.
        assertEquals("14 - 15 March 2027", screens.string(R.id.events_date_textview));
        screens.waitShown(R.id.events_fees_textview);
        assertEquals("Entry fee: 12.00 per couple per event", screens.string(R.id.events_fees_textview));
        List<String> after = new ArrayList<String>(ShareServer.requested);
        // Exactly one new request, for the fees: cached texts are not downloaded again, and the
        // failed one was not cached.
        assertEquals(List.of(FEES), after.subList(before.size(), after.size()));
    }

    @Test
    public void ticketsAndTheOrganisersMessageShowTheirTexts() throws Exception {
        Screens screens = new Screens();
        screens.tap(R.id.tab_audience);
        screens.tap(R.id.audience_tickets);
        screens.waitShown(R.id.tickets_date_textview, R.id.tickets_venue_textview, R.id.tickets_price_textview,
                R.id.tickets_ordernow_textview);
        assertEquals("Day ticket: 15.00, children under 12 free", screens.string(R.id.tickets_price_textview));
        screens.back();
        screens.tap(R.id.audience_message);
        screens.waitShown(R.id.message_content_textview);
        assertEquals(new String(Files.readAllBytes(new File("stubs/OrganiserMessage.txt").toPath()), "UTF-8"),
                screens.string(R.id.message_content_textview));
    }
}
