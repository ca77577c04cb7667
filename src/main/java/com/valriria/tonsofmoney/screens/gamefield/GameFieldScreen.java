package com.valriria.tonsofmoney.screens.gamefield;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.valriria.tonsofmoney.core.GameManager;
import com.valriria.tonsofmoney.model.Factory;
import com.valriria.tonsofmoney.model.Player;
import com.valriria.tonsofmoney.screens.BaseScreen;
import com.valriria.tonsofmoney.screens.WindowHelp;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;

public class GameFieldScreen extends BaseScreen {
    private TextButton buttHelp = null;
    private WindowHelp windowHelp = null;
    private TextButton buttTakeDebt = null;
    private TextButton buttBackDebt = null;
    private WindowInput windowInput = null;
    private int fps = 0;
    private int fpsForShow = 0;
    private boolean flStartAnimators = false;          // Флаг для определения, выполняются ли анимации
    private ArrayList<Animator> listOfAnimatorsForChips = null; // Список аниматоров для фишек
    private Animator enterToActivesAnimator = null;
    private Animator enterToStatisticsAnimator = null;
    private TaskShowMessage taskShowMessage = null;
    private DiceAnimator diceAnimator = null;
    private Timer timerForAnimators = null;
    private Timer timer = null;
    // Переменные для листания статических изображений кубиков (для появления "пляшущих" значений
    // выпавших на них цифр):
    private Random randForDice1 = null;
    private Random randForDice2 = null;
    private Random randForFreeSteps = null;
    private int numDice1Image = 0;                 // Номер изображения 1-го кубика
    private int numDice2Image = 0;                 // Номер изображения 2-го кубика
    private boolean isRun = false;
    private int countDices = 0;
    private boolean flPermissionToShowBank = true;
    private boolean flVisibleDialogPanel = false;
    private boolean flPermissionToShowActives = true;
    private boolean flPermissionToShowStatistics = true;
    // Переменные для мигания кнопки "Бросить кости":
    private Color colorForButtThrow = null;        // Переменная для смены текущего цвета кнопки
    private WindowStatistics windowStatistics = null;
    private WindowActives windowActives = null;
    private WindowDialog windowDialog = null;
    private TextButton butThrowDice = null;
    private TextField tfSteps1 = null;
    private TextField tfSteps2 = null;
    private int counterToChangeColorButtThrow = 0;
    private boolean flButtThrowColor = false;
    // Переменные для принятия координат различных элементов, выводимых на игровое поле:
    private Rectangle rectBgForPlayersList = null;
    private Rectangle rectBgForButtons = null;
    private Rectangle rectBgForPlayerStats = null;
    private Rectangle rectBgForButtonBank = null;
    private Rectangle rectBgForButtonActives = null;
    private Rectangle rectBgForButtonStatistics = null;
    private Rectangle rectForButtonActives = null;
    private Rectangle rectForButtonStatistics = null;
    private ArrayList<Rectangle> listOfRectsForPlayersList = null;
    private ArrayList<Vector2> listOfPointsForPlayersNames = null;
    private Vector2 pointNumberText = null;
    private Vector2 pointNumber = null;
    private Vector2 pointBalanceText = null;
    private Vector2 pointBalance = null;
    private Vector2 pointDebtText = null;
    private Vector2 pointDebt = null;
    private Vector2 pointInfluenceText = null;
    private Vector2 pointInfluence = null;
    private Vector2 pointProductText = null;
    private Vector2 pointProduct = null;
    private Vector2 pointDepositText = null;
    private Vector2 pointDeposit = null;
    private Rectangle rectForDice1of2 = null;
    private Rectangle rectForDice2of2 = null;
    private Rectangle rectForDice1of1 = null;
    private Vector2 pointSectorSize = null;
    private Vector2 pointChipSize = null;
    private CopyOnWriteArrayList<ColorRectangle> listOfRectsOfActions = null;
    private boolean flNeedToPlaySound = false;

    // Конструктор
    public GameFieldScreen(GameManager gm) {
        super(gm);
    }

