/*
 * Builds the SQL text for a game's SQLite storage and runs none of it: each method either fills a
 * list of statements or returns one statement as a String. Two scripts are kept as list fields.
 * One drops, recreates and seeds the card and board tables; the other drops and recreates the
 * player tables and seeds six players. Each script is filled by its create method, read through
 * its getter and released by its dispose method, in that order. The other methods return single
 * SELECT, INSERT, UPDATE or DELETE strings, and every text argument they put inside a quoted
 * literal first goes through escapeSqlText. Rows are linked mostly by name lookups in subselects;
 * numeric ids are used only where a method takes one as a parameter.
 */
package com.valriria.tonsofmoney.core;

import java.util.ArrayList;

/**
 * Only the two command lists hold state. Every query-building method depends only on its
 * arguments, so it can be called at any time, while each script list follows the create, get,
 * dispose cycle. Members without an access modifier are visible only within this package; the
 * public ones are visible everywhere.
 */
public class StorageSQL
{
	//DB for the Sectors ( 64 sectors )
	private ArrayList<String> listOfCommandsForDBContent = null;
	//DB for the user's data ( 6 users )
	private ArrayList<String> listOfCommandsForDBUserData = null;

	//region DB for the Sectors
	void createSQLCommandsListForDBContent()
	{
		// Each call replaces the field with a new empty list, so calling create twice gives one
		// copy of the script rather than doubled statements. A list handed out earlier by the
		// getter keeps its old contents.
		listOfCommandsForDBContent = new ArrayList<String>();

		// Tables that hold foreign keys are dropped before the tables they point to, so no
		// remaining row refers into a table that is being removed. IF EXISTS lets each drop
		// succeed on a first run, when none of the tables exist yet. The same script therefore
		// builds a database from empty or rebuilds one made earlier.
		listOfCommandsForDBContent.add("DROP TABLE IF EXISTS 'SectorsOnMap'");
		listOfCommandsForDBContent.add("DROP TABLE IF EXISTS 'SectorsParameters'");
		// Sectors is dropped last of these three because both SectorsOnMap and SectorsParameters
		// reference its id column.
		listOfCommandsForDBContent.add("DROP TABLE IF EXISTS 'Sectors'");

		// The card tables follow the same child-first rule: CardsParameters references Cards, and
		// Cards references TypesCards.
		listOfCommandsForDBContent.add("DROP TABLE IF EXISTS 'CardsParameters'");
		listOfCommandsForDBContent.add("DROP TABLE IF EXISTS 'Cards'");
		// The CREATE statements below run in the opposite order, parents first. That way every
		// REFERENCES target already exists, and every name subselect finds its rows when an insert
		// runs.
		listOfCommandsForDBContent.add("DROP TABLE IF EXISTS 'TypesCards'");

		////////////////////////////////////////////////////////////////////////////////
		//create table 'TypesCards'
		listOfCommandsForDBContent.add("CREATE TABLE `TypesCards`(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` VARCHAR(255) NOT NULL UNIQUE)");
		// Type rows must exist before any Cards insert, because each card looks up its type id by
		// name. On a newly created AUTOINCREMENT table, 'happening' gets id 1 and 'influence' gets
		// id 2. Because name is UNIQUE, inserting either name twice raises a constraint error
		// instead of creating a second type.
		listOfCommandsForDBContent.add("INSERT INTO `TypesCards` (`name`) VALUES ('happening')");
		// These two are the only card types, so selectCardByCardNameType returns no rows for any
		// other string.
		listOfCommandsForDBContent.add("INSERT INTO `TypesCards` (`name`) VALUES ('influence')");

		//create table 'Cards'
		listOfCommandsForDBContent.add("CREATE TABLE `Cards`(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idTypesCards` INTEGER NOT NULL REFERENCES TypesCards(`id`) ON DELETE CASCADE ON UPDATE CASCADE, `name` VARCHAR(255) NOT NULL UNIQUE)");
		// Each card fills idTypesCards with a scalar subselect on the type name. If the name
		// matched no row, the subselect would give NULL and the NOT NULL column would reject the
		// insert, which is why the TypesCards inserts come first. Card names are UNIQUE, so the
		// parameter inserts further down can identify a card by its name alone.
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_1')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_2')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_3')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_4')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_5')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_6')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_7')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_8')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_9')");
		// Happening cards are inserted as one run numbered 1 to 95, and insertion order decides
		// their ids. On a newly created table happening_n therefore gets id n, and the influence
		// cards that follow get ids 96 to 125.
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_10')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_11')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_12')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_13')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_14')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_15')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_16')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_17')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_18')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_19')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_20')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_21')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_22')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_23')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_24')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_25')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_26')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_27')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_28')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_29')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_30')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_31')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_32')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_33')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_34')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_35')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_36')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_37')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_38')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_39')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_40')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_41')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_42')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_43')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_44')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_45')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_46')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_47')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_48')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_49')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_50')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_51')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_52')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_53')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_54')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_55')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_56')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_57')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_58')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_59')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_60')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_61')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_62')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_63')");
		// Card names are plain text and nothing parses the number out of them. 'happening_64' and
		// 'happening_6' are simply two distinct UNIQUE strings.
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_64')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_65')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_66')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_67')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_68')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_69')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_70')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_71')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_72')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_73')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_74')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_75')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_76')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_77')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_78')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_79')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_80')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_81')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_82')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_83')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_84')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_85')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_86')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_87')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_88')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_89')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_90')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_91')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_92')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_93')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_94')");
		// Last happening card: selectCardByCardNameType('happening') returns these 95 rows, from
		// happening_1 to happening_95.
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'happening'), 'happening_95')");
		// The 30 influence cards all use the second type. On a fresh build influence_1 gets id 96
		// and influence_30 gets id 125.
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'influence'), 'influence_1')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'influence'), 'influence_2')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'influence'), 'influence_3')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'influence'), 'influence_4')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'influence'), 'influence_5')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'influence'), 'influence_6')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'influence'), 'influence_7')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'influence'), 'influence_8')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'influence'), 'influence_9')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'influence'), 'influence_10')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'influence'), 'influence_11')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'influence'), 'influence_12')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'influence'), 'influence_13')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'influence'), 'influence_14')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'influence'), 'influence_15')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'influence'), 'influence_16')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'influence'), 'influence_17')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'influence'), 'influence_18')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'influence'), 'influence_19')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'influence'), 'influence_20')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'influence'), 'influence_21')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'influence'), 'influence_22')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'influence'), 'influence_23')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'influence'), 'influence_24')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'influence'), 'influence_25')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'influence'), 'influence_26')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'influence'), 'influence_27')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'influence'), 'influence_28')");
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'influence'), 'influence_29')");
		// Last card: Cards now holds 125 rows, and each of them gets exactly two rows in
		// CardsParameters below.
		listOfCommandsForDBContent.add("INSERT INTO `Cards` (`idTypesCards`,`name`) VALUES ((SELECT `id` FROM `TypesCards` WHERE `name` == 'influence'), 'influence_30')");

		//create table 'CardsParameters'
		listOfCommandsForDBContent.add("CREATE TABLE `CardsParameters`(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idCards` INTEGER NOT NULL REFERENCES Cards(`id`) ON DELETE CASCADE ON UPDATE CASCADE, `value` INTEGER NOT NULL)");
		// The parameter rows have no column naming the role of a value, so a card's two values are
		// told apart only by insertion order. For every happening card the first value is a small
		// number from 1 to 4 and the second is a signed number. For influence cards the first
		// value is negative and the second is a small positive number.
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_1'), 1)");
		// So happening_1 gets the pair 1 and -2000, and selectCardParametersByIdCard with its id
		// returns exactly these two values.
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_1'), -2000)");
		//happening_2
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_2'), 1)");
		// Every card repeats this pattern: two inserts in a row keyed by the card's name, so a
		// card's two parameter rows always get adjacent ids.
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_2'), -700)");
		//happening_3
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_3'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_3'), -4000)");
		//happening_4
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_4'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_4'), -2000)");
		//happening_5
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_5'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_5'), -5000)");
		//happening_6
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_6'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_6'), -4000)");
		//happening_7
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_7'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_7'), -4000)");
		//happening_8
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_8'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_8'), -500)");
		//happening_9
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_9'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_9'), -1000)");
		//happening_10
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_10'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_10'), -800)");
		//happening_11
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_11'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_11'), -200)");
		//happening_12
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_12'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_12'), -400)");
		//happening_13
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_13'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_13'), -300)");
		//happening_14
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_14'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_14'), -5000)");
		//happening_15
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_15'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_15'), -5000)");
		//happening_16
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_16'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_16'), -3000)");
		//happening_17
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_17'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_17'), -1000)");
		//happening_18
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_18'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_18'), -1000)");
		//happening_19
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_19'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_19'), -4000)");
		//happening_20
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_20'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_20'), -5000)");
		//happening_21
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_21'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_21'), -800)");
		//happening_22
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_22'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_22'), -400)");
		//happening_23
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_23'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_23'), -200)");
		//happening_24
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_24'), 1)");
		// Among happening_1 to happening_40 the second values are all negative: the smallest in
		// size is -100 (cards 24, 30 and 37) and the largest in size is -5000.
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_24'), -100)");
		//happening_25
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_25'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_25'), -200)");
		//happening_26
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_26'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_26'), -700)");
		//happening_27
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_27'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_27'), -300)");
		//happening_28
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_28'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_28'), -500)");
		//happening_29
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_29'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_29'), -1000)");
		//happening_30
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_30'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_30'), -100)");
		//happening_31
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_31'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_31'), -1000)");
		//happening_32
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_32'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_32'), -200)");
		//happening_33
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_33'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_33'), -800)");
		//happening_34
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_34'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_34'), -2000)");
		//happening_35
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_35'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_35'), -5000)");
		//happening_36
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_36'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_36'), -1000)");
		//happening_37
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_37'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_37'), -100)");
		//happening_38
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_38'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_38'), -1000)");
		//happening_39
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_39'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_39'), -2000)");
		//happening_40
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_40'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_40'), -2000)");
		//happening_41
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_41'), 1)");
		// happening_41 starts a run of five cards, up to happening_45, whose second values are
		// positive while the first value is still 1.
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_41'), 5000)");
		//happening_42
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_42'), 1)");
		// 9000 is the largest value anywhere in CardsParameters; the next largest are 7000 on
		// happening_80 and 5000 on happening_41 and happening_45.
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_42'), 9000)");
		//happening_43
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_43'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_43'), 1000)");
		//happening_44
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_44'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_44'), 4000)");
		//happening_45
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_45'), 1)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_45'), 5000)");
		//happening_46
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_46'), 2)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_46'), -2)");
		//happening_47
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_47'), 2)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_47'), -1)");
		//happening_48
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_48'), 2)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_48'), -3)");
		//happening_49
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_49'), 2)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_49'), -1)");
		//happening_50
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_50'), 2)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_50'), -4)");
		//happening_51
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_51'), 2)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_51'), -2)");
		//happening_52
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_52'), 2)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_52'), -4)");
		//happening_53
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_53'), 2)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_53'), -1)");
		//happening_54
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_54'), 2)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_54'), -3)");
		//happening_55
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_55'), 2)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_55'), -2)");
		//happening_56
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_56'), 2)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_56'), -2)");
		//happening_57
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_57'), 2)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_57'), -1)");
		//happening_58
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_58'), 2)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_58'), -4)");
		//happening_59
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_59'), 2)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_59'), -3)");
		//happening_60
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_60'), 2)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_60'), -5)");
		//happening_61
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_61'), 2)");
		// happening_61 to happening_65 carry the positive second values 4, 4, 2, 3 and 2, after
		// the fifteen negative values on cards 46 to 60.
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_61'), 4)");
		//happening_62
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_62'), 2)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_62'), 4)");
		//happening_63
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_63'), 2)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_63'), 2)");
		//happening_64
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_64'), 2)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_64'), 3)");
		//happening_65
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_65'), 2)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_65'), 2)");
		//happening_66
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_66'), 3)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_66'), -2000)");
		//happening_67
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_67'), 3)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_67'), -500)");
		//happening_68
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_68'), 3)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_68'), -2000)");
		//happening_69
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_69'), 3)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_69'), -4000)");
		//happening_70
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_70'), 3)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_70'), -700)");
		//happening_71
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_71'), 3)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_71'), -2000)");
		//happening_72
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_72'), 3)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_72'), -3000)");
		//happening_73
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_73'), 3)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_73'), -5000)");
		//happening_74
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_74'), 3)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_74'), -2000)");
		//happening_75
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_75'), 3)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_75'), -1000)");
		//happening_76
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_76'), 3)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_76'), 2000)");
		//happening_77
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_77'), 3)");
		// 1500 on happening_77 is the only happening value that is not a multiple of 100 or a
		// single digit.
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_77'), 1500)");
		//happening_78
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_78'), 3)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_78'), 2000)");
		//happening_79
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_79'), 3)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_79'), 3000)");
		//happening_80
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_80'), 3)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_80'), 7000)");
		//happening_81
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_81'), 4)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_81'), -2000)");
		//happening_82
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_82'), 4)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_82'), -700)");
		//happening_83
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_83'), 4)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_83'), -500)");
		//happening_84
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_84'), 4)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_84'), -500)");
		//happening_85
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_85'), 4)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_85'), -5000)");
		//happening_86
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_86'), 4)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_86'), -4000)");
		//happening_87
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_87'), 4)");
		// -6000 appears on no other happening card. It matches the most negative influence values,
		// on influence_5 and influence_28.
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_87'), -6000)");
		//happening_88
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_88'), 4)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_88'), -2000)");
		//happening_89
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_89'), 4)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_89'), -2000)");
		//happening_90
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_90'), 4)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_90'), -4000)");
		//happening_91
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_91'), 4)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_91'), 1000)");
		//happening_92
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_92'), 4)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_92'), 500)");
		//happening_93
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_93'), 4)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_93'), 800)");
		//happening_94
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_94'), 4)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_94'), 400)");
		//happening_95
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_95'), 4)");
		// Last happening pair. The happening cards contribute 190 of the parameter rows.
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'happening_95'), 200)");
		//influence_1
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_1'), -1000)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_1'), 1)");
		//influence_2
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_2'), -3000)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_2'), 3)");
		//influence_3
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_3'), -4000)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_3'), 2)");
		//influence_4
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_4'), -500)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_4'), 2)");
		//influence_5
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_5'), -6000)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_5'), 3)");
		//influence_6
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_6'), -2000)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_6'), 2)");
		//influence_7
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_7'), -1000)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_7'), 2)");
		//influence_8
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_8'), -4000)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_8'), 3)");
		//influence_9
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_9'), -1000)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_9'), 2)");
		//influence_10
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_10'), -1500)");
		// -1500 on influence_10 is the only influence value that is not a multiple of 500.
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_10'), 1)");
		//influence_11
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_11'), -2000)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_11'), 3)");
		//influence_12
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_12'), -5000)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_12'), 3)");
		//influence_13
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_13'), -1000)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_13'), 1)");
		//influence_14
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_14'), -4000)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_14'), 3)");
		//influence_15
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_15'), -5000)");
		// influence_15 and influence_28 are the only influence cards with a second value of 4;
		// their first values are -5000 and -6000.
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_15'), 4)");
		//influence_16
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_16'), -3000)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_16'), 2)");
		//influence_17
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_17'), -2000)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_17'), 3)");
		//influence_18
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_18'), -5000)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_18'), 2)");
		//influence_19
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_19'), -500)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_19'), 3)");
		//influence_20
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_20'), -3000)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_20'), 2)");
		//influence_21
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_21'), -1000)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_21'), 2)");
		//influence_22
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_22'), -500)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_22'), 1)");
		//influence_23
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_23'), -2000)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_23'), 3)");
		//influence_24
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_24'), -2000)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_24'), 2)");
		//influence_25
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_25'), -1000)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_25'), 2)");
		//influence_26
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_26'), -3000)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_26'), 1)");
		//influence_27
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_27'), -2000)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_27'), 2)");
		//influence_28
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_28'), -6000)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_28'), 4)");
		//influence_29
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_29'), -1000)");
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_29'), 1)");
		//influence_30
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_30'), -3000)");
		// Last parameter row: 125 cards with two rows each give 250 rows in CardsParameters.
		listOfCommandsForDBContent.add("INSERT INTO `CardsParameters` (`idCards`,`value`) VALUES ((SELECT `id` FROM `Cards` WHERE `name` == 'influence_30'), 2)");

		////////////////////////////////////////////////////////////////////////////////

		//create table `Sectors`
		listOfCommandsForDBContent.add("CREATE TABLE `Sectors`(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` VARCHAR(255) NOT NULL UNIQUE)");
		// Sector kinds are inserted in this order, so on a fresh table 'start' gets id 1 and
		// 'depozit' gets id 25. The map and parameter rows below refer to sectors only by name.
		// Reordering this list therefore changes ids but not which kind a map cell or parameter
		// belongs to.
		listOfCommandsForDBContent.add("INSERT INTO `Sectors` (`name`) VALUES ('start')");
		listOfCommandsForDBContent.add("INSERT INTO `Sectors` (`name`) VALUES ('deal')");
		listOfCommandsForDBContent.add("INSERT INTO `Sectors` (`name`) VALUES ('superdeal')");
		listOfCommandsForDBContent.add("INSERT INTO `Sectors` (`name`) VALUES ('casino')");
		listOfCommandsForDBContent.add("INSERT INTO `Sectors` (`name`) VALUES ('courtaction')");
		listOfCommandsForDBContent.add("INSERT INTO `Sectors` (`name`) VALUES ('competitors')");
		// 'happening' and 'influence' also appear as names in TypesCards. No key links the two
		// tables; they only share these strings.
		listOfCommandsForDBContent.add("INSERT INTO `Sectors` (`name`) VALUES ('happening')");
		listOfCommandsForDBContent.add("INSERT INTO `Sectors` (`name`) VALUES ('influence')");
		listOfCommandsForDBContent.add("INSERT INTO `Sectors` (`name`) VALUES ('premium')");
		listOfCommandsForDBContent.add("INSERT INTO `Sectors` (`name`) VALUES ('tax')");
		listOfCommandsForDBContent.add("INSERT INTO `Sectors` (`name`) VALUES ('trade')");
		listOfCommandsForDBContent.add("INSERT INTO `Sectors` (`name`) VALUES ('certificate')");
		listOfCommandsForDBContent.add("INSERT INTO `Sectors` (`name`) VALUES ('oilcompany')");
		listOfCommandsForDBContent.add("INSERT INTO `Sectors` (`name`) VALUES ('oboronprom')");
		listOfCommandsForDBContent.add("INSERT INTO `Sectors` (`name`) VALUES ('spaceindustry')");
		listOfCommandsForDBContent.add("INSERT INTO `Sectors` (`name`) VALUES ('jewelryfactory')");
		listOfCommandsForDBContent.add("INSERT INTO `Sectors` (`name`) VALUES ('seaport')");
		listOfCommandsForDBContent.add("INSERT INTO `Sectors` (`name`) VALUES ('mobilecompany')");
		listOfCommandsForDBContent.add("INSERT INTO `Sectors` (`name`) VALUES ('itcompany')");
		listOfCommandsForDBContent.add("INSERT INTO `Sectors` (`name`) VALUES ('cardealership')");
		listOfCommandsForDBContent.add("INSERT INTO `Sectors` (`name`) VALUES ('farmingcompany')");
		listOfCommandsForDBContent.add("INSERT INTO `Sectors` (`name`) VALUES ('travelagency')");
		listOfCommandsForDBContent.add("INSERT INTO `Sectors` (`name`) VALUES ('beautysalon')");
		listOfCommandsForDBContent.add("INSERT INTO `Sectors` (`name`) VALUES ('sportscomplex')");
		// Of the 25 kinds, start, certificate, depozit and the twelve purchasable sectors each
		// occupy exactly one map cell. happening is the most frequent with 9 cells, followed by
		// influence with 8 and deal with 6.
		listOfCommandsForDBContent.add("INSERT INTO `Sectors` (`name`) VALUES ('depozit')");

		//create table 'SectorsParameters'
		listOfCommandsForDBContent.add("CREATE TABLE `SectorsParameters`(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idSectors` INTEGER NOT NULL REFERENCES Sectors(`id`) ON DELETE CASCADE ON UPDATE CASCADE, `value` INTEGER NOT NULL)");
		//add records to `SectorsParameters`
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'deal'), -1)"); // "deal" --> set break move
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'superdeal'), -3)"); // "superdeal" --> set break move ( x3 )
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'courtaction'), -1)"); // "courtaction"--> set break move
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'competitors'), -1)"); // "competitors" --> set break move
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'premium'), 500)"); // "premium" --> additional score
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'tax'), 10)"); // "tax" --> pay 10% of the balance
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'certificate'), 1)"); // "certificate" --> erase cell
		// Each of the twelve purchasable sectors gets three rows, always inserted in the same
		// order. As with the card parameters, no column names a value's role, so this order is the
		// only thing that tells the three apart. For oilcompany they are -4000, 2200 and 4.
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'oilcompany'), -4000)"); // "oilcompany" --> buy
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'oilcompany'), 2200)"); // "oilcompany" --> sell
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'oilcompany'), 4)"); // "oilcompany" --> can be made from ...steps
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'oboronprom'), -3700)"); // "oboronprom" --> buy
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'oboronprom'), 1900)"); // "oboronprom" --> sell
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'oboronprom'), 4)"); // "oboronprom" --> can be made from ...steps
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'spaceindustry'), -3400)"); // "spaceindustry" --> buy
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'spaceindustry'), 1700)"); // "spaceindustry" --> sell
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'spaceindustry'), 5)"); // "spaceindustry" --> can be made from ...steps
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'jewelryfactory'), -2900)"); // "jewelryfactory" --> buy
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'jewelryfactory'), 1600)"); // "jewelryfactory" --> sell
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'jewelryfactory'), 5)"); // "jewelryfactory" --> can be made from ...steps
		// Further down the list the first value gets smaller in size and the third gets larger. It
		// runs from -4000 with 4 for oilcompany to -200 with 9 for beautysalon, and each third
		// value is shared by two sectors in a row: 4, 4, 5, 5 and so on up to 9, 9.
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'seaport'), -2500)"); // "seaport" --> buy
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'seaport'), 1400)"); // "seaport" --> sell
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'seaport'), 6)"); // "seaport" --> can be made from ...steps
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'mobilecompany'), -2200)"); // "mobilecompany" --> buy
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'mobilecompany'), 1200)"); // "mobilecompany" --> sell
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'mobilecompany'), 6)"); // "mobilecompany" --> can be made from ...steps
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'itcompany'), -1800)"); // "itcompany" --> buy
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'itcompany'), 900)"); // "itcompany" --> sell
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'itcompany'), 7)"); // "itcompany" --> can be made from ...steps
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'cardealership'), -1200)"); // "cardealership" --> buy
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'cardealership'), 400)"); // "cardealership" --> sell
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'cardealership'), 7)"); // "cardealership" --> can be made from ...steps
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'farmingcompany'), -800)"); // "farmingcompany" --> buy
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'farmingcompany'), 300)"); // "farmingcompany" --> sell
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'farmingcompany'), 8)"); // "farmingcompany" --> can be made from ...steps
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'travelagency'), -450)"); // "travelagency" --> buy
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'travelagency'), 200)"); // "travelagency" --> sell
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'travelagency'), 8)"); // "travelagency" --> can be made from ...steps
		// sportscomplex is inserted before beautysalon, although Sectors lists them the other way
		// round. Each row finds its sector by name, so this only changes the order of
		// SectorsParameters ids, not which sector owns the values.
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'sportscomplex'), -300)"); // "sportscomplex" --> buy
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'sportscomplex'), 100)"); // "sportscomplex" --> sell
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'sportscomplex'), 9)"); // "sportscomplex" --> can be made from ...steps
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'beautysalon'), -200)"); // "beautysalon" --> buy
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'beautysalon'), 50)"); // "beautysalon" --> sell
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'beautysalon'), 9)"); // "beautysalon" --> can be made from ...steps
		// depozit closes the table at 44 rows: seven single rows, twelve triples and this one.
		listOfCommandsForDBContent.add("INSERT INTO `SectorsParameters` (`idSectors`,`value`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'depozit'), 10)"); // "depozit" --> deposit

		//create table 'SectorsOnMap'
		listOfCommandsForDBContent.add("CREATE TABLE `SectorsOnMap`(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idSectors` INTEGER NOT NULL REFERENCES Sectors(`id`) ON DELETE CASCADE ON UPDATE CASCADE, `numPosition` INTEGER NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL)");
		//START MAP
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'start'), 1, 200, 650)"); // start
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'influence'), 2, 300, 650)"); // influence
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'happening'), 3, 400, 650)"); // happening
		// The six deal cells sit at every fourth position of the first loop: 4, 8, 12, 16, 20 and
		// 24.
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'deal'), 4, 500, 650)"); // deal
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'casino'), 5, 600, 650)"); // casino
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'superdeal'), 6, 700, 650)"); // superdeal
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'courtaction'), 7, 800, 650)"); // courtaction
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'deal'), 8, 900, 650)"); // deal
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'competitors'), 9, 1000, 650)"); // competitors
		// Cells 10 to 13 run up the right side of the first loop: x stays at 1000 while y drops by
		// 100 per cell, from 550 to 250.
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'happening'), 10, 1000, 550)"); // happening
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'premium'), 11, 1000, 450)"); // premium
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'deal'), 12, 1000, 350)"); // deal
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'casino'), 13, 1000, 250)"); // casino
		// Cells 14 to 21 run leftwards along y 250, from x 900 down to x 200.
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'superdeal'), 14, 900, 250)"); // superdeal
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'happening'), 15, 800, 250)"); // happening
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'deal'), 16, 700, 250)"); // deal
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'influence'), 17, 600, 250)"); // influence
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'superdeal'), 18, 500, 250)"); // superdeal
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'premium'), 19, 400, 250)"); // premium
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'deal'), 20, 300, 250)"); // deal
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'casino'), 21, 200, 250)"); // casino
		// Cells 22 to 24 run down at x 200, from y 350 to 550.
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'influence'), 22, 200, 350)"); // influence
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'competitors'), 23, 200, 450)"); // competitors
		// Cell 24 at (200, 550) sits 100 above cell 1 at (200, 650), which closes the first loop
		// of 24 cells.
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'deal'), 24, 200, 550)"); // deal
		// Cell 25 does not follow on from cell 24: it jumps to (0, 850) and starts a second loop
		// of 40 cells, numbers 25 to 64, outside the first. Its lower edge runs along y 850 from x
		// 0 to x 1200 and ends at cell 37.
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'happening'), 25, 0, 850)"); // happening
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'competitors'), 26, 100, 850)"); // competitors
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'influence'), 27, 200, 850)"); // influence
		// All twelve purchasable sectors are on this second loop, starting with oilcompany at cell
		// 28. None of them is among cells 1 to 24.
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'oilcompany'), 28, 300, 850)"); // oilcompany
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'casino'), 29, 400, 850)"); // casino
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'happening'), 30, 500, 850)"); // happening
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'oboronprom'), 31, 600, 850)"); // oboronprom
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'premium'), 32, 700, 850)"); // premium
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'trade'), 33, 800, 850)"); // trade
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'spaceindustry'), 34, 900, 850)"); // spaceindustry
		// Both tax cells, 35 and 56, are on the second loop, as are all four trade cells, the
		// certificate cell and the depozit cell.
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'tax'), 35, 1000, 850)"); // tax
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'influence'), 36, 1100, 850)"); // influence
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'certificate'), 37, 1200, 850)"); // certificate
		// Cells 38 to 45 run up the right edge at x 1200, from y 750 to y 50.
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'influence'), 38, 1200, 750)"); // influence
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'jewelryfactory'), 39, 1200, 650)"); // jewelryfactory
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'happening'), 40, 1200, 550)"); // happening
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'seaport'), 41, 1200, 450)"); // seaport
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'premium'), 42, 1200, 350)"); // premium
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'mobilecompany'), 43, 1200, 250)"); // mobilecompany
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'trade'), 44, 1200, 150)"); // trade
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'happening'), 45, 1200, 50)"); // happening
		// Cells 46 to 57 run leftwards along y 50, from x 1100 to x 0.
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'competitors'), 46, 1100, 50)"); // competitors
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'courtaction'), 47, 1000, 50)"); // courtaction
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'itcompany'), 48, 900, 50)"); // itcompany
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'influence'), 49, 800, 50)"); // influence
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'casino'), 50, 700, 50)"); // casino
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'cardealership'), 51, 600, 50)"); // cardealership
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'trade'), 52, 500, 50)"); // trade
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'happening'), 53, 400, 50)"); // happening
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'farmingcompany'), 54, 300, 50)"); // farmingcompany
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'influence'), 55, 200, 50)"); // influence
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'tax'), 56, 100, 50)"); // tax
		// depozit takes the corner cell at (0, 50), where the top edge meets the left edge.
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'depozit'), 57, 0, 50)"); // depozit
		// Cells 58 to 64 run down the left edge at x 0, from y 150 to y 750.
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'trade'), 58, 0, 150)"); // trade
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'travelagency'), 59, 0, 250)"); // travelagency
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'premium'), 60, 0, 350)"); // premium
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'sportscomplex'), 61, 0, 450)"); // sportscomplex
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'happening'), 62, 0, 550)"); // happening
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'beautysalon'), 63, 0, 650)"); // beautysalon
		// Cell 64 at (0, 750) sits 100 above cell 25 at (0, 850), which closes the second loop.
		// selectAllSectors returns all 64 cells with these coordinates.
		listOfCommandsForDBContent.add("INSERT INTO `SectorsOnMap` (`idSectors`,`numPosition`,`x`,`y`) VALUES ((SELECT `id` FROM `Sectors` WHERE `name` == 'courtaction'), 64, 0, 750)"); // courtaction
		//END MAP
	}

	//ArrayList Getter for DB for the Sectors (without Setter)
	ArrayList<String> getListOfCommandsForDBContent()
	{
		// Returns the list object itself, not a copy. It is null if create has not run yet or
		// dispose has already run. Whatever the caller does through this reference, and a later
		// dispose, act on the same list.
		return listOfCommandsForDBContent;
	}

	//make array = null --> GC AND free memory
	void disposeListOfCommandsForDBContent()
	{
		// Requires a create beforehand: if the field is already null, clear throws
		// NullPointerException, so calling dispose twice in a row fails. Clearing first also
		// empties the list the caller may still hold from the getter, not just this field.
		listOfCommandsForDBContent.clear();
		// Once this is null, the getter returns null; create must run again before the content
		// script can be fetched.
		listOfCommandsForDBContent = null;
	}

	//return string command for the sqlite
	//command = "SELECT and ... FROM and ... WHERE
	String selectCardByCardNameType(String cardNameType)
	{
		// An implicit inner join pairs each card with its type and keeps those whose type name
		// matches; == is SQLite's equality operator. The result columns are card id then card
		// name, so 'influence' gives 30 rows and an unknown name gives none. The argument is
		// escaped, so a quote in it stays inside the literal.
		return "SELECT `Cards`.`id`, `Cards`.`name` FROM `Cards`, `TypesCards` WHERE `Cards`.`idTypesCards` == `TypesCards`.`id` AND `TypesCards`.`name` == '" + escapeSqlText(cardNameType) + "'";
	}

	//return string command for the sqlite
	//command = "SELECT ... FROM ... WHERE ... ==
	String selectCardParametersByIdCard(int idCard)
	{
		// The id is an int appended as digits, so it needs no quoting or escaping. Every card id
		// from 1 to 125 on a fresh build matches two rows; an id with no card returns an empty
		// result.
		return "SELECT `value` FROM `CardsParameters` WHERE `idCards` == " + idCard;
	}

	//return string command for the sqlite
	//command = "SELECT * FROM Sectors"
	String selectAllSectorTypes()
	{
		// Returns both columns, id and name, for all 25 sector kinds, in the table's order of
		// columns.
		return "SELECT *FROM `Sectors`";
	}

	//return string command for the sqlite
	//command = SELECT ... FROM ... WHERE ... ==
	String selectSectorParametersByIdSector(int idSectors)
	{
		// Expects a Sectors id, such as the idSectors column from selectAllSectors, not a map
		// position. For oilcompany it returns three values, for deal one and for casino none.
		return "SELECT `value` FROM `SectorsParameters` WHERE `idSectors` == " + idSectors;
	}

	//return string command for the sqlite
	//command = "SELECT and ... FROM and ... WHERE
	String selectAllSectors()
	{
		// Joins each map cell to its sector kind and returns, per cell, name, idSectors,
		// numPosition, x and y, in that column order. Every cell's idSectors matches a sector, so
		// all 64 cells come back; 'deal', for example, appears six times with different positions.
		return "SELECT `Sectors`.`name`, `SectorsOnMap`.`idSectors`, `SectorsOnMap`.`numPosition`, `SectorsOnMap`.`x`, `SectorsOnMap`.`y` FROM `SectorsOnMap`, `Sectors` WHERE `Sectors`.`id` == `SectorsOnMap`.`idSectors`";
	}
	//endregion DB for the Sectors

	//region DB for the user's data
	void createSQLCommandsListForDBUserData()
	{
		// Follows the same rule as the content script: the field is replaced on every create, and
		// a list fetched earlier is left unchanged.
		listOfCommandsForDBUserData = new ArrayList<String>();

		// PlayersFactories references PlayersInGame, which references Players, so the three are
		// dropped in that order, children first. Running this script discards any stored game and
		// any renamed player; the inserts below restore the six default players.
		listOfCommandsForDBUserData.add("DROP TABLE IF EXISTS 'PlayersFactories'");
		listOfCommandsForDBUserData.add("DROP TABLE IF EXISTS 'PlayersInGame'");
		// Players goes last because both other tables depend on it, directly or through
		// PlayersInGame.
		listOfCommandsForDBUserData.add("DROP TABLE IF EXISTS 'Players'");

		////////////////////////////////////////////////////////////////////////
		//create table 'Players'
		listOfCommandsForDBUserData.add("CREATE TABLE `Players`(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` VARCHAR(255) NOT NULL UNIQUE, `type` VARCHAR(255) NOT NULL,`premium`  TINYINT NOT NULL)");
		// Seeds five bots and one real player. On a fresh table they get ids 1 to 6 in this order,
		// so 'Player' is id 6, the row that updatePlayerName rewrites. The premium flag starts at
		// 0 for all six.
		listOfCommandsForDBUserData.add("INSERT INTO `Players` (`name`,`type`, `premium`) VALUES ('Lex','bot', 0)");
		listOfCommandsForDBUserData.add("INSERT INTO `Players` (`name`,`type`, `premium`) VALUES ('John','bot', 0)");
		listOfCommandsForDBUserData.add("INSERT INTO `Players` (`name`,`type`, `premium`) VALUES ('Mike','bot', 0)");
		listOfCommandsForDBUserData.add("INSERT INTO `Players` (`name`,`type`, `premium`) VALUES ('Jeff','bot', 0)");
		listOfCommandsForDBUserData.add("INSERT INTO `Players` (`name`,`type`, `premium`) VALUES ('Thor','bot', 0)");
		// name is UNIQUE, and the other methods find a player only by name. A second player with
		// an existing name would be rejected by the constraint rather than stored.
		listOfCommandsForDBUserData.add("INSERT INTO `Players` (`name`,`type`, `premium`) VALUES ('Player','real', 0)");

		//create table 'PlayersInGame'
		listOfCommandsForDBUserData.add("CREATE TABLE `PlayersInGame`(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idPlayers` INTEGER NOT NULL REFERENCES Players(`id`) ON DELETE CASCADE ON UPDATE CASCADE, `colorName` VARCHAR(255) NOT NULL, `numPlayer` INTEGER NOT NULL, `difficult` INTEGER NOT NULL, `positionOnMap` INTEGER NOT NULL, `balance` INTEGER NOT NULL, `debt` INTEGER NOT NULL, `influence` INTEGER NOT NULL, `product` INTEGER NOT NULL, `depozit` INTEGER NOT NULL, `flMove` TINYINT NOT NULL, `skipCourse` TINYINT NOT NULL, `wasTrade` TINYINT NOT NULL)");

		//create table 'PlayersFactories'
		listOfCommandsForDBUserData.add("CREATE TABLE `PlayersFactories`(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nameOfFactory` VARCHAR(255) NOT NULL, `idPlayersInGame` INTEGER NOT NULL REFERENCES PlayersInGame(`id`) ON DELETE CASCADE ON UPDATE CASCADE, `countActions` INTEGER NOT NULL)");

		////////////////////////////////////////////////////////////////////////
	}

	//ArrayList Getter for DB for the user's data (without Setter)
	ArrayList<String> getListOfCommandsForDBUserData()
	{
		// Like the content getter: returns the list itself, or null before create or after
		// dispose.
		return listOfCommandsForDBUserData;
	}

	//make array = null --> GC AND free memory
	void disposeListOfCommandsForDBUserData()
	{
		// Same precondition as the content dispose: it must follow a create, or clear throws
		// NullPointerException on the null field.
		listOfCommandsForDBUserData.clear();
		listOfCommandsForDBUserData = null;
	}

	//"SELECT * FROM `Players`" for the user's data
	String selectAllPlayers()
	{
		// Returns id, name, type and premium for every Players row: the six seeded players,
		// whether or not a game is stored.
		return "SELECT * FROM `Players`";
	}

	String selectCountPlayers()
	{
		// Returns every column of every PlayersInGame row and counts nothing itself. The number of
		// players in the stored game is the number of rows returned, which is zero right after
		// clearPlayersInGame.
		return "SELECT * FROM `PlayersInGame`";
	}

	/**
	 * Because Players.name is UNIQUE, renaming to a name a bot already has, such as 'Lex', breaks
	 * that constraint and the statement fails.
	 */
	public String updatePlayerName(String newNameOfPlayer, String type)
	{
		// Always rewrites the row with id 6, the seeded real player, whatever name it currently
		// has. Both values are escaped before they are placed in quotes, so a name like O'Neil is
		// stored intact.
		return "UPDATE `Players` SET `name` = '" + escapeSqlText(newNameOfPlayer) + "', `type` == '" + escapeSqlText(type) + "'WHERE `id` == 6";
	}

	public String clearPlayersFactories()
	{
		// Deletes the rows but keeps the table. Running this before clearPlayersInGame leaves no
		// factory row pointing at a deleted game row, whether or not foreign key enforcement would
		// cascade the delete.
		return "DELETE FROM 'PlayersFactories'";
	}

	public String clearPlayersInGame()
	{
		// Deletes all game rows but keeps the table and the Players seed rows. With AUTOINCREMENT,
		// the next id continues past the highest one ever used instead of starting again at 1.
		// PlayersInGame ids must therefore be read back through selectAllPlayersInGame, not
		// assumed.
		return "DELETE FROM 'PlayersInGame'";
	}

	/**
	 * balance, debt, product and depozit arrive as long and go into INTEGER columns; SQLite stores
	 * those as 64-bit values, so they fit without truncation.
	 */
	public String insertToPlayersInGame(String playerName, String nameOfColor, int numPlayer, int difficult, int positionOnMap, long balance, long debt, int influence, long product, long depozit, boolean flMove, boolean skipCourse, boolean wasTrade)
	{
		// Finds the player by name through a subselect; an unknown name makes the subselect NULL,
		// which the NOT NULL idPlayers column rejects. Numbers are appended as decimal digits and
		// the three flags become 0 or 1. For example, with colour 'red', numbers 1, 2, 1, 5000, 0,
		// 3, 0, 0 and flags true, false, false, the VALUES list ends with 'red', 1, 2, 1, 5000, 0,
		// 3, 0, 0, 1, 0, 0.
		return "INSERT INTO `PlayersInGame` (`idPlayers`, `colorName`, `numPlayer`, `difficult`, `positionOnMap`, `balance`, `debt`, `influence`, `product`, `depozit`, `flMove`, `skipCourse`, `wasTrade` ) VALUES ((SELECT `id` FROM `Players` WHERE `name` == '" + escapeSqlText(playerName) + "'),'" + escapeSqlText(nameOfColor) + "', " + numPlayer + ", " + difficult + ", " + positionOnMap + ", " + balance + ", " + debt + ", " + influence + ", " + product + ", " + depozit + ", " + getDigitFromBoolean(flMove) + ", " + getDigitFromBoolean(skipCourse) + ", " + getDigitFromBoolean(wasTrade) + " )";
	}

	private int getDigitFromBoolean(boolean fl)
	{
		// Maps true to 1 and false to 0 for the TINYINT flag columns; when the rows are read back,
		// 1 means true.
		return fl == false ? 0 : 1;
	}

	//doubles single quotes so a value stays inside its SQL string literal
	private String escapeSqlText(String value)
	{
		// Doubling a single quote is how SQL writes a quote inside a quoted literal: O'Neil
		// becomes O''Neil, and the database stores O'Neil. Only single quotes are changed. A null
		// argument returns null, and Java string concatenation turns that into the four letters
		// null, so the statement then compares against the text 'null', not SQL NULL.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * The factory row is keyed to the owner's game row, so insertToPlayersInGame for that player
	 * must run first.
	 */
	public String insertFactoryOfPlayer(String nameOfFactory, String nameOfPlayer, long countActions)
	{
		// Links the factory through two nested name lookups: player name to Players id, then that
		// id to the PlayersInGame row. idPlayers is not declared UNIQUE, so this relies on each
		// player appearing at most once in PlayersInGame. A player not in the game gives NULL,
		// which the NOT NULL column rejects. countActions is appended as digits.
		return "INSERT INTO `PlayersFactories` (`nameOfFactory`, `idPlayersInGame`, `countActions` )VALUES ('" + escapeSqlText(nameOfFactory) + "', (SELECT `id` FROM `PlayersInGame` WHERE `idPlayers` == (SELECT `id` FROM `Players` WHERE `name` == '" + escapeSqlText(nameOfPlayer) + "')), " + countActions + " )";
	}

	//load players in game with their state
	String selectAllPlayersInGame()
	{
		// Returns one row per stored player with 15 columns in a fixed order. Index 0 is the
		// PlayersInGame id, then come name, type, colorName, numPlayer, difficult, positionOnMap,
		// balance, debt, influence, product and depozit. Indexes 12 to 14 hold flMove, skipCourse
		// and wasTrade as 0 or 1. The id at index 0 is the key that
		// selectAllFactoriesOfPlayerByIdPlayerInGame takes.
		return "SELECT `PlayersInGame`.`id`, `Players`.`name`, `Players`.`type`, `PlayersInGame`.`colorName`, `PlayersInGame`.`numPlayer`, `PlayersInGame`.`difficult`, `PlayersInGame`.`positionOnMap`, `PlayersInGame`.`balance`, `PlayersInGame`.`debt`, `PlayersInGame`.`influence`, `PlayersInGame`.`product`, `PlayersInGame`.`depozit`, `PlayersInGame`.`flMove`, `PlayersInGame`.`skipCourse`, `PlayersInGame`.`wasTrade` FROM `PlayersInGame`, `Players` WHERE `Players`.`id` == `PlayersInGame`.`idPlayers` ";
	}

	/**
	 * Expects the PlayersInGame id, not the Players id. The two match only by chance, because
	 * PlayersInGame ids keep growing across cleared games.
	 */
	String selectAllFactoriesOfPlayerByIdPlayerInGame(int idPlayerInGame)
	{
		// Returns id, nameOfFactory, idPlayersInGame and countActions, in table order, for each
		// factory of that game row, or no rows if the player owns none.
		return "SELECT * FROM `PlayersFactories` WHERE `idPlayersInGame` == " + idPlayerInGame;
	}

	//set new params for player (only!)
	String updatePlayer(String playerName, int positionOnMap, long balance, long debt, int influence, long product, long depozit, boolean flMove, boolean skipCourse, boolean wasTrade)
	{
		// Rewrites every changing field of the player's game row and leaves colorName, numPlayer
		// and difficult as they were set on insert. The row is chosen by player name; for an
		// unknown name the subselect gives NULL, the comparison is never true, and the update
		// changes zero rows without raising an error.
		return "UPDATE `PlayersInGame` SET `positionOnMap` = " + positionOnMap + ", `balance` = " + balance + ", `debt` = " + debt + ", `influence` = " + influence + ", `product` = " + product + ", `depozit` = " + depozit + ", `flMove` = " + getDigitFromBoolean(flMove) + ", `skipCourse` = " + getDigitFromBoolean(skipCourse) + ", `wasTrade` = " + getDigitFromBoolean(wasTrade) + " WHERE `idPlayers` == (SELECT `id` FROM `Players` WHERE `name` == '" + escapeSqlText(playerName) + "')";
	}

	/**
	 * The argument order differs from insertFactoryOfPlayer: here the count comes first, there it
	 * comes last. Both names are Strings, so passing them the other way round still compiles but
	 * matches no row.
	 */
	String updateFactories(long countActions, String nameOfFactory, String nameOfPlayer)
	{
		// Matches on both the factory name and its owner, so two players with a factory of the
		// same name are updated separately. A pair that was never inserted matches nothing and no
		// row changes. countActions replaces the stored value rather than being added to it.
		return "UPDATE `PlayersFactories` SET `countActions` = " + countActions + " WHERE `nameOfFactory` == '" + escapeSqlText(nameOfFactory) + "' AND `idPlayersInGame` == (SELECT `id` FROM `PlayersInGame` WHERE `idPlayers` == (SELECT `id` FROM `Players` WHERE `name` == '" + escapeSqlText(nameOfPlayer) + "'))";
	}
	//endregion DB for the user's data
}
