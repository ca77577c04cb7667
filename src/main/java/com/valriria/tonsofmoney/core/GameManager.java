package com.valriria.tonsofmoney.core;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.valriria.tonsofmoney.controller.GameProcessUpdater;
import com.valriria.tonsofmoney.controller.PlayerController;
import com.valriria.tonsofmoney.controller.SectorController;
import com.valriria.tonsofmoney.model.Message;
import com.valriria.tonsofmoney.model.Player;
import com.valriria.tonsofmoney.screens.UIManager;
import com.valriria.tonsofmoney.screens.gamefield.GameFieldScreen;
import com.valriria.tonsofmoney.screens.menu.NewGameScreen;
import com.valriria.tonsofmoney.screens.menu.SettingsScreen;
import com.valriria.tonsofmoney.screens.menu.StartScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;

/** Класс игрового процесса
 * @see GameManager#create()
 * @see GameManager#loadSettings()
 * @see GameManager#saveDefaultSettings()
 * @see GameManager#saveSettings()
 * @see GameManager#checkVersionDBContent()
 * @see GameManager#checkVersionDBUserData()
 * @see GameManager#checkCreatedGames()
 * @see GameManager#checkStateToShowRate()
 * @see GameManager#launchGameProcessUpdater()
 * @see GameManager#stopGameProcessUpdater()
 * @see GameManager#writeLog(String, String) 
 */
public class GameManager extends Game {
  /**Имя пакета приложения*/
  public static final String APP_PNAME = "com.valriria.tonsofmoney";
  /**Количество дней до показа окна голосования*/
  private static final int DAYS_UNTIL_PROMPT = 3;
  /**Количество запусков до показа окна голосования*/
  private static final int LAUNCHES_UNTIL_PROMPT = 3;
  /**Текущая версия базы данных контента*/
  public static final int VERSION_DB_CONTENT = 1;
  /**Текущая версия базы данных данных пользователя*/
  public static final int VERSION_DB_USER_DATA = 1;
  /**Имя базы данных контента*/
  public static final String DB_CONTENT = "dataBaseContent.db";
  /**Имя базы данных данных пользователя*/
  public static final String DB_USERDATA = "dataBaseUserData.db";
  
  /**Реализация методов, определяемых платформой*/
  private CrossPlatformAdapter crossPlatformAdapter;
  /**Признак покупки в приложении*/
  private boolean flPremium = false;
  /**Настройки приложения*/
  private Preferences preferences = null; 
  /**Скорость игрового процесса*/
  private int speedOfGame = 3;
  /**Признак использования музыки*/
  private boolean flMusic = true;
  /**Признак использования звуков*/
  private boolean flSounds = true;
  /**Признак отображения системных сообщений*/
  private boolean flShowMessages = true;
  /**Язык приложения*/
  private String language = "English";
  /**Разрешение экрана текущего устройства по ширине*/
  private int screenWidth = 0;
  /**Разрешение экрана текущего устройства по высоте*/
  private int screenHeight = 0;
  /**Коэффициент изменения размера по ширине*/
  private float k_w = 1;
  /**Коэффициент изменения размера по высоте*/
  private float k_h = 1;
  /**Список игроков в игре*/
  private List<Player> listOfPlayersInGame = null;
  /**Ссылка на объект базы данных*/
  private StorageSQL ssql = null;
  /**Ссылка на менеджер пользовательского интерфейса*/
  private UIManager uiManager = null;  
  /**Ссылка на менеджер контента*/
  private ContentManager cm = null;  
  /**Количество сохраненных игр*/
  private int countPlayers = 0;
  /**Ссылка на класс управления игроками*/
  private PlayerController playerController = null;
  /**Ссылка на стартовый экран*/
  private StartScreen startScreen = null;
  /**Ссылка на экран параметров создания новой игры*/
  private NewGameScreen newGameScreen;
  /**Ссылка на экран настроек приложения*/
  private SettingsScreen settingsScreen;
  /**Ссылка на игровое поле*/
  private GameFieldScreen gameFieldScreen;
  /**Признак запуска игрового процесса*/
  private boolean flStartGameProcess = false;
  /**Имя реального игрока*/
  private String nameOfRealPlayer = null;
  /**Индекс игрока, который в настоящий момент совершает ход*/
  private int nowMovePlayerIndex = 0; 
  /**Номер реального игрока в списке игроков*/
  private int numOfRealPlayer = 0;
  /**Таймер, используемый для запуска игрового процесса*/
  private Timer timer = null;
  /**Список сообщений игрового процесса*/
  private CopyOnWriteArrayList<Message> listOfMessages = null; 
  /**Ссылка на класс управления секторами на игровом поле*/
  private SectorController sectorController = null;
  /**Признак паузы игры*/
  private boolean flPause = false;
  /**Ссылка на объект, сервис которого используется для обновления игрового процесса*/
  private GameProcessUpdater gameProcessUpdater = null;
  /**Номер текущей информации об игре*/
  private int numOfTextOfHelp = 1;
  /**Признак выбора ухода в меню*/
  private boolean flQuitToMenu = false;

