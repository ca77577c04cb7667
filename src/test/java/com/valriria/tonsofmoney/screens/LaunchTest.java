/*
 * Starts the app and checks the start screen and the content read from the database: 95
 * happenings, 30 influence cards and 64 sectors, each with a type. It also checks the default
 * settings saved in the TonsOfMoney preferences.
 */
package com.valriria.tonsofmoney.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.valriria.tonsofmoney.core.ContentManager;
import com.valriria.tonsofmoney.model.Sector;

import org.junit.Test;

public class LaunchTest extends OnDevice {
    @Test
    public void startShowsStartScreenWithContentFromTheDatabaseAndDefaultSettingsSaved() {
        start();
        assertSame(gm.getStartScreen(), gm.getScreen());
        ContentManager cm = gm.getContentManager();
        assertEquals(95, cm.getListOfHappening().size());
        assertEquals(30, cm.getListOfInfluence().size());
        assertEquals(64, cm.getListOfSectors().size());
        for (Sector sector : cm.getListOfSectors()) assertNotNull(sector.getTypeOfSector());
        // Happening keys count from 1, so list index 0 holds the textHappening_1 text.
        assertEquals(text("textHappening_1"), cm.getListOfHappening().get(0).getText());
        Preferences preferences = Gdx.app.getPreferences("TonsOfMoney");
        assertEquals("English", preferences.getString("language"));
        assertEquals(3, preferences.getInteger("speedOfGame"));
        assertTrue(preferences.getBoolean("flMusic") && preferences.getBoolean("flSounds"));
    }
}
