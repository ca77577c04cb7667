/*
 * Timer task that, on each run, forwards one tick to the game field screen, start screen or UI
 * manager of the GameManager, chosen by the mode fixed at construction; any mode other than 1, 2
 * or 3 does nothing.
 */
package com.valriria.tonsofmoney.screens;

import com.valriria.tonsofmoney.core.GameManager;

import java.util.TimerTask;

/** TaskCounterSeconds

This class need for count seconds in task

*/

public class TaskCounterSeconds extends TimerTask
{
    /**
     * Read on every run, so for modes 1 to 3 it and the matching screen or UI manager must be
     * non-null by the time the timer fires.
     */
    private GameManager gm = null;
    private int mode;

    public TaskCounterSeconds(GameManager gm, int mode)
    {
        super();
        this.gm = gm;
        this.mode = mode;
    }

    @Override
    public void run()
    {
		switch(this.mode) {
			case 1: {this.gm.getGameFieldScreen().changeFPS(0); break;}
								
			case 2: {this.gm.getStartScreen().incrementCounterForSecondsForExit(); break;}
						
			case 3: {this.gm.getUIManager().incrementCounterForShowNameOfMusic(); break;}
		} 
    }
}
