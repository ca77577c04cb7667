package com.valriria.tonsofmoney.screens.gamefield;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.valriria.tonsofmoney.core.GameManager;
import com.valriria.tonsofmoney.model.Factory;
import com.valriria.tonsofmoney.model.Player;

public class WindowInput extends Window {

     private GameManager gm = null;              // объект GameManager
     private Label labText = null;               // вспомогательный текст для пояснения
     private TextField tfSum = null;             // текстовое поле для ввода суммы
     private Label labSum = null;                // тектовая подпись к полю для ввода суммы
     private Label labSumValue = null;           // текст с рассчитанной стоимостью (используется только для некоторых режимов)
     private Label labMessage = null;            // текст с выводимой ошибкой
     private long sum = 0;                       // введенная пользователем сумма для выбранного действия
     private StringBuilder str_sum = null;       // строковое отображение суммы с разделителем разрядов
     /**
      * Only the values 1–7 are handled. Any other value makes confirm do nothing.
      */
     private int mode = 0;                       // режим (1 - взятие кредита, 2 - выплата долга, 3 - постройка фабрики, 4 - ставка в казино,
                                                 // 5 - продажа производств, 6 - сделать вклад, 7 - снять вклад в банке)
     private int limitDigits = 0;                // ограничение на количество разрядов
     private long limitValue = 0;                // ограничение на сумму
     /**
      * This is the price of one unit. It is set only in modes 3 and 5 and keeps its old value in
      * the other modes.
      */
     private int pricePerOnce = 0;               // стоимость одной единицы (для фабрик)
     private String nameOfFactory = null;        // название фабрики (для режима продажи производств)

     /*
     * Конструктор класса - создает окно ввода суммы
     * */
    WindowInput(String title, WindowStyle ws){
        super(title,ws);
    }

