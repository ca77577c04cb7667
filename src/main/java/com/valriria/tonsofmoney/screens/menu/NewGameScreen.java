/*
 * Builds a setup screen where the user edits the name taken from loaded player entry 5, sets a
 * level from 0 to 3 for each of five bots listed from entries 0 to 4, and picks a chip colour and
 * a starting-number slot. show() creates every actor and listener and starts three Animator tasks
 * on one java.util.Timer. render() draws the stage with animated chips, stars and a colour border,
 * or draws only a loading animation while a game is being built. Touching a number slot starts a
 * worker thread that writes the choices and the new players through the DB_USERDATA connection,
 * then posts the screen switch back to the render thread. The listeners, the worker and render
 * share the difficulty fields, the chosen colour, the loading flag and the border position, and
 * each exit path calls dispose() before leaving so the timer tasks stop.
 */
package com.valriria.tonsofmoney.screens.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.valriria.tonsofmoney.core.GameManager;
import com.valriria.tonsofmoney.model.Factory;
import com.valriria.tonsofmoney.model.Player;
import com.valriria.tonsofmoney.model.Sector;
import com.valriria.tonsofmoney.screens.BaseScreen;
import com.valriria.tonsofmoney.screens.gamefield.Animator;

import java.util.Timer;

/**
 * stage, spriteBatch and gm are used here without being declared, so they come from BaseScreen.
 * The screen's own state lives in the fields below and in the widgets built by show().
 */
public class NewGameScreen extends BaseScreen {
    // objects composing UI
    private Label labCountSymbols = null;
    /**
     * Last accepted contents of the name field. The key listener writes it only when the text is
     * at most 12 characters long, and copies it back into the field when a keystroke pushes the
     * text past that limit.
     */
    private String playerName = null;
    /**
     * The text and x position of this label follow difficultBot1. The +/- listeners of the first
     * row rewrite both together after each change.
     */
    private Label labDifficultBot1 = null;
    /**
     * The +/- listeners keep this in the range 0 to 3. The worker leaves a bot out at 0 and passes
     * any higher value on as that bot's difficulty.
     */
    private int difficultBot1 = 0;   // (0,1,2,3) - (No play, Easy, Normal, Hard)
    private Label labDifficultBot2 = null;
    /**
     * Levels for rows 2 to 5 follow the same rules as row 1. show() resets them to 0, so on each
     * showing only the first bot is set to join.
     */
    private int difficultBot2 = 0;
    private Label labDifficultBot3 = null;
    private int difficultBot3 = 0;
    private Label labDifficultBot4 = null;
    private int difficultBot4 = 0;
    private Label labDifficultBot5 = null;
    private int difficultBot5 = 0;
    /**
     * Decides whether the worker stores the user's own entry with type "bot" or "real". show()
     * seeds it from the type stored in entry 5.
     */
    private boolean flAsBot = false;
    /**
     * Screen position of the border drawn around the chosen colour. It is kept already divided by
     * getK_w() and getK_h(), unlike the raw values passed to clickListenerForColorRect.
     */
    private float borderForColorX = 0;
    private float borderForColorY = 0;

    // objects for animations
    private Timer timer = null;
    /**
     * Supplies the frame number for the six colour chips. render appends getNumImage() to a colour
     * name to pick a skin drawable.
     */
    private Animator chipAnimator = null;
    /**
     * Supplies the frame number for the stars that render draws over the six number slots.
     */
    private Animator starAnimator = null;
    /**
     * A number-slot touch raises this before the worker thread starts, and the render thread
     * lowers it after the worker finishes. While it is up, render draws only the loading animation
     * and skips stage.act, stage.draw and the BACK key check.
     */
    private boolean flShowAnimationForLoading = false;
    /**
     * Supplies the frame number for the loading spinner, whose drawables are named "loading" plus
     * getNumImage().
     */
    private Animator loadingAnimator = null;

    // UI objects
    private TextField tfPlayerName;
    /**
     * The name field returns to this colour on any keystroke, which undoes the red tint set when
     * the name was blank.
     */
    private Color tfColor = new Color(1, 1, 1, 1);
    /**
     * Holds the colour the user has chosen; the worker reads it with toString(). The colour
     * listeners keep this name out of the manager's colour-name list, from which the bots take
     * their colours.
     */
    private StringBuilder nameOfCurrentColor;
    /**
     * Unscaled x positions of the difficulty label, one for each level text. show() sets them per
     * language, and each use divides them by getK_w().
     */
    int xForNo;
    int xForEasy;
    int xForNormal;
    int xForHard;

    /**
     * Only hands gm to BaseScreen. Every actor is built in show(), so the screen has no widgets
     * before it is shown.
     */
    public NewGameScreen(GameManager gm) {
        super(gm);
    }

