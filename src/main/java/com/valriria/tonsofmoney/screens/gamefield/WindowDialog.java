/*
 * Builds and drives the game's dialog panel on top of scene2d's Window. init lays out a title, a
 * read-only text area, two name/value label pairs, three buttons, a red message label and five
 * clickable client slots, then starts three frame animators on one java.util.Timer. setMode
 * rewrites what each part says and which parts are visible for a given sector, and it remembers a
 * view status. Each button or slot click writes a status string into the real player's record and
 * passes control to the sector controller through checkSector. updateTextures must be called every
 * frame to draw the animated star, kubok and money frames from the animators' current frame
 * numbers.
 */
package com.valriria.tonsofmoney.screens.gamefield;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.valriria.tonsofmoney.core.GameManager;
import com.valriria.tonsofmoney.model.Player;
import com.valriria.tonsofmoney.model.Sector;

import java.util.List;
import java.util.Timer;

public class WindowDialog extends Window {
    /**
     * Set by init and read by every listener and drawing call, so init must run before any of
     * them.
     */
    private GameManager gm = null;
    private Label labTitle = null;
    /**
     * Mode string from the last accepted setMode call, and it starts empty. The three buttons pass
     * it back unchanged to checkSector. Once it is showWinInfo or showDefeatInfo, setMode no
     * longer changes the dialog.
     */
    private String viewStatus = "";
    /**
     * Index 0 to 4 of the last clicked client slot. Only the Agree button sends it, and setMode
     * resets it to 0 so a choice made in an earlier mode is not reused.
     */
    private int parameter = 0;
    private TextArea taMainText = null;
    private Label labTextParameter1 = null, labParameter1 = null, labTextParameter2 = null, labParameter2 = null;
    private TextButton butOk = null, butAgree = null, butCancel = null;
    /**
     * Each slot is both a click target and a position holder: updateTextures draws a star frame at
     * the position of every visible slot.
     */
    private Image rectClient1 = null, rectClient2 = null, rectClient3 = null, rectClient4 = null, rectClient5 = null;
    private Label labMessage = null;
    /**
     * Each animator supplies a frame number that updateTextures appends to a skin drawable name.
     * The shared timer ticks all three.
     */
    private Animator animatorForNumber = null;
    private Animator animatorForKubok = null;
    private Animator animatorForMoney = null;
    /**
     * Copied from setMode's flShowKubok and flShowMoney arguments. They switch the kubok and money
     * animations on or off in updateTextures.
     */
    private boolean flShowWinAnimation = false;
    private boolean flShowMoneyAnimation = false;
    /**
     * One background thread runs all three animators. It is created in init and stopped by
     * cancelTimer.
     */
    private Timer timer = null;

    /**
     * Only calls the Window constructor, because every child actor is built later in init. The
     * dialog cannot be used until init has run.
     */
    WindowDialog(String title, WindowStyle style) {
        super(title, style);
    }

