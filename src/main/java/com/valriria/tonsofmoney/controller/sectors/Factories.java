/*
 * Runs a factory sector, where a player buys percentage shares in the factory named by the sector
 * type and then earns product from the shares held. Free shares are 100 minus what all players in
 * the game hold of that factory. The sector's first parameter acts as the price per share and its
 * second as the product per share. A bot buys a number of shares scaled by difficulty and sets up
 * product in one call. A human is handled over several calls that read countFreeActions and fact
 * as left by earlier calls in the same visit, so showStartText must run before the yes, no or OK
 * handlers.
 */
package com.valriria.tonsofmoney.controller.sectors;

import com.valriria.tonsofmoney.core.GameManager;
import com.valriria.tonsofmoney.model.Factory;
import com.valriria.tonsofmoney.model.Player;
import com.valriria.tonsofmoney.model.Sector;

import java.util.ArrayList;
import java.util.Random;

public class Factories extends AbstractSector {

	/**
	 * Both fields are overwritten on each visit and carried between the separate calls of one
	 * human visit; calcCountActions sets countFreeActions and findFactory sets fact.
	 */
	private int countFreeActions = 0;
	private Factory fact = null;
	private Random randForCountActions;
			
	public Factories(GameManager gm) {
		this.gm = gm;
		// Each name is also the factory name matched against players' holdings and the key looked
		// up in the UI strings.
		listOfNamesOfSector = new ArrayList<String>();
		listOfNamesOfSector.add("sportscomplex");
		listOfNamesOfSector.add("spaceindustry");
		listOfNamesOfSector.add("seaport");
		listOfNamesOfSector.add("oilcompany");
		listOfNamesOfSector.add("oboronprom");
		listOfNamesOfSector.add("mobilecompany");
		listOfNamesOfSector.add("jewelryfactory");
		listOfNamesOfSector.add("itcompany");
		listOfNamesOfSector.add("farmingcompany");
		listOfNamesOfSector.add("cardealership");
		listOfNamesOfSector.add("beautysalon");
		listOfNamesOfSector.add("travelagency");
		randForCountActions = new Random();
	}

	@Override
	public void executeRequirementsOfSectorByBotPlayer(Player player, Sector sector) {
		gm.writeLog(player.getColorName() + "#", player.getPlayerName() +  " начал обработку сектора");
		// Runs first so that fact points at this player's holding for the product step below.
		findFactory(player, sector);
		// The price is compared by its absolute value, so a bot that cannot pay for one share buys
		// nothing.
		if (player.getBalance() >= 
				Math.abs(sector.getTypeOfSector().getListOfParameters().get(0))) {
			gm.writeLog(player.getColorName() + "#", player.getPlayerName() +  " имеет деньги на покупку акций");
			calcCountActions(player, sector, sector.getTypeOfSector().getName());
			if (countFreeActions > 0) {
				// Example: a balance of 25000 at a price of 3000 affords 8 shares, and with 5 free
				// the count is capped at 5.
				int count = (int) (player.getBalance() / 
						Math.abs(sector.getTypeOfSector().getListOfParameters().get(0)));
				if (count > countFreeActions) {
					count = countFreeActions;
				}
				gm.writeLog(player.getColorName() + "#", player.getPlayerName() +  " может купить " + 
						count + "% акций");
				if (player.getDifficult() == 1) {
					gm.writeLog(player.getColorName() + "#", player.getPlayerName() +  " сложность 1");
					// With 5 shares affordable, difficulty 1 draws 0 or 1, difficulty 2 takes 3,
					// and difficulty 3 keeps all 5; a draw of 0 still calls buyActions with 0
					// shares.
					count = randForCountActions.nextInt(count/3 + 1);
				} 
				if (player.getDifficult() == 2) {
					gm.writeLog(player.getColorName() + "#", player.getPlayerName() +  " сложность 2");
					// count is at least 1 here and count/2+1 never exceeds it, so the cap on free
					// shares still holds.
					count = count/2 + 1;
				}
				if (player.getDifficult() == 3) {
					gm.writeLog(player.getColorName() + "#", player.getPlayerName() +  " сложность 3");
				} 
				
				gm.writeLog(player.getColorName() + "#", player.getPlayerName() +  " покупает " + 
						count + "% акций");
				buyActions(player, sector, count);
			}
		} else {
			gm.writeLog(player.getColorName() + "#", player.getPlayerName() +  " не имеет денег на покупку акций");
		}
		// Every player holds an entry for each factory (see Player()), so findFactory has set fact
		// to this player's own one.
		if (fact.getCountOfActions() > 0) {
			gm.writeLog(player.getColorName() + "#", player.getPlayerName() +  " имеет " + 
						fact.getCountOfActions() + "% акций");
			// Product is based on the holding as read after the purchase, for every bot that owns
			// shares.
			setUpProduct(player, sector);
		}
		finishExecuteOfSector(player);
	}

