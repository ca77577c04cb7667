/*
 * Runs the 'deal' sector: it draws a random deal amount and profit, lets the player accept or
 * decline, then compares a two-dice throw plus influence against the amount. Success adds the
 * profit to the balance; failure applies the sector's first parameter to influence. Each entry
 * method is called again for each new sector status, and the fields amountDeal, profitDeal and
 * statusOfDeal carry results from one call to the next. A real player goes through "execute", then
 * an agree or cancel button, then "diceWasThrow", then "butOkPressed". A bot goes through only
 * "execute" and then "diceWasThrow".
 */
package com.valriria.tonsofmoney.controller.sectors;

import com.valriria.tonsofmoney.core.GameManager;
import com.valriria.tonsofmoney.model.Player;
import com.valriria.tonsofmoney.model.Sector;

import java.util.ArrayList;
import java.util.Random;

/**
 * This class tells about Deal sector
 */
public class Deal extends AbstractSector {

    //flag of successful deal
    private boolean statusOfDeal = false;
    //basic parameter of amount in deal
    private int amountDeal = 0;
    //basic parameter of profit in deal
    private int profitDeal = 0;
    //random generator for amount deal
    private Random randAmountDeal;
    //random generator for profit deal
    private Random randProfitDeal;
    //random generator for great deal
    private Random randForGreatDeal;

    /**
     * Creates a new sector
     * @param gm - game manager of application
     */
    public Deal(GameManager gm) {
        this.gm = gm;

        // Amount, profit and the great-deal choice each use their own Random instance, created
        // once and reused for every deal this sector handles.
        randAmountDeal = new Random();
        randProfitDeal = new Random();
        randForGreatDeal = new Random();

        listOfNamesOfSector = new ArrayList<>();
        listOfNamesOfSector.add("deal");
    }

