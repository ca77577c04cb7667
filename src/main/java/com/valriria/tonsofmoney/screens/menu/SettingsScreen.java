/*
 * Shows the settings menu and lets the player change game speed, language, music, sounds and
 * message display. Every control writes its value into GameManager as soon as it changes. The Ok
 * button, or the system Back key seen in render, then saves the settings, disposes this screen and
 * returns to the start screen. show must run first: it builds every actor on the inherited stage
 * and makes that stage the input processor that render's stage.act relies on.
 */
package com.valriria.tonsofmoney.screens.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.valriria.tonsofmoney.core.GameManager;
import com.valriria.tonsofmoney.screens.BaseScreen;

public class SettingsScreen extends BaseScreen
{
    /* Constructor */
    public SettingsScreen(GameManager gm)
    {
        super(gm);
    }

    @Override
    public void show()
    {
        // BaseScreen's own show runs before any actor is added to the inherited stage.
        super.show();

        /* Label <Speed Of Game> */
        Label labelSpeedOfGameText = new Label(gm.getUIManager().getStrings().get("textSpeedOfGame"), gm.getUIManager().getBigLabelStyle());
        // Sizes are in design units scaled by K_w and K_h, matching the rest of the menu layout.
        labelSpeedOfGameText.setBounds(200 / gm.getK_w(), 870 / gm.getK_h(), 500 / gm.getK_w(), 80 / gm.getK_h());
        stage.addActor(labelSpeedOfGameText);
        /* Label with current speed of game */
        final Label labSpeedOfGame = new Label("x" + gm.getSpeedOfGame(), gm.getUIManager().getBigLabelStyle());
        labSpeedOfGame.setBounds(435 / gm.getK_w(), 770 / gm.getK_h(), 80 / gm.getK_w(), 80 / gm.getK_h());
        stage.addActor(labSpeedOfGame);
        /* Button <-> */
        TextButton buttMinusForSpeedOfGame = new TextButton("-", gm.getUIManager().getBigTextButtonStyle());
        buttMinusForSpeedOfGame.setBounds(200 / gm.getK_w(), 770 / gm.getK_h(), 80 / gm.getK_w(), 80 / gm.getK_h());
        class SpeedMinusListener extends ClickListener
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                if(gm.isFlSounds())
                {
                    gm.getUIManager().getMapOfSounds().get("buttonClick").play(1);
                }
                gm.writeLog("White#", "/***/");
                gm.writeLog("White#", "Пользователь нажал кнопку <-> для скорости игры на экране настроек");
                // Speed never drops below 1. Pressing at 1 changes nothing, but the label refresh
                // and the log lines still run.
                if(gm.getSpeedOfGame() > 1)
                {
                    gm.setSpeedOfGame(gm.getSpeedOfGame() - 1);
                }
                labSpeedOfGame.setText("x" + gm.getSpeedOfGame());
                gm.writeLog("White#", "Скорость игры установлена в х" + gm.getSpeedOfGame());
                return true;
            }
        }
        buttMinusForSpeedOfGame.addListener(new SpeedMinusListener());
        stage.addActor(buttMinusForSpeedOfGame);
        /* Button <+> */
        TextButton buttPlusForSpeedOfGame = new TextButton("+", gm.getUIManager().getBigTextButtonStyle());
        buttPlusForSpeedOfGame.setBounds(670 / gm.getK_w(), 770 / gm.getK_h(), 80 / gm.getK_w(), 80 / gm.getK_h());
        class SpeedPlusListener extends ClickListener
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                if(gm.isFlSounds())
                {
                    gm.getUIManager().getMapOfSounds().get("buttonClick").play(1);
                }
                gm.writeLog("White#", "/***/");
                gm.writeLog("White#", "Пользователь нажал кнопку <+> для скорости игры на экране настроек");
                // Speed is capped at 5. At 5 the press only refreshes the label and writes the
                // log.
                if(gm.getSpeedOfGame() < 5)
                {
                    gm.setSpeedOfGame(gm.getSpeedOfGame() + 1);
                }
                labSpeedOfGame.setText("x" + gm.getSpeedOfGame());
                gm.writeLog("White#", "Скорость игры установлена в х" + gm.getSpeedOfGame());
                return true;
            }
        }
        buttPlusForSpeedOfGame.addListener(new SpeedPlusListener());
        stage.addActor(buttPlusForSpeedOfGame);

        /* Label <Language Text> */
        Label labelLanguageText = new Label(gm.getUIManager().getStrings().get("textLanguageText"), gm.getUIManager().getBigLabelStyle());
        labelLanguageText.setBounds(200 / gm.getK_w(), 570 / gm.getK_h(), 500 / gm.getK_w(), 80 / gm.getK_h());
        stage.addActor(labelLanguageText);
        /* SelectBox for Language */
        final SelectBox<String> sbLanguage = new SelectBox<>(gm.getUIManager().getSelectBoxStyle());
        // The two items are fixed strings. The value held by gm must match one of them exactly for
        // it to be shown as selected.
        sbLanguage.setItems("English", "Русский");
        sbLanguage.setBounds(200 / gm.getK_w(), 470 / gm.getK_h(), 550 / gm.getK_w(), 80 / gm.getK_h());
        // The stored language is selected before the listener is attached, so this initial
        // selection does not call gm.setLanguage.
        sbLanguage.setSelected(gm.getLanguage());
        class LanguageListener extends ChangeListener
        {
            @Override
            public void changed(ChangeEvent event, Actor actor)
            {
                // The new language is stored right away, but the on-screen strings are reloaded
                // only when Ok is pressed.
                gm.setLanguage(sbLanguage.getSelected());
            }
        }
        sbLanguage.addListener(new LanguageListener());
        stage.addActor(sbLanguage);

        /* CheckBox Music */
        final CheckBox chb_music = new CheckBox(gm.getUIManager().getStrings().get("textMusicText"), gm.getUIManager().getCheckBoxStyle());
        chb_music.setBounds(900 / gm.getK_w(), 770 / gm.getK_h(), 600 / gm.getK_w(), 80 / gm.getK_h());
        class MusicListener extends ChangeListener
        {
            @Override
            public void changed(ChangeEvent event, Actor actor)
            {
                // The music flag changes the moment the box is toggled, not when Ok is pressed.
                gm.setFlMusic(chb_music.isChecked());
            }
        }
        chb_music.addListener(new MusicListener());
        stage.addActor(chb_music);
        // setChecked runs after the listener is attached, and scene2d raises a change event for
        // it. The listener therefore writes the same flag back into gm, which leaves the value as
        // it was.
        chb_music.setChecked(gm.isFlMusic()); // Selected if music flag is true

        /* CheckBox Sounds */
        final CheckBox chb_sounds = new CheckBox(gm.getUIManager().getStrings().get("textSoundsText"), gm.getUIManager().getCheckBoxStyle());
        chb_sounds.setBounds(870 / gm.getK_w(), 620 / gm.getK_h(), 600 / gm.getK_w(), 80 / gm.getK_h());
        class SoundsListener extends ChangeListener
        {
            @Override
            public void changed(ChangeEvent event, Actor actor)
            {
                gm.setFlSounds(chb_sounds.isChecked());
            }
        }
        chb_sounds.addListener(new SoundsListener());
        stage.addActor(chb_sounds);
        // The sounds flag set here also decides whether the click sound plays in the button
        // listeners on this screen.
        chb_sounds.setChecked(gm.isFlSounds()); // Selected if sounds flag is true

        /* CheckBox ShowMessages */
        final CheckBox chb_showMessages = new CheckBox(gm.getUIManager().getStrings().get("textShowMessagesText"), gm.getUIManager().getCheckBoxStyle());
        chb_showMessages.setBounds(945 / gm.getK_w(), 470 / gm.getK_h(), 600 / gm.getK_w(), 80 / gm.getK_h());
        class ShowMessagesListener extends ChangeListener
        {
            @Override
            public void changed(ChangeEvent event, Actor actor)
            {
                gm.setFlShowMessages(chb_showMessages.isChecked());
            }
        }
        chb_showMessages.addListener(new ShowMessagesListener());
        stage.addActor(chb_showMessages);
        chb_showMessages.setChecked(gm.isFlShowMessages()); // Selected if show messages flag is true

        /* Table to display CheckBox's */
        Table table = new Table();
        // The table stacks the three visible checkboxes in left-aligned rows around this point.
        table.setPosition(1100 / gm.getK_w(), 670 / gm.getK_h());
        table.add(chb_music).left();
        table.row();
        /* Invisible CheckBox to separate the visible CheckBox's */
        final CheckBox chb_separator = new CheckBox(gm.getUIManager().getStrings().get("textShowMessagesText"), gm.getUIManager().getCheckBoxStyle());
        chb_separator.setVisible(false);
        table.add(chb_separator);
        table.row();
        table.add(chb_sounds).left();
        table.row();
        table.add(chb_separator);
        table.row();
        table.add(chb_showMessages).left();
        stage.addActor(table);

        /* Button <Ok> */
        TextButton buttOk = new TextButton(gm.getUIManager().getStrings().get("textOk"), gm.getUIManager().getBigTextButtonStyle());
        buttOk.setBounds(620 / gm.getK_w(), 170 / gm.getK_h(), 500 / gm.getK_w(), 80 / gm.getK_h());
        class OkListener extends ClickListener
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                if(gm.isFlSounds())
                {
                    gm.getUIManager().getMapOfSounds().get("buttonClick").play(1);
                }
                gm.writeLog("White#", "/***/");
                gm.writeLog("White#", "Пользователь нажал кнопку <Ok> на экране настроек");

                // The order matters: settings are saved first, then the strings are reloaded for
                // the chosen language, then this screen is disposed before the start screen is
                // shown.
                gm.saveSettings();
                gm.getUIManager().loadStrings(); // Load strings for new language

                // dispose runs before setScreen, so this screen is torn down while it is still the
                // active screen.
                dispose();
                gm.setScreen(gm.getStartScreen());
                return true;
            }
        }
        buttOk.addListener(new OkListener());
        stage.addActor(buttOk);

        /* Stage handles the input */
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta)
    {
        // BaseScreen's render runs first. The colour buffer is then cleared and the background and
        // stage are drawn on top.
        super.render(delta);
        /* Clear Color Buffer screen */
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        /* Drawing the Background */
        spriteBatch.begin();
        // The background drawable is stretched to the full screen width and height. Its batch pass
        // ends before the stage draws, so the UI lies on top of it.
        gm.getUIManager().getSkin().getDrawable("main_bg").draw(spriteBatch, 0, 0, gm.getScreenWidth(), gm.getScreenHeight());
        spriteBatch.end();

        /* Drawing the UI */
        stage.act(delta);
        // stage.act updates actors and processes their actions before stage.draw renders them.
        stage.draw();

        /* Android system button */
        /* Button <Back> on the mobile device */
        if(Gdx.input.isKeyJustPressed(Input.Keys.BACK))
        {
            gm.writeLog("White#", "/***/");
            gm.writeLog("White#", "Пользователь нажал системную кнопку <Back> на экране настроек");

            gm.saveSettings();
            dispose();
            gm.setScreen(gm.getStartScreen());
        }
    }
}