	@Override
	public void executeRequirementsOfSectorByRealPlayer(Player player, Sector sector, long parameter, String viewStatus) {
		//execute
		if (player.getSectorStatus().toString().matches("execute")) {
			gm.writeLog(player.getColorName() + "#", player.getPlayerName() +  " начал обработку сектора");
			showStartText(player, sector);
		}
		//butOkPressed
		if (player.getSectorStatus().toString().matches("butOkPressed")) {
			// These view names are the ones this class passes to the dialog's setMode, so they
			// tell which dialog the OK answered.
			if (viewStatus.matches("showStartWithOutActions") ) {
				showInfoAboutAddProduct(player, sector);
			}
			// Both product views end the visit and turn the actives and bank screens back on after
			// showStartText turned them off; only the view with shares sets up product.
			if (viewStatus.matches("showWithOutProductSetUp") ) {
				finishExecuteOfSector(player);
				gm.getGameFieldScreen().setFlPermissionToShowActives(true);
				gm.getGameFieldScreen().setFlPermissionToShowBank(true);
			}
			if (viewStatus.matches("showWithProductSetUp") ) {
				setUpProduct(player, sector);
				finishExecuteOfSector(player);
				gm.getGameFieldScreen().setFlPermissionToShowActives(true);
				gm.getGameFieldScreen().setFlPermissionToShowBank(true);
			}
		}
		//butCancelPressed
		if (player.getSectorStatus().toString().matches("butCancelPressed")) {
			//startWithActions
			showInfoAboutAddProduct(player, sector);
		}
		//butYesPressed
		if (player.getSectorStatus().toString().matches("butAgreePressed")) {
			// Agreeing opens the share input window, while a refusal above skips buying and goes
			// straight to the product dialog.
			showInputWindowForActions(sector);
		}
		//agreeToBayActions
		if (player.getSectorStatus().toString().matches("inputedCountActions")) {
			// Buys the given count, then showStartText recomputes the free shares and offers the
			// rest, or shows the no-shares dialog when none remain.
			buyActions(player, sector, parameter);	
			showStartText(player, sector);
		}
	}
	
	private void showStartText(Player player, Sector sector) {
		// Actives and bank stay hidden until the player finishes through one of the product views.
		gm.getGameFieldScreen().setFlPermissionToShowActives(false);
		gm.getGameFieldScreen().setFlPermissionToShowBank(false);
		// Recomputes countFreeActions and fact, which the later handlers of this visit read.
		calcCountActions(player, sector, sector.getTypeOfSector().getName());
		findFactory(player, sector);
		// With no free shares, OK leads to showInfoAboutAddProduct; otherwise the dialog offers
		// yes or no, with the absolute price in red and the product per share in green.
		if (countFreeActions == 0) {
			gm.getGameFieldScreen().getWindowDialog().setMode(sector, "showStartWithOutActions",
				gm.getUIManager().getStrings().get("textFactory_1"), 
				gm.getUIManager().getStrings().get("textOk"),
				"", "", "", "", "", "", "", "", false, false, null);
		} else {	
			gm.getGameFieldScreen().getWindowDialog().setMode(sector, "showStartWithActions",
				gm.getUIManager().getStrings().get("textFactory_7") + " " +
						gm.getUIManager().getStrings().get(sector.getTypeOfSector().getName()) + " " +
						gm.getUIManager().getStrings().get("textFactory_8") + " " + 
						countFreeActions + " " + 
						gm.getUIManager().getStrings().get("textFactory_9") + " " + 
						gm.getUIManager().getStrings().get("textFactory_10"),
				"", 
				gm.getUIManager().getStrings().get("textYes"), gm.getUIManager().getStrings().get("textNo"),
				gm.getUIManager().getStrings().get("textPrice") + ":", 
					Player.insertDotToSum(Math.abs(sector.getTypeOfSector().getListOfParameters().get(0))) + "$", "Red", 
				gm.getUIManager().getStrings().get("textProduct") + ":", 
					"+" + Player.insertDotToSum(sector.getTypeOfSector().getListOfParameters().get(1)), 
				"Green", false, false, null);
		}
		gm.getGameFieldScreen().showWindowDialog();
	}
	
	private void calcCountActions(Player pl, Sector sector, String nameOfFactory) {
		//найти количество оставшихся акций
		countFreeActions = 100;
		// Every player's holdings count, including the current player's, so shares already owned
		// are not offered again.
		for (Player player : gm.getListOfPlayersInGame()) {
			for (Factory factory : player.getListOfFactories()) {
				if (factory.getNameOfFactory().matches(nameOfFactory)) {
					countFreeActions -= factory.getCountOfActions();
				}
			}
		}
		if (countFreeActions > 0) {
			gm.writeLog(pl.getColorName() + "#", pl.getPlayerName() +  " у предприятия " + 
					gm.getUIManager().getStrings().get(sector.getTypeOfSector().getName()) +
					" есть " + countFreeActions + "% акций для продажи");
		} else {
			gm.writeLog(pl.getColorName() + "#", pl.getPlayerName() +  " у предприятия " + 
					gm.getUIManager().getStrings().get(sector.getTypeOfSector().getName()) +
					" нет акций для продажи");
		}
	}
	
