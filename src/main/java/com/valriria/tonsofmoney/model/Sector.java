package com.valriria.tonsofmoney.model;

/** Sector
	Cell of the game field: its type and its place on the screen
*/

public class Sector
{
	private SectorType typeOfSector = null; // type of the sector
	/**
	 * Screen coordinates of the cell; which cell it is on the board comes from its index in the
	 * list of sectors.
	 */
	private float x = 0; // position on the screen
	private float y = 0;

	public void setTypeOfSector(SectorType typeOfSector) {
		this.typeOfSector = typeOfSector;
	}

	public SectorType getTypeOfSector() {
		return typeOfSector;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getX() {
		return x;
	}

	public void setY(float y) {
		this.y = y;
	}

	public float getY() {
		return y;
	}
}
