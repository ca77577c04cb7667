/*
 * Runs a deposit sector, which moves money between a player's balance and deposit. A bot decides
 * in one call, while a human is driven step by step by dialog results. The bot path takes a
 * withdrawal threshold and a top-up amount from the player's difficulty, then either withdraws the
 * whole deposit or adds to it. The human path is entered again for each status the screen sets: it
 * shows the start dialog or an input window, or it applies the given amount and shows the start
 * dialog again. Each transfer changes balance and deposit by the same amount in opposite
 * directions.
 */
package com.valriria.tonsofmoney.controller.sectors;

import com.valriria.tonsofmoney.core.GameManager;
import com.valriria.tonsofmoney.model.Player;
import com.valriria.tonsofmoney.model.Sector;

import java.util.ArrayList;
import java.util.Random;

public class Depozit extends AbstractSector {

	/**
	 * Shared by every bot turn this instance handles, and used only for the random threshold and
	 * top-up of difficulty 1.
	 */
	private Random randMinValueDepozit;
	
	public Depozit(GameManager gm) {
		this.gm = gm;
		randMinValueDepozit = new Random();
		listOfNamesOfSector = new ArrayList<String>();
		listOfNamesOfSector.add("depozit");
	}

	@Override
	public void executeRequirementsOfSectorByBotPlayer(Player player, Sector sector) {
		gm.writeLog(player.getColorName() + "#", player.getPlayerName() +  " начал обработку сектора");
		// Both stay 0 for a difficulty other than 1, 2 or 3, so a non-negative deposit then meets
		// the threshold and is withdrawn in full.
		int minValueDepozit = 0;
		long valueForAdd = 0;
		if (player.getDifficult() == 1) {
			gm.writeLog(player.getColorName() + "#", player.getPlayerName() +  " сложность 1");
			// Difficulty 1 draws the threshold from 0 to 4999 and the top-up from 0 up to a tenth
			// of the balance; for example, a balance of 20000 gives a top-up in 0..2000.
			minValueDepozit = randMinValueDepozit.nextInt(5000);
			valueForAdd = randMinValueDepozit.nextInt((int) (player.getBalance()/10) + 1);
		} 
		if (player.getDifficult() == 2) {
			gm.writeLog(player.getColorName() + "#", player.getPlayerName() +  " сложность 2");
			minValueDepozit = 10000;
			// Example: a balance of 50000 gives a top-up of 5001, and with a deposit of 3000,
			// which is below 10000, that amount moves into the deposit.
			valueForAdd = player.getBalance()/10 + 1;
		} 
		if (player.getDifficult() == 3) {
			gm.writeLog(player.getColorName() + "#", player.getPlayerName() +  " сложность 3");
			minValueDepozit = 20000;
			// Difficulty 3 tops up with half the balance plus one, for example 30001 from 60000,
			// and withdraws only once the deposit reaches 20000.
			valueForAdd = player.getBalance()/2 + 1;
		} 
		gm.writeLog(player.getColorName() + "#", player.getPlayerName() +  " текущее значение депозита " +
				player.getDepozit() +  " (минимум для снятия " + minValueDepozit + ")");
		// The whole deposit is withdrawn once it reaches the threshold and is topped up otherwise,
		// so a bot never does both in one visit.
		if (player.getDepozit() >= minValueDepozit) {
			returnDepozit(player, player.getDepozit());
		} else {
			// A zero top-up, which the random draw of difficulty 1 can give, is raised to 1 so
			// that some money always moves.
			if (valueForAdd == 0) valueForAdd = 1;
			addDepozit(player, valueForAdd);
		}
		finishExecuteOfSector(player);
	}

	@Override
	public void executeRequirementsOfSectorByRealPlayer(Player player, Sector sector, long parameter,
			String viewStatus) {
		// Status names are matched as whole strings, and each matching branch runs within this
		// call; returnDepozit and addDepozit use parameter as the amount.
		if (player.getSectorStatus().toString().matches("execute")) {
			gm.writeLog(player.getColorName() + "#", player.getPlayerName() +  " начал обработку сектора");
			showStartText(player, sector);
		}
		if (player.getSectorStatus().toString().matches("butCancelPressed")) {
			// Cancel ends the sector without any transfer.
			finishExecuteOfSector(player);
		}
		if (player.getSectorStatus().toString().matches("butAgreePressed")) {
			showInfoWithDepozit(player, sector);
		}
		if (player.getSectorStatus().toString().matches("butOkPressed")) {
				showInfoWithDepozitAndReturn(sector);
		}
		// After each transfer the start dialog is rebuilt so it shows the new deposit; for
		// example, the textDepozit_5 entry disappears once the deposit is back to 0.
		if (player.getSectorStatus().toString().matches("returnDepozit")) {
			returnDepozit(player, parameter);
			showStartText(player, sector);
		}
		if (player.getSectorStatus().toString().matches("addDepozit")) {
			addDepozit(player, parameter);
			showStartText(player, sector);
		}
	}
	