    @Override
    public void show() {
        super.show();

        // String.matches tests the whole string against a regex, so with these literal patterns it
        // acts like equals. For a language that matches neither, the four x values keep what they
        // held before, which is 0 on the first show.
        if (gm.getLanguage().matches("English")) {
            xForNo = 640;
            xForEasy = 615;
            xForNormal = 585;
            xForHard = 575;
        }
        if (gm.getLanguage().matches("Русский")) {
            xForNo = 630;
            xForEasy = 595;
            xForNormal = 515;
            xForHard = 575;
        }

        // Runs on every show, so the screen opens with bot 1 at level 1 and the rest at 0. These
        // values must agree with the starting texts given to labDifficultBot1..5 further down:
        // Easy for the first row, No for the others.
        difficultBot1 = 1;
        difficultBot2 = 0;
        difficultBot3 = 0;
        difficultBot4 = 0;
        difficultBot5 = 0;

        Label labPlayerNameText = new Label(gm.getUIManager().getStrings().get("textPlayer"),
                gm.getUIManager().getBigLabelStyle());
        // Each layout value is a fixed number divided by gm.getK_w() for x and width, or by
        // gm.getK_h() for y and height. Every actor below follows the same pattern.
        labPlayerNameText.setBounds(1080 / gm.getK_w(), 920 / gm.getK_h(), 400 / gm.getK_w(), 80 / gm.getK_h());
        stage.addActor(labPlayerNameText);

        // The loaded-player list is filled only when no real-player name is known yet. Later code
        // reads entries 0 to 5 of the list without reloading, so when this branch is skipped the
        // list must already hold at least six entries.
        if (gm.getNameOfRealPlayer() == null) {
            // The connection is opened just for the load and closed right after it, before the
            // list is read.
            gm.getCrossPlatformAdapter().openConnection(gm, GameManager.DB_USERDATA);
            gm.getContentManager().loadAllPlayers();
            gm.writeLog("White#", "Загружено " + gm.getContentManager().getListOfLoadedPlayers().size() + " игроков");
            gm.getCrossPlatformAdapter().closeConnection(GameManager.DB_USERDATA);
            // The name from entry 5 becomes gm's real-player name, and later shows use it to skip
            // this load.
            gm.setNameOfRealPlayer(gm.getContentManager().getListOfLoadedPlayers().get(5).getPlayerName());
        }

            // The field starts with the stored name, and playerName starts equal to it. This gives
            // the first over-length keystroke a valid text to revert to.
            tfPlayerName = new TextField(gm.getNameOfRealPlayer(),
                    gm.getUIManager().getBigTextFieldStyle());
            tfPlayerName.setBounds(1080 / gm.getK_w(), 830 / gm.getK_h(), 400 / gm.getK_w(), 70 / gm.getK_h());
            playerName = gm.getNameOfRealPlayer();
            // The listener runs after the keystroke has already changed the field. With 12
            // characters shown, typing one more gives 13, so the text is reset to playerName and
            // the counter stays at "(0)". Deleting one character from 12 gives 11, and the counter
            // shows "(1)".
            tfPlayerName.setTextFieldListener(new TextField.TextFieldListener() {
                @Override
                public void keyTyped(TextField textField, char c) {
                    tfPlayerName.setColor(tfColor);
                    if(tfPlayerName.getText().length()<=12) {
                        // labCountSymbols is only assigned later in show(). This listener fires
                        // only on typing after show() has returned, so the field is set by then.
                        labCountSymbols.setText("(" + (12 - tfPlayerName.getText().length()) + ")");
                        // playerName starts as the shown name and only ever holds text that passed
                        // the length check.
                        playerName = tfPlayerName.getText();
                    }
                    else tfPlayerName.setText(playerName);

                }
            });
            stage.addActor(tfPlayerName);


        labCountSymbols = new Label("",gm.getUIManager().getBigLabelStyle());
        labCountSymbols.setBounds(1500/gm.getK_w(), 835 / gm.getK_h(), 70 / gm.getK_w(), 70 / gm.getK_h());
        // The counter shows how many of the 12 allowed characters are left, starting from the
        // initial text. For example, a 5-character name shows "(7)".
        labCountSymbols.setText("(" + (12 - tfPlayerName.getText().length()) + ")");
        stage.addActor(labCountSymbols);

        Label labBots = new Label(gm.getUIManager().getStrings().get("textBots"),
                gm.getUIManager().getBigLabelStyle());
        labBots.setBounds(180 / gm.getK_w(), 920 / gm.getK_h(), 300 / gm.getK_w(), 70 / gm.getK_h());
        stage.addActor(labBots);

        // Bot rows take their names from loaded entries 0 to 4, one per row. The worker uses the
        // same indices when it creates these bots, so row order and entry order must stay matched.
        Label labBot1 = new Label(gm.getContentManager().getListOfLoadedPlayers().get(0).getPlayerName(),
                gm.getUIManager().getBigLabelStyle());
        labBot1.setBounds(180 / gm.getK_w(), 830 / gm.getK_h(), 300 / gm.getK_w(), 70 / gm.getK_h());
        stage.addActor(labBot1);

        // final lets the anonymous listener below read this button's disabled state.
        final TextButton butMinusDifficultBot1 = new TextButton("-", gm.getUIManager().getBigTextButtonStyle());
        butMinusDifficultBot1.setBounds(410 / gm.getK_w(), 830 / gm.getK_h(), 70 / gm.getK_w(), 70 / gm.getK_h());
        butMinusDifficultBot1.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // A listener added to a button still receives touches while the button is
                // disabled. This check is what makes setDisabled block the change; only rows 3 to
                // 5 are disabled, near the end of show().
                if (!butMinusDifficultBot1.isDisabled()) {
                    if (gm.isFlSounds())
                        gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                    // Lowers the level by one and stops at 0; at 0 a touch still plays the click
                    // but changes nothing. The if-chain then shows the text and x offset for the
                    // new level, so going from 2 to 1 shows the Easy text at xForEasy.
                    if (difficultBot1 > 0) {
                        difficultBot1--;
                        if (difficultBot1 == 0) {
                            // labDifficultBot1 is assigned after this listener is created. The
                            // listener only runs after show() returns, so the label exists by
                            // then.
                            labDifficultBot1.setX(xForNo / gm.getK_w());
                            labDifficultBot1.setText(gm.getUIManager().getStrings().get("textNo"));
                        }
                        if (difficultBot1 == 1) {
                            labDifficultBot1.setX(xForEasy / gm.getK_w());
                            labDifficultBot1.setText(gm.getUIManager().getStrings().get("textDiffEasyText"));
                        }
                        if (difficultBot1 == 2) {
                            labDifficultBot1.setX(xForNormal / gm.getK_w());
                            labDifficultBot1.setText(gm.getUIManager().getStrings().get("textDiffNormalText"));
                        }
                        if (difficultBot1 == 3) {
                            labDifficultBot1.setX(xForHard / gm.getK_w());
                            labDifficultBot1.setText(gm.getUIManager().getStrings().get("textDiffHardText"));
                        }
                    }
                }
                return true;
            }
        });
        stage.addActor(butMinusDifficultBot1);

        // The Easy text matches difficultBot1 = 1 set above. Changing one without the other leaves
        // the label and the level out of step until the next press.
        labDifficultBot1 = new Label(gm.getUIManager().getStrings().get("textDiffEasyText"),
                gm.getUIManager().getBigLabelStyle());
        labDifficultBot1.setBounds(xForEasy / gm.getK_w(), 830 / gm.getK_h(), 150 / gm.getK_w(), 70 / gm.getK_h());
        stage.addActor(labDifficultBot1);

        final TextButton butPlusDifficultBot1 = new TextButton("+", gm.getUIManager().getBigTextButtonStyle());
        butPlusDifficultBot1.setBounds(890 / gm.getK_w(), 830 / gm.getK_h(), 70 / gm.getK_w(), 70 / gm.getK_h());
        butPlusDifficultBot1.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!butPlusDifficultBot1.isDisabled()) {
                    if (gm.isFlSounds())
                        gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                    // Raises the level by one and stops at 3. A press at 3 plays the click and
                    // leaves both the level and the label unchanged.
                    if (difficultBot1 < 3) {
                        difficultBot1++;
                        if (difficultBot1 == 0) {
                            labDifficultBot1.setX(xForNo / gm.getK_w());
                            labDifficultBot1.setText(gm.getUIManager().getStrings().get("textNo"));
                        }
                        if (difficultBot1 == 1) {
                            labDifficultBot1.setX(xForEasy / gm.getK_w());
                            labDifficultBot1.setText(gm.getUIManager().getStrings().get("textDiffEasyText"));
                        }
                        if (difficultBot1 == 2) {
                            labDifficultBot1.setX(xForNormal / gm.getK_w());
                            labDifficultBot1.setText(gm.getUIManager().getStrings().get("textDiffNormalText"));
                        }
                        if (difficultBot1 == 3) {
                            labDifficultBot1.setX(xForHard / gm.getK_w());
                            labDifficultBot1.setText(gm.getUIManager().getStrings().get("textDiffHardText"));
                        }
                    }
                }
                return true;
            }
        });
        stage.addActor(butPlusDifficultBot1);

        // Row 2 repeats row 1's layout 120 units lower. Its listeners change only difficultBot2
        // and labDifficultBot2.
        Label labBot2 = new Label(gm.getContentManager().getListOfLoadedPlayers().get(1).getPlayerName(),
                gm.getUIManager().getBigLabelStyle());
        labBot2.setBounds(180 / gm.getK_w(), 710 / gm.getK_h(), 300 / gm.getK_w(), 70 / gm.getK_h());
        stage.addActor(labBot2);

        final TextButton butMinusDifficultBot2 = new TextButton("-", gm.getUIManager().getBigTextButtonStyle());
        butMinusDifficultBot2.setBounds(410 / gm.getK_w(), 710 / gm.getK_h(), 70 / gm.getK_w(), 70 / gm.getK_h());
        butMinusDifficultBot2.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!butMinusDifficultBot2.isDisabled()) {
                    if (gm.isFlSounds())
                        gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                    // Same 0 floor as row 1. Because row 2 starts at 0, a minus press before any
                    // plus press does nothing.
                    if (difficultBot2 > 0) {
                        difficultBot2--;
                        if (difficultBot2 == 0) {
                            labDifficultBot2.setX(xForNo / gm.getK_w());
                            labDifficultBot2.setText(gm.getUIManager().getStrings().get("textNo"));
                        }
                        if (difficultBot2 == 1) {
                            labDifficultBot2.setX(xForEasy / gm.getK_w());
                            labDifficultBot2.setText(gm.getUIManager().getStrings().get("textDiffEasyText"));
                        }
                        if (difficultBot2 == 2) {
                            labDifficultBot2.setX(xForNormal / gm.getK_w());
                            labDifficultBot2.setText(gm.getUIManager().getStrings().get("textDiffNormalText"));
                        }
                        if (difficultBot2 == 3) {
                            labDifficultBot2.setX(xForHard / gm.getK_w());
                            labDifficultBot2.setText(gm.getUIManager().getStrings().get("textDiffHardText"));
                        }
                    }
                }
                return true;
            }
        });
        stage.addActor(butMinusDifficultBot2);

        // Row 2 starts at level 0, so its label starts with the No text at xForNo, not at xForEasy
        // like row 1.
        labDifficultBot2 = new Label(gm.getUIManager().getStrings().get("textNo"),
                gm.getUIManager().getBigLabelStyle());
        labDifficultBot2.setBounds(xForNo / gm.getK_w(), 710 / gm.getK_h(), 150 / gm.getK_w(), 70 / gm.getK_h());
        stage.addActor(labDifficultBot2);

        final TextButton butPlusDifficultBot2 = new TextButton("+", gm.getUIManager().getBigTextButtonStyle());
        butPlusDifficultBot2.setBounds(890 / gm.getK_w(), 710 / gm.getK_h(), 70 / gm.getK_w(), 70 / gm.getK_h());
        butPlusDifficultBot2.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!butPlusDifficultBot2.isDisabled()) {
                    if (gm.isFlSounds())
                        gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                    // Going from 0 to 1 here is what adds bot 2 to the next game, since the worker
                    // skips bots whose level is 0.
                    if (difficultBot2 < 3) {
                        difficultBot2++;
                        if (difficultBot2 == 0) {
                            labDifficultBot2.setX(xForNo / gm.getK_w());
                            labDifficultBot2.setText(gm.getUIManager().getStrings().get("textNo"));
                        }
                        if (difficultBot2 == 1) {
                            labDifficultBot2.setX(xForEasy / gm.getK_w());
                            labDifficultBot2.setText(gm.getUIManager().getStrings().get("textDiffEasyText"));
                        }
                        if (difficultBot2 == 2) {
                            labDifficultBot2.setX(xForNormal / gm.getK_w());
                            labDifficultBot2.setText(gm.getUIManager().getStrings().get("textDiffNormalText"));
                        }
                        if (difficultBot2 == 3) {
                            labDifficultBot2.setX(xForHard / gm.getK_w());
                            labDifficultBot2.setText(gm.getUIManager().getStrings().get("textDiffHardText"));
                        }
                    }
                }
                return true;
            }
        });
        stage.addActor(butPlusDifficultBot2);

        // Rows 3 to 5 have the same layout as row 2, but their buttons are disabled at the end of
        // show() unless gm.isFlPremium() is true.
        Label labBot3 = new Label(gm.getContentManager().getListOfLoadedPlayers().get(2).getPlayerName(),
                gm.getUIManager().getBigLabelStyle());
        labBot3.setBounds(180 / gm.getK_w(), 590 / gm.getK_h(), 300 / gm.getK_w(), 70 / gm.getK_h());
        stage.addActor(labBot3);

        final TextButton butMinusDifficultBot3 = new TextButton("-", gm.getUIManager().getBigTextButtonStyle());
        butMinusDifficultBot3.setBounds(410 / gm.getK_w(), 590 / gm.getK_h(), 70 / gm.getK_w(), 70 / gm.getK_h());
        butMinusDifficultBot3.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!butMinusDifficultBot3.isDisabled()) {
                    if (gm.isFlSounds())
                        gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                    // Has no effect while the button is disabled, because the isDisabled check
                    // above returns before any change.
                    if (difficultBot3 > 0) {
                        difficultBot3--;
                        if (difficultBot3 == 0) {
                            labDifficultBot3.setX(xForNo / gm.getK_w());
                            labDifficultBot3.setText(gm.getUIManager().getStrings().get("textNo"));
                        }
                        if (difficultBot3 == 1) {
                            labDifficultBot3.setX(xForEasy / gm.getK_w());
                            labDifficultBot3.setText(gm.getUIManager().getStrings().get("textDiffEasyText"));
                        }
                        if (difficultBot3 == 2) {
                            labDifficultBot3.setX(xForNormal / gm.getK_w());
                            labDifficultBot3.setText(gm.getUIManager().getStrings().get("textDiffNormalText"));
                        }
                        if (difficultBot3 == 3) {
                            labDifficultBot3.setX(xForHard / gm.getK_w());
                            labDifficultBot3.setText(gm.getUIManager().getStrings().get("textDiffHardText"));
                        }
                    }
                }
                return true;
            }
        });
        stage.addActor(butMinusDifficultBot3);

        // Row 3 starts at 0 with the No text. When its buttons are disabled, the row stays at 0
        // and bot 3 never joins.
        labDifficultBot3 = new Label(gm.getUIManager().getStrings().get("textNo"),
                gm.getUIManager().getBigLabelStyle());
        labDifficultBot3.setBounds(xForNo / gm.getK_w(), 590 / gm.getK_h(), 150 / gm.getK_w(), 70 / gm.getK_h());
        stage.addActor(labDifficultBot3);

        final TextButton butPlusDifficultBot3 = new TextButton("+", gm.getUIManager().getBigTextButtonStyle());
        butPlusDifficultBot3.setBounds(890 / gm.getK_w(), 590 / gm.getK_h(), 70 / gm.getK_w(), 70 / gm.getK_h());
        butPlusDifficultBot3.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!butPlusDifficultBot3.isDisabled()) {
                    if (gm.isFlSounds())
                        gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                    // Same ceiling of 3 as the other rows. The value set here reaches the worker
                    // only through difficultBot3.
                    if (difficultBot3 < 3) {
                        difficultBot3++;
                        if (difficultBot3 == 0) {
                            labDifficultBot3.setX(xForNo / gm.getK_w());
                            labDifficultBot3.setText(gm.getUIManager().getStrings().get("textNo"));
                        }
                        if (difficultBot3 == 1) {
                            labDifficultBot3.setX(xForEasy / gm.getK_w());
                            labDifficultBot3.setText(gm.getUIManager().getStrings().get("textDiffEasyText"));
                        }
                        if (difficultBot3 == 2) {
                            labDifficultBot3.setX(xForNormal / gm.getK_w());
                            labDifficultBot3.setText(gm.getUIManager().getStrings().get("textDiffNormalText"));
                        }
                        if (difficultBot3 == 3) {
                            labDifficultBot3.setX(xForHard / gm.getK_w());
                            labDifficultBot3.setText(gm.getUIManager().getStrings().get("textDiffHardText"));
                        }
                    }
                }
                return true;
            }
        });
        stage.addActor(butPlusDifficultBot3);

        // Row 4 starts 120 units below row 3, and its name comes from loaded entry 3.
        Label labBot4 = new Label(gm.getContentManager().getListOfLoadedPlayers().get(3).getPlayerName(),
                gm.getUIManager().getBigLabelStyle());
        labBot4.setBounds(180 / gm.getK_w(), 470 / gm.getK_h(), 300 / gm.getK_w(), 70 / gm.getK_h());
        stage.addActor(labBot4);

        final TextButton butMinusDifficultBot4 = new TextButton("-", gm.getUIManager().getBigTextButtonStyle());
        butMinusDifficultBot4.setBounds(410 / gm.getK_w(), 470 / gm.getK_h(), 70 / gm.getK_w(), 70 / gm.getK_h());
        butMinusDifficultBot4.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!butMinusDifficultBot4.isDisabled()) {
                    if (gm.isFlSounds())
                        gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                    if (difficultBot4 > 0) {
                        difficultBot4--;
                        if (difficultBot4 == 0) {
                            labDifficultBot4.setX(xForNo / gm.getK_w());
                            labDifficultBot4.setText(gm.getUIManager().getStrings().get("textNo"));
                        }
                        if (difficultBot4 == 1) {
                            labDifficultBot4.setX(xForEasy / gm.getK_w());
                            labDifficultBot4.setText(gm.getUIManager().getStrings().get("textDiffEasyText"));
                        }
                        if (difficultBot4 == 2) {
                            labDifficultBot4.setX(xForNormal / gm.getK_w());
                            labDifficultBot4.setText(gm.getUIManager().getStrings().get("textDiffNormalText"));
                        }
                        if (difficultBot4 == 3) {
                            labDifficultBot4.setX(xForHard / gm.getK_w());
                            labDifficultBot4.setText(gm.getUIManager().getStrings().get("textDiffHardText"));
                        }
                    }
                }
                return true;
            }
        });
        stage.addActor(butMinusDifficultBot4);

        // Row 4 starts at 0 with the No text, which matches the reset in show().
        labDifficultBot4 = new Label(gm.getUIManager().getStrings().get("textNo"),
                gm.getUIManager().getBigLabelStyle());
        labDifficultBot4.setBounds(xForNo / gm.getK_w(), 470 / gm.getK_h(), 150 / gm.getK_w(), 70 / gm.getK_h());
        stage.addActor(labDifficultBot4);

        final TextButton butPlusDifficultBot4 = new TextButton("+", gm.getUIManager().getBigTextButtonStyle());
        butPlusDifficultBot4.setBounds(890 / gm.getK_w(), 470 / gm.getK_h(), 70 / gm.getK_w(), 70 / gm.getK_h());
        butPlusDifficultBot4.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!butPlusDifficultBot4.isDisabled()) {
                    if (gm.isFlSounds())
                        gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                    if (difficultBot4 < 3) {
                        difficultBot4++;
                        if (difficultBot4 == 0) {
                            labDifficultBot4.setX(xForNo / gm.getK_w());
                            labDifficultBot4.setText(gm.getUIManager().getStrings().get("textNo"));
                        }
                        if (difficultBot4 == 1) {
                            labDifficultBot4.setX(xForEasy / gm.getK_w());
                            labDifficultBot4.setText(gm.getUIManager().getStrings().get("textDiffEasyText"));
                        }
                        if (difficultBot4 == 2) {
                            labDifficultBot4.setX(xForNormal / gm.getK_w());
                            labDifficultBot4.setText(gm.getUIManager().getStrings().get("textDiffNormalText"));
                        }
                        if (difficultBot4 == 3) {
                            labDifficultBot4.setX(xForHard / gm.getK_w());
                            labDifficultBot4.setText(gm.getUIManager().getStrings().get("textDiffHardText"));
                        }
                    }
                }
                return true;
            }
        });
        stage.addActor(butPlusDifficultBot4);

        // Row 5, the lowest, takes its name from loaded entry 4, the last bot entry before the
        // user's entry 5.
        Label labBot5 = new Label(gm.getContentManager().getListOfLoadedPlayers().get(4).getPlayerName(),
                gm.getUIManager().getBigLabelStyle());
        labBot5.setBounds(180 / gm.getK_w(), 350 / gm.getK_h(), 300 / gm.getK_w(), 70 / gm.getK_h());
        stage.addActor(labBot5);

        final TextButton butMinusDifficultBot5 = new TextButton("-", gm.getUIManager().getBigTextButtonStyle());
        butMinusDifficultBot5.setBounds(410 / gm.getK_w(), 350 / gm.getK_h(), 70 / gm.getK_w(), 70 / gm.getK_h());
        butMinusDifficultBot5.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!butMinusDifficultBot5.isDisabled()) {
                    if (gm.isFlSounds())
                        gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                    if (difficultBot5 > 0) {
                        difficultBot5--;
                        if (difficultBot5 == 0) {
                            labDifficultBot5.setX(xForNo / gm.getK_w());
                            labDifficultBot5.setText(gm.getUIManager().getStrings().get("textNo"));
                        }
                        if (difficultBot5 == 1) {
                            labDifficultBot5.setX(xForEasy / gm.getK_w());
                            labDifficultBot5.setText(gm.getUIManager().getStrings().get("textDiffEasyText"));
                        }
                        if (difficultBot5 == 2) {
                            labDifficultBot5.setX(xForNormal / gm.getK_w());
                            labDifficultBot5.setText(gm.getUIManager().getStrings().get("textDiffNormalText"));
                        }
                        if (difficultBot5 == 3) {
                            labDifficultBot5.setX(xForHard / gm.getK_w());
                            labDifficultBot5.setText(gm.getUIManager().getStrings().get("textDiffHardText"));
                        }
                    }
                }
                return true;
            }
        });
        stage.addActor(butMinusDifficultBot5);

        // Row 5 starts at 0 with the No text, like rows 2 to 4.
        labDifficultBot5 = new Label(gm.getUIManager().getStrings().get("textNo"),
                gm.getUIManager().getBigLabelStyle());
        labDifficultBot5.setBounds(xForNo / gm.getK_w(), 350 / gm.getK_h(), 150 / gm.getK_w(), 70 / gm.getK_h());
        stage.addActor(labDifficultBot5);

        final TextButton butPlusDifficultBot5 = new TextButton("+", gm.getUIManager().getBigTextButtonStyle());
        butPlusDifficultBot5.setBounds(890 / gm.getK_w(), 350 / gm.getK_h(), 70 / gm.getK_w(), 70 / gm.getK_h());
        butPlusDifficultBot5.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!butPlusDifficultBot5.isDisabled()) {
                    if (gm.isFlSounds())
                        gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                    // Changes difficultBot5, which the worker reads last when it adds bots in row
                    // order.
                    if (difficultBot5 < 3) {
                        difficultBot5++;
                        if (difficultBot5 == 0) {
                            labDifficultBot5.setX(xForNo / gm.getK_w());
                            labDifficultBot5.setText(gm.getUIManager().getStrings().get("textNo"));
                        }
                        if (difficultBot5 == 1) {
                            labDifficultBot5.setX(xForEasy / gm.getK_w());
                            labDifficultBot5.setText(gm.getUIManager().getStrings().get("textDiffEasyText"));
                        }
                        if (difficultBot5 == 2) {
                            labDifficultBot5.setX(xForNormal / gm.getK_w());
                            labDifficultBot5.setText(gm.getUIManager().getStrings().get("textDiffNormalText"));
                        }
                        if (difficultBot5 == 3) {
                            labDifficultBot5.setX(xForHard / gm.getK_w());
                            labDifficultBot5.setText(gm.getUIManager().getStrings().get("textDiffHardText"));
                        }
                    }
                }
                return true;
            }
        });
        stage.addActor(butPlusDifficultBot5);

        // The back button leaves without building a game. No player is created and no SQL is run
        // on this path.
        TextButton buttBackToStartScreen = new TextButton(gm.getUIManager().getStrings().get("butBack"), gm.getUIManager().getBigTextButtonStyle());
        buttBackToStartScreen.setBounds(220 / gm.getK_w(), 120 / gm.getK_h(), 400 / gm.getK_w(), 80 / gm.getK_h());
        buttBackToStartScreen.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (gm.isFlSounds())
                    gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                gm.writeLog("White#", "/***/");
                gm.writeLog("White#", "Пользователь нажал кнопку <Назад> на экране новой игры");
                // dispose() runs before setScreen so that this screen's timer tasks stop before
                // the start screen takes over.
                dispose();
                gm.writeLog("White#", "Скрывается NewGameScreen");
                gm.setScreen(gm.getStartScreen());
                gm.writeLog("White#", "Отображается StartScreen");
                return true;
            }
        });
        stage.addActor(buttBackToStartScreen);

        Label labColorText = new Label(gm.getUIManager().getStrings().get("textColorText"),
                gm.getUIManager().getBigLabelStyle());
        labColorText.setBounds(1080f / gm.getK_w(), 740f / gm.getK_h(), 200f / gm.getK_w(),80f / gm.getK_h());
        stage.addActor(labColorText);

        // Each colour swatch is a plain noColorImage with a listener. The animated chip that
        // render draws over it sits 5 units left of and 5 units above the swatch, for example
        // 1075,635 over 1080,630.
        Image redRect = new Image(gm.getUIManager().getSkin().getDrawable("noColorImage"));
        redRect.setBounds(1080 / gm.getK_w(), 630 / gm.getK_h(), 100 / gm.getK_w(), 100 / gm.getK_h());
        // The raw 1080 and 630 passed here equal this swatch's position. After a touch, the border
        // drawn in render therefore lands on the swatch.
        clickListenerForColorRect(redRect, "Red", 1080, 630);
        stage.addActor(redRect);

        Image yellowRect = new Image(gm.getUIManager().getSkin().getDrawable("noColorImage"));
        yellowRect.setBounds(1280 / gm.getK_w(), 630 / gm.getK_h(), 100 / gm.getK_w(), 100 / gm.getK_h());
        clickListenerForColorRect(yellowRect, "Yellow", 1280, 630);
        stage.addActor(yellowRect);

        Image blueRect = new Image(gm.getUIManager().getSkin().getDrawable("noColorImage"));
        blueRect.setBounds(1470 / gm.getK_w(), 630 / gm.getK_h(), 100 / gm.getK_w(), 100 / gm.getK_h());
        clickListenerForColorRect(blueRect, "Blue", 1470, 630);
        stage.addActor(blueRect);

        Image greenRect = new Image(gm.getUIManager().getSkin().getDrawable("noColorImage"));
        greenRect.setBounds(1080 / gm.getK_w(), 470 / gm.getK_h(), 100 / gm.getK_w(), 100 / gm.getK_h());
        clickListenerForColorRect(greenRect, "Green", 1080, 470);
        stage.addActor(greenRect);

        Image cyanRect = new Image(gm.getUIManager().getSkin().getDrawable("noColorImage"));
        cyanRect.setBounds(1280 / gm.getK_w(), 470 / gm.getK_h(), 100 / gm.getK_w(), 100 / gm.getK_h());
        clickListenerForColorRect(cyanRect, "Cyan", 1280, 470);
        stage.addActor(cyanRect);

        Image magentaRect = new Image(gm.getUIManager().getSkin().getDrawable("noColorImage"));
        magentaRect.setBounds(1470 / gm.getK_w(), 470 / gm.getK_h(), 100 / gm.getK_w(), 100 / gm.getK_h());
        clickListenerForColorRect(magentaRect, "Magenta", 1470, 470);
        stage.addActor(magentaRect);

        Label labNumberText = new Label(gm.getUIManager().getStrings().get("textSelectNumberText"),
                gm.getUIManager().getBigLabelStyle());
        labNumberText.setBounds(1080 / gm.getK_w(), 360 / gm.getK_h(), 300 / gm.getK_w(), 80 / gm.getK_h());
        stage.addActor(labNumberText);

        // The six number slots pass indices 0 to 5 into getListOfNumbersOfPlayers(). The stars
        // drawn in render cover the same six spots, at the same sizes.
        Image rect1 = new Image(gm.getUIManager().getSkin().getDrawable("noColorImage"));
        rect1.setBounds(1080 / gm.getK_w(), 240 / gm.getK_h(), 90 / gm.getK_w(), 90 / gm.getK_h());
        clickListenerForNumber(rect1, 0);
        stage.addActor(rect1);

        Image rect2 = new Image(gm.getUIManager().getSkin().getDrawable("noColorImage"));
        rect2.setBounds(1280 / gm.getK_w(), 240 / gm.getK_h(), 90 / gm.getK_w(), 90 / gm.getK_h());
        clickListenerForNumber(rect2, 1);
        stage.addActor(rect2);

        Image rect3 = new Image(gm.getUIManager().getSkin().getDrawable("noColorImage"));
        rect3.setBounds(1470 / gm.getK_w(), 240 / gm.getK_h(), 90 / gm.getK_w(), 90 / gm.getK_h());
        clickListenerForNumber(rect3, 2);
        stage.addActor(rect3);

        Image rect4 = new Image(gm.getUIManager().getSkin().getDrawable("noColorImage"));
        rect4.setBounds(1080 / gm.getK_w(), 90 / gm.getK_h(), 90 / gm.getK_w(), 90 / gm.getK_h());
        clickListenerForNumber(rect4, 3);
        stage.addActor(rect4);

        Image rect5 = new Image(gm.getUIManager().getSkin().getDrawable("noColorImage"));
        rect5.setBounds(1280 / gm.getK_w(), 90 / gm.getK_h(), 90 / gm.getK_w(), 90 / gm.getK_h());
        clickListenerForNumber(rect5, 4);
        stage.addActor(rect5);

        Image rect6 = new Image(gm.getUIManager().getSkin().getDrawable("noColorImage"));
        rect6.setBounds(1470 / gm.getK_w(), 90 / gm.getK_h(), 90 / gm.getK_w(), 90 / gm.getK_h());
        clickListenerForNumber(rect6, 5);
        stage.addActor(rect6);

        final TextButton buttAsBot = new TextButton("AsReal", gm.getUIManager().getBigTextButtonStyle());
        buttAsBot.setBounds(700 / gm.getK_w(), 120 / gm.getK_h(), 300 / gm.getK_w(), 80 / gm.getK_h());
        buttAsBot.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (gm.isFlSounds())
                    gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                if (!flAsBot) {
                    buttAsBot.setText("AsBot");
                    flAsBot = true;
                } else {
                    buttAsBot.setText("AsReal");
                    flAsBot = false;
                }
                return true;
            }
        });
        // Seeds flAsBot and the toggle text from entry 5's stored type; matches("bot") is a
        // whole-string test. Unless the toggle is touched, the worker writes the same type back.
        if(gm.getContentManager().getListOfLoadedPlayers().get(5).getTypeOfPlayer().matches("bot")) {
            flAsBot = true;
            buttAsBot.setText("AsBot");
        }
        else {
            flAsBot = false;
            buttAsBot.setText("AsReal");
        }


        // Rebuilds the manager's colour-name list and drops "Red", the default choice. The border
        // starts on Red's swatch at 1080, 630 to match.
        gm.getContentManager().createListOfNamesColors();
        nameOfCurrentColor = new StringBuilder("Red");
        gm.getContentManager().getListOfNamesColors().remove("Red");
        borderForColorX = 1080f / gm.getK_w();
        borderForColorY = 630f / gm.getK_h();

        // Rebuilds the number list that the slot indices 0 to 5 and the bots' get(0) calls read
        // from.
        gm.getContentManager().createListOfNumbersPlayers();

        // A new Timer is made on each show, and dispose() cancels it. Passing the animators to
        // Timer.schedule makes them TimerTasks, so the timer thread advances them while render
        // reads getNumImage().
        timer = new Timer();
        starAnimator = new Animator(gm, 0, 21, 0, 2);
        timer.schedule(starAnimator, 100, 100);
        chipAnimator = new Animator(gm, 0, 21, 0, 2);
        // The chips tick every 50 ms, while the stars and the spinner tick every 100 ms. Each
        // starts after a 100 ms delay, so the chips change frame twice as often as the stars.
        timer.schedule(chipAnimator, 100, 50);
        loadingAnimator = new Animator(gm, 0, 6, 0, 2);
        timer.schedule(loadingAnimator, 100, 100);

        // Rows 3 to 5 can be edited only when gm.isFlPremium() is true. Because show() resets
        // their levels to 0, a non-premium game gets at most bots 1 and 2 plus the user.
        if(gm.isFlPremium()) {
            butMinusDifficultBot3.setDisabled(false);
            butPlusDifficultBot3.setDisabled(false);
            butMinusDifficultBot4.setDisabled(false);
            butPlusDifficultBot4.setDisabled(false);
            butMinusDifficultBot5.setDisabled(false);
            butPlusDifficultBot5.setDisabled(false);
        }
        else {
            butMinusDifficultBot3.setDisabled(true);
            butPlusDifficultBot3.setDisabled(true);
            butMinusDifficultBot4.setDisabled(true);
            butPlusDifficultBot4.setDisabled(true);
            butMinusDifficultBot5.setDisabled(true);
            butPlusDifficultBot5.setDisabled(true);
        }

        // Routes input to the stage only after every actor and listener exists.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        // Clears the colour buffer, then draws main_bg stretched over the full screen size before
        // either branch below.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // drawing the background
        spriteBatch.begin();
        gm.getUIManager().getSkin().getDrawable("main_bg").draw(spriteBatch, 0, 0, gm.getScreenWidth(), gm.getScreenHeight());
        spriteBatch.end();
        // drawing objects if animation for loading
        if (flShowAnimationForLoading) {
            spriteBatch.begin();
            // The spinner is centred with x = width/2 - (200/getK_w())/2. With width 1920 and
            // getK_w() equal to 1, that is 960 - 100 = 860, so the 200-wide spinner spans 860 to
            // 1060.
            gm.getUIManager().getSkin().getDrawable("loading" + loadingAnimator.getNumImage()).draw(spriteBatch,
                    (gm.getScreenWidth() / 2) - (200f / gm.getK_w()) / 2,
                    (gm.getScreenHeight() / 2) - (200f / gm.getK_h()) / 2,
                    200f / gm.getK_w(), 200f / gm.getK_h());
            // The text starts 115 units left of centre and 130 units below it, which is under the
            // spinner's lower edge at 100 units below centre.
            gm.getUIManager().getBigLabelStyle().font.draw(spriteBatch, gm.getUIManager().getStrings().get("textLoadingText") + "...",
                    (gm.getScreenWidth() / 2) - (230f / gm.getK_w()) / 2,
                    (gm.getScreenHeight() / 2) - (260f / gm.getK_h()) / 2);
            spriteBatch.end();
        } else {
            // The stage is acted and drawn only outside loading, so the buttons disappear while
            // the worker runs. The stage still holds the input processor.
            stage.act(delta);
            stage.draw();
            // drawing objects if no animation for loading
            spriteBatch.begin();
            // drawing border for chose color of chip
            gm.getUIManager().getSkin().getDrawable("defaultBorderForColor").draw(spriteBatch, borderForColorX, borderForColorY,
                    100f / gm.getK_w(), 100f / gm.getK_h());
            // drawing animated stars for chose number of player
            gm.getUIManager().getSkin().getDrawable("star" + starAnimator.getNumImage()).draw(spriteBatch, 1080 / gm.getK_w(), 240 / gm.getK_h(), 90 / gm.getK_w(), 90 / gm.getK_h());
            // All six star draws read the same starAnimator frame, so every star changes in step.
            // Each draw uses the same spot and 90-unit size as its number slot.
            gm.getUIManager().getSkin().getDrawable("star" + starAnimator.getNumImage()).draw(spriteBatch, 1280 / gm.getK_w(), 240 / gm.getK_h(), 90 / gm.getK_w(), 90 / gm.getK_h());
            gm.getUIManager().getSkin().getDrawable("star" + starAnimator.getNumImage()).draw(spriteBatch, 1470 / gm.getK_w(), 240 / gm.getK_h(), 90 / gm.getK_w(), 90 / gm.getK_h());
            gm.getUIManager().getSkin().getDrawable("star" + starAnimator.getNumImage()).draw(spriteBatch, 1080 / gm.getK_w(), 90 / gm.getK_h(), 90 / gm.getK_w(), 90 / gm.getK_h());
            gm.getUIManager().getSkin().getDrawable("star" + starAnimator.getNumImage()).draw(spriteBatch, 1280 / gm.getK_w(), 90 / gm.getK_h(), 90 / gm.getK_w(), 90 / gm.getK_h());
            gm.getUIManager().getSkin().getDrawable("star" + starAnimator.getNumImage()).draw(spriteBatch, 1470 / gm.getK_w(), 90 / gm.getK_h(), 90 / gm.getK_w(), 90 / gm.getK_h());
            // drawing animated chips for chose a color
            gm.getUIManager().getSkin().getDrawable("Red" + chipAnimator.getNumImage()).draw(spriteBatch, 1075 / gm.getK_w(), 635 / gm.getK_h(), 100 / gm.getK_w(), 100 / gm.getK_h());
            // Chip drawables are named by colour plus frame number. Each of the six names must
            // exist in the skin for every frame value the chip Animator yields.
            gm.getUIManager().getSkin().getDrawable("Yellow" + chipAnimator.getNumImage()).draw(spriteBatch, 1275 / gm.getK_w(), 635 / gm.getK_h(), 100 / gm.getK_w(), 100 / gm.getK_h());
            gm.getUIManager().getSkin().getDrawable("Blue" + chipAnimator.getNumImage()).draw(spriteBatch, 1465 / gm.getK_w(), 635 / gm.getK_h(), 100 / gm.getK_w(), 100 / gm.getK_h());
            gm.getUIManager().getSkin().getDrawable("Green" + chipAnimator.getNumImage()).draw(spriteBatch, 1075 / gm.getK_w(), 475 / gm.getK_h(), 100 / gm.getK_w(), 100 / gm.getK_h());
            gm.getUIManager().getSkin().getDrawable("Cyan" + chipAnimator.getNumImage()).draw(spriteBatch, 1275 / gm.getK_w(), 475 / gm.getK_h(), 100 / gm.getK_w(), 100 / gm.getK_h());
            gm.getUIManager().getSkin().getDrawable("Magenta" + chipAnimator.getNumImage()).draw(spriteBatch, 1465 / gm.getK_w(), 475 / gm.getK_h(), 100 / gm.getK_w(), 100 / gm.getK_h());
            spriteBatch.end();

            // keyboard control
            if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
                // The system BACK key takes the same exit as the back button. It is checked only
                // outside loading, so BACK cannot dispose the screen while the worker is still
                // building the game.
                gm.writeLog("White#", "/***/");
                gm.writeLog("White#", "Пользователь нажал системную кнопку <Back> на экране новой игры");
                dispose();
                gm.writeLog("White#", "Скрывается NewGameScreen");
                gm.setScreen(gm.getStartScreen());
                gm.writeLog("White#", "Отображается StartScreen");
            }
        }
    }

    /**
     * Wires a colour swatch. x1 and y1 are unscaled positions, divided on each touch. For example,
     * with Red chosen, touching Blue adds "Red" back to the list, removes "Blue", and moves the
     * border to Blue's swatch.
     */
    private void clickListenerForColorRect(Image rectImage, final String colorName, final float x1, final float y1) {
        rectImage.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (gm.isFlSounds())
                    gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                // The old name is returned before the new one is removed. Because of this order,
                // touching the colour that is already chosen adds and then removes that name,
                // leaving the list as it was.
                gm.getContentManager().getListOfNamesColors().add(nameOfCurrentColor.toString());
                gm.getContentManager().getListOfNamesColors().remove(colorName);
                nameOfCurrentColor = new StringBuilder(colorName);
                borderForColorX = x1 / gm.getK_w();
                borderForColorY = y1 / gm.getK_h();
                return true;
            }
        });
    }

    /**
     * Touching any number slot is what starts a game. num picks the user's starting number from
     * getListOfNumbersOfPlayers().
     */
    private void clickListenerForNumber(Image rectImage, final int num) {
        rectImage.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (gm.isFlSounds())
                    gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                // The name counts as present when it has any character other than ' '. An empty
                // name or one of only spaces, such as three blanks, turns the field red and starts
                // nothing; a tab counts as a symbol.
                boolean flNameContainsSymbols = false;
                for(int i = 0; i<tfPlayerName.getText().length(); i++) {
                    if(tfPlayerName.getText().charAt(i) != ' ') {
                        flNameContainsSymbols = true;
                        break;
                    }
                }
                if(!flNameContainsSymbols) tfPlayerName.setColor(Color.RED);
                else {
                    // Only one loading thread is started while the loading flag is up. The flag
                    // is raised here, before the thread starts, so a second tap starts none.
                    if (!flShowAnimationForLoading) {
                        flShowAnimationForLoading = true;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Runs off the render thread. It first clears players left from
                                // any earlier game before building new ones.
                                gm.getListOfPlayersInGame().clear();

                                gm.writeLog("White#", "/***/");
                                gm.writeLog("White#", "Пользователь нажал изображение для выбора номера на экране новой игры");
                                gm.writeLog("White#", "Выбранный номер для игрока - " + gm.getContentManager().getListOfNumbersOfPlayers().get(num));
                                // One connection stays open for every SQL statement below and is
                                // closed only after the last insert.
                                gm.getCrossPlatformAdapter().openConnection(gm, GameManager.DB_USERDATA);

                                // A changed name updates both gm's real-player name and entry 5.
                                // The next show() therefore sees the new name without reloading
                                // the list.
                                if(!gm.getContentManager().getListOfLoadedPlayers().get(5).getPlayerName().
                                        equals(tfPlayerName.getText())) {
                                    gm.writeLog("White#", "Игрок " + gm.getContentManager().getListOfLoadedPlayers().
                                            get(5).getPlayerName() + " изменил имя на " + tfPlayerName.getText());
                                    gm.setNameOfRealPlayer(tfPlayerName.getText());
                                    gm.getContentManager().getListOfLoadedPlayers().get(5).setPlayerName(tfPlayerName.getText());
                                }
                                // Entry 5's type follows flAsBot. The SQL below and the user's own
                                // player both read the type from entry 5, so this must come first.
                                if (flAsBot) gm.getContentManager().getListOfLoadedPlayers().get(5).setTypeOfPlayer("bot");
                                else gm.getContentManager().getListOfLoadedPlayers().get(5).setTypeOfPlayer("real");

                                // The statement built by updatePlayerName receives the field text
                                // and the type just set on entry 5.
                                gm.getCrossPlatformAdapter().executeSQLConstruction(gm.getStorageSQL().
                                        updatePlayerName(tfPlayerName.getText(),
                                                gm.getContentManager().getListOfLoadedPlayers().get(5).getTypeOfPlayer()));

                                // The user is created first, with the chosen colour, the chosen
                                // number and difficulty 2. Each bot with a level above 0 then
                                // follows in row order, with type "bot" and its row's level.
                                gm.getContentManager().initialPlayer(tfPlayerName.getText(), nameOfCurrentColor.toString(),
                                        gm.getContentManager().getListOfNumbersOfPlayers().get(num), gm.getContentManager().
                                                getListOfLoadedPlayers().get(5).getTypeOfPlayer(), 2);
                                // Each bot passes index 0 of the colour list, from which the
                                // user's colour was removed, and index 0 of the number list. Both
                                // are read at the moment of that bot's own call.
                                if (difficultBot1 > 0)
                                    gm.getContentManager().initialPlayer(gm.getContentManager().
                                                    getListOfLoadedPlayers().get(0).getPlayerName(),
                                            gm.getContentManager().getListOfNamesColors().get(0),
                                            gm.getContentManager().getListOfNumbersOfPlayers().get(0), "bot",
                                            difficultBot1);
                                if (difficultBot2 > 0)
                                    gm.getContentManager().initialPlayer(gm.getContentManager().
                                                    getListOfLoadedPlayers().get(1).getPlayerName(),
                                            gm.getContentManager().getListOfNamesColors().get(0),
                                            gm.getContentManager().getListOfNumbersOfPlayers().get(0), "bot",
                                            difficultBot2);
                                if (difficultBot3 > 0)
                                    gm.getContentManager().initialPlayer(gm.getContentManager().
                                                    getListOfLoadedPlayers().get(2).getPlayerName(),
                                            gm.getContentManager().getListOfNamesColors().get(0),
                                            gm.getContentManager().getListOfNumbersOfPlayers().get(0), "bot",
                                            difficultBot3);
                                if (difficultBot4 > 0)
                                    gm.getContentManager().initialPlayer(gm.getContentManager().
                                                    getListOfLoadedPlayers().get(3).getPlayerName(),
                                            gm.getContentManager().getListOfNamesColors().get(0),
                                            gm.getContentManager().getListOfNumbersOfPlayers().get(0), "bot",
                                            difficultBot4);
                                if (difficultBot5 > 0)
                                    gm.getContentManager().initialPlayer(gm.getContentManager().
                                                    getListOfLoadedPlayers().get(4).getPlayerName(),
                                            gm.getContentManager().getListOfNamesColors().get(0),
                                            gm.getContentManager().getListOfNumbersOfPlayers().get(0), "bot",
                                            difficultBot5);
                                // если игра уже была начата, то очищаем таблицы БД, где хранились данные игроков
                                // а также Factories
                                if (gm.getCountPlayers() != 0) {
                                    // getCountPlayers() still holds the previous game's count
                                    // here, because it is updated only at the end of this thread.
                                    // A nonzero count means player and factory rows from that game
                                    // exist, so they are cleared before the inserts.
                                    gm.getCrossPlatformAdapter().executeSQLConstruction(gm.getStorageSQL().clearPlayersFactories());
                                    gm.getCrossPlatformAdapter().executeSQLConstruction(gm.getStorageSQL().clearPlayersInGame());
                                }
                                // устанавливаем секторы для фабрик игроков
                                for (Player player : gm.getListOfPlayersInGame()) {
                                    // Each factory gets the first sector whose type name, used as
                                    // a regex, matches the factory name in full, and the break
                                    // stops at that match. A factory with no match is left as it
                                    // was.
                                    for (Factory factory : player.getListOfFactories())
                                        for (Sector sector : gm.getContentManager().getListOfSectors()) {
                                            if (factory.getNameOfFactory().matches(sector.getTypeOfSector().getName())) {
                                                factory.setSectorOfFactory(sector);
                                                break;
                                            }
                                        }
                                }
                                // сортируем полученный список игроков
                                gm.setListOfPlayersInGame(gm.getContentManager().sortListOfPlayersInGame(gm.getListOfPlayersInGame()));
                                // загружаем в БД данные игроков
                                for (Player player : gm.getListOfPlayersInGame()) {
                                    // Players are inserted in sorted order, each as one row
                                    // followed by one row per factory with its action count.
                                    gm.getCrossPlatformAdapter().executeSQLConstruction(gm.getStorageSQL().insertToPlayersInGame(
                                            player.getPlayerName(), player.getColorName(), player.getNumPlayer(),
                                            player.getDifficult(), player.getPositionOfChipOnMap(), player.getBalance(),
                                            player.getDebt(), player.getInfluence(), player.getProduct(),
                                            player.getDepozit(), player.isFlMove(), player.isSkipCourse(),
                                            player.isWasTrade()));
                                    for (Factory factory : player.getListOfFactories())
                                        gm.getCrossPlatformAdapter().executeSQLConstruction(gm.getStorageSQL().
                                                insertFactoryOfPlayer(factory.getNameOfFactory(), player.getPlayerName(),
                                                        factory.getCountOfActions()));
                                }
                                // Closes the connection only after every insert has been executed.
                                gm.getCrossPlatformAdapter().closeConnection(GameManager.DB_USERDATA);

                                // setting the status of dices for the current player
                                gm.getListOfPlayersInGame().get(gm.getNowMovePlayerIndex()).setStatusThrowDices("none");
                                // getNowMovePlayerIndex() indexes the sorted list, so the sort
                                // above must run before the status reset. The count is set last so
                                // that the clear check above saw the old value.
                                gm.setCountPlayers(gm.getListOfPlayersInGame().size());


                                // The screen switch is posted back to the render thread. The
                                // loading flag is lowered in the same step that disposes this
                                // screen, so render never draws the stage again between the two.
                                Gdx.app.postRunnable(new Runnable() {
                                    @Override
                                    public void run() {
                                        // hiding the animation for the loading
                                        flShowAnimationForLoading = false;
                                        // открываем окно игрового поля
                                        dispose();
                                        gm.writeLog("White#", "Скрывается NewGameScreen");
                                        // launchGameProcessUpdater() is called only after the game
                                        // field has become the current screen.
                                        gm.setScreen(gm.getGameFieldScreen());
                                        gm.writeLog("White#", "Отображается GameFieldScreen");
                                        gm.launchGameProcessUpdater();
                                    }
                                });
                            }
                        }).start();
                    }
                }
                return true;
            }
        });
    }

    /**
     * Stops the three tasks and the Timer thread that show() started: TimerTask.cancel stops
     * further runs, and Timer.cancel ends the timer's thread. The references are then cleared, so
     * render must not run again on this screen until show() builds new ones.
     */
    @Override
    public void dispose() {
        super.dispose();
        starAnimator.cancel();
        chipAnimator.cancel();
        loadingAnimator.cancel();
        timer.cancel();
        starAnimator = null;
        chipAnimator = null;
        loadingAnimator = null;
        timer = null;
    }
}
