/*
 * Pays a bonus on the premium sector equal to the sector type's first parameter multiplied by the
 * player's influence, and pays nothing when influence is zero or negative. Bots are paid
 * immediately; real players first see a dialog describing the bonus and receive it once they press
 * OK. Both paths end in executeRequirements, which always finishes the sector.
 */
package com.valriria.tonsofmoney.controller.sectors;

import com.valriria.tonsofmoney.core.GameManager;
import com.valriria.tonsofmoney.model.Player;
import com.valriria.tonsofmoney.model.Sector;

import java.util.ArrayList;

public class Premium extends AbstractSector {

    public Premium(final GameManager gm) {
        this.gm = gm;
        listOfNamesOfSector = new ArrayList<String>();
        listOfNamesOfSector.add("premium");
    }

    /**
     * Bots skip the dialog and go straight to the payout.
     */
    @Override
    public void executeRequirementsOfSectorByBotPlayer(final Player player, final Sector sector) {
        gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " начал обработку сектора");
        executeRequirements(player, sector);
    }

    /**
     * "execute" shows the dialog and "butOkPressed" applies the payout; any other status does
     * nothing here.
     */
    @Override
    public void executeRequirementsOfSectorByRealPlayer(final Player player, final Sector sector, final long parameter,
                                                        final String viewStatus) {
        if (player.getSectorStatus().toString().matches("execute")) {
            gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " начал обработку сектора");
            showStartText(player, sector);
        }
        if (player.getSectorStatus().toString().matches("butOkPressed")) {
            executeRequirements(player, sector);
        }
    }

    private void showStartText(final Player player, final Sector sector) {
        // With no positive influence the dialog shows only the influence value and an OK button,
        // matching the no-payout branch of executeRequirements.
        if (player.getInfluence() <= 0) {
            gm.getGameFieldScreen().getWindowDialog().setMode(sector, "",
                    gm.getUIManager().getStrings().get("textPremium_1") + " " + player.getInfluence()
                            + gm.getUIManager().getStrings().get("textPremium_2"),
                    gm.getUIManager().getStrings().get("textOk") + gm.getUIManager().getStrings().get("textImFinishing"), "", "",
                    "", "", "", "", "", "", false, false, null);
        } else {
            // Shows the calculation as influence x rate = total. Influence 3 at a rate of 50000
            // reads 3 x 50000$ = 150000$ before dot formatting, and the total is repeated as a
            // green balance line.
            gm.getGameFieldScreen().getWindowDialog()
                    .setMode(sector, "",
                            gm.getUIManager().getStrings().get("textPremium_1")
                                    + " "
                                    + player.getInfluence()
                                    + " "
                                    + gm.getUIManager().getStrings().get("textPremium_3")
                                    + " "
                                    + player.getInfluence()
                                    + " x "
                                    + Player.insertDotToSum(sector.getTypeOfSector().getListOfParameters().get(0)) + "$ = "
                                    + Player.insertDotToSum(sector.getTypeOfSector().getListOfParameters().get(0)
                                    * player.getInfluence()) + "$.",
                            gm.getUIManager().getStrings().get("textOk") + gm.getUIManager().getStrings().get("textImFinishing"), "", "",
                            gm.getUIManager().getStrings().get("textBalance") + ":",
                            "+" + Player.insertDotToSum(sector.getTypeOfSector().getListOfParameters().get(0)
                            * player.getInfluence()) + "$", "Green", "", "", "", true, false, null);
        }
        gm.getGameFieldScreen().showWindowDialog();
    }

    private void executeRequirements(final Player player, final Sector sector) {
        gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " выполняет требования сектора");
        // Uses the same influence > 0 test and the same product as the dialog, so the amount shown
        // is the amount paid.
        if (player.getInfluence() > 0) {
            gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " имеет влияние. Премия будет выплачена");
            gm.getPlayerController().changeBalanceOfPlayer(
                    player,
                    sector.getTypeOfSector().getListOfParameters().get(0)
                            * player.getInfluence());
        } else {
            gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " не имеет влияния. Премия выплачиваться не будет");
        }
        // Runs on both branches, so the sector closes even when nothing is paid.
        finishExecuteOfSector(player);
    }
}
