/*
 * Builds and holds the game's shared UI resources: the localized string bundle, FreeType fonts in
 * three sizes scaled by gm.getK_w(), widget styles made from the skin and those fonts, texture
 * atlases merged into the skin, sound effects and a background music loop. createUIContent has to
 * run before any style, font, texture or music getter is used, because every one of those fields
 * is null until then. Inside it the skin loads first, then the fonts, then the styles, since
 * styles take drawables from the skin and fonts from the font fields. playMusic picks a random
 * track that differs from the previous one and chains to the next track when it completes. It also
 * starts a once-a-second timer task; incrementCounterForShowNameOfMusic and stopMusic clear the
 * shown track name and cancel that timer.
 */
package com.valriria.tonsofmoney.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.I18NBundle;
import com.valriria.tonsofmoney.core.GameManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Timer;

public class UIManager {

    /**
     * Glyph set passed to every generated font: Cyrillic and Latin letters, digits and
     * punctuation. The generator renders only these characters, so any text drawn with these fonts
     * must stay inside this set.
     */
    private static final String FONT_CHARACTERS = "абвгдеёжзийклмнопрстуфхцчшщъыьэюяАБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯabcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789][_!$%#@|\\/?-+=()*&.;:,{}\"´`'<>";
    //ресурсы
    private I18NBundle strings = null;

    /**
     * Loaded from uiskin.json in createUIContent. It supplies every drawable used by the styles,
     * and loadTextures later adds the animation atlas regions to it.
     */
    private Skin mainSkin = null;
    //шрифты
    private BitmapFont bigFontBlack = null;

    /**
     * Medium fonts are 35 units high, or 32 on screens narrower than 700, before scaling. The four
     * colors here are the only ones getMediumLabelStyle can return.
     */
    private BitmapFont mediumFontBlack = null;
    private BitmapFont mediumFontYellow = null;
    private BitmapFont mediumFontRed = null;
    private BitmapFont mediumFontGreen = null;

    /**
     * Regular fonts are 28 units high, or 25 on narrow screens, before scaling. Each color is a
     * separate font because the color is baked in when the font is generated.
     */
    private BitmapFont fontBlack = null;
    private BitmapFont fontYellow = null;
    private BitmapFont fontRed = null;
    private BitmapFont fontGreen = null;
    private BitmapFont fontBlue = null;
    private BitmapFont fontCyan = null;
    private BitmapFont fontMagenta = null;
    private BitmapFont fontWhite = null;

    //стили кнопок
    private TextButton.TextButtonStyle bigTextButtonStyle = null;
    private TextButton.TextButtonStyle regularTextButtonStyle = null;
    private TextButton.TextButtonStyle creditsTextButtonStyle = null;
    private TextButton.TextButtonStyle rateTextButtonStyle = null;

    //стили меток
    private Label.LabelStyle bigLabelStyleBlack = null;

    private Label.LabelStyle mediumLabelStyleBlack = null;
    private Label.LabelStyle mediumLabelStyleYellow = null;
    private Label.LabelStyle mediumLabelStyleRed = null;
    private Label.LabelStyle mediumLabelStyleGreen = null;

    private Label.LabelStyle blackLabelStyle = null;
    private Label.LabelStyle yellowLabelStyle = null;
    private Label.LabelStyle redLabelStyle = null;
    private Label.LabelStyle greenLabelStyle = null;
    private Label.LabelStyle blueLabelStyle = null;
    private Label.LabelStyle cyanLabelStyle = null;
    private Label.LabelStyle magentaLabelStyle = null;
    private Label.LabelStyle whiteLabelStyle = null;

    //стили текстовых полей
    private TextField.TextFieldStyle bigTextFieldStyle = null;
    private TextField.TextFieldStyle dialogTextFieldStyle = null;

    //стили окон
    private Window.WindowStyle windowStyle = null;

    //стили для CheckBox
    private CheckBox.CheckBoxStyle checkBoxStyle = null;

    //стили для SelectBox
    private SelectBox.SelectBoxStyle selectBoxStyle = null;

    //текстуры
    private Texture backGroundTexture = null;

    //звуки
    private Map<String, Sound> mapOfSounds;

