/*
 * Runs the trade sector: the player who first reaches it becomes the seller, picks a buyer from
 * the other players, and both sides roll dice. The gap between the seller's number and the buyer's
 * number sets the price the buyer pays for all of the seller's product. The two public handlers
 * are called again and again. The player's sector status drives them, and for human players so
 * does the dialog mode passed back as viewStatus; bots take the same steps without dialogs.
 * Seller, buyer, price and both digits stay in fields between calls, so the steps must run in
 * order: start, pick client, seller roll, buyer roll, result, payment, finish.
 */
package com.valriria.tonsofmoney.controller.sectors;

import com.valriria.tonsofmoney.core.GameManager;
import com.valriria.tonsofmoney.model.Player;
import com.valriria.tonsofmoney.model.Sector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Holds one trade at a time: a null playerSeller means no trade is open, and the next handler call
 * claims its caller as seller.
 */
public class Trade extends AbstractSector
{
	/**
	 * Chosen client; set when the seller picks a name and cleared only at the end of a successful
	 * executePay.
	 */
	private Player playerBuyer = null;
	private Player playerSeller = null;
	/**
	 * Price worked out by showTextAboutResultTrade and used by executePay; it lives in a field
	 * because for human buyers those two run in separate calls.
	 */
	private long sum = 0;
	/**
	 * Seller's number and buyer's number, kept so executePay can pick the matching summary text
	 * after the result step.
	 */
	private int sellerDigit = 0;
	private int buyerDigit = 0;
	/**
	 * Names of eligible buyers for the current seller, rebuilt by findClients; any index chosen in
	 * the dialog or at random refers to this list's current order.
	 */
	private ArrayList<String> listOfNamesOfClients;
	private Random randForNumberOfClient;

	/**
	 * Sets the inherited gm and listOfNamesOfSector fields, with trade as this handler's only
	 * sector name.
	 */
	public Trade(GameManager gameManager)
	{
		gm = gameManager;
		listOfNamesOfClients = new ArrayList<>();
		listOfNamesOfSector = new ArrayList<>();
		listOfNamesOfSector.add("trade");
		randForNumberOfClient = new Random();
	}

	/**
	 * Bot flow in one method. The seller's execute status starts the sector and, given product and
	 * a client, picks a random client and calls throwDices. The seller's later diceWasThrow hands
	 * over to the buyer, whose needThrowDice rolls and whose diceWasThrow settles and pays at
	 * once, with no confirmation step.
	 */
	public void executeRequirementsOfSectorByBotPlayer(Player player, Sector sector)
	{
		// The first player to arrive while no trade is open becomes the seller, and its throw
		// status is set to forSellerDigit before any roll happens.
		if (playerSeller == null)
		{
			playerSeller = player;

			playerSeller.setStatusThrowDices("forSellerDigit");
		}

		// Any other player reaching this handler acts as the buyer of the open trade.
		if (player.equals(playerSeller))
		{
			if (player.getSectorStatus().toString().matches("diceWasThrow"))
			{
				showTextAboutThrowForDigitOfSeller(sector);
			}
			if (player.getSectorStatus().toString().matches("execute"))
			{
				gm.writeLog(player.getColorName() + "#",  player.getPlayerName() + " начал обработку сектора");

				showStartText(player, sector);

				// Checked again because showStartText only logs for bots; if product or clients
				// are missing it has already called finishExecuteOfSector, which nulled
				// playerSeller, and the list check stops a client pick.
				if ((player.getProduct() > 0) && (!listOfNamesOfClients.isEmpty()))
				{
					// nextInt(size) yields 0 to size - 1, e.g. 0, 1 or 2 for three clients, so the
					// index is always valid for findSelectedClientAndShowInfoAboutIt.
					int numClient = randForNumberOfClient.nextInt(listOfNamesOfClients.size());

					findSelectedClientAndShowInfoAboutIt(player, sector, numClient);

					// The seller's roll comes back on a later call as diceWasThrow, handled by the
					// branch above.
					gm.getPlayerController().throwDices(player, 1, 0, 0);
				}
			}
		}
		else
		{
			// For a bot buyer the result is paid at once; showTextAboutResultTrade may leave sum
			// negative here, and executePay clamps it to 0.
			if (player.getSectorStatus().toString().matches("diceWasThrow"))
			{
				showTextAboutResultTrade(player, sector);

				executePay(sector);
			}

			if (player.getSectorStatus().toString().matches("needThrowDice"))
			{
				gm.getPlayerController().throwDices(player, 1, 0, 0);
			}
		}
	}

