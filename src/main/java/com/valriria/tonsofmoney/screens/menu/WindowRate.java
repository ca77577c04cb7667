package com.valriria.tonsofmoney.screens.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.valriria.tonsofmoney.core.GameManager;

/**
 * The Class WindowRate - the window rates the game.
 * 
 */
public class WindowRate extends Window
{
	
	/**
	 * Instantiates a new instance of WindowRate.
	 *
	 * @param title the title
	 * @param windowStyle the window style
	 */
	WindowRate(String title, WindowStyle windowStyle)
	{
		super(title, windowStyle);
	}

	/**
	 * Initialize the window.
	 * 
	 * @param gm - a reference to the game manager
	 * @param x - the x-coordinate
	 * @param y - the y-coordinate
	 */
	public void init(final GameManager gm, float x, float y)
	{
		// Sizes are design units divided by the screen scale factors; e.g. 1300 wide with getK_w()
		// of 2 gives 650.
		setBounds(x, y,
				1300/gm.getK_w(),
				900/gm.getK_h());
		// The window starts hidden and is shown elsewhere; every button hides it again.
		setVisible(false);
		setMovable(false);
		
		// Make the original label invisible.
		getTitleLabel().setVisible(false);
		
		// Add a label title.
		Label labTitle = new Label(getTitleLabel().getText(), gm.getUIManager().getMediumLabelStyle("Yellow"));        	
		// Y of 850 design units puts the title near the top of the 900-high window.
		labTitle.setBounds(30/gm.getK_w(),
				850/gm.getK_h(),
				350/gm.getK_w(),
				20/gm.getK_h());
		addActor(labTitle);
		
		// Add the main text.
		TextArea taMainText = new TextArea("", gm.getUIManager().getDialogTextFieldStyle())
		{
			// Preferred height fits all lines of the text.
            @Override
            public float getPrefHeight()
            {
            	// Preferred height grows with the text, e.g. 10 lines at a line height of 30 give
            	// 300.
            	return getLines()*getStyle().font.getLineHeight();
            }
        };
        // Disabled so the text is read-only.
        taMainText.setDisabled(true);
        // Width comes from getWidth(), so this must follow setBounds above; the 60 leaves a
        // 30-unit margin on each side.
        taMainText.setBounds(30/gm.getK_w(), 100/gm.getK_h(), getWidth()-60/gm.getK_w(), 740/gm.getK_h());
        taMainText.appendText(gm.getUIManager().getStrings().get("textRateText"));
		addActor(taMainText);
		
		// Make a button "Rate".
		TextButton butRate = new TextButton(gm.getUIManager().getStrings().get("textRate"),
				gm.getUIManager().getRegularTextButtonStyle());
		// The three buttons are 350 wide at x 80, 465 and 850, leaving 35 between them.
		butRate.setBounds(80/gm.getK_w(),
				20/gm.getK_h(),
				350/gm.getK_w(),
				70/gm.getK_h());
		butRate.addListener(new ClickListener()
	    {
	    	// The action runs on touch down, not on release.
	    	@Override
	        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	        {
	    		// Play the sound of a pressed button.
	    		if (gm.isFlSounds())
	    			gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
	    		
	    		// Separator line that opens each button's log entry.
	    		gm.writeLog("White#", "/***/");
	    		gm.writeLog("White#", "Пользователь нажал кнопку <Оценить> в окне Оценить");
	    		
	    		// Close the window.
				WindowRate.this.setVisible(false);
				
				// Show main menu buttons.
				gm.getStartScreen().showButtons();
				
				// Prompt to rate the app in the market.
			    gm.getCrossPlatformAdapter().launchMarketApp(GameManager.APP_PNAME);
				
	            // Returning true consumes the touch so later listeners do not handle it.
	            return true;
	        }
	    });
		addActor(butRate);		
		
		// Make a button "Remind me later".
		TextButton butRemindMeLater = new TextButton(gm.getUIManager().getStrings().get("textRemindMeLater"),
				gm.getUIManager().getRegularTextButtonStyle());
		butRemindMeLater.setBounds(465/gm.getK_w(),
				20/gm.getK_h(),
				350/gm.getK_w(),
				70/gm.getK_h());
		butRemindMeLater.addListener(new ClickListener()
	    {
			@Override
	        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	        {
				// Play the sound of a pressed button.
				if (gm.isFlSounds())
					gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
				
				gm.writeLog("White#", "/***/");
				gm.writeLog("White#", "Пользователь нажал кнопку <Напомнить позже> в окне Оценить");
				
				// Reset the application launch counter to zero.
	            Preferences preferences = Gdx.app.getPreferences("TonsOfMoney");
	            // Resetting the launch count and the first-launch time restarts the wait before
	            // the window is offered again.
	            preferences.putLong("launch_count", 0);
	            gm.writeLog("White#", "Запись о количестве запусков приложения сохранена");
	            
	            // Stored in milliseconds since the epoch.
	            preferences.putLong("date_first_launch", System.currentTimeMillis());
	            gm.writeLog("White#", "Запись о дате первого запуска приложения сохранена");
	            // Without flush the values may be lost if the app is closed.
	            preferences.flush();
				
	    		// Close the window.
				WindowRate.this.setVisible(false);
				
				// Show main menu buttons.
				gm.getStartScreen().showButtons();
	            return true;
	        }
	    });
		addActor(butRemindMeLater);
		
		// Make a button "Don't remind".
		TextButton butDontRemind = new TextButton(gm.getUIManager().getStrings().get("textDontRemind"),
				gm.getUIManager().getRegularTextButtonStyle());
		butDontRemind.setBounds(850/gm.getK_w(),
				20/gm.getK_h(),
				350/gm.getK_w(),
				70/gm.getK_h());
		butDontRemind.addListener(new ClickListener()
	    {
			@Override
	        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	        {
				// Play the sound of a pressed button.
				if (gm.isFlSounds())
					gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
				
				gm.writeLog("White#", "/***/");
				gm.writeLog("White#", "Пользователь нажал кнопку <Не напоминать!> в окне Оценить");
				
				// Forbid displaying the window of rate the game.
	            Preferences preferences = Gdx.app.getPreferences("TonsOfMoney");
	            // The preferences name and keys here must match the ones the rest of the game
	            // reads.
	            preferences.putBoolean("dont_show_again", true);
	            gm.writeLog("White#", "Запись о запрете отображения окна голосования сохранена");
	            // Saves the flag at once so the window stays off after a restart.
	            preferences.flush();
	            
	    		// Close the window.
				WindowRate.this.setVisible(false);
				
				// Show main menu buttons.
				gm.getStartScreen().showButtons();
	            return true;
	        }
	    });
		addActor(butDontRemind);
	}
}
