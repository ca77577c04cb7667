/*
 * Applies a randomly drawn "happening" card from the content manager to a player who lands on this
 * sector. Each card holds a type code in parameter 0 (1 balance, 2 influence, 3 product, 4
 * deposit) and a signed amount in parameter 1, so every card needs at least two parameters. The
 * drawn index is kept in numOfHappening and read again by executeRequirements. A bot draws and
 * applies a card in one call. A real player takes two calls keyed on sector status: "execute"
 * draws and shows the card, and a later "butOkPressed" applies that same card. A decrease in
 * product or deposit that the player cannot cover triggers a new draw on both paths.
 */
package com.valriria.tonsofmoney.controller.sectors;

import com.valriria.tonsofmoney.core.GameManager;
import com.valriria.tonsofmoney.model.Card;
import com.valriria.tonsofmoney.model.Player;
import com.valriria.tonsofmoney.model.Sector;

import java.util.ArrayList;
import java.util.Random;

public class Happening extends AbstractSector {
    /**
     * Index of the current card in the content manager's happening list; it starts at 0 and is
     * overwritten on each draw. It is the only link between the draw and the later apply step, so
     * a real player's "butOkPressed" call must follow its own "execute" call.
     */
    private int numOfHappening = 0;
    /**
     * Source of the uniform card draws; each redraw is independent, so the same unaffordable card
     * can come up again.
     */
    private Random randForHappening;

    /**
     * Registers "happening" as this sector's single name and creates the random source used for
     * every draw.
     */
    public Happening(GameManager gm) {
        this.gm = gm;
        randForHappening = new Random();
        listOfNamesOfSector = new ArrayList<String>();
        listOfNamesOfSector.add("happening");
    }

    /**
     * Draws, logs and applies a card for a bot with no dialog. A product or deposit shortfall
     * recurses into this method, which draws afresh; the recursion ends only once an affordable or
     * non-decreasing card is drawn.
     */
    @Override
    public void executeRequirementsOfSectorByBotPlayer(Player player, Sector sector) {
        gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " начал обработку сектора");