	/**
	 * The human flow is split over many calls. Each dialog reports back with sector status
	 * butOkPressed and its own mode as viewStatus, and that pair picks the next step. parameter
	 * carries the chosen client index when the status is selectedNumCardOfClient.
	 */
	public void executeRequirementsOfSectorByRealPlayer(Player player, Sector sector, long parameter, String viewStatus)
	{
		if (playerSeller == null)
		{
			playerSeller = player;

			playerSeller.setStatusThrowDices("forSellerDigit");
		}

		if (player.equals(playerSeller))
		{
			if (player.getSectorStatus().toString().matches("execute"))
			{
				gm.writeLog(player.getColorName() + "#",  player.getPlayerName() + " начал обработку сектора");

				showStartText(player, sector);
			}

			// Each OK press is routed by the mode its dialog was opened with: the no-product,
			// no-client and finished-trade modes end the sector, while the client-info and
			// seller-roll modes start the seller's roll.
			if (player.getSectorStatus().toString().matches("butOkPressed"))
			{
				// These patterns hold no regex metacharacters, so matches here is a whole-string
				// equality test.
				if (viewStatus.matches("showWithOutProduct"))
				{
					finishExecuteOfSector(player);
				}
				if (viewStatus.matches("showWithProductAndWithOutClients"))
				{
					finishExecuteOfSector(player);
				}
				if (viewStatus.matches("showTextAboutSelectedClient") || viewStatus.matches("throwForSellerDigit"))
				{
					throwForDigitOfSeller(sector);
				}
				if (viewStatus.matches("showTextAboutFinishTrade"))
				{
					finishExecuteOfSector(player);
				}
			}

			// parameter indexes the shuffled list that showStartText put in the dialog.
			if (player.getSectorStatus().toString().matches("selectedNumCardOfClient"))
			{
				findSelectedClientAndShowInfoAboutIt(player, sector, (int)parameter);
			}

			// Once the seller has rolled, the buyer is prepared and the buyer side begins.
			if (player.getSectorStatus().toString().matches("diceWasThrow"))
			{
				showTextAboutThrowForDigitOfSeller(sector);
			}
		}
		else
		{
			// Unlike the bot path, a human buyer only sees the result here; payment waits for the
			// OK press on showTextAboutFinishTrade below.
			if (player.getSectorStatus().toString().matches("diceWasThrow"))
			{
				showTextAboutResultTrade(player, sector);
			}

			// Shows the buyer what is on offer before its roll; the OK press comes back as
			// showTextAboutBuyerInfo and leads to throwForDigitOfBuyer.
			if (player.getSectorStatus().toString().matches("needThrowDice"))
			{
				showTextAboutBuyerInfo(sector);
			}

			if (player.getSectorStatus().toString().matches("butOkPressed"))
			{
				if (viewStatus.matches("showTextAboutBuyerInfo") || viewStatus.matches("throwForBuyerDigit"))
				{
					throwForDigitOfBuyer(sector);
				}
				if (viewStatus.matches("showTextAboutFinishTrade"))
				{
					executePay(sector);
				}
			}
		}
	}

