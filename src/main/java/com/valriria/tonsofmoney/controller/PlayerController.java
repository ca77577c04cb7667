package com.valriria.tonsofmoney.controller;

import static java.lang.Math.abs;

import com.valriria.tonsofmoney.core.GameManager;
import com.valriria.tonsofmoney.model.Message;
import com.valriria.tonsofmoney.model.Player;

import java.util.Random;

/** Контроллер для модели Player.<br>
 *  Обрабатывает ситуации, связанные с изменением параметров игрока и сдвигом фишки.
 *
 */
public class PlayerController {

	
	private GameManager gm;
	
	/** Генератор псевдослучайных чисел для первой кости. */
	private Random randForDice1;
	/** Генератор псевдослучайных чисел для второй кости. */
	private Random randForDice2;
	
	/** Количество акций каждого предприятия, которые бот должен продать. Индекс массива соответствует
	 * индексу списка предприятий игрока. */
	private int[] masOfCountActions = null;
	
	/** Исходное изменение баланса, из-за которого баланс уходит в минус. */
	private long originalValue = 0;
	
	/** Конструктор контроллера.<br>
	 *  Создание генератора случайных чисел костей.
	 * @param gm ссылка на GameManager
	 */
	public PlayerController(GameManager gm) {
		super();
		this.gm = gm;
		this.randForDice1 = new Random();
		this.randForDice2 = new Random();
	}

	/** Ход фишки на 1 сектор вперед.<br>
	 * Счетчик кол-ва шагов на костях уменьшается.<br>
	 * Если фишка попадает на сектор депозита и есть депозит,
	 * то депозит увеличивается на свою долю.<br>
	 * Если количество шагов равно нулю, то бот гасит долг при достаточном балансе,
	 * значение sectorStatus становится "execute" и проверяется сектор.
	 * 
	 * @param player переданный параметрами класса игрок
	 */
	void moveChip(Player player) {
		// The chip only moves while some dice points remain. Each call spends one point, from die
		// 1 first and then die 2.
		if ((player.getDigitDice1() + player.getDigitDice2()) != 0) {
			int position = player.getPositionOfChipOnMap();
			position++;
			if (player.getDigitDice1() > 0) {
				player.setDigitDice1(player.getDigitDice1() - 1);
			} else {
				player.setDigitDice2(player.getDigitDice2() - 1);
			}
			this.changePositionOfPlayer(player,position);
			// The sector is looked up from the last recorded position, which is 1-based, hence the
			// -1.
			if (gm.getContentManager().getListOfSectors().get(player.getLastNumPositionOfChipOnMap()-1).
					getTypeOfSector().getName().matches("depozit")) {
				if (player.getDepozit() > 0) {
					// On a deposit sector the deposit grows by deposit divided by the sector's
					// first parameter, using integer division; e.g. 1000 / 10 adds 100.
					this.changeDepozitOfPlayer(player, player.getDepozit() / gm.getContentManager().getListOfSectors().
					get(player.getLastNumPositionOfChipOnMap()-1).getTypeOfSector().getListOfParameters().get(0));
				} 
			}
			// The last step ends the move. A bot first repays its whole debt if the balance covers
			// it, then the landing sector is executed.
			if ((player.getDigitDice1() + player.getDigitDice2()) == 0) {
				if (player.getTypeOfPlayer().matches("bot") 
					&& (player.getDebt() > 0)
					&& (player.getBalance() >= player.getDebt())) {
					this.changeBalanceOfPlayer(player,-player.getDebt());
					this.changeDebtOfPlayer(player,-player.getDebt());
				}
				player.setSectorStatus("execute");
				gm.writeLog(player.getColorName() + "#", "/***/");
				gm.writeLog(player.getColorName() + "#", 
						player.getPlayerName()
						+ " попал на сектор " + gm.getUIManager().getStrings().get(gm.getContentManager().
						getListOfSectors().get(player.getLastNumPositionOfChipOnMap()-1).
						getTypeOfSector().getName()));
				gm.getSectorController().checkSector(player,0,"");
			}
		}	
	}
	
