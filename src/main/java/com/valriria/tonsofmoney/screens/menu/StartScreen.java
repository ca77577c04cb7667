/*
 * Builds the main menu: six buttons that lead to a new game, continuing a saved game, settings,
 * and three overlay windows for help, credits and rating. All sizes come from dividing fixed
 * layout numbers by gm.getK_w() and gm.getK_h(). show() creates every actor and hands input to the
 * stage. Each click listener either disposes this screen and switches with gm.setScreen, or hides
 * all six buttons and reveals one window, which showButtons later undoes. render() draws the
 * background beneath the stage and runs a two-press Back-to-exit sequence; its state
 * (flFirstBackPressed, counterForSecondsForExit, timer) is shared with
 * incrementCounterForSecondsForExit and reset by dispose().
 */
package com.valriria.tonsofmoney.screens.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.valriria.tonsofmoney.core.GameManager;
import com.valriria.tonsofmoney.model.Factory;
import com.valriria.tonsofmoney.model.Player;
import com.valriria.tonsofmoney.model.Sector;
import com.valriria.tonsofmoney.screens.BaseScreen;
import com.valriria.tonsofmoney.screens.TaskCounterSeconds;
import com.valriria.tonsofmoney.screens.WindowHelp;

import java.util.Timer;

public class StartScreen extends BaseScreen {
    private TextButton buttNewGame = null;
    private TextButton buttContinue = null;
    private TextButton buttSettings = null;
    private TextButton buttHelp = null;
    private WindowHelp windowHelp = null;
    private TextButton buttCredits = null;
    private WindowCredits windowCredits = null;
    private TextButton buttRate = null;
    private WindowRate windowRate = null;

    /**
     * Null until the first Back press outside any window, and set back to null after being
     * cancelled in render.
     */
    private Timer timer = null;
    private TaskCounterSeconds taskCounterSeconds = null;

    /**
     * True from the first Back press until exit or the reset in render; while it is true, the next
     * Back press exits instead of showing the toast.
     */
    private boolean flFirstBackPressed = false;
    //Счетчик прошедших после первого нажатия кнопки Назад секунд
    private int counterForSecondsForExit = 0;

    public StartScreen(GameManager gm) {
        super(gm);
    }