  /**Конструктор
   * @param crossPlatformAdapter - ссылка на переопределенные для каждой платформы функции
   */
  public GameManager(CrossPlatformAdapter crossPlatformAdapter) {
  	this.crossPlatformAdapter = crossPlatformAdapter;  	
  }
  
  /** Создание игры. 
   * <p>Настраивает коэффициенты изменения размера экрана на текущем устройстве. 
   * Загружает строки и создает контент пользовательского интерфейса.
   * Загружает контент игры.
   */
	@Override
	public void create () {
		writeLog("White#", "Запуск игры...");
		screenWidth = Gdx.graphics.getWidth();
		screenHeight = Gdx.graphics.getHeight();
		writeLog("White#", "Текущее разрешение экрана "+ 
																																							screenWidth+
																																						"x"+
																																					screenHeight);
	  // Sizes appear to be laid out for a 1680x1050 reference screen. These factors rescale them
	  // to the device: an 840 px wide screen gives k_w = 2.0, and a 2100 px high screen gives k_h
	  // = 0.5.
	  k_w = 1680f / screenWidth;
	  writeLog("White#", "Коэффициент изменения размера по ширине "+
	                                                                        k_w);
	  k_h = 1050f / screenHeight;
	  writeLog("White#", "Коэффициент изменения размера по высоте "+
	                                                                        k_h);
	  // The screens read the Back key themselves, so Android must not close the activity on it.
	  Gdx.input.setCatchKey(Input.Keys.BACK, true);
	  listOfPlayersInGame = new ArrayList<Player>();
	  ssql = new StorageSQL();
	  // Settings are read before UIManager and ContentManager are built. That way they see the
	  // stored language and flags rather than the field initializers.
	  loadSettings();
	  uiManager = new UIManager(this);	  
	  cm = new ContentManager();
	  cm.init(this);
	  uiManager.loadStrings();
  	uiManager.createUIContent();
  	cm.loadContent();
  	checkCreatedGames();
  	playerController = new PlayerController(this);
  	startScreen = new StartScreen(this);
  	newGameScreen = new NewGameScreen(this);
  	settingsScreen = new SettingsScreen(this);
  	gameFieldScreen = new GameFieldScreen(this);  	  	
  	setScreen(startScreen);
  	// This must run after startScreen is created, because it may call
  	// startScreen.showWindowRate().
  	checkStateToShowRate();
  	// The list exists only once create() has finished. launchGameProcessUpdater() and
  	// stopGameProcessUpdater() clear it, so they must not run before this.
  	listOfMessages = new CopyOnWriteArrayList<Message>();
		writeLog("White#", "Отображается StartScreen");
		writeLog("White#", "Игра запущена");		
	}	
	
	/**Записать лог
	 * @param colorFlag - тип записи лога
	 * @param message - сообщение в лог
	 * <p>Обертка. Вызывает функцию записи лога из платформо-зависимого модуля 
	 */
	public void writeLog(String colorFlag, String message) {
		crossPlatformAdapter.writeLog(colorFlag, message);
	}
	