	private void showStartText(Player player, Sector sector) {
		// textDepozit_5 is passed only while a deposit exists and is replaced by an empty string
		// when there is none; the first sector parameter is shown followed by "%".
		if (player.getDepozit() > 0) {
			gm.getGameFieldScreen().getWindowDialog().setMode(sector, "", 
				gm.getUIManager().getStrings().get("textDepozit_1") + " " +
				String.valueOf(sector.getTypeOfSector().getListOfParameters().get(0)) + 
				"% " + gm.getUIManager().getStrings().get("textDepozit_2"), 
				gm.getUIManager().getStrings().get("textDepozit_5"),
				gm.getUIManager().getStrings().get("textDepozit_3"), gm.getUIManager().getStrings().get("textDepozit_4"),"", "", "", "", "", "", false, false, null);
		} else {
			gm.getGameFieldScreen().getWindowDialog().setMode(sector, "", 
					gm.getUIManager().getStrings().get("textDepozit_1") + " " +
					String.valueOf(sector.getTypeOfSector().getListOfParameters().get(0)) + 
					"% " + gm.getUIManager().getStrings().get("textDepozit_2"), "", 
					gm.getUIManager().getStrings().get("textDepozit_3"), gm.getUIManager().getStrings().get("textDepozit_4"),"", "", "", "", "", "", false, false, null);	
		}
		gm.getGameFieldScreen().showWindowDialog();
	}
	
	/**
	 * Shows the same dialog as showStartText, then opens input window mode 6 on top of it.
	 */
	private void showInfoWithDepozit(Player player, Sector sector) {
		if (player.getDepozit() > 0) {
			gm.getGameFieldScreen().getWindowDialog().setMode(sector, "", 
				gm.getUIManager().getStrings().get("textDepozit_1") + " " +
				String.valueOf(sector.getTypeOfSector().getListOfParameters().get(0)) + 
				"% " + gm.getUIManager().getStrings().get("textDepozit_2"), 
				gm.getUIManager().getStrings().get("textDepozit_5"),
				gm.getUIManager().getStrings().get("textDepozit_3"), gm.getUIManager().getStrings().get("textDepozit_4"),"", "", "", "", "", "", false, false, null);
		} else {
			gm.getGameFieldScreen().getWindowDialog().setMode(sector, "", 
					gm.getUIManager().getStrings().get("textDepozit_1") + " " +
					String.valueOf(sector.getTypeOfSector().getListOfParameters().get(0)) + 
					"% " + gm.getUIManager().getStrings().get("textDepozit_2"), "", 
					gm.getUIManager().getStrings().get("textDepozit_3"), gm.getUIManager().getStrings().get("textDepozit_4"),"", "", "", "", "", "", false, false, null);	
		}
		gm.getGameFieldScreen().getWindowInput().setMode(6, 0, 0, 11);
		gm.getGameFieldScreen().showWindowInput();
	}
	
	/**
	 * Unlike the other two dialogs, this one passes textDepozit_5 whatever the deposit is, then
	 * opens input window mode 7.
	 */
	private void showInfoWithDepozitAndReturn(Sector sector) {
		gm.getGameFieldScreen().getWindowDialog().setMode(sector, "", 
			gm.getUIManager().getStrings().get("textDepozit_1") + " " +
					String.valueOf(sector.getTypeOfSector().getListOfParameters().get(0)) + 
					"% " + gm.getUIManager().getStrings().get("textDepozit_2"), 
			gm.getUIManager().getStrings().get("textDepozit_5"),
			gm.getUIManager().getStrings().get("textDepozit_3"), gm.getUIManager().getStrings().get("textDepozit_4"),"", "", "", "", "", "", false, false, null);
		gm.getGameFieldScreen().getWindowInput().setMode(7, 0, 0, 11);
		gm.getGameFieldScreen().showWindowInput();
	}
	
	/**
	 * Lowers the deposit and raises the balance by the same sum, so their total is unchanged; the
	 * bot passes the full deposit, and a human passes parameter.
	 */
	private void returnDepozit(Player player, long sumOfDepozit) {
		gm.getPlayerController().changeDepozitOfPlayer(player, -sumOfDepozit);
		gm.getPlayerController().changeBalanceOfPlayer(player, sumOfDepozit);
	}
	
	/**
	 * Does the reverse of returnDepozit: the balance goes down and the deposit goes up by the same
	 * sum.
	 */
	private void addDepozit(Player player, long sumOfDepozit) {
		gm.getPlayerController().changeBalanceOfPlayer(player, -sumOfDepozit);
		gm.getPlayerController().changeDepozitOfPlayer(player, sumOfDepozit);
	}

}
