/*
 * Checks the Android back key on the menu screens. On the start screen a first press only shows a
 * warning toast and a second press finishes the activity. Back from settings, from the new-game
 * screen or from the help and credits windows returns to the start screen.
 */
package com.valriria.tonsofmoney.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.valriria.tonsofmoney.screens.menu.WindowCredits;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BackKeyTest extends OnDevice {
    @Test
    public void backOnceOnStartScreenWarnsAndBackTwiceLeaves() {
        start();
        device.back();
        assertEquals(text("textPressForExit"), ShadowToast.getTextOfLatestToast());
        // The first press only warns; the activity keeps running.
        assertFalse(device.activity.isFinishing());
        device.back();
        // Finishing may follow the second press with a delay, so the test waits for it instead of
        // checking at once.
        waitFor(device.activity::isFinishing);
    }

    @Test
    public void backInSettingsAndNewGameReturnsToStartScreen() {
        start();
        tapButton("butSettingsText");
        assertSame(gm.getSettingsScreen(), gm.getScreen());
        device.back();
        assertSame(gm.getStartScreen(), gm.getScreen());
        tapButton("butNewGameText");
        assertSame(gm.getNewGameScreen(), gm.getScreen());
        device.back();
        assertSame(gm.getStartScreen(), gm.getScreen());
        assertFalse(device.activity.isFinishing());
    }

    @Test
    public void backClosesTheHelpAndCreditsWindowsOfTheStartScreen() {
        start();
        tapButton("textHelpText");
        find(WindowHelp.class, window -> true);
        device.back();
        device.tap(140, 950);                       // credits: the menu shows again
        find(WindowCredits.class, window -> true);
        device.back();
        tapButton("butNewGameText");
        assertSame(gm.getNewGameScreen(), gm.getScreen());
    }
}