	/**Загрузить настройки приложения
	 * <p>Настройки: скорость игры, музыка/без музыки, звуки/без звуков, отображать системные сообщения, 
	 * язык. При отсутствии в памяти настроек - сохраняет по умолчанию
	 */
	private void loadSettings() {
		writeLog("White#", "Загрузка основных настроек игры...");
		// Every preference method fetches the "TonsOfMoney" store again and assigns it to the
		// shared field. Each of them therefore works on the same store no matter which runs first.
		preferences = Gdx.app.getPreferences("TonsOfMoney");
    if (!preferences.contains("speedOfGame") ||
    		!preferences.contains("language") ||
    		!preferences.contains("flMusic") ||
    		!preferences.contains("flSounds") ||
    		!preferences.contains("flShowMessages")) {
    	writeLog("White#", "Не найдены поля основных настроек игры!");      
    	saveDefaultSettings();      
    }
    // Each stored key now exists, because saveDefaultSettings() wrote any that were missing. If
    // even one key was absent, all five were overwritten with the current field values.
    speedOfGame = preferences.getInteger("speedOfGame");  
	  language = preferences.getString("language");
	  flMusic = preferences.getBoolean("flMusic");
	  flSounds = preferences.getBoolean("flSounds");
	  flShowMessages = preferences.getBoolean("flShowMessages");
	  writeLog("White#", "Основные настройки игры загружены");
	}
	
	/**Сохранить настройки по умолчанию
	 * <p>Настройки: скорость игры 3, музыка включена, звуки включены, отображать системные сообщения включена, 
	 * язык Английский. 
	 */
	private void saveDefaultSettings() {
		// This writes the current field values. Its only caller is loadSettings(), before any
		// setter has run, so the values are still the initializers: speed 3, "English", and all
		// flags true.
		preferences.putInteger("speedOfGame", speedOfGame);
    preferences.putString("language", language);
    preferences.putBoolean("flMusic", flMusic);
    preferences.putBoolean("flSounds", flSounds);
    preferences.putBoolean("flShowMessages", flShowMessages);
    preferences.flush();
    writeLog("White#", "Установлены основные настройки игры по умолчанию");     		
	}
	
	/**Сохранить настройки приложения
	 * <p>Настройки: скорость игры, музыка/без музыки, звуки/без звуков, отображать системные сообщения, 
	 * язык. 
	 */
	public void saveSettings() {
		// The setters only change fields. Nothing reaches storage until this method is called.
		preferences.putInteger("speedOfGame", speedOfGame);
    preferences.putString("language", language);
    preferences.putBoolean("flMusic", flMusic);
    preferences.putBoolean("flSounds", flSounds);
    preferences.putBoolean("flShowMessages", flShowMessages);
    preferences.flush();
    writeLog("White#", "Основные настройки игры установлены");     		
  }
	
	/**Проверить версию базы данных контента
	 * <p>@return возвращает true, если версия БД совпадает с текущей
	 *         возвращает false, если версия БД отличается или отсутствует
	 */
	public boolean checkVersionDBContent() {
		boolean upToDate = false;
		writeLog("White#", "Проверка версии БД контента...");
		preferences = Gdx.app.getPreferences("TonsOfMoney");
		// A missing key is treated like an outdated one. The current version is stored and false
		// is returned.
		if (!preferences.contains("versionDBContent")) {
			writeLog("White#", "В памяти не найдена версия БД контента!");
			preferences.putInteger("versionDBContent", VERSION_DB_CONTENT);
			preferences.flush();
			writeLog("White#", "Установлена версия БД контента по умолчанию "+
		                                                    VERSION_DB_CONTENT);
		}
		else 
		if (preferences.getInteger("versionDBContent") == VERSION_DB_CONTENT) {
			writeLog("White#", "Версия БД контента в памяти совпадает с текущей версией. "
						+ "Обновление не требуется");
			upToDate = true;
		}
		else {
			writeLog("White#", "Версия БД контента в памяти "+
					                             preferences.getInteger("versionDBContent")+
					                                                               ", текущая версия "+
					                                                          VERSION_DB_CONTENT);
			// The new version is stored immediately. Only the first call after a change returns
			// false, and later calls return true, so the caller must react to that first false.
			preferences.putInteger("versionDBContent", VERSION_DB_CONTENT);
			preferences.flush();
		}
		return upToDate;
	}