    //музыка
    private Music backgroundMusic = null;
    /**
     * Each entry is also the file base name: playMusic loads music/<entry>.mp3.
     */
    private ArrayList<String> listOfNamesOfMusic = null;
    private Random randForMusic;
    /**
     * Starts at 0, so the first playMusic call can never pick index 0.
     */
    private int numOfLastPlayMusic = 0;
    /**
     * Holds the current track name while it should be shown; an empty string means there is
     * nothing to show.
     */
    private String nameOfMusicPlay = "";
    /**
     * Created anew by each playMusic call and set back to null once the name display ends or music
     * stops.
     */
    private Timer timer = null;
    private TaskCounterSeconds taskForShowNameOfMusic = null;
    /**
     * Counts calls to incrementCounterForShowNameOfMusic since the last reset; the name is cleared
     * when it goes past 5.
     */
    private int counterForShowNameOfMusic = 0;

    /**
     * Supplies the language, the screen size, the scale factors, logging and the content manager.
     */
    private GameManager gm;

    /**
     * Creates only the sound map and the random generator. Strings, fonts, styles and music stay
     * null until loadStrings and createUIContent run.
     */
    public UIManager(GameManager gm) {

        this.gm = gm;
        mapOfSounds = new HashMap<String, Sound>();
        randForMusic = new Random();

    }

    //загружаем надписи
    public void loadStrings(){

        // Cleared first, so a language other than the two handled leaves strings null rather than
        // keeping the previous bundle.
        strings = null;

        // String.matches needs the whole string to match the pattern, so only the exact value
        // "English" loads the English bundle.
        if(gm.getLanguage().matches("English")) {
            strings = I18NBundle.createBundle(Gdx.files.internal("values/strings_en"));
            gm.writeLog("White#", "Загружены тексты на Английском языке");
        }
        if(gm.getLanguage().matches("Русский")) {
            strings = I18NBundle.createBundle(Gdx.files.internal("values/strings_ru"));
            gm.writeLog("White#", "Загружены тексты на Русском языке");
        }

        // Runs after both language checks, including when neither matched and strings is still
        // null.
        gm.getContentManager().updateCardsTexts();//обновляем тексты на карточках

    }

    public I18NBundle getStrings() {
        return strings;
    }

    //создаем контент
    public void createUIContent(){

        gm.writeLog("White#", "/***/");
        gm.writeLog("White#","Инициализация стилей виджетов...");

        //загружаем основной скин
        mainSkin = new Skin(Gdx.files.internal("graphics/widgets/uiskin.json"));

        // Fonts come before every style method, because the styles copy the font references, and
        // any font that was still null would end up in them as null.
        createFonts();//создаем шрифты
        gm.writeLog("White#", "Шрифты созданы");
        createTextButtonStyles(); //создаем стили кнопок
        gm.writeLog("White#", "Стили кнопок созданы");
        createLabelStyles(); //создаем стили меток
        gm.writeLog("White#", "Стили меток созданы");
        createTextFieldStyles(); //создаем стили текстовых полей
        gm.writeLog("White#", "Стили текстовых полей созданы");
        createWindowStyle(); //создаем стили окон
        gm.writeLog("White#", "Стили окон созданы");
        createCheckBoxStyle(); //создаем стили переключателей
        gm.writeLog("White#", "Стили переключателей созданы");
        createSelectBoxStyle();//стили для выпадающих списков
        gm.writeLog("White#", "Стили выпадающих списков созданы");

        // Runs after the styles are built, so the styles use only drawables from uiskin.json, not
        // from the animation atlases added here.
        loadTextures();//загружаем другие ресурсы
        gm.writeLog("White#", "Графические ресурсы загружены");
        gm.writeLog("White#","Стили виджетов инициализированы");

        loadSounds();//загружаем звуки

        //загружаем музыку
        loadMusics();

    }

