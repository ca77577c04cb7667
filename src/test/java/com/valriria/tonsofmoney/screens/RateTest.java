/*
 * Checks the rate prompt by seeding the launch count and first-launch date in the app's
 * SharedPreferences before each start. It then reads whether the start screen's WindowRate is
 * visible, and what each button writes back to those keys or launches.
 */
package com.valriria.tonsofmoney.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.valriria.tonsofmoney.screens.menu.WindowRate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RateTest extends OnDevice {
    private final SharedPreferences store = RuntimeEnvironment.getApplication().getSharedPreferences("TonsOfMoney", 0);

    /** Three launches counted, the first over three days ago: this start shows the prompt. */
    private void startWithPromptDue() {
        // Committed before start() so that the launch reads them; a first launch at 0 lies at the
        // epoch, far more than three days back.
        store.edit().putLong("launch_count", 3).putLong("date_first_launch", 0).commit();
        start();
    }

    private boolean promptShown() {
        for (Actor actor : gm.getStartScreen().stage.getActors()) {
            if (actor instanceof WindowRate) return actor.isVisible();
        }
        throw new AssertionError("no rate window");
    }

    @Test
    public void laterRestartsTheWaitAndNeverStopsThePrompt() {
        startWithPromptDue();
        assertTrue(promptShown());
        // Reset after the start, so that a positive date below can only have come from the Later
        // tap.
        store.edit().putLong("date_first_launch", 0).commit();
        tapButton("textRemindMeLater");
        assertFalse(promptShown());
        // The default -1 tells a missing key apart from one reset to 0.
        assertEquals(0, store.getLong("launch_count", -1));
        assertTrue(store.getLong("date_first_launch", 0) > 0);

        startWithPromptDue();
        tapButton("textDontRemind");
        startWithPromptDue();
        assertFalse(promptShown());
    }

    @Test
    public void rateOpensTheMarketPageOfThisApp() {
        startWithPromptDue();
        tapButton("textRate");
        assertEquals("market://details?id=com.valriria.tonsofmoney",
                shadowOf(device.activity).getNextStartedActivity().getData().toString());
    }
}
