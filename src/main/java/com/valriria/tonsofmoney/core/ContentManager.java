package com.valriria.tonsofmoney.core;

import com.valriria.tonsofmoney.model.Card;
import com.valriria.tonsofmoney.model.Factory;
import com.valriria.tonsofmoney.model.Player;
import com.valriria.tonsofmoney.model.Sector;
import com.valriria.tonsofmoney.model.SectorType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/*Менеджер контента хранит в памяти весь используемый в игре контент, управляет его изначальной загрузкой
*  а также имеет методы спецификации, инициализации, задания и коррекции данных игрового процесса*/

public class ContentManager{

    private GameManager gm;

    //хранит массив всех цветов для фишки игрока
    private ArrayList<String> listOfNamesColors;
    //хранит список всех цифр для номера игрока
    private ArrayList<Integer> listOfNumbersOfPlayers;

    //хранит логические флаги первоочередного открытия БД контента и БД пользовательских данных
    private boolean flFirstOpenDBContent = false;
    private boolean flFirstOpenDBUserData = false;

    //хранит все карты события
    private ArrayList<Card> listOfHappening;
    //хранит все карты влияния
    private ArrayList<Card> listOfInfluence;
    //хранит все типы секторов
    private ArrayList<SectorType> listOfSectorTypes;
    //хранит все сектора
    private List<Sector> listOfSectors;
    //хранит загруженный список игроков
    private ArrayList<Player> listOfLoadedPlayers;

    //инициализация менеджера контента
    public void init(GameManager gm){

        // Every list is created here, so init must run before any load or create method, or they
        // throw on a null list.
        this.gm = gm;

        listOfHappening = new ArrayList<>();
        listOfInfluence = new ArrayList<>();
        listOfSectorTypes = new ArrayList<>();
        listOfSectors = new ArrayList<>();
        listOfLoadedPlayers = new ArrayList<>();
        listOfNamesColors = new ArrayList<>();
        listOfNumbersOfPlayers = new ArrayList<>();
    }

    //загрузка всего игрового контента из БД
    void loadContent(){

        gm.writeLog("White#", "/***/");
        gm.writeLog("White#", "Загрузка игрового контента...");

        //открываем соединение с БД
        gm.getCrossPlatformAdapter().openConnection(gm, GameManager.DB_CONTENT);


        //загружаем все карты событий
        loadCards(listOfHappening, "happening", "Happening");
        gm.writeLog("White#", "Загружено " + listOfHappening.size() + " карточек типа Случай");
        //загружаем все карты влияния
        loadCards(listOfInfluence, "influence", "Influence");
        gm.writeLog("White#", "Загружено " + listOfInfluence.size() + " карточек типа Влияние");

        //загружаем все типы секторов
        loadSectorTypes();
        //загружаем все сектора с сопутствующими параметрами
        loadSectors();
        gm.writeLog("White#", "Загружено " + listOfSectors.size() + " секторов");

        //закрываем соединение
        gm.getCrossPlatformAdapter().closeConnection(GameManager.DB_CONTENT);

        gm.writeLog("White#", "Игровой контент загружен");
        gm.writeLog("White#", "/***/");
        gm.writeLog("White#", "Загрузка пользовательских данных...");
        gm.getCrossPlatformAdapter().openConnection(gm, GameManager.DB_USERDATA);

        //загружаем игроков
        gm.getContentManager().loadAllPlayers();
        gm.writeLog("White#", "Загружено " + gm.getContentManager().getListOfLoadedPlayers().size() + " игроков");

        gm.getCrossPlatformAdapter().closeConnection(GameManager.DB_USERDATA);

        gm.writeLog("White#", "Пользовательские данные загружены");


    }


    //<=========ПРОВЕРКА БД КОНТЕНТА (пересоздание при изменении)===============================================
    public void checkDBContent(boolean isFileExists) {
        // The flag makes the check run only once for this manager. A second call does nothing even
        // if the file has disappeared since.
        if(!flFirstOpenDBContent){
            flFirstOpenDBContent = true;
            // The content database is rebuilt when its version check fails or the file is missing.
            // The command list is freed after use, so it must be created again before each
            // rebuild.
            if (!gm.checkVersionDBContent() || !isFileExists) {
                //новая версия или нет файла - создаём БД
                if(!isFileExists) gm.writeLog("White#", "Не найден файл БД контента");
                gm.writeLog("White#", "Создание базы данных контента...");

                //generate sql FOR content
                gm.getStorageSQL().createSQLCommandsListForDBContent();
                //run
                for (String sql : gm.getStorageSQL().getListOfCommandsForDBContent()) {
                    gm.getCrossPlatformAdapter().executeSQLConstruction(sql);
                }

                gm.getStorageSQL().disposeListOfCommandsForDBContent();

                gm.writeLog("White#", "База данных контента создана");
            }
        }
    }