	/**
	 * Checks product first, then clients. A bot lacking either ends the sector here. A human gets
	 * a dialog whose mode later steers the OK press, or the client is picked for it when there is
	 * exactly one.
	 */
	private void showStartText(Player player, Sector sector)
	{
		if (player.getProduct() > 0)
		{
			gm.writeLog(player.getColorName() + "#",  player.getPlayerName() + " имеет товар");

			findClients(player);

			if (!(listOfNamesOfClients.isEmpty()))
			{
				gm.writeLog(player.getColorName() + "#",  player.getPlayerName() + " имеет " + listOfNamesOfClients.size() + " клиентов");

				if (player.getTypeOfPlayer().matches("real"))
				{
					if (listOfNamesOfClients.size() == 1)
					{
						findSelectedClientAndShowInfoAboutIt(player, sector, 0);
					}
					else
					{
						// Shuffling before the list goes to the dialog means the index the player
						// chooses points into the shuffled order, the same order
						// findSelectedClientAndShowInfoAboutIt reads.
						Collections.shuffle(listOfNamesOfClients);

						gm.getGameFieldScreen().getWindowDialog().setMode(sector,
								"showWithProductAndWithClients", gm.getUIManager().getStrings().get("textTrade_3"),
								"", "", "",
								"", "", "", "",
								"", "", false, false, listOfNamesOfClients);

						gm.getGameFieldScreen().showWindowDialog();
					}
				}
			}
			else
			{
				gm.writeLog(player.getColorName() + "#",  player.getPlayerName() + " клиентов нет");

				if (player.getTypeOfPlayer().matches("real"))
				{
					gm.getGameFieldScreen().getWindowDialog().setMode(sector,
							"showWithProductAndWithOutClients", gm.getUIManager().getStrings().get("textTrade_2"),
							gm.getUIManager().getStrings().get("textOk") + " " + gm.getUIManager().getStrings().get("textImFinishing"), "", "",
							"", "", "", "", "",
							"", false, false, null);

					gm.getGameFieldScreen().showWindowDialog();
				}
				else
				{
					// A bot with product but no clients ends here; the bot handler then sees an
					// empty list and picks no client.
					finishExecuteOfSector(player);
				}
			}
		}
		else
		{
			gm.writeLog(player.getColorName() + "#",  player.getPlayerName() + " товара нет");

			if (player.getTypeOfPlayer().matches("real"))
			{
				gm.getGameFieldScreen().getWindowDialog().setMode(sector,
						"showWithOutProduct", gm.getUIManager().getStrings().get("textTrade_1"),
						gm.getUIManager().getStrings().get("textOk") + gm.getUIManager().getStrings().get("textImFinishing"), "", "",
						"", "", "", "", "",
						"", false, false, null);

				gm.getGameFieldScreen().showWindowDialog();
			}
			else
			{
				finishExecuteOfSector(player);
			}
		}
	}

	/**
	 * Runs the base cleanup, then resets the seller's dice, throw status and sector status, and
	 * clears playerSeller so the next arrival opens a new trade; playerBuyer is left alone here
	 * and is cleared by executePay.
	 */
	protected void finishExecuteOfSector(Player player)
	{
		super.finishExecuteOfSector(player);

		playerSeller.setStatusThrowDices("none");

		playerSeller.setDigitDice1(0);

		playerSeller.setDigitDice2(0);

		playerSeller.setSectorStatus("none");

		playerSeller = null;

	}

	/**
	 * Collects the names of other players whose wasTrade flag is false; names, not object
	 * identity, decide who counts as other. E.g. with players A, B, C and B already traded, seller
	 * A gets [C].
	 */
	private void findClients(Player player)
	{
		listOfNamesOfClients.clear();

		for (Player pl : gm.getListOfPlayersInGame())
		{
			if ((!player.getPlayerName().equals(pl.getPlayerName())) && (!pl.isWasTrade()))
			{
				listOfNamesOfClients.add(pl.getPlayerName());

				gm.writeLog(player.getColorName() + "#",  player.getPlayerName() + " в список клиентов добавлено имя " + pl.getPlayerName());
			}
		}

		// Everyone has already traded: clear the flags and collect the clients again
		if (listOfNamesOfClients.isEmpty())
		{
			// If the seller is the only player, the reset finds nobody, the list stays empty, and
			// showStartText takes the no-clients branch.
			gm.writeLog(player.getColorName() + "#",  player.getPlayerName() + " список для торговли пуст. Сброс списка...");

			for (Player pl : gm.getListOfPlayersInGame())
			{
				if (!player.getPlayerName().equals(pl.getPlayerName()))
				{
					pl.setWasTrade(false);

					gm.writeLog(player.getColorName() + "#",  player.getPlayerName() + " для клиента " + pl.getPlayerName() + " флаг торговли снят");
				}
			}

			// The second pass repeats the first filter; after the reset every other player
			// qualifies, so with A, B and C all traded, seller A gets [B, C].
			for (Player pl : gm.getListOfPlayersInGame())
			{
				if ((!player.getPlayerName().equals(pl.getPlayerName())) && (pl.isWasTrade() == false))
				{
					listOfNamesOfClients.add(pl.getPlayerName());

					gm.writeLog(player.getColorName() + "#",  player.getPlayerName() + " в список клиентов добавлено имя " + pl.getPlayerName());
				}
			}
		}
	}

