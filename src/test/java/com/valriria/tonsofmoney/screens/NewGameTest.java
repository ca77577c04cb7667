/*
 * Starts new games and checks who takes part in them. One test checks the player's name and type
 * and that its first throw moves the chip off cell 1. The other checks that a colour and bot
 * difficulties chosen by taps are carried into the game and that a premium bot stays locked.
 */
package com.valriria.tonsofmoney.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.valriria.tonsofmoney.model.Player;

import org.junit.Test;

import java.util.List;

import device.Device;

public class NewGameTest extends OnDevice {
    @Test
    public void playerWithANewNameThrowsTheDiceOnOwnTurnAfterTheBot() {
        start();
        startNewGame("Alice");

        Player human = gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer());
        assertEquals("Alice", human.getPlayerName());
        assertEquals("real", human.getTypeOfPlayer());
        // The player moves after the bot, so the test waits for the player's index and an enabled
        // throw button.
        waitFor(() -> gm.getNowMovePlayerIndex() == gm.getNumOfRealPlayer()
                && !find(TextButton.class, b -> b.getText().toString().equals(text("textThrowDicesText"))).isDisabled());
        tapButton("textThrowDicesText");
        // Chips start on cell 1, so any throw must move the player's chip off it.
        waitFor(() -> human.getPositionOfChipOnMap() != 1);
        assertNotEquals(1, human.getPositionOfChipOnMap());
    }

    @Test
    public void chosenColourAndBotDifficultiesEnterTheGameAndPremiumBotsStayLocked() {
        start();
        tapButton("butNewGameText");
        device.tap(1520, Device.HEIGHT - 520);                 // magenta
        device.tap(925, Device.HEIGHT - 865);                  // bot 1: easy to normal
        device.tap(925, Device.HEIGHT - 745);                  // bot 2: off to easy
        device.tap(925, Device.HEIGHT - 745);                  // bot 2: to normal
        device.tap(925, Device.HEIGHT - 625);                  // bot 3 needs premium
        joinAs("Bob", 6);

        List<Player> players = gm.getListOfPlayersInGame();
        // Three players: the human and the two bots that were switched on; the locked third bot
        // does not join.
        assertEquals(3, players.size());
        assertEquals("Magenta", players.get(gm.getNumOfRealPlayer()).getColorName());
        // Every player has a different colour.
        assertEquals(3, players.stream().map(Player::getColorName).distinct().count());
        for (int i = 0; i < players.size(); i++) {
            // Both bots were set to normal, which gives difficulty 2.
            if (i != gm.getNumOfRealPlayer()) assertEquals(2, players.get(i).getDifficult());
            // Players are listed in ascending order of their numbers.
            if (i > 0) assertTrue(players.get(i - 1).getNumPlayer() < players.get(i).getNumPlayer());
        }
        // The first player in the list is the one to move first.
        assertTrue(players.get(0).isFlMove());
    }
}
