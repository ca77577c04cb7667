/*
 * Runs an even-or-odd dice bet on casino sectors. The stake is taken from the balance when play
 * starts, and a dice roll follows. checkResultsPlayInCasino compares the parity of the sum with
 * the chosen mode, and setResultsPlayInCasino pays back twice the stake on a win before finishing
 * the sector. Bots choose the stake from difficulty and debt and pick a random parity. Real
 * players move through dialog steps driven by sector status values. Mode, stake and result are
 * fields of the single shared instance, so the steps of one round must not interleave with
 * another.
 */
package com.valriria.tonsofmoney.controller.sectors;

import com.valriria.tonsofmoney.core.GameManager;
import com.valriria.tonsofmoney.model.Player;
import com.valriria.tonsofmoney.model.Sector;

import java.util.ArrayList;
import java.util.Random;

public class Casino extends AbstractSector {
	/**
	 * 0 means even and 1 means odd. It is set by the choice buttons, or at random for bots, and
	 * read after the roll.
	 */
	private int casinoMode = 0;
	/**
	 * Result of the last parity check, kept between the roll step and the payout step.
	 */
	private boolean flSuccessPlayInCasino = false;
	/**
	 * Stake amount, already deducted from the balance once play starts.
	 */
	private int stavka = 0;
	private Random randForCasinoMode, randForStavka;
	
	public Casino(GameManager gm) {
		this.gm = gm;
		listOfNamesOfSector = new ArrayList<>();
		listOfNamesOfSector.add("casino");
		randForCasinoMode = new Random();
		randForStavka = new Random();
	}