	/**
	 * Turns the name at the given index into a Player by scanning the game list; if several
	 * players share that name, the last one scanned wins. Only a human seller sees a dialog; for a
	 * bot the roll follows in the bot handler.
	 */
	private void findSelectedClientAndShowInfoAboutIt(Player player, Sector sector, int numOfSelectedClient)
	{
		for (Player pl : gm.getListOfPlayersInGame())
		{
			if (pl.getPlayerName().equals(listOfNamesOfClients.get(numOfSelectedClient)))
			{
				playerBuyer = pl;

				gm.writeLog(player.getColorName() + "#",  player.getPlayerName() + " выбрал клиента " + listOfNamesOfClients.get(numOfSelectedClient) + " для торговли");
			}
		}

		if (playerSeller.getTypeOfPlayer().matches("real"))
		{
			gm.getGameFieldScreen().getWindowDialog().setMode(sector,
					"showTextAboutSelectedClient", gm.getUIManager().getStrings().get("textTrade_4") + " " + playerBuyer.getPlayerName() + ". " + gm.getUIManager().getStrings().get("textTrade_5"),
					gm.getUIManager().getStrings().get("textOk"), "", "",
					"", "", "", "",
					"", "", false, false, null);

			gm.getGameFieldScreen().showWindowDialog();
		}
	}

	/**
	 * Reopens the dialog in throwForSellerDigit mode with the same text, then sets the game screen
	 * to mode 1 and hides the dialog with 1; the seller's roll later arrives as diceWasThrow.
	 */
	private void throwForDigitOfSeller(Sector sector)
	{
		gm.getGameFieldScreen().getWindowDialog().setMode(sector,
				"throwForSellerDigit", gm.getUIManager().getStrings().get("textTrade_4") + " " + playerBuyer.getPlayerName() + ". " + gm.getUIManager().getStrings().get("textTrade_5"),
				gm.getUIManager().getStrings().get("textOk"), "", "",
				"", "", "", "",
				"", "", false, false, null);

		gm.getGameFieldScreen().setMode(1);

		gm.getGameFieldScreen().hideWindowDialog(1);
	}

	/**
	 * Shows nothing itself: it sets the buyer's sector status to needThrowDice and throw status to
	 * forBuyerDigit, then hands the buyer to executeRequirementsOfSector so the buyer's
	 * needThrowDice branch runs next.
	 */
	private void showTextAboutThrowForDigitOfSeller(Sector sector)
	{
		playerBuyer.setSectorStatus("needThrowDice");

		playerBuyer.setStatusThrowDices("forBuyerDigit");

		executeRequirementsOfSector(playerBuyer, sector, 0, "");
	}

