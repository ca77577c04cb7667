package com.valriria.tonsofmoney.controller.sectors;

import com.valriria.tonsofmoney.core.GameManager;
import com.valriria.tonsofmoney.model.Player;
import com.valriria.tonsofmoney.model.Sector;

import java.util.ArrayList;

/**
 * This class tells about 'Certificate' sector
 */
public class Certificate extends AbstractSector {

    /**
     * Creates a new sector
     * @param gm - game manager of application
     */
    public Certificate(GameManager gm) {
        this.gm = gm;

        listOfNamesOfSector = new ArrayList<>();
        listOfNamesOfSector.add("certificate");
    }

    /**
     * Execute requirements of sector by bot player
     *
     * @param player - current player
     * @param sector - current sector
     */
    @Override
    public void executeRequirementsOfSectorByBotPlayer(Player player, Sector sector) {
        // A bot has no dialog to confirm, so it goes straight to applying the sector without
        // showing the start text.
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
        // A real player passes through here twice: once with status "execute" to open the dialog,
        // then again with "butOkPressed" once the dialog is confirmed. matches() treats the status
        // as a whole-string regular expression, so only an exact match runs a branch.
        if (player.getSectorStatus().toString().matches("execute")) {
            gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " начал обработку сектора");
            showStartText(sector);
        }
        if (player.getSectorStatus().toString().matches("butOkPressed")) {
            executeRequirements(player, sector);
        }
    }

    /**
     * Shows start text of sector 'certificate'
     * @param sector - current sector
     */
    private void showStartText(Sector sector) {
        // The influence parameter is shown with a leading "+" and in green, so the first sector
        // parameter is expected to be a positive Integer gain.
        gm.getGameFieldScreen().getWindowDialog().setMode(sector,
                "",
                gm.getUIManager().getStrings().get("textCertificate_1"),
                gm.getUIManager().getStrings().get("textOk") + gm.getUIManager().getStrings().get("textImFinishing"),
                "",
                "",
                gm.getUIManager().getStrings().get("textInfluence") + ":",
                "+" + Player.insertDotToSum(sector.getTypeOfSector().getListOfParameters().get(0)),
                "Green",
                "",
                "",
                "",
                false, false, null);
        gm.getGameFieldScreen().showWindowDialog();
    }

    /**
     * Executes requirements of sector 'certificate'
     * @param player - current player
     * @param sector - current sector
     */
    private void executeRequirements(Player player, Sector sector) {
        gm.writeLog(player.getColorName() + "#", player.getPlayerName() + " выполняет требования сектора");
        // The first sector parameter is added to influence as is, so its sign decides gain or
        // loss.
        gm.getPlayerController().changeInfluenceOfPlayer(player,
                sector.getTypeOfSector().getListOfParameters().get(0));
        // This must run last, after the change is applied, because it ends this sector's handling
        // for the player.
        finishExecuteOfSector(player);
    }

}
