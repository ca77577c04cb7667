package com.valriria.tonsofmoney.model;

import java.util.ArrayList;

/** Player

This class need for build Player

*/

public class Player {
	private String typeOfPlayer = null;  // player or computer
	private String playerName; // nick name of player
	private String colorName; // name of color
	private int numPlayer; // number of player in the game
	private int difficult = 0; // degree of difficult (for a computer)
	private boolean flMove = false; // player move or no 

	private int positionOfChipOnMap = 0; // number of room on the map where stands the chip of the Player
	private int lastNumPositionOfChipOnMap = 0; // previous number of room on the map where stands the chip of the Player before the last move
	private long balance = 0; // count of money				
		/**
		 * Kept in step with balance only through setBalance; the field starts as "" while balance
		 * starts as 0, so the two disagree until the first setBalance call.
		 */
		private String balanceStr = ""; // we need this value  for decrease size of textIn this field we  write balance of player in string like this - 100.000.000 
	private long debt = 0; // debt
	/**
	 * Like balanceStr, this is rebuilt only in setDebt and reads "" until then.
	 */
	private String debtStr = ""; // we need this value  for decrease size of textIn this field we  write debt of player in string like this - 100.000.000 
	private int influence = 0;              	 // standing
	private long product = 0; // count of product
	/**
	 * Like balanceStr, this is rebuilt only in setProduct and reads "" until then.
	 */
	private String productStr = ""; // we need this value  for decrease size of textIn this field we  write product of player in string like this - 100.000.000 
	private long depozit = 0; // count of deposit
	/**
	 * Like balanceStr, this is rebuilt only in setDepozit and reads "" until then.
	 */
	private String depozitStr = ""; // we need this value  for decrease size of textIn this field we  write depozit of player in string like this - 100.000.000 
	private boolean skipCourse = false; // true  if player or computer must skip course
	private boolean wasTrade = false; // false on the begin of the turns, true when trading for the first time during course	
	/**
	 * The constructor fills this with twelve factories in a fixed order, so code that reads the
	 * list by index depends on that order.
	 */
	private ArrayList<Factory> listOfFactories = new ArrayList<Factory>(); // list of the factories of the Player
	private StringBuilder statusThrowDices = new StringBuilder(""); // status of throw dices

	private int digitDice1 = 0; // digit of dice1
	private int digitDice2 = 0; // digit of dice2
	/**
	 * Null until setSectorStatus is called, so getSectorStatus can return null while
	 * getStatusThrowDices never does.
	 */
	private StringBuilder sectorStatus = null; // status of throw dices which depends on the sector
	private boolean continueCourse = false; // continue or no player`s course
	/**
	 * Nearly every setter raises this marker; only setFlNeedToSave clears it, after the state has
	 * been saved.
	 */
	private boolean flNeedToSave = false; // need to save changes of player or no

	// create Player
	// параметры:
	// 	no
	// результаты: 
	//	Player 
	public Player()
	{
		super();
		// oilcompany
		Factory factory = new Factory();
		// The name is the only thing that identifies a factory; setCountOfActions(0) below leaves
		// its marker raised.
		factory.setNameOfFactory("oilcompany");
		factory.setCountOfActions(0);
		this.listOfFactories.add(factory);
		// oboronprom
		factory = new Factory();
		factory.setNameOfFactory("oboronprom");
		factory.setCountOfActions(0);
		this.listOfFactories.add(factory);
		// spaceindustry
		factory = new Factory();
		factory.setNameOfFactory("spaceindustry");
		factory.setCountOfActions(0);
		this.listOfFactories.add(factory);	
		// jewelryfactory
		factory = new Factory();
		factory.setNameOfFactory("jewelryfactory");
		factory.setCountOfActions(0);
		this.listOfFactories.add(factory);	
		// seaport
		factory = new Factory();
		factory.setNameOfFactory("seaport");
		factory.setCountOfActions(0);
		this.listOfFactories.add(factory);		
		// mobilecompany
		factory = new Factory();
		factory.setNameOfFactory("mobilecompany");
		factory.setCountOfActions(0);
		this.listOfFactories.add(factory);				
		// itcompany
		factory = new Factory();
		factory.setNameOfFactory("itcompany");
		factory.setCountOfActions(0);
		this.listOfFactories.add(factory);	
		// cardealership
		factory = new Factory();
		factory.setNameOfFactory("cardealership");
		factory.setCountOfActions(0);
		this.listOfFactories.add(factory);	
		// farmingcompany
		factory = new Factory();
		factory.setNameOfFactory("farmingcompany");
		factory.setCountOfActions(0);
		this.listOfFactories.add(factory);	
		// travelagency
		factory = new Factory();
		factory.setNameOfFactory("travelagency");
		factory.setCountOfActions(0);
		this.listOfFactories.add(factory);
		// sportscomplex
		factory = new Factory();
		factory.setNameOfFactory("sportscomplex");
		factory.setCountOfActions(0);
		this.listOfFactories.add(factory);		
		// beautysalon
		factory = new Factory();
		factory.setNameOfFactory("beautysalon");
		factory.setCountOfActions(0);
		this.listOfFactories.add(factory);				
	} 

