/*
 * Builds and draws a statistics panel that compares every player in the game side by side. init
 * sizes the window, replaces the default title with a yellow label, and wires a Close button plus
 * a ">>" button that cycles through three pages of factories. updateStatistics is called with a
 * batch that is not yet begun. It draws row captions, one column of values per player, and for the
 * current page the four factory icons and each player's action counter. The page index is the only
 * state shared between the ">>" listener and the drawing code, so a click shows up on the next
 * update.
 */
package com.valriria.tonsofmoney.screens.gamefield;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.valriria.tonsofmoney.core.GameManager;
import com.valriria.tonsofmoney.model.Player;

public class WindowStatistics extends Window
{
    /**
     * Stays null until init runs, so init must be called before updateStatistics or any click
     * reaches the window.
     */
    private GameManager gm = null;
    /**
     * Page of factories, always kept in 1..3: page 1 shows factories 0-3, page 2 shows 4-7 and
     * page 3 shows 8-11. The ">>" listener writes it and updateStatistics reads it on every call.
     */
    private int numOfPackageFactories = 1;

    /* Constructor */
    WindowStatistics(String title, WindowStyle windowStyle)
    {
        super(title, windowStyle);
    }

    /**  Init this Window */
    public void init(final GameManager gm)
    {
        // The listeners capture the final parameter; the field is what updateStatistics uses
        // later.
        this.gm = gm;

        /* Size and position this Window */
        setBounds(5 / gm.getK_w(), 50 / gm.getK_h(), 1300 / gm.getK_w(), 900 / gm.getK_h());
        // The window starts hidden, and its Close button asks the game field screen to hide it
        // again.
        setVisible(false);
        setMovable(false); // Don't move this window

        /* Hide default Title Label */
        getTitleLabel().setVisible(false);

        /* Create Title Label by ourself */
        Label labTitle = new Label(getTitleLabel().getText(), gm.getUIManager().getMediumLabelStyle("Yellow"));
        // Every position is in design units divided by K_w or K_h to fit the real screen. A y of
        // 850 in a 900-high window puts the custom title near the top edge.
        labTitle.setBounds(30 / gm.getK_w(), 850 / gm.getK_h(), 350 / gm.getK_w(), 20 / gm.getK_h());
        addActor(labTitle);

        /* Create Button <Close> and add it to Stage */
        TextButton butClose = new TextButton(gm.getUIManager().getStrings().get("textClose"), gm.getUIManager().getRegularTextButtonStyle());
        // Close and ">>" share the bottom row, each 350 wide, at x 265 and x 665.
        butClose.setBounds(265 / gm.getK_w(), 30 / gm.getK_h(), 350 / gm.getK_w(), 70 / gm.getK_h());
        class CloseListener extends ClickListener
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                // The click sound plays only when the sounds flag is on; the rest of the handler
                // runs either way.
                if(gm.isFlSounds())
                {
                    gm.getUIManager().getMapOfSounds().get("buttonClick").play(1);
                }
                gm.writeLog("White#", "/***/");
                gm.writeLog("White#", "Пользователь нажал кнопку <Закрыть> в окне Статистика");

                // The window does not hide itself; the game field screen does that, so any extra
                // work on hiding belongs there.
                gm.getGameFieldScreen().hideWindowStatistics();
                return true;
            }
        }
        butClose.addListener(new CloseListener());
        addActor(butClose);

        /* Create Button <>> (next package of factories) and add it to Stage */
        TextButton butNext = new TextButton(">>", gm.getUIManager().getRegularTextButtonStyle());
        butNext.setBounds(665 / gm.getK_w(), 30 / gm.getK_h(), 350 / gm.getK_w(), 70 / gm.getK_h());
        class NextPackageListener extends ClickListener
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                if(gm.isFlSounds())
                {
                    gm.getUIManager().getMapOfSounds().get("buttonClick").play(1);
                }
                // The page advances by one and wraps after 3. For example, 3 becomes 4 and is
                // reset to 1, so the pages cycle 1→2→3→1.
                numOfPackageFactories++;
                if(numOfPackageFactories > 3)
                {
                    numOfPackageFactories = 1;
                }
                // Returning true claims the touch, so this click is not passed on to actors
                // underneath.
                return true;
            }
        }
        butNext.addListener(new NextPackageListener());
        addActor(butNext);
    }

    /** Update this window */
    void updateStatistics(SpriteBatch spriteBatch)
    {
        // x is the left edge of the current column in design units and moves right by 185 per
        // player. The method calls begin and end itself, so the caller must not have the batch
        // already begun.
        int x = 10; // Change X position
        // y is in design units too; it is divided by K_h where it is drawn.
        float y = 850 + 20; // Y position of columns

        /* Make spriteBatch able to draw on screen */
        spriteBatch.begin();

        /* Write labels on the left side of this window */
        gm.getUIManager().getRegularFont("Black").draw(spriteBatch, gm.getUIManager().getStrings().get("textNumber") + ":", (x / gm.getK_w()), y / gm.getK_h() - 55 / gm.getK_h());
        // Caption rows sit 40 units apart, at y-55, y-95 and so on down to y-255. Each player's
        // values below reuse exactly these offsets so they line up.
        gm.getUIManager().getRegularFont("Black").draw(spriteBatch, gm.getUIManager().getStrings().get("textBalance") + ":", (x / gm.getK_w()), y / gm.getK_h() - 95 / gm.getK_h());
        gm.getUIManager().getRegularFont("Black").draw(spriteBatch, gm.getUIManager().getStrings().get("textDebt") + ":", (x / gm.getK_w()), y / gm.getK_h() - 135 / gm.getK_h());
        gm.getUIManager().getRegularFont("Black").draw(spriteBatch, gm.getUIManager().getStrings().get("textInfluence") + ":", (x / gm.getK_w()), y / gm.getK_h() - 175 / gm.getK_h());
        gm.getUIManager().getRegularFont("Black").draw(spriteBatch, gm.getUIManager().getStrings().get("textProduct") + ":", (x / gm.getK_w()), y / gm.getK_h() - 215 / gm.getK_h());
        gm.getUIManager().getRegularFont("Black").draw(spriteBatch, gm.getUIManager().getStrings().get("textDepozit") + ":", (x / gm.getK_w()), y / gm.getK_h() - 255 / gm.getK_h());

        /* Draw images of factory types */
        int y_f = 0; // Y position of rows
        // The page is turned into a half-open range [first, last). Page 2, for example, gives
        // first = 4 and last = 8, so factories 4, 5, 6 and 7 are drawn.
        int numOfLastFactory = 0; // Number of last factory in current package of factories
        int numOfFirstFactory = 0; // Number of first factory in currentpackage of factories
        if(numOfPackageFactories == 1)
        {
            numOfFirstFactory = 0;
            numOfLastFactory = 4;
        }
        if(numOfPackageFactories == 2)
        {
            numOfFirstFactory = 4;
            numOfLastFactory = 8;
        }
        if(numOfPackageFactories == 3)
        {
            numOfFirstFactory = 8;
            numOfLastFactory = 12;
        }

        // The icons come from the factory list of the player at index getNumOfRealPlayer. The
        // sector type name of each factory is used as a skin drawable key, so that list must hold
        // at least numOfLastFactory entries.
        while(numOfFirstFactory < numOfLastFactory)
        {
            Drawable drawable = gm.getUIManager().getSkin().getDrawable(gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getListOfFactories().get(numOfFirstFactory).getSectorOfFactory().getTypeOfSector().getName());
            // Each 80x80 icon sits 50 units right of x. With y = 870, the icon bottoms fall at
            // 470, 370, 270 and 170 as y_f goes 0, 100, 200, 300.
            drawable.draw(spriteBatch, x / gm.getK_w() + 50 / gm.getK_w(), y / gm.getK_h() - (y_f + 400) / gm.getK_h(), 80 / gm.getK_w(), 80 / gm.getK_h());
            y_f+=100;
            numOfFirstFactory++;
        }

        /* Statistics of players */
        for(Player player : gm.getListOfPlayersInGame())
        {
            /* Name of player */
            gm.getUIManager().getRegularFont(player.getColorName()).draw(spriteBatch, player.getPlayerName(), x / gm.getK_w() + 170 / gm.getK_w(), y / gm.getK_h() - 15 / gm.getK_h());
            /* Other parameters of player */
            gm.getUIManager().getRegularFont(player.getColorName()).draw(spriteBatch, Integer.toString(player.getNumPlayer()), x / gm.getK_w() + 170 / gm.getK_w(), y / gm.getK_h() - 55 / gm.getK_h());
            // Values go at x+170 on the same rows as the captions, in the player's own colour
            // font.
            gm.getUIManager().getRegularFont(player.getColorName()).draw(spriteBatch, player.getBalanceStr(), x / gm.getK_w() + 170 / gm.getK_w(), y / gm.getK_h() - 95 / gm.getK_h());
            gm.getUIManager().getRegularFont(player.getColorName()).draw(spriteBatch, player.getDebtStr(), x / gm.getK_w() + 170 / gm.getK_w(), y / gm.getK_h() - 135 / gm.getK_h());
            gm.getUIManager().getRegularFont(player.getColorName()).draw(spriteBatch, Integer.toString(player.getInfluence()), x / gm.getK_w() + 170 / gm.getK_w(), y / gm.getK_h() - 175 / gm.getK_h());
            gm.getUIManager().getRegularFont(player.getColorName()).draw(spriteBatch, player.getProductStr(), x / gm.getK_w() + 170 / gm.getK_w(), y / gm.getK_h() - 215 / gm.getK_h());
            gm.getUIManager().getRegularFont(player.getColorName()).draw(spriteBatch, player.getDepozitStr(), x / gm.getK_w() + 170 / gm.getK_w(), y / gm.getK_h() - 255 / gm.getK_h());

            /* Draw actions counters */
            /* Y position of rows */
            y_f = 0;
            // The range must be rebuilt here because the icon loop above left numOfFirstFactory
            // equal to numOfLastFactory. Without the reset no counters would be drawn, and it has
            // to be redone for every player.
            if(numOfPackageFactories == 1)
            {
                numOfFirstFactory = 0;
                numOfLastFactory = 4;
            }
            if(numOfPackageFactories == 2)
            {
                numOfFirstFactory = 4;
                numOfLastFactory = 8;
            }
            if(numOfPackageFactories == 3)
            {
                numOfFirstFactory = 8;
                numOfLastFactory = 12;
            }

            while(numOfFirstFactory < numOfLastFactory)
            {
                /* Factory actions counter place on the screen depending by actions count in the factory:
                * if count > 0 in color of factory text, else in white */
                if(player.getListOfFactories().get(numOfFirstFactory).getCountOfActions() > 0)
                {
                    // A counter is drawn at y-(y_f+345), 55 units above the bottom of the matching
                    // icon. For the first row that is 525 against an icon spanning 470..550.
                    gm.getUIManager().getRegularFont(player.getColorName()).draw(spriteBatch, Long.toString(player.getListOfFactories().get(numOfFirstFactory).getCountOfActions()), x / gm.getK_w() + 170 / gm.getK_w(), y / gm.getK_h() - (y_f + 345) / gm.getK_h());
                }
                else
                {
                    // A count of zero or less goes through the branch above to the white font, so
                    // it stands apart from the active, player-coloured counters.
                    gm.getUIManager().getRegularFont("White").draw(spriteBatch, Long.toString(player.getListOfFactories().get(numOfFirstFactory).getCountOfActions()), x / gm.getK_w() + 170 / gm.getK_w(), y / gm.getK_h() - (y_f + 345) / gm.getK_h());
                }
                y_f+=100;
                numOfFirstFactory++;
            }

            // Columns step by 185. The first player's values land at 10+170 = 180 and the second
            // player's at 195+170 = 365.
            x+=185; // Change X of next player statistics
        }

        /* Close spriteBatch */
        spriteBatch.end();
    }
}
