/*
 * Works the settings screen's speed and switch buttons, then reads what OK wrote to the game's
 * libGDX preferences.
 */
package com.valriria.tonsofmoney.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import org.junit.Test;

public class SettingsTest extends OnDevice {
    @Test
    public void okSavesTheSpeedWithinOneToFiveAndTheSwitchedOffSoundsAndMusic() {
        start();
        tapButton("butSettingsText");
        for (int i = 0; i < 3; i++) tapButtonShowing("+");
        assertEquals(5, gm.getSpeedOfGame());
        // Five minuses from 5 would reach 0 without a floor, so the 1 expected here shows the
        // lower bound.
        for (int i = 0; i < 5; i++) tapButtonShowing("-");
        assertEquals(1, gm.getSpeedOfGame());
        // One plus from 1 gives the 2 that the saved preferences must hold.
        tapButtonShowing("+");
        tapButton("textMusicText");
        tapButton("textSoundsText");
        tapButton("textOk");

        Preferences preferences = Gdx.app.getPreferences("TonsOfMoney");
        assertEquals(2, preferences.getInteger("speedOfGame"));
        assertFalse(preferences.getBoolean("flMusic"));
        assertFalse(preferences.getBoolean("flSounds"));
        // The messages switch was never tapped, so it stays on.
        assertTrue(preferences.getBoolean("flShowMessages"));
    }
}
