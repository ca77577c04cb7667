package com.valriria.tonsofmoney.model;

import java.util.ArrayList;
import java.util.List;

/** Card
	Card of type Happening or Influence: its text and the parameters of its action
*/

public class Card
{
	private String text = null; // text of the card in the current language
	private List<Integer> listOfParameters = new ArrayList<Integer>(); // parameters of the card, in the order of the database

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	/**
	 * Returns the card's own list, not a copy: callers add the parameters in place, and each one's
	 * position matters.
	 */
	public List<Integer> getListOfParameters() {
		return listOfParameters;
	}
}