    /**
     * Reuses one generator and one parameter object, changing size and color between calls. Each
     * generateFont call produces an independent BitmapFont, which is why the generator can be
     * disposed at the end.
     */
    private void createFonts() {

        //загружаем шрифты из файла
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/russoone.ttf"));

        //большие шрифты--------------------------------------------------------------------------------
        FreeTypeFontGenerator.FreeTypeFontParameter param = new FreeTypeFontGenerator.FreeTypeFontParameter();
        // The int cast truncates the result. For example, with a k_w of 2, 55 / 2 gives a font
        // height of 27.
        param.size = (int) (55 / gm.getK_w());//высота в пикселях
        param.characters = FONT_CHARACTERS;
        param.color = new Color(0, 0, 0, 1);//цвет шрифта
        bigFontBlack = generator.generateFont(param);//большой черный шрифт

        //средние шрифты-------------------------------------------------------------------------------
        param.size = (int) (35 / gm.getK_w());//Высота в пикселях
        // On screens narrower than 700 the 35 set just above is overwritten. For example, a width
        // of 640 gets 32 / k_w.
        if(gm.getScreenWidth()<700){
            param.size = (int) (32/ gm.getK_w());
        }
        // The glyph set is assigned again even though param still holds it from the big font.
        param.characters = FONT_CHARACTERS;
        param.color = new Color(0, 0, 0, 1);//цвет шрифта
        mediumFontBlack = generator.generateFont(param);//средний черный шрифт
        //желтый
        param.color = new Color(1, 1, 0, 1);
        mediumFontYellow = generator.generateFont(param);
        //красный
        param.color = new Color(1, 0, 0, 1);
        mediumFontRed = generator.generateFont(param);
        //зеленый
        param.color = new Color(0, 0.4f, 0, 1);
        mediumFontGreen = generator.generateFont(param);

        //обычные шрифты--------------------------------------------------------------------------------
        param.size = (int) (28 / gm.getK_w());//Высота в пикселях
        if(gm.getScreenWidth()<700){
            param.size = (int) (25/ gm.getK_w());
        }
        param.characters = FONT_CHARACTERS;
        param.color = new Color(0, 0, 0, 1);//цвет шрифта
        fontBlack = generator.generateFont(param);//черный шрифт
        //желтый
        param.color = new Color(1, 1, 0, 1);
        fontYellow = generator.generateFont(param);
        //красный
        param.color = new Color(1, 0, 0, 1);
        fontRed = generator.generateFont(param);
        //зеленый
        param.color = new Color(0, 0.4f, 0, 1);
        fontGreen = generator.generateFont(param);
        //синий
        param.color = new Color(0, 0, 1, 1);
        fontBlue = generator.generateFont(param);
        //циан
        param.color = new Color(0, 1, 1, 1);
        fontCyan = generator.generateFont(param);
        //пурпурный
        param.color = new Color(1, 0, 1, 1);
        fontMagenta = generator.generateFont(param);
        //белый
        param.color = new Color(1, 1, 1, 1);
        fontWhite = generator.generateFont(param);

        //уничтожим генератор
        generator.dispose();

    }

    //возвращает выбранный шрифт обычного размера
    public BitmapFont getRegularFont(String colorName){
        // Matches the name exactly and is case-sensitive, so "black" or "Gray" returns null. A
        // null colorName throws a NullPointerException when matches is called on it.
        return colorName.matches("Black") ? fontBlack : colorName.matches("Yellow") ? fontYellow : colorName.matches("Blue") ? fontBlue :
                                                             colorName.matches("Red") ? fontRed : colorName.matches("Green") ? fontGreen :
                                                            colorName.matches("Cyan") ? fontCyan : colorName.matches("Magenta") ? fontMagenta :
                                                            colorName.matches("White") ? fontWhite : null;
    }

    //создаем стили для кнопок
    private void createTextButtonStyles(){

        // Big and regular buttons share the same three drawables and differ only in font. The
        // credits and rate styles set only an up image, so they have no separate pressed or
        // disabled look.
        bigTextButtonStyle = new TextButton.TextButtonStyle();

        bigTextButtonStyle.up = mainSkin.getDrawable("button_normal");
        bigTextButtonStyle.down = mainSkin.getDrawable("button_pressed");
        bigTextButtonStyle.disabled = mainSkin.getDrawable("button_disabled");
        bigTextButtonStyle.font = bigFontBlack;

        regularTextButtonStyle = new TextButton.TextButtonStyle();

        regularTextButtonStyle.up = mainSkin.getDrawable("button_normal");
        regularTextButtonStyle.down = mainSkin.getDrawable("button_pressed");
        regularTextButtonStyle.disabled = mainSkin.getDrawable("button_disabled");
        regularTextButtonStyle.font = mediumFontBlack;

        creditsTextButtonStyle = new TextButton.TextButtonStyle();

        creditsTextButtonStyle.up = mainSkin.getDrawable("button_normal_credits");
        creditsTextButtonStyle.font = mediumFontBlack;

        rateTextButtonStyle = new TextButton.TextButtonStyle();

        rateTextButtonStyle.up = mainSkin.getDrawable("button_normal_rate");
        rateTextButtonStyle.font = mediumFontBlack;

    }