	/**
	 * Sets fact to the player's entry for this factory; every player holds one for each factory.
	 */
	private void findFactory(Player player, Sector sector) {
		// Stops at the first name match; if nothing matches, fact keeps its value from an earlier
		// call.
		for (Factory factory : player.getListOfFactories()) {
			if (factory.getNameOfFactory().matches(sector.getTypeOfSector().getName())) {
				fact = factory;
				break;
			}
		}
	}
	
	private void showInputWindowForActions(Sector sector) {
		gm.getGameFieldScreen().getWindowDialog().setMode(sector, "agreeToBayActions",
			gm.getUIManager().getStrings().get("textFactory_7") + " " +
					gm.getUIManager().getStrings().get(sector.getTypeOfSector().getName()) + " " +
					gm.getUIManager().getStrings().get("textFactory_8") + " " + 
					countFreeActions + " " + 
					gm.getUIManager().getStrings().get("textFactory_9") + " " + 
					gm.getUIManager().getStrings().get("textFactory_10"),
			"", 
			gm.getUIManager().getStrings().get("textYes"), gm.getUIManager().getStrings().get("textNo"),
			gm.getUIManager().getStrings().get("textPrice") + ":", 
				Player.insertDotToSum(Math.abs(sector.getTypeOfSector().getListOfParameters().get(0))) + "$", "Red", 
			gm.getUIManager().getStrings().get("textProduct") + ":", 
				"+" + Player.insertDotToSum(sector.getTypeOfSector().getListOfParameters().get(1)), 
			"Green", false, false, null);
		// The input window gets the free count and the absolute price, the same figures the dialog
		// above shows.
		gm.getGameFieldScreen().getWindowInput().setMode(3, countFreeActions, 
				Math.abs(sector.getTypeOfSector().getListOfParameters().get(0)), 3);
		gm.getGameFieldScreen().showWindowInput();
	}
	
	private void showInfoAboutAddProduct(Player player, Sector sector) {
		// fact comes from the findFactory call in showStartText earlier in this visit.
		if (fact.getCountOfActions() == 0) {
			gm.writeLog(player.getColorName() + "#", player.getPlayerName() +  " не имеет акций");
			gm.getGameFieldScreen().getWindowDialog().setMode(sector, "showWithOutProductSetUp",
				gm.getUIManager().getStrings().get("textFactory_2") + " " + 
						gm.getUIManager().getStrings().get(sector.getTypeOfSector().getName()) +
						gm.getUIManager().getStrings().get("textFactory_3"), 
				gm.getUIManager().getStrings().get("textOk") + gm.getUIManager().getStrings().get("textImFinishing"), 
				"", "", "", "", "", "", "", "", false, false, null);
		} else {
			gm.writeLog(player.getColorName() + "#", player.getPlayerName() +  " имеет " + 
						fact.getCountOfActions() + "% акций");
			// The product shown is the holding times the second parameter, for example +10000 for
			// 20 shares at 500, which is the amount setUpProduct passes on OK.
			gm.getGameFieldScreen().getWindowDialog().setMode(sector, "showWithProductSetUp",
				gm.getUIManager().getStrings().get("textFactory_4") + " " + 
						fact.getCountOfActions() + " " + 
						gm.getUIManager().getStrings().get("textFactory_5") + " " + 
						gm.getUIManager().getStrings().get(sector.getTypeOfSector().getName()) + " " + 
						gm.getUIManager().getStrings().get("textFactory_6"), 
				gm.getUIManager().getStrings().get("textOk") + gm.getUIManager().getStrings().get("textImFinishing"), 
				"", "", 
				gm.getUIManager().getStrings().get("textProduct") + ":", 
					"+" + Player.insertDotToSum(fact.getCountOfActions() * 
							sector.getTypeOfSector().getListOfParameters().get(1)), 
				"Green", "", "", "", false, false, null);	
		}
		gm.getGameFieldScreen().showWindowDialog();
	}
	
	private void buyActions(Player player, Sector sector, long parameter) {
		// Balance changes by the signed first parameter times the count, while other code uses its
		// absolute value; the share count then goes to changeActivesOfPlayer under the factory
		// name.
		gm.getPlayerController().changeBalanceOfPlayer(player, 
			sector.getTypeOfSector().getListOfParameters().get(0) * parameter);
		gm.getPlayerController().changeActivesOfPlayer(player, 
			sector.getTypeOfSector().getName(), parameter);
	}
	
	private void setUpProduct(Player player, Sector sector) {
		// Passes the full holding times the product per share, for example 20 × 500 = 10000, to
		// changeProductOfPlayer.
		gm.getPlayerController().changeProductOfPlayer(player, fact.getCountOfActions() * 
				sector.getTypeOfSector().getListOfParameters().get(1));
	}
}
