package com.valriria.tonsofmoney.model;

/** Factory
	This class need for build factory for every type of sector
*/

public class Factory
{
	// information about the Factory
	private String nameOfFactory = null; // name of factory
	/**
	 * Stays 0 until setCountOfActions is called; the Player constructor calls it with 0, so every
	 * new factory starts with flNeedToSave already true.
	 */
	private long countOfActions = 0;  // count of actions The Factory
	private boolean flNeedToSave = false;  // if we  change  countOfActions - need to save this variable



	// SectorOfFactory
	private Sector sectorOfFactory = null; // the Sector is World, type of Sector of the Factory

	
	// set name of factory
	// параметры:
	//	String nameOfFactory - name of factory
	// результаты:
	//	field nameOfFactory
	void setNameOfFactory(String nameOfFactory) {
		this.nameOfFactory = nameOfFactory;
	}

	// get name of factory
	// параметры:
	//	no
	// результаты:
	//	name of factory
	public String getNameOfFactory() {
		return nameOfFactory;
	}
	
	// set count of actions the factory
	// параметры:
	//	long countOfActions - count of actions The Factory
	// результаты:
	//	field countOfActions, flNeedToSave = true
	public void setCountOfActions(long countOfActions) {
		this.countOfActions = countOfActions;
		// Every call raises the save marker, even when the new count equals the old one.
		this.flNeedToSave = true;
	}
	
	// get count of actions the factory
	// параметры:
	//	no
	// результаты:
	//	count of actions the factory
	public long getCountOfActions() {
		return countOfActions;
	} 
	
	// reset the marker that countOfActions has to be saved
	// параметры:
	//	no
	// результаты:
	//	flNeedToSave = false
	public void resetFlNeedToSave() {
		// The only way to raise the marker again is setCountOfActions.
		this.flNeedToSave = false;
	}

	// check if we  change  countOfActions - need to save this variable
	// параметры:
	//	no
	// результаты:
	//	true - if flNeedToSave = true , false - if flNeedToSave = false
	public boolean isFlNeedToSave() {
		return flNeedToSave;
	}

	// set type of Sector
	// параметры:
	//	Sector sectorOfFactory - the Sector is World, type of Sector of the Factory
	// результаты:
	//	field sectorOfFactory
	public void setSectorOfFactory(Sector sectorOfFactory) {
		// The Sector reference is stored as given, so changes made through it elsewhere show up
		// here.
		this.sectorOfFactory = sectorOfFactory;
	}

	// get type of Sector
	// параметры:
	//	no
	// результаты:
	//	type of Sector - 	the Sector is World, type of Sector of the Factory
	public Sector getSectorOfFactory() {
		return sectorOfFactory;
	}
}
