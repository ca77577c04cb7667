/*
 * Plays through the board's UI: resuming a saved game, leaving while the dice roll, ending timer
 * threads, freeing music tracks, bank loans and the pause while statistics or help are open.
 * Helpers find the human by the real player's index and wait until it is that player's turn with
 * the throw button enabled. They also record each player's name, type, position, balance and move
 * flag, so that a game saved on leaving can be compared with the one loaded by continue.
 */
package com.valriria.tonsofmoney.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidMusic;
import com.badlogic.gdx.backends.android.DefaultAndroidAudio;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.valriria.tonsofmoney.model.Player;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import device.Device;

public class BoardTest extends OnDevice {
    private Player human() {
        return gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer());
    }

    private void waitForOwnTurn() {
        // Both conditions are needed: the index shows whose turn it is, and the throw button is
        // enabled only once the player can throw.
        waitFor(() -> gm.getNowMovePlayerIndex() == gm.getNumOfRealPlayer()
                && !find(TextButton.class, b -> b.getText().toString().equals(text("textThrowDicesText"))).isDisabled());
    }

    private List<String> saved() {
        return gm.getListOfPlayersInGame().stream().map(p -> p.getPlayerName() + " " + p.getTypeOfPlayer() + " "
                + p.getPositionOfChipOnMap() + " " + p.getBalance() + " " + p.isFlMove()).collect(Collectors.toList());
    }

    @Test
    public void menuLeavesTheBoardAndContinueAfterARestartResumesTheSavedGame() {
        start();
        // a name with a pattern's characters still names the player, new and loaded
        startNewGame("Player+");
        waitForOwnTurn();
        // The record is taken on the player's own turn, just before leaving through the menu.
        List<String> players = saved();
        tapButton("textMenuText");
        assertSame(gm.getStartScreen(), gm.getScreen());

        // A second start stands for the restart; continue must then bring back the same players,
        // the same name and the player's turn.
        start();
        tapButton("butContinueText");
        assertSame(gm.getGameFieldScreen(), gm.getScreen());
        assertEquals(players, saved());
        assertEquals("Player+", human().getPlayerName());
        assertEquals(gm.getNumOfRealPlayer(), gm.getNowMovePlayerIndex());
    }

    @Test
    public void leavingTheBoardWhileTheDiceRollLetsTheNextGameThrowThem() {
        start();
        startNewGame("Alice");
        waitForOwnTurn();
        tapButton("textThrowDicesText");
        tapButton("textMenuText");
        assertSame(gm.getStartScreen(), gm.getScreen());
        // as number 1 the player moves first, so the turn begins while the new board starts
        tapButton("butNewGameText");
        joinAs("Alice", 1);
        waitForOwnTurn();
    }

    @Test
    public void leavingTheBoardEndsTheTimerThreadsThatTheGameStarted() throws InterruptedException {
        start();
        // Threads that existed before the game are skipped, so only those started by the game must
        // have ended.
        Set<Thread> before = timerThreads();
        startNewGame("Alice");
        tapButton("textMenuText");
        assertSame(gm.getStartScreen(), gm.getScreen());
        for (Thread timer : timerThreads()) {
            if (before.contains(timer)) continue;
            timer.join(2000);
            assertFalse(timer.getName(), timer.isAlive());
        }
    }

    @Test
    public void aTrackThatEndsIsFreedWhenTheNextOneStarts() throws Exception {
        start();
        startNewGame("Alice");
        Field musics = DefaultAndroidAudio.class.getDeclaredField("musics");
        Field player = AndroidMusic.class.getDeclaredField("player");
        musics.setAccessible(true);
        player.setAccessible(true);
        // the audio keeps each track that it opened in its list; a freed one has let go of its player
        List<?> tracks = (List<?>) musics.get(Gdx.audio);
        // Once a second track has opened, the first must already have released its player.
        waitFor(() -> tracks.size() == 2);
        assertNull(player.get(tracks.get(0)));
    }

    private void enter(String digits) {
        // Taps each digit on the keypad, then taps confirm.
        for (char digit : digits.toCharArray()) tapButtonShowing(String.valueOf(digit));
        tapButton("textConfirm");
    }

    @Test
    public void bankLendsWithInterestRefusesASmallLoanAndTakesRepayment() {
        start();
        startNewGame("Alice");
        waitForOwnTurn();
        long balance = human().getBalance();

        tapButton("textTakeDebtText");
        enter("4");
        assertTrue(find(Label.class, l -> l.getText().toString().equals(text("textLowSumOfDebt"))).isVisible());
        tapButton("textClear");
        enter("100");
        // A loan of 100 adds 100 to the balance and 120 to the debt, 20% on top.
        assertEquals(120, human().getDebt());
        assertEquals(balance + 100, human().getBalance());

        device.frames(2);
        tapButton("textGiveDebtText");
        enter("50");
        // Repaying 50 cuts the debt from 120 to 70 and the balance from balance + 100 to balance +
        // 50.
        assertEquals(70, human().getDebt());
        assertEquals(balance + 50, human().getBalance());
    }

    @Test
    public void statisticsAndHelpPauseTheGameUntilClosed() {
        start();
        startNewGame("Alice");
        device.tap(1495, Device.HEIGHT - 135);
        assertTrue(gm.isPause());
        tapButton("textClose");
        assertFalse(gm.isPause());

        tapButtonShowing("?");
        assertTrue(gm.isPause());
        tapButtonShowing("<");
        // After one tap on <, the text area must show the textHelp_23 text.
        assertEquals(text("textHelp_23"), find(TextArea.class, a -> true).getText());
        tapButton("textClose");
        assertFalse(gm.isPause());
    }
}
