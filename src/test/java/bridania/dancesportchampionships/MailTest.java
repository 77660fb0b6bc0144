/*
 * Fills the registration and ticket forms, taps Done and checks the mail intent that the app hands
 * to a chooser: its recipients, its subject, and a body with every typed value on its labelled
 * line.
 */
package bridania.dancesportchampionships;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MailTest {
    /**
     * The championship name as it must appear in subjects and bodies.
     */
    private static final String NAME = "Northfield Open Dancesport Championships";

    /** The send intent of the chooser that Done started. */
    private Intent send(Screens screens, String[] recipients, String subject) {
        screens.tap(R.id.done);
        // Robolectric records startActivity calls instead of launching anything, and the next
        // recorded one must be the chooser.
        Intent chooser = shadowOf(screens.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // createChooser wraps the send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertArrayEquals(recipients, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(subject, send.getStringExtra(Intent.EXTRA_SUBJECT));
        return send;
    }

    @Test
    public void registrationIsMailedWithEveryFieldInItsPlace() throws Exception {
        Screens screens = new Screens();
        screens.tap(R.id.competitors_register);
        // fields and typed are parallel arrays, and typed[i] goes into fields[i].
        int[] fields = { R.id.input_name_m, R.id.input_name_f, R.id.input_school_m, R.id.input_school_f, R.id.input_email,
                R.id.input_phone };
        String[] typed = { "Tom Hill", "Eva Stone", "Starlight", "Rhythm Club", "tom@example.com", "555 0101" };
        for (int i = 0; i < fields.length; i++) {
            screens.text(fields[i]).setText(typed[i]);
        }
        Intent send = send(screens, new String[] { "entries@example.com", "organiser@example.com" }, "Registration for " + NAME);
        // No event was chosen, so Events stays empty and is followed by a blank line and the
        // request.
        assertEquals("Man: Tom Hill\nLady: Eva Stone\nSchool (man): Starlight\nSchool (lady): Rhythm Club\n"
                + "E-mail: tom@example.com\nPhone: 555 0101\nEvents: \n\nPlease register us for the " + NAME + ".",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void ticketOrderIsMailed() throws Exception {
        Screens screens = new Screens();
        screens.tap(R.id.tab_audience);
        screens.tap(R.id.audience_tickets);
        // Only the day tickets field is filled, and the body still opens with the request line.
        screens.text(R.id.input_daytickets).setText("3");
        Intent send = send(screens, new String[] { "tickets@example.com" }, "Ticket order for " + NAME);
        assertEquals("Please send me tickets for the " + NAME + ".\nDay tickets: 3", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
