/*
 * Checks confirmation letters opened from the participant list against the Participants.csv that
 * ShareServer serves, and checks how CsvContent handles empty and out-of-range fields.
 */
package bridania.dancesportchampionships;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bridania.dancesportchampionships.utilities.CsvContent;

@RunWith(RobolectricTestRunner.class)
public class ConfirmationLetterTest {

    /**
     * The letter views that must be visible before a test reads the letter.
     */
    private static final int[] LETTER = { R.id.confirmationletter_para1_textview, R.id.confirmationletter_para2_textview,
            R.id.confirmationletter_signoff_textview, R.id.confirmationletter_footer_1, R.id.confirmationletter_footer_2,
            R.id.confirmationletter_footer_3 };

    /** Opens Competitors, Confirmation letters and taps the participant at this position. */
    private Screens letter(int position) throws Exception {
        Screens screens = new Screens();
        screens.tap(R.id.competitors_letters);
        ListView list = (ListView) screens.screen();
        // The adapter is set only in onContent, after the download, so its presence shows that the
        // list has loaded.
        Screens.waitUntil(() -> list.getAdapter() != null);
        // The served CSV has three data rows.
        assertEquals(3, list.getAdapter().getCount());
        // Goes through ParticipantsFragment.onItemClick, which pushes the letter for that row;
        // idle then runs the queued transaction.
        list.performItemClick(null, position, position);
        Screens.idle();
        screens.waitShown(LETTER);
        return screens;
    }

    @Test
    public void unpaidParticipantGetsThePaymentParagraph() throws Exception {
        // Row 1 is unpaid, so the payment paragraph must become visible.
        Screens screens = letter(1);
        assertEquals("Back", screens.title());
        assertEquals("Dear Ben Carter,", screens.string(R.id.confirmationletter_recipient_textview));
        assertEquals("Number: 102\nSchool: Northfield Dance Club\nEvents: Youth Standard\nEntry fee: 12.00",
                screens.string(R.id.confirmationletter_participant_textview));
        screens.waitShown(R.id.confirmationletter_payment_textview);
        assertEquals("organiser@example.com", screens.string(R.id.confirmationletter_footer_3));
    }

    @Test
    public void paidParticipantGetsNoPaymentParagraph() throws Exception {
        // Row 0 is paid, so the payment paragraph stays gone.
        Screens screens = letter(0);
        assertEquals("Dear Anna Berg,", screens.string(R.id.confirmationletter_recipient_textview));
        assertEquals(View.GONE, screens.text(R.id.confirmationletter_payment_textview).getVisibility());
    }

    @Test
    public void csvKeepsAnEmptyLastFieldAndAnswersNullOutOfRange() {
        CsvContent csv = new CsvContent("1,Anna,\n2,Ben,Y");
        assertEquals(" ", csv.get(0, 2));
        assertEquals("Y", csv.get(1, 2));
        assertNull(csv.get(0, 3));
        assertNull(csv.get(2, 0));
    }
}