    //============ЗАГРУЗКА КАРТ=========================================
    private void loadCards(ArrayList<Card> listOfCards, String cardType, String cardTypeInTextKey){

        // Card texts are matched to rows by position. The n-th row read gets the string key
        // "text<Type>_n", counting from 1, so the query order decides which text each card shows.
        int counter = 1;

        //формируем и выполняем запрос
        DBResult rs = gm.getCrossPlatformAdapter().executeSQLQuery(gm.getStorageSQL().selectCardByCardNameType(cardType));
        //перебираем результаты
        while (rs.moveToNext()) {

            //инициализация объекта Card
            Card card = new Card();

            DBResult rs1 = gm.getCrossPlatformAdapter().executeSQLQuery(gm.getStorageSQL().selectCardParametersByIdCard(rs.getInt("id")));

            card.setText(gm.getUIManager().getStrings().get("text" + cardTypeInTextKey + "_" + counter));

            while (rs1.moveToNext()) {
                card.getListOfParameters().add(rs1.getInt("value"));
            }

            //добавляем в список
            listOfCards.add(card);

            counter++;
        }
    }

    //обновление текстов всех карт после смены языка
    public void updateCardsTexts(){

        // This uses the same 1-based counters as loadCards, so after a language change each card
        // keeps the text slot it got at load time.
        int counter = 1;
        for(Card card : listOfHappening){
            card.setText(gm.getUIManager().getStrings().get("textHappening_" + counter));
            counter++;
        }
        counter = 1;
        for(Card card : listOfInfluence){
            card.setText(gm.getUIManager().getStrings().get("textInfluence_" + counter));
            counter++;
        }
    }

    //getters All cards
    public ArrayList<Card> getListOfHappening() {
        return listOfHappening;
    }
    public ArrayList<Card> getListOfInfluence() {
        return listOfInfluence;
    }

    //=========ЗАГРУЗКА ТИПОВ СЕКТОРОВ=========================================
    private void loadSectorTypes(){

        //формируем и выполняем запрос
        DBResult rs = gm.getCrossPlatformAdapter().executeSQLQuery(gm.getStorageSQL().selectAllSectorTypes());
        //перебираем результаты
        while (rs.moveToNext()) {

            //инициализация объекта SectorType
            SectorType sectorType = new SectorType();
            sectorType.setName(rs.getString("name"));
            DBResult rs1 = gm.getCrossPlatformAdapter().executeSQLQuery(gm.getStorageSQL().selectSectorParametersByIdSector(rs.getInt("id")));
            while (rs1.moveToNext()) {
                sectorType.getListOfParameters().add(rs1.getInt("value"));
            }
            //добавляем в список всех типов секторов
            listOfSectorTypes.add(sectorType);
        }
    }

    //=========ЗАГРУЗКА ВСЕХ СЕКТОРОВ=========================================
    private void loadSectors(){

        //формируем и выполняем запрос
        DBResult rs = gm.getCrossPlatformAdapter().executeSQLQuery(gm.getStorageSQL().selectAllSectors());
        //перебираем результаты
        while (rs.moveToNext()) {

            //инициализация объекта Sector
            Sector sector = new Sector();

            for(SectorType sectorType : listOfSectorTypes){
                // String.matches treats the sector name as a regular expression, so a name holding
                // regex characters may fail to match its own type and leave the sector with no
                // type.
                if(sectorType.getName().matches(rs.getString("name"))){
                    sector.setTypeOfSector(sectorType);
                    break;
                }
            }

            //деление на коэффициенты растяжения изображения по w и h
            sector.setX(rs.getInt("x") / gm.getK_w() + 5F / gm.getK_w());
            sector.setY(rs.getInt("y") / gm.getK_h());

            //добавляем в список
            listOfSectors.add(sector);
        }
        // This runs only after every sector is loaded, because it reads and replaces the type at
        // index 56.
        setPremiumSector();
    }

    private void setPremiumSector(){

        // When index 56 already has the right type this stays empty, and matches("") is true only
        // for an empty type name, so normally no type is reassigned.
        String nameOfSector = "";

        if (gm.isFlPremium()) {
            // Sector index 56 must exist: the board needs at least 57 rows or get(56) throws. With
            // premium it becomes "depozit", without it a "depozit" sector falls back to
            // "happening".
            if (!listOfSectors.get(56).getTypeOfSector().getName().matches("depozit")) nameOfSector = "depozit";
        } else {
            if (listOfSectors.get(56).getTypeOfSector().getName().matches("depozit")) nameOfSector = "happening";
        }

        for (SectorType sectorType : listOfSectorTypes) {
            if (sectorType.getName().matches(nameOfSector)) {
                listOfSectors.get(56).setTypeOfSector(sectorType);
                break;
            }
        }
    }