    //возвращаем стили кнопок
    public TextButton.TextButtonStyle getBigTextButtonStyle(){
        return bigTextButtonStyle;
    }
    public TextButton.TextButtonStyle getRegularTextButtonStyle(){
        return regularTextButtonStyle;
    }
    public TextButton.TextButtonStyle getCreditsTextButtonStyle(){
        return creditsTextButtonStyle;
    }
    public TextButton.TextButtonStyle getRateTextButtonStyle(){
        return rateTextButtonStyle;
    }

    //создаем стили для меток
    private void createLabelStyles(){

        // fontColor is left unset, so the text color comes from the color baked into each
        // generated font.
        blackLabelStyle = new Label.LabelStyle();
        blackLabelStyle.font = fontBlack;

        yellowLabelStyle = new Label.LabelStyle();
        yellowLabelStyle.font = fontYellow;

        redLabelStyle = new Label.LabelStyle();
        redLabelStyle.font = fontRed;

        greenLabelStyle = new Label.LabelStyle();
        greenLabelStyle.font = fontGreen;

        blueLabelStyle = new Label.LabelStyle();
        blueLabelStyle.font = fontBlue;

        cyanLabelStyle = new Label.LabelStyle();
        cyanLabelStyle.font = fontCyan;

        magentaLabelStyle = new Label.LabelStyle();
        magentaLabelStyle.font = fontMagenta;

        whiteLabelStyle = new Label.LabelStyle();
        whiteLabelStyle.font = fontWhite;

        bigLabelStyleBlack = new Label.LabelStyle();
        bigLabelStyleBlack.font = bigFontBlack;

        mediumLabelStyleBlack = new Label.LabelStyle();
        mediumLabelStyleBlack.font = mediumFontBlack;

        mediumLabelStyleYellow = new Label.LabelStyle();
        mediumLabelStyleYellow.font = mediumFontYellow;

        mediumLabelStyleRed = new Label.LabelStyle();
        mediumLabelStyleRed.font = mediumFontRed;

        mediumLabelStyleGreen = new Label.LabelStyle();
        mediumLabelStyleGreen.font = mediumFontGreen;

    }

    //возвращаем стиль для простой метки нужного цвета
    public Label.LabelStyle getRegularLabelStyle(String colorName) {
        // Accepts the same eight exact names as getRegularFont, and returns null for any other
        // name.
        return colorName.matches("Black") ? blackLabelStyle : colorName.matches("Yellow") ? yellowLabelStyle :
                colorName.matches("Green") ? greenLabelStyle : colorName.matches("Red") ? redLabelStyle :
                colorName.matches("Blue") ? blueLabelStyle : colorName.matches("Cyan") ? cyanLabelStyle :
                colorName.matches("Magenta") ? magentaLabelStyle : colorName.matches("White") ? whiteLabelStyle : null;
    }

    //возвращаем стиль для метки среднего размера нужного цвета
    public Label.LabelStyle getMediumLabelStyle(String colorName) {
        // Only Black, Yellow, Green and Red exist at medium size, so "Blue", "White" and the other
        // colors return null here.
        return colorName.matches("Black") ? mediumLabelStyleBlack : colorName.matches("Yellow") ? mediumLabelStyleYellow :
                                                   colorName.matches("Green") ? mediumLabelStyleGreen :
                                                                        colorName.matches("Red") ? mediumLabelStyleRed : null;
    }

    //возвращаем стиль для метки большого размера черного цвета
    public Label.LabelStyle getBigLabelStyle() {
        // The only big label style, and it is black.
        return bigLabelStyleBlack;
    }