	/** Бросание игроком одной/двух костей.<br>
	 *  Если игрок бот, то числа на кости выпадают случайно.<br>
	 *  sectorStatus становится "diceWasThrow" только при бросании для "forDeal", "forCasino",
	 *  "forSellerDigit" или "forBuyerDigit".
	 * @param player переданный параметрами класса игрок
	 * @param countDices количество костей
	 * @param firstDice число на первой кости
	 * @param secondDice число на второй кости (если она выпала)
	 */
	public void throwDices(Player player, int countDices, int firstDice, int secondDice) {
		// Both dice are reset, so with one die the second stays at 0 and cannot add stray steps.
		player.setDigitDice1(0);
		player.setDigitDice2(0);
		if (countDices == 1) {
			if (player.getTypeOfPlayer().matches("bot")) {
				// Bots roll 1..6 on each die; the values passed in are used only for non-bot
				// players.
				player.setDigitDice1(randForDice1.nextInt(6)+1);
			} else {
				player.setDigitDice1(firstDice);
			}
			gm.writeLog(player.getColorName() + "#", "/***/");
			gm.writeLog(player.getColorName() + "#",
					player.getPlayerName()
					+ " бросил одну кость на "
					+ player.getDigitDice1() + " для "
					+ player.getStatusThrowDices());
		}
		if (countDices == 2) {
			if (player.getTypeOfPlayer().matches("bot")) {
				player.setDigitDice1(randForDice1.nextInt(6)+1);
				player.setDigitDice2(randForDice2.nextInt(6)+1);
			} else {
				player.setDigitDice1(firstDice);
				player.setDigitDice2(secondDice);
			}
			gm.writeLog(player.getColorName() + "#", "/***/");
			gm.writeLog(player.getColorName() + "#",
					player.getPlayerName()
					+ " бросил две кости на "
					+ player.getDigitDice1() + " и "
					+ player.getDigitDice2() + " для "
					+ player.getStatusThrowDices());
		}		
		// Only these throw purposes hand control straight back to the sector logic. A throw for
		// movement leaves the points for moveChip to spend.
		if ((player.getStatusThrowDices().toString().matches("forDeal")) 
				|| (player.getStatusThrowDices().toString().matches("forCasino")) 
				|| (player.getStatusThrowDices().toString().matches("forSellerDigit")) 
				|| (player.getStatusThrowDices().toString().matches("forBuyerDigit"))) {
			player.setSectorStatus("diceWasThrow");
			gm.getSectorController().checkSector(player,0,"");
		}
	}
	
	/** Изменение баланса игрока.<br>
	 *  Если положительное число, то баланс автоматически увеличивается и возвращается true.<br>
	 *  Если отрицательное число и баланс после изменения не меньше 0, то баланс автоматически уменьшается и возвращается true.<br>
	 *  Если отрицательное число и баланс ушел бы в минус, то бот продает акции предприятий
	 *  (и при нехватке берет долг) и возвращается true.<br>
	 *  Для остальных игроков изменение баланса не происходит и возвращается false.
	 * 
	 * @param player переданный параметрами класса игрок
	 * @param deltaBalance изменяемый параметр
	 * @return boolean проходит ли изменение
	 */
	public boolean changeBalanceOfPlayer(Player player, long deltaBalance){
		boolean result = false;
		gm.writeLog(player.getColorName() + "#", "/***/");
		gm.writeLog(player.getColorName() + "#", 
				player.getPlayerName()
				+ " Баланс: было "
				+ player.getBalance());
		gm.writeLog(player.getColorName() + "#", 
				player.getPlayerName()
				+ " Баланс: изменение на "
				+ deltaBalance);
		if (deltaBalance != 0) {
			if (deltaBalance > 0) {
				player.setBalance(player.getBalance() + deltaBalance);
				gm.writeLog(player.getColorName() + "#", 
						player.getPlayerName()
						+ " Баланс: стало "
						+ player.getBalance());
				
				gm.getListOfMessages().add(new Message(gm.getUIManager().getStrings().get("textBalance")+" +" 
						+ Player.insertDotToSum(deltaBalance)+"$","Green",player,100,"moneyPlus"));				
				this.checkVictory(player);
				result = true;
			} else if ((player.getBalance() + deltaBalance) >= 0) {
				player.setBalance(player.getBalance() + deltaBalance);
				gm.writeLog(player.getColorName() + "#", 
						player.getPlayerName()
						+ " Баланс: стало "
						+ player.getBalance());
				
				gm.getListOfMessages().add(new Message(gm.getUIManager().getStrings().get("textBalance")+" " 
						+ Player.insertDotToSum(deltaBalance)+"$","Red",player,100, "moneyMinus"));
				this.checkVictory(player);
				result = true;
			} else {
				if (player.getTypeOfPlayer().matches("bot")) {
					// A fresh array is made on every shortfall, so marks from an earlier sale
					// never carry over. originalValue is kept so findActionsForSell can reapply
					// the full charge afterwards.
					masOfCountActions = new int[12];
					originalValue = deltaBalance;
					findActionsForSell(player,abs(deltaBalance));
					// For a bot, true is returned because the charge is settled through sales and
					// debt. A human with too little money gets false and the balance stays
					// unchanged.
					result = true;
				} 
			}
		} else {	// если изменение происходит на 0
			// A zero change always succeeds and shows no message or victory check.
			result = true;
		}
		return result;
	}
	
