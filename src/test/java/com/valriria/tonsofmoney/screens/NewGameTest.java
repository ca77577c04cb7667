package com.valriria.tonsofmoney.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.valriria.tonsofmoney.model.Player;

import org.junit.Test;

import device.Device;

public class NewGameTest extends OnDevice {
    @Test
    public void playerWithANewNameThrowsTheDiceOnOwnTurnAfterTheBot() {
        start();
        tapButton("butNewGameText");
        find(TextField.class, field -> true).setText("Alice");
        // the number images stand in two rows of three; number 6 moves last, so the bot moves first
        int last = gm.getContentManager().getListOfNumbersOfPlayers().indexOf(6);
        device.tap(new float[] {1125, 1325, 1515}[last % 3], Device.HEIGHT - (last < 3 ? 285 : 135));
        waitFor(() -> gm.getScreen() == gm.getGameFieldScreen());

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