    //создаем стили для текстовых полей
    private void createTextFieldStyles(){

        // Black fontColor on a black font keeps the text black. Cursor and selection drawables are
        // shared with the dialog style, which differs in font size and borderless background.
        bigTextFieldStyle = new TextField.TextFieldStyle();
        bigTextFieldStyle.font = bigFontBlack;
        bigTextFieldStyle.fontColor = new Color(0, 0, 0, 1);
        bigTextFieldStyle.background = mainSkin.getDrawable("textfield");
        bigTextFieldStyle.cursor = mainSkin.getDrawable("cursor");
        bigTextFieldStyle.selection = mainSkin.getDrawable("selection");

        dialogTextFieldStyle = new TextField.TextFieldStyle();
        dialogTextFieldStyle.font = mediumFontBlack;
        dialogTextFieldStyle.fontColor = new Color(0, 0, 0, 1);
        dialogTextFieldStyle.background = mainSkin.getDrawable("textfield_noborder");
        dialogTextFieldStyle.cursor = mainSkin.getDrawable("cursor");
        dialogTextFieldStyle.selection = mainSkin.getDrawable("selection");

    }

    //возвращаем стили текстовых полей
    public TextField.TextFieldStyle getBigTextFieldStyle(){
        return bigTextFieldStyle;
    }
    public TextField.TextFieldStyle getDialogTextFieldStyle(){
        return dialogTextFieldStyle;
    }

    //создаем стиль окна
    private void createWindowStyle(){

        // The title uses the regular yellow font, and the background reuses the textfield
        // drawable.
        windowStyle = new Window.WindowStyle();
        windowStyle.titleFont = fontYellow;
        windowStyle.background = mainSkin.getDrawable("textfield");

    }

    //возвращаем стиль окна
    public Window.WindowStyle getWindowStyle(){
        return windowStyle;
    }

    //стиль переключателя
    private void createCheckBoxStyle(){

        // Checkbox images come from the skin and their minimum size is then set in scaled units.
        checkBoxStyle = new CheckBox.CheckBoxStyle();
        checkBoxStyle.checkboxOn = mainSkin.getDrawable("checkbox_on");
        checkBoxStyle.checkboxOff = mainSkin.getDrawable("checkbox_off");
        // Width scales by k_w and height by k_h. For example, with both factors at 2 the box is at
        // least 46 by 36.
        checkBoxStyle.checkboxOn.setMinWidth(92/ gm.getK_w());//ширина 92 пикселя
        checkBoxStyle.checkboxOn.setMinHeight(72/ gm.getK_h());//высота 72 пикселя
        checkBoxStyle.checkboxOff.setMinWidth(92/ gm.getK_w());
        checkBoxStyle.checkboxOff.setMinHeight(72/ gm.getK_h());
        checkBoxStyle.font = bigFontBlack;

    }

    //возвращаем стиль переключателя
    public CheckBox.CheckBoxStyle getCheckBoxStyle(){
        return checkBoxStyle;
    }

    //стили для выпадающих списков
    private void createSelectBoxStyle(){

        //стиль для самого поля
        selectBoxStyle = new SelectBox.SelectBoxStyle();
        selectBoxStyle.background = mainSkin.getDrawable("selectbox_bg");
        selectBoxStyle.font = bigFontBlack;
        selectBoxStyle.fontColor = new Color(1, 1, 0, 1);
        //стиль для списка
        List.ListStyle listStyle = new List.ListStyle();
        // The drop-down list needs a font and a selection drawable to draw and highlight its
        // items.
        listStyle.selection = mainSkin.getDrawable("selection");
        listStyle.font = bigFontBlack;
        //стиль для скроллПэйна
        ScrollPane.ScrollPaneStyle scrollPaneStyle = new ScrollPane.ScrollPaneStyle();
        scrollPaneStyle.background = mainSkin.getDrawable("scrollpane_bg");
        //передаем стили
        selectBoxStyle.listStyle = listStyle;
        selectBoxStyle.scrollStyle = scrollPaneStyle;

    }

    //возвращаем стиль выпадающих списков
    public SelectBox.SelectBoxStyle getSelectBoxStyle(){
        return selectBoxStyle;
    }

