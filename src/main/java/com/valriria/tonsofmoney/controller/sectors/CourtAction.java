package com.valriria.tonsofmoney.controller.sectors;

import com.valriria.tonsofmoney.core.GameManager;
import com.valriria.tonsofmoney.model.Player;
import com.valriria.tonsofmoney.model.Sector;

import java.util.ArrayList;

/**
 * This class tells about action sector 'CourtAction'
 */
public class CourtAction extends AbstractSector {

    /**
     * Creates a new sector
     * @param gm - game manager of application
     */
    public CourtAction(GameManager gm) {
        this.gm = gm;

        listOfNamesOfSector = new ArrayList<>();
        listOfNamesOfSector.add("courtaction");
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
        // A real player needs two calls: "execute" shows the dialog, and "butOkPressed" applies
        // the penalty.
        if (player.getSectorStatus().toString().matches("execute")) {
            gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " начал обработку сектора");
            showStartText(sector);
        }
        if (player.getSectorStatus().toString().matches("butOkPressed")) {
            executeRequirements(player, sector);
        }
    }

    /**
     * Shows start text of sector 'courtaction'
     * @param sector - current sector
     */
    private void showStartText(Sector sector) {
        // Unlike the other sectors, the value is printed with Integer.toString rather than
        // insertDotToSum, so no dot grouping is added.
        gm.getGameFieldScreen().getWindowDialog().setMode(sector,
                "",
                gm.getUIManager().getStrings().get("textCourtAction_1"),
                gm.getUIManager().getStrings().get("textOk") + gm.getUIManager().getStrings().get("textImFinishing"),
                "",
                "",
                gm.getUIManager().getStrings().get("textInfluence") + ":",
                Integer.toString(sector.getTypeOfSector().getListOfParameters().get(0)),
                "Red",
                "",
                "",
                "",
                false, false, null);
        gm.getGameFieldScreen().showWindowDialog();
    }

    /**
     * Executes requirements of sector 'courtaction'
     * @param player - current player
     * @param sector - current sector
     */
    private void executeRequirements(Player player, Sector sector) {
        gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " выполняет требования сектора");
        // The change is applied unconditionally, even when influence is already zero or below,
        // unlike the Competitors sector.
        gm.getPlayerController().changeInfluenceOfPlayer(player,
                sector.getTypeOfSector().getListOfParameters().get(0));
        // Called after the influence change so the sector ends with the new value in place.
        finishExecuteOfSector(player);
    }
}