	/**Проверить версию базы данных данных пользователя
	 * <p>@return возвращает true, если версия БД совпадает с текущей
	 *         возвращает false, если версия БД отличается или отсутствует
	 */
	public boolean checkVersionDBUserData() {
		boolean upToDate = false;
		writeLog("White#", "Проверка версии БД пользовательских данных...");
		preferences = Gdx.app.getPreferences("TonsOfMoney");
		// This follows the same rule as the content database. A missing or different stored
		// version returns false once, and the current version is saved.
		if (!preferences.contains("versionDBUserData")) {
			writeLog("White#", "В памяти не найдена версия БД пользовательских данных!");
			preferences.putInteger("versionDBUserData", VERSION_DB_USER_DATA);
			preferences.flush();
			writeLog("White#", "Установлена версия БД пользовательских данных по умолчанию "+
					                                                				VERSION_DB_USER_DATA);
		}
		else 
		if (preferences.getInteger("versionDBUserData") == VERSION_DB_USER_DATA) {
			writeLog("White#", "Версия БД пользовательских данных в памяти совпадает с текущей версией. "
					+ "Обновление не требуется");
			upToDate = true;
		}
		else {
			writeLog("White#", "Версия БД пользовательских данных в памяти "+
		                             preferences.getInteger("versionDBUserData")+
		                                                               ", текущая версия "+
		                                                 VERSION_DB_USER_DATA);
			preferences.putInteger("versionDBUserData", VERSION_DB_USER_DATA);
			preferences.flush();
		}
		return upToDate;
	}
	
	/**Проверить наличие сохраненных игр
	 * <p>Заносит количество найденных игр в countPlayers
	 * @see DBResult
	 */
	private void checkCreatedGames() {
		writeLog("White#", "/***/");
		writeLog("White#", "Проверка наличия сохраненных игр...");
		// The connection is opened only for this query and closed again before the method returns.
		crossPlatformAdapter.openConnection(this, GameManager.DB_USERDATA);
		DBResult res = crossPlatformAdapter.executeSQLQuery(
			                                               ssql.selectCountPlayers()
			                                                                       );
		// Rows returned by the query are counted one by one. The result is the number of rows, not
		// a numeric value read from a row.
		countPlayers = 0;
		while (res.moveToNext()) {
			countPlayers++;
		}
    if (countPlayers == 0)
    	writeLog("White#", "Сохраненных игр нет");
    else
    	writeLog("White#", "Сохраненные игры есть");
		crossPlatformAdapter.closeConnection(GameManager.DB_USERDATA);
	}
	