    //загружаем и назначаем текстуры скину
    private void loadTextures(){

        // One local variable is reused for each atlas. Only the skin keeps the regions, found
        // later by their region names.
        TextureAtlas atlas;

        //анимация загрузки
        atlas = new TextureAtlas(Gdx.files.internal("graphics/loading/loading.atlas"));
        mainSkin.addRegions(atlas);

        //анимация входа в актив
        atlas = new TextureAtlas(Gdx.files.internal("graphics/enterToActives/enterToActives.atlas"));
        mainSkin.addRegions(atlas);
        //анимация входа в окно статистики
        atlas = new TextureAtlas(Gdx.files.internal("graphics/enterToStatistics/enterToStatistics.atlas"));
        mainSkin.addRegions(atlas);
        //анимация звезды
        atlas = new TextureAtlas(Gdx.files.internal("graphics/star/star.atlas"));
        mainSkin.addRegions(atlas);
        //анимация денег
        atlas = new TextureAtlas(Gdx.files.internal("graphics/money/money.atlas"));
        mainSkin.addRegions(atlas);
        //анимация кубка
        atlas = new TextureAtlas(Gdx.files.internal("graphics/kubok/kubok.atlas"));
        mainSkin.addRegions(atlas);
        //анимация кубиков
        atlas = new TextureAtlas(Gdx.files.internal("graphics/dice/dice.atlas"));
        mainSkin.addRegions(atlas);
        //передвижение игрока
        atlas = new TextureAtlas(Gdx.files.internal("graphics/move/move.atlas"));
        mainSkin.addRegions(atlas);
        //сектора
        atlas = new TextureAtlas(Gdx.files.internal("graphics/sectors/sectors.atlas"));
        mainSkin.addRegions(atlas);

        //фоновая текстура
        backGroundTexture = new Texture(Gdx.files.internal("graphics/mainBackground.png"));

    }

    //возвращаем основной скин
    public Skin getSkin(){
        return mainSkin;
    }

    //возвращаем текстуру заднего фона
    public Texture getBackGroundTexture() {
        return backGroundTexture;
    }

    //возвращаем текстуру с цветом
    public Drawable getColor(String colorName){
        // Takes a different set of names from the font getters: Gray exists here, but Black and
        // White return null, as does any other string.
        return colorName.matches("Yellow") ? mainSkin.getDrawable("yellowColor") : colorName.matches("Green") ? mainSkin.getDrawable("greenColor") :
                      colorName.matches("Red") ? mainSkin.getDrawable("redColor") : colorName.matches("Blue") ? mainSkin.getDrawable("blueColor") :
                      colorName.matches("Cyan") ? mainSkin.getDrawable("cyanColor") : colorName.matches("Magenta") ? mainSkin.getDrawable("magentaColor") :
                      colorName.matches("Gray") ? mainSkin.getDrawable("grayColor") : null;
    }

    //загрузка звуков
    private void loadSounds() {

        //for buttons
        mapOfSounds.put("buttonClick", Gdx.audio.newSound(Gdx.files.internal("sounds/buttonClick.wav")));
        //for hero moving
        mapOfSounds.put("move", Gdx.audio.newSound(Gdx.files.internal("sounds/move.wav")));
        //sounds for board cards and cards of chances and communities
        mapOfSounds.put("moneyPlus", Gdx.audio.newSound(Gdx.files.internal("sounds/moneyPlus.wav")));
        mapOfSounds.put("moneyMinus", Gdx.audio.newSound(Gdx.files.internal("sounds/moneyMinus.wav")));
        mapOfSounds.put("debtPlus", Gdx.audio.newSound(Gdx.files.internal("sounds/debtPlus.wav")));
        mapOfSounds.put("debtMinus", Gdx.audio.newSound(Gdx.files.internal("sounds/debtMinus.wav")));
        mapOfSounds.put("influencePlus", Gdx.audio.newSound(Gdx.files.internal("sounds/influencePlus.wav")));
        mapOfSounds.put("influenceMinus", Gdx.audio.newSound(Gdx.files.internal("sounds/influenceMinus.wav")));
        mapOfSounds.put("productPlus", Gdx.audio.newSound(Gdx.files.internal("sounds/productPlus.wav")));
        mapOfSounds.put("productMinus", Gdx.audio.newSound(Gdx.files.internal("sounds/productMinus.wav")));
        mapOfSounds.put("activesPlus", Gdx.audio.newSound(Gdx.files.internal("sounds/activesPlus.wav")));
        mapOfSounds.put("activesMinus", Gdx.audio.newSound(Gdx.files.internal("sounds/activesMinus.wav")));
        mapOfSounds.put("depozit", Gdx.audio.newSound(Gdx.files.internal("sounds/depozit.wav")));
        mapOfSounds.put("nextPlayer", Gdx.audio.newSound(Gdx.files.internal("sounds/nextPlayer.wav")));
        //for dice
        mapOfSounds.put("dice", Gdx.audio.newSound(Gdx.files.internal("sounds/dice.wav")));

        gm.writeLog("White#", "Звуки загружены");

    }