	/** Проверка выигрыша/проигрыша.<br>
	 *  Если у игрока баланс не меньше 1000000 и нет долга, то вызывается диалоговое окно:
	 *  выигрыш для игрока, который сидит за компьютером, иначе проигрыш.
	 *  Затем игра сохраняется.
	 * 
	 * @param player переданный параметрами класса игрок
	 * @return boolean кончается ли игра
	 */
	public boolean checkVictory(Player player) {
		// Players are compared by name. The player at getNumOfRealPlayer is the one sitting at the
		// computer.
		if (player.getPlayerName().equals(gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getPlayerName())) {
			// Victory requires at least 1000000 and zero debt; any other player reaching it means
			// defeat for the one at the computer.
			if ((player.getBalance() >= 1000000) && (player.getDebt() == 0)) {
				gm.getGameFieldScreen().getWindowDialog().
				setMode(gm.getContentManager().
						getListOfSectors().get(player.getLastNumPositionOfChipOnMap()-1),
						"showWinInfo", gm.getUIManager().getStrings().get("textVictory_1"),
						"","","","","","",
						"","","",false,true,null);
				gm.getGameFieldScreen().showWindowDialog();
				gm.getContentManager().saveGame();
				return true;
			}
		} else {
			if ((player.getBalance() >= 1000000) && (player.getDebt() == 0)) {
				gm.getGameFieldScreen().getWindowDialog().
				setMode(gm.getContentManager().
						getListOfSectors().get(player.getLastNumPositionOfChipOnMap()-1), "showDefeatInfo",
						gm.getUIManager().getStrings().get("textPlayer")+" "+player.getPlayerName()
						+" "+gm.getUIManager().getStrings().get("textVictory_2"),
						"","","","","","",
						"","","",false,false,null);
				gm.getGameFieldScreen().showWindowDialog();
				gm.getContentManager().saveGame();
				return true;
			}
		}
		return false;
	}
	
	/** Поиск акций, продажа которых покроет недостающую боту сумму.<br>
	 *  Отмеченные акции продаются. Если их не хватает, то остаток берется в долг
	 *  и фишка переносится на первый сектор.<br>
	 *  Затем применяется исходное изменение баланса.
	 * @param player переданный параметрами класса игрок
	 * @param sumBill параметр, по которому ведется поиск
	 */
	private void findActionsForSell(Player player,long sumBill) {
		boolean flSuccessPay = false;
		// The shortfall is the bill minus the current balance; e.g. balance 300, bill 1000 gives
		// 700 still to cover.
		long remaining = sumBill- player.getBalance();
		// Shares are chosen from the last factory in the list backwards, one share at a time,
		// until the shortfall is covered. The loop assumes the factory list has at least 12
		// entries, matching the 12-slot sell array.
		for (int i = 11; i >= 0; i--) {
			for (int j = 0; j < player.getListOfFactories().get(i).getCountOfActions();j++) {		
				// Each share sells for its sector price minus 10% (truncated to int); e.g. price
				// 500 gives 500 - 50 = 450. Once a single share brings the remaining amount to
				// zero or below, marking stops.
				if (remaining <= abs(player.getListOfFactories().get(i).getSectorOfFactory().
						getTypeOfSector().getListOfParameters().get(0) - ((int)
								(player.getListOfFactories().get(i).getSectorOfFactory().
												getTypeOfSector().getListOfParameters().get(0)*0.1)))) {
					remaining = remaining - abs(player.getListOfFactories().get(i).getSectorOfFactory().
							getTypeOfSector().getListOfParameters().get(0) - ((int)
									(player.getListOfFactories().get(i).getSectorOfFactory().
											getTypeOfSector().getListOfParameters().get(0)*0.1)));
					masOfCountActions[i] =  masOfCountActions[i] + 1;
					flSuccessPay = true;
					break;
				} else {
					remaining = remaining - abs(player.getListOfFactories().get(i).getSectorOfFactory().
							getTypeOfSector().getListOfParameters().get(0) - ((int)
									(player.getListOfFactories().get(i).getSectorOfFactory().
											getTypeOfSector().getListOfParameters().get(0)*0.1)));
					masOfCountActions[i] =  masOfCountActions[i] + 1;
				}								
			}
			if (flSuccessPay) {
				break;
			}
		} 
		this.sellActionsByBot(player);
		if (remaining > 0) {
			// What selling could not cover becomes debt plus 20%: a remaining 1000 becomes 1200 of
			// debt. The same remaining amount is credited to the balance so that the original
			// charge can then pass.
			this.changeDebtOfPlayer(player,(int) (remaining*0.2)+remaining);
			this.changeBalanceOfPlayer(player,remaining);
			// Beyond position 24, negative influence is brought back to zero before the chip is
			// sent to the first sector.
			if ((player.getPositionOfChipOnMap() > 24) && (player.getInfluence() < 0)) {
				this.changeInfluenceOfPlayer(player,abs(player.getInfluence()));
			}
			this.changePositionOfPlayer(player,1);
		}
		// The original charge is retried only after sale proceeds and any loan have been credited.
		// If the balance is still short, this call starts another sell/loan round.
		this.changeBalanceOfPlayer(player,originalValue);
	}

