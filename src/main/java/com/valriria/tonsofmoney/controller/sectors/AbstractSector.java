/*
 * Base for per-sector rule handlers. executeRequirementsOfSector splits each call into a bot path
 * and a human path that subclasses implement, and finishExecuteOfSector resets the player's turn
 * state once a sector is done. Subclass constructors must fill gm and the name list, which
 * SectorController matches against sector type names.
 */
package com.valriria.tonsofmoney.controller.sectors;

import com.valriria.tonsofmoney.core.GameManager;
import com.valriria.tonsofmoney.model.Player;
import com.valriria.tonsofmoney.model.Sector;

import java.util.ArrayList;

public abstract class AbstractSector {
	/**
	 * Null until a subclass constructor assigns it, and every method here dereferences it.
	 */
	protected GameManager gm = null;
	protected ArrayList<String> listOfNamesOfSector = null;
	
	public void executeRequirementsOfSector(Player player, Sector sector, long parameter, String viewStatus) {
		// Any type other than bot, including real, goes to the human path, which also receives the
		// input value and the dialog view status.
		if(player.getTypeOfPlayer().matches("bot")) {
			executeRequirementsOfSectorByBotPlayer(player, sector);
		} else {
			executeRequirementsOfSectorByRealPlayer(player, sector, parameter, viewStatus);
		}
	}
	
	public abstract void executeRequirementsOfSectorByBotPlayer(Player player, Sector sector);
	public abstract void executeRequirementsOfSectorByRealPlayer(Player player, Sector sector, long parameter, String viewStatus);

	protected void finishExecuteOfSector(Player player) {
		// While a win or defeat screen is showing, the player's state is left untouched so that
		// screen stays up.
		if(!gm.getGameFieldScreen().getWindowDialog().getViewStatus().matches("showWinInfo")
				&& !gm.getGameFieldScreen().getWindowDialog().getViewStatus().matches("showDefeatInfo")) {
			// Clears the dice status and both dice so the next roll starts fresh, and resets the
			// sector status to none so no handler branch fires again.
			player.setStatusThrowDices("none");
			player.setDigitDice1(0);
			player.setDigitDice2(0);
			player.setContinueCourse(true);
			player.setSectorStatus("none");
			if(player.getTypeOfPlayer().matches("real")) gm.getGameFieldScreen().hideWindowDialog(0);
			gm.writeLog(player.getColorName() + "#", "/***/");
			gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " завершил обработку сектора");
		}
	}

	public ArrayList<String> getListOfNamesOfSector() {
		return listOfNamesOfSector;
	}

}
