package com.valriria.tonsofmoney.model;

/** Message
This class need for build Message list
*/

public class Message
{
	private float x; 		 // x coordinate for a label
	private float y; 		 // y coordinate for a label
	private String text; 	 // text of message
	private String colorName; // name of color
	private Player player; 		 // player for which will we show the label
	private int countSteps;  // count of steps before we can stop to show the message
	private String nameOfSound; // name of sound which will be played with this message; 

	/**
	 * Coordinates always start at 0, 0 and are placed later through setX and setY; text, color,
	 * player and sound are kept exactly as passed, null included.
	 */
	public Message(String text, String colorName, Player player, int countSteps, String nameOfSound) {
		this.x = 0; 		// x coordinate for a label
		this.y = 0; 		// y coordinate for a label
		this.text = text; 	// text of message
		this.colorName = colorName; // name of color
		this.player = player; 		// player for which will we show the label
		// The display code is expected to count this down through setCountSteps; this class does
		// not decrement it itself.
		this.countSteps = countSteps;  // count of steps before we can stop to show the message
		this.nameOfSound = nameOfSound; // name of sound which will be played with this message; 
	}

	// get text 
	// параметры: 
	//	no
	// результаты: 
	//	text of message
	public String getText() {
		return text;
	}
	
	// get color name
	// параметры: 
	//	no
	// результаты: 
	//	colorName
	public String getColorName() {
		return colorName;
	}
	
	// set x coordinate
	// параметры: 
	//	newX - new x coordinate
	// результаты: 
	//	no
	public void setX(float newX) {
		this.x = newX;
	}
	
	// get x coordinate
	// параметры: 
	//	no
	// результаты: 
	//	x coordinate
	public float getX() {
		return x;
	}
	
	// set y coordinate
	// параметры: 
	//	newY - new y coordinate
	// результаты: 
	//	no
	public void setY(float newY) {
		this.y = newY;
	}
	
	// get y coordinate
	// параметры: 
	//	no
	// результаты: 
	//	y coordinate
	public float getY() {
		return y;
	}
	
	// get player 
	// параметры: 
	//	no
	// результаты: 
	//	player for which will we show the label
	public Player getPlayer() {
		return player;
	}
	
	// set count steps
	// параметры: 
	//	countSteps - count of steps before we can stop to show the message
	// результаты: 
	//	no
	public void setCountSteps(int countSteps) {
		// No range check, so a zero or negative count is stored as given.
		this.countSteps = countSteps;
	}
	
	// get count steps
	// параметры: 
	//	no
	// результаты: 
	//	count of steps before we can stop to show the message
	public int getCountSteps() {
		return countSteps;
	}
	
	// get name of sound which will be played with this message
	// параметры: 
	//	no
	// результаты: 
	//	nameOfSound 	- name of sound which will be played with this message
	public String getNameOfSound() {
		return nameOfSound;
	} 
}