	// set Player type (Player or Computer) 
	// параметры: String typeOfPlayer - Player type (Player or Computer) 
	// результаты: no
	public void setTypeOfPlayer(String typeOfPlayer) {
		this.typeOfPlayer = typeOfPlayer; 
	}
	
	// get Player type (Player or Computer) 
	// параметры: no
	// результаты: Player type
	public String getTypeOfPlayer() {
		return typeOfPlayer; 
	}
	
	// set Player Name
	// параметры: String playerName  - Player Name 
	// результаты: no
	public void setPlayerName(String playerName) {
		this.playerName = playerName; 
	}
	
	// get Player Name
	// параметры: no
	// результаты: Player Name 
	public String getPlayerName() {
		return playerName; 
	}
	
	// set color name
	// параметры: String colorName  - color name
	// результаты: no
	public void setColorName(String colorName) {
		this.colorName = colorName; 
	}
	
	// get color name
	// параметры: no
	// результаты: color name
	public String getColorName() {
		return colorName; 
	}
	
	// set Num Player
	// параметры: int numPlayer  - Num Player
	// результаты: no
	public void setNumPlayer(int numPlayer) {
		this.numPlayer = numPlayer; 
	}
	
	// get Num Player
	// параметры: no
	// результаты: Num Player
	public int getNumPlayer() {
		return numPlayer; 
	}

	// set degree of difficult fo a computer
	// параметры: int difficult - degree of difficult fo a computer
	// результаты: no
	public void setDifficult(int difficult) {
		this.difficult = difficult; 
	}
	
	// get degree of difficult fo a computer
	// параметры: no
	// результаты: degree of difficult fo a computer
	public int getDifficult() {
		return difficult; 
	}	
	
	// set Player move marker
	// параметры: boolean flMove - true - if the Player move
	// результаты: no
	public void setFlMove(boolean flMove) {
		this.flMove = flMove;
		// The save marker is raised on every setter call, even when the value does not change.
		this.flNeedToSave = true;
	}
	
	// check if Player move or no
	// параметры: no 
	// результаты: true - if the Player move
	public boolean isFlMove() {
		return flMove;
	}	
	
	// set number of room on the map where stands the chip of the Player
	// параметры: int positionOfChipOnMap - number of room on the map where stands the chip of the Player
	// результаты: no
	public void setPositionOfChipOnMap(int positionOfChipOnMap) {
		this.positionOfChipOnMap = positionOfChipOnMap;
		this.flNeedToSave = true;
	}

	// get number of room on the map where stands the chip of the Player
	// параметры: no 
	// результаты: number of room on the map where stands the chip of the Player
	public int getPositionOfChipOnMap() {
		return positionOfChipOnMap;
	}
	
	// set previous number of room on the map where stands the chip of the Player before the last move
	// параметры: int lastNumPositionOfChipOnMap - previous number of room on the map where stands the chip of the Player before the last move
	// результаты: no
	public void  setLastNumPositionOfChipOnMap(int lastNumPositionOfChipOnMap) {
		this.lastNumPositionOfChipOnMap = lastNumPositionOfChipOnMap;
		this.flNeedToSave = true;
	}
	
