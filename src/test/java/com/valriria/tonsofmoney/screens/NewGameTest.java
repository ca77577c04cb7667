package com.valriria.tonsofmoney.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.valriria.tonsofmoney.model.Player;

import org.junit.Test;

public class NewGameTest extends OnDevice {
    @Test
    public void playerWithANewNameThrowsTheDiceOnOwnTurnAfterTheBot() {
        start();
        startNewGame("Alice");

        Player human = gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer());
        assertEquals("Alice", human.getPlayerName());
        assertEquals("real", human.getTypeOfPlayer());
        waitFor(() -> gm.getNowMovePlayerIndex() == gm.getNumOfRealPlayer()
                && !find(TextButton.class, b -> b.getText().toString().equals(text("textThrowDicesText"))).isDisabled());
        tapButton("textThrowDicesText");
        waitFor(() -> human.getPositionOfChipOnMap() != 1);
        assertNotEquals(1, human.getPositionOfChipOnMap());
    }
}
