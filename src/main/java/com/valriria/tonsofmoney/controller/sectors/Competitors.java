package com.valriria.tonsofmoney.controller.sectors;

import com.valriria.tonsofmoney.core.GameManager;
import com.valriria.tonsofmoney.model.Player;
import com.valriria.tonsofmoney.model.Sector;

import java.util.ArrayList;

/**
 * This class tells about action sector 'Competitors'
 */
public class Competitors extends AbstractSector {

    /**
     * Creates a new sector
     * @param gm - game manager of application
     */
    public Competitors(GameManager gm) {
        this.gm = gm;

        listOfNamesOfSector = new ArrayList<>();
        listOfNamesOfSector.add("competitors");
    }

    /**
     * Execute requirements of sector by bot player
     *
     * @param player - current player
     * @param sector - current sector
     */
    @Override
    public void executeRequirementsOfSectorByBotPlayer(Player player, Sector sector) {
        gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " начал обработку сектора");
        executeRequirements(player, sector);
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
        // The dialog opens on "execute"; the penalty is applied only on a later call with
        // "butOkPressed".
        if (player.getSectorStatus().toString().matches("execute")) {
            gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " начал обработку сектора");
            showStartText(player, sector);
        }
        if (player.getSectorStatus().toString().matches("butOkPressed")) {
            executeRequirements(player, sector);
        }
    }

    /**
     * Shows start text of sector 'competitors'
     * @param player - current player
     * @param sector - current sector
     */
    private void showStartText(Player player, Sector sector) {
        // The dialog text depends on influence at the time it is shown, and executeRequirements
        // checks influence again when applying. The two agree as long as influence does not change
        // between the two calls.
        if (player.getInfluence() <= 0) {
            gm.getGameFieldScreen().getWindowDialog().setMode(sector,
                    "",
                    gm.getUIManager().getStrings().get("textCompetitors_1") + " " + player.getInfluence() +
                            gm.getUIManager().getStrings().get("textCompetitors_2"),
                    gm.getUIManager().getStrings().get("textOk") + gm.getUIManager().getStrings().get("textImFinishing"),
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    false, false, null);
        } else {
            // The first sector parameter is shown without a "+" and in red, so it is expected to
            // be negative; applying it lowers influence.
            gm.getGameFieldScreen().getWindowDialog().setMode(sector,
                    "",
                    gm.getUIManager().getStrings().get("textCompetitors_1") + " " + player.getInfluence() +
                            gm.getUIManager().getStrings().get("textCompetitors_3"),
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
     * Executes requirements of sector 'competitors'
     * @param player - current player
     * @param sector - current sector
     */
    private void executeRequirements(Player player, Sector sector) {
        gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " выполняет требования сектора");
        // The penalty applies only while influence is above zero, so a player at zero or below is
        // never pushed further down. A player with influence 2 and a parameter of -3 still ends at
        // -1, because the amount is not capped.
        if (player.getInfluence() > 0) {
            gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " имеет влияние. Влияние будет уменьшено");
            gm.getPlayerController().changeInfluenceOfPlayer(player,
                    sector.getTypeOfSector().getListOfParameters().get(0));
        } else {
            gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " не имеет влияния. Влияние не будет уменьшено");
        }
        // Both branches finish the sector, so the turn moves on whether or not influence changed.
        finishExecuteOfSector(player);
    }
}
