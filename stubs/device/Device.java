/*
 * Stand-in for the phone: builds the launcher activity under Robolectric, plays the GL thread
 * (surface created, surface changed at a landscape size, then a frame at a steady rate while the
 * main looper idles so that toasts and posted work run), gives each music file a media info so that
 * it loads and ends, and delivers taps and the Back key to the game's view as a finger does.
 * Run as a program, it reads commands from standard input (tap X Y, back, type TEXT, del N, wait MS,
 * quit; the end of input quits too) and prints the game's log, each toast and each intent that the
 * game starts. The program keeps the phone's storage (the application's databases and preferences)
 * in the folder phone/ of the checkout from one run to the next; tests start from a fresh phone.
 */
package device;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.valriria.tonsofmoney.AndroidLauncher;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import javax.microedition.khronos.opengles.GL10;

public class Device {
    public static final int WIDTH = 1680;
    public static final int HEIGHT = 1050;
    public static final int FRAME_MS = 33;
    private static final int TRACK_MS = 4000;
    /** Where the program keeps the phone's storage between runs, and the folders of it that are kept. */
    private static final File KEPT = new File("phone");
    private static final String[] KEPT_FOLDERS = {"databases", "shared_prefs"};

    public final AndroidLauncher activity;
    private final AndroidGraphics graphics;
    private final GL10 gl = StubGL.gl10();
    private int logsShown = 0;
    private int toastsShown = 0;
    private boolean echo = false;

    private Device() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(TRACK_MS, 0));
        activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        graphics = (AndroidGraphics) activity.getGraphics();
    }

    /** Starts the launcher and its surface; the game's create() has run when this returns. */
    public static Device start() {
        Device device = new Device();
        device.graphics.onSurfaceCreated(device.gl, null);
        device.graphics.setGL20(StubGL.gl20());
        device.graphics.onSurfaceChanged(device.gl, WIDTH, HEIGHT);
        device.frame();
        return device;
    }

    /** One frame: the main looper's clock moves on by a frame, then the game renders. */
    public void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
        graphics.onDrawFrame(gl);
        if (echo) print();
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) frame();
    }

    /** Frames for about ms milliseconds of real time, since the game's timers run on real time. */
    public void play(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end && !activity.isFinishing()) {
            long next = System.currentTimeMillis() + FRAME_MS;
            frame();
            long rest = next - System.currentTimeMillis();
            try {
                if (rest > 0) Thread.sleep(rest);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** A finger down at (x, y) in screen pixels, and up a frame later. */
    public void tap(float x, float y) {
        View view = graphics.getView();
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        frame();
        view.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        frame();
    }

    /** The Back key, down and up, to the activity as the phone hands it on. */
    public void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frame();
    }

    /** The characters of the text, as the phone's keyboard sends them to the focused field. */
    public void type(String text) {
        KeyCharacterMap keyboard = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD);
        for (char c : text.toCharArray()) {
            KeyEvent[] events = keyboard.getEvents(new char[] {c});
            // a character that has no key on the keyboard's map comes as text, as a keyboard app commits it
            if (events == null || events[0].getKeyCode() == KeyEvent.KEYCODE_UNKNOWN) {
                events = new KeyEvent[] {new KeyEvent(SystemClock.uptimeMillis(), String.valueOf(c), KeyCharacterMap.VIRTUAL_KEYBOARD, 0)};
            }
            for (KeyEvent event : events) activity.dispatchKeyEvent(event);
        }
        frame();
    }

    /** The keyboard's delete key, pressed count times. */
    public void delete(int count) {
        for (int i = 0; i < count; i++) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
        frame();
    }

    /** Copies the kept folders of the phone's storage from one folder to the other, in place of what was there. */
    private static void copyStorage(File from, File to) throws IOException {
        for (String name : KEPT_FOLDERS) {
            File[] files = new File(from, name).listFiles();
            if (files == null) continue;
            File folder = new File(to, name);
            File[] old = folder.listFiles();
            if (old != null) for (File file : old) Files.delete(file.toPath());
            Files.createDirectories(folder.toPath());
            for (File file : files) Files.copy(file.toPath(), new File(folder, file.getName()).toPath());
        }
    }

    private void print() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logsShown < logs.size(); logsShown++) {
            ShadowLog.LogItem item = logs.get(logsShown);
            System.out.println("log " + item.tag + ": " + item.msg + (item.throwable == null ? "" : " " + item.throwable));
        }
        if (toastsShown < ShadowToast.shownToastCount()) {
            toastsShown = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("intent: " + intent.getAction() + " " + intent.getData());
        }
    }

    /** The run as a program: the sandbox that Robolectric builds for a test holds it. */
    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void run() throws IOException {
            final LinkedBlockingQueue<String> commands = new LinkedBlockingQueue<>();
            Thread reader = new Thread(() -> {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                    for (String line; (line = in.readLine()) != null; ) commands.add(line.trim());
                } catch (Exception e) {
                    e.printStackTrace(System.out);
                }
                commands.add("quit");
            });
            reader.setDaemon(true);
            reader.start();
            File storage = RuntimeEnvironment.getApplication().getDataDir();
            copyStorage(KEPT, storage);
            Device device = start();
            device.echo = true;
            device.print();
            while (!device.activity.isFinishing()) {
                String command = commands.poll();
                if (command == null) {
                    device.play(FRAME_MS);
                    continue;
                }
                String[] words = command.split("\\s+");
                System.out.println("> " + command);
                if (words[0].equals("quit")) break;
                else if (words[0].equals("tap")) device.tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
                else if (words[0].equals("back")) device.back();
                else if (words[0].equals("type")) device.type(command.substring(4).trim());
                else if (words[0].equals("del")) device.delete(Integer.parseInt(words[1]));
                else if (words[0].equals("wait")) device.play(Long.parseLong(words[1]));
            }
            device.play(FRAME_MS);
            copyStorage(storage, KEPT);
            System.out.println(device.activity.isFinishing() ? "the game finished" : "quit");
        }
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        System.out.flush();
        // The game's timer threads and the GL thread of the surface view never end by themselves.
        Runtime.getRuntime().halt(result.wasSuccessful() ? 0 : 1);
    }
}