	/**Проверить состояние для отображения окна голосования
	 * <p>Показывает окно если выполнены два условия:
	 * <li>Игра запущена не менее трех раз и с первого запуска прошло не менее трех дней
	 * <li>В настройках пользователь не запретил отображать окно
	 */
	private void checkStateToShowRate() {
		preferences = Gdx.app.getPreferences("TonsOfMoney");    
	  // The flag defaults to false. The prompt logic below therefore runs until something stores
	  // true.
	  if (!preferences.contains("dont_show_again")) { 
	    writeLog("White#", "Не найдена запись о запрете отображения окна голосования");      
	    preferences.putBoolean("dont_show_again", false);
	    writeLog("White#", "Запись о запрете отображения окна голосования сохранена");
	  }    
	  if (!preferences.getBoolean("dont_show_again")) {      
	    if (!preferences.contains("launch_count")) { 
	      writeLog("White#", "Не найдена запись о колличестве запусков приложения");      
	      preferences.putLong("launch_count", 0L);
	      writeLog("White#", "Запись о колличестве запусков приложения сохранена");
	    }
	    // Each launch adds one to the counter while the prompt is not disabled. The first launch
	    // stores 1.
	    preferences.putLong("launch_count", preferences.getLong("launch_count") + 1L); 	    
	    if (!preferences.contains("date_first_launch")) { 
	      writeLog("White#", "Не найдена запись о дате первого запуска приложения");      
	      // The first-launch time is recorded only once, and it is measured from this moment. The
	      // prompt is then counted from here until the reset below.
	      preferences.putLong("date_first_launch", System.currentTimeMillis());
	      writeLog("White#", "Запись о дате первого запуска приложения сохранена");      
	    }
	    if (preferences.getLong("launch_count") >= LAUNCHES_UNTIL_PROMPT)
	      if (System.currentTimeMillis() >= preferences.getLong("date_first_launch") +
	                            (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
	        // Both counters are reset before the window is shown. Another three launches and
	        // another three days must pass before it can appear again.
	        preferences.putLong("date_first_launch", System.currentTimeMillis()); 
	        preferences.putLong("launch_count", 0);
	        startScreen.showWindowRate();
	      }
	  }	  
	  // A single flush persists every put made in this method, including the default flag written
	  // above.
	  preferences.flush(); 
	}
	
	/**Запустить обновление игрового процесса
	 * <p>Запускает таймер, который вызывает класс GameProcessUpdater для обновления игрового процесса.
	 * Устанавливает время обновления в зависимости от скорости игры
	 * @see GameProcessUpdater
	 */
	public void launchGameProcessUpdater() {
		// A second call while the timer is running does nothing. The speed and the
		// SectorController stay as they were when the timer started.
		if (timer == null) {
			listOfMessages.clear();
			// A fresh SectorController is created for every start of the game process.
			sectorController = new SectorController(this);
			timer = new Timer();
      gameProcessUpdater = new GameProcessUpdater(this);
      // The first run comes after 100 ms, then repeats every 500 / speedOfGame ms. With speed 3
      // that is 166 ms, because integer division drops the remainder. A speed of 0 throws
      // ArithmeticException. A speed above 500 gives a period of 0, which Timer.schedule rejects
      // with IllegalArgumentException.
      timer.schedule(                    gameProcessUpdater, 
		                                           100, 
		                                500 / speedOfGame);
      flStartGameProcess = true;
      flPause = false;
			writeLog("White#", "/***/");
			writeLog("White#", "Планировщик обновления игрового процесса запущен");
		}
	}
	
	/**Остановить таймер обновления игрового процесса
	 * 
	 */
	public void stopGameProcessUpdater() {
		if (timer != null) {
			// Cancelling the timer ends its thread. Cancelling the task as well means the same
			// GameProcessUpdater can never run again. A new one is built on the next launch.
			timer.cancel(); 
			gameProcessUpdater.cancel();
			gameProcessUpdater = null;
			timer = null;
			// Messages left over from the stopped process are dropped, just as they are at launch.
			listOfMessages.clear();
		}
		// These lines are logged even if no timer was running.
		writeLog("White#", "/***/");
		writeLog("White#", "Планировщик обновления игрового процесса остановлен");
	}
	
	
	/* 
	 * Методы геттеры/сеттеры
	 */
	
	
	public CrossPlatformAdapter getCrossPlatformAdapter() {
		return crossPlatformAdapter;
	}
	
	public int getScreenWidth() {
		return screenWidth;
	}
	
	public int getScreenHeight() {
		return screenHeight;
	}
	
	public float getK_w() {
		return k_w;
	}
	
	public float getK_h() {
		return k_h;
	}
  
  public void setListOfPlayersInGame(List<Player> listOfPlayersInGame) {
  	this.listOfPlayersInGame = listOfPlayersInGame;
  }
  
  public List<Player> getListOfPlayersInGame() {
  	return listOfPlayersInGame; 
  }
  
  public StorageSQL getStorageSQL() {
  	return ssql;
  }
	
	/**
	 * The period is fixed when the timer is scheduled. A new speed takes effect only after the
	 * updater is stopped and launched again.
	 */
	public void setSpeedOfGame(int speedOfGame) {
		this.speedOfGame = speedOfGame;
	}
	
	public int getSpeedOfGame() {
		return speedOfGame;
	}
	
  public void setFlMusic(boolean flMusic) {
	  this.flMusic = flMusic;
  }	
	
  public boolean isFlMusic() {
	  return flMusic;
  }
  
  public void setFlSounds(boolean flSounds) {
	  this.flSounds = flSounds;
  }
	
  public boolean isFlSounds() {
	  return flSounds;
  }
	
  public void setFlShowMessages(boolean flShowMessages) {
	  this.flShowMessages = flShowMessages;
  }	
	
  public boolean isFlShowMessages() {
	  return flShowMessages;
  }
	
	public void setLanguage(String language) {
		this.language = language;
	}
	
	public String getLanguage() {
		return language;
	}
	
	public UIManager getUIManager() {
		return uiManager;
	}
	
	public ContentManager getContentManager() {
		return cm;
	}
	
	public boolean isFlPremium() {
		return flPremium;
	}
	
	public void setCountPlayers(int countPlayers) {
		this.countPlayers = countPlayers;
	}
	
	public int getCountPlayers() {
		return countPlayers;
	}
	
	public PlayerController getPlayerController() {
	  return playerController;
  }
  
	
	public StartScreen getStartScreen() {
	  return startScreen;
  }
  
	
	public NewGameScreen getNewGameScreen() {
	  return newGameScreen;
  }
  
	
	public SettingsScreen getSettingsScreen() {
	  return settingsScreen;
  }
  
	
	public GameFieldScreen getGameFieldScreen() {
	  return gameFieldScreen;
  }
  
	
	public boolean isStartGameProcess() {
	  return flStartGameProcess;
  }
  
	
	public void setNameOfRealPlayer(String nameOfRealPlayer) {
	  this.nameOfRealPlayer = nameOfRealPlayer;
  }
	
	
	public String getNameOfRealPlayer() {
	  return nameOfRealPlayer;
  }
	
	
	public void setNowMovePlayerIndex(int nowMovePlayerIndex) {
	  this.nowMovePlayerIndex = nowMovePlayerIndex;
  }
  
  
	public int getNowMovePlayerIndex() {
	  return nowMovePlayerIndex;
  }
  
  
	public void setNumOfRealPlayer(int numOfRealPlayer) {
	  this.numOfRealPlayer = numOfRealPlayer;
  }
  
  
	public int getNumOfRealPlayer() {
	  return numOfRealPlayer;
  }
  
  
  public CopyOnWriteArrayList<Message> getListOfMessages() {
  	return listOfMessages;
  }
  
  
  public SectorController getSectorController() {
  	return sectorController;
  }
  
  
  /**
   * This only sets the flag and logs it. The timer keeps firing, and it is up to whoever reads
   * isPause() to skip work.
   */
  public void setFlPause(boolean flPause) {
  	this.flPause = flPause;
  	if (this.flPause == true) {
  		writeLog("White#", "/***/");
  		writeLog("White#", "Установлена пауза");
  	}
  	else {
  		writeLog("White#", "/***/");
  		writeLog("White#", "Снята пауза");
  	}  	
  }
  
  
  public boolean isPause() {
  	return flPause;
  }
  
  
  public void setNumOfTextOfHelp(int numOfTextOfHelp) {
  	this.numOfTextOfHelp = numOfTextOfHelp;
  }
  
  public int getNumOfTextOfHelp() {
  	return numOfTextOfHelp;
  }

  public void setFlQuitToMenu(boolean flQuitToMenu) {
	  this.flQuitToMenu = flQuitToMenu;
  }
  
  public boolean isFlQuitToMenu() {
	  return flQuitToMenu;
  }  
}