    // Срабатывает при активации окна:
    @Override
    public void show() {
        super.show();
        // Определяем рабочие переменные:
        colorForButtThrow = new Color(1, 1, 1, 1);
        // Animators and their timers are created only once per game; show() can run again after
        // hide() and must not start a second set of tasks. dispose() resets the flag.
        if (!flStartAnimators) {
            listOfAnimatorsForChips = new ArrayList<Animator>();
            timerForAnimators = new Timer();
            Random rand = new Random();
            for (int k = 0; k < gm.getListOfPlayersInGame().size(); k++) {
                // Each chip animator starts at a random frame from 1 to 15, so chips of different
                // players do not animate in step.
                Animator animator = new Animator(gm, rand.nextInt(15) + 1, 21, 0, 1);
                // Добавили анимацию в список:
                listOfAnimatorsForChips.add(animator);
                // One animator per player, in the same order as the player list;
                // drawGameFieldElements looks up the animator by the player's index, so these two
                // lists must stay aligned.
                timerForAnimators.schedule(animator, 100, 100);
            }
            // Запускаем анимации кнопок активации окон Actives и Statistics:
            enterToActivesAnimator = new Animator(gm, 0, 11, 200, 1);
            timerForAnimators.schedule(enterToActivesAnimator, 100, 400);
            enterToStatisticsAnimator = new Animator(gm, 0, 7, 200, 1);
            timerForAnimators.schedule(enterToStatisticsAnimator, 100, 200);
            // Запускаем "процесс" показа сообщений на экран:
            taskShowMessage = new TaskShowMessage(gm);
            // The period is divided by the game speed using integer division; a speed above 50
            // would give a period of 0, which Timer.schedule rejects.
            timerForAnimators.schedule(taskShowMessage, 100, 50 / gm.getSpeedOfGame());
            // Запускаем анимации изображения кубиков:
            diceAnimator = new DiceAnimator(gm);
            // The dice animator has its own Timer thread, apart from the chip and message
            // animators.
            timer = new Timer();
            // Создаем 3 генератора случайных чисел:
            randForDice1 = new Random();
            randForDice2 = new Random();
            randForFreeSteps = new Random();
            // Задаем начальные изображения 1-го и 2-го кубиков:
            numDice1Image = diceAnimator.findNumImageByDigit(randForDice1.nextInt(6) + 1);
            diceAnimator.setCountFreeStepsForDice1(0);
            numDice2Image = diceAnimator.findNumImageByDigit(randForDice2.nextInt(6) + 1);
            diceAnimator.setCountFreeStepsForDice2(0);
            // Period 20 divided by the game speed in integer division; a speed above 20 gives 0
            // and Timer.schedule throws.
            timer.schedule(diceAnimator, 100, 20 / gm.getSpeedOfGame());
            flStartAnimators = true;
            gm.writeLog("White#", "Аниматоры игрового поля запущены");
        }
        // Объявляем кнопку выхода в главное меню и добавляем ее на сцену:
        TextButton buttMenu = new TextButton(
                gm.getUIManager().getStrings().get("textMenuText"),
                gm.getUIManager().getRegularTextButtonStyle());
        // Layout numbers are in reference units; dividing by getK_w and getK_h scales them to the
        // actual screen.
        buttMenu.setBounds(1520 / gm.getK_w(), 970 / gm.getK_h(), 120 / gm.getK_w(), 60 / gm.getK_h());
        // Определяем поведение кнопки:
        buttMenu.addListener(new ClickListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (gm.isFlSounds()) {
                    gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                }
                exitFromGameField();
                return true;
            }
        });
        // Добавляем кнопку на экран:
        stage.addActor(buttMenu);
        // Объявляем кнопку вызова окна Помощи и добавляем ее на сцену:
        buttHelp = new TextButton("?",
                gm.getUIManager().getRegularTextButtonStyle());
        buttHelp.setBounds(1350 / gm.getK_w(), 970 / gm.getK_h(), 120 / gm.getK_w(), 60 / gm.getK_h());
        // Определяем поведение кнопки:
        buttHelp.addListener(new ClickListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!buttHelp.isDisabled()) {
                    if (gm.isFlSounds()) {
                        gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                    }
                    gm.writeLog("White#", "/***/");
                    gm.writeLog("White#", "Пользователь нажал кнопку <?> на игровом поле");
                    // Выводим окно Помощи:
                    showWindowHelp();
                }
                return true;
            }
        });
        stage.addActor(buttHelp);
        // Объявляем окно с помощью и добавляем его на сцену:
        windowHelp = new WindowHelp(
                gm.getUIManager().getStrings().get("textHelpText"),
                gm.getUIManager().getWindowStyle());
        windowHelp.init(gm, 5 / gm.getK_w(), 50 / gm.getK_h());
        stage.addActor(windowHelp);
        // Объявляем заголовок <Банк> и добавляем его на сцену:
        Label labBankText = new Label(
                gm.getUIManager().getStrings().get("textBankText"),
                gm.getUIManager().getRegularLabelStyle("Black"));
        labBankText.setBounds(1325 / gm.getK_w(), 680 / gm.getK_h(), 150 / gm.getK_w(), 30 / gm.getK_h());
        stage.addActor(labBankText);
        // Объявляем кнопку <Взять в долг> и добавляем ее на сцену:
        buttTakeDebt = new TextButton(
                gm.getUIManager().getStrings().get("textTakeDebtText"),
                gm.getUIManager().getRegularTextButtonStyle());
        buttTakeDebt.setBounds(1350 / gm.getK_w(), 610 / gm.getK_h(), 300 / gm.getK_w(), 60 / gm.getK_h());
        // Определяем поведение кнопки:
        buttTakeDebt.addListener(new ClickListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!buttTakeDebt.isDisabled()) {
                    if (gm.isFlSounds()) {
                        gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                    }
                    gm.writeLog("White#", "/***/");
                    gm.writeLog("White#", "Пользователь нажал кнопку <Взять в долг> на игровом поле");
                    // Устанавливаем в окно ввода режим <Ввести сумму для взятия в долг>:
                    windowInput.setMode(1, 0, 0, 9);
                    // Выводим окно ввода:
                    showWindowInput();
                }
                return true;
            }
        });
        stage.addActor(buttTakeDebt);
        // Объявляем кнопку <Вернуть долг> и добавляем ее на сцену:
        buttBackDebt = new TextButton(
                gm.getUIManager().getStrings().get("textGiveDebtText"),
                gm.getUIManager().getRegularTextButtonStyle());
        buttBackDebt.setBounds(1350 / gm.getK_w(), 510 / gm.getK_h(), 300 / gm.getK_w(), 60 / gm.getK_h());
        // Определяем поведение кнопки:
        buttBackDebt.addListener(new ClickListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!buttBackDebt.isDisabled()) {
                    if (gm.isFlSounds()) {
                        gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                    }
                    gm.writeLog("White#", "/***/");
                    gm.writeLog("White#", "Пользователь нажал кнопку <Вернуть долг> на игровом поле");
                    // Устанавливаем в окно ввода режим <Ввести сумму для возвращения долга>:
                    windowInput.setMode(2, 0, 0, 11);
                    // Выводим окно ввода:
                    showWindowInput();
                }
                return true;
            }
        });
        stage.addActor(buttBackDebt);
        // Объявляем окно ввода суммы и добавляем его на сцену:
        windowInput = new WindowInput(
                gm.getUIManager().getStrings().get("textInputText"),
                gm.getUIManager().getWindowStyle());
        windowInput.init(gm);
        stage.addActor(windowInput);
        // Объявляем окно статистики и добавляем его на сцену:
        windowStatistics = new WindowStatistics(
                gm.getUIManager().getStrings().get("textStatisticsText"),
                gm.getUIManager().getWindowStyle());
        // Иницилизируем окно статистики и добавляем его на сцену:
        windowStatistics.init(gm);
        stage.addActor(windowStatistics);
        // Объявляем постоянную кнопку Статистики и добавляем ее на сцену:
        Image imageStatistics = new Image(gm.getUIManager().getSkin().getDrawable("noColorImage"));
        imageStatistics.setBounds(1325 / gm.getK_w(), 60 / gm.getK_h(), 340 / gm.getK_w(), 150 / gm.getK_h());
        // Опрделяем реакцию кнопки Статистики на нажатие:
        imageStatistics.addListener(new ClickListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (flPermissionToShowStatistics) {
                    if (gm.isFlSounds()) {
                        gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                    }
                    gm.writeLog("White#", "/***/");
                    gm.writeLog("White#", "Пользователь нажал кнопку <Статистика>");
                    // Выводим окно статистики:
                    showWindowStatistics();
                }
                return true;
            }
        });
        stage.addActor(imageStatistics);
        // Объявляем и добавляем на сцену прпись на кнопке Статистика:
        Label labStatisticsText = new Label(gm.getUIManager().getStrings()
                .get("textStatisticsText"), gm.getUIManager().getRegularLabelStyle("Black"));
        labStatisticsText.setBounds(1325 / gm.getK_w(), 220 / gm.getK_h(), 150 / gm.getK_w(), 30 / gm.getK_h());
        stage.addActor(labStatisticsText);
        // Объявляем окно активов и добавляем его на сцену:
        windowActives = new WindowActives(
                gm.getUIManager().getStrings().get("textActivesText"),
                gm.getUIManager().getWindowStyle());
        // Иницилизируем окно активов и добавляем его на сцену:
        windowActives.init(gm);
        stage.addActor(windowActives);
        // Объявляем постоянную кнопку активов и добавляем ее на сцену:
        Image imageActives = new Image(gm.getUIManager().getSkin().getDrawable("noColorImage"));
        imageActives.setBounds(1325 / gm.getK_w(), 280 / gm.getK_h(), 340 / gm.getK_w(), 150 / gm.getK_h());
        // Опрделяем реакцию кнопки активов на нажатие:
        imageActives.addListener(new ClickListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (flPermissionToShowActives) {
                    if (gm.isFlSounds()) {
                        gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                    }
                    gm.writeLog("White#", "/***/");
                    gm.writeLog("White#", "Пользователь нажал кнопку <Активы>");
                    // Выводим окно активов:
                    showWindowActions();
                }
                return true;
            }
        });
        stage.addActor(imageActives);
        // Объявляем и добавляем на сцену прпись на кнопке актив:
        Label labActivesText = new Label(
                gm.getUIManager().getStrings().get("textActivesText"),
                gm.getUIManager().getRegularLabelStyle("Black"));
        labActivesText.setBounds(1325 / gm.getK_w(), 430 / gm.getK_h(), 150 / gm.getK_w(), 30 / gm.getK_h());
        stage.addActor(labActivesText);
        // Объявляем окно диалога и добавляем его на сцену:
        windowDialog = new WindowDialog(gm.getUIManager()
                .getStrings().get("textSectorNameText"), gm.getUIManager().getWindowStyle());
        windowDialog.init(gm);
        stage.addActor(windowDialog);
        // Объявляем кнопку <Бросить кости> и добавляем ее на сцену:
        butThrowDice = new TextButton(
                gm.getUIManager().getStrings().get("textThrowDicesText"),
                gm.getUIManager().getRegularTextButtonStyle());
        butThrowDice.setBounds(620 / gm.getK_w(), 375 / gm.getK_h(), 350 / gm.getK_w(), 100 / gm.getK_h());
        // The throw button starts disabled and is enabled only by setMode when a turn begins.
        butThrowDice.setDisabled(true);
        // Определяем поведение кнопки:
        butThrowDice.addListener(new ClickListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!butThrowDice.isDisabled()) {
                    if (gm.isFlSounds()) {
                        gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                    }
                    if (gm.isFlSounds()) {
                        gm.getUIManager().getMapOfSounds().get("dice").play(1.0f);
                    }
                    gm.writeLog("White#", "/***/");
                    gm.writeLog("White#", "Пользователь нажал кнопку <Бросить кости>");
                    // Disabling the button at once stops a second touch from starting a second
                    // throw while the dice are still running.
                    butThrowDice.setDisabled(true);
                    butThrowDice.setColor(colorForButtThrow);
                    // Включаем запуск кубиков:
                    isRun = true;
                    // Производим бросок костей:
                    if (tfSteps1.isVisible() && tfSteps2.isVisible()) {
                        // Фиксированный шаг:
                        diceAnimator.setValueOfDice1(Integer.parseInt(tfSteps1.getText()));
                        diceAnimator.setValueOfDice2(Integer.parseInt(tfSteps2.getText()));
                    } else {
                        // Настоящий бросок:
                        diceAnimator.setValueOfDice1(randForDice1.nextInt(6) + 1);
                        diceAnimator.setValueOfDice2(randForDice2.nextInt(6) + 1);
                    }
                    // Each die runs 40 to 139 free steps before stopping, so the two dice usually
                    // stop at different times.
                    diceAnimator.setCountFreeStepsForDice1(randForFreeSteps.nextInt(100) + 40);
                    diceAnimator.setCountFreeStepsForDice2(randForFreeSteps.nextInt(100) + 40);
                }
                return true;
            }
        });
        // Добавляем кнопку на экран:
        stage.addActor(butThrowDice);
        // Объявляем текстовое поле для ручного ввода количества шагов первой кости и добавляем его на сцену:
        tfSteps1 = new TextField("", gm.getUIManager().getBigTextFieldStyle());
        tfSteps1.setBounds(650 / gm.getK_w(), 550 / gm.getK_h(), 100 / gm.getK_w(), 50 / gm.getK_h());
        tfSteps1.setVisible(false);
        stage.addActor(tfSteps1);
        // Объявляем текстовое поле для ручного ввода количества шагов второй кости и добавляем его на сцену:
        tfSteps2 = new TextField("", gm.getUIManager().getBigTextFieldStyle());
        tfSteps2.setBounds(800 / gm.getK_w(), 550 / gm.getK_h(), 100 / gm.getK_w(), 50 / gm.getK_h());
        tfSteps2.setVisible(false);
        stage.addActor(tfSteps2);
        // The screen starts in two-dice mode until setMode changes it.
        countDices = 2;
        // Шаг 1. Иниацилизируем переменные прямоугольников для последующего их рисования на экране:
        rectBgForPlayersList = new Rectangle(5 / gm.getK_w(), 960 / gm.getK_h(),
                1300 / gm.getK_w(), 80 / gm.getK_h());
        rectBgForButtons = new Rectangle(1320 / gm.getK_w(), 960 / gm.getK_h(),
                350 / gm.getK_w(), 80 / gm.getK_h());
        rectBgForPlayerStats = new Rectangle(1320 / gm.getK_w(), 725 / gm.getK_h(),
                350 / gm.getK_w(), 225 / gm.getK_h());
        rectBgForButtonBank = new Rectangle(1320 / gm.getK_w(), 475 / gm.getK_h(),
                350 / gm.getK_w(), 240 / gm.getK_h());
        rectBgForButtonActives = new Rectangle(1320 / gm.getK_w(), 265 / gm.getK_h(),
                350 / gm.getK_w(), 200 / gm.getK_h());
        rectBgForButtonStatistics = new Rectangle(1320 / gm.getK_w(), 50 / gm.getK_h(),
                350 / gm.getK_w(), 205 / gm.getK_h());
        rectForButtonActives = new Rectangle(1330 / gm.getK_w(), 270 / gm.getK_h(),
                330 / gm.getK_w(), 170 / gm.getK_h());
        rectForButtonStatistics = new Rectangle(1350 / gm.getK_w(), 65 / gm.getK_h(),
                300 / gm.getK_w(), 146 / gm.getK_h());
        listOfRectsForPlayersList = new ArrayList<Rectangle>();
        listOfPointsForPlayersNames = new ArrayList<Vector2>();
        // Each player's slot in the top strip is 214 reference units wide, starting at x = 10; the
        // third player starts at 10 + 2 * 214 = 438.
        float x = 10;
        for (Player player : gm.getListOfPlayersInGame()) {
            listOfRectsForPlayersList.add(new Rectangle(x / gm.getK_w()
                    + 5 / gm.getK_w(), 980 / gm.getK_h(), 199 / gm.getK_w(), 40 / gm.getK_h()));
            listOfPointsForPlayersNames.add(new Vector2(x / gm.getK_w()
                    + 10 / gm.getK_w(), 1013 / gm.getK_h()));
            x += 214;
        }
        // Шаг 2.
        pointNumberText = new Vector2(1330 / gm.getK_w(), 940 / gm.getK_h());
        pointNumber = new Vector2(1490 / gm.getK_w(), 940 / gm.getK_h());
        pointBalanceText = new Vector2(1330 / gm.getK_w(), 905 / gm.getK_h());
        pointBalance = new Vector2(1490 / gm.getK_w(), 905 / gm.getK_h());
        pointDebtText = new Vector2(1330 / gm.getK_w(), 870 / gm.getK_h());
        pointDebt = new Vector2(1490 / gm.getK_w(), 870 / gm.getK_h());
        pointInfluenceText = new Vector2(1330 / gm.getK_w(), 835 / gm.getK_h());
        pointInfluence = new Vector2(1490 / gm.getK_w(), 835 / gm.getK_h());
        pointProductText = new Vector2(1330 / gm.getK_w(), 800 / gm.getK_h());
        pointProduct = new Vector2(1490 / gm.getK_w(), 800 / gm.getK_h());
        pointDepositText = new Vector2(1330 / gm.getK_w(), 765 / gm.getK_h());
        pointDeposit = new Vector2(1490 / gm.getK_w(), 765 / gm.getK_h());
        // Шаг 3.
        rectForDice1of2 = new Rectangle(310 / gm.getK_w(),
                455 / gm.getK_h(), 144 / gm.getK_w(), 144 / gm.getK_w());
        rectForDice2of2 = new Rectangle(480 / gm.getK_w(),
                455 / gm.getK_h(), 144 / gm.getK_w(), 144 / gm.getK_w());
        rectForDice1of1 = new Rectangle(380 / gm.getK_w(),
                455 / gm.getK_h(), 144 / gm.getK_w(), 144 / gm.getK_w());
        // Шаг 4.
        pointSectorSize = new Vector2(100 / gm.getK_w(), 100 / gm.getK_h());
        // The chip height also uses getK_w, so chips stay square.
        pointChipSize = new Vector2(60 / gm.getK_w(), 60 / gm.getK_w());
        // Шаг 5. Инициализируем список прямоугольников ГОКов:
        listOfRectsOfActions = new CopyOnWriteArrayList<ColorRectangle>();
        // Шаг 6. Инициализируем флаг для контроля воспроизведения звуков:
        flNeedToPlaySound = true;
        // Шаг 7. Обновляем список ГОКов:
        updateMapOfRectsOfActions();
        // Шаг 8. Перенастраиваем сцену на игровое поле:
        Gdx.input.setInputProcessor(stage);
        // Шаг 9. Запускаем музыку (если она включена):
        if (gm.isFlMusic()) {
            gm.getUIManager().playMusic();
        }
    }

    // Этот метод рисует изображение на экране:
    @Override
    public void render(float delta) {
        // Шаг 1. Передаем метод анализа доли времени из базового класса:
        super.render(delta);
        // Шаг 2. Ведем счет отрисованным кадрам:
        changeFPS(1);
        // Шаг 3. Очищаем экран:
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Шаг 4. Открываем группу отрисовки:
        spriteBatch.begin();
        // Шаг 5. Рисуем фоновые прямоугольники, разделяюзие элементы игрового поля на функциональные зоны
        drawBackgroundRectangles();
        // Рисуем анимированные петли на кнопках Статистики и Активов:
        drawAnimations();
        // Рисуем в верхней части экрана "ленту игроков":
        drawPlayersList();
        // Выводим информацию о реальном игроке (номер, баланс, долг, влияние, продукт, депозит):
        drawRealPlayerInfo();
        // Рисуем элементы игрового поля:
        drawGameFieldElements();
        // Рисуем значок и имя активной музыки внизу экрана:
        if (gm.isFlMusic() && !gm.getUIManager().getNameOfMusic().matches("")) {
            gm.getUIManager().getSkin().getDrawable("music_note").draw(
                    spriteBatch, 150 / gm.getK_w(), 190 / gm.getK_h(), 48 / gm.getK_w(), 48 / gm.getK_h());
            gm.getUIManager().getRegularFont("Black").draw(spriteBatch,
                    gm.getUIManager().getNameOfMusic(), 200 / gm.getK_w(), 225 / gm.getK_h());
        }
        // Рисуем изображения игровых кубиков (или одного кубика):
        if (countDices == 2) {
            gm.getUIManager().getSkin().getDrawable("dice" + numDice1Image).draw(spriteBatch,
                    rectForDice1of2.getX(), rectForDice1of2.getY(),
                    rectForDice1of2.getWidth(), rectForDice1of2.getHeight());
            gm.getUIManager().getSkin().getDrawable("dice" + numDice2Image).draw(spriteBatch,
                    rectForDice2of2.getX(), rectForDice2of2.getY(),
                    rectForDice2of2.getWidth(), rectForDice2of2.getHeight());
        }
        if (countDices == 1) {
            gm.getUIManager().getSkin().getDrawable("dice" + numDice1Image).draw(spriteBatch,
                    rectForDice1of1.getX(), rectForDice1of1.getY(),
                    rectForDice1of1.getWidth(), rectForDice1of1.getHeight());
        }
        // Шаг 8. Закрываем группу отрисовки:
        spriteBatch.end();
        // Шаг 9. Запускаем сцену на выполнение (анимация, определение нажатия и т.д.):
        stage.act(delta);
        // Шаг 10. Рисуем актеров, заданных на сцене:
        stage.draw();
        // Шаг 11. Отображаем текущее сообщение на поле:
        showMessages();
        // Шаг 12. Обновляем данные на рисунке в окне статистики если оно активно:
        if (windowStatistics.isVisible()) {
            windowStatistics.updateStatistics(spriteBatch);
        }
        // Шаг 13. Обновляем данные на рисунке в окне диалога если оно активно:
        if (windowDialog.isVisible()) {
            windowDialog.updateTextures(spriteBatch);
        }
        // Шаг 14
        // Пока кнопка <Бросить кости> доступна и кубики не запущены, периодически переключаем ее цвет:
        if (!butThrowDice.isDisabled()) {
            // Blinking runs only while the button is enabled and the dice are not rolling, so a
            // thrown die keeps the plain color.
            if (!isRun) {
                // Запускаем таймер подсветки:
                if (counterToChangeColorButtThrow == 0) {
                    if (!flButtThrowColor) {
                        // Делаем начальный цвет:
                        butThrowDice.setColor(colorForButtThrow);
                        flButtThrowColor = true;
                    } else {
                        // Делаем зеленый цвет:
                        butThrowDice.setColor(Color.GREEN);
                        flButtThrowColor = false;
                    }
                    // Взводим счетчик:
                    counterToChangeColorButtThrow = 50;
                } else {
                    counterToChangeColorButtThrow--;
                }
            }
        }
        // Шаг 15. Проверяем нажатие кнопки <Back> на телефоне:
        if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            exitFromGameField();
        }
    }

    // Метод для приостановки игры:
    @Override
    public void pause() {
        super.pause();
        gm.setFlPause(true);
        // Отключаем игровую музыку (если она была включена в настройках игры):
        if (gm.isFlMusic()) {
            gm.getUIManager().stopMusic();
        }
    }

    // Метод для возобновления игры:
    @Override
    public void resume() {
        super.resume();
        gm.setFlPause(false);
        // Включаем музыку (если она включена в настройках игры):
        if (gm.isFlMusic()) {
            gm.getUIManager().playMusic();
        }
    }

    // Метод для сворачивания программы:
    @Override
    public void hide() {
        super.hide();
        gm.setFlPause(true);
        // Выключаем фоновую музыку в устройстве:
        if (gm.isFlMusic()) {
            gm.getUIManager().stopMusic();
        }
    }

    // Метод для удаления использованных объектов:
    @Override
    public void dispose() {
        super.dispose();
        // Остнавливаем анимацию прорисовки игровой доски:
        enterToStatisticsAnimator.cancel();
        enterToStatisticsAnimator = null;
        enterToActivesAnimator.cancel();
        enterToActivesAnimator = null;
        taskShowMessage.cancel();
        taskShowMessage = null;
        for (Animator animator : listOfAnimatorsForChips) {
            animator.cancel();
        }
        // Очищаем список аниматоров фишек и останавливаем анимацию кубиков:
        listOfAnimatorsForChips.clear();
        listOfAnimatorsForChips = null;
        diceAnimator.cancel();
        diceAnimator = null;
        // The timer threads and the dialog's go too, and dice cut off mid-roll no longer count as
        // rolling, so that the next game's turns can set the throw button.
        timerForAnimators.cancel();
        timer.cancel();
        windowDialog.cancelTimer();
        isRun = false;
        gm.setFlPause(false);
        // Clearing the flag lets the next show() create fresh animators for a new game.
        flStartAnimators = false;
        if (gm.isFlMusic()) {
            gm.getUIManager().stopMusic();
        }
        gm.writeLog("White#", "Аниматоры игрового поля остановлены");
    }

    // Рисуем фоновые прямоугольники, разделяюзие элементы игрового поля на функциональные зоны:
    // 1) Лента игроков
    // 2) Кнопки меню и помощи
    // 3) Прямоугольник с информацией об игроке
    // 4) Прямоугольник под надписью <Банк>
    // 5) Прямоугольник под кнопкой <Активы>
    // 6) Прямоугольник под кнопкой <Статистика>
    private void drawBackgroundRectangles() {
        // Рисуем основной фон экрана:
        gm.getUIManager().getSkin().getDrawable("main_bg").draw(spriteBatch,
                0, 0, gm.getScreenWidth(), gm.getScreenHeight());
        // Рисуем прямоугольник под лентой игроков:
        gm.getUIManager().getSkin().getDrawable("textfield").draw(spriteBatch,
                rectBgForPlayersList.getX(),
                rectBgForPlayersList.getY(),
                rectBgForPlayersList.getWidth(),
                rectBgForPlayersList.getHeight());
        // Рисуем прямоугольник под кнопками меню и помощи:
        gm.getUIManager().getSkin().getDrawable("textfield").draw(spriteBatch,
                rectBgForButtons.getX(),
                rectBgForButtons.getY(),
                rectBgForButtons.getWidth(),
                rectBgForButtons.getHeight());
        // Рисуем серый прямоугольник с информацией об игроке в правой верхней части экрана gameField
        gm.getUIManager().getSkin().getDrawable("textfield").draw(spriteBatch,
                rectBgForPlayerStats.getX(),
                rectBgForPlayerStats.getY(),
                rectBgForPlayerStats.getWidth(),
                rectBgForPlayerStats.getHeight());
        // Рисуем мягкий прямоугольник с элементами кнопки <Банк> в правой части экрана gameField
        gm.getUIManager().getSkin().getDrawable("textfield").draw(spriteBatch,
                rectBgForButtonBank.getX(),
                rectBgForButtonBank.getY(),
                rectBgForButtonBank.getWidth(),
                rectBgForButtonBank.getHeight());
        // Рисуем мягкий прямоугольник с элементами кнопки <Актив> в правой части экрана gameField
        gm.getUIManager().getSkin().getDrawable("textfield").draw(spriteBatch,
                rectBgForButtonActives.getX(),
                rectBgForButtonActives.getY(),
                rectBgForButtonActives.getWidth(),
                rectBgForButtonActives.getHeight());
        // Рисуем мягкий прямоугольник с элементами кнопки <Статистика> в правой части экрана gameField
        gm.getUIManager().getSkin().getDrawable("textfield").draw(spriteBatch,
                rectBgForButtonStatistics.getX(),
                rectBgForButtonStatistics.getY(),
                rectBgForButtonStatistics.getWidth(),
                rectBgForButtonStatistics.getHeight());
    }

    // Рисуем анимированные петли на кнопках Статистики и Активов:
    private void drawAnimations() {
        gm.getUIManager().getSkin().getDrawable("enterToActives" + enterToActivesAnimator.getNumImage())
                .draw(spriteBatch,
                        rectForButtonActives.getX(),
                        rectForButtonActives.getY(),
                        rectForButtonActives.getWidth(),
                        rectForButtonActives.getHeight());
        gm.getUIManager().getSkin().getDrawable("enterToStatistics" + enterToStatisticsAnimator.getNumImage())
                .draw(spriteBatch,
                        rectForButtonStatistics.getX(),
                        rectForButtonStatistics.getY(),
                        rectForButtonStatistics.getWidth(),
                        rectForButtonStatistics.getHeight());
    }

    // Рисуем в верхней части экрана "ленту игроков":
    private void drawPlayersList() {
        for (int i = 0; i < listOfRectsForPlayersList.size(); i++) {
            if (gm.getListOfPlayersInGame().get(i).isFlMove()
                    && !gm.getListOfPlayersInGame().get(i).isSkipCourse()) {
                gm.getUIManager().getSkin().getDrawable("playerRectGreen").draw(spriteBatch,
                        listOfRectsForPlayersList.get(i).getX(),
                        listOfRectsForPlayersList.get(i).getY(),
                        listOfRectsForPlayersList.get(i).getWidth(),
                        listOfRectsForPlayersList.get(i).getHeight());
            } else if (gm.getListOfPlayersInGame().get(i).isSkipCourse()) {
                gm.getUIManager().getSkin().getDrawable("playerRectRed").draw(spriteBatch,
                        listOfRectsForPlayersList.get(i).getX(),
                        listOfRectsForPlayersList.get(i).getY(),
                        listOfRectsForPlayersList.get(i).getWidth(),
                        listOfRectsForPlayersList.get(i).getHeight());
            } else {
                gm.getUIManager().getSkin().getDrawable("playerRectBlack").draw(spriteBatch,
                        listOfRectsForPlayersList.get(i).getX(),
                        listOfRectsForPlayersList.get(i).getY(),
                        listOfRectsForPlayersList.get(i).getWidth(),
                        listOfRectsForPlayersList.get(i).getHeight());
            }
            // Пишем в каждом прямоугольнике имя каждого игрока:
            gm.getUIManager().getRegularFont(gm.getListOfPlayersInGame().get(i).getColorName())
                    .draw(spriteBatch, gm.getListOfPlayersInGame().get(i).getPlayerName(),
                            listOfPointsForPlayersNames.get(i).x, listOfPointsForPlayersNames.get(i).y);
        }
    }

    // Выводим информацию о реальном игроке (номер, баланс, долг, влияние, продукт, депозит):
    private void drawRealPlayerInfo() {
        // Выводим на экран игровое поле номер игрока цвета :Black
        gm.getUIManager().getRegularFont("Black").draw(spriteBatch,
                gm.getUIManager().getStrings().get("textNumber") + ":",
                pointNumberText.x,
                pointNumberText.y);
        // Выводим на экран цифровое числовое значение номера реального игрока цвета :Yellow
        gm.getUIManager().getRegularFont("Yellow").draw(spriteBatch,
                Integer.toString(gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getNumPlayer()),
                pointNumber.x, pointNumber.y);
        // Выводим на экран игровое поле текстовое значение : Balance цвета :Black
        gm.getUIManager().getRegularFont("Black").draw(spriteBatch,
                gm.getUIManager().getStrings().get("textBalance") + ":",
                pointBalanceText.x,
                pointBalanceText.y);
        // Выводим на экран игровое поле балланс реального игрока цвета :Yellow
        gm.getUIManager().getRegularFont("Yellow").draw(spriteBatch,
                gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getBalanceStr() + " $",
                pointBalance.x, pointBalance.y);
        // Выводим на экран игровое поле текстовое значение : Долг цвета :Black
        gm.getUIManager().getRegularFont("Black").draw(spriteBatch,
                gm.getUIManager().getStrings().get("textDebt") + ":",
                pointDebtText.x,
                pointDebtText.y);
        // The return-debt button is enabled only for a player whose type is "real" who owes money
        // while the bank is allowed; a zero debt is printed in yellow and the button disabled.
        if (gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getDebt() > 0
                && flPermissionToShowBank) {
            if (gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getTypeOfPlayer().matches("real")) {
                buttBackDebt.setDisabled(false);
            }
        } else {
            if (gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getDebt() == 0)
                gm.getUIManager().getRegularFont("Yellow").draw(spriteBatch,
                        gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getDebtStr() + " $",
                        pointDebt.x, pointDebt.y);
            buttBackDebt.setDisabled(true);
        }
        // A positive debt is printed in red; this covers the debt case, where the branch above
        // only toggles the button.
        if (gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getDebt() > 0) {
            gm.getUIManager().getRegularFont("Red").draw(spriteBatch,
                    gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getDebtStr() + " $",
                    pointDebt.x, pointDebt.y);
        }
        // Выводим на экран игровое поле текстовое значение : Влияние цвета :Black
        gm.getUIManager().getRegularFont("Black").draw(spriteBatch,
                gm.getUIManager().getStrings().get("textInfluence") + ":",
                pointInfluenceText.x,
                pointInfluenceText.y);
        if (gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getInfluence() > 0) {
            gm.getUIManager().getRegularFont("Blue")
                    .draw(spriteBatch, Integer.toString(gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getInfluence()),
                            pointInfluence.x, pointInfluence.y);
        } else if (gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getInfluence() == 0) {
            gm.getUIManager().getRegularFont("Yellow").draw(spriteBatch,
                    Integer.toString(gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getInfluence()),
                    pointInfluence.x, pointInfluence.y);
        } else {
            gm.getUIManager().getRegularFont("Red").draw(spriteBatch,
                    Integer.toString(gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getInfluence()),
                    pointInfluence.x, pointInfluence.y);
        }
        // Выводим на экран игровое поле текстовое значение : Продукт цвета :Black
        gm.getUIManager().getRegularFont("Black").draw(spriteBatch,
                gm.getUIManager().getStrings().get("textProduct") + ":",
                pointProductText.x,
                pointProductText.y);
        if (gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getProduct() == 0) {
            gm.getUIManager().getRegularFont("Yellow").draw(spriteBatch,
                    gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getProductStr(),
                    pointProduct.x, pointProduct.y);
        } else {
            gm.getUIManager().getRegularFont("Blue").draw(spriteBatch,
                    gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getProductStr(),
                    pointProduct.x, pointProduct.y);
        }
        // Выводим на экран игровое поле текстовое значение : Депозит цвета :Black
        gm.getUIManager().getRegularFont("Black").draw(spriteBatch,
                gm.getUIManager().getStrings().get("textDepozit") + ":",
                pointDepositText.x,
                pointDepositText.y);
        if (gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getDepozit() == 0) {
            gm.getUIManager().getRegularFont("Yellow").draw(spriteBatch,
                    gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getDepozitStr() + " $",
                    pointDeposit.x, pointDeposit.y);
        } else {
            gm.getUIManager().getRegularFont("Blue").draw(spriteBatch,
                    gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getDepozitStr() + " $",
                    pointDeposit.x, pointDeposit.y);
        }
        boolean hasActions = false;
        // A debt may be taken only while the real player holds no factory actions; owning even one
        // action disables the button.
        for (Factory factory : gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getListOfFactories()) {
            if (factory.getCountOfActions() > 0) {
                hasActions = true;
                break;
            }
        }
        if (!hasActions && flPermissionToShowBank) {
            buttTakeDebt.setDisabled(false);
        } else {
            buttTakeDebt.setDisabled(true);
        }
    }

    // Рисуем элементы игрового поля:
    private void drawGameFieldElements() {
        for (ColorRectangle colorRectangle : getRectsOfActions()) {
            colorRectangle.getColor().draw(spriteBatch, colorRectangle.x,
                    colorRectangle.y, colorRectangle.width, colorRectangle.height);
        }
        for (int i = 0; i < gm.getContentManager().getListOfSectors().size(); i++) {
            // Рисуем секторы игрового поля:
            gm.getUIManager().getSkin()
                    .getDrawable(gm.getContentManager().getListOfSectors().get(i).getTypeOfSector().getName())
                    .draw(spriteBatch, gm.getContentManager().getListOfSectors().get(i).getX(),
                            gm.getContentManager().getListOfSectors().get(i).getY(),
                            pointSectorSize.x, pointSectorSize.y);
            // Рисуем границы секторов игрового поля:
            gm.getUIManager().getSkin().getDrawable("defaultBorder").draw(spriteBatch,
                    gm.getContentManager().getListOfSectors().get(i).getX(),
                    gm.getContentManager().getListOfSectors().get(i).getY(),
                    pointSectorSize.x, pointSectorSize.y);
            // Рисуем фишки игроков:
            int count = 0;
            float delta_x = 0;
            for (int j = 0; j < gm.getListOfPlayersInGame().size(); j++) {
                // Chip positions are numbered from 1 and sector indices from 0, so position i + 1
                // is sector i.
                if (gm.getListOfPlayersInGame().get(j).getPositionOfChipOnMap() == i + 1) {
                    gm.getUIManager().getSkin().getDrawable(
                            gm.getListOfPlayersInGame().get(j).getColorName()
                                    + listOfAnimatorsForChips.get(j).getNumImage())
                            .draw(spriteBatch,
                                    gm.getContentManager().getListOfSectors().get(i).getX() + delta_x,
                                    gm.getContentManager().getListOfSectors().get(i).getY() + 30 / gm.getK_h() * count,
                                    pointChipSize.x, pointChipSize.y);
                    count += 1;
                    // Up to three chips stack vertically, 30 units apart; the fourth starts a
                    // second column 35 units to the right. Further chips reuse that column and
                    // overlap.
                    if (count == 3) {
                        count = 0;
                        delta_x = 35 / gm.getK_w();
                    }
                }
            }
        }
    }

    // Отображаем текущее сообщение на поле и проигрываем его звук:
    private void showMessages() {
        if (!gm.getListOfMessages().isEmpty()) {
            // A message is drawn only when no window is open, but its sound and removal below
            // still happen while windows hide it.
            if (gm.isFlShowMessages()
                    && !windowInput.isVisible()
                    && !windowHelp.isVisible()
                    && !windowActives.isVisible()
                    && !windowDialog.isVisible()
                    && !windowStatistics.isVisible()) {
                spriteBatch.begin();
                // The border width is 20 reference units per character of text; its height is
                // three cap heights of the message font.
                if (gm.getListOfMessages().get(0).getColorName().matches("Red")) {
                    gm.getUIManager().getSkin().getDrawable("redBorderForMessages").draw(spriteBatch,
                            gm.getContentManager().getListOfSectors()
                                    .get(gm.getListOfMessages().get(0).getPlayer().getPositionOfChipOnMap() - 1).getX()
                                    - 15 / gm.getK_w() + gm.getListOfMessages().get(0).getX(),
                            gm.getContentManager().getListOfSectors()
                                    .get(gm.getListOfMessages().get(0).getPlayer().getPositionOfChipOnMap() - 1).getY()
                                    - 40 / gm.getK_h() + gm.getListOfMessages().get(0).getY(),
                            gm.getListOfMessages().get(0).getText().length() * (20 / gm.getK_w()),
                            gm.getUIManager().getRegularFont(gm.getListOfMessages().get(0).getColorName()).getCapHeight() * 3);
                } else {
                    gm.getUIManager().getSkin().getDrawable("greenBorderForMessages").draw(spriteBatch,
                            gm.getContentManager().getListOfSectors()
                                    .get(gm.getListOfMessages().get(0).getPlayer().getPositionOfChipOnMap() - 1).getX()
                                    - 15 / gm.getK_w() + gm.getListOfMessages().get(0).getX(),
                            gm.getContentManager().getListOfSectors()
                                    .get(gm.getListOfMessages().get(0).getPlayer().getPositionOfChipOnMap() - 1).getY()
                                    - 40 / gm.getK_h() + gm.getListOfMessages().get(0).getY(),
                            gm.getListOfMessages().get(0).getText().length() * (20 / gm.getK_w()),
                            gm.getUIManager().getRegularFont(gm.getListOfMessages().get(0).getColorName()).getCapHeight() * 3);
                }
                gm.getUIManager().getRegularFont("Black").draw(spriteBatch,
                        gm.getListOfMessages().get(0).getText(),
                        gm.getContentManager().getListOfSectors()
                                .get(gm.getListOfMessages().get(0).getPlayer().getPositionOfChipOnMap() - 1).getX()
                                + gm.getListOfMessages().get(0).getX(),
                        gm.getContentManager().getListOfSectors()
                                .get(gm.getListOfMessages().get(0).getPlayer().getPositionOfChipOnMap() - 1).getY()
                                + gm.getListOfMessages().get(0).getY());
                spriteBatch.end();
            }
            // The sound plays once per message: the flag drops here and is raised only after the
            // message is removed.
            if (gm.isFlSounds() && flNeedToPlaySound) {
                flNeedToPlaySound = false;
                // Asset, influence and product change sounds play at volume 0.3, all other message
                // sounds at full volume.
                if (gm.getListOfMessages().get(0).getNameOfSound().matches("activesMinus")
                        || gm.getListOfMessages().get(0).getNameOfSound().matches("activesPlus")
                        || gm.getListOfMessages().get(0).getNameOfSound().matches("influenceMinus")
                        || gm.getListOfMessages().get(0).getNameOfSound().matches("influencePlus")
                        || gm.getListOfMessages().get(0).getNameOfSound().matches("productMinus")
                        || gm.getListOfMessages().get(0).getNameOfSound().matches("productPlus")) {
                    gm.getUIManager().getMapOfSounds()
                            .get(gm.getListOfMessages().get(0).getNameOfSound()).play(0.3f);
                } else {
                    gm.getUIManager().getMapOfSounds()
                            .get(gm.getListOfMessages().get(0).getNameOfSound()).play(1.0f);
                }
            }
            // A message is removed from the head once its step count goes below zero; the count is
            // decremented outside this method.
            if (gm.getListOfMessages().get(0).getCountSteps() < 0) {
                gm.getListOfMessages().remove(0);
                flNeedToPlaySound = true;
            }
        }
    }

    // Этот метод осуществляет настройку экрана на работу с 1-й или 2-мя костями:
    public void setMode(int countDices) {
        // Ignored while the dice are rolling, so a new turn cannot reset the mode in the middle of
        // a throw.
        if (!isRun) {
            if (gm.isFlSounds()) {
                gm.getUIManager().getMapOfSounds().get("nextPlayer").play(1.0f);
            }
            this.countDices = countDices;
            butThrowDice.setDisabled(false);
            if (countDices == 2) {
                butThrowDice.setText(gm.getUIManager().getStrings().get("textThrowDicesText"));
            }
            if (countDices == 1) {
                butThrowDice.setText(gm.getUIManager().getStrings().get("textThrowDiceText"));
            }
        }
    }

    // Этот метод осуществляет корректный выход с игровой доски:
    private void exitFromGameField() {
        // When the cross-platform adapter reports that it is open, the screen is not torn down
        // here; a quit-to-menu flag is set instead.
        if (!gm.getCrossPlatformAdapter().isOpen()) {
            gm.writeLog("White#", "/***/");
            gm.writeLog("White#", "Пользователь нажал системную кнопку <Back> на игровом поле");
            gm.getGameFieldScreen().setFlPermissionToShowBank(true);
            gm.getGameFieldScreen().setFlPermissionToShowActives(true);
            gm.getGameFieldScreen().setFlPermissionToShowStatistics(true);
            gm.getGameFieldScreen().getButtHelp().setDisabled(false);
            gm.stopGameProcessUpdater();
            // Закрываем все ресурсы, занятые игровым полем:
            dispose();
            gm.writeLog("White#", "Скрывается GameFieldScreen");
            // Делаем активным стартовый экран:
            gm.setScreen(gm.getStartScreen());
            gm.writeLog("White#", "Отображается StartScreen");
        } else {
            gm.setFlQuitToMenu(true);
        }
    }

    // Этот метод осуществляет броски костей (обычный и управляемый):
    void throwDices() {
        // Called once the dice stop; it passes the last values the dice animator holds, and in
        // one-die mode the second value is passed as well.
        gm.getPlayerController().throwDices(gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()),
                countDices, diceAnimator.getValueOfDice1(), diceAnimator.getValueOfDice2());
    }

    // Этот метод обновляет прямоугольники долей активов игроков возле секторов ГОКов:
    public void updateMapOfRectsOfActions() {
        // Rectangles are built into a local list first and only then copied into the shared list,
        // so the shared list is empty only between clear() and the first add, not during the whole
        // computation.
        ArrayList<ColorRectangle> list = new ArrayList<ColorRectangle>();
        // factoryIndex advances once per bar sector in ascending sector order, so the twelve bar
        // sectors map to factories 0 to 11 of every player; each player's factory list must hold
        // at least that many entries and keep the same order.
        int factoryIndex = 0;
        for (int i = 0; i < gm.getContentManager().getListOfSectors().size(); i++) {
            // stackX grows left to right with each player's share; stackY starts at the sector
            // height of 100 and shrinks downward, so vertical bars stack from the top of the
            // sector.
            int stackX = 0;
            int stackY = 100;
            for (int j = 0; j < gm.getListOfPlayersInGame().size(); j++) {
                // Sectors 27, 30 and 33 get a horizontal bar 20 units below the sector; each
                // player's segment is as wide as their action count, e.g. counts 30 and 20 give
                // segments at 0..30 and 30..50 and leave 50 for the gray remainder.
                if (i == 27 || i == 30 || i == 33) {
                    ColorRectangle rect = new ColorRectangle();
                    rect.set(stackX / gm.getK_w() + gm.getContentManager().getListOfSectors().get(i).getX(),
                            gm.getContentManager().getListOfSectors().get(i).getY() - 20 / gm.getK_h(),
                            gm.getListOfPlayersInGame().get(j).getListOfFactories()
                                    .get(factoryIndex).getCountOfActions() / gm.getK_w(),
                            20 / gm.getK_h());
                    rect.setColor(gm.getUIManager().getColor(gm.getListOfPlayersInGame().get(j).getColorName()));
                    list.add(rect);
                    stackX += gm.getListOfPlayersInGame().get(j).getListOfFactories()
                            .get(factoryIndex).getCountOfActions();
                }

                // Sectors 38, 40 and 42 get a vertical bar to the left; stackY is reduced before
                // the rectangle is set so each segment sits just below the previous one, e.g.
                // counts 30 and 20 give y ranges 70..100 and 50..70.
                if (i == 38 || i == 40 || i == 42) {
                    ColorRectangle rect = new ColorRectangle();
                    stackY -= gm.getListOfPlayersInGame().get(j).getListOfFactories().get(factoryIndex).getCountOfActions();
                    rect.set(gm.getContentManager().getListOfSectors().get(i).getX() - 20 / gm.getK_w(),
                            gm.getContentManager().getListOfSectors().get(i).getY() + stackY / gm.getK_h(),
                            20 / gm.getK_w(),
                            gm.getListOfPlayersInGame().get(j).getListOfFactories().get(factoryIndex).getCountOfActions() / gm.getK_h());
                    rect.setColor(gm.getUIManager().getColor(gm.getListOfPlayersInGame().get(j).getColorName()));
                    list.add(rect);
                }

                // Sectors 47, 50 and 53 get a horizontal bar above the sector, stacked the same
                // way as the bars below 27, 30 and 33.
                if (i == 47 || i == 50 || i == 53) {
                    ColorRectangle rect = new ColorRectangle();
                    rect.set(gm.getContentManager().getListOfSectors().get(i).getX() + stackX / gm.getK_w(),
                            gm.getContentManager().getListOfSectors().get(i).getY() + 100 / gm.getK_h(),
                            gm.getListOfPlayersInGame().get(j).getListOfFactories().get(factoryIndex).getCountOfActions() / gm.getK_w(),
                            20 / gm.getK_h());
                    rect.setColor(gm.getUIManager().getColor(gm.getListOfPlayersInGame().get(j).getColorName()));
                    list.add(rect);
                    stackX += gm.getListOfPlayersInGame().get(j).getListOfFactories()
                            .get(factoryIndex).getCountOfActions();
                }

                // Sectors 58, 60 and 62 get a vertical bar to the right, stacked top-down like
                // those of 38, 40 and 42.
                if (i == 58 || i == 60 || i == 62) {
                    ColorRectangle rect = new ColorRectangle();
                    stackY -= gm.getListOfPlayersInGame().get(j).getListOfFactories().get(factoryIndex).getCountOfActions();
                    rect.set(gm.getContentManager().getListOfSectors().get(i).getX() + 100 / gm.getK_w(),
                            gm.getContentManager().getListOfSectors().get(i).getY() + stackY / gm.getK_h(),
                            20 / gm.getK_w(),
                            gm.getListOfPlayersInGame().get(j).getListOfFactories().get(factoryIndex).getCountOfActions() / gm.getK_h());
                    rect.setColor(gm.getUIManager().getColor(gm.getListOfPlayersInGame().get(j).getColorName()));
                    list.add(rect);
                }
            }

            // After all players, the gray rectangle fills the rest of the 100-unit width; if the
            // action counts add up to more than 100 its width turns negative.
            if (i == 27 || i == 30 || i == 33) {
                ColorRectangle rec = new ColorRectangle();
                rec.set(stackX / gm.getK_w() + gm.getContentManager().getListOfSectors().get(i).getX(),
                        gm.getContentManager().getListOfSectors().get(i).getY() - 20 / gm.getK_h(),
                        pointSectorSize.x - stackX / gm.getK_w(),
                        20 / gm.getK_h());
                rec.setColor(gm.getUIManager().getColor("Gray"));
                list.add(rec);

                // The bordered frame is 2 units larger on each side so the border encloses the
                // colored segments and the gray rest.
                ColorRectangle rect = new ColorRectangle();
                rect.set(gm.getContentManager().getListOfSectors().get(i).getX() - 2 / gm.getK_w(),
                        gm.getContentManager().getListOfSectors().get(i).getY() - 22 / gm.getK_h(),
                        pointSectorSize.x + 4 / gm.getK_w(),
                        24 / gm.getK_h());
                rect.setColor(gm.getUIManager().getSkin().getDrawable("defaultBorder"));
                list.add(rect);

                factoryIndex++;
            }

            // Here the gray rest runs from the sector bottom up to stackY, the lowest point
            // reached by the player segments.
            if (i == 38 || i == 40 || i == 42) {
                ColorRectangle rec = new ColorRectangle();
                rec.set(gm.getContentManager().getListOfSectors().get(i).getX() - 20 / gm.getK_w(),
                        gm.getContentManager().getListOfSectors().get(i).getY(),
                        20 / gm.getK_w(),
                        stackY / gm.getK_h());
                rec.setColor(gm.getUIManager().getColor("Gray"));
                list.add(rec);

                ColorRectangle rect = new ColorRectangle();
                rect.set(gm.getContentManager().getListOfSectors().get(i).getX() - 22 / gm.getK_w(),
                        gm.getContentManager().getListOfSectors().get(i).getY() - 3 / gm.getK_h(),
                        24 / gm.getK_w(),
                        pointSectorSize.y + 4 / gm.getK_h());
                rect.setColor(gm.getUIManager().getSkin().getDrawable("defaultBorder"));
                list.add(rect);
                factoryIndex++;
            }

            if (i == 47 || i == 50 || i == 53) {
                ColorRectangle rec = new ColorRectangle();
                rec.set(gm.getContentManager().getListOfSectors().get(i).getX() + stackX / gm.getK_w(),
                        gm.getContentManager().getListOfSectors().get(i).getY() + 100 / gm.getK_h(),
                        pointSectorSize.x - stackX / gm.getK_w(),
                        20 / gm.getK_h());
                rec.setColor(gm.getUIManager().getColor("Gray"));
                list.add(rec);

                ColorRectangle rect = new ColorRectangle();
                rect.set(gm.getContentManager().getListOfSectors().get(i).getX() - 2 / gm.getK_w(),
                        gm.getContentManager().getListOfSectors().get(i).getY() + 98 / gm.getK_h(),
                        pointSectorSize.x + 4 / gm.getK_w(),
                        24 / gm.getK_h());
                rect.setColor(gm.getUIManager().getSkin().getDrawable("defaultBorder"));
                list.add(rect);
                factoryIndex++;
            }

            if (i == 58 || i == 60 || i == 62) {
                ColorRectangle rec = new ColorRectangle();
                rec.set(gm.getContentManager().getListOfSectors().get(i).getX() + 100 / gm.getK_w(),
                        gm.getContentManager().getListOfSectors().get(i).getY(),
                        20 / gm.getK_w(),
                        stackY / gm.getK_h());
                rec.setColor(gm.getUIManager().getColor("Gray"));
                list.add(rec);

                ColorRectangle rect = new ColorRectangle();
                rect.set(gm.getContentManager().getListOfSectors().get(i).getX() + 98 / gm.getK_w(),
                        gm.getContentManager().getListOfSectors().get(i).getY() - 2 / gm.getK_h(),
                        24 / gm.getK_w(),
                        pointSectorSize.y + 4 / gm.getK_h());
                rect.setColor(gm.getUIManager().getSkin().getDrawable("defaultBorder"));
                list.add(rect);

                factoryIndex++;
            }

        }
        // Перезагружаем list of actions:
        getRectsOfActions().clear();
        for (ColorRectangle colorRectangle : list) {
            // Each rectangle is copied into a new instance before being published, so the shared
            // list never shares objects with the local list that is cleared right after.
            ColorRectangle r = new ColorRectangle();
            r.set(colorRectangle.getX(), colorRectangle.getY(), colorRectangle.getWidth(), colorRectangle.getHeight());
            r.setColor(colorRectangle.getColor());
            getRectsOfActions().add(r);
        }
        list.clear();
    }

    // Этот метод выводит на экран окно Помощи:
    private void showWindowHelp() {
        // Останавливаем процесс игры:
        gm.setFlPause(true);
        // Скрываем кнопку <Бросить кости>:
        butThrowDice.setVisible(false);
        // Скрываем все предыдущие окна:
        windowInput.setVisible(false);
        windowDialog.setVisible(false);
        windowActives.setVisible(false);
        windowStatistics.setVisible(false);
        // Выводим окно с помощью:
        windowHelp.setVisible(true);
        gm.writeLog("White#", "Отображается окно Инструкция");
    }

    // Метод для скрытия окна с текстом помощи:
    public void hideWindowHelp() {
        // Если аниматоры игрового поля не запущены, показываем кнопки стартового экрана
        if (flStartAnimators) {
            // Возобновляем игру:
            gm.setFlPause(false);
            // Отображаем кнопку <Бросить кости>:
            butThrowDice.setVisible(true);
            // Скрываем текст инструкции:
            windowHelp.setVisible(false);
            gm.writeLog("White#", "Скрывается окно Инструкция");
            // Восстанавливаем отображеие окна диалога если оно было открыто:
            if (flVisibleDialogPanel) {
                // Скрываем кнопку <Бросить кости>:
                butThrowDice.setVisible(false);
                // Отображем окно диалога:
                windowDialog.setVisible(true);
                gm.writeLog("White#", "Отображается окно Диалог");
            }
        } else {
            gm.getStartScreen().showButtons();
        }
    }

    // Этот метод выводит на экран окно активов:
    private void showWindowActions() {
        // Возобновляем игру:
        gm.setFlPause(false);
        // Скрываем кнопку <Бросить кости>:
        butThrowDice.setVisible(false);
        // Скрываем все предыдущие окна:
        windowInput.setVisible(false);
        windowDialog.setVisible(false);
        windowStatistics.setVisible(false);
        windowHelp.setVisible(false);
        // Обновляем список активов:
        windowActives.updateListOfActives();
        // Выводим окно активов:
        windowActives.setVisible(true);
        gm.writeLog("White#", "Отображается окно Активы");
    }

    // Метод для скрытия окна активов:
    void hideWindowActions() {
        // Отображаем кнопку <Бросить кости>:
        butThrowDice.setVisible(true);
        // Скрываем окно активов:
        windowActives.setVisible(false);
        gm.writeLog("White#", "Скрывается окно Активы");
        // Восстанавливаем отображеие окна диалога если оно было открыто:
        if (flVisibleDialogPanel) {
            // Скрываем кнопку <Бросить кости>:
            butThrowDice.setVisible(false);
            // Отображем окно диалога:
            windowDialog.setVisible(true);
            gm.writeLog("White#", "Отображается окно Диалог");
        }
    }

    // Этот метод выводит на экран окно статистики:
    private void showWindowStatistics() {
        // Останавливаем игру:
        gm.setFlPause(true);
        // Скрываем кнопку <Бросить кости>:
        butThrowDice.setVisible(false);
        // Скрываем все прошлые окна:
        windowInput.setVisible(false);
        windowDialog.setVisible(false);
        windowActives.setVisible(false);
        windowHelp.setVisible(false);
        // Выводим окно статистики:
        windowStatistics.setVisible(true);
        gm.writeLog("White#", "Отображается окно Статистика");
    }

    // Метод для скрытия окна статистики:
    void hideWindowStatistics() {
        // Возобновляем игру:
        gm.setFlPause(false);
        // Отображаем кнопку <Бросить кости>:
        butThrowDice.setVisible(true);
        // Скрываем окно статистики:
        windowStatistics.setVisible(false);
        gm.writeLog("White#", "Скрывается окно Статистика");
        // Восстанавливаем отображеие окна диалога если оно было открыто:
        if (flVisibleDialogPanel) {
            // Скрываем кнопку <Бросить кости>:
            butThrowDice.setVisible(false);
            // Отображем окно диалога:
            windowDialog.setVisible(true);
            gm.writeLog("White#", "Отображается окно Диалог");
        }
    }

    // Геттер для сущности Ввод:
    public WindowInput getWindowInput() {
        return windowInput;
    }

    // Этот метод выводит на экран окно ввода:
    public void showWindowInput() {
        // Возобновляем игру:
        gm.setFlPause(false);
        // Скрываем кнопку <Бросить кости>:
        butThrowDice.setVisible(false);
        // Скрываем все прошлые окна:
        windowActives.setVisible(false);
        windowDialog.setVisible(false);
        windowStatistics.setVisible(false);
        windowHelp.setVisible(false);
        // Отображаем окно ввода:
        windowInput.setVisible(true);
        gm.writeLog("White#", "Отображается окно Ввод");
    }

    // Метод для скрытия окна ввода:
    void hideWindowInput() {
        // Отображаем кнопку <Бросить кости>:
        butThrowDice.setVisible(true);
        // Скрываем окно ввода:
        windowInput.setVisible(false);
        gm.writeLog("White#", "Скрывается окно Ввод");
        // Восстанавливаем отображеие окна диалога если оно было открыто:
        if (flVisibleDialogPanel) {
            // Скрываем кнопку <Бросить кости>:
            butThrowDice.setVisible(false);
            // Отображем окно диалога:
            windowDialog.setVisible(true);
            gm.writeLog("White#", "Отображается окно Диалог");
        }
    }

    // Геттер для сущности Диалог:
    public WindowDialog getWindowDialog() {
        return windowDialog;
    }

    // Этот метод выводит на экран окно диалога:
    public void showWindowDialog() {
        // Возобновляем игру:
        gm.setFlPause(false);
        // Скрываем кнопку <Бросить кости>:
        butThrowDice.setVisible(false);
        // Включает видимость окна диалога:
        flVisibleDialogPanel = true;
        // Скрываем все прошлые окна:
        windowInput.setVisible(false);
        windowActives.setVisible(false);
        windowStatistics.setVisible(false);
        windowHelp.setVisible(false);
        // Отображаем окно диалога:
        windowDialog.setVisible(true);
        gm.writeLog("White#", "Отображается окно Диалог");
    }

    // Метод для скрытия окна диалога:
    public void hideWindowDialog(int mode) {
        // Отображаем кнопку <Бросить кости>:
        butThrowDice.setVisible(true);
        // Скрываем окно диалога:
        windowDialog.setVisible(false);
        gm.writeLog("White#", "Скрывается окно Диалог");
        // Mode 0 closes the dialog for good; any other mode hides it only for now, so closing
        // other windows brings it back.
        if (mode == 0) {
            // Отключает видимость окна диалога:
            flVisibleDialogPanel = false;
        }
    }

    // Сеттер для переменной numDice1Image:
    void setNumDice1Image(int numDice1Image) {
        this.numDice1Image = numDice1Image;
    }

    // Геттер для переменной numDice1Image:
    int getNumDice1Image() {
        return numDice1Image;
    }

    // Сеттер для переменной numDice2Image:
    void setNumDice2Image(int numDice2Image) {
        this.numDice2Image = numDice2Image;
    }

    // Геттер для переменной numDice2Image:
    int getNumDice2Image() {
        return numDice2Image;
    }

    // Сбрасывает флаг isRun:
    void resetRun() {
        // isRun is set true only by the throw button.
        this.isRun = false;
    }

    // Геттер для переменной isRun:
    boolean isRun() {
        return this.isRun;
    }

    // Этот метод делает подсчет фпс тогда, когда это необходимо:
    public synchronized void changeFPS(int fps) {
        // An argument of 1 counts a frame; any other value saves the count for display and
        // restarts the counter from that value.
        if (fps == 1) {
            this.fps++;
        } else {
            fpsForShow = this.fps;
            this.fps = fps;
        }
    }

    // Сеттер для переменной flPermissionToShowBank:
    public void setFlPermissionToShowBank(boolean flPermissionToShowBank) {
        this.flPermissionToShowBank = flPermissionToShowBank;
    }

    // Сеттер для переменной flPermissionToShowActives:
    public void setFlPermissionToShowActives(boolean flPermissionToShowActives) {
        this.flPermissionToShowActives = flPermissionToShowActives;
    }

    // Сеттер для переменной flPermissionToShowStatistics:
    public void setFlPermissionToShowStatistics(boolean flPermissionToShowStatistics) {
        this.flPermissionToShowStatistics = flPermissionToShowStatistics;
    }

    // Геттер для кнопки Помощь:
    public TextButton getButtHelp() {
        return buttHelp;
    }

    /**
     * Rectangles are read each frame in drawGameFieldElements while updateMapOfRectsOfActions may
     * refill them; the copy-on-write list lets the render loop iterate a stable snapshot even if
     * clear() and add() run meanwhile.
     */
    private CopyOnWriteArrayList<ColorRectangle> getRectsOfActions() {
        return listOfRectsOfActions;
    }
}