	/** Продажа ботом отмеченных акций с зачислением выручки на баланс.<br>
	 * @param player переданный параметрами класса игрок
	 */
	private void sellActionsByBot(Player player) {
		for (int i = 11; i >= 0; i--) {
			if (masOfCountActions[i] != 0) {						
				this.changeActivesOfPlayer(player,player.getListOfFactories().get(i).getNameOfFactory(),-masOfCountActions[i]);
				int count = masOfCountActions[i];
				// Proceeds use the same price-minus-10% rule as findActionsForSell, times the
				// marked count.
				this.changeBalanceOfPlayer(
				player,
				(abs(player.getListOfFactories().get(i).getSectorOfFactory().getTypeOfSector().getListOfParameters().get(0) - 
				(int)(player.getListOfFactories().get(i).getSectorOfFactory().getTypeOfSector().getListOfParameters().get(0)*0.1))
				*count));
				// The mark is cleared once sold so later rounds on the same array do not sell it
				// again.
				masOfCountActions[i] = 0;
			}
		}
	}
	
	/** Изменение кредита игрока.<br>
	 *  Если положительное число, то кредит автоматически увеличивается.<br>
	 *  Если отрицательное число, то кредит автоматически уменьшается.<br> 
	 *  При соотверствующих условиях сообщение выводится на экран. 
	 * @param player переданный параметрами класса игрок
	 * @param deltaDebt измененяемый параметр
	 */
	public void changeDebtOfPlayer(Player player,long deltaDebt){
		gm.writeLog(player.getColorName() + "#", "/***/");
		gm.writeLog(player.getColorName() + "#", 
				player.getPlayerName()
				+ " Долг: было "
				+ player.getDebt());
		gm.writeLog(player.getColorName() + "#", 
				player.getPlayerName()
				+ " Долг: изменение на "
				+ deltaDebt);
		if (deltaDebt != 0) {
			// The debt may go negative if repayment exceeds it; nothing here clamps it.
			player.setDebt(player.getDebt() + deltaDebt);
			gm.writeLog(player.getColorName() + "#", 
					player.getPlayerName()
					+ " Долг: стало "
					+ player.getDebt());
		}
		// Messages are shown only for a nonzero change, and their colour reflects the direction:
		// more debt is red, less is green.
		if (deltaDebt > 0) {
			gm.getListOfMessages().add(new Message(gm.getUIManager().getStrings().get("textDebt")+" +" +
					Player.insertDotToSum(deltaDebt)+"$","Red",player,100,"debtPlus"));
		} 
		if (deltaDebt < 0) {
			gm.getListOfMessages().add(new Message(gm.getUIManager().getStrings().get("textDebt")+" " +
					Player.insertDotToSum(deltaDebt)+"$","Green",player,100,"debtMinus"));
		} 
	}
	
