/*
 * Runs the Super Deal sector for bot and human players as a small state machine keyed on the
 * player's sector status string. Each deal rolls a difficulty and a profit into fields, and a dice
 * check later reads them. On success the player gains the profit, loses all influence and is
 * moved, and the sector reached is then processed. On failure the sector's first parameter is
 * applied to influence. A player with debt cannot take the deal. Bots decide at once by difficulty
 * level, while humans go through dialog buttons and a result dialog before anything is applied.
 */
package com.valriria.tonsofmoney.controller.sectors;

import com.valriria.tonsofmoney.core.GameManager;
import com.valriria.tonsofmoney.model.Player;
import com.valriria.tonsofmoney.model.Sector;

import java.util.ArrayList;
import java.util.Random;

public class SuperDeal extends AbstractSector {

	/**
	 * Outcome of the last checkSuperDeal call; it is kept between calls so that
	 * showResultsOfSuperDeal and setResultsOfSuperDeal, which run on later status events, can read
	 * it.
	 */
	private boolean statusOfSuperDeal = false;
	/**
	 * Target that the two dice plus influence must reach. It is rolled anew by
	 * initParametersOfSuperDeal for each deal.
	 */
	private int amountSuperDeal = 0;
	private int profitSuperDeal = 0;
	/**
	 * Three separate generators, one each for the difficulty value, the profit multiplier and the
	 * choice of a hard deal.
	 */
	private Random randAmountSuperDeal;
	private Random randProfitSuperDeal;
	private Random randForGreatSuperDeal;



	public SuperDeal(GameManager gm) {
		this.gm = gm;
		randAmountSuperDeal = new Random();
		randProfitSuperDeal = new Random();
		randForGreatSuperDeal = new Random();
		listOfNamesOfSector = new ArrayList<String>();
		listOfNamesOfSector.add("superdeal");
	}



	@Override
	public void executeRequirementsOfSectorByBotPlayer(Player player, Sector sector) {
		// The patterns here contain no regex metacharacters, so matches acts as a whole-string
		// equality test on the status.
		if(player.getSectorStatus().toString().matches("execute")){
			gm.writeLog(player.getColorName()+"#", player.getPlayerName()+" начал обработку сектора");
			// Any positive debt ends the sector without rolling a deal or throwing dice.
			if(player.getDebt() > 0){
				gm.writeLog(player.getColorName()+"#", player.getPlayerName()+" имеет долг и не может провести Супер сделку");
				finishExecuteOfSector(player);
			} else {
				initParametersOfSuperDeal();
				gm.writeLog(player.getColorName()+"#", player.getPlayerName()+" сложность сделки "+amountSuperDeal);
				gm.writeLog(player.getColorName()+"#", player.getPlayerName()+" прибыль сделки "+profitSuperDeal);
				// Difficulty 1, 2 and 3 give thresholds 7, 6 and 5, so a higher level accepts only
				// easier deals; any other difficulty keeps 0.
				int chance = 0;
				if(player.getDifficult() == 1){
					gm.writeLog(player.getColorName()+"#", player.getPlayerName()+" сложность 1");
					chance = 7;
				}
				if(player.getDifficult() == 2){
					gm.writeLog(player.getColorName()+"#", player.getPlayerName()+" сложность 2");
					chance = 6;
				}
				if(player.getDifficult() == 3){
					gm.writeLog(player.getColorName()+"#", player.getPlayerName()+" сложность 3");
					chance = 5;
				}
				gm.writeLog(player.getColorName()+"#", player.getPlayerName()+" ожидаемый критерий "+chance);
				gm.writeLog(player.getColorName()+"#", player.getPlayerName()+" реальный критерий "+(amountSuperDeal - player.getInfluence()));

				// The bot accepts when the deal's difficulty minus its influence is at or below
				// the threshold. For example, at difficulty 2 (threshold 6), a difficulty of 9
				// with influence 2 gives 7, so the bot cancels.
				if((amountSuperDeal - player.getInfluence()) <= chance){
					gm.writeLog(player.getColorName()+"#", player.getPlayerName()+" согласился на проведение Супер сделки");
					player.setStatusThrowDices("forDeal");
					gm.getPlayerController().throwDices(player, 2, 0, 0);
				} else {
					cancelSuperDeal(player);
				}
			}
		}
		// This status is tested again in the same call, after the execute branch may have thrown
		// the dice.
		if(player.getSectorStatus().toString().matches("diceWasThrow")){
			checkSuperDeal(player);
			setResultsOfSuperDeal(player, sector);
		}
	}



