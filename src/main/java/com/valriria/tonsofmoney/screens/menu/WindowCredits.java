/*
 * A fixed, non-movable credits panel with its own title label, a Close button and a read-only text
 * area holding the credits string. StartScreen constructs it and calls init with a centred
 * position. Close hides the panel and calls showButtons on the start screen, bringing the menu
 * back.
 */
package com.valriria.tonsofmoney.screens.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.valriria.tonsofmoney.core.GameManager;

public class WindowCredits extends Window {
    //Конструктор окна кредитов
    WindowCredits(String title, WindowStyle windowStyle) {
        super(title, windowStyle);
    }

    public void init(final GameManager gm, float x, float y) {
        //Установка окна в отображаемую позицию
        setBounds(x, y, 1300 / gm.getK_w(), 900 / gm.getK_h());
        setVisible(false);
        setMovable(false);

        //Сделать невидимой интегрированную надпись
        getTitleLabel().setVisible(false);

        //Построение надписи для нового окна заголовка, для удобства расположения
        Label labTitle = new Label(getTitleLabel().getText(), gm.getUIManager()
                                                        .getMediumLabelStyle("Yellow"));
        // Sits at y 850 of the 900-high window, near the top edge, and reuses the text of the
        // hidden built-in title label.
        labTitle.setBounds(30 / gm.getK_w(), 850 / gm.getK_h(),
                        350 / gm.getK_w(), 20 / gm.getK_h());
        addActor(labTitle);

        TextButton butClose = new TextButton(gm.getUIManager().getStrings().get("textClose"),
                gm.getUIManager().getRegularTextButtonStyle());
        butClose.setBounds(465 / gm.getK_w(), 20 / gm.getK_h(),
                350 / gm.getK_w(), 70 / gm.getK_h());
        butClose.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                //Воспроизведение звука нажатия кнопки
                if(gm.isFlSounds()) {
                    gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                }

                gm.writeLog("White#", "/***/");
                gm.writeLog("White#", "Пользователь нажал кнопку" +
                        " <Закрыть> в окне Авторы");
                // Only hides this window; bringing the menu back depends on gm.getStartScreen()
                // returning the screen whose buttons were hidden.
                setVisible(false);
                gm.getStartScreen().showButtons();

                return true;
            }

        });
        addActor(butClose);

        //Построение текстового поля для вывода пояснения
        final TextArea taMainText = new TextArea("", gm.getUIManager().getDialogTextFieldStyle())
        {
            //Переопределение метода получения высоты, чтобы работала прокрутка
            @Override
            public float getPrefHeight() {
                // Preferred height grows with the text: 20 lines at a line height of 30 give 600.
                return getLines() * getStyle().font.getLineHeight();
            }
        };
        // Disabled so the credits cannot be edited.
        taMainText.setDisabled(true);
        // Leaves a 30-unit margin (before scaling) on each side, which relies on getWidth() having
        // been set by setBounds above.
        taMainText.setBounds(30 / gm.getK_w(), 100 / gm.getK_h(),
                            getWidth() - 60 / gm.getK_w(), 740 / gm.getK_h());

        addActor(taMainText);

        taMainText.setText(gm.getUIManager().getStrings().get("textCredits"));
    }
}