	/**
	 *  Изменение позиции фишки игрока.<br>
	 *  При изменении позиции воспроизводится звук, если звуки включены.<br>
	 *  LastNumberPositionOfChipOnMap, который фиксирует последнюю позицию, устанавливается
	 *  по значению newPosition, если оно больше 1.<br>
	 *  Если новая позиция 65, то новой позицией устанавливается 25.<br>
	 *  Если новая позиция 25, то новой позицией устанавливается 2.  
	 * @param player переданный параметрами класса игрок
	 * @param newPosition измененяемый параметр
	 */
	public void changePositionOfPlayer(Player player,int newPosition) {
		// Position 25 wraps to 2 and position 65 wraps to 25, so each ring of the board loops on
		// itself. Position 1 is never reached by stepping.
		if ((newPosition - 1) == 24) {
			newPosition = 2;
		}
		if ((newPosition - 1) == 64) {
			newPosition = 25;
		}
		player.setPositionOfChipOnMap(newPosition);
		if (gm.isFlSounds()) {
			gm.getUIManager().getMapOfSounds().get("move").play(1f);
		}
		// Position 1, set when a bot takes a loan, is not recorded as the last position, so sector
		// lookups keep using the last real sector.
		if (newPosition > 1) {
			player.setLastNumPositionOfChipOnMap(newPosition);
		}
		gm.writeLog(player.getColorName() + "#", 
				player.getPlayerName()
				+ " Позиция установлена в "
				+ player.getPositionOfChipOnMap());

	}
	
	/** Изменение кол-ва активов на одном из заводов.<br>
	 *  Если положительное число, то активы автоматически увеличиваются.<br>
	 *  Если отрицательное число, то активы автоматически уменьшаются.<br> 
	 *  При соотверствующих условиях сообщение выводится на экран. 
	 * @param player переданный параметрами класса игрок
	 * @param activeName название завода
	 * @param deltaActives измененяемый параметр
	 */
	public void changeActivesOfPlayer(Player player,String activeName,long deltaActives) {
		player.setFlNeedToSave(true);
		// If no factory matches, -1 is returned and the get calls below fail.
		int numFactoryInList = findFactory(player,activeName);
		gm.writeLog(player.getColorName() + "#", "/***/");
		gm.writeLog(player.getColorName() + "#", 
				player.getPlayerName()
				+ " Акции "+ activeName +": было "
				+ player.getListOfFactories().get(numFactoryInList).getCountOfActions());
		gm.writeLog(player.getColorName() + "#", 
				player.getPlayerName()
				+ " Акции "+ activeName +": изменение на "
				+ deltaActives);
		player.getListOfFactories().get(numFactoryInList).setCountOfActions(
				player.getListOfFactories().get(numFactoryInList).getCountOfActions() + deltaActives);
		
		if (deltaActives > 0) {
			gm.getListOfMessages().add(new Message(gm.getUIManager().getStrings().
					get(player.getListOfFactories().get(numFactoryInList).getSectorOfFactory().
							getTypeOfSector().getName())
					+" +"+ deltaActives,"Green",player,100,"activesPlus"));
		}
		if (deltaActives < 0) {
			gm.getListOfMessages().add(new Message(gm.getUIManager().getStrings().
					get(player.getListOfFactories().get(numFactoryInList).getSectorOfFactory().
							getTypeOfSector().getName())+" "+ deltaActives
					,"Red",player,100,"activesMinus"));
		}
		
		gm.writeLog(player.getColorName() + "#", 
				player.getPlayerName()
				+ " Акции "+ activeName +": стало "
				+ player.getListOfFactories().get(numFactoryInList).getCountOfActions());
	}
	
	/** Поиск необходимого завода в списке по названию
	 * @param player переданный параметрами класса игрок
	 * @param activeName искомое название
	 * @return индекс завода в списке или -1, если не найден
	 */
	private int findFactory(Player player,String activeName) {
		for (int i = 0; i < player.getListOfFactories().size();i++) {
			// Names are compared with matches(), so activeName is used as a regular expression.
			if (player.getListOfFactories().get(i).getNameOfFactory().
					matches(activeName)) {
				return i;
			}
		}
		return -1;
	}
	
