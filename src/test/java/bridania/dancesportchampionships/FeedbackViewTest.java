/*
 * Drives a FeedbackView of four options inside a running HomeActivity. Taps select an option and a
 * later tap replaces an earlier one, custom answers replace option labels, and disable and enable
 * hide and show options by number.
 */
package bridania.dancesportchampionships;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bridania.dancesportchampionships.utilities.FeedbackView;

@RunWith(RobolectricTestRunner.class)
public class FeedbackViewTest {

    @Test
    public void tapsSelectCustomAnswersReplaceLabelsAndOptionsHideAndShow() {
        FeedbackView feedback = new FeedbackView(Robolectric.buildActivity(HomeActivity.class).setup().get());
        ImageView satisfied = feedback.findViewById(R.id.satisfied);
        ImageView veryDissatisfied = feedback.findViewById(R.id.verydissatisfied);
        assertEquals(4, feedback.getChildCount());
        assertEquals("Not answered", feedback.getAnswer());

        // Of two taps in a row only the last counts, and the number 4 belongs to very
        // dissatisfied.
        satisfied.performClick();
        veryDissatisfied.performClick();
        assertEquals(4, feedback.getSelection());
        assertEquals("Very Dissatisfied", feedback.getAnswer());
        // The selected option shows its glow drawable and the others show their dark one.
        assertEquals(R.drawable.verydissatisfied_glow, shadowOf(veryDissatisfied.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.satisfied_dark, shadowOf(satisfied.getDrawable()).getCreatedFromResId());

        feedback.setCustomAnswer("Loved it", null, null, "");
        // Setting a custom answer leaves the current answer alone until its option is tapped.
        assertEquals("Very Dissatisfied", feedback.getAnswer());
        feedback.findViewById(R.id.verysatisfied).performClick();
        assertEquals("Loved it", feedback.getAnswer());

        // -1 matches no option and is ignored; dissatisfied is not listed, so it stays visible.
        feedback.disable(new int[] { 1, 3, 4, -1 });
        assertEquals(View.GONE, satisfied.getVisibility());
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.dissatisfied).getVisibility());
        // Enabling 1 shows it again and 7 matches no option; very dissatisfied, disabled before
        // and not listed here, stays gone.
        feedback.enable(new int[] { 1, 7 });
        assertEquals(View.VISIBLE, satisfied.getVisibility());
        assertEquals(View.GONE, veryDissatisfied.getVisibility());
    }
}
