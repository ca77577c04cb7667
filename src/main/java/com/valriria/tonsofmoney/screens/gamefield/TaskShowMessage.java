/*
 * Drifts the first queued floating message. Each tick lowers its step count and, while the count
 * stays above 50 minus 5/getK_w(), moves it one unit along x and y; a null or empty list is
 * skipped.
 */
package com.valriria.tonsofmoney.screens.gamefield;

import com.valriria.tonsofmoney.core.GameManager;

import java.util.TimerTask;

//____ TaskShowMessage - класс осуществляющий отображение плавающих сообщений от действий игроков
public class TaskShowMessage extends TimerTask {
    private GameManager gm;

    TaskShowMessage(GameManager gm) {
        this.gm = gm;
    }

    @Override
    public void run() {
        if (gm.getListOfMessages() != null && !gm.getListOfMessages().isEmpty()) {
            gm.getListOfMessages().get(0).setCountSteps(gm.getListOfMessages().get(0).getCountSteps() - 1);
            if (gm.getListOfMessages().get(0).getCountSteps() > 50 - 5f / gm.getK_w()) {
                gm.getListOfMessages().get(0).setY(gm.getListOfMessages().get(0).getY() + 1);
                gm.getListOfMessages().get(0).setX(gm.getListOfMessages().get(0).getX() + 1);
            }
        }
    }
}
