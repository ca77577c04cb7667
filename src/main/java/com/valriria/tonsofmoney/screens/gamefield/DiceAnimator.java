/*
 * Spins two dice sprites on the game field screen, one frame per tick, until each reaches the
 * frame findNumImageByDigit gives for its preset value. Values and free step counts come in
 * through the setters, and frames move only while the screen reports it is running. When both dice
 * stop, the dice sound is stopped if sounds are on and running is reset. A countdown is then
 * armed, and run counts it down and calls throwDices on the screen at 1.
 */
package com.valriria.tonsofmoney.screens.gamefield;

import com.valriria.tonsofmoney.core.GameManager;

import java.util.TimerTask;

// класс DiceAnimator анимирует спрайты кубиков-куб в окне бросание кубиков
public class DiceAnimator extends TimerTask {
    private GameManager gm;
    /**
     * Frames each die must advance before it may stop, so the spin lasts at least this many ticks
     * even if it starts on the target frame.
     */
    private int countFreeStepsForDice1 = 0, countFreeStepsForDice2 = 0; // количество свободных от других правил шагов
    // для анимации кубика
    private int counterToShowResultThrow = 0; // счетчик таймшагов для отображения результата выброса кубиков
    private boolean doneDice1 = false, doneDice2 = false; // флаг финиширования анимации
    private int valueOfDice1 = 0, valueOfDice2 = 0; // предварительно рассчитанные значения выброса кубиков

    DiceAnimator(GameManager gm) {
        this.gm = gm;
    }

    @Override
    public void run() {
        // The countdown is checked before nextSprite runs, so throwDices never fires on the same
        // tick that armed it.
        if (counterToShowResultThrow == 1) gm.getGameFieldScreen().throwDices();
        if (counterToShowResultThrow > 0) counterToShowResultThrow--;
        nextSprite();
    }

    private void nextSprite() {
        if (gm.getGameFieldScreen().isRun()) {
            //__ для первого кубика
            if (countFreeStepsForDice1 == 0 &&
                    findNumImageByDigit(valueOfDice1) == gm.getGameFieldScreen().getNumDice1Image())
                doneDice1 = true; // операция завершено
            else {
                // Example: 3 free steps, frame 0, value 1. Three ticks bring the steps to 0 and
                // the frame to 3, then the die advances to frame 36 and stays done there, because
                // the check still holds on later ticks.
                if (countFreeStepsForDice1 != 0) countFreeStepsForDice1--;
                gm.getGameFieldScreen().setNumDice1Image(gm.getGameFieldScreen().getNumDice1Image() + 1);
                // Frame indices cycle from 0 to 70; reaching 71 wraps to 0.
                if (gm.getGameFieldScreen().getNumDice1Image() == 71)
                    gm.getGameFieldScreen().setNumDice1Image(0);
            }

            //__ для второго кубика
            if (countFreeStepsForDice2 == 0 &&
                    findNumImageByDigit(valueOfDice2) == gm.getGameFieldScreen().getNumDice2Image())
                doneDice2 = true; // операция завершено
            else {
                if (countFreeStepsForDice2 != 0) countFreeStepsForDice2--;
                gm.getGameFieldScreen().setNumDice2Image(gm.getGameFieldScreen().getNumDice2Image() + 1);
                if (gm.getGameFieldScreen().getNumDice2Image() == 71)
                    gm.getGameFieldScreen().setNumDice2Image(0);
            }

            //__ закончена анимация (показана фигура кубика + некоторое время отводится для демонстрации результатов бросания)
            if (doneDice1 && doneDice2) {
                if (gm.isFlSounds()) gm.getUIManager().getMapOfSounds().get("dice").stop();

                doneDice1 = false;
                doneDice2 = false;
                gm.getGameFieldScreen().resetRun();

                //__ выводим результаты бросания на экран
                if (gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getStatusThrowDices().toString().matches("forGo")) {
                    // A forGo status arms the shortest countdown, so throwDices follows on the
                    // next tick; otherwise 50 ticks leave the result on view.
                    counterToShowResultThrow = 1;
                } else {
                    counterToShowResultThrow = 50; // количество тактов показа результата
                }
            }
        }
    }

    /**
     * Values other than 1 to 5 fall through the switch and give frame 0.
     */
    int findNumImageByDigit(int digit) {
        int i = 0;
        switch (digit) {
            case 1:
                i = 36;
                break;

            case 2:
                i = 9;
                break;

            case 3:
                i = 18;
                break;

            case 4:
                i = 54;
                break;

            case 5:
                i = 27;
                break;
        }
        return i;
    }

    void setCountFreeStepsForDice1(int countFreeStepsForDice1) {
        this.countFreeStepsForDice1 = countFreeStepsForDice1;
    }

    void setCountFreeStepsForDice2(int countFreeStepsForDice2) {
        this.countFreeStepsForDice2 = countFreeStepsForDice2;
    }

    void setValueOfDice1(int valueOfDice1) {
        this.valueOfDice1 = valueOfDice1;
    }

    int getValueOfDice1() {
        return valueOfDice1;
    }

    void setValueOfDice2(int valueOfDice2) {
        this.valueOfDice2 = valueOfDice2;
    }

    int getValueOfDice2() {
        return valueOfDice2;
    }
}