	/**
	 *  Изменение депозита игрока.<br>
	 *  Если положительное число, то депозит автоматически увеличивается.<br>
	 *  Если отрицательное число, то депозит автоматически уменьшается.<br> 
	 *  При соотверствующих условиях сообщение выводится на экран. 
	 * @param player переданный параметрами класса игрок
	 * @param deltaDepozit измененяемый параметр
	 */
	public void changeDepozitOfPlayer(Player player,long deltaDepozit) {
		if (deltaDepozit != 0) {
			gm.writeLog(player.getColorName() + "#", "/***/");
			gm.writeLog(player.getColorName() + "#", 
					player.getPlayerName()
					+ " Депозит: было "
					+ player.getDepozit());
			gm.writeLog(player.getColorName() + "#", 
					player.getPlayerName()
					+ " Депозит: изменение на "
					+ deltaDepozit);
			player.setDepozit(player.getDepozit()+deltaDepozit);
			if (deltaDepozit > 0) {
				gm.getListOfMessages().add(new Message(gm.getUIManager().getStrings().get("textDepozit")+" +" +
						Player.insertDotToSum(deltaDepozit)+"$","Green",player,100,"depozit"));
			} 
			if (deltaDepozit < 0) {
				gm.getListOfMessages().add(new Message(gm.getUIManager().getStrings().get("textDepozit")+" " +
						Player.insertDotToSum(deltaDepozit)+"$","Red",player,100,"depozit"));
			} 
			gm.writeLog(player.getColorName() + "#", 
					player.getPlayerName()
					+ " Депозит: стало "
					+ player.getDepozit());
		} 
	}
	
	/**
	 *  Изменение влияния игрока.<br>
	 *  Если положительное число, то влияние автоматически увеличивается.<br>
	 *  Если отрицательное число, то влияние автоматически уменьшается.<br> 
	 *  При соотверствующих условиях сообщение выводится на экран. 
	 * @param player переданный параметрами класса игрок
	 * @param deltaInfluence измененяемый параметр
	 */
	public void changeInfluenceOfPlayer(Player player,int deltaInfluence) {
		if (deltaInfluence != 0) {
			gm.writeLog(player.getColorName() + "#", "/***/");
			gm.writeLog(player.getColorName() + "#", 
					player.getPlayerName()
					+ " Влияние: было "
					+ player.getInfluence());
			gm.writeLog(player.getColorName() + "#", 
					player.getPlayerName()
					+ " Влияние: изменение на "
					+ deltaInfluence);	
			player.setInfluence(player.getInfluence() + deltaInfluence);
			if (deltaInfluence > 0) {
				gm.getListOfMessages().add(new Message(gm.getUIManager().getStrings().get("textInfluence")+" +" 
						+ deltaInfluence,"Green",player,100,"influencePlus"));
			} 
			if (deltaInfluence < 0) {
				gm.getListOfMessages().add(new Message(gm.getUIManager().getStrings().get("textInfluence")+" " 
						+ deltaInfluence,"Red",player,100,"influenceMinus"));
			} 
			gm.writeLog(player.getColorName() + "#", 
					player.getPlayerName()
					+ " Влияние: стало "
					+ player.getInfluence());
		}
	}
	
	/**
	 *  Изменение количества товара игрока.<br>
	 *  Если положительное число, то кол-во товара автоматически увеличивается.<br>
	 *  Если отрицательное число, то кол-во товара автоматически уменьшается.<br> 
	 *  При соотверствующих условиях сообщение выводится на экран. 
	 * @param player переданный параметрами класса игрок
	 * @param deltaProduct измененяемый параметр
	 */
	public void changeProductOfPlayer(Player player,long deltaProduct) {
		if (deltaProduct != 0) {
			gm.writeLog(player.getColorName() + "#", "/***/");
			gm.writeLog(player.getColorName() + "#", 
					player.getPlayerName()
					+ " Товар: было "
					+ player.getProduct());
			gm.writeLog(player.getColorName() + "#", 
					player.getPlayerName()
					+ " Товар: изменение на "
					+ deltaProduct);
			player.setProduct(player.getProduct()+deltaProduct);
			if (deltaProduct > 0) {
				gm.getListOfMessages().add(new Message(gm.getUIManager().getStrings().get("textProduct")+" +" 
						+ Player.insertDotToSum(deltaProduct),"Green",player,100,"productPlus"));
			} 
			if (deltaProduct < 0) {
				gm.getListOfMessages().add(new Message(gm.getUIManager().getStrings().get("textProduct")+" " 
						+ Player.insertDotToSum(deltaProduct),"Red",player,100,"productMinus"));
			} 
			
			gm.writeLog(player.getColorName() + "#", 
					player.getPlayerName()
					+ " Товар: стало "
					+ player.getProduct());
		}
	}
	
}