    @Override
    public void show() {
        super.show();

        //Построение кнопки buttNewGame
        buttNewGame = new TextButton(gm.getUIManager().getStrings()
                    .get("butNewGameText"), gm.getUIManager().getBigTextButtonStyle());
        // Coordinates are written for a fixed layout and divided by the scale factors: with
        // getK_w() returning 2, x 620 becomes 310 and width 500 becomes 250. The four main buttons
        // share x and size and differ only in y (650, 490, 330, 170).
        buttNewGame.setBounds(620 / gm.getK_w(), 650 / gm.getK_h(),
                                                500 / gm.getK_w(), 80 / gm.getK_h());
        buttNewGame.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                //Воспроизведение звука нажатия кнопки
                if(gm.isFlSounds()) {
                    gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                }

                gm.writeLog("White#", "/***/");
                gm.writeLog("White#", "Пользователь нажал кнопку " +
                                                    "<Новая Игра> на стартовом экране");
                // The screen disposes itself before switching, which also clears the Back-exit
                // state in dispose.
                dispose();
                gm.writeLog("White#", "Скрывается StartScreen");
                gm.setScreen(gm.getNewGameScreen());
                gm.writeLog("White#", "Отображается NewGameScreen");

                return true;
            }
        });
        stage.addActor(buttNewGame);

        //Построение кнопки buttContinue
        buttContinue = new TextButton(gm.getUIManager().getStrings()
                .get("butContinueText"), gm.getUIManager().getBigTextButtonStyle());
        buttContinue.setBounds(620 / gm.getK_w(), 490 / gm.getK_h(),
                500 / gm.getK_w(), 80 / gm.getK_h());

        //Кнопка Продолжить становится неактивной, если количество игроков равно нулю
        if(gm.getCountPlayers() == 0) {
            buttContinue.setDisabled(true);
        } else {
            buttContinue.setDisabled(false);
        }

        buttContinue.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // A disabled button still passes touchDown to listeners added with addListener, so
                // the disabled state has to be checked here.
                if(!buttContinue.isDisabled()) {
                    //Воспроизведение звука нажатия кнопки
                    if(gm.isFlSounds()) {
                        gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                    }

                    //Очищаем список игроков, участвующих в игре
                    gm.getListOfPlayersInGame().clear();

                    gm.writeLog("White#", "/***/");
                    gm.writeLog("White#", "Пользователь нажал кнопку " +
                                        "<Продолжить> на стартовом экране");

                    //Загрузка сохраненной игры
                    gm.getContentManager().loadGame();

                    //Заполнение полей sectorOfFactory фабрик загруженных игроков
                    for(Player player : gm.getListOfPlayersInGame()) {
                        for(Factory factory : player.getListOfFactories()) {
                            for(Sector sector : gm.getContentManager().getListOfSectors()) {
                                // String.matches treats the sector type name as a regular
                                // expression that must match the whole factory name. The break
                                // keeps the first matching sector, and a factory with no match
                                // keeps whatever sector it already had.
                                if(factory.getNameOfFactory().matches(sector.getTypeOfSector().getName())) {
                                    factory.setSectorOfFactory(sector);
                                    break;
                                }
                            }
                        }
                    }

                    dispose();
                    gm.writeLog("White#", "Скрывается StartScreen");

                    // The screen is switched before the victory check, so a finished game still
                    // opens on the game field, only without the updater being started.
                    gm.setScreen(gm.getGameFieldScreen());
                    gm.writeLog("White#", "Отображается GameFieldScreen");

                    boolean isFinishGame = false;
                    for(Player player : gm.getListOfPlayersInGame()) {
                        // Stops at the first player for whom checkVictory is true.
                        if(gm.getPlayerController().checkVictory(player)) {
                            isFinishGame = true;
                            break;
                        }
                    }

                    //Если игра не завершена, то запускается обновление игрового процесса
                    if(!isFinishGame) {
                        // getNowMovePlayerIndex() must be a valid index into the freshly loaded
                        // list, or get throws.
                        gm.getListOfPlayersInGame().get(gm.getNowMovePlayerIndex())
                                .setStatusThrowDices("none");
                        gm.launchGameProcessUpdater();
                    }

                }

                return true;
            }
        });
        stage.addActor(buttContinue);

        //Построение кнопки buttSettings
        buttSettings = new TextButton(gm.getUIManager().getStrings()
                .get("butSettingsText"), gm.getUIManager().getBigTextButtonStyle());
        buttSettings.setBounds(620 / gm.getK_w(), 170 / gm.getK_h(),
                500 / gm.getK_w(), 80 / gm.getK_h());
        buttSettings.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                //Воспроизведение звука нажатия кнопки
                if(gm.isFlSounds()) {
                    gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                }

                gm.writeLog("White#", "/***/");
                gm.writeLog("White#", "Пользователь нажал кнопку" +
                                    " <Настройки> на стартовом экране");
                dispose();
                gm.writeLog("White#", "Скрывается StartScreen");

                gm.setScreen(gm.getSettingsScreen());
                gm.writeLog("White#", "Отображается SettingsScreen");

                return true;
            }
        });
        stage.addActor(buttSettings);

        //Построение кнопки buttHelp
        buttHelp = new TextButton(gm.getUIManager().getStrings().get("textHelpText"),
                                            gm.getUIManager().getBigTextButtonStyle());
        buttHelp.setBounds(620 / gm.getK_w(), 330 / gm.getK_h(),
                500 / gm.getK_w(), 80 / gm.getK_h());
        buttHelp.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                //Воспроизведение звука нажатия кнопки
                if(gm.isFlSounds()) {
                    gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                }

                gm.writeLog("White#", "/***/");
                gm.writeLog("White#", "Пользователь нажал кнопку" +
                        " <Правила> на стартовом экране");
                // This refers to buttCredits, buttRate and windowHelp, which are assigned further
                // down in show(); that works because a click can only arrive after show() has
                // returned.
                buttNewGame.setVisible(false);
                buttContinue.setVisible(false);
                buttSettings.setVisible(false);
                buttHelp.setVisible(false);
                buttCredits.setVisible(false);
                buttRate.setVisible(false);

                windowHelp.setVisible(true);

                return true;
            }
        });
        stage.addActor(buttHelp);

        //Построение окна windowHelp
        windowHelp = new WindowHelp(gm.getUIManager().getStrings().get("textHelpText"),
                                                    gm.getUIManager().getWindowStyle());
        windowHelp.init(gm, gm.getScreenWidth() / 2 - 1300 / gm.getK_w() / 2,
                 gm.getScreenHeight() / 2 - 900 / gm.getK_h() / 2);
        stage.addActor(windowHelp);
        windowHelp.setVisible(false);

        //Построение кнопки buttCredits
        buttCredits = new TextButton("", gm.getUIManager().getCreditsTextButtonStyle());
        // Icon-only button (empty text) at the bottom left, next to buttRate at x 270.
        buttCredits.setBounds(100 / gm.getK_w(), 60 / gm.getK_h(),
                80 / gm.getK_w(), 80 / gm.getK_h());
        buttCredits.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                //Воспроизведение звука нажатия кнопки
                if(gm.isFlSounds()) {
                    gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                }

                gm.writeLog("White#", "/***/");
                gm.writeLog("White#", "Пользователь нажал кнопку" +
                        " <Авторы> на стартовом экране");

                buttNewGame.setVisible(false);
                buttContinue.setVisible(false);
                buttSettings.setVisible(false);
                buttHelp.setVisible(false);
                buttCredits.setVisible(false);
                buttRate.setVisible(false);

                windowCredits.setVisible(true);

                return true;
            }
        });
        stage.addActor(buttCredits);

        //Построение окна windowCredits
        windowCredits = new WindowCredits(gm.getUIManager().getStrings().get("textCreditsText"),
                                                                gm.getUIManager().getWindowStyle());
        // Centres a window 1300/getK_w() wide, the width WindowCredits.init gives itself: with a
        // 1920-wide screen and getK_w() of 1, x = 960 - 650 = 310.
        windowCredits.init(gm, gm.getScreenWidth() / 2 - 1300 / gm.getK_w() / 2,
                gm.getScreenHeight() / 2 - 900 / gm.getK_h() / 2);
        stage.addActor(windowCredits);
        windowCredits.setVisible(false);

        //Построение кнопки buttRate
        buttRate = new TextButton("", gm.getUIManager().getRateTextButtonStyle());
        buttRate.setBounds(270 / gm.getK_w(), 60 / gm.getK_h(), 80 / gm.getK_w(), 80 / gm.getK_h());
        buttRate.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                //Воспроизведение звука нажатия кнопки
                if(gm.isFlSounds()) {
                    gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                }

                gm.writeLog("White#", "/***/");
                gm.writeLog("White#", "Пользователь нажал кнопку" +
                        " <Оценить> на стартовом экране");

                // Same effect as the help and credits listeners, but kept in a public method.
                showWindowRate();

                return true;
            }
        });
        stage.addActor(buttRate);

        //Построение окна windowRate
        windowRate = new WindowRate("", gm.getUIManager().getWindowStyle());
        windowRate.init(gm, gm.getScreenWidth() / 2 - 1300 / gm.getK_w() / 2,
                gm.getScreenHeight() / 2 - 900 / gm.getK_h() / 2);
        stage.addActor(windowRate);
        windowRate.setVisible(false);

        // Input goes to the stage only after every actor exists; the Back key is polled in render
        // instead of through the stage.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        //Рисуем фон
        spriteBatch.begin();
        // Two full-screen layers: the skin drawable main_bg first, then the background texture
        // over it, both before stage.draw so the buttons and windows stay on top.
        gm.getUIManager().getSkin().getDrawable("main_bg").draw(spriteBatch, 0, 0,
                                                    gm.getScreenWidth(), gm.getScreenHeight());
        spriteBatch.draw(gm.getUIManager().getBackGroundTexture(), 0, 0,
                        gm.getScreenWidth(), gm.getScreenHeight());
        spriteBatch.end();

            stage.act(delta);
            stage.draw();
            //Если нажата клавиша назад
            if(Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
                gm.writeLog("White#", "/***/");
                gm.writeLog("White#", "Пользователь нажал системную кнопку " +
                        "<Back> на стартовом экране");
                //Если открыт windowHelp
                if(windowHelp.isVisible()) {
                    windowHelp.setVisible(false);
                    showButtons();
                } else if(windowCredits.isVisible()) {
                    windowCredits.setVisible(false);
                    showButtons();
                } else if(windowRate.isVisible()) {
                    windowRate.setVisible(false);
                    showButtons();
                } else {
                    // First press with no window open: show the toast and start a task on a
                    // java.util.Timer with no delay and a 1000 ms period.
                    if (!flFirstBackPressed) {
                        gm.getCrossPlatformAdapter()
                                .showToastMessage(gm.getUIManager().getStrings().get("textPressForExit"));
                        //Запуск счетчика секунд
                        timer = new Timer();
                        taskCounterSeconds = new TaskCounterSeconds(gm, 2);
                        timer.schedule(taskCounterSeconds, 0, 1000);
                        flFirstBackPressed = true;
                    } else {
                        //Выход из игры
                        if(counterForSecondsForExit <= 3) {
                            taskCounterSeconds.cancel();
                            taskCounterSeconds = null;
                            timer.cancel();
                            timer = null;
                            Gdx.app.exit();
                        }
                    }
                }
            }

        // Ends the exit sequence once more than 3 has been counted: task and timer are cancelled
        // and flag and counter reset, so the next Back press shows the toast again. Within this
        // class the counter only rises through incrementCounterForSecondsForExit.
        if(counterForSecondsForExit > 3) {
            taskCounterSeconds.cancel();
            taskCounterSeconds = null;
            timer.cancel();
            timer = null;
            flFirstBackPressed = false;
            counterForSecondsForExit = 0;
        }
    }

    //Сделать видимыми кнопки Стартового экрана
    public void showButtons() {
        // Called from render's Back handling and from WindowCredits' Close button through
        // gm.getStartScreen().
        buttNewGame.setVisible(true);
        buttContinue.setVisible(true);
        buttSettings.setVisible(true);
        buttHelp.setVisible(true);
        buttCredits.setVisible(true);
        buttRate.setVisible(true);
    }

    @Override
    public void dispose() {
        super.dispose();

        // The exit-confirmation state is reset, and its seconds counter stopped, so that the first
        // Back press after returning to this screen shows the toast again.
        if (timer != null) timer.cancel();
        flFirstBackPressed = false;
        counterForSecondsForExit = 0;
    }

    //Увеличить counterForSecondsForExit на единицу
    public void incrementCounterForSecondsForExit() {
        // render reads this value and resets it once it exceeds 3.
        counterForSecondsForExit++;
    }

    //Показать окно оценки игры
    public void showWindowRate() {
        // Hides all six buttons before revealing the window, so the window is the only thing to
        // interact with until Back restores them.
        buttNewGame.setVisible(false);
        buttContinue.setVisible(false);
        buttSettings.setVisible(false);
        buttHelp.setVisible(false);
        buttCredits.setVisible(false);
        buttRate.setVisible(false);

        windowRate.setVisible(true);
    }
}