        // Random.nextInt needs a positive bound, so an empty happening list throws
        // IllegalArgumentException here.
        numOfHappening = randForHappening.nextInt(gm.getContentManager().getListOfHappening().size());
        gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " получает карточку Случай под номером " + numOfHappening
                + " из " + gm.getContentManager().getListOfHappening().size() + " параметры (" + gm.getContentManager().getListOfHappening().get(numOfHappening).getListOfParameters().get(0)
                + " / " + gm.getContentManager().getListOfHappening().get(numOfHappening).getListOfParameters().get(1) + ")");

        // Every branch reads the same card parameter, so at most one value can match. A redraw in
        // the product branch applies the new card itself, so the deposit branch is an else-if and
        // does not apply that card a second time.
        if (gm.getContentManager().getListOfHappening().get(numOfHappening).getListOfParameters().get(0) == 1) {           // изменение баланса
            gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " изменение баланса");
            executeRequirements(player);
        }
        // Influence cards have no affordability check and are applied whatever their sign.
        if (gm.getContentManager().getListOfHappening().get(numOfHappening).getListOfParameters().get(0) == 2) {           // изменение влияния
            gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " изменение влияния");
            executeRequirements(player);
        }
        // Product and deposit cards are split by the sign of the amount; only decreases are
        // checked against what the player holds.
        if (gm.getContentManager().getListOfHappening().get(numOfHappening).getListOfParameters().get(0) == 3) {           // изменение товара
            gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " изменение товара");

            if (gm.getContentManager().getListOfHappening().get(numOfHappening).getListOfParameters().get(1) < 0) {     // если отрицательное число

                gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " уменьшение товара");

                // Compares holdings with the size of the loss. Example: product 5 and card (3, -8)
                // gives 5 < 8, so a new card is drawn; card (3, -3) gives 5 >= 3, so it is
                // applied.
                if (player.getProduct() >= Math.abs(gm.getContentManager().getListOfHappening().get(numOfHappening).getListOfParameters().get(1))) {
                    gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " хватает товара");
                    executeRequirements(player);
                } else {
                    gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " не хватает товара");
                    // The recursive call overwrites numOfHappening and fully handles the new card,
                    // whatever its type.
                    executeRequirementsOfSectorByBotPlayer(player,sector);
                }
            } else {                                                                // если число не отрицательное
                gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " увеличение товара");
                executeRequirements(player);
            }
        } else if (gm.getContentManager().getListOfHappening().get(numOfHappening).getListOfParameters().get(0) == 4) {    // изменение депозита
            gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " изменение депозита");

            if (gm.getContentManager().getListOfHappening().get(numOfHappening).getListOfParameters().get(1) < 0) {     // если отрицательное число

                gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " уменьшение депозита");

                if (player.getDepozit() >= Math.abs(gm.getContentManager().getListOfHappening().get(numOfHappening).getListOfParameters().get(1))) {
                    gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " хватает депозита");
                    executeRequirements(player);
                } else {
                    gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " не хватает депозита");
                    // Redraws exactly as the product branch does; nothing follows this call in the
                    // current frame.
                    executeRequirementsOfSectorByBotPlayer(player,sector);
                }
            } else {                                                                // если число не отрицательное
                gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " увеличение депозита");
                executeRequirements(player);
            }
        }
    }

    /**
     * Status is checked twice in sequence, so one call can both show a card and apply it if the
     * status changes in between. The parameter and viewStatus arguments are not read.
     */
    @Override
    public void executeRequirementsOfSectorByRealPlayer(Player player, Sector sector, long parameter, String viewStatus) {
        // String.matches tests the whole string against the pattern, so with these plain literals
        // it acts as an exact equality test.
        if (player.getSectorStatus().toString().matches("execute")) {
            gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " начал обработку сектора");

            showStartText(player, sector);
        }

        // Applies the card chosen by the last showStartText call.
        if (player.getSectorStatus().toString().matches("butOkPressed")) {
            executeRequirements(player);
        }
    }

    /**
     * Draws a card and fills the game dialog with its text and a signed, colored amount without
     * changing the player. The card is applied later by executeRequirements.
     */
    private void showStartText(Player player, Sector sector) {
        // Same draw as the bot path; an empty list throws for the same reason.
        numOfHappening = randForHappening.nextInt(gm.getContentManager().getListOfHappening().size());
        gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " получает карточку Случай под номером " + numOfHappening
                + " из " + gm.getContentManager().getListOfHappening().size() + " параметры (" + gm.getContentManager().getListOfHappening().get(numOfHappening).getListOfParameters().get(0)
                + " / " + gm.getContentManager().getListOfHappening().get(numOfHappening).getListOfParameters().get(1) + ")");

        // Balance and influence test "> 0", so a zero amount goes to the red branch without a "+".
        // Product and deposit test "< 0", so zero there shows in green with "+".
        if (gm.getContentManager().getListOfHappening().get(numOfHappening).getListOfParameters().get(0) == 1) {           // изменение баланса
            // Only balance amounts get the "$" suffix; Player.insertDotToSum formats the number on
            // every branch.
            if (gm.getContentManager().getListOfHappening().get(numOfHappening).getListOfParameters().get(1) > 0) {
                gm.getGameFieldScreen().getWindowDialog().setMode(sector, "", gm.getContentManager().getListOfHappening().get(numOfHappening).getText(), gm.getUIManager().getStrings().get("textOk")
                        + gm.getUIManager().getStrings().get("textImFinishing"), "", "",gm.getUIManager().getStrings().get("textBalance") + ":", "+" + Player.insertDotToSum(gm.getContentManager().getListOfHappening().get(numOfHappening).getListOfParameters().get(1)) + "$", "Green", "", "", "",true, false, null);
            } else {
                gm.getGameFieldScreen().getWindowDialog().setMode(sector, "", gm.getContentManager().getListOfHappening().get(numOfHappening).getText(), gm.getUIManager().getStrings().get("textOk")
                        + gm.getUIManager().getStrings().get("textImFinishing"), "", "", gm.getUIManager().getStrings().get("textBalance") + ":", Player.insertDotToSum(gm.getContentManager().getListOfHappening().get(numOfHappening).getListOfParameters().get(1)) + "$", "Red", "", "", "",false, false, null);
            }
        }
        if (gm.getContentManager().getListOfHappening().get(numOfHappening).getListOfParameters().get(0) == 2) {           // изменение влияния
            if (gm.getContentManager().getListOfHappening().get(numOfHappening).getListOfParameters().get(1) > 0) {
                gm.getGameFieldScreen().getWindowDialog().setMode(sector, "", gm.getContentManager().getListOfHappening().get(numOfHappening).getText(), gm.getUIManager().getStrings().get("textOk")
                        + gm.getUIManager().getStrings().get("textImFinishing"), "", "", gm.getUIManager().getStrings().get("textInfluence") + ":", "+" + Player.insertDotToSum(gm.getContentManager().getListOfHappening().get(numOfHappening).getListOfParameters().get(1)), "Green", "", "", "", false, false, null);
            } else {
                gm.getGameFieldScreen().getWindowDialog().setMode(sector, "", gm.getContentManager().getListOfHappening().get(numOfHappening).getText(), gm.getUIManager().getStrings().get("textOk")
                        + gm.getUIManager().getStrings().get("textImFinishing"), "", "", gm.getUIManager().getStrings().get("textInfluence") + ":", Player.insertDotToSum(gm.getContentManager().getListOfHappening().get(numOfHappening).getListOfParameters().get(1)), "Red", "", "", "", false, false, null);
            }
        }
        // Product and deposit decreases are checked here before display, so the player is never
        // shown a loss they cannot cover.
        if (gm.getContentManager().getListOfHappening().get(numOfHappening).getListOfParameters().get(0) == 3) {           // изменение товара
            if (gm.getContentManager().getListOfHappening().get(numOfHappening).getListOfParameters().get(1) < 0) {     // если отрицательное число
                // Example: product 2 and card (3, -5) fails this test, logs the shortfall and
                // draws again.
                if (player.getProduct() >= Math.abs(gm.getContentManager().getListOfHappening().get(numOfHappening).getListOfParameters().get(1))) {
                    gm.getGameFieldScreen().getWindowDialog().setMode(sector, "", gm.getContentManager().getListOfHappening().get(numOfHappening).getText(), gm.getUIManager().getStrings().get("textOk")
                            + gm.getUIManager().getStrings().get("textImFinishing"), "", "", gm.getUIManager().getStrings().get("textProduct") + ":", Player.insertDotToSum(gm.getContentManager().getListOfHappening().get(numOfHappening).getListOfParameters().get(1)), "Red", "", "", "", false, false, null);
                } else {
                    gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " не хватает товара");
                    // The recursive call sets a dialog for the new card. The type-4 check below
                    // then reads the new numOfHappening once this call returns.
                    showStartText(player,sector);
                }
            } else {                                                                // если число не отрицательное
                gm.getGameFieldScreen().getWindowDialog().setMode(sector, "", gm.getContentManager().getListOfHappening().get(numOfHappening).getText(), gm.getUIManager().getStrings().get("textOk")
                        + gm.getUIManager().getStrings().get("textImFinishing"), "", "", gm.getUIManager().getStrings().get("textProduct") + ":", "+" + Player.insertDotToSum(gm.getContentManager().getListOfHappening().get(numOfHappening).getListOfParameters().get(1)), "Green", "", "", "", false, false, null);
            }
        }
        if (gm.getContentManager().getListOfHappening().get(numOfHappening).getListOfParameters().get(0) == 4) {           // изменение депозита
            if (gm.getContentManager().getListOfHappening().get(numOfHappening).getListOfParameters().get(1) < 0) {     // если отрицательное число
                if (player.getDepozit() >= Math.abs(gm.getContentManager().getListOfHappening().get(numOfHappening).getListOfParameters().get(1))) {
                    gm.getGameFieldScreen().getWindowDialog().setMode(sector, "", gm.getContentManager().getListOfHappening().get(numOfHappening).getText(), gm.getUIManager().getStrings().get("textOk")
                            + gm.getUIManager().getStrings().get("textImFinishing"), "", "", gm.getUIManager().getStrings().get("textDepozit") + ":", Player.insertDotToSum(gm.getContentManager().getListOfHappening().get(numOfHappening).getListOfParameters().get(1)), "Red", "", "", "", false, false, null);
                } else {
                    gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " не хватает депозита");
                    // Redraws exactly as the product shortfall does.
                    showStartText(player,sector);
                }
            } else {                                                                // если число не отрицательное
                gm.getGameFieldScreen().getWindowDialog().setMode(sector, "", gm.getContentManager().getListOfHappening().get(numOfHappening).getText(), gm.getUIManager().getStrings().get("textOk")
                        + gm.getUIManager().getStrings().get("textImFinishing"), "", "", gm.getUIManager().getStrings().get("textDepozit") + ":", "+" + Player.insertDotToSum(gm.getContentManager().getListOfHappening().get(numOfHappening).getListOfParameters().get(1)), "Green", "", "", "",true, false, null);
            }
        }
        // Shows the dialog set up by whichever branch matched the current card.
        gm.getGameFieldScreen().showWindowDialog();
    }

    /**
     * Applies parameter 1 of the current card through the player controller, then hands the sector
     * off through finishExecuteOfSector. Types outside 1 to 4 match no branch, so nothing is
     * applied and the sector is not finished.
     */
    private void executeRequirements(Player player) {
        gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " выполняет требования сектора");

        if (gm.getContentManager().getListOfHappening().get(numOfHappening).getListOfParameters().get(0) == 1) {           //изменение баланса
            // changeBalanceOfPlayer reports success as a boolean. Only on success does the sector
            // finish.
            if (gm.getPlayerController().changeBalanceOfPlayer(player, gm.getContentManager().getListOfHappening().get(numOfHappening).getListOfParameters().get(1))) {
                finishExecuteOfSector(player);
            } else {
                // On failure the sector is left unfinished and a not-enough-money message is shown
                // instead.
                gm.getGameFieldScreen().getWindowDialog().showMessage(gm.getUIManager().getStrings().get("textHaveNotMoney")); // сообщение о нехватке денег
            }
        }

        // Influence, product and deposit changes are applied without checking a result. The
        // callers have already screened product and deposit decreases.
        if (gm.getContentManager().getListOfHappening().get(numOfHappening).getListOfParameters().get(0) == 2) {           //изменение влияния
            gm.getPlayerController().changeInfluenceOfPlayer(player, gm.getContentManager().getListOfHappening().get(numOfHappening).getListOfParameters().get(1));
            finishExecuteOfSector(player);
        }

        // The amount is passed signed, so a negative value lowers the player's product.
        if (gm.getContentManager().getListOfHappening().get(numOfHappening).getListOfParameters().get(0) == 3) {           //изменение товара
            gm.getPlayerController().changeProductOfPlayer(player, gm.getContentManager().getListOfHappening().get(numOfHappening).getListOfParameters().get(1));
            finishExecuteOfSector(player);
        }

        // The amount is passed signed, so a negative value lowers the player's deposit.
        if (gm.getContentManager().getListOfHappening().get(numOfHappening).getListOfParameters().get(0) == 4) {           //изменение депозита
            gm.getPlayerController().changeDepozitOfPlayer(player, gm.getContentManager().getListOfHappening().get(numOfHappening).getListOfParameters().get(1));
            finishExecuteOfSector(player);
        }
    }
}