	@Override
	public void executeRequirementsOfSectorByRealPlayer(Player player, Sector sector, long parameter, String viewStatus) {
		if(player.getSectorStatus().toString().matches("execute")){
			gm.writeLog(player.getColorName()+"#", player.getPlayerName()+" начал обработку сектора");
			// New parameters are rolled inside showStartText only when there is no debt, so these
			// log lines show the fresh values only in that case.
			showStartText(player, sector);
			gm.writeLog(player.getColorName()+"#", player.getPlayerName()+" сложность сделки "+amountSuperDeal);
			gm.writeLog(player.getColorName()+"#", player.getPlayerName()+" прибыль сделки "+profitSuperDeal);
		}
		if(player.getSectorStatus().toString().matches("butOkPressed")){
			// The dialog is put in "withDebt" mode when the player owes money, so OK there only
			// finishes the sector and applies no result.
			if(viewStatus.matches("withDebt")){
				finishExecuteOfSector(player);
			} else {
				setResultsOfSuperDeal(player, sector);
			}
		}
		if(player.getSectorStatus().toString().matches("butCancelPressed")){
			cancelSuperDeal(player);
		}
		if(player.getSectorStatus().toString().matches("butAgreePressed")){
			agreeSuperDeal(player, sector);
		}
		// The result is only displayed here; it is applied when the following OK press reaches
		// setResultsOfSuperDeal.
		if(player.getSectorStatus().toString().matches("diceWasThrow")){
			checkSuperDeal(player);
			showResultsOfSuperDeal(player, sector);
		}
	}



	private void showStartText(Player player, Sector sector) {
		if(player.getDebt() == 0){
			initParametersOfSuperDeal();
			gm.getGameFieldScreen().getWindowDialog().setMode(sector, "",
					gm.getUIManager().getStrings().get("textSuperDeal_2")+" "+Math.abs(sector.getTypeOfSector().getListOfParameters().get(0))+". "+gm.getUIManager().getStrings().get("textSuperDeal_3"),
					"",
					gm.getUIManager().getStrings().get("textYes"),
					gm.getUIManager().getStrings().get("textNo")+gm.getUIManager().getStrings().get("textImFinishing"),
					gm.getUIManager().getStrings().get("textAmount")+":", Player.insertDotToSum(amountSuperDeal), "Red",
					gm.getUIManager().getStrings().get("textBalance")+":", "+"+Player.insertDotToSum(profitSuperDeal)+"$", "Green", 
					false, false, null);
		} else {
			gm.getGameFieldScreen().getWindowDialog().setMode(sector, "withDebt", 
					gm.getUIManager().getStrings().get("textSuperDeal_1"),
					gm.getUIManager().getStrings().get("textOk")+gm.getUIManager().getStrings().get("textImFinishing"),
					"", "", "", "", "", "", "", "", false, false, null);
		}
		gm.getGameFieldScreen().showWindowDialog();
	}



	private void initParametersOfSuperDeal() {
		// Occasionally roll a much harder (and more profitable) deal
		if(randForGreatSuperDeal.nextInt(100) <= 20){
			amountSuperDeal = randAmountSuperDeal.nextInt(20)+10;
		} else {
			amountSuperDeal = randAmountSuperDeal.nextInt(10)+2;
		}
		// The integer half of the difficulty is multiplied by 1 to 3 and then by 1000. For
		// example, difficulty 7 with a multiplier of 2 gives 3 * 2 * 1000 = 6000, and difficulty
		// 29 with 3 gives the top value of 42000.
		profitSuperDeal = ((amountSuperDeal/2) * (randProfitSuperDeal.nextInt(3)+1)) * 1000;
	}



	private void cancelSuperDeal(Player player) {
		gm.writeLog(player.getColorName()+"#", player.getPlayerName()+" отказался от проведения Супер сделки");
		finishExecuteOfSector(player);
	}



