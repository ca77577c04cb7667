/*
 * Builds and drives the shares window for the real player. init lays out one cell per factory in
 * that player's list, three cells to a row, and adds a close button. Each cell's share count label
 * is kept in listOfLabelsOfActives at the factory's index, so updateListOfActives can refresh
 * counts by position. Clicking a cell opens the screen's input window for that factory. init must
 * run before updateListOfActives, whose list is null until then.
 */
package com.valriria.tonsofmoney.screens.gamefield;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.valriria.tonsofmoney.core.GameManager;
import com.valriria.tonsofmoney.model.Factory;
import com.valriria.tonsofmoney.model.Player;

import java.util.ArrayList;

//____ WindowActives - класс инкапсулирующий всю логику окна Акции
public class WindowActives extends Window {
    private GameManager gm = null;
    /**
     * Count labels in the same order as the real player's factory list. updateListOfActives pairs
     * them by index, so that list must keep its size and order after init.
     */
    private ArrayList<Label> listOfLabelsOfActives = null;

    WindowActives(String title, WindowStyle windowStyle) {
        super(title, windowStyle);
    }

    public void init(final GameManager gm) {
        this.gm = gm;

        // Positions are design units divided by getK_w() and getK_h(), so the layout scales with
        // those factors; the window starts hidden and fixed in place.
        setBounds(5f/gm.getK_w(), 50f/gm.getK_h(), 1300f/gm.getK_w(), 900f/gm.getK_h()); // позиционируем окно на экране
        setVisible(false);
        setMovable(false);

        getTitleLabel().setVisible(false); // удаляем заголовок по умолчанию
        //__ создаем заголовок окна
        Label labTitle = new Label(getTitleLabel().getText(), gm.getUIManager().getMediumLabelStyle("Yellow"));
        // The new label takes the default title's text, so the title passed to the constructor
        // still shows.
        labTitle.setBounds(30f/gm.getK_w(), 850f/gm.getK_h(), 350f/gm.getK_w(), 20f/gm.getK_h());
        addActor(labTitle);

        listOfLabelsOfActives = new ArrayList<>(); // лист ссылок для меток с количеством акций по предприятием

        // Layout trace: x goes 30, 450, 870 as each cell adds 420. After the third cell the
        // counter is 2, so y drops by 180 and x returns to 30, giving rows at y 675, 495, 315 and
        // so on.
        int counterOfQuoters = 0; // счетчик котировок в текущем ряду
        float y = 675; // начальная координата y верхнего ряда ячеек
        int x = 30;

        //__ добавляем котировки предприятий
        for (Factory factory : gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getListOfFactories()) {
            Image factoryImage = new Image(gm.getUIManager().getSkin().getDrawable(factory.getNameOfFactory()));
            factoryImage.setBounds(x/gm.getK_w() + 5f/ gm.getK_w(), y/gm.getK_h(), 130f/gm.getK_w(), 130f/gm.getK_h());
            addActor(factoryImage);

            //__ создаем метку с текстом - действий
            Label labelCountText = new Label(gm.getUIManager().getStrings().get("textActions") + ":", gm.getUIManager().getRegularLabelStyle("Black"));
            labelCountText.setBounds(x/gm.getK_w() + 140f/gm.getK_w(), y/gm.getK_h() + 90f/gm.getK_h(), 100f/gm.getK_w(), 30f/gm.getK_h());
            addActor(labelCountText);

            //__ указываем метку с количеством акций
            Label labelCount = new Label("", gm.getUIManager().getRegularLabelStyle("Green"));
            labelCount.setBounds(x/gm.getK_w() + 265f/gm.getK_w(), y/gm.getK_h() + 90f/gm.getK_h(), 100f/gm.getK_w(), 30f/gm.getK_h());
            listOfLabelsOfActives.add(labelCount); // заносим указатель на метку в лист
            addActor(labelCount);

            //__ указываем метку с названием предприятия
            Label labelName = new Label(gm.getUIManager().getStrings().get(factory.getSectorOfFactory().getTypeOfSector().getName()), gm.getUIManager().getRegularLabelStyle("Green"));
            labelName.setBounds(x/gm.getK_w(), y/gm.getK_h() + 130f/gm.getK_h(), 100f/gm.getK_w(), 30f/gm.getK_h());
            addActor(labelName);

            //__ указываем метку с текстом Цена акции
            Label labelPriceText = new Label(gm.getUIManager().getStrings().get("textPrice") + ": ", gm.getUIManager().getRegularLabelStyle("Black"));
            labelPriceText.setBounds(x/gm.getK_w() + 140f/gm.getK_w(), y/gm.getK_h() + 45f/gm.getK_h(), 100f/gm.getK_w(), 30f/gm.getK_h());
            addActor(labelPriceText);

            //__ указываем метку с ценой акции
            Label labelPrice = new Label(Player.insertDotToSum(Math.abs(factory.getSectorOfFactory().getTypeOfSector().getListOfParameters().get(0))) + "$", gm.getUIManager().getRegularLabelStyle("White"));
            // The price shown is the absolute value of the sector's parameter 0; the product label
            // below shows parameter 1 without Math.abs.
            labelPrice.setBounds(x/gm.getK_w() + 265f/gm.getK_w(), y/gm.getK_h() + 45f/gm.getK_h(), 100f/gm.getK_w(), 30f/gm.getK_h());
            addActor(labelPrice);

            //__ указываем метку с текстом Продукция
            Label labelProdText = new Label(gm.getUIManager().getStrings().get("textProduct") + ": ", gm.getUIManager().getRegularLabelStyle("Black"));
            labelProdText.setBounds(x/gm.getK_w() + 140f/gm.getK_w(), y/gm.getK_h(), 100f/gm.getK_w(), 30f/gm.getK_h());
            addActor(labelProdText);

            //__ указываем метку с продукцией
            Label labelProd = new Label(Player.insertDotToSum(factory.getSectorOfFactory().getTypeOfSector().getListOfParameters().get(1)), gm.getUIManager().getRegularLabelStyle("White"));
            labelProd.setBounds(x/gm.getK_w() + 265f/gm.getK_w(), y/gm.getK_h(), 100f/gm.getK_w(), 30f/gm.getK_h());
            addActor(labelProd);

            //__ фоновый образ для панели
            Image backgroundImage = new Image(gm.getUIManager().getSkin().getDrawable("actions_bg"));
            // The background spans the cell with a margin of 5 units to the left and 10 below. At
            // 405 by 175 it fits inside the 420 by 180 step, so neighbouring cells do not overlap.
            backgroundImage.setBounds(x/gm.getK_w() - 5f/gm.getK_w(), y/gm.getK_h() - 10f/gm.getK_h(), 405f/gm.getK_w(), 175f/gm.getK_h());
            addActor(backgroundImage);
            // It is added after the cell's other actors, and scene2d hit-testing checks later
            // children first, so it gets touches anywhere within the cell.
            imageListener(backgroundImage, factory.getNameOfFactory()); // обработчик нажатия на фоновый образ

            x += 420; // прибавляем сдвиг для ячейки с акцией

            if (counterOfQuoters == 2) {
                y -= 180; // переходим на следующий ряд ячеек
                x = 30; // сбрасываем сдвиг для ячейки с акцией по оси x
                counterOfQuoters = 0;
            } else counterOfQuoters++;
        }

        // Fills the count labels right away, so the window shows current counts from the start.
        updateListOfActives(); // обновляем количество акций в метках

        TextButton butClose = new TextButton(gm.getUIManager().getStrings().get("textClose"), gm.getUIManager().getRegularTextButtonStyle());
        butClose.setBounds(465f/gm.getK_w(), 30f/gm.getK_h(), 350f/gm.getK_w(), 70f/gm.getK_h());
        // Handling touchDown and returning true acts on the press and claims the touch for this
        // listener.
        butClose.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Sound plays only when sounds are enabled; the two log lines record the click
                // before the window is hidden.
                if (gm.isFlSounds()) gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                gm.writeLog("White#", "/***/");
                gm.writeLog("White#", "Пользователь нажал кнопку <Закрыть> в окне Активы");
                gm.getGameFieldScreen().hideWindowActions(); // скрываем окно
                return true;
            }
        });
        addActor(butClose);
    }

    //__ обновляем количество акций в метках окна
    void updateListOfActives() {
        // counter is the factory index matched to each label. A label turns green when its factory
        // has shares and white at zero.
        int counter = 0;
        for (Label label : listOfLabelsOfActives) {
            //__ если есть акции
            if (gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getListOfFactories().get(counter).getCountOfActions() > 0)
                label.setStyle(gm.getUIManager().getRegularLabelStyle("Green"));
                //__ нет акций
            else label.setStyle(gm.getUIManager().getRegularLabelStyle("White"));
            // The count is shown as a plain number via Long.toString.
            label.setText(Long.toString(gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getListOfFactories().get(counter).getCountOfActions()));
            counter++;
        }
    }

    //__ функция слушатель для картинки
    private void imageListener(Image image, final String nameOfFactory) {
        // The listener finds the factory by name, passes its share count and list index to
        // setMode(5, count, index, 3) on the input window, then shows that window.
        image.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (gm.isFlSounds()) gm.getUIManager().getMapOfSounds().get("buttonClick").play(1.0f);
                int counter = 0;
                for (Factory factory : gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getListOfFactories()) {
                    // String.matches treats nameOfFactory as a regular expression that must match
                    // the whole name. The first match wins because of break, and no match opens
                    // nothing.
                    if (factory.getNameOfFactory().matches(nameOfFactory)) {
                        gm.writeLog("White#", "/***/");
                        gm.writeLog("White#", "Пользователь выбрал предприятие \"" + gm.getUIManager().getStrings().get(factory.getSectorOfFactory().getTypeOfSector().getName()) + "\" для продажи акций");
                        gm.getGameFieldScreen().getWindowInput().setMode(5, factory.getCountOfActions(), counter, 3);// вызываем окно ввода данных для сделки и запускаем ввод данных
                        gm.getGameFieldScreen().showWindowInput();
                        break;
                    }
                    counter++;
                }
                return true;
            }
        });
    }
}
