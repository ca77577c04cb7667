/*
 * Runs one game tick each time the timer fires, as long as the game is neither paused nor showing
 * messages. On each tick it moves the current player's chip, passes the turn on once that player
 * has finished, and starts the next throw. The current player's status string acts as a small
 * state machine: it goes from none to forGo when a throw starts and back to none when the turn
 * passes. After each turn change the game is saved, and a pending quit stops the updater and
 * switches screens on the render thread.
 */
package com.valriria.tonsofmoney.controller;

import com.badlogic.gdx.Gdx;
import com.valriria.tonsofmoney.core.GameManager;
import com.valriria.tonsofmoney.model.Player;

import java.util.TimerTask;

//@formatter:off
/**
 *
 * Класс обновления процесса игры.
 * Класс запускается с помощью таймера и проверяет, чей сейчас ход,
 * двигает фишку текущего игрока и передаёт ход следующему игроку.
 */
//@formatter:on
public class GameProcessUpdater extends TimerTask {

    private GameManager gm;

    public GameProcessUpdater(GameManager gm) {
        this.gm = gm;
    }

    /**
     * Runs on the timer's thread rather than the libGDX render thread, which is why the screen
     * changes below are posted with Gdx.app.postRunnable.
     */
    @Override
    public void run() {
        updateGameProcess();
    }

    // обновление процесса игры
    // включает в себя механики от броска кубиков до переключения хода
    //@formatter:off
    private void updateGameProcess() {
        // если нет паузы, сообщения отсутствуют

    if (!gm.isPause() && gm.getListOfMessages().isEmpty()) {

            // A player in forGo has a throw under way and is handed to moveChip on every tick
            // until their turn passes.
            if ((gm.getListOfPlayersInGame().get(gm.getNowMovePlayerIndex()))
                    .getStatusThrowDices().toString()
                    .matches("forGo")) {
                // включаем механику передвижения пешек
                gm.getPlayerController().moveChip(
                        gm.getListOfPlayersInGame().get(gm.getNowMovePlayerIndex()));
            }

            // Set once the current player's turn is over; clearing it along with flMove and the
            // status keeps the old player from acting again.
            if (gm.getListOfPlayersInGame()
                    .get(gm.getNowMovePlayerIndex()).isContinueCourse()) {
                gm.getListOfPlayersInGame()
                        .get(gm.getNowMovePlayerIndex()).setContinueCourse(false);
                gm.getListOfPlayersInGame()
                        .get(gm.getNowMovePlayerIndex()).setFlMove(false);
                gm.getListOfPlayersInGame()
                        .get(gm.getNowMovePlayerIndex()).setStatusThrowDices("none");

                // передаём ход следующему игроку по кругу,
                // игрок с признаком пропуска хода пропускается один раз
                boolean flSearchNextPlayer = true;
                // Advances the index cyclically, clearing a skip flag instead of stopping on that
                // player. For example, with three players at index 2 the index wraps to 0, and if
                // player 0 has skipCourse, the flag is cleared and the index moves on to 1. Each
                // flag is cleared once, so the loop ends even if every player had one.
                do {
                    if (gm.getNowMovePlayerIndex() < gm.getListOfPlayersInGame().size() - 1) {
                        gm.setNowMovePlayerIndex(gm.getNowMovePlayerIndex() + 1);
                    } else {
                        gm.setNowMovePlayerIndex(0);
                    }
                    if (gm.getListOfPlayersInGame().get(gm.getNowMovePlayerIndex()).isSkipCourse()) {
                        gm.getListOfPlayersInGame().get(gm.getNowMovePlayerIndex()).setSkipCourse(false);
                    } else {
                        gm.getListOfPlayersInGame().get(gm.getNowMovePlayerIndex()).setFlMove(true);
                        gm.writeLog("White#", "/***/");
                        gm.writeLog("White#", gm.getListOfPlayersInGame().get(gm.getNowMovePlayerIndex()).getPlayerName() + " получил право хода");
                        flSearchNextPlayer = false;
                        // Resetting the status to none makes the none branch below start this
                        // player's throw in the same tick.
                        gm.getListOfPlayersInGame().get(gm.getNowMovePlayerIndex()).setStatusThrowDices("none");
                    }
                } while (flSearchNextPlayer);

                // блок кода включащий в себя сохранение игры
                // если включен признак завершения текущей игры
                gm.getContentManager().saveGame();
                if (gm.isFlQuitToMenu()) {
                    // The updater is stopped first, and the screen work is queued to the render
                    // thread instead of being done here.
                    gm.stopGameProcessUpdater();
                    //@formatter:off
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            gm.writeLog("White#", "/***/");
                            gm.writeLog("White#", "Пользователь нажал кнопку <Меню> или <Back> на игровом поле");
                            // Permission flags and the help button are restored before the game
                            // field is disposed, and the quit flag is cleared only after the start
                            // screen is set.
                            gm.getGameFieldScreen().setFlPermissionToShowBank(true);
                            gm.getGameFieldScreen().setFlPermissionToShowActives(true);
                            gm.getGameFieldScreen().setFlPermissionToShowStatistics(true);
                            gm.getGameFieldScreen().getButtHelp().setDisabled(false);
                            gm.getGameFieldScreen().dispose();
                            gm.writeLog("White#", "Скрывается GameFieldScreen");
                            gm.setScreen(gm.getStartScreen());
                            gm.writeLog("White#", "Отображается StartScreen");
                            gm.setFlQuitToMenu(false);
                        }
                    });
                    //@formatter:on
                }
            }
            // сделать выбор игрока (соответственно, человек/комп)
            if ((gm.getListOfPlayersInGame().get(gm.getNowMovePlayerIndex()))
                    .getStatusThrowDices().toString()
                    .matches("none")) {
                // The status becomes forGo before the throw starts, so the next tick takes the
                // chip-moving branch instead of starting another throw.
                gm.getListOfPlayersInGame().get(gm.getNowMovePlayerIndex()).setStatusThrowDices("forGo");

                Player player = gm.getListOfPlayersInGame().get(gm.getNowMovePlayerIndex());
                if (player.getTypeOfPlayer().matches("real")) {
                    // A real player gets screen mode 2 and throws from the interface; any other
                    // type has dice thrown at once with arguments 2, 0, 0.
                    gm.getGameFieldScreen().setMode(2);
                } else {
                    gm.getPlayerController().throwDices(player, 2, 0, 0);
                }
            }
        }
    }
}
