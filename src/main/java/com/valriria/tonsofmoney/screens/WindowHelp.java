package com.valriria.tonsofmoney.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.valriria.tonsofmoney.core.GameManager;

/** WindowHelp

This class need for create help window

*/

public class WindowHelp extends Window
{
    private TextArea taMainText = null; // main text
      

    // constructor for create the help window
    // параметры: 
    //  String title - name of window
    //  WindowStyle windowStyle - style for a window
    // результаты: 
    //  help window
    public WindowHelp (String title, Window.WindowStyle windowStyle)
    {
        super(title, windowStyle);
    }

    // initialization for Help Window
    // параметры: 
    //  gm   - the  GameManager
    //  x - x coordinate for a window
    //  y - y coordinate for a window
    // результаты: 
    //  no
    public void init(final GameManager gm, float x, float y)
    {
        // set coordinates
        this.setBounds(x, y, 1300 / gm.getK_w(), 900 / gm.getK_h() );

        // The window starts hidden; the close button hides it again and calls hideWindowHelp on
        // the game field screen.
        this.setVisible(false);

        this.setMovable(false);

        // The built-in title is hidden but its text is reused for labTitle, which has its own
        // style and position.
        this.getTitleLabel().setVisible(false);
                
        // create label
        Label labTitle = new Label(this.getTitleLabel().getText(), gm.getUIManager().getMediumLabelStyle("Yellow"));
        // set coordinates
        labTitle.setBounds(30 / gm.getK_w(), 850 / gm.getK_h(), 350 / gm.getK_w(), 20 / gm.getK_h() );
        // add this label to stage of the window
        this.addActor(labTitle);

        // next page button
        TextButton butRight = new TextButton(">", gm.getUIManager().getRegularTextButtonStyle() ) ;
        // set coordinates
        butRight.setBounds(1130 / gm.getK_w(), 20 / gm.getK_h(), 140 / gm.getK_w(), 70 / gm.getK_h() );
        // add listener
        butRight.addListener(new ClickListener()
            {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
                {
                    if (gm.isFlSounds())
                        gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);

                    // The first log line is a separator written before the event line.
                    gm.writeLog("White#", "/***/");
                    gm.writeLog("White#", "Пользователь нажал кнопку <>> в окне Инструкция");

                    // if we are on the last page and press Right button, then we need to show the first page
                    if (gm.getNumOfTextOfHelp() == 23)
						gm.setNumOfTextOfHelp(1);
					else
						gm.setNumOfTextOfHelp(gm.getNumOfTextOfHelp() + 1);
					
					// Clearing the text before setting the new page also resets what the TextArea
					// shows from the earlier page.
					taMainText.setText("");
					// The page key is "textHelp_" plus the page number from 1 to 23, so every key
					// from textHelp_1 to textHelp_23 must exist in the strings.
					taMainText.setText(gm.getUIManager().getStrings().get("textHelp_" + gm.getNumOfTextOfHelp()));
							
                    // Returning true marks the touch as handled.
                    return true;
                }
            }
        );
        // add this button to stage of the window
        this.addActor(butRight);

        // previous page button
        TextButton butLeft = new TextButton("<", gm.getUIManager().getRegularTextButtonStyle() ) ;
        // set coordinates
        butLeft.setBounds(30 / gm.getK_w(), 20 / gm.getK_h(), 140 / gm.getK_w(), 70 / gm.getK_h() );
        // add listener
        butLeft.addListener(new ClickListener()
            {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
                {
                    if (gm.isFlSounds())
                        gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);

                    gm.writeLog("White#", "/***/");
                    gm.writeLog("White#", "Пользователь нажал кнопку <<> в окне Инструкция");

                    // if we are on 1 page and press Left button, then we need to show the last page
					if (gm.getNumOfTextOfHelp() == 1)
						gm.setNumOfTextOfHelp(23);
					else
						gm.setNumOfTextOfHelp(gm.getNumOfTextOfHelp() - 1);
					
					taMainText.setText("");
					// Same key rule as the right button; going back from page 1 shows page 23.
					taMainText.setText(gm.getUIManager().getStrings().get("textHelp_" + gm.getNumOfTextOfHelp()));
							
                    return true;
                }
            }
        );
        // add this button to stage of the window
        this.addActor(butLeft);


        // close button
        TextButton butClose = new TextButton(gm.getUIManager().getStrings().get("textClose"), gm.getUIManager().getRegularTextButtonStyle() ) ;
        // set coordinates
        butClose.setBounds(465 / gm.getK_w(), 20 / gm.getK_h(), 350 / gm.getK_w(), 70 / gm.getK_h() );
        // add listener
        butClose.addListener(new ClickListener()
            {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
                {
                    if (gm.isFlSounds())
                        gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);

                    gm.writeLog("White#", "/***/");
                    gm.writeLog("White#", "Пользователь нажал кнопку <Закрыть> в окне Инструкция");
                    // Hides this window and lets the screen update its own state.
                    WindowHelp.this.setVisible(false);
                    gm.getGameFieldScreen().hideWindowHelp();    
                    return true;
                }
            }
        );
        // add this button to stage of the window
        this.addActor(butClose);
       
       
        // create the text area with help
        taMainText = new TextArea("", gm.getUIManager().getDialogTextFieldStyle())
        {
            // we have to override this method because TextArea offset text after we add some text in TextArea
            @Override
            public float getPrefHeight()
            {
                // The preferred height is the line count times the font line height. Example: 10
                // lines at a line height of 30 give 300.
                return getLines() * getStyle().font.getLineHeight();
            }
        }; 

        // Disabled so the help text can be read but not edited.
        taMainText.setDisabled(true);

        // The width is the window width minus 60 scaled units: 30 of padding on each side.
        taMainText.setBounds(30 / gm.getK_w(), 100 / gm.getK_h(), this.getWidth() - (60 / gm.getK_w()), 740 / gm.getK_h() );
                
        // add this text area to stage of the window
        this.addActor(taMainText);

        // Opens on the page stored in GameManager, so the window shows the last page viewed rather
        // than always page 1.
        taMainText.setText(gm.getUIManager().getStrings().get("textHelp_" + gm.getNumOfTextOfHelp()));
    }

}
