/*
 * Runs the influence sector: a random card from the content manager's influence list is drawn, and
 * the player either pays its first parameter to gain its second as influence, or declines. Bots
 * decide at once, choosing a buy probability from board position, debt, balance and share value,
 * then rolling against it by difficulty. Real players go through a dialog, and the sector status
 * chooses between showing the card and acting on the agree or cancel button. The drawn card index
 * is kept in a field, so the later purchase uses the card that was shown or logged.
 */
package com.valriria.tonsofmoney.controller.sectors;

import com.valriria.tonsofmoney.core.GameManager;
import com.valriria.tonsofmoney.model.Factory;
import com.valriria.tonsofmoney.model.Player;
import com.valriria.tonsofmoney.model.Sector;

import java.util.ArrayList;
import java.util.Random;

public class Influence extends AbstractSector {

    /**
     * Index of the card drawn for the current visit. It is set by the bot draw or by showStartText
     * and read by agreeBuyInfluence, so a card must be drawn before any purchase.
     */
    private int numOfInfluence;
    private Random randForInfluence;
    private Random randForBuy;

    public Influence(final GameManager gm) {
        numOfInfluence = 0;
        this.gm = gm;
        randForInfluence = new Random();
        randForBuy = new Random();
        listOfNamesOfSector = new ArrayList<String>();
        listOfNamesOfSector.add("influence");
    }

