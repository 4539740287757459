package start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.login.FacebookAnswerKt;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Status;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.TreeSet;

import app.stub.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: boots the app under Robolectric from its manifest (App, then the launcher SplashActivity) on a
 * phone-size screen with the server stand-in behind it, and plays user actions read from a file (system property
 * start.actions) or standard input, one per line (README, "Start").
 * It plays the phone's part and nothing more: the activity stack with its lifecycle and results, permission answers,
 * the gallery and camera, the clipboard, the other apps (their intents printed), the sign-in services' answers and a
 * finger.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";
    private static final String GOOGLE_SIGN_IN = "com.google.android.gms.auth.api.signin.internal.SignInHubActivity";
    private static final String FACEBOOK_SIGN_IN = "com.facebook.FacebookActivity";

    /** A screen of the stack: its activity, and the caller its result goes to when it was started for one. */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final Intent intent;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, Activity caller, Intent intent, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private final Deque<Screen> stack = new ArrayDeque<>();
    private Application app;
    private TestMediaStore media;
    /** The answer the permission dialog gives. */
    private boolean allow = true;
    /** The sign-in service's screen the app waits on (its intent and caller), null when none is open. */
    private Intent signIn;
    private Activity signInCaller;
    private Toast printedToast;

    /** The host's lines; what the app and its libraries print goes to standard error. */
    private static final PrintStream OUT = new PrintStream(new FileOutputStream(FileDescriptor.out), true);

    public static void main(String[] args) {
        System.setOut(System.err);
        System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
    }

    /** Before App is created: every URL it names at its start reaches the stand-in. */
    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Test
    public void play() throws Exception {
        app = RuntimeEnvironment.getApplication();
        media = TestMediaStore.install();
        // view animations run as the screen is drawn, to their end with their end delivered, as on a phone
        ShadowView.setUseRealViewAnimations(true);
        // The system creates the manifest's providers as the process starts (Facebook's starts its SDK);
        // Robolectric only on first use.
        for (android.content.pm.ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS).providers) {
            app.getContentResolver().acquireContentProviderClient(provider.authority).close();
        }
        act("start");
        String file = System.getProperty("start.actions");
        BufferedReader in = new BufferedReader(file == null || file.isEmpty()
                ? new InputStreamReader(System.in) : new FileReader(file));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            OUT.println("> " + line);
            try {
                act(line);
            } catch (Exception e) {
                OUT.println("! " + e);
            }
            settle(300);
        }
    }

    private void act(String line) throws Exception {
        String[] parts = line.split("\\s+", 2);
        String arg = parts.length > 1 ? parts[1] : "";
        String[] words = arg.split("\\s+");
        switch (parts[0]) {
            case "click": {
                // a text found inside a clickable view (a tab, a list row) clicks that view
                View view = find(arg, false);
                // a text that is wholly a link clicks its link
                if (view != null && clickLink(view, arg)) break;
                while (view != null && !view.isClickable()) {
                    view = view.getParent() instanceof View ? (View) view.getParent() : null;
                }
                if (view == null) {
                    // else a link inside a text
                    if (!clickLink(windows().get(0), arg)) throw new IllegalArgumentException("no visible view " + arg);
                    break;
                }
                if (!view.isEnabled()) throw new IllegalStateException(arg + " is disabled");
                view.performClick();
                break;
            }
            case "type":
                field(words[0]).setText(arg.substring(words[0].length()).trim());
                break;
            case "enter": {
                // the keyboard's action key: the field's own action, Done where it sets none
                EditText field = field(arg);
                int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
                field.onEditorAction(action > EditorInfo.IME_ACTION_NONE ? action : EditorInfo.IME_ACTION_DONE);
                break;
            }
            case "start":
                // the launcher icon: a new task when the app is closed, else its task back in front
                if (stack.isEmpty()) {
                    open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()),
                            null, -1);
                } else {
                    act("front");
                }
                break;
            case "row":
                row(find(words[0], true), Integer.parseInt(words[1]), words.length > 2 ? words[2] : null);
                break;
            case "drag":
                drag(find(words[0], true), Float.parseFloat(words[1]), Float.parseFloat(words[2]),
                        Float.parseFloat(words[3]), Float.parseFloat(words[4]));
                break;
            case "back":
                back();
                break;
            case "wait":
                settle(arg.isEmpty() ? 1000 : Long.parseLong(arg));
                break;
            case "print":
                print();
                break;
            case "png":
                png(arg);
                break;
            case "home":
                top().controller.pause().stop();
                OUT.println("the app is in the background");
                break;
            case "front":
                top().controller.restart().resume();
                OUT.println("the app is in front");
                break;
            case "allow":
            case "deny":
                allow = parts[0].equals("allow");
                break;
            case "install": {
                PackageInfo info = new PackageInfo();
                info.packageName = arg;
                info.applicationInfo = new ApplicationInfo();
                info.applicationInfo.packageName = arg;
                shadowOf(app.getPackageManager()).installPackage(info);
                OUT.println("installed " + arg);
                break;
            }
            case "photo":
                media.add(words.length > 1 ? words[1].hashCode() : 0, words.length > 1 ? words[1] : "Camera",
                        System.currentTimeMillis() / 1000, "image/png", Color.parseColor(words[0]));
                break;
            case "copy":
                app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("text", arg));
                break;
            case "signin":
                signIn(words);
                break;
            case "query":
                query(Uri.parse(arg));
                break;
            case "open":
                try (InputStream stream = app.getContentResolver().openInputStream(Uri.parse(arg))) {
                    long bytes = 0;
                    for (int read; (read = stream.read(new byte[8192])) > 0; ) bytes += read;
                    OUT.println(arg + ": " + bytes + " bytes, " + app.getContentResolver().getType(Uri.parse(arg)));
                }
                break;
            default:
                OUT.println("! unknown action: " + parts[0]);
        }
    }

    /** Real time the app's clock has been moved up to. */
    private long clock = System.currentTimeMillis();

    /**
     * Runs posted work for a while, the app's clock keeping up with real time (timers and countdowns tick), opens what
     * the app started and closes what it finished.
     */
    private void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            long now = System.currentTimeMillis();
            ShadowLooper.idleMainLooper(Math.max(0, now - clock), java.util.concurrent.TimeUnit.MILLISECONDS);
            clock = now;
            for (ShadowActivity.IntentForResult next; !stack.isEmpty()
                    && (next = shadowOf(top().controller.get()).getNextStartedActivityForResult()) != null; ) {
                open(next.intent, top().controller.get(), next.requestCode);
            }
            closeFinished();
            if (!stack.isEmpty()) draw(); // a frame: what views set up while drawing, and their animations
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** What the system does with an intent the app started: its own screen, an answer, or another app's part. */
    private void open(Intent intent, Activity caller, int requestCode) throws Exception {
        ComponentName component = intent.getComponent();
        if (component == null) {
            for (ResolveInfo info : app.getPackageManager().queryIntentActivities(intent, 0)) {
                if (info.activityInfo.packageName.equals(app.getPackageName())) {
                    component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
                    break;
                }
            }
        }
        if (REQUEST_PERMISSIONS.equals(intent.getAction())) {
            String[] names = intent.getStringArrayExtra(PERMISSION_NAMES);
            int[] results = new int[names.length];
            Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            if (allow) shadowOf(app).grantPermissions(names);
            else shadowOf(app).denyPermissions(names);
            OUT.println((allow ? "allowed " : "denied ") + String.join(", ", names));
            shadowOf(caller).receiveResult(intent, Activity.RESULT_OK,
                    new Intent().putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, results));
        } else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
            Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (OutputStream stream = app.getContentResolver().openOutputStream(output)) {
                TestMediaStore.picture(0xFFFF9800).compress(Bitmap.CompressFormat.JPEG, 90, stream);
            }
            OUT.println("camera: a photo written to " + output);
            shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, new Intent());
        } else if (component != null && (component.getClassName().equals(GOOGLE_SIGN_IN)
                || component.getClassName().equals(FACEBOOK_SIGN_IN))) {
            signIn = intent;
            signInCaller = caller;
            OUT.println("sign-in screen open: signin " + (component.getClassName().equals(GOOGLE_SIGN_IN)
                    ? "google ID NAME EMAIL" : "facebook ID NAME") + ", or back");
        } else if (component != null && component.getPackageName().equals(app.getPackageName())) {
            launch(new Intent(intent).setComponent(component), caller, intent, requestCode);
        } else {
            OUT.println("sent: " + describe(intent, "  "));
            if (intent.hasCategory(Intent.CATEGORY_HOME)) act("home");
        }
    }

    /** Pauses the screen below, starts and resumes the new one, then stops the one below. */
    private void launch(Intent intent, Activity caller, Intent sent, int requestCode) {
        Screen below = stack.peek();
        if (below != null) below.controller.pause();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.push(new Screen(Robolectric.buildActivity(type, intent).setup(), caller, sent, requestCode));
            OUT.println("started " + type.getName());
            if (below != null) below.controller.stop();
        } catch (ClassNotFoundException | RuntimeException e) {
            OUT.println("! not started " + intent + ": " + e);
            if (below != null) below.controller.resume();
        }
    }

    /**
     * Finished screens are stopped and destroyed; when the top one finishes, the one below is restarted and resumed,
     * and its result goes to the caller that asked for one.
     */
    private void closeFinished() {
        for (Screen screen : new ArrayList<>(stack)) {
            if (!screen.controller.get().isFinishing()) continue;
            boolean wasTop = screen == stack.peek();
            stack.remove(screen);
            Screen below = wasTop ? stack.peek() : null;
            if (wasTop) screen.controller.pause();
            if (below != null) below.controller.restart();
            if (screen.requestCode >= 0 && screen.caller != null && !screen.caller.isDestroyed()) {
                ShadowActivity result = shadowOf(screen.controller.get());
                shadowOf(screen.caller).receiveResult(screen.intent, result.getResultCode(), result.getResultIntent());
            }
            if (below != null) below.controller.resume();
            if (wasTop) screen.controller.stop();
            screen.controller.destroy();
            OUT.println("finished " + screen.controller.get().getClass().getName()
                    + (stack.isEmpty() ? ": the app is closed" : ""));
        }
    }

    /** Back goes to the open sign-in screen (a cancel), else to the top screen's dialog, else to the screen. */
    private void back() {
        if (signIn != null) {
            Intent cancel = signIn.getComponent().getClassName().equals(GOOGLE_SIGN_IN)
                    ? new Intent().putExtra("googleSignInStatus", new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED))
                    : null;
            answerSignIn(Activity.RESULT_CANCELED, cancel);
        } else {
            List<Dialog> dialogs = dialogs();
            if (dialogs.isEmpty()) top().controller.get().onBackPressed();
            else dialogs.get(dialogs.size() - 1).onBackPressed();
        }
    }

    /** Answers the open sign-in screen with a signed-in account, through the result intent each SDK reads. */
    private void signIn(String[] words) throws Exception {
        if (signIn == null) throw new IllegalStateException("no sign-in screen is open");
        boolean google = signIn.getComponent().getClassName().equals(GOOGLE_SIGN_IN);
        if (google != words[0].equals("google")) throw new IllegalStateException("the open sign-in screen is not " + words[0]);
        String id = words[1];
        if (google) {
            String name = String.join(" ", Arrays.asList(words).subList(2, words.length - 1));
            JSONObject account = new JSONObject().put("id", id).put("email", words[words.length - 1])
                    .put("displayName", name).put("obfuscatedIdentifier", id).put("grantedScopes", new JSONArray())
                    .put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
            answerSignIn(Activity.RESULT_OK, new Intent().putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
                    .putExtra("googleSignInAccount", GoogleSignInAccount.zaa(account.toString())));
        } else {
            String name = String.join(" ", Arrays.asList(words).subList(2, words.length));
            Profile.setCurrentProfile(new Profile(id, words[2], null, words[words.length - 1], name, null));
            AccessToken token = new AccessToken("token-" + id, FacebookSdk.getApplicationId(), id,
                    Collections.singletonList("public_profile"), null, null, null, null, null, null);
            answerSignIn(Activity.RESULT_OK, FacebookAnswerKt.facebookAnswer(signIn, token));
        }
    }

    private void answerSignIn(int resultCode, Intent data) {
        Intent sent = signIn;
        signIn = null;
        shadowOf(signInCaller).receiveResult(sent, resultCode, data);
    }

    /** Taps the [position]th item of a list or grid (a pager's list too) at its centre, or its view [child]. */
    private void row(View list, int position, String child) throws Exception {
        while (!(list instanceof RecyclerView || list instanceof AdapterView) && list instanceof ViewGroup) {
            list = ((ViewGroup) list).getChildAt(0);
        }
        if (list instanceof AdapterView) {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            adapterView.setSelection(position);
            settle(100);
            adapterView.performItemClick(adapterView.getChildAt(position - adapterView.getFirstVisiblePosition()),
                    position, adapterView.getItemIdAtPosition(position));
            return;
        }
        RecyclerView recycler = (RecyclerView) list;
        recycler.scrollToPosition(position);
        settle(100);
        View item = recycler.getLayoutManager().findViewByPosition(position);
        if (item == null) throw new IllegalArgumentException("no row " + position);
        if (child != null) {
            // the child, or its clickable parent inside the item, as click takes it
            View view = find(item, child);
            if (view == null) throw new IllegalArgumentException("no visible view " + child + " in row " + position);
            while (view != item && !view.isClickable()) view = (View) view.getParent();
            view.performClick();
            return;
        }
        drag(item, item.getWidth() / 2f, item.getHeight() / 2f, item.getWidth() / 2f, item.getHeight() / 2f);
    }

    /** One touch stroke on [view], in its own pixels: down, ten moves, up. */
    private static void drag(View view, float x1, float y1, float x2, float y2) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int step = 1; step <= 10 && (x1 != x2 || y1 != y2); step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16, MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * step / 10, y1 + (y2 - y1) * step / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    private void query(Uri uri) {
        try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor == null) {
                OUT.println(uri + ": no answer");
                return;
            }
            OUT.println(String.join(" | ", cursor.getColumnNames()));
            while (cursor.moveToNext()) {
                List<String> row = new ArrayList<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.add(cursor.getType(i) == Cursor.FIELD_TYPE_BLOB ? "<blob>" : cursor.getString(i));
                }
                OUT.println(String.join(" | ", row));
            }
        }
    }

    private static String describe(Intent intent, String indent) {
        StringBuilder text = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getCategories() != null) text.append(" categories=").append(intent.getCategories());
        if (intent.getPackage() != null) text.append(" package=").append(intent.getPackage());
        if (intent.getComponent() != null) text.append(" component=").append(intent.getComponent().flattenToShortString());
        if (intent.getData() != null) text.append(" data=").append(intent.getData());
        if (intent.getType() != null) text.append(" type=").append(intent.getType());
        Bundle extras = intent.getExtras();
        for (String key : extras == null ? Collections.<String>emptySet() : new TreeSet<>(extras.keySet())) {
            Object value = extras.get(key);
            text.append('\n').append(indent).append(key).append('=')
                    .append(value instanceof Intent ? describe((Intent) value, indent + "  ") : value);
        }
        return text.toString();
    }

    private void print() {
        OUT.println("activity " + top().controller.get().getClass().getName());
        print(top().controller.get().getWindow().getDecorView(), "  ");
        for (Dialog dialog : dialogs()) {
            OUT.println("dialog " + dialog.getClass().getName());
            print(dialog.getWindow().getDecorView(), "  ");
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != printedToast) {
            printedToast = toast;
            TextView text = toast.getView() == null ? null : first(toast.getView(), TextView.class);
            OUT.println("toast \"" + (text != null ? text.getText() : ShadowToast.getTextOfLatestToast()) + "\"");
        }
    }

    /** The screen as a picture. */
    private void png(String file) throws Exception {
        Bitmap bitmap = draw();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        OUT.println("saved " + file);
    }

    /** The display's picture, drawn anew each frame (one bitmap, not one a frame). */
    private Bitmap frame;

    /** The screen, its dialogs drawn over it, as the phone's display draws them. */
    private Bitmap draw() {
        View root = top().controller.get().getWindow().getDecorView();
        for (View window : windows()) {
            // the frame's time, which animations are drawn at (no surface here: the ViewRootImpl never sets it)
            ReflectionHelpers.setField(ReflectionHelpers.getField(window, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
        }
        int width = Math.max(1, root.getWidth()), height = Math.max(1, root.getHeight());
        if (frame == null || frame.getWidth() != width || frame.getHeight() != height) {
            frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        frame.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(frame);
        root.draw(canvas);
        for (Dialog dialog : dialogs()) {
            View window = dialog.getWindow().getDecorView();
            canvas.drawARGB(96, 0, 0, 0);
            canvas.save();
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        return frame;
    }

    private Screen top() {
        if (stack.isEmpty()) throw new IllegalStateException("the app is closed");
        return stack.peek();
    }

    /** The top screen's open dialogs, the latest last, each once. */
    private List<Dialog> dialogs() {
        List<Dialog> open = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialog.isShowing() && context == top().controller.get() && !open.contains(dialog)) open.add(dialog);
        }
        return open;
    }

    /** The windows a finger reaches first: the top dialog's, else the screen's. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        for (Dialog dialog : dialogs()) windows.add(0, dialog.getWindow().getDecorView());
        windows.add(top().controller.get().getWindow().getDecorView());
        return windows;
    }

    /** The text field a finger on [key] reaches: the view when it is one, else the first field inside it. */
    private EditText field(String key) {
        EditText field = first(find(key, true), EditText.class);
        if (field == null) throw new IllegalArgumentException(key + " is not a text field");
        return field;
    }

    /** A shown, enabled view of the top window by id or text (required: else an error). */
    private View find(String key, boolean required) {
        View found = find(windows().get(0), key);
        if (found == null && required) throw new IllegalArgumentException("no visible view " + key);
        return found;
    }

    private static View find(View view, String key) {
        // a finger reaches only what is within the window, not what a list keeps out of sight
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return null;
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

    /** Clicks the link whose text is [key] inside a shown text. */
    private static boolean clickLink(View view, String key) {
        if (!view.isShown()) return false;
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
                if (key.contentEquals(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)))) {
                    link.onClick(view);
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickLink(((ViewGroup) view).getChildAt(i), key)) return true;
            }
        }
        return false;
    }

    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private static void print(View view, String indent) {
        if (!view.isShown()) return;
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\""
                : view instanceof WebView ? " " + ((WebView) view).getUrl() : "";
        String id = name(view);
        if (!id.isEmpty() || !text.isEmpty()) {
            OUT.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text
                    + (view.isEnabled() ? "" : " (disabled)") + " " + view.getWidth() + "x" + view.getHeight());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private static String name(View view) {
        try {
            return view.getId() > 0xFFFFFF ? view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (RuntimeException e) {
            return "";
        }
    }
}