	// get previous number of room on the map where stands the chip of the Player before the last move
	// параметры: no 
	// результаты: previous number of room on the map where stands the chip of the Player before the last move
	public int getLastNumPositionOfChipOnMap() {
		return lastNumPositionOfChipOnMap;
	}
	
	// set balance of player
	// параметры:
	//  long balance - count of money
	// результаты:
	//  balance in string
	public void setBalance(long balance) {
		this.balance = balance;
		this.flNeedToSave = true;
		// The formatted copy is rebuilt here; the balance field is only written through this
		// setter, so the copy stays in step with it.
		this.balanceStr = insertDotToSum(balance);
	}

	// get balance of player
	// параметры:
	//  no
	// результаты:
	//  balance
	public long getBalance() {
		return balance;
	}

	// get balance in string
	// параметры:
	//  no
	// результаты:
	//  balance in string - we need this value  for decrease size of text
	public String getBalanceStr() {
		return this.balanceStr;
	}

	// set debt of player
	// параметры: 
	//  long debt - count of money
	// результаты:
	//  debt in string
	public void setDebt(long debt) {
		this.debt = debt;
		this.flNeedToSave = true;
		this.debtStr = insertDotToSum(debt);
	}

	// get debt of player
	// параметры:
	//  no
	// результаты:
	//  debt
	public long getDebt() {
		return debt;
	}

	// get debt in string
	// параметры:
	//  no
	// результаты:
	//  debt in string - we need this value  for decrease size of text
	public String getDebtStr() {
		return this.debtStr;
	}
	
	// set influence of player
	// параметры:
	//  int influence - standing
	// результаты: no
	public void setInfluence(int influence) {
		this.influence = influence;
		this.flNeedToSave = true;
	}
	
	// get influence of player
	// параметры: no
	// результаты:influence
	public int getInfluence() {
		return influence;
	}
	
	// set count of product of player
	// параметры: 
	//  long product - count of product
	// результаты: count of product in string
	public void setProduct(long product) {
		this.product = product;
		this.flNeedToSave = true;
		this.productStr = insertDotToSum(product);
	}

	// get product of player
	// параметры: no
	// результаты: product
	public long getProduct() {
		return product;
	}

	// get product in string
	// параметры: no
	// результаты:product in string - we need this value  for decrease size of text
	public String getProductStr() {
		return this.productStr;
	}
	
	// set count of deposit of player
	// параметры: 
	//  long depozit - count of deposit
	// результаты: count of deposit in string
	public void setDepozit(long depozit) {
		this.depozit = depozit;
		this.flNeedToSave = true;
		this.depozitStr = insertDotToSum(depozit);
	}

	// get depozit of player
	// параметры: no
	// результаты: depozit
	public long getDepozit() {
		return depozit;
	}

	// get depozit in string
	// параметры: no
	// результаты:depozit in string - we need this value  for decrease size of text
	public String getDepozitStr() {
		return depozitStr;
	}
	
	// set marker if player or computer must skip course
	// параметры: boolean skipCourse - true  if player or computer must skip course
	// результаты: no
	public void setSkipCourse(boolean skipCourse) {
		this.skipCourse = skipCourse;
		this.flNeedToSave = true;
	}

	// check if player or computer must skip course
	// параметры: no
	// результаты: true  if player or computer must skip course
	public boolean isSkipCourse() {
		return this.skipCourse;
	}
	
	// set marker if was Player's trade or NO
	// параметры: boolean wasTrade - false on the begin of the turns, true when trading for the first time during course
	// результаты: no
	public void setWasTrade(boolean wasTrade) {
		this.wasTrade = wasTrade;
		this.flNeedToSave = true;
	}
	
	// check if was Player's trade or NO
	// параметры: no
	// результаты: false on the begin of the turns, true when trading for the first time during course
	public boolean isWasTrade() {
		return wasTrade;
	}
	
	// get list of the factories of the Player
	// параметры: no
	// результаты: list of the factories of the Player
	public ArrayList<Factory> getListOfFactories() {
		// Returns the list itself, not a copy, so callers can change this player's factories
		// directly.
		return listOfFactories;
	}

