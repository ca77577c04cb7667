package com.valriria.tonsofmoney.core;

public interface CrossPlatformAdapter {

    //запуск Market'а с основным приложением
    void launchMarketApp(final String app_package);

    //Открытие соединения и закрытие соединения с БД
    void openConnection(GameManager gm, String nameOfDB);
    /**
     * Connections are addressed by database file name.
     */
    void closeConnection(String nameOfDB);
    boolean isOpen();

    //Выполнить действие без возврата данных в БД
    void executeSQLConstruction(String sql);

    //Выполнение выборки
    DBResult executeSQLQuery(String sql);

    //MessagePupup
    void showToastMessage(String text);

    //создание лог файла
    void createLog();

    /**
     * Every log line carries a color flag; this manager always passes "White#".
     */
    void writeLog(String colorFlag, String message);
}