	@Override
	public void executeRequirementsOfSectorByBotPlayer(Player player, Sector sector) {
		// All three stay 0 for a difficulty other than 1, 2 or 3.
		int kriticalDebtLevel = 0, maxValueRegularStavka = 0, minValueStavka = 0;
		if(player.getSectorStatus().toString().matches("execute")) {
			gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " начал обработку сектора");
			if(player.getDifficult() == 1) {
				gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " сложность 1");
				kriticalDebtLevel = 20000;
				maxValueRegularStavka = 5000;
				minValueStavka = 500;
			}
			if(player.getDifficult() == 2) {
				gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " сложность 2");
				kriticalDebtLevel = 35000;
				maxValueRegularStavka = 2500;
				minValueStavka = 300;
			}
			if(player.getDifficult() == 3) {
				gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " сложность 3");
				kriticalDebtLevel = 50000;
				maxValueRegularStavka = 1000;
				minValueStavka = 100;
			}
			// Positions up to 24 count as the inner ring, and only there does debt change the
			// bot's stake.
			if(player.getPositionOfChipOnMap() <= 24) {
				gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " находится на внутреннем круге");
				if(player.getDebt() > 0) {
					gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " имеет долг");
					// Example: at difficulty 2, a debt of 30000 is within the 35000 limit and gets
					// a regular stake, while a debt of 40000 triggers the fixed 50000 stake.
					if(player.getDebt() <= kriticalDebtLevel) {
						setStavkaForBot(player, minValueStavka, maxValueRegularStavka);
					} else {
						gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " имеет критичный долг " + player.getDebt());
						stavka = 50000;
						gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " ставка " + stavka);
						startPlayInCasino(player);
					}
				} else {
					gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " не имеет долгов");
					setStavkaForBot(player, minValueStavka, maxValueRegularStavka);
				}
			} else {
				gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " находится на внешнем круге");
				setStavkaForBot(player, minValueStavka, maxValueRegularStavka);
			}
		}
		// This is a separate if, not an else, because the roll arrives in a later call with a new
		// status. For bots the result is then checked and paid at once, with no result dialog.
		if(player.getSectorStatus().toString().matches("diceWasThrow")) {
			checkResultsPlayInCasino(player);
			setResultsPlayInCasino(player);
		}
	}

	@Override
	public void executeRequirementsOfSectorByRealPlayer(Player player, Sector sector, long parameter, String viewStatus) {
		// Each status maps to one dialog step; status is changed between calls, so each call acts
		// on one step.
		if(player.getSectorStatus().toString().matches("execute")) {
			gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " начал обработку сектора");
			showStartText(sector);
		}
		// In the start dialog, cancel picks odd and agree picks even.
		if(player.getSectorStatus().toString().matches("butCancelPressed")) {
			gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " играет на Нечетное");
			oddChoise(sector);
		}
		if(player.getSectorStatus().toString().matches("butAgreePressed")) {
			gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " играет на Четное");
			evenChoise(sector);
		}
		if(player.getSectorStatus().toString().matches("stavkaForCasino")) {
			// The long parameter carries the stake typed into the input window.
			inputStavka(player, (int) parameter);
		}
		if(player.getSectorStatus().toString().matches("diceWasThrow")) {
			checkResultsPlayInCasino(player);
			// Only shows the outcome; money moves later, when OK is pressed on this dialog.
			showResultPlayInCasino(sector);
		}
		if(player.getSectorStatus().toString().matches("butOkPressed")) {
			// Pressing OK before a stake is entered means declining, which costs the next turn.
			if(viewStatus.matches("showStart") || viewStatus.matches("startPlay")) cancelPlayInCasino(player);
			if(viewStatus.matches("showResultPlayInCasino")) setResultsPlayInCasino(player);
		}
	}

	private void setStavkaForBot(Player player, int minValueStavka, int maxValueRegularStavka) {
		// Tries a random regular stake first, then the minimum stake, then the whole remaining
		// balance. With nothing left, the bot declines and skips a turn.
		if(player.getBalance() >= maxValueRegularStavka) {
			gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " имеет деньги на обычную ставку");
			// Example at difficulty 1: a max of 5000 gives nextInt(49)+1, a value from 1 to 49,
			// times 100, so the stake is 100 to 4900. At difficulty 3 it is 100 to 900.
			stavka = randForStavka.nextInt(maxValueRegularStavka/100 - 1) + 1;
			stavka *= 100;
			gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " ставка " + stavka);
			startPlayInCasino(player);
		} else {
			gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " не имеет денег на обычную ставку");
			if(player.getBalance() >= minValueStavka) {
				gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " имеет деньги на минимальную ставку");
				stavka = minValueStavka;
				gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " ставка " + stavka);
				startPlayInCasino(player);
			} else {
				gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " не имеет денег на минимальную ставку");
				if(player.getBalance() > 0) {

					gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " имеет деньги в размере " + player.getBalance());
					// Balance is below the minimum stake here, at most 500, so the cast to int
					// keeps the value.
					stavka = (int) player.getBalance();
					gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " ставка " + stavka);
					startPlayInCasino(player);
				} else {
					cancelPlayInCasino(player);
				}
			}
		}
	}

	private void showStartText(Sector sector) {
		// Sets the dialog view status to showStart, which the OK branch uses to recognise a
		// decline.
		gm.getGameFieldScreen().getWindowDialog().setMode(sector, "showStart", gm.getUIManager().getStrings().get("textCasino_1"), gm.getUIManager().getStrings().get("textNo") + gm.getUIManager().getStrings().get("textImFinishing"),
				gm.getUIManager().getStrings().get("textCasino_2"), gm.getUIManager().getStrings().get("textCasino_3"), "", "", "", "", "", "", false, false, null);
		gm.getGameFieldScreen().showWindowDialog();
	}

	private void cancelPlayInCasino(Player player) {
		gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " отказался от игры в казино");
		// Declining is not free: the player loses the next turn.
		player.setSkipCourse(true);
		gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " пропускает свой следующий ход");
		finishExecuteOfSector(player);
	}

	private void evenChoise(Sector sector) {
		gm.getGameFieldScreen().getWindowDialog().setMode(sector, "startPlay", gm.getUIManager().getStrings().get("textCasino_1"), gm.getUIManager().getStrings().get("textNo") + gm.getUIManager().getStrings().get("textImFinishing"),
				gm.getUIManager().getStrings().get("textCasino_2"), gm.getUIManager().getStrings().get("textCasino_3"), "", "", "", "", "", "", false, false, null);
		// The dialog view status becomes startPlay, so OK still means decline until a stake is
		// entered.
		casinoMode = 0;
		gm.getGameFieldScreen().getWindowInput().setMode(4, 50000L, 0, 6);
		gm.getGameFieldScreen().showWindowInput();
	}

	private void oddChoise(Sector sector) {
		gm.getGameFieldScreen().getWindowDialog().setMode(sector, "startPlay", gm.getUIManager().getStrings().get("textCasino_1"), gm.getUIManager().getStrings().get("textNo") + gm.getUIManager().getStrings().get("textImFinishing"),
				gm.getUIManager().getStrings().get("textCasino_2"), gm.getUIManager().getStrings().get("textCasino_3"), "", "", "", "", "", "", false, false, null);
		casinoMode = 1;
		gm.getGameFieldScreen().getWindowInput().setMode(4, 50000L, 0, 6);
		gm.getGameFieldScreen().showWindowInput();
	}

	private void inputStavka(Player player, int parameter) {
		stavka = parameter;
		gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " ставка " + stavka);
		startPlayInCasino(player);
		// Locks the bank, actives and statistics panels and the help button during the roll;
		// showResultPlayInCasino turns them back on.
		gm.getGameFieldScreen().setMode(1);
		gm.getGameFieldScreen().hideWindowDialog(1);
		gm.getGameFieldScreen().setFlPermissionToShowBank(false);
		gm.getGameFieldScreen().setFlPermissionToShowActives(false);
		gm.getGameFieldScreen().setFlPermissionToShowStatistics(false);
		gm.getGameFieldScreen().getButtHelp().setDisabled(true);
	}

	private void startPlayInCasino(Player player) {
		// The stake is deducted before the roll, so a loss needs no further charge and a win must
		// return twice the stake.
		gm.getPlayerController().changeBalanceOfPlayer(player, -stavka);
		// Marks the next roll as a casino roll.
		player.setStatusThrowDices("forCasino");
		if(player.getTypeOfPlayer().matches("bot")) {
			// 0 - even, 1 - odd
			casinoMode = randForCasinoMode.nextInt(2);
			if(casinoMode == 0) {
				gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " играет на Четное");
			} else {
				gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " играет на Нечетное");
			}
			// Bots roll immediately; for a real player no roll is started here.
			gm.getPlayerController().throwDices(player, 1, 0, 0);
		}
	}

	private void checkResultsPlayInCasino(Player player) {
		// && binds tighter than ||, so this reads as (even sum and mode 0) or (odd sum and mode
		// 1). For example, dice 3 and 5 sum to 8, which wins only for mode 0.
		flSuccessPlayInCasino = ((player.getDigitDice1() + player.getDigitDice2()) % 2 == 0) && (casinoMode == 0) || ((player.getDigitDice1() + player.getDigitDice2()) % 2 == 1) && (casinoMode == 1);
	}

	private void showResultPlayInCasino(Sector sector) {
		if(flSuccessPlayInCasino) {
			gm.getGameFieldScreen().getWindowDialog().setMode(sector, "showResultPlayInCasino", gm.getUIManager().getStrings().get("textCasino_5"), gm.getUIManager().getStrings().get("textOk") + gm.getUIManager().getStrings().get("textImFinishing"), 
					"", "", gm.getUIManager().getStrings().get("textBalance") + ":", "+" + Player.insertDotToSum(stavka*2) + "$", "Green", "", "", "", true, false, null);
		} else {
			gm.getGameFieldScreen().getWindowDialog().setMode(sector, "showResultPlayInCasino", gm.getUIManager().getStrings().get("textCasino_4"), gm.getUIManager().getStrings().get("textOk") + gm.getUIManager().getStrings().get("textImFinishing"), 
					"", "", gm.getUIManager().getStrings().get("textBalance") + ":", "-" + Player.insertDotToSum(stavka) + "$", "Red", "", "", "", false, false, null);
		}
		gm.getGameFieldScreen().showWindowDialog();
		gm.getGameFieldScreen().setFlPermissionToShowBank(true);
		gm.getGameFieldScreen().setFlPermissionToShowActives(true);
		gm.getGameFieldScreen().setFlPermissionToShowStatistics(true);
		gm.getGameFieldScreen().getButtHelp().setDisabled(false);
	}

	private void setResultsPlayInCasino(Player player) {
		if(flSuccessPlayInCasino) {
			gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " выиграл в казино");
			// Net effect of a win: with a 500 stake, -500 at the start plus 1000 here leaves +500.
			gm.getPlayerController().changeBalanceOfPlayer(player, 2*stavka);
		} else {
			gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " проиграл в казино");
		}
		// Runs after the payout because it zeroes the dice that the parity check reads.
		finishExecuteOfSector(player);
	}

}