	/**
	 * Works out the price in long integer arithmetic. The seller's number is dice1 + dice2 +
	 * influence; the buyer's is dice1 + dice2 + player number. Result text is built only for a
	 * human buyer, but sum is set for every buyer.
	 */
	private void showTextAboutResultTrade(Player player, Sector sector)
	{
		sellerDigit = playerSeller.getDigitDice1() + playerSeller.getDigitDice2() + playerSeller.getInfluence();

		gm.writeLog(player.getColorName() + "#",  player.getPlayerName() + " число продавца равно " + sellerDigit);

		buyerDigit = playerBuyer.getDigitDice1() + playerBuyer.getDigitDice2() + playerBuyer.getNumPlayer();

		gm.writeLog(player.getColorName() + "#",  player.getPlayerName() + " число покупателя равно " + buyerDigit);

		String str = "";

		// Each point of difference between the digits moves the price by 10% of the product
		if (buyerDigit == sellerDigit)
		{
			gm.writeLog(player.getColorName() + "#",  player.getPlayerName() + " числа продавца и покупателя равны");

			sum = playerSeller.getProduct();

			if (playerBuyer.getTypeOfPlayer().matches("real"))
			{
				str = gm.getUIManager().getStrings().get("textTrade_19") + " " + playerBuyer.getDigitDice1() + " + " + playerBuyer.getNumPlayer() + " " + gm.getUIManager().getStrings().get("textNumber") + " = " + (playerBuyer.getDigitDice1() + playerBuyer.getNumPlayer()) + ". \n"
						+ gm.getUIManager().getStrings().get("textTrade_8") + " 0. \n"
						+ gm.getUIManager().getStrings().get("textTrade_20") + " " + playerSeller.getPlayerName() + " " + gm.getUIManager().getStrings().get("textTrade_21") + " " + Player.insertDotToSum(playerSeller.getProduct()) + " "
						+ gm.getUIManager().getStrings().get("textTrade_22") + " " + Player.insertDotToSum(sum) + "$.";
			}
		}
		else
		{
			gm.writeLog(player.getColorName() + "#",  player.getPlayerName() + " числа продавца и покупателя не равны");

			if (buyerDigit < sellerDigit)
			{
				gm.writeLog(player.getColorName() + "#",  player.getPlayerName() + " число покупателя меньше числа продавца");

				// A seller ahead raises the price: product 1000, seller 9, buyer 6 gives 1000 * 30
				// / 100 + 1000 = 1300. Multiplying before dividing keeps small amounts, e.g.
				// product 15 with a gap of 3 gives 450 / 100 = 4, so 19.
				sum = playerSeller.getProduct() * (((sellerDigit - buyerDigit) * 10)) / 100 + playerSeller.getProduct();

				if (playerBuyer.getTypeOfPlayer().matches("real"))
				{
					str = gm.getUIManager().getStrings().get("textTrade_19") + " " + playerBuyer.getDigitDice1() + " + " + playerBuyer.getNumPlayer() + " " + gm.getUIManager().getStrings().get("textNumber") + " = " + (playerBuyer.getDigitDice1() + playerBuyer.getNumPlayer()) + ". \n"
							+ gm.getUIManager().getStrings().get("textTrade_8") + " " + (sellerDigit - buyerDigit) + ". \n"
							+ gm.getUIManager().getStrings().get("textTrade_20") + " " + playerSeller.getPlayerName() + " " + gm.getUIManager().getStrings().get("textTrade_23") + " " + (((sellerDigit - buyerDigit)) * 10) + "% " + gm.getUIManager().getStrings().get("textTrade_13") + " " + Player.insertDotToSum(playerSeller.getProduct()) + " "
							+ gm.getUIManager().getStrings().get("textTrade_22") + " " + Player.insertDotToSum(sum) + "$.";
				}
			}
			else
			{
				gm.writeLog(player.getColorName() + "#",  player.getPlayerName() + " число покупателя больше числа продавца");

				// A buyer ahead lowers the price: product 1000, buyer 12, seller 7 gives 1000 -
				// 500 = 500; a gap of 10 or more gives 0 or less.
				sum = playerSeller.getProduct() - playerSeller.getProduct() * ((buyerDigit - sellerDigit) * 10) / 100;

				if (playerBuyer.getTypeOfPlayer().matches("real"))
				{
					if (sum > 0)
					{
						gm.writeLog(player.getColorName() + "#",  player.getPlayerName() + " прибыль от сделки не убыточна");

						str = gm.getUIManager().getStrings().get("textTrade_19") + " " + playerBuyer.getDigitDice1() + " + " + playerBuyer.getNumPlayer() + " " + gm.getUIManager().getStrings().get("textNumber") + " = " + (playerBuyer.getDigitDice1() + playerBuyer.getNumPlayer()) + ". \n"
								+ gm.getUIManager().getStrings().get("textTrade_8") + " " + (buyerDigit - sellerDigit) + ". \n"
								+ gm.getUIManager().getStrings().get("textTrade_20") + " " + playerSeller.getPlayerName() + " " + gm.getUIManager().getStrings().get("textTrade_23") + " " + ((buyerDigit - sellerDigit) * 10) + "% "
								+ gm.getUIManager().getStrings().get("textTrade_14") + " " + Player.insertDotToSum(playerSeller.getProduct()) + " " + gm.getUIManager().getStrings().get("textTrade_22") + " " + Player.insertDotToSum(sum) + "$.";
					}
					else
					{

						gm.writeLog(player.getColorName() + "#",  player.getPlayerName() + " прибыль от сделки убыточна");

						// Only a human buyer has sum forced to 0 here; for a bot buyer a negative
						// sum lasts until executePay clamps it.
						sum = 0;

						str = gm.getUIManager().getStrings().get("textTrade_19") + " " + playerBuyer.getDigitDice1() + " + " + playerBuyer.getNumPlayer() + " " + gm.getUIManager().getStrings().get("textNumber") + " = " + (playerBuyer.getDigitDice1() + playerBuyer.getNumPlayer()) + ". \n"
								+ gm.getUIManager().getStrings().get("textTrade_8") + " " + (buyerDigit - sellerDigit) + ". \n"
								+ gm.getUIManager().getStrings().get("textTrade_20") + " " + playerSeller.getPlayerName() + " " + gm.getUIManager().getStrings().get("textTrade_23") + " " + ((buyerDigit - sellerDigit) * 10) + "% "
								+ gm.getUIManager().getStrings().get("textTrade_24");
					}
				}
			}
		}

		// A nonzero price shows the amount as a red negative balance line; a zero price shows the
		// text alone.
		if (playerBuyer.getTypeOfPlayer().matches("real"))
		{
			if (sum != 0)
			{
				gm.getGameFieldScreen().getWindowDialog().setMode(sector,
						"showTextAboutFinishTrade", gm.getUIManager().getStrings().get("textTrade_18") + " " + playerSeller.getDigitDice1() + " + " + playerSeller.getInfluence() + " " + gm.getUIManager().getStrings().get("textInfluence") + " = " + (playerSeller.getDigitDice1() + playerSeller.getInfluence()) + ".\n" + str,
						gm.getUIManager().getStrings().get("textOk") + gm.getUIManager().getStrings().get("textImFinishing"), "", "",
						gm.getUIManager().getStrings().get("textBalance") + ":", Player.insertDotToSum(-sum) + "$", "Red", "", "",
						"", false, false, null);
			}
			else
			{
				gm.getGameFieldScreen().getWindowDialog().setMode(sector,
						"showTextAboutFinishTrade", gm.getUIManager().getStrings().get("textTrade_18") + " " + playerSeller.getDigitDice1() + " + " + playerSeller.getInfluence() + " " + gm.getUIManager().getStrings().get("textInfluence") + " = " + (playerSeller.getDigitDice1() + playerSeller.getInfluence()) + ".\n" + str,
						gm.getUIManager().getStrings().get("textOk") + gm.getUIManager().getStrings().get("textImFinishing"), "", "",
						"", "", "", "", "",
						"", false, false, null);
			}

			gm.getGameFieldScreen().showWindowDialog();
		}
	}

