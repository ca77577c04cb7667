/*
 * Switches the language to Russian in settings and checks that the start screen's buttons, the
 * sector names and the texts of happening and influence cards all come from the Russian bundle
 * loaded from values/strings_ru.
 */
package com.valriria.tonsofmoney.screens;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.I18NBundle;

import org.junit.Test;

public class LanguageTest extends OnDevice {
    @Test
    public void russianChosenInSettingsComesBackInMenusSectorsAndCards() {
        start();
        tapButton("butSettingsText");
        find(SelectBox.class, box -> true).setSelected("Русский");
        tapButton("textOk");

        I18NBundle russian = I18NBundle.createBundle(Gdx.files.internal("values/strings_ru"));
        assertEquals(gm.getStartScreen(), gm.getScreen());
        find(TextButton.class, button -> button.getText().toString().equals(russian.get("butNewGameText")));
        String sector = gm.getContentManager().getListOfSectors().get(1).getTypeOfSector().getName();
        assertEquals(russian.get(sector), text(sector));
        // Card keys count from 1, so list index 94, the 95th happening, matches textHappening_95.
        assertEquals(russian.get("textHappening_95"), gm.getContentManager().getListOfHappening().get(94).getText());
        assertEquals(russian.get("textInfluence_1"), gm.getContentManager().getListOfInfluence().get(0).getText());
    }
}
