// Stand-in for the phone: runs the app under Robolectric (its host here) as a device would, against
// the backend stand-in, and does what a user's finger does: tap, type, press back, wait.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.welmelio.nohsadonozda.MainActivity_;
import com.welmelio.nohsadonozda.R;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;

import net.gotev.uploadservice.UploadService;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import server.BackendStandIn;

public class Device {

    public final BackendStandIn server;
    /** Activities on screen, the top one last, with the intent and request code each was started for. */
    public final Deque<Object[]> stack = new ArrayDeque<>();
    /** Intents handed to other apps (browser, share sheet, maps), the newest last. */
    public final List<Intent> handedOn = new ArrayList<>();

    Device(BackendStandIn server) {
        this.server = server;
    }

    /** Starts the backend stand-in, points the app at it and launches the app with the given intent (null: the launcher). */
    public static Device launch(Intent intent) throws Exception {
        Device device = new Device(BackendStandIn.start(0));
        String base = device.server.baseUrl();
        ServiceHelper.instance = new ServiceHelper(base);
        UploadService.hostOverride = base;
        URI local = URI.create(base);
        Glide.get(RuntimeEnvironment.getApplication()).getRegistry().replace(GlideUrl.class, InputStream.class,
                new ModelLoaderFactory<GlideUrl, InputStream>() {
                    @Override
                    public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
                        HttpGlideUrlLoader http = new HttpGlideUrlLoader();
                        return new ModelLoader<GlideUrl, InputStream>() {
                            @Override
                            public LoadData<InputStream> buildLoadData(GlideUrl url, int w, int h, Options options) {
                                URI u = URI.create(url.toStringUrl());
                                String path = u.getRawPath() + (u.getRawQuery() == null ? "" : "?" + u.getRawQuery());
                                return http.buildLoadData(new GlideUrl(local.getScheme() + "://" + local.getAuthority() + path), w, h, options);
                            }

                            @Override
                            public boolean handles(GlideUrl url) {
                                return true;
                            }
                        };
                    }

                    @Override
                    public void teardown() {
                    }
                });
        device.open(intent);
        return device;
    }

    void open(Intent intent) {
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        }
        if (intent.getComponent() == null) {
            intent.setClass(RuntimeEnvironment.getApplication(), MainActivity_.class);
        }
        stack.add(new Object[]{Robolectric.buildActivity(screen(intent), intent).setup(), intent, -1});
        run(3000);
    }

    /** The activity class that the intent names, or null when it names none. */
    static Class<? extends Activity> screen(Intent intent) {
        try {
            Class<?> target = intent.getComponent() == null ? null : Class.forName(intent.getComponent().getClassName());
            return target != null && Activity.class.isAssignableFrom(target) ? target.asSubclass(Activity.class) : null;
        } catch (ClassNotFoundException ignored) {
            return null;
        }
    }

    /** Closes the app's screens and opens it again with the intent (null: the launcher), keeping its stored data and the backend. */
    public void restart(Intent intent) {
        while (!stack.isEmpty()) {
            ((ActivityController<?>) stack.removeLast()[0]).pause().stop().destroy();
        }
        open(intent);
    }

    /** Signs a new user up through the app's screens, from the intro or the phone screen to the invitation screen. */
    public void signUp(String phone) {
        while (!shows("phoneText")) {
            tap("skip_text");
        }
        type("phoneText", phone);
        tap("termsCheckBox");
        tap("submitButton");
        tap("code_digit1");
        smsCode();
        tap("btn_verify_code");
        run(3000);
    }

    public Activity activity() {
        return ((ActivityController<?>) stack.getLast()[0]).get();
    }

    /** The fragment of that kind on the screen opened last (the last one added), or null. */
    public <T> T fragment(Class<T> kind) {
        T found = null;
        for (Fragment f : ((FragmentActivity) activity()).getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                found = kind.cast(f);
            }
        }
        return found;
    }

    /** Lets the given time pass on the device's clock, in small steps, while network replies arrive. */
    public void run(long millis) {
        Dispatcher network = ((OkHttpClient) ServiceHelper.instance.restAdapter.callFactory()).dispatcher();
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // a request the app sent is answered before the clock moves on (the backend is near)
                for (int wait = 0; wait < 1000 && network.runningCallsCount() > 0; wait++) {
                    Thread.sleep(10);
                }
                Thread.sleep(8);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            followActivities();
            frame();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The display's next frame: drawing the windows moves what scrolls on draw (a pager turning a page). */
    void frame() {
        View decor = activity().getWindow().getDecorView();
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
            for (View root : windows()) {
                root.draw(canvas);
            }
        }
    }

    /** Starts the activities the app asked for and hands results back, as the system would. */
    void followActivities() {
        ShadowActivity top = shadowOf(activity());
        ShadowActivity.IntentForResult next = top.getNextStartedActivityForResult();
        if (next != null) {
            Intent intent = next.intent;
            Class<? extends Activity> target = screen(intent);
            if (target != null) {
                ActivityController<? extends Activity> c = Robolectric.buildActivity(target, intent).setup();
                stack.add(new Object[]{c, intent, next.requestCode});
            } else if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                allow(intent);
            } else {
                handedOn.add(intent);
            }
        }
        if (stack.size() > 1 && activity().isFinishing()) {
            Object[] done = stack.removeLast();
            ActivityController<?> c = (ActivityController<?>) done[0];
            ShadowActivity shadow = shadowOf(c.get());
            int code = shadow.getResultCode();
            Intent data = shadow.getResultIntent();
            c.pause().stop().destroy();
            if ((Integer) done[2] >= 0) {
                shadowOf(activity()).receiveResult((Intent) done[1], code, data);
            }
        }
        for (Object[] below : stack.toArray(new Object[0][])) {
            // one that finished under the screen it started (the app restarting itself) is closed
            if (below != stack.getLast() && ((ActivityController<?>) below[0]).get().isFinishing()) {
                stack.remove(below);
                ((ActivityController<?>) below[0]).pause().stop().destroy();
            }
        }
    }

    /** The root views of all windows on screen (the activity's, then dialogs), bottom first. */
    @SuppressWarnings("unchecked")
    public List<View> windows() {
        try {
            Field f = WindowManagerGlobal.class.getDeclaredField("mViews");
            f.setAccessible(true);
            List<View> all = new ArrayList<>((List<View>) f.get(WindowManagerGlobal.getInstance()));
            all.removeIf(v -> !v.isShown());
            return all;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The system's permission dialog, where the user taps Allow: the permissions are granted and the asking screen hears so. */
    void allow(Intent request) {
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        Intent result = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]);
        shadowOf(activity()).receiveResult(request, Activity.RESULT_OK, result);
    }

    /** The visible view whose id name or text is the given target, topmost window first. */
    public View find(String target) {
        return find(target, View.class);
    }

    /** The visible view of that kind whose id name or text is the given target, topmost window first. */
    public View find(String target, Class<? extends View> kind) {
        List<View> roots = windows();
        for (boolean onScreen : new boolean[]{true, false}) {   // one on the screen before one paged or scrolled out of it
            for (int i = roots.size() - 1; i >= 0; i--) {
                View v = find(roots.get(i), target, true, kind, onScreen);
                if (v == null) {
                    v = find(roots.get(i), target, false, kind, onScreen);
                }
                if (v != null) {
                    return v;
                }
            }
        }
        throw new AssertionError("nothing on screen named or reading \"" + target + "\": " + texts());
    }

    static View find(View v, String target, boolean exact, Class<? extends View> kind, boolean onScreen) {
        if (!v.isShown() || onScreen && !v.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (exact && v.getId() > 0 && kind.isInstance(v)) {
            try {
                if (v.getResources().getResourceEntryName(v.getId()).equals(target)) {
                    return v;
                }
            } catch (RuntimeException ignored) {
            }
        }
        if (v instanceof TextView && kind.isInstance(v)) {
            String text = String.valueOf(((TextView) v).getText()).trim();
            if (exact ? text.equals(target) : !text.isEmpty() && text.contains(target)) {
                return v;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = seenFrom((ViewGroup) v); i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), target, exact, kind, onScreen);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view with that id name in the screen opened last (the newest page of the main screen's right_container). */
    public View top(String idName) {
        ViewGroup screens = activity().findViewById(R.id.right_container);
        View v = screens.getChildAt(screens.getChildCount() - 1)
                .findViewById(activity().getResources().getIdentifier(idName, "id", activity().getPackageName()));
        if (v == null) {
            throw new AssertionError(idName);
        }
        return v;
    }

    /** Whether a visible view has that id name or text. */
    public boolean shows(String target) {
        try {
            find(target);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /** A finger touching the middle of the named view: the touch goes to whatever lies on top there (e.g. a coach mark). */
    public void touch(String target) {
        View v = find(target);
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);   // scrolled into sight first
        View root = v.getRootView();
        int[] at = new int[2];
        int[] origin = new int[2];
        v.getLocationOnScreen(at);
        root.getLocationOnScreen(origin);
        float x = at[0] - origin[0] + v.getWidth() / 2f, y = at[1] - origin[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        run(1500);
    }

    /** A finger laid on the named view at (x, y) of it, moved by (dx, dy) and lifted (a pull, a scroll; 0, 0: a touch at that point); it reaches that view whatever lies over it, as a tap does. */
    public void drag(String target, float x, float y, float dx, float dy) {
        drag(find(target), x, y, dx, dy);
    }

    /** The same on a view already found (e.g. one of several of the same id name). */
    public void drag(View v, float x, float y, float dx, float dy) {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 220, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        run(1500);
    }

    /** A finger tap: lands on the view, or on the nearest clickable view holding it. */
    public void tap(String target) {
        View v = find(target);
        if (v.isFocusableInTouchMode()) {
            v.requestFocus();
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {   // a row of a list (a spinner's drop-down): the list hears which row
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int row = list.getPositionForView(v);
                list.performItemClick(v, row, list.getItemIdAtPosition(row));
                run(1500);
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
        run(1500);
    }

    /** A finger tap on the item at position of the topmost list or grid on screen (items without text, e.g. pictures). */
    public void tapItem(int position) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            AdapterView<?> list = list(roots.get(i));
            if (list != null) {
                list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
                run(1500);
                return;
            }
        }
        throw new AssertionError("no list on screen: " + texts());
    }

    static AdapterView<?> list(View v) {
        if (v instanceof AdapterView && v.isShown()) {
            return (AdapterView<?>) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            AdapterView<?> list = list(((ViewGroup) v).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    public void type(String target, String text) {
        EditText field = (EditText) find(target, EditText.class);
        field.requestFocus();
        field.setText(text);
        run(300);
    }

    /** Types keys into whichever field has the focus, one at a time, as a keyboard does. */
    public void keys(String text) {
        for (char c : text.toCharArray()) {
            View focus = null;
            for (View root : windows()) {
                View f = root.findFocus();
                if (f != null) {
                    focus = f;
                }
            }
            if (!(focus instanceof EditText)) {
                throw new AssertionError("no field has the focus: " + texts());
            }
            ((EditText) focus).append(String.valueOf(c));
            run(100);
        }
        run(1500);
    }

    /** Types the code that the backend's SMS stand-in sent to the phone the app stored. */
    public void smsCode() {
        keys(server.lastCode(PreferenceHandler.getPhone()));
    }

    public void back() {
        activity().onBackPressed();
        run(1500);
    }

    /** The texts a person sees, window by window, in screen order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View root : windows()) {
            texts(root, out);
        }
        return out;
    }

    static void texts(View v, List<String> out) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) {
            return;   // hidden, or laid out off the screen (a pager's other pages)
        }
        if (v instanceof TextView) {
            String text = String.valueOf(((TextView) v).getText()).trim();
            if (text.isEmpty() && v instanceof EditText && ((EditText) v).getHint() != null) {
                text = "[" + ((EditText) v).getHint() + "]";
            }
            if (!text.isEmpty()) {
                out.add(text);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = seenFrom(group); i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    /** The first child of group that is seen: what lies under an opaque sibling that covers it all is not. */
    static int seenFrom(ViewGroup group) {
        int from = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int left = child.getLeft() - group.getScrollX(), top = child.getTop() - group.getScrollY();
            if (child.isShown() && opaque(child) && left <= 0 && top <= 0
                    && left + child.getWidth() >= group.getWidth() && top + child.getHeight() >= group.getHeight()) {
                from = i;
            }
        }
        return from;
    }

    /** Whether the view paints all of itself opaque: its background does, or a child that fills it does (a screen added into a container). */
    static boolean opaque(View v) {
        if (v.getBackground() != null && v.getBackground().getOpacity() == PixelFormat.OPAQUE) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View child = ((ViewGroup) v).getChildAt(i);
            if (child.isShown() && child.getLeft() <= 0 && child.getTop() <= 0 && child.getRight() >= v.getWidth()
                    && child.getBottom() >= v.getHeight() && opaque(child)) {
                return true;
            }
        }
        return false;
    }

    /** Writes a picture of the screen (all windows) as PNG; needs Robolectric's native graphics. */
    public void screenshot(String file) throws Exception {
        View decor = activity().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : windows()) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public void close() {
        while (!stack.isEmpty()) {
            ((ActivityController<?>) stack.removeLast()[0]).pause().stop().destroy();
        }
        server.stop();
    }
}