    /**
     * Draws a card, then picks a buy chance. On positions up to 24 the chance is 75/85 with debt
     * and 40/60 without. Beyond 24 it is 40/60 if the balance or the share sale value covers the
     * card price; otherwise the bot declines outright.
     */
    @Override
    public void executeRequirementsOfSectorByBotPlayer(final Player player, final Sector sector) {
        // nextInt needs a non-empty list and returns 0..size-1.
        numOfInfluence = randForInfluence.nextInt(gm.getContentManager().getListOfInfluence().size());
        gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " получает карточку Влияние под номером " + numOfInfluence + " из " + gm.getContentManager().getListOfInfluence().size()
                + " параметры (" + gm.getContentManager().getListOfInfluence().get(numOfInfluence).getListOfParameters().get(0) + " / "
                + gm.getContentManager().getListOfInfluence().get(numOfInfluence).getListOfParameters().get(1) + ")");
        if (player.getPositionOfChipOnMap() <= 24) {
            gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " находится на внутреннем круге");
            if (player.getDebt() > 0) {
                gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " имеет долг");
                checkDifficultForBuyInfluence(player, 75, 85);
            } else {
                gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " не имеет долгов");
                checkDifficultForBuyInfluence(player, 40, 60);
            }
        } else {
            gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " находится на внешнем круге");
            // Math.abs makes the price a positive amount for the balance comparison, whatever sign
            // the parameter is stored with.
            if (player.getBalance() >= Math.abs(gm.getContentManager().getListOfInfluence().get(numOfInfluence).getListOfParameters().get(0))) {
                gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " имеет деньги на покупку Влияния");
                checkDifficultForBuyInfluence(player, 40, 60);
            } else {
                gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " не имеет денег на покупку Влияния");
                if (checkActionsForBuyInfluence(player, Math.abs(gm.getContentManager().getListOfInfluence().get(numOfInfluence).getListOfParameters().get(0)))) {
                    gm.writeLog(player.getColorName() + "#", player.getPlayerName()
                            + " имеет достаточно выручки от акций чтобы купить Влияние");
                    checkDifficultForBuyInfluence(player, 40, 60);
                } else {
                    gm.writeLog(player.getColorName() + "#", player.getPlayerName()
                            + " не имеет достаточно выручки от акций чтобы купить Влияние");
                    cancelBuyInfluence(player);
                }
            }
        }
    }

    /**
     * The three status checks are independent. Only "execute" draws a card, so the agree path uses
     * the index drawn when the dialog was shown.
     */
    @Override
    public void executeRequirementsOfSectorByRealPlayer(final Player player, final Sector sector, final long parameter,
                                                        final String viewStatus) {
        if (player.getSectorStatus().toString().matches("execute")) {
            gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " начал обработку сектора");
            showStartText(sector);
            gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " получает карточку Влияние под номером " + numOfInfluence + " из "
                    + gm.getContentManager().getListOfInfluence().size() + " параметры ("
                    + gm.getContentManager().getListOfInfluence().get(numOfInfluence).getListOfParameters().get(0) + " / "
                    + gm.getContentManager().getListOfInfluence().get(numOfInfluence).getListOfParameters().get(1) + ")");
        }
        if (player.getSectorStatus().toString().matches("butCancelPressed")) {
            cancelBuyInfluence(player);
        }
        if (player.getSectorStatus().toString().matches("butAgreePressed")) {
            agreeBuyInfluence(player);
        }
    }

    /**
     * Difficulty 1 rolls against percentForEasy, 2 against percentForNormal, and 3 always buys.
     * The roll is 0..99 and passes on <=, so a limit of 40 accepts 41 of 100 values.
     */
    private void checkDifficultForBuyInfluence(final Player player, final int percentForEasy, final int percentForNormal) {
        if (player.getDifficult() == 1) {
            gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " сложность 1");
            final int percent = randForBuy.nextInt(100);
            gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " принял решение " + percent + " из 100 при вероятности " + percentForEasy);
            if (percent <= percentForEasy) {
                agreeBuyInfluence(player);
            } else {
                cancelBuyInfluence(player);
            }
        }
        if (player.getDifficult() == 2) {
            gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " сложность 2");
            final int percent = randForBuy.nextInt(100);
            gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " принял решение " + percent + " из 100 при вероятности " + percentForNormal);
            if (percent <= percentForNormal) {
                agreeBuyInfluence(player);
            } else {
                cancelBuyInfluence(player);
            }
        }
        if (player.getDifficult() == 3) {
            gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " сложность 3");
            agreeBuyInfluence(player);
        }
    }

    /**
     * Draws the real player's card and fills the dialog with its text, yes and no buttons, the
     * price as a red balance line and the influence gain as a green line.
     */
    private void showStartText(final Sector sector) {
        numOfInfluence = randForInfluence.nextInt(gm.getContentManager().getListOfInfluence().size());
        gm.getGameFieldScreen().getWindowDialog().setMode(sector, "", gm.getContentManager().getListOfInfluence().get(numOfInfluence).getText(), "",
                gm.getUIManager().getStrings().get("textYes") + gm.getUIManager().getStrings().get("textImFinishing"),
                gm.getUIManager().getStrings().get("textNo") + gm.getUIManager().getStrings().get("textImFinishing"),
                gm.getUIManager().getStrings().get("textBalance") + ":",
                Player.insertDotToSum((gm.getContentManager().getListOfInfluence().get(numOfInfluence).getListOfParameters().get(0))) + "$",
                "Red", gm.getUIManager().getStrings().get("textInfluence") + ":",
                "+" + Player.insertDotToSum(gm.getContentManager().getListOfInfluence().get(numOfInfluence).getListOfParameters().get(1)), "Green", false, false, null);
        gm.getGameFieldScreen().showWindowDialog();
    }

    /**
     * Influence is added and the sector finished only when the controller reports the charge
     * succeeded. Otherwise a not-enough-money message appears and the sector stays open, so a real
     * player can still cancel.
     */
    private void agreeBuyInfluence(final Player player) {
        gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " согласился покупать Влияние");
        if (gm.getPlayerController().changeBalanceOfPlayer(player, gm.getContentManager().getListOfInfluence().get(numOfInfluence).getListOfParameters()
                .get(0))) {
            gm.getPlayerController().changeInfluenceOfPlayer(player, gm.getContentManager().getListOfInfluence().get(numOfInfluence).getListOfParameters().get(1));
            finishExecuteOfSector(player);
        } else {
            gm.getGameFieldScreen().getWindowDialog().showMessage(gm.getUIManager().getStrings().get("textHaveNotMoney"));
        }
    }

    /**
     * Declining costs nothing; it only logs and closes the sector.
     */
    private void cancelBuyInfluence(final Player player) {
        gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " отказался покупать Влияние");
        finishExecuteOfSector(player);
    }

    // Whether selling all shares (each at its price minus 10%) would cover the price
    private boolean checkActionsForBuyInfluence(final Player player, int price) {
        for (final Factory factory : player.getListOfFactories()) {
            for (int i = 0; i < factory.getCountOfActions(); i++) {
                // The tenth is truncated to int: a parameter of 1005 counts 1005 - 100 = 905 per
                // share, so two shares cover a price of 1800.
                price = price - Math.abs(factory.getSectorOfFactory().getTypeOfSector().getListOfParameters().get(0) - (int) (factory.getSectorOfFactory().getTypeOfSector().getListOfParameters().get(0) * 0.1));
            }
        }
        // A remainder of exactly zero still counts as covered.
        return price <= 0;
    }
}
