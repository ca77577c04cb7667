package com.valriria.tonsofmoney.screens;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.valriria.tonsofmoney.core.GameManager;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import device.Device;

/** Starts the game on the device stand-in and works its screens as a player's finger does. */
@RunWith(RobolectricTestRunner.class)
public abstract class OnDevice {
    protected Device device;
    protected GameManager gm;

    protected void start() {
        device = Device.start();
        gm = (GameManager) device.activity.getApplicationListener();
    }

    protected String text(String key) {
        return gm.getUIManager().getStrings().get(key);
    }

    /** The first visible actor of the shown screen that is of the type and passes the test. */
    protected <T extends Actor> T find(Class<T> type, Predicate<T> test) {
        // Only actors on the stage of the screen shown now are searched; a hidden window on
        // another screen never matches.
        T found = find(((BaseScreen) gm.getScreen()).stage.getRoot(), type, test);
        if (found == null) throw new AssertionError("no " + type.getSimpleName() + " on " + gm.getScreen());
        return found;
    }

    private <T extends Actor> T find(Group group, Class<T> type, Predicate<T> test) {
        for (Actor actor : group.getChildren()) {
            // A hidden actor is skipped together with all its children, so buttons of a hidden
            // window are never found.
            if (!actor.isVisible()) continue;
            // Depth first in child order: the first match wins, even if a later sibling also
            // passes.
            if (type.isInstance(actor) && test.test(type.cast(actor))) return type.cast(actor);
            if (actor instanceof Group) {
                T found = find((Group) actor, type, test);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected void tap(Actor actor) {
        Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        // Stage y counts up from the bottom and the touch y counts down from the top. For example,
        // a centre at stage y 285 is tapped at 1050 - 285 = 765.
        device.tap(centre.x, Device.HEIGHT - centre.y);
    }

    /** Taps the visible button that shows the text of the key. */
    protected void tapButton(String key) {
        tapButtonShowing(text(key));
    }

    protected void tapButtonShowing(String shown) {
        tap(find(TextButton.class, button -> button.getText().toString().equals(shown)));
    }

    /**
     * A new game against the one bot the screen offers, under the given name; the player takes
     * number 6, so the bot moves first. Returns when the board shows.
     */
    protected void startNewGame(String name) {
        tapButton("butNewGameText");
        joinAs(name, 6);
    }

    /** On the new game screen: the name typed, then the number chosen. */
    protected void joinAs(String name, int number) {
        find(TextField.class, field -> true).setText(name);
        // the number images stand in two rows of three
        int at = gm.getContentManager().getListOfNumbersOfPlayers().indexOf(number);
        // Index 0 to 2 is the upper row and 3 to 5 the lower row. Index 4 taps x 1325, y 1050 -
        // 135 = 915. A number not in the list gives index -1, which throws.
        device.tap(new float[] {1125, 1325, 1515}[at % 3], Device.HEIGHT - (at < 3 ? 285 : 135));
        waitFor(() -> gm.getScreen() == gm.getGameFieldScreen());
    }

    /** The live threads of java.util.Timer. */
    protected Set<Thread> timerThreads() {
        // java.util.Timer names its threads "Timer-" and a counter unless it is given a name.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getName().matches("Timer-\\d+")).collect(Collectors.toSet());
    }

    /** Plays frames until the condition holds, for at most twenty seconds. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) device.play(Device.FRAME_MS);
        // This checks once more after the deadline, so a condition that comes true on the last
        // frame still passes.
        assertTrue(condition.getAsBoolean());
    }
}
