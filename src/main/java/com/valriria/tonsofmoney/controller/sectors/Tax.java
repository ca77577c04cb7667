/*
 * Handles the tax sector. When the balance is 10 or more, the player is charged the balance
 * divided by the sector's first parameter; otherwise nothing is charged. Bots pay at once, while
 * human players first see a dialog, and the charge is made when OK is pressed. In both paths the
 * sector is then finished.
 */
package com.valriria.tonsofmoney.controller.sectors;

import com.valriria.tonsofmoney.core.GameManager;
import com.valriria.tonsofmoney.model.Player;
import com.valriria.tonsofmoney.model.Sector;

import java.util.ArrayList;

public class Tax extends AbstractSector {



	public Tax(GameManager gm) {
		this.gm = gm;
		listOfNamesOfSector = new ArrayList<String>();
		listOfNamesOfSector.add("tax");
	}



	@Override
	public void executeRequirementsOfSectorByBotPlayer(Player player, Sector sector) {
		// Bots skip the status checks and the dialog and pay straight away.
		gm.writeLog(player.getColorName()+"#", player.getPlayerName()+" начал обработку сектора");
		executeRequirements(player, sector);
	}



	@Override
	public void executeRequirementsOfSectorByRealPlayer(Player player, Sector sector, long parameter, String viewStatus) {
		if(player.getSectorStatus().toString().matches("execute")){
			gm.writeLog(player.getColorName()+"#", player.getPlayerName()+" начал обработку сектора");
			showStartText(player, sector);
		}
		// The charge is worked out again at the moment OK is pressed, from the balance at that
		// time.
		if(player.getSectorStatus().toString().matches("butOkPressed")){
			executeRequirements(player, sector);
		}
	}



	private void showStartText(Player player, Sector sector) {
		// The threshold of 10 must match the one in executeRequirements so that the dialog agrees
		// with what is actually charged.
		if(player.getBalance() < 10){
			gm.getGameFieldScreen().getWindowDialog().setMode(sector, "", 
					gm.getUIManager().getStrings().get("textTax_1")+" "+Player.insertDotToSum(player.getBalance())+"$"+gm.getUIManager().getStrings().get("textTax_2"), 
					gm.getUIManager().getStrings().get("textOk")+gm.getUIManager().getStrings().get("textImFinishing"), "", "", "",
					"", "", "", "", "",
					false, false, null);
		} else {
			// The shown sum is balance / parameter with integer division. For example, a balance
			// of 1500 with a parameter of 10 shows 150$.
			gm.getGameFieldScreen().getWindowDialog().setMode(sector, "", 
					gm.getUIManager().getStrings().get("textTax_3")+" "+String.valueOf(sector.getTypeOfSector().getListOfParameters().get(0))+"% "+gm.getUIManager().getStrings().get("textTax_4")+" "+Player.insertDotToSum(player.getBalance())+" / "+String.valueOf(sector.getTypeOfSector().getListOfParameters().get(0))+" = "+Player.insertDotToSum(player.getBalance()/sector.getTypeOfSector().getListOfParameters().get(0))+"$.", 
					gm.getUIManager().getStrings().get("textOk")+gm.getUIManager().getStrings().get("textImFinishing"), "", "", gm.getUIManager().getStrings().get("textBalance")+":",
					"-"+Player.insertDotToSum(player.getBalance()/sector.getTypeOfSector().getListOfParameters().get(0))+"$", "Red", "", "", "",
					false, false, null);
		}
		gm.getGameFieldScreen().showWindowDialog();
	}



	private void executeRequirements(Player player, Sector sector) {
		gm.writeLog(player.getColorName()+"#", player.getPlayerName()+" выполняет требования сектора");
		// The balance is lowered by the same integer quotient. For example, 1234 with a parameter
		// of 10 is charged 123, with the remainder dropped.
		if(player.getBalance() >= 10){
			gm.writeLog(player.getColorName()+"#", player.getPlayerName()+" имеет деньги. Налог будет уплачен");
			gm.getPlayerController().changeBalanceOfPlayer(player, -(player.getBalance()/sector.getTypeOfSector().getListOfParameters().get(0)));
		} else {
			gm.writeLog(player.getColorName()+"#", player.getPlayerName()+" не имеет денег. Налог не будет уплачен");
		}
		// The sector finishes whether the tax was paid or skipped.
		finishExecuteOfSector(player);
	}



}