	/**
	 * Charges the buyer first and pays the seller only if that charge succeeded. On failure only a
	 * message is shown, and buyer, seller and sum all stay set. On success a nonzero price also
	 * empties the seller's product and marks the buyer as traded, so findClients skips it next
	 * time; a zero price leaves both as they were.
	 */
	private void executePay(Sector sector)
	{
		// Clamps the negative price a bot buyer can carry, so -sum is never positive.
		if (sum <= 0)
		{
			sum = 0;
		}

		if (gm.getPlayerController().changeBalanceOfPlayer(playerBuyer, -sum))
		{
			gm.getPlayerController().changeBalanceOfPlayer(playerSeller, sum);

			// Read before the product is cleared so the seller's summary can still show how much
			// was sold.
			long product = playerSeller.getProduct();

			if (sum != 0)
			{
				gm.getPlayerController().changeProductOfPlayer(playerSeller, -playerSeller.getProduct());

				playerBuyer.setWasTrade(true);
			}

			if (playerBuyer.getTypeOfPlayer().matches("real"))
			{
				gm.getGameFieldScreen().hideWindowDialog(0);
			}

			// A human seller gets a summary whose OK press, with mode showTextAboutFinishTrade,
			// leads to finishExecuteOfSector; a bot seller is finished at once.
			if (playerSeller.getTypeOfPlayer().matches("real"))
			{
				String str;

				if (buyerDigit == sellerDigit)
				{
					str = gm.getUIManager().getStrings().get("textTrade_7") + " " + playerBuyer.getDigitDice1() + " + " + playerBuyer.getNumPlayer() + " " + gm.getUIManager().getStrings().get("textNumber") + " = " + (playerBuyer.getDigitDice1() + playerBuyer.getNumPlayer()) + ". \n"
							+ gm.getUIManager().getStrings().get("textTrade_8") + " 0. \n"
							+ gm.getUIManager().getStrings().get("textTrade_9") + " " + playerBuyer.getPlayerName() + " " + gm.getUIManager().getStrings().get("textTrade_10") + " " + Player.insertDotToSum(product) + " " + gm.getUIManager().getStrings().get("textTrade_11") + " " + Player.insertDotToSum(sum) + "$.";
				}
				else if (buyerDigit < sellerDigit)
				{
					str = gm.getUIManager().getStrings().get("textTrade_7") + " " + playerBuyer.getDigitDice1() + " + " + playerBuyer.getNumPlayer() + " " + gm.getUIManager().getStrings().get("textNumber") + " = " + (playerBuyer.getDigitDice1() + playerBuyer.getNumPlayer()) + ". \n"
							+ gm.getUIManager().getStrings().get("textTrade_8") + " " + (sellerDigit - buyerDigit) + ". \n"
							+ gm.getUIManager().getStrings().get("textTrade_9") + " " + playerBuyer.getPlayerName() + " " + gm.getUIManager().getStrings().get("textTrade_12") + " " + ((sellerDigit - buyerDigit) * 10) + "% " + gm.getUIManager().getStrings().get("textTrade_13") + " " + Player.insertDotToSum(product) + " "
							+ gm.getUIManager().getStrings().get("textTrade_11") + " " + Player.insertDotToSum(sum) + "$.";
				}
				else
				{
					if (sum == 0)
					{
						str = gm.getUIManager().getStrings().get("textTrade_7") + " " + playerBuyer.getDigitDice1() + " + " + playerBuyer.getNumPlayer() + " " + gm.getUIManager().getStrings().get("textNumber") + " = " + (playerBuyer.getDigitDice1() + playerBuyer.getNumPlayer()) + ". \n"
								+ gm.getUIManager().getStrings().get("textTrade_8") + " " + (buyerDigit - sellerDigit) + ". \n"
								+ gm.getUIManager().getStrings().get("textTrade_9") + " " + playerBuyer.getPlayerName() + " " + gm.getUIManager().getStrings().get("textTrade_12") + " " + ((buyerDigit - sellerDigit) * 10) + "% " + gm.getUIManager().getStrings().get("textTrade_24");
					}
					else
					{
						str = gm.getUIManager().getStrings().get("textTrade_7") + " " + playerBuyer.getDigitDice1() + " + " + playerBuyer.getNumPlayer() + " " + gm.getUIManager().getStrings().get("textNumber") + " = " + (playerBuyer.getDigitDice1() + playerBuyer.getNumPlayer()) + ". \n"
								+ gm.getUIManager().getStrings().get("textTrade_8") + " " + (buyerDigit - sellerDigit) + ". \n"
								+ gm.getUIManager().getStrings().get("textTrade_9") + " " + playerBuyer.getPlayerName() + " " + gm.getUIManager().getStrings().get("textTrade_12") + " " + ((buyerDigit - sellerDigit) * 10) + "% " + gm.getUIManager().getStrings().get("textTrade_14") + " " + Player.insertDotToSum(product) + " "
								+ gm.getUIManager().getStrings().get("textTrade_11") + " " + Player.insertDotToSum(sum) + "$.";
					}
				}

				// Nonzero trades show the seller's gain in green and the product given up in red.
				if (sum != 0)
				{
					gm.getGameFieldScreen().getWindowDialog().setMode(sector,
							"showTextAboutFinishTrade", gm.getUIManager().getStrings().get("textTrade_6") + " " + playerSeller.getDigitDice1() + " + " + playerSeller.getInfluence() + " " + gm.getUIManager().getStrings().get("textInfluence") + " = " + (playerSeller.getDigitDice1() + playerSeller.getInfluence()) + ".\n" + str,
							gm.getUIManager().getStrings().get("textOk") + gm.getUIManager().getStrings().get("textImFinishing"), "", "",
							gm.getUIManager().getStrings().get("textBalance") + ":", "+" + Player.insertDotToSum(sum) + "$", "Green", gm.getUIManager().getStrings().get("textProduct") + ":", Player.insertDotToSum(-product), "Red",
							true, false, null);
				}
				else
				{
					gm.getGameFieldScreen().getWindowDialog().setMode(sector,
							"showTextAboutFinishTrade", gm.getUIManager().getStrings().get("textTrade_6") + " " + playerSeller.getDigitDice1() + " + " + playerSeller.getInfluence() + " " + gm.getUIManager().getStrings().get("textInfluence") + " = " + (playerSeller.getDigitDice1() + playerSeller.getInfluence()) + ".\n" + str,
							gm.getUIManager().getStrings().get("textOk") + gm.getUIManager().getStrings().get("textImFinishing"), "", "",
							"", "", "", "", "",
							"", true, false, null);
				}

				gm.getGameFieldScreen().showWindowDialog();
			}
			else
			{
				finishExecuteOfSector(playerSeller);
			}

			// Buyer state is reset and playerBuyer cleared only after a successful payment.
			playerBuyer.setStatusThrowDices("none");

			playerBuyer.setDigitDice1(0);

			playerBuyer.setDigitDice2(0);

			playerBuyer.setSectorStatus("none");

			playerBuyer = null;
		}
		else
		{
			gm.getGameFieldScreen().getWindowDialog().showMessage(gm.getUIManager().getStrings().get("textHaveNotMoney"));
		}
	}

