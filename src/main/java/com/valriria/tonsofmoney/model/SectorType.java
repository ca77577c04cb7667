package com.valriria.tonsofmoney.model;

import java.util.ArrayList;
import java.util.List;

/** SectorType
	Type of sector: its name and the parameters of its action
*/

public class SectorType
{
	private String name = null; // name of the type of sector
	private List<Integer> listOfParameters = new ArrayList<Integer>(); // parameters of the type, in the order of the database

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns the type's own list; callers fill it in place and read each parameter by its
	 * position.
	 */
	public List<Integer> getListOfParameters() {
		return listOfParameters;
	}
}