    //getter Sectors
    public List<Sector> getListOfSectors() {
        return listOfSectors;
    }



    //<=========ПРОВЕРКА БД Пользовательских данных (пересоздание при изменении)===============================================
    public void checkDBUserData(boolean isFileExists) {
        // This follows the same run-once rule as the content check, but uses its own flag, so each
        // database is checked separately.
        if(!flFirstOpenDBUserData){
            flFirstOpenDBUserData = true;
            if (!gm.checkVersionDBUserData() || !isFileExists) {
                //новая версия или нет файла - создаём БД
                if(!isFileExists) gm.writeLog("White#", "Не найден файл БД пользовательских данных");
                gm.writeLog("White#", "Создание базы данных пользовательских данных...");

                //generate sql FOR user data
                gm.getStorageSQL().createSQLCommandsListForDBUserData();
                //run
                for (String sql : gm.getStorageSQL().getListOfCommandsForDBUserData()) {
                    gm.getCrossPlatformAdapter().executeSQLConstruction(sql);
                }
                gm.getStorageSQL().disposeListOfCommandsForDBUserData();

                gm.writeLog("White#", "База данных пользовательских данных создана");
            }
        }
    }

//=========ЗАГРУЗКА СПИСКА ИГРОКОВ=========================================
    public void loadAllPlayers(){

        //очищаем на всякий случай
        listOfLoadedPlayers.clear();

        //формируем и выполняем запрос
        DBResult rs = gm.getCrossPlatformAdapter().executeSQLQuery(gm.getStorageSQL().selectAllPlayers());
        //перебираем результаты
        while (rs.moveToNext()) {
            //инициализация объекта Player
            Player player = new Player();

            player.setTypeOfPlayer(rs.getString("type"));
            player.setPlayerName(rs.getString("name"));

            //добавляем в список
            listOfLoadedPlayers.add(player);

        }
    }

    //getter list of loadedPlayers
    public ArrayList<Player> getListOfLoadedPlayers() {return listOfLoadedPlayers;}

    //=========МЕТОД ЗАПОЛНЕНИЯ СПИСКА ИМЕН ЦВЕТОВ======================================================
    public void createListOfNamesColors(){
        //очищаем
        listOfNamesColors.clear();

        //и добавляем
        listOfNamesColors.add("Red");
        listOfNamesColors.add("Yellow");
        listOfNamesColors.add("Blue");
        listOfNamesColors.add("Green");
        listOfNamesColors.add("Cyan");
        listOfNamesColors.add("Magenta");
    }

    //getter listOfNamesColors
    public ArrayList<String> getListOfNamesColors(){return listOfNamesColors;}

    //=========МЕТОД ЗАПОЛНЕНИЯ СПИСКА НОМЕРОВ ИГРОКОВ======================================================
    public void createListOfNumbersPlayers(){
        //очищаем
        listOfNumbersOfPlayers.clear();

        //и добавляем
        listOfNumbersOfPlayers.add(1);
        listOfNumbersOfPlayers.add(2);
        listOfNumbersOfPlayers.add(3);
        listOfNumbersOfPlayers.add(4);
        listOfNumbersOfPlayers.add(5);
        listOfNumbersOfPlayers.add(6);

        // The numbers 1 to 6 are shuffled, so the pool's order gives a random turn order.
        Collections.shuffle(listOfNumbersOfPlayers);
    }

    //getter listOfNumbersOfPlayers
    public ArrayList<Integer> getListOfNumbersOfPlayers(){return listOfNumbersOfPlayers;}