    /**
     * Execute requirements of sector by bot player
     *
     * @param player - current player
     * @param sector - current sector
     */
    @Override
    public void executeRequirementsOfSectorByBotPlayer(Player player, Sector sector) {
        // A bot accepts or declines on its own with no dialog, and only throws the dice when it
        // accepts.
        if (player.getSectorStatus().toString().matches("execute")) {
            gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " начал обработку сектора");
            initParametersOfDeal();
            gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " сложность сделки " + amountDeal);
            gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " прибыль сделки " + profitDeal);

            // Difficulty 1 sets the threshold to 7, difficulty 2 to 6 and difficulty 3 to 5. Any
            // other difficulty leaves it at 0, so the bot accepts only when its influence is at
            // least the amount.
            int chance = 0;
            if (player.getDifficult() == 1) {
                gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " сложность 1");
                chance = 7;
            }
            if (player.getDifficult() == 2) {
                gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " сложность 2");
                chance = 6;
            }
            if (player.getDifficult() == 3) {
                gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " сложность 3");
                chance = 5;
            }
            gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " ожидаемый критерий " + chance);
            gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " реальный критерий " + (amountDeal - player.getInfluence()));

            // The bot accepts when the amount minus its influence is within the threshold. For
            // example, amount 12 and influence 4 give 8. That exceeds 7, so even a difficulty 1
            // bot cancels.
            if (amountDeal - player.getInfluence() <= chance) {
                gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " согласился на проведение сделки");
                // The "forDeal" throw status is set before the throw, and the dice result comes
                // back in a later call with status "diceWasThrow".
                player.setStatusThrowDices("forDeal");
                gm.getPlayerController().throwDices(player, 2, 0, 0);
            } else {
                cancelDeal(player);
            }
        }
        // For a bot, the result is applied right after the dice are checked, with no result
        // dialog.
        if (player.getSectorStatus().toString().matches("diceWasThrow")) {
            checkDeal(player);
            setResultOfDeal(player, sector);
        }
    }

    /**
     * Execute requirements of sector by real player
     *
     * @param player     - current player
     * @param sector     - current sector
     * @param parameter  - additional parameter
     * @param viewStatus - status of view
     */
    @Override
    public void executeRequirementsOfSectorByRealPlayer(Player player, Sector sector, long parameter, String viewStatus) {
        if (player.getSectorStatus().toString().matches("execute")) {
            gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " начал обработку сектора");
            // showStartText draws new deal parameters, so the values logged just below are the
            // ones the player sees.
            showStartText(sector);

            gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " сложность сделки " + amountDeal);
            gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " прибыль сделки " + profitDeal);
        }
        if (player.getSectorStatus().toString().matches("butCancelPressed")) {
            cancelDeal(player);
        }
        if (player.getSectorStatus().toString().matches("butAgreePressed")) {
            agreeDeal(player, sector);
        }
        // After the throw, the outcome is only computed and shown. The balance or influence
        // changes later, when "butOkPressed" arrives.
        if (player.getSectorStatus().toString().matches("diceWasThrow")) {
            checkDeal(player);
            showResultsOfDeal(sector);
        }
        if (player.getSectorStatus().toString().matches("butOkPressed")) {
            setResultOfDeal(player, sector);
        }
    }

    /**
     * Initializes the deal and shows its start text
     * @param sector - current sector
     */
    private void showStartText(Sector sector) {
        initParametersOfDeal();
        // The first sector parameter is shown as an absolute value in the text. The Yes and No
        // buttons lead to "butAgreePressed" and "butCancelPressed".
        gm.getGameFieldScreen().getWindowDialog().setMode(sector,
                "",
                gm.getUIManager().getStrings().get("textDeal_1") + " " +
                        Math.abs(sector.getTypeOfSector().getListOfParameters().get(0)) + ". " +
                        gm.getUIManager().getStrings().get("textDeal_2"),
                "",
                gm.getUIManager().getStrings().get("textYes"),
                gm.getUIManager().getStrings().get("textNo") + gm.getUIManager().getStrings().get("textImFinishing"),
                gm.getUIManager().getStrings().get("textAmount") + ":",
                Player.insertDotToSum(amountDeal),
                "Red",
                gm.getUIManager().getStrings().get("textBalance") + ":",
                "+" + Player.insertDotToSum(profitDeal) + "$",
                "Green",
                false,
                false, null);
        gm.getGameFieldScreen().showWindowDialog();
    }

    /**
     * Initializes start parameters of deal
     */
    private void initParametersOfDeal() {
        // nextInt(100) returns 0 to 99, so 21 of 100 values make a great deal with an amount of 10
        // to 29. The rest give an amount of 2 to 11.
        if (randForGreatDeal.nextInt(100) <= 20) {
            amountDeal = randAmountDeal.nextInt(20) + 10;
        } else {
            amountDeal = randAmountDeal.nextInt(10) + 2;
        }
        // Integer halving drops the remainder before the 1 to 3 multiplier is applied. For
        // example, amount 7 gives 3, so the profit is 3000, 6000 or 9000. The largest possible
        // profit is 29/2 = 14, times 3, times 1000, which is 42000.
        profitDeal = (((amountDeal / 2) * (randProfitDeal.nextInt(3) + 1)) * 1000);
    }

    /**
     * Calculates an event for cancel deal
     * @param player - current player
     */
    private void cancelDeal(Player player) {
        // Declining ends the sector without changing the balance or influence.
        gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " отказался от проведения сделки");
        finishExecuteOfSector(player);
    }

    /**
     * Calculates an event for agree deal
     * @param player - current player
     * @param sector - current sector
     */
    private void agreeDeal(Player player, Sector sector) {
        gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " согласился на проведение сделки");

        // The dialog is filled with the same offer again, using the amounts already drawn, and is
        // then hidden so the dice can be thrown.
        gm.getGameFieldScreen().getWindowDialog().setMode(sector,
                "",
                gm.getUIManager().getStrings().get("textDeal_1") + " " +
                        Math.abs(sector.getTypeOfSector().getListOfParameters().get(0)) +
                        ". " + gm.getUIManager().getStrings().get("textDeal_2"),
                "",
                gm.getUIManager().getStrings().get("textYes"),
                gm.getUIManager().getStrings().get("textNo") + gm.getUIManager().getStrings().get("textImFinishing"),
                gm.getUIManager().getStrings().get("textAmount") + ":",
                Player.insertDotToSum(amountDeal),
                "Red",
                gm.getUIManager().getStrings().get("textBalance") + ":",
                "+" + Player.insertDotToSum(profitDeal) + "$",
                "Green",
                false,
                false, null);

        // The throw status must be "forDeal", matching the bot path, so that the throw returns to
        // this sector as "diceWasThrow".
        player.setStatusThrowDices("forDeal");
        gm.getGameFieldScreen().setMode(2);
        gm.getGameFieldScreen().hideWindowDialog(1);
    }

    /**
     * Checks whether the dice throw plus influence covers the amount of deal
     * @param player - current player
     */
    private void checkDeal(Player player) {
        // Success requires the sum of the dice plus influence to reach the amount. For example, 3
        // + 4 with influence 2 gives 9, which meets an amount of 9. Negative influence makes
        // success harder.
        statusOfDeal = ((player.getDigitDice1() + player.getDigitDice2() + player.getInfluence()) >= amountDeal);
        gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " бросок " +
                (player.getDigitDice1() + player.getDigitDice2()) + " + " +
                player.getInfluence() + " Влияние  = " +
                (player.getDigitDice1() + player.getDigitDice2() + player.getInfluence()) +
                " против " + amountDeal + " Сложность");
    }

    /**
     * Implements an event for show result of deal: success or falls
     * @param sector - current sector
     */
    private void showResultsOfDeal(Sector sector) {
        // The success dialog shows the profit that will be added. The failure dialog shows the
        // first sector parameter as the influence change.
        if (statusOfDeal) {
            gm.getGameFieldScreen().getWindowDialog().setMode(sector,
                    "",
                    gm.getUIManager().getStrings().get("textDeal_3"),
                    gm.getUIManager().getStrings().get("textOk") + gm.getUIManager().getStrings().get("textImFinishing"),
                    "",
                    "",
                    gm.getUIManager().getStrings().get("textBalance") + ":",
                    "+" + Player.insertDotToSum(profitDeal) + "$",
                    "Green",
                    "",
                    "",
                    "",
                    true,
                    false, null);
        } else {
            gm.getGameFieldScreen().getWindowDialog().setMode(sector,
                    "",
                    gm.getUIManager().getStrings().get("textDeal_4"),
                    gm.getUIManager().getStrings().get("textOk") + gm.getUIManager().getStrings().get("textImFinishing"),
                    "",
                    "",
                    gm.getUIManager().getStrings().get("textInfluence") + ":",
                    Player.insertDotToSum(sector.getTypeOfSector().getListOfParameters().get(0)),
                    "Red",
                    "",
                    "",
                    "",
                    false, false, null);

        }
        gm.getGameFieldScreen().showWindowDialog();
    }

    /**
     * Calculates an event for setting result of deal
     * @param player - current player
     * @param sector - current sector
     */
    private void setResultOfDeal(Player player, Sector sector) {
        // statusOfDeal still holds the value from the last checkDeal call, because the real
        // player's result is applied in a later call than the check.
        if (statusOfDeal) {
            gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " успешно провел сделку");
            // On success only the balance changes, and influence stays the same.
            gm.getPlayerController().changeBalanceOfPlayer(player, profitDeal);
        } else {
            gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " провалил проведение сделки");
            // On failure only influence changes, by the first sector parameter exactly as stored,
            // so its sign decides whether influence rises or falls.
            gm.getPlayerController().changeInfluenceOfPlayer(player,
                    sector.getTypeOfSector().getListOfParameters().get(0));
        }
        // Every path ends the sector here, whatever the outcome.
        finishExecuteOfSector(player);
    }
}