	/**
	 * Tells a human buyer the seller's product amount and name before it rolls.
	 */
	private void showTextAboutBuyerInfo(Sector sector)
	{
		gm.getGameFieldScreen().getWindowDialog().setMode(sector, "showTextAboutBuyerInfo",
				gm.getUIManager().getStrings().get("textTrade_15") + " " + Player.insertDotToSum(playerSeller.getProduct()) + " " + gm.getUIManager().getStrings().get("textTrade_16") + " " + playerSeller.getPlayerName() + ". " + gm.getUIManager().getStrings().get("textTrade_17"),
				gm.getUIManager().getStrings().get("textOk"), "", "",
				"", "", "", "",
				"", "", false, false, null);

		gm.getGameFieldScreen().showWindowDialog();
	}

	/**
	 * Does for the buyer what throwForDigitOfSeller does for the seller: dialog set to
	 * throwForBuyerDigit mode, screen set to mode 1, dialog hidden, so the buyer's roll comes back
	 * as diceWasThrow.
	 */
	private void throwForDigitOfBuyer(Sector sector)
	{
		gm.getGameFieldScreen().getWindowDialog().setMode(sector,
				"throwForBuyerDigit", gm.getUIManager().getStrings().get("textTrade_15") + " " + Player.insertDotToSum(playerSeller.getProduct()) + " " + gm.getUIManager().getStrings().get("textTrade_16") + " " + playerSeller.getPlayerName() + ". " + gm.getUIManager().getStrings().get("textTrade_17"),
				gm.getUIManager().getStrings().get("textOk"), "", "",
				"", "", "", "",
				"", "", false, false, null);

		gm.getGameFieldScreen().setMode(1);

		gm.getGameFieldScreen().hideWindowDialog(1);
	}
}