    //=========МЕТОД СОЗДАНИЯ И ИНИЦИАЛИЗАЦИИ ИГРОКА=================
    public void initialPlayer(String nameOfPlayer, String nameOfColor, int numOfPlayer, String typeOfPlayer, int diff){

        Player player = new Player();

        //изменяем нужные пераметры
        player.setPlayerName(nameOfPlayer);
        player.setColorName(nameOfColor);
        // The chosen color and number are removed from the free pools, so later players cannot
        // take the same ones.
        gm.getContentManager().getListOfNamesColors().remove(nameOfColor);
        player.setNumPlayer(numOfPlayer);
        //удаляем номер добавленного игрока из списка номеров
        int index = 0;
        // The loop removes by index and breaks right away. That avoids a concurrent modification
        // error and also avoids the remove(Object) overload with an int.
        for(int i : gm.getContentManager().getListOfNumbersOfPlayers()){
            if(i == numOfPlayer){
                gm.getContentManager().getListOfNumbersOfPlayers().remove(index);
                break;
            }
            index++;
        }
        player.setTypeOfPlayer(typeOfPlayer);
        player.setDifficult(diff);
        player.setPositionOfChipOnMap(1);
        player.setLastNumPositionOfChipOnMap(1);
        // Every new player starts on map position 1 with a balance of 10000 and every other
        // counter at zero.
        player.setBalance(10000);
        player.setDebt(0);
        player.setInfluence(0);
        player.setProduct(0);
        player.setDepozit(0);

        gm.getListOfPlayersInGame().add(player);

        gm.writeLog("White#", "Добавлено: " +
                "имя: " + player.getPlayerName() +
                ", номер: " + player.getNumPlayer() +
                ", цвет: " + player.getColorName() +
                ", сложность: " + player.getDifficult() +
                ", тип: " + player.getTypeOfPlayer());


    }

    //=========МЕТОД СОРТИРОВКИ ИГРОКОВ В ТЕКУЩЕЙ ИГРЕ===============================================================
    public List<Player> sortListOfPlayersInGame(List<Player> listOfPlayersInGame){

        //создаём массив и сортируем его
        // This is a bubble sort by player number, done with one full pass per element. Players
        // with equal numbers keep their relative order.
        Player[] mas = listOfPlayersInGame.toArray(new Player[listOfPlayersInGame.size()]);
        for (Player player : mas) {
            for (int j = 0; j < mas.length - 1; j++) {
                if (mas[j].getNumPlayer() > mas[j + 1].getNumPlayer()) {

                    Player tranzPlayer = mas[j];
                    mas[j] = mas[j + 1];
                    mas[j + 1] = tranzPlayer;
                }
            }
        }
        //переноси отсортированное обратно в список
        listOfPlayersInGame.clear();
        listOfPlayersInGame.addAll(Arrays.asList(mas));

        // The first player after sorting, the lowest number, always moves first. An empty list
        // throws here.
        gm.setNowMovePlayerIndex(0);
        listOfPlayersInGame.get(gm.getNowMovePlayerIndex()).setFlMove(true);
        gm.writeLog("White#", "/***/");
        gm.writeLog("White#", "Ходит игрок под номером " + gm.getListOfPlayersInGame().get(gm.getNowMovePlayerIndex()).getNumPlayer());

        //и находим реального игрока
        int counter = 0;
        for (Player player : listOfPlayersInGame) {
            // Index 5 of the loaded players is treated as the real player's name, so at least six
            // loaded players are required. If no name matches, the real-player index is left
            // unchanged.
            if (player.getPlayerName().equals(gm.getContentManager().getListOfLoadedPlayers().get(5).getPlayerName())) {
                gm.setNumOfRealPlayer(counter);
                gm.writeLog("White#", "/***/");
                gm.writeLog("White#", "Отображается игрок под номером " + gm.getListOfPlayersInGame().get(gm.getNumOfRealPlayer()).getNumPlayer());
                break;
            }
            counter++;
        }

        //вывод в лог списка игроков
        gm.writeLog("White#", "/***/");
        for(Player player : listOfPlayersInGame){
            gm.writeLog("White#", "Отсортировано: " +
                    "имя: " + player.getPlayerName() +
                    ", номер: " + player.getNumPlayer() +
                    ", цвет: " + player.getColorName() +
                    ", сложность: " + player.getDifficult() +
                    ", тип: " + player.getTypeOfPlayer());
        }

        return listOfPlayersInGame;
    }

    //********************METHODS FOR LOADING AND SAVING GAME SITUATION**************************************************
    //********************LOAD GAME SITUATION****************************************************************************