	/**
	 * The offer dialog is set up again, then the throw is marked as being for the deal and the
	 * screen is switched to mode 2 with the dialog hidden, so that the later diceWasThrow branch
	 * can use the dice values.
	 */
	private void agreeSuperDeal(Player player, Sector sector) {
		gm.writeLog(player.getColorName()+"#", player.getPlayerName()+" согласился на проведение Супер сделки");
		gm.getGameFieldScreen().getWindowDialog().setMode(sector, "",
				gm.getUIManager().getStrings().get("textSuperDeal_2")+" "+Math.abs(sector.getTypeOfSector().getListOfParameters().get(0))+". "+gm.getUIManager().getStrings().get("textSuperDeal_3"),
				"",
				gm.getUIManager().getStrings().get("textYes"),
				gm.getUIManager().getStrings().get("textNo")+gm.getUIManager().getStrings().get("textImFinishing"),
				gm.getUIManager().getStrings().get("textAmount")+":", Player.insertDotToSum(amountSuperDeal), "Red",
				gm.getUIManager().getStrings().get("textBalance")+":", "+"+Player.insertDotToSum(profitSuperDeal)+"$", "Green", 
				false, false, null);
		player.setStatusThrowDices("forDeal");
		gm.getGameFieldScreen().setMode(2);
		gm.getGameFieldScreen().hideWindowDialog(1);
	}



	private void checkSuperDeal(Player player) {
		// Succeeds when the total is at least the difficulty. For example, dice 4 and 5 with
		// influence 2 give 11, which meets a difficulty of 10.
		statusOfSuperDeal = ((player.getDigitDice1()+player.getDigitDice2()+player.getInfluence()) >= amountSuperDeal);
		gm.writeLog(player.getColorName()+"#", player.getPlayerName()+" бросок "+(player.getDigitDice1()+player.getDigitDice2())+" + "+player.getInfluence()+" Влияние  = "+(player.getDigitDice1()+player.getDigitDice2()+player.getInfluence())+" против "+amountSuperDeal+" Сложность");
	}



	private void showResultsOfSuperDeal(Player player, Sector sector) {
		if(player.getDebt() == 0){
			if(statusOfSuperDeal){
				gm.getGameFieldScreen().getWindowDialog().setMode(sector, "", 
						gm.getUIManager().getStrings().get("textSuperDeal_5"),
						gm.getUIManager().getStrings().get("textOk")+gm.getUIManager().getStrings().get("textImFinishing"),
						"", "", 
						gm.getUIManager().getStrings().get("textBalance")+":", "+"+Player.insertDotToSum(profitSuperDeal)+"$", "Green", 
						"", "", "", true, false, null);
			} else {
				gm.getGameFieldScreen().getWindowDialog().setMode(sector, "", 
						gm.getUIManager().getStrings().get("textSuperDeal_4"),
						gm.getUIManager().getStrings().get("textOk")+gm.getUIManager().getStrings().get("textImFinishing"),
						"", "", 
						gm.getUIManager().getStrings().get("textInfluence")+":", Player.insertDotToSum(sector.getTypeOfSector().getListOfParameters().get(0)), "Red", 
						"", "", "", false, false, null);
			}
		} else {
			// When the player has debt, the dice values are reset to 0 and the withDebt dialog is
			// shown, so its OK press finishes the sector without a result.
			gm.getGameFieldScreen().getWindowDialog().setMode(sector, "withDebt", 
					gm.getUIManager().getStrings().get("textSuperDeal_1"),
					gm.getUIManager().getStrings().get("textOk")+gm.getUIManager().getStrings().get("textImFinishing"),
					"", "", "", "", "", "", "", "", false, false, null);
			player.setDigitDice1(0);
			player.setDigitDice2(0);
			
		}
		gm.getGameFieldScreen().showWindowDialog();
	}



	private void setResultsOfSuperDeal(Player player, Sector sector) {
		if(statusOfSuperDeal){
			gm.writeLog(player.getColorName()+"#", player.getPlayerName()+" успешно провел Супер сделку");
			gm.getPlayerController().changeBalanceOfPlayer(player, profitSuperDeal);
			// Passes the negative of the current influence, spending all the influence that
			// counted toward the roll.
			gm.getPlayerController().changeInfluenceOfPlayer(player, -player.getInfluence());
			gm.getPlayerController().changePositionOfPlayer(player, 45);
			// The status is reset to execute before checkSector, so the sector reached by the move
			// is handled as a fresh arrival.
			player.setSectorStatus("execute");
			gm.getSectorController().checkSector(player, 0, "");
		} else {
			gm.writeLog(player.getColorName()+"#", player.getPlayerName()+" провалил проведение Супер сделки");
			// On failure the sector's first parameter goes to changeInfluenceOfPlayer as it is;
			// the dialogs show only its absolute value.
			gm.getPlayerController().changeInfluenceOfPlayer(player, sector.getTypeOfSector().getListOfParameters().get(0));
			finishExecuteOfSector(player);
		}
	}



}