    /*
    * Метод заполняет контент для окна ввода суммы
    * */
    public void init(GameManager gm){
        this.gm = gm;
        // стилизуем сам диалог
        setBounds(5/gm.getK_w(), 50/gm.getK_h(), 1300/gm.getK_w(), 900/gm.getK_h());
        setVisible(false);
        setMovable(false);

        // отрисовка и настройка заголовка окна
        getTitleLabel().setVisible(false);
        Label labTitle = new Label(getTitleLabel().getText(), gm.getUIManager().getMediumLabelStyle("Yellow"));
        labTitle.setBounds(30/gm.getK_w(), 850/gm.getK_h(), 350/gm.getK_w(), 20/gm.getK_h());
        addActor(labTitle);

        // вспомогательный текст для пояснения
        labText = new Label("", gm.getUIManager().getMediumLabelStyle("Black"));
        labText.setBounds(250/gm.getK_w(), 750/gm.getK_h(), 450/gm.getK_w(), 50/gm.getK_h());
        addActor(labText);

        // поле для ввода суммы
        tfSum = new TextField("",gm.getUIManager().getBigTextFieldStyle());
        // Disabling the field blocks the system keyboard, so only the on-window digit buttons can
        // change the text. This keeps the text and sum in step.
        tfSum.setDisabled(true);     // делаем неактивным, чтобы ввод шел только с цифровой клавиатуры окна
        tfSum.setBounds(675/gm.getK_w(), 650/gm.getK_h(), 450/gm.getK_w(), 60/gm.getK_h());
        addActor(tfSum);

        // текст слева под полем для ввода суммы
        labSum = new Label(gm.getUIManager().getStrings().get("textSum") + ":", gm.getUIManager().getMediumLabelStyle("Black"));
        labSum.setBounds(675/gm.getK_w(), 550/gm.getK_h(), 450/gm.getK_w(), 50/gm.getK_h());
        addActor(labSum);

        // текст со стоимостью
        labSumValue = new Label("", gm.getUIManager().getMediumLabelStyle("Green"));
        labSumValue.setBounds(845/gm.getK_w(), 550/gm.getK_h(), 450/gm.getK_w(), 50/gm.getK_h());
        addActor(labSumValue);

        // создание и отрисовка кнопки 1 на "цифровой клавиатуре"
        TextButton but1 = new TextButton("1",gm.getUIManager().getBigTextButtonStyle());
        but1.setBounds(155/gm.getK_w(), 590/gm.getK_h(), 120/gm.getK_w(), 120/gm.getK_h());
        but1.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // воспроизведение звука
                if(gm.isFlSounds()) gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                // в случае, если количество разрядов еще не превышено - продолжается запись сумы
                if(tfSum.getText().length() < limitDigits){
                    gm.writeLog("White#", "/***/");
                    gm.writeLog("White#", "Пользователь нажал кнопку <1> в окне Ввод");
                    // parseSum must run before the next line, because it updates sum and that line
                    // reads it.
                    tfSum.setText(parseSum('1').toString());
                    // The preview is sum times the unit price. pricePerOnce is only set in modes 3
                    // and 5, where this label is visible. In other modes the label is hidden, so
                    // its text does not matter.
                    labSumValue.setText(Player.insertDotToSum(sum * pricePerOnce) + " $");
                }
                return true;
            }
        });
        addActor(but1);

        // создание и отрисовка кнопки 2 на "цифровой клавиатуре"
        TextButton but2 = new TextButton("2",gm.getUIManager().getBigTextButtonStyle());
        but2.setBounds(315/gm.getK_w(), 590/gm.getK_h(), 120/gm.getK_w(), 120/gm.getK_h());
        but2.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // воспроизведение звука
                if(gm.isFlSounds()) gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                // в сл-ае, если количество разрядов еще не превышено - продолжается запись сумы
                if(tfSum.getText().length() < limitDigits){
                    gm.writeLog("White#", "/***/");
                    gm.writeLog("White#", "Пользователь нажал кнопку <2> в окне Ввод");
                    tfSum.setText(parseSum('2').toString());
                    labSumValue.setText(Player.insertDotToSum(sum*pricePerOnce) + " $");
                }
                return true;
            }
        });
        addActor(but2);

        // создание и отрисовка кнопки 3 на "цифровой клавиатуре"
        TextButton but3 = new TextButton("3",gm.getUIManager().getBigTextButtonStyle());
        but3.setBounds(475/gm.getK_w(), 590/gm.getK_h(), 120/gm.getK_w(), 120/gm.getK_h());
        but3.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // воспроизведение звука
                if(gm.isFlSounds()) gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                // в сл-ае, если количество разрядов еще не превышено - продолжается запись сумы
                if(tfSum.getText().length() < limitDigits){
                    gm.writeLog("White#", "/***/");
                    gm.writeLog("White#", "Пользователь нажал кнопку <3> в окне Ввод");
                    tfSum.setText(parseSum('3').toString());
                    labSumValue.setText(Player.insertDotToSum(sum*pricePerOnce) + " $");
                }
                return true;
            }
        });
        addActor(but3);

        // создание и отрисовка кнопки 4 на "цифровой клавиатуре"
        TextButton but4 = new TextButton("4",gm.getUIManager().getBigTextButtonStyle());
        but4.setBounds(155/gm.getK_w(), 430/gm.getK_h(), 120/gm.getK_w(), 120/gm.getK_h());
        but4.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // воспроизведение звука
                if(gm.isFlSounds()) gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                // в сл-ае, если количество разрядов еще не превышено - продолжается запись сумы
                if(tfSum.getText().length() < limitDigits){
                    gm.writeLog("White#", "/***/");
                    gm.writeLog("White#", "Пользователь нажал кнопку <4> в окне Ввод");
                    tfSum.setText(parseSum('4').toString());
                    labSumValue.setText(Player.insertDotToSum(sum*pricePerOnce) + " $");
                }
                return true;
            }
        });
        addActor(but4);

        // создание и отрисовка кнопки 5 на "цифровой клавиатуре"
        TextButton but5 = new TextButton("5",gm.getUIManager().getBigTextButtonStyle());
        but5.setBounds(315/gm.getK_w(), 430/gm.getK_h(), 120/gm.getK_w(), 120/gm.getK_h());
        but5.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // воспроизведение звука
                if(gm.isFlSounds()) gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                // в сл-ае, если количество разрядов еще не превышено - продолжается запись сумы
                if(tfSum.getText().length() < limitDigits){
                    gm.writeLog("White#", "/***/");
                    gm.writeLog("White#", "Пользователь нажал кнопку <5> в окне Ввод");
                    tfSum.setText(parseSum('5').toString());
                    labSumValue.setText(Player.insertDotToSum(sum*pricePerOnce) + " $");
                }
                return true;
            }
        });
        addActor(but5);

        // создание и отрисовка кнопки 6 на "цифровой клавиатуре"
        TextButton but6 = new TextButton("6",gm.getUIManager().getBigTextButtonStyle());
        but6.setBounds(475/gm.getK_w(), 430/gm.getK_h(), 120/gm.getK_w(), 120/gm.getK_h());
        but6.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // воспроизведение звука
                if(gm.isFlSounds()) gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                // в сл-ае, если количество разрядов еще не превышено - продолжается запись сумы
                if(tfSum.getText().length() < limitDigits){
                    gm.writeLog("White#", "/***/");
                    gm.writeLog("White#", "Пользователь нажал кнопку <6> в окне Ввод");
                    tfSum.setText(parseSum('6').toString());
                    labSumValue.setText(Player.insertDotToSum(sum*pricePerOnce) + " $");
                }
                return true;
            }
        });
        addActor(but6);

        // создание и отрисовка кнопки 7 на "цифровой клавиатуре"
        TextButton but7 = new TextButton("7",gm.getUIManager().getBigTextButtonStyle());
        but7.setBounds(155/gm.getK_w(), 270/gm.getK_h(), 120/gm.getK_w(), 120/gm.getK_h());
        but7.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // воспроизведение звука
                if(gm.isFlSounds()) gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                // в сл-ае, если количество разрядов еще не превышено - продолжается запись сумы
                if(tfSum.getText().length() < limitDigits){
                    gm.writeLog("White#", "/***/");
                    gm.writeLog("White#", "Пользователь нажал кнопку <7> в окне Ввод");
                    tfSum.setText(parseSum('7').toString());
                    labSumValue.setText(Player.insertDotToSum(sum*pricePerOnce) + " $");
                }
                return true;
            }
        });
        addActor(but7);

        // создание и отрисовка кнопки 8 на "цифровой клавиатуре"
        TextButton but8 = new TextButton("8",gm.getUIManager().getBigTextButtonStyle());
        but8.setBounds(315/gm.getK_w(), 270/gm.getK_h(), 120/gm.getK_w(), 120/gm.getK_h());
        but8.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // воспроизведение звука
                if(gm.isFlSounds()) gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                // в сл-ае, если количество разрядов еще не превышено - продолжается запись сумы
                if(tfSum.getText().length() < limitDigits){
                    gm.writeLog("White#", "/***/");
                    gm.writeLog("White#", "Пользователь нажал кнопку <8> в окне Ввод");
                    tfSum.setText(parseSum('8').toString());
                    labSumValue.setText(Player.insertDotToSum(sum*pricePerOnce) + " $");
                }
                return true;
            }
        });
        addActor(but8);

        // создание и отрисовка кнопки 9 на "цифровой клавиатуре"
        TextButton but9 = new TextButton("9",gm.getUIManager().getBigTextButtonStyle());
        but9.setBounds(475/gm.getK_w(), 270/gm.getK_h(), 120/gm.getK_w(), 120/gm.getK_h());
        but9.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // воспроизведение звука
                if(gm.isFlSounds()) gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                // в сл-ае, если количество разрядов еще не превышено - продолжается запись сумы
                if(tfSum.getText().length() < limitDigits){
                    gm.writeLog("White#", "/***/");
                    gm.writeLog("White#", "Пользователь нажал кнопку <9> в окне Ввод");
                    tfSum.setText(parseSum('9').toString());
                    labSumValue.setText(Player.insertDotToSum(sum*pricePerOnce) + " $");
                }
                return true;
            }
        });
        addActor(but9);

        // создание и отрисовка кнопки 0 на "цифровой клавиатуре"
        TextButton but0 = new TextButton("0",gm.getUIManager().getBigTextButtonStyle());
        but0.setBounds(315/gm.getK_w(), 110/gm.getK_h(), 120/gm.getK_w(), 120/gm.getK_h());
        but0.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // воспроизведение звука
                if(gm.isFlSounds()) gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                // в сл-ае, если количество разрядов еще не превышено - продолжается запись сумы
                if(tfSum.getText().length() < limitDigits){
                    gm.writeLog("White#", "/***/");
                    gm.writeLog("White#", "Пользователь нажал кнопку <0> в окне Ввод");
                    tfSum.setText(parseSum('0').toString());
                    labSumValue.setText(Player.insertDotToSum(sum*pricePerOnce) + " $");
                }
                return true;
            }
        });
        addActor(but0);

        // текст ошибки, который будет использоваться только при ошибках ввода
        labMessage = new Label("", gm.getUIManager().getMediumLabelStyle("Red"));
        labMessage.setBounds(675/gm.getK_w(), 460/gm.getK_h(), 450/gm.getK_w(), 90/gm.getK_h());
        labMessage.setVisible(false);
        addActor(labMessage);

        // кнопка "Стереть"
        TextButton butClear = new TextButton(gm.getUIManager().getStrings().get("textClear"), gm.getUIManager().getRegularTextButtonStyle());
        butClear.setBounds(675/gm.getK_w(), 370/gm.getK_h(), 450/gm.getK_w(), 90/gm.getK_h());
        butClear.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // воспроизведение звука
                if(gm.isFlSounds()) gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                gm.writeLog("White#", "/***/");
                gm.writeLog("White#", "Пользователь нажал кнопку <Стереть> в окне Ввод");
                // Clearing resets sum and the field together. Keeping them apart would make the
                // next digit append to a stale value.
                labMessage.setText("");        // очистка поля для вывода ошибок
                labMessage.setVisible(false);
                labSumValue.setText("");
                // The field shows "0" rather than being empty, and the confirm checks compare
                // against "0".
                tfSum.setText("0");            // обнуляем поле с суммой
                sum = 0;                       // обнуляем сумму
                return true;
            }
        });
        addActor(butClear);

        // кнопка "Подтвердить"
        TextButton butConfirm = new TextButton(gm.getUIManager().getStrings().get("textConfirm"), gm.getUIManager().getRegularTextButtonStyle());
        butConfirm.setBounds(675 / gm.getK_w(), 240 / gm.getK_h(), 450 / gm.getK_w(), 90 / gm.getK_h());
        butConfirm.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // воспроизведение звука
                if (gm.isFlSounds())
                    gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                gm.writeLog("White#", "/***/");
                gm.writeLog("White#", "Пользователь нажал кнопку <Подтвердить> в окне Ввод");
                // Each mode validates its input and shows labMessage on failure, leaving the
                // window open. On success the window is hidden and the action is passed on.
                switch (mode){
                    case 1:     // режим взятия долга
                        // Loans smaller than 5 are refused with a message and the window stays
                        // open.
                        if(sum >= 5) {
                            // если фишка игрока дальше 24-го сектора и его текущий авторитет отрицательный, то вернем его в значение 0
                            if(gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getPositionOfChipOnMap() > 24 &&
                                    gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getInfluence() < 0){
                                gm.getPlayerController().changeInfluenceOfPlayer(gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()), Math.abs(gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getInfluence()));
                            }
                            // изменяем значение долга для текущего игрока
                            gm.getPlayerController().changeDebtOfPlayer(gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()), sum + (long)(sum*0.2));
                            // изменяем значение баланса для текущего игрока
                            gm.getPlayerController().changeBalanceOfPlayer(gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()), sum);
                            // фиксируем, что нужно двигаться вперед
                            gm.getPlayerController().changePositionOfPlayer(gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()), 1);
                            // обнуляем информацию по Окну ввода
                            sum = 0;
                            tfSum.setText("0");
                            gm.getGameFieldScreen().hideWindowInput();
                        } else {
                            labMessage.setText(gm.getUIManager().getStrings().get("textLowSumOfDebt"));
                            // если сумма небольшая, то выведем соотв-ее сообщение об ошибке
                            labMessage.setVisible(true);
                        }
                        break;
                    case 2:     // режим выплаты долга
                        // A zero entry does nothing: no message is shown and the window stays
                        // open. This also applies to the other modes that check for "0".
                        if(!tfSum.getText().equals("0")) {
                            // убеждаемся, что игрок не хочет больше чем у него есть долг
                            if(sum <= gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getDebt()){
                                // нужно проверить, хватает ли игроку денег для выплаты
                                if(gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getBalance() >= sum) {
                                    // уменьшаем значение текущего долга игрока
                                    gm.getPlayerController().changeDebtOfPlayer(gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()), -sum);
                                    // уменьшаем значение текущего баланса игрока
                                    gm.getPlayerController().changeBalanceOfPlayer(gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()), -sum);
                                    // обнуляем информацию по Окну ввода
                                    sum = 0;
                                    tfSum.setText("0");
                                    gm.getGameFieldScreen().hideWindowInput();
                                } else {
                                    labMessage.setText(gm.getUIManager().getStrings().get("textHaveNotMoney"));
                                    labMessage.setVisible(true);
                                }
                            }
                        }
                        break;
                    case 3:     // режим постройки фабрики
                        if(!tfSum.getText().matches("0")) {
                            // если игрок хочет больше, чем осталось производств
                            if(sum > limitValue){
                                labMessage.setText(gm.getUIManager().getStrings().get("textFactory_11"));
                                labMessage.setVisible(true);
                            } else {
                                // проверяем, достаточно ли у игрока денег на инвестирование в производство
                                if (gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getBalance() >= sum * pricePerOnce) {
                                    // пользователь подтверждает покупку
                                    gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).setSectorStatus("inputedCountActions");
                                    gm.getSectorController().checkSector(gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()), sum, "");
                                    gm.getGameFieldScreen().hideWindowInput();
                                } else {
                                    labMessage.setText(gm.getUIManager().getStrings().get("textHaveNotMoney"));
                                    labMessage.setVisible(true);
                                }
                            }
                        }
                        break;
                    case 4:     // режим ставки в казино
                        if(!tfSum.getText().matches("0")){
                            // если игрок хочет больше, чем можно поставить в казино
                            if(sum > limitValue){
                                labMessage.setText(gm.getUIManager().getStrings().get("textCasino_6") + " " + limitValue + "$!");
                                labMessage.setVisible(true);
                            } else if(gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getBalance() < sum){
                                labMessage.setText(gm.getUIManager().getStrings().get("textHaveNotMoney"));
                                labMessage.setVisible(true);
                            } else{
                                // пользователь подтверждает ставку
                                gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).setSectorStatus("stavkaForCasino");
                                gm.getGameFieldScreen().hideWindowInput();
                                // вызываем проверку сектора
                                gm.getSectorController().checkSector(gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()), sum, "");
                            }
                        }
                        break;
                    case 5:     // режим продажи производств
                        if(!tfSum.getText().matches("0")) {
                            // если игрок хочет продать больше допустимого
                            if(sum > limitValue){
                                labMessage.setText(gm.getUIManager().getStrings().get("textFactory_11"));
                                labMessage.setVisible(true);
                            } else {
                                // начисляем соотв-ую сумму игроку
                                gm.getPlayerController().changeBalanceOfPlayer(gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()), sum * pricePerOnce);
                                // уменьшаем количество единиц
                                gm.getPlayerController().changeActivesOfPlayer(gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()), nameOfFactory, -sum);
                                // обнуляем информацию по Окну ввода
                                sum = 0;
                                tfSum.setText("0");
                                gm.getGameFieldScreen().hideWindowInput();
                            }
                        }
                        break;
                    case 6:     // режим создания депозита
                        if(!tfSum.getText().matches("0")) {
                            // нужно проверить, хватает ли игроку денег
                            if(gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getBalance() < sum){
                                labMessage.setText(gm.getUIManager().getStrings().get("textHaveNotMoney"));
                                labMessage.setVisible(true);
                            } else{
                                // The window is hidden first, then the sector logic receives the
                                // amount, and only after that are sum and the field cleared.
                                gm.getGameFieldScreen().hideWindowInput();
                                // пользователь подтверждает сумму для вклада
                                gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).setSectorStatus("addDepozit");
                                gm.getSectorController().checkSector(gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()), sum, "");
                                // обнуляем информацию по Окну ввода
                                sum=0;
                                tfSum.setText("0");
                            }
                        }
                        break;
                    case 7:     // режим снятия со вклада
                        if(!tfSum.getText().matches("0")) {
                            // нужно проверить, хватает ли суммы для снятия
                            if(sum > gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getDepozit()){
                                labMessage.setText(gm.getUIManager().getStrings().get("textHaveNotMoney"));
                                labMessage.setVisible(true);
                            } else{
                                gm.getGameFieldScreen().hideWindowInput();
                                //пользователь подтверждает сумму для снятия вклада
                                gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).setSectorStatus("returnDepozit");
                                gm.getSectorController().checkSector(gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()), sum, "");
                                // обнуляем информацию по Окну ввода
                                sum=0;
                                tfSum.setText("0");
                            }
                        }
                        break;

                }
                return true;
            }
        });
        addActor(butConfirm);

        // кнопка закрыть окно ввода
        TextButton butClose = new TextButton(gm.getUIManager().getStrings().get("textClose"),gm.getUIManager().getRegularTextButtonStyle());
        butClose.setBounds(675/gm.getK_w(), 110/gm.getK_h(), 450/gm.getK_w(), 90/gm.getK_h());
        butClose.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // воспроизведение звука
                if(gm.isFlSounds()) gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                gm.writeLog("White#", "/***/");
                gm.writeLog("White#", "Пользователь нажал кнопку <Закрыть> в окне Ввод");
                // обнуляем информацию по Окну ввода
                sum=0;
                tfSum.setText("0");
                // скрываем окно ввода
                gm.getGameFieldScreen().hideWindowInput();
                return true;
            }
        });
        addActor(butClose);
    }

    /*
    * Метод устанавливает режим работы окна ввода в соответствии с заданным параметром и определяет основные тексты
    * */
    public void setMode(int mode, long limitValue, int numOfFactory, int limitDigits){

        this.limitValue = limitValue;
        this.limitDigits = limitDigits;
        sum = 0;
        this.mode = mode;

        tfSum.setText("0");
        // str_sum is rebuilt so that a grouped value from a previous mode cannot carry over.
        str_sum = new StringBuilder();

        // скрываем все нужные текста, которые будут зависеть от режима
        labSum.setVisible(false);
        labSumValue.setVisible(false);
        labSumValue.setText("");
        labMessage.setVisible(false);

        switch (mode){
            case 1: // режим взятия кредита
                labText.setText(gm.getUIManager().getStrings().get("textDebt_1") + " (+20%)");
                break;
            case 2: // режим выплаты кредита
                labText.setText(gm.getUIManager().getStrings().get("textDebt_2"));
                break;
            case 3: // режим постройки фабрики
                this.pricePerOnce = numOfFactory; // напрямую в метод передается стоимость одного производства
                labText.setText(gm.getUIManager().getStrings().get("textFactory_12"));
                // отображаем соответствующие надписи
                labSum.setVisible(true);
                labSumValue.setVisible(true);
                break;
            case 4: // режим ставки в казино
                labText.setText(gm.getUIManager().getStrings().get("textCasino_7"));
                break;
            case 5: // режим продажи производств
                // получаем стоимость одного производства и уменьшаем ее на 10%
                this.pricePerOnce = Math.abs(gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getListOfFactories().get(numOfFactory)
                        .getSectorOfFactory().getTypeOfSector().getListOfParameters().get(0) -
                        (int)(gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getListOfFactories().get(numOfFactory)
                                .getSectorOfFactory().getTypeOfSector().getListOfParameters().get(0)*0.1));
                // определяем название фабрики, для задания режима
                this.nameOfFactory = gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getListOfFactories().get(numOfFactory)
                .getSectorOfFactory().getTypeOfSector().getName();
                labText.setText(gm.getUIManager().getStrings().get("textFactory_13") + " (-10%)");
                // отображаем соответствующие надписи
                labSum.setVisible(true);
                labSumValue.setVisible(true);
                break;
            case 6: // режим сделать вклад в банке
                labText.setText(gm.getUIManager().getStrings().get("textDepozit_6"));
                break;
            case 7: // режим снять вклад в банке
                labText.setText(gm.getUIManager().getStrings().get("textDepozit_7"));
                break;
        }
    }

    /*
    * Метод выполняет преобразование сумы в случае, если пользователем была нажата кнопка с одним числом из "цифровой клавиатуры"
    * */
    private StringBuilder parseSum(char digit){
        // получаем текущую сумму в виде строки
        StringBuilder s = new StringBuilder(String.valueOf(sum));
        str_sum = new StringBuilder();
        // если сумма равна 0 (то есть пользователь не вводил ничего)
        if(s.toString().matches("0")){
            // переносим добавленное число без 0 в начале
            s = new StringBuilder();
        }
        // добавляем полученное число
        s.append(digit);
        // фиксируем в переменной
        this.sum = Integer.parseInt(s.toString());

        int counter = 0;
        // обходим от конца к началу
        for(int i = s.length()-1;i>=0;i--){
            counter++;
            // добавляем поочередно каждое число из полученного значения
            str_sum.append(s.charAt(i));
            // если цикл дошел до 3 символов
            if(counter == 3 && i>0){
                // то добавим разделитель тысяч
                str_sum.append('.');
                counter = 0;
            }
        }
        StringBuilder s1 = new StringBuilder();
        // заполняем вспомогательную строчку в обратном порядке
        for (int i = str_sum.length()-1; i>=0; i--){
            s1.append(str_sum.charAt(i));
        }

        return s1;
    }

}