    /******** Метод создания игрового окна *********/
    public void init(GameManager gm) {
        this.gm = gm;
        // Every coordinate here and below is a design-space number divided by getK_w or getK_h, so
        // the whole layout scales together. For example, the dialog is 1300 by 900 design units at
        // offset 5, 50. It starts hidden and cannot be dragged.
        setBounds(5 / gm.getK_w(), 50 / gm.getK_h(), 1300 / gm.getK_w(), 900 / gm.getK_h()); // задаем размер диалога
        setVisible(false);
        setMovable(false);
        // The built-in title label is hidden and its text is copied into labTitle, which can be
        // styled and placed freely. setMode later overwrites that text with the sector's name.
        getTitleLabel().setVisible(false);
        labTitle = new Label(getTitleLabel().getText(), gm.getUIManager().getMediumLabelStyle("Yellow"));
        labTitle.setBounds(30 / gm.getK_w(), 850 / gm.getK_h(), 350 / gm.getK_w(), 20 / gm.getK_h());
        addActor(labTitle);
        // getPrefHeight is overridden so the preferred height equals the line count times the
        // font's line height, which makes it follow the text length. setDisabled below makes the
        // area read-only.
        taMainText = new TextArea("", gm.getUIManager().getDialogTextFieldStyle()){
            @Override
            public float getPrefHeight() {
                return getLines() * getStyle().font.getLineHeight();
            }
        };
        taMainText.setDisabled(true);
        taMainText.setBounds(100 / gm.getK_w(), 230 / gm.getK_h(), getWidth() - 200 / gm.getK_w(), 550 / gm.getK_h());
        addActor(taMainText);
        labTextParameter1 = new Label("", gm.getUIManager().getMediumLabelStyle("Black"));
        labTextParameter1.setBounds(435 / gm.getK_w(), 320 / gm.getK_h(), 350 / gm.getK_w(), 70 / gm.getK_h());
        addActor(labTextParameter1);
        labParameter1 = new Label("", gm.getUIManager().getMediumLabelStyle("Black"));
        labParameter1.setBounds(680 / gm.getK_w(), 320 / gm.getK_h(), 350 / gm.getK_w(), 70 / gm.getK_h());
        addActor(labParameter1);
        labTextParameter2 = new Label("", gm.getUIManager().getMediumLabelStyle("Black"));
        labTextParameter2.setBounds(435 / gm.getK_w(), 280 / gm.getK_h(), 350 / gm.getK_w(), 70 / gm.getK_h());
        addActor(labTextParameter2);
        labParameter2 = new Label("", gm.getUIManager().getMediumLabelStyle("Black"));
        labParameter2.setBounds(680 / gm.getK_w(), 280 / gm.getK_h(), 350 / gm.getK_w(), 70 / gm.getK_h());
        addActor(labParameter2);
        butOk = new TextButton("", gm.getUIManager().getRegularTextButtonStyle());
        butOk.setBounds(470 / gm.getK_w(), 90 / gm.getK_h(), 400 / gm.getK_w(), 70 / gm.getK_h());
        // Plays the click sound only when sounds are enabled. It then logs a separator and the
        // button's current label, marks the real player's status as butOkPressed, and calls
        // checkSector with 0 and the current view status. Agree and Cancel below follow the same
        // steps.
        butOk.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(gm.isFlSounds())
                    gm.getUIManager().getMapOfSounds().get("buttonClick").play(1f);
                gm.writeLog("White#","/***/");
                gm.writeLog("White#","Пользователь нажал кнопку <" + butOk.getText() + "> в диалоговом окне");
                gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).setSectorStatus("butOkPressed");
                gm.getSectorController().checkSector(gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()), 0, viewStatus);
                return true;
            }
        });
        addActor(butOk);
        butAgree = new TextButton("", gm.getUIManager().getRegularTextButtonStyle());
        butAgree.setBounds(240 / gm.getK_w(), 180 / gm.getK_h(), 400 / gm.getK_w(), 70 / gm.getK_h());
        butAgree.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(gm.isFlSounds())
                    gm.getUIManager().getMapOfSounds().get("buttonClick").play(1f);
                gm.writeLog("White#","/***/");
                gm.writeLog("White#","Пользователь нажал кнопку <" + butAgree.getText() + "> в диалоговом окне");
                gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).setSectorStatus("butAgreePressed");
                // Agree is the only button that forwards the chosen slot index. A value other than
                // 0 reaches checkSector only if a client slot was clicked after the last setMode.
                gm.getSectorController().checkSector(gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()), parameter, viewStatus);
                return true;
            }
        });
        addActor(butAgree);
        butCancel = new TextButton("", gm.getUIManager().getRegularTextButtonStyle());
        butCancel.setBounds(710 / gm.getK_w(), 180 / gm.getK_h(), 400 / gm.getK_w(), 70 / gm.getK_h());
        butCancel.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(gm.isFlSounds())
                    gm.getUIManager().getMapOfSounds().get("buttonClick").play(1f);
                gm.writeLog("White#","/***/");
                gm.writeLog("White#","Пользователь нажал кнопку <" + butCancel.getText() + "> в диалоговом окне");
                gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).setSectorStatus("butCancelPressed");
                // Cancel sends 0 just like Ok, so only the status string tells the controller
                // which button was used.
                gm.getSectorController().checkSector(gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()), 0, viewStatus);
                return true;
            }
        });
        addActor(butCancel);
        // Hidden until showMessage sets its text, and every setMode call hides it again.
        labMessage = new Label("", gm.getUIManager().getMediumLabelStyle("Red"));
        labMessage.setBounds(475 / gm.getK_w(), 10/gm.getK_h(), 450 / gm.getK_w(), 90/gm.getK_h());
        labMessage.setVisible(false);
        addActor(labMessage);
        // Each slot gets its fixed index 0 to 4 here but no bounds. setMode places the slots
        // according to the list size.
        rectClient1 = new Image(gm.getUIManager().getSkin().getDrawable("noColorImage"));
        clickListenerForNumberClient(rectClient1, 0);
        addActor(rectClient1);
        rectClient2 = new Image(gm.getUIManager().getSkin().getDrawable("noColorImage"));
        clickListenerForNumberClient(rectClient2, 1);
        addActor(rectClient2);
        rectClient3 = new Image(gm.getUIManager().getSkin().getDrawable("noColorImage"));
        clickListenerForNumberClient(rectClient3, 2);
        addActor(rectClient3);
        rectClient4 = new Image(gm.getUIManager().getSkin().getDrawable("noColorImage"));
        clickListenerForNumberClient(rectClient4, 3);
        addActor(rectClient4);
        rectClient5 = new Image(gm.getUIManager().getSkin().getDrawable("noColorImage"));
        clickListenerForNumberClient(rectClient5, 4);
        addActor(rectClient5);
        // All three animators share this Timer and tick every 100 ms after a first 100 ms delay.
        // They run on the Timer's own thread, not the render thread.
        timer = new Timer();
        animatorForNumber = new Animator(gm, 0, 21, 0, 2);
        timer.schedule(animatorForNumber, 100, 100);
        animatorForKubok = new Animator(gm, 0, 23, 0, 2);
        timer.schedule(animatorForKubok, 100, 100);
        animatorForMoney = new Animator(gm, 0, 4, 0, 2);
        timer.schedule(animatorForMoney, 100, 100);
    }

    /** Stops the animators' timer thread; the next init starts a new one. */
    void cancelTimer() {
        timer.cancel();
    }

    /**
     * The text stays on screen until the next setMode call hides it.
     */
    public void showMessage(String message) {
        labMessage.setText(message);
        labMessage.setVisible(true);
    }

    /**
     * Only the size of list is used: 1 to 5 shows that many client slots in a centred row, while
     * null or any other size shows none. A button or a parameter pair appears only when its text
     * or name is non-empty. colorOfParam1 and colorOfParam2 pick the value label's style by color
     * name. All parts are hidden and reset first, so each accepted call fully replaces the
     * previous layout.
     */
    public void setMode(Sector sector, String viewStatus, String mainText, String buttOkText, String buttAgreeText,
                         String buttCancelText, String nameOfParam1, String valueOfParam1, String colorOfParam1,
                         String nameOfParam2, String valueOfParam2, String colorOfParam2, boolean flShowMoney, boolean flShowKubok,
                         List list) {
        // the win/defeat screen stays until the game ends
        if(this.viewStatus.matches("showWinInfo") || this.viewStatus.matches("showDefeatInfo"))
            return;
        // The status is stored first so that buttons clicked later report this mode to
        // checkSector.
        this.viewStatus = viewStatus;
        parameter = 0;
        // The title is looked up in the localized strings map, keyed by the sector type's name.
        labTitle.setText(gm.getUIManager().getStrings().get(sector.getTypeOfSector().getName()));
        // Everything is hidden first so nothing from the previous mode stays on screen. The checks
        // below turn on only the parts that have text.
        butOk.setVisible(false);
        butAgree.setVisible(false);
        butCancel.setVisible(false);
        labTextParameter1.setVisible(false);
        labParameter1.setVisible(false);
        labTextParameter2.setVisible(false);
        labParameter2.setVisible(false);
        labMessage.setVisible(false);
        rectClient1.setVisible(false);
        rectClient2.setVisible(false);
        rectClient3.setVisible(false);
        rectClient4.setVisible(false);
        rectClient5.setVisible(false);
        flShowWinAnimation = false;
        flShowMoneyAnimation = false;
        taMainText.setText(mainText);
        butOk.setText(buttOkText);
        butAgree.setText(buttAgreeText);
        butCancel.setText(buttCancelText);
        labTextParameter1.setText(nameOfParam1);
        labParameter1.setText(valueOfParam1);
        labTextParameter2.setText(nameOfParam2);
        labParameter2.setText(valueOfParam2);
        // matches with an empty pattern is true only for the empty string. An empty label text
        // therefore keeps the button hidden.
        if(!buttOkText.matches(""))
            butOk.setVisible(true);
        if(!buttAgreeText.matches(""))
            butAgree.setVisible(true);
        if(!buttCancelText.matches(""))
            butCancel.setVisible(true);
        if(!nameOfParam1.matches("")){
            labTextParameter1.setVisible(true);
            // The value label's style is swapped by color name, so the value can be shown in a
            // color other than its black name label.
            labParameter1.setStyle(gm.getUIManager().getMediumLabelStyle(colorOfParam1));
            labParameter1.setVisible(true);
        }
        if(!nameOfParam2.matches("")){
            labTextParameter2.setVisible(true);
            labParameter2.setStyle(gm.getUIManager().getMediumLabelStyle(colorOfParam2));
            labParameter2.setVisible(true);
        }
        flShowMoneyAnimation = flShowMoney;
        flShowWinAnimation = flShowKubok;
        // Slots are 120 units wide with 165 between left edges, and the x positions keep the row
        // centred near 675. For example, with 3 slots the left edges are 450, 615 and 780, so the
        // row spans 450 to 900. With a single slot it spans 615 to 735.
        if(list != null){
            switch(list.size()){
                case 1:
                    rectClient1.setBounds(615 / gm.getK_w(), 260 / gm.getK_h(), 120 / gm.getK_w(), 120 / gm.getK_h());
                    rectClient1.setVisible(true);
                    break;
                case 2:
                    rectClient1.setBounds(530 / gm.getK_w(), 260 / gm.getK_h(), 120 / gm.getK_w(), 120 / gm.getK_h());
                    rectClient2.setBounds(695 / gm.getK_w(), 260 / gm.getK_h(), 120 / gm.getK_w(), 120 / gm.getK_h());
                    rectClient1.setVisible(true);
                    rectClient2.setVisible(true);
                    break;
                case 3:
                    rectClient1.setBounds(450 / gm.getK_w(), 260 / gm.getK_h(), 120 / gm.getK_w(), 120 / gm.getK_h());
                    rectClient2.setBounds(615 / gm.getK_w(), 260 / gm.getK_h(), 120 / gm.getK_w(), 120 / gm.getK_h());
                    rectClient3.setBounds(780 / gm.getK_w(), 260 / gm.getK_h(), 120 / gm.getK_w(), 120 / gm.getK_h());
                    rectClient1.setVisible(true);
                    rectClient2.setVisible(true);
                    rectClient3.setVisible(true);
                    break;
                case 4:
                    rectClient1.setBounds(365 / gm.getK_w(), 260 / gm.getK_h(), 120 / gm.getK_w(), 120 / gm.getK_h());
                    rectClient2.setBounds(530 / gm.getK_w(), 260 / gm.getK_h(), 120 / gm.getK_w(), 120 / gm.getK_h());
                    rectClient3.setBounds(695 / gm.getK_w(), 260 / gm.getK_h(), 120 / gm.getK_w(), 120 / gm.getK_h());
                    rectClient4.setBounds(860 / gm.getK_w(), 260 / gm.getK_h(), 120 / gm.getK_w(), 120 / gm.getK_h());
                    rectClient1.setVisible(true);
                    rectClient2.setVisible(true);
                    rectClient3.setVisible(true);
                    rectClient4.setVisible(true);
                    break;
                case 5:
                    rectClient1.setBounds(285 / gm.getK_w(), 260 / gm.getK_h(), 120 / gm.getK_w(), 120 / gm.getK_h());
                    rectClient2.setBounds(450 / gm.getK_w(), 260 / gm.getK_h(), 120 / gm.getK_w(), 120 / gm.getK_h());
                    rectClient3.setBounds(615 / gm.getK_w(), 260 / gm.getK_h(), 120 / gm.getK_w(), 120 / gm.getK_h());
                    rectClient4.setBounds(780 / gm.getK_w(), 260 / gm.getK_h(), 120 / gm.getK_w(), 120 / gm.getK_h());
                    rectClient5.setBounds(945 / gm.getK_w(), 260 / gm.getK_h(), 120 / gm.getK_w(), 120 / gm.getK_h());
                    rectClient1.setVisible(true);
                    rectClient2.setVisible(true);
                    rectClient3.setVisible(true);
                    rectClient4.setVisible(true);
                    rectClient5.setVisible(true);
                    break;
            }
        }
    }

    /**
     * Opens and closes its own batch, so it must be called while that batch is not already
     * drawing, after the stage has drawn. Every visible slot uses the same star frame, so all
     * stars animate in step. The kubok and money frames sit at fixed design positions.
     */
    void updateTextures(SpriteBatch batch) {
        batch.begin();
        if(rectClient1.isVisible())
            gm.getUIManager().getSkin().getDrawable("star" + animatorForNumber.getNumImage())
                    .draw(batch, rectClient1.getX(), rectClient1.getY(), 120 / gm.getK_w(), 120 / gm.getK_h());
        if(rectClient2.isVisible())
            gm.getUIManager().getSkin().getDrawable("star" + animatorForNumber.getNumImage())
                    .draw(batch, rectClient2.getX(), rectClient2.getY(), 120 / gm.getK_w(), 120 / gm.getK_h());
        if(rectClient3.isVisible())
            gm.getUIManager().getSkin().getDrawable("star" + animatorForNumber.getNumImage())
                    .draw(batch, rectClient3.getX(), rectClient3.getY(), 120 / gm.getK_w(), 120 / gm.getK_h());
        if(rectClient4.isVisible())
            gm.getUIManager().getSkin().getDrawable("star" + animatorForNumber.getNumImage())
                    .draw(batch, rectClient4.getX(), rectClient4.getY(), 120 / gm.getK_w(), 120 / gm.getK_h());
        if(rectClient5.isVisible())
            gm.getUIManager().getSkin().getDrawable("star" + animatorForNumber.getNumImage())
                    .draw(batch, rectClient5.getX(), rectClient5.getY(), 120 / gm.getK_w(), 120 / gm.getK_h());
        // Each drawable name is a prefix plus the animator's current frame number. The skin must
        // therefore hold a drawable for every number the animator can return, or getDrawable
        // fails.
        if(flShowWinAnimation)
            gm.getUIManager().getSkin().getDrawable("kubok" + animatorForKubok.getNumImage())
                    .draw(batch,  600 / gm.getK_w(), 350/ gm.getK_h(), 112 / gm.getK_w(), 176/gm.getK_h());
        if(flShowMoneyAnimation)
            gm.getUIManager().getSkin().getDrawable("money" + animatorForMoney.getNumImage())
                    .draw(batch, 940 / gm.getK_w(), 380/gm.getK_h(), 150 / gm.getK_w(), 96/gm.getK_h());
        batch.end();
    }

    /**
     * Attaches a slot's click handler. It stores num as the chosen parameter, sets the player's
     * status to selectedNumCardOfClient, and calls checkSector with that index and an empty view
     * status instead of the stored one.
     */
    private void clickListenerForNumberClient(final Image rectImage, final int num) {
        rectImage.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(gm.isFlSounds())
                    gm.getUIManager().getMapOfSounds().get("buttonClick").play(1f);
                parameter = num;
                gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).setSectorStatus("selectedNumCardOfClient");
                gm.getSectorController().checkSector(gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()), parameter, "");
                return true;
            }
        });
    }

    /**
     * Lets callers see which mode the dialog is in, including whether it is locked on showWinInfo
     * or showDefeatInfo.
     */
    public String getViewStatus() {
        return viewStatus;
    }
}
