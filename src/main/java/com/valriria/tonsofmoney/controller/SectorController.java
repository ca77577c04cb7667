/*
 * Routes a player's turn to the handler for the relevant sector. The constructor builds one
 * handler per sector kind, and all of them share the GameManager. checkSector compares each
 * handler's name list against the type of either the player's current map sector or, when the dice
 * status is forBuyerDigit, the first trade sector on the map. It then passes the player, that
 * sector, the numeric parameter and the view status to the chosen handler.
 */
package com.valriria.tonsofmoney.controller;

import com.valriria.tonsofmoney.controller.sectors.AbstractSector;
import com.valriria.tonsofmoney.controller.sectors.Casino;
import com.valriria.tonsofmoney.controller.sectors.Certificate;
import com.valriria.tonsofmoney.controller.sectors.Competitors;
import com.valriria.tonsofmoney.controller.sectors.CourtAction;
import com.valriria.tonsofmoney.controller.sectors.Deal;
import com.valriria.tonsofmoney.controller.sectors.Depozit;
import com.valriria.tonsofmoney.controller.sectors.Factories;
import com.valriria.tonsofmoney.controller.sectors.Happening;
import com.valriria.tonsofmoney.controller.sectors.Influence;
import com.valriria.tonsofmoney.controller.sectors.Premium;
import com.valriria.tonsofmoney.controller.sectors.SuperDeal;
import com.valriria.tonsofmoney.controller.sectors.Tax;
import com.valriria.tonsofmoney.controller.sectors.Trade;
import com.valriria.tonsofmoney.core.GameManager;
import com.valriria.tonsofmoney.model.Player;
import com.valriria.tonsofmoney.model.Sector;

import java.util.ArrayList;

public class SectorController {
	private GameManager gm;
	/**
	 * Order matters for lookup: if several handlers list the same name, the later one in this list
	 * is selected, because the scan keeps going after a match.
	 */
	private ArrayList<AbstractSector> listOfControllersOfSectors;
	
	public SectorController(GameManager gm) {
		this.gm = gm;
		listOfControllersOfSectors = new ArrayList<>();
		listOfControllersOfSectors.add( new CourtAction(gm) );
		listOfControllersOfSectors.add( new Tax(gm) );
		listOfControllersOfSectors.add( new Premium(gm) );
		listOfControllersOfSectors.add( new Certificate(gm) );
		listOfControllersOfSectors.add( new Competitors(gm) );
		listOfControllersOfSectors.add( new Influence(gm) );
		listOfControllersOfSectors.add( new Happening(gm) );
		listOfControllersOfSectors.add( new Deal(gm) );
		listOfControllersOfSectors.add( new SuperDeal(gm) );
		listOfControllersOfSectors.add( new Factories(gm) );
		listOfControllersOfSectors.add( new Casino(gm) );
		listOfControllersOfSectors.add( new Depozit(gm) );
		listOfControllersOfSectors.add( new Trade(gm) );
	}
	
	public void checkSector(Player player, long parameter, String viewStatus) {
		// The default handler and empty name are only placeholders; the guard further down runs a
		// handler only when the found name fits the sector type.
		AbstractSector handler = listOfControllersOfSectors.get(0);
		String nameOfSector = "";
		for(AbstractSector abstractSector : listOfControllersOfSectors) {
			for(String name : abstractSector.getListOfNamesOfSector()) {
				// String.matches compares the whole string as a regex, so for plain names these
				// are exact comparisons. Chip positions are 1-based, hence the -1 when indexing
				// the sector list.
				if(!player.getStatusThrowDices().toString().matches("forBuyerDigit")) {
					if(gm.getContentManager().getListOfSectors().get(player.getLastNumPositionOfChipOnMap() - 1).getTypeOfSector().getName().matches(name)) {
						handler = abstractSector;
						nameOfSector = name;
						// Leaves only the name loop; the outer loop still checks the remaining
						// handlers.
						break;
					}
				} else {
					// In buyer-digit mode only the handler that lists trade is wanted, and only if
					// some map sector has that type.
					if(name.matches("trade")) {
						for(Sector sector : gm.getContentManager().getListOfSectors()) {
							if(sector.getTypeOfSector().getName().matches(name)) {
								handler = abstractSector;
								nameOfSector = name;
								break;
							}
						}
						// Stops scanning this handler's other names once trade has been seen.
						break;
					}
				}
			}
		}
		// Re-checks the match, so nothing runs for a player on a sector that no handler lists.
		if(!player.getStatusThrowDices().toString().matches("forBuyerDigit")) {
			if(gm.getContentManager().getListOfSectors().get(player.getLastNumPositionOfChipOnMap() - 1).getTypeOfSector().getName().matches(nameOfSector)) {
				handler.executeRequirementsOfSector(player, gm.getContentManager().getListOfSectors().get(player.getLastNumPositionOfChipOnMap() - 1), parameter, viewStatus);
			}	
		} else {
			if(nameOfSector.matches("trade")) {
				// Passes the first trade sector in map order, whatever the player's own position.
				for(Sector sector : gm.getContentManager().getListOfSectors()) {
					if(sector.getTypeOfSector().getName().matches(nameOfSector)) {
						handler.executeRequirementsOfSector(player, sector, parameter, viewStatus);
						break;
					}
				}
			}
		}
	}

}