    //возвращаем Map звуков
    public Map<String, Sound> getMapOfSounds() {
        // Returns the live map itself, so changes made through it affect every later lookup.
        return mapOfSounds;
    }

    //загрузка муызки
    private void loadMusics(){

        //создаем список доступных для воспроизведения мелодий
        listOfNamesOfMusic = new ArrayList<>();
        listOfNamesOfMusic.add("Kevin MacLeod - Cheery Monday");
        listOfNamesOfMusic.add("Kevin MacLeod - Digital Lemonade");
        listOfNamesOfMusic.add("Kevin MacLeod - Doobly Doo");
        listOfNamesOfMusic.add("Kevin MacLeod - Industrious Ferret");

        gm.writeLog("White#", "Список музыкальных композиций создан");

    }

    //запуск воспроизведения музыки
    public void playMusic(){
        // Repeats the draw until it differs from the last index. With four tracks, each draw has a
        // three-in-four chance of being accepted.
        int numOfNameOfMusicInList;//переменная для формирования пути к файлу
        do{
            numOfNameOfMusicInList = randForMusic.nextInt(listOfNamesOfMusic.size());
        }while (numOfLastPlayMusic == numOfNameOfMusicInList);
        // Saved before loading the file, so the next call, including one from the completion
        // listener, avoids this track.
        numOfLastPlayMusic = numOfNameOfMusicInList;

        //запускаем выбранный файл
        backgroundMusic = Gdx.audio.newMusic(Gdx.files.internal("music/" + listOfNamesOfMusic.get(numOfNameOfMusicInList) + ".mp3"));
        backgroundMusic.play();
        // numOfLastPlayMusic now equals the chosen index, so this is the name of the track just
        // started.
        nameOfMusicPlay = listOfNamesOfMusic.get(numOfLastPlayMusic);

        gm.writeLog("White#", "Музыкальная композиця " + nameOfMusicPlay + " запущена на воспроизведение");

        //задаем таймер для показа названия
        timer = new Timer();
        taskForShowNameOfMusic = new TaskCounterSeconds(gm,3);
        timer.schedule(taskForShowNameOfMusic, 0, 1000);

        // When a track ends, the listener frees it and starts the next random track, so music
        // keeps cycling until stopMusic is called.
        backgroundMusic.setOnCompletionListener(new Music.OnCompletionListener() {
            @Override
            public void onCompletion(Music aMusic) {
                // The finished instance is released before playMusic assigns a new one to
                // backgroundMusic.
                aMusic.dispose();
                UIManager.this.playMusic();
            }
        });
    }

    public void stopMusic(){
        // Requires an earlier playMusic call, because backgroundMusic is null until then.
        backgroundMusic.stop();
        backgroundMusic.dispose();

        //уничтожим таймер если он существует
        if(taskForShowNameOfMusic != null){
            // Resetting the counter and name means a later playMusic starts its display from zero.
            counterForShowNameOfMusic = 0;
            nameOfMusicPlay = "";
            taskForShowNameOfMusic.cancel();
            taskForShowNameOfMusic = null;
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Returns an empty string when no track name should be shown.
     */
    public String getNameOfMusic() {
        return nameOfMusicPlay;
    }

    //увеличиваем счетчик показа названия музыки, по истечении сбрасываем название и таймер
    public void incrementCounterForShowNameOfMusic() {
        // After a reset the counter reaches 6 on the sixth call, so if it is called once per timer
        // tick the name is cleared on the sixth tick.
        ++counterForShowNameOfMusic;
        if(counterForShowNameOfMusic > 5){
            counterForShowNameOfMusic = 0;
            nameOfMusicPlay = "";
            // Cancels both the scheduled task and the Timer. Clearing the fields lets stopMusic
            // skip this cleanup, since it checks the task for null.
            taskForShowNameOfMusic.cancel();
            taskForShowNameOfMusic = null;
            timer.cancel();
            timer = null;
        }
    }
}