	// set status of throw dices
	// параметры: string statusThrowDices - status of throw dices
	// результаты: no
	public void setStatusThrowDices(String statusThrowDices) {
		// Wraps the text in a new builder; a null argument throws from the StringBuilder
		// constructor.
		this.statusThrowDices = new StringBuilder(statusThrowDices);
		this.flNeedToSave = true;
	}

	// get status of throw dices
	// параметры: no
	// результаты: status of throw dices
	public StringBuilder getStatusThrowDices() {
		// Returns the stored builder itself, so edits made by the caller change the player without
		// raising the save marker.
		return this.statusThrowDices;
	}

	// set digit of first dice
	// параметры: int digitDice1
	// результаты: no
	public void setDigitDice1(int digitDice1) {
		this.digitDice1 = digitDice1;
		this.flNeedToSave = true;
	}

	// get digit of first dice
	// параметры: no
	// результаты: digit of first dice
	public int getDigitDice1() {
		return this.digitDice1;
	}

	// set digit of second dice
	// параметры: int digitDice2 - digit of second dice
	// результаты: no
	public void setDigitDice2(int digitDice2) {
		this.digitDice2 = digitDice2;
		this.flNeedToSave = true;
	}

	// get digit of second dice
	// параметры: no
	// результаты: digit of second dice
	public int getDigitDice2() {
		return this.digitDice2;
	}
	
	// set status of throw dices which depends on the sector
	// параметры: sectorStatus - status of throw dices which depends on the sector
	// результаты: no
	public void setSectorStatus(String sectorStatus) {
		this.sectorStatus = new StringBuilder(sectorStatus);
		this.flNeedToSave = true;
	}

	// get status of throw dices which depends on the sector
	// параметры: no
	// результаты: status of throw dices which depends on the sector
	public StringBuilder getSectorStatus() {
		return this.sectorStatus;
	}

	// set Continue course
	// параметры: continueCourse - Continue course (true/false)
	// результаты: no
	public void setContinueCourse(boolean continueCourse) {
		this.continueCourse = continueCourse;
		this.flNeedToSave = true;
	}
	
	// get Continue course
	// параметры: no 
	// результаты: true - if the course is continued
	public boolean isContinueCourse() {
		return continueCourse;
	}

	// set marker if some values of the player was change and now we need to save them
	// параметры: boolean flNeedToSave - marker if some values of the player was change and now we need to save them
	// результаты: no
	public void setFlNeedToSave(boolean flNeedToSave) {
		this.flNeedToSave = flNeedToSave;
	}

	// get marker if some values of the player was change and now we need to save them
	// параметры: no
	// результаты: flNeedToSave - marker if some values of the player was change and now we need to save them
	public boolean isFlNeedToSave() {
		return flNeedToSave;
	}

	// add a dot for a count of money
	// параметры: 
	// 	sum - count of money
	// результаты: 
	// 	sum with doth
	public static String insertDotToSum(final long sum) {
		// long - 9.223.372.036.854.775.807
		StringBuilder str_sum = new StringBuilder();
		// Digits come from the absolute value, and the sign is added back at the end.
		// Long.MIN_VALUE stays negative under Math.abs, so its minus sign would appear twice.
		StringBuilder s = new StringBuilder(String.valueOf(Math.abs(sum)));

		int i = s.length() - 1;
		int counter = 0;
		// Digits are copied from the right, with a dot after every third one, and the result comes
		// out reversed. Example: 1234567 becomes "765.432.1".
		for (; i >= 0; i--) {
			counter++;
			str_sum.append(s.charAt(i));
			// Checking i > 0 keeps a dot off the front: 123456 gives "123.456", not ".123.456".
			if (counter == 3 && i > 0) {
				str_sum.append('.');
				counter = 0;
			}
		}
		// The digit buffer is emptied and reused to build the result, starting with the minus
		// sign.
		s.delete(0, s.length());
		if (sum < 0) {
			s.append("-");
		}
		// Reading the reversed buffer backwards gives the final text. Example: "765.432.1" becomes
		// "1.234.567", and -1000 becomes "-1.000".
		for (i = str_sum.length() - 1; i >= 0; i--) {
			s.append(str_sum.charAt(i));
		}
		return s.toString();
	}
}
