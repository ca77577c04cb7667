package com.valriria.tonsofmoney.screens.gamefield;

import com.valriria.tonsofmoney.core.GameManager;

import java.util.Random;
import java.util.TimerTask;

// класс Animator запускает процедуру анимирования спрайтов, а также подготавливает случайную выборку для анимации
public class Animator extends TimerTask {
    private GameManager gm;
    private int type;
    private int numImage; // номер обновляемого изображения для анимации
    private int periodToRun = 0; // период анимации в тактах spriteTimerTask
    private int numLastImage; // номер последнего изображения для анимации
    private int period = 0; // текущий период анимации в тактах spriteTimerTask
    private Random randForPeriod; // переменная для выборки периода анимации

    public Animator(GameManager gm, int numImage, int numLastImage, int periodToRun, int type) {
        this.gm = gm;
        this.type = type;
        this.numImage = numImage;
        this.numLastImage = numLastImage;

        randForPeriod = new Random();
        if (periodToRun > 0) {
            this.periodToRun = periodToRun;
            // The first pause is at least numLastImage ticks, e.g. periodToRun 100 and
            // numLastImage 8 give 8..107.
            this.period = randForPeriod.nextInt(periodToRun) + numLastImage;
        }
    }

    public int getNumImage() {
        return numImage;
    }

    @Override
    public void run() {
        if (type == 1) if (gm.isStartGameProcess()) nextSprite();
        if (type == 2) nextSprite();
    }

    private void nextSprite() {
        if (periodToRun == 0) {
            //__ анимация без пауз: кадры перебираются по кругу
            numImage++;
            // Frames run 0..numLastImage-1 here, so numLastImage itself is never shown in this
            // mode.
            if (numImage == numLastImage) {
                numImage = 0;
            }
        } else {
            //__ анимация с паузой случайной длины между проигрываниями
            if (period == 1) {
                // In paused mode the index goes up to numLastImage inclusive before wrapping to 0
                // and drawing a new pause.
                if (numImage < numLastImage) {
                    numImage++;
                } else {
                    numImage = 0;
                    period = randForPeriod.nextInt(periodToRun) + numLastImage;
                }
            } else {
                period--;
            }
        }
    }
}
