package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.Deque;

import app.stub.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: boots the app under Robolectric from its manifest (App, then the launcher SplashActivity) with the
 * server stand-in behind it, and plays user actions read from a file (system property start.actions) or standard
 * input, one per line:
 * click ID|TEXT, type ID TEXT, back, wait [MS], print, png FILE.
 * It only does the host's part: it launches the activities the app starts and shows the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final Deque<Activity> stack = new ArrayDeque<>();

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
    }

    /** Before App is created: every URL it names at its start reaches the stand-in. */
    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Test
    public void play() throws Exception {
        // The system creates the manifest's providers as the process starts (Facebook's starts its SDK);
        // Robolectric only on first use.
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        for (android.content.pm.ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PROVIDERS).providers) {
            app.getContentResolver().acquireContentProviderClient(provider.authority).close();
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.rallevex.sticker");
        launch(launcher.setComponent(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launcher, 0).getComponentInfo().getComponentName()));
        String file = System.getProperty("start.actions");
        BufferedReader in = new BufferedReader(file == null || file.isEmpty()
                ? new InputStreamReader(System.in) : new FileReader(file));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            try {
                act(line);
            } catch (Exception e) {
                System.out.println("! " + e);
            }
            settle(300);
        }
    }

    private void act(String line) throws Exception {
        String[] parts = line.split("\\s+", 2);
        String arg = parts.length > 1 ? parts[1] : "";
        switch (parts[0]) {
            case "click": {
                // a text found inside a clickable view (a tab, a list row) clicks that view
                View view = find(arg);
                while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                view.performClick();
                break;
            }
            case "type": {
                String[] idText = arg.split("\\s+", 2);
                View view = find(idText[0]);
                ((EditText) view).setText(idText.length > 1 ? idText[1] : "");
                break;
            }
            case "back":
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
                else top().onBackPressed();
                break;
            case "wait":
                settle(arg.isEmpty() ? 1000 : Long.parseLong(arg));
                break;
            case "print":
                System.out.println("activity " + top().getClass().getName());
                print(top().getWindow().getDecorView(), "  ");
                Dialog shown = ShadowDialog.getLatestDialog();
                if (shown != null && shown.isShowing()) {
                    System.out.println("dialog " + shown.getClass().getName());
                    print(shown.getWindow().getDecorView(), "  ");
                }
                break;
            case "png": {
                View root = top().getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                root.draw(canvas);
                Dialog open = ShadowDialog.getLatestDialog();
                if (open != null && open.isShowing()) {
                    View window = open.getWindow().getDecorView();
                    canvas.drawARGB(96, 0, 0, 0);
                    canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
                    window.draw(canvas);
                }
                try (FileOutputStream out = new FileOutputStream(arg)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("saved " + arg);
                break;
            }
            default:
                System.out.println("! unknown action: " + parts[0]);
        }
    }

    /** Real time the app's clock has been moved up to. */
    private long clock = System.currentTimeMillis();

    /**
     * Runs posted work for a while, the app's clock keeping up with real time (timers and countdowns tick), launches
     * what the app started and drops what it finished.
     */
    private void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            long now = System.currentTimeMillis();
            ShadowLooper.idleMainLooper(Math.max(0, now - clock), java.util.concurrent.TimeUnit.MILLISECONDS);
            clock = now;
            Intent next = shadowOf(top()).getNextStartedActivity();
            if (next != null) launch(next);
            while (stack.size() > 1 && top().isFinishing()) stack.pop();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    private void launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.push(Robolectric.buildActivity(type, intent).setup().get());
            System.out.println("started " + type.getName());
        } catch (ClassNotFoundException | RuntimeException e) {
            System.out.println("! not started " + intent + ": " + e);
        }
    }

    private Activity top() {
        return stack.peek();
    }

    private View find(String key) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), key) : null;
        if (found == null) found = find(top().getWindow().getDecorView(), key);
        if (found == null) throw new IllegalArgumentException("no visible view " + key);
        return found;
    }

    private static View find(View view, String key) {
        if (!view.isShown()) return null;
        if (key.equals(name(view)) || view instanceof TextView && key.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), key);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void print(View view, String indent) {
        if (!view.isShown()) return;
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String id = name(view);
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private static String name(View view) {
        try {
            return view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (RuntimeException e) {
            return "";
        }
    }
}