    public void loadGame(){

        gm.writeLog("White#", "/***/");

        //включаем соединение с БД
        gm.getCrossPlatformAdapter().openConnection(gm, GameManager.DB_USERDATA);

        //выборка игроков учавствующих в игре
        DBResult rs1 = gm.getCrossPlatformAdapter().executeSQLQuery(gm.getStorageSQL().selectAllPlayersInGame());

        int counter = 0;
        while(rs1.moveToNext()){

            //создаём шаблон игрока
            Player player = new Player();

            //заносим игрока
            player.setPlayerName(rs1.getString("name"));
            // Here too the real player is found by the name at loaded-player index 5, and the
            // counter gives that player's position in the load order.
            if (player.getPlayerName().equals(gm.getContentManager().getListOfLoadedPlayers().get(5).getPlayerName())) {
                gm.setNumOfRealPlayer(counter);
            }

            if(rs1.getString("type").matches("real")) player.setTypeOfPlayer("real");
            else player.setTypeOfPlayer("bot");
            player.setColorName(rs1.getString("colorName"));
            player.setNumPlayer(rs1.getInt("numPlayer"));
            player.setDifficult(rs1.getInt("difficult"));
            player.setPositionOfChipOnMap(rs1.getInt("positionOnMap"));
            player.setLastNumPositionOfChipOnMap(rs1.getInt("positionOnMap"));
            player.setBalance(rs1.getInt("balance"));
            player.setDebt(rs1.getInt("debt"));
            player.setInfluence(rs1.getInt("influence"));
            player.setProduct(rs1.getInt("product"));
            player.setDepozit(rs1.getInt("depozit"));
            player.setFlMove(rs1.getBoolean("flMove"));
            // If several saved rows have flMove set, the last one wins. If none has it set, the
            // current-move index is left as it was.
            if(player.isFlMove()) gm.setNowMovePlayerIndex(counter);
            player.setSkipCourse(rs1.getBoolean("skipCourse"));
            player.setWasTrade(rs1.getBoolean("wasTrade"));


            //заносим данные о производствах игрока
            DBResult rs2 = gm.getCrossPlatformAdapter().executeSQLQuery(gm.getStorageSQL().selectAllFactoriesOfPlayerByIdPlayerInGame(rs1.getInt("id")));
            int index = 0;
            while(rs2.moveToNext()){
                // Factories are matched to the player's factory list by row order. More factory
                // rows than list entries would throw.
                player.getListOfFactories().get(index).setCountOfActions(rs2.getInt("countActions"));
                player.getListOfFactories().get(index).resetFlNeedToSave();
                index++;
            }

            //вывод в лог списка игроков подгруженных из БД
            gm.writeLog("White#", "Загружено: " +
                    "имя: " + player.getPlayerName() +
                    ", номер: " + player.getNumPlayer() +
                    ", цвет: " + player.getColorName() +
                    ", сложность: " + player.getDifficult() +
                    ", тип: " + player.getTypeOfPlayer());

            // The save flag is cleared after loading, so a freshly loaded player is not written
            // back until something changes.
            player.setFlNeedToSave(false);

            //добавляем в список игроков в игре
            gm.getListOfPlayersInGame().add(player);
            counter++;
        }

        //закрываем соединение
        gm.getCrossPlatformAdapter().closeConnection(GameManager.DB_USERDATA);

        gm.writeLog("White#","Игра загружена");

    }
    //********************SAVE GAME SITUATION****************************************************************************
    public void saveGame(){

        //включаем соединение с БД
        gm.getCrossPlatformAdapter().openConnection(gm, GameManager.DB_USERDATA);

        //заносим данные о состоянии всех игроков
        boolean flUpdateRectsOfActions = false;

        for(Player player : gm.getListOfPlayersInGame()){
            // Only players marked as changed are written, and the mark is cleared after the write.
            if(player.isFlNeedToSave()){

                //записали общие данные о игроке в ДБ
                gm.getCrossPlatformAdapter().executeSQLConstruction(gm.getStorageSQL().updatePlayer(player.getPlayerName(), player.getPositionOfChipOnMap(), player.getBalance(), player.getDebt(), player.getInfluence(), player.getProduct(), player.getDepozit(), player.isFlMove(), player.isSkipCourse(), player.isWasTrade()));
                //записали все изменения данных о производствах
                for(Factory factory : player.getListOfFactories()){
                    if(factory.isFlNeedToSave()){
                        flUpdateRectsOfActions = true;
                        gm.getCrossPlatformAdapter().executeSQLConstruction(gm.getStorageSQL().updateFactories(factory.getCountOfActions(), factory.getNameOfFactory(), player.getPlayerName()));
                        // Here the factory's save mark is reset after its row is written.
                        factory.resetFlNeedToSave();}
                    }
                player.setFlNeedToSave(false);
                }
            }

        //закрываем соединение
        gm.getCrossPlatformAdapter().closeConnection(GameManager.DB_USERDATA);

        // The map of action areas is refreshed only when at least one factory row was saved.
        if(flUpdateRectsOfActions) gm.getGameFieldScreen().updateMapOfRectsOfActions();

        gm.writeLog("White#", "/***/");
        gm.writeLog("White#","Игра сохранена");

    }
}
