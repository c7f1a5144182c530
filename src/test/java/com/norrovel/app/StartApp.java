package com.norrovel.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.animation.RenderNodeAnimator;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.InsetsController;
import android.view.InsetsSource;
import android.view.InsetsState;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowInsets;
import android.view.WindowManagerGlobal;
import android.view.TextureView;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.ucapp.Shell;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Reflector;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.io.PrintStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiServer;
import im.ImServer;
import live.HtServer;
import live.LiveServer;

/**
 * The start: starts the stand-in servers (API, IM, the melsanor and zalrerex live servers), then boots
 * the app under Robolectric from its launcher and takes the steps of -Dsteps, separated by ";":
 * route:/group/path, click:id/NAME, click:text/TEXT, type:id/NAME=TEXT, enter:id/NAME, scroll:id/NAME (a finger's
 * swipe over that list, scroll view or pager that brings what lies below into view; scroll:id/NAME=up, =left, =right
 * for what lies that way), back, wait:MILLIS, grant or deny for the permission dialog the activity asks for, link:URI,
 * push:JSON, from:FILE, key:NAME (key:DEL), notifications:off (the app's, in the system's settings), im:drop, im:kick,
 * live:begin|pause|continue|end|mute[=NAME]|kick=NAME;
 * click:id/NAME#N names the Nth child of that view. After each step it lets the app's calls come back, runs the app's
 * services that it started or bound, lets the scrolls in motion end, and writes the screen (the windows above the
 * activity, topmost first, the activity, their visible views with ids and texts, the last toast, a PNG
 * screenshot) to target/start/screens.txt, where what the app and the stand-ins print also goes.
 * Not a test: run it with -Dtest=StartApp (README, "Start the app").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = {StartApp.RenderThread.class, StartApp.Texture.class})
public class StartApp {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The intent each activity on the stack was started with, and the request code it was asked for with. */
    private final Map<Activity, ShadowActivity.IntentForResult> requests = new HashMap<>();
    /** The app's own services started, as the system keeps them: one each, created at its first start. */
    private final Map<ComponentName, ServiceController<? extends Service>> services = new HashMap<>();
    /** The device's frame: the clock moves only with wait: and with what moves on the screen, a frame at a time. */
    private static final Duration FRAME = Duration.ofMillis(16);
    private final File dir = new File("target/start");
    private Application app;
    private ImServer im;
    private LiveServer live;
    private PrintStream out;
    private Toast toast;
    /** The window the soft keyboard is up over, if any, and the screen it takes half of. */
    private View keyboard;
    /** The app put the keyboard down (InputMethodManager.hideSoftInputFromWindow) since it came up. */
    private boolean keyboardHidden;
    private final Rect screen = new Rect();
    private int starts;
    private int shot;
    private boolean touched;

    @Test
    public void start() throws Exception {
        dir.mkdirs();
        for (File old : dir.listFiles()) {
            old.delete();
        }
        out = new PrintStream(new FileOutputStream(new File(dir, "screens.txt")), true, "UTF-8");
        System.setOut(out);
        // the stand-ins first: the app reads their addresses when it starts
        out.println("API stand-in: " + ApiServer.start());
        im = ImServer.startLocal();
        out.println("IM stand-in: 127.0.0.1:" + im.getPort() + " (given to the app by the API stand-in's im/server)");
        live = LiveServer.startLocal();
        out.println("melsanor live stand-in: " + live.address());
        out.println("zalrerex live stand-in: " + HtServer.startLocal().address());
        // a service of the app's own that it binds is created and bound as the system does (Robolectric's real binding)
        System.setProperty("robolectric.bindRealServices", "true");
        // a frame asked for is drawn at the app's clock (when the looper is told of it), and moves it not
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ZERO);
        // each frame draws the windows, as a device's does: a view's animation (startAnimation) moves on with the frames
        ShadowView.setUseRealDrawTraversals(true);
        // the media player (a video's android.media.MediaPlayer) reads its source as a device's does
        ShadowMediaPlayer.setMediaInfoProvider(this::media);
        app = RuntimeEnvironment.getApplication();
        ShadowDisplay.getDefaultDisplay().getRectSize(screen);
        out.println("application: " + app.getClass().getName());
        // the manifest's content providers, which the system creates as the app starts (Robolectric creates none)
        for (android.content.pm.ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class)).create();
        }
        // the device is on Wi-Fi, and the system keeps that news for receivers registered later
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // its shared storage mounted, as a phone's is (the downloads check it)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // and holds a few pictures, as a phone does
        Shell.photosOnDevice(app);
        // and what a phone's app keeps after some use: pictures it loaded, in its picture cache (the small-image
        // folder ImageLoaderConfig gives Fresco), which the settings page counts and clears
        File pictures = new File(app.getCacheDir(), "examplecorp_small_img");
        pictures.mkdirs();
        for (int i = 0; i < 4; i++) {
            Bitmap picture = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.HSVToColor(new float[]{i * 90, 0.5f, 0.9f}));
            try (FileOutputStream file = new FileOutputStream(new File(pictures, "picture-" + i + ".cnt"))) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, file);
            }
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        try {
            open(new ShadowActivity.IntentForResult(launcher.setClassName(app, info.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1));
            settle();
            screen("start");
            for (String step : System.getProperty("steps", "").split(";")) {
                if (step.trim().startsWith("from:")) {
                    follow(new File(step.trim().substring(5)));
                } else {
                    take(step.trim());
                }
            }
        } catch (Throwable e) {
            out.println("== the app stopped:");
            e.printStackTrace(out);
            throw e;
        } finally {
            out.close();
        }
    }

    private void take(String step) throws Exception {
        if (!step.isEmpty()) {
            step(step);
            settle();
            screen(step);
        }
    }

    /** Takes the steps written to file, one a line, as they are written, until the line "end" (or 10 min without one). */
    private void follow(File file) throws Exception {
        out.println("== taking the steps written to " + file.getAbsolutePath() + ", one a line, until the line end");
        int taken = 0;
        for (long last = System.currentTimeMillis(); System.currentTimeMillis() - last < 600000; ) {
            String[] lines = file.exists() ? new String(Files.readAllBytes(file.toPath()), "UTF-8").split("\n", -1) : new String[1];
            for (; taken < lines.length - 1; taken++, last = System.currentTimeMillis()) {
                if (lines[taken].trim().equals("end")) {
                    return;
                }
                take(lines[taken].trim());
            }
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void step(String step) throws Exception {
        Activity top = stack.isEmpty() ? null : stack.peek().get();
        List<View> windows = windows();
        if (step.startsWith("link:")) {
            // as another app opens it: the manifest says which activity takes it
            app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(step.substring(5)))
                    .addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (step.startsWith("push:")) {
            // as the push server sends it: to the app's receiver, as a notification arrived (kind "arrived"),
            // tapped ("clicked") or a pass-through message ("passthrough")
            JsonObject push = JsonParser.parseString(step.substring(5)).getAsJsonObject();
            MiPushClient.deliver(app, push.has("kind") ? push.get("kind").getAsString() : "arrived", new Gson().fromJson(push, MiPushMessage.class));
        } else if (step.equals("notifications:off")) {
            // the app's notifications turned off in the system's settings, as a user does
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        } else if (step.equals("im:drop")) {
            // the app's IM link cut, as a network cut or a server restart does
            im.dropLinks();
        } else if (step.equals("im:kick")) {
            // the kicked-out notice a sign-in of the same account on another device brings
            im.kickLinks();
        } else if (step.startsWith("live:")) {
            // the teacher's side, on the room a client of the live stand-in is in: begin, pause, continue, end; mute
            // (the room, or =NAME the one student), kick=NAME
            String[] kv = step.substring(5).split("=", 2);
            String name = kv.length > 1 ? kv[1] : null;
            long room = live.openRoom();
            if (room < 0) {
                out.println("no live room open");
            } else if (kv[0].equals("begin")) {
                live.beginLive(room);
            } else if (kv[0].equals("pause")) {
                live.pauseLive(room);
            } else if (kv[0].equals("continue")) {
                live.continueLive(room);
            } else if (kv[0].equals("end")) {
                live.endLive(room);
            } else if (kv[0].equals("mute")) {
                live.mute(room, name, true);
            } else if (kv[0].equals("kick")) {
                live.kick(room, name);
            } else {
                throw new IllegalArgumentException("unknown step " + step);
            }
        } else if (top == null && windows.isEmpty() && !step.startsWith("route:") && !step.startsWith("wait:")) {
            out.println("no activity to take " + step);
        } else if (step.startsWith("route:")) {
            ARouter.getInstance().build(step.substring(6)).navigation(top);
        } else if (step.startsWith("click:")) {
            tap(find(windows, top, step.substring(6)));
        } else if (step.startsWith("press:")) {
            // a long press: the finger held past the long-press time
            View view = find(windows, top, step.substring(6));
            if (view != null) {
                finger(view, 0, 0, 0, 0, ViewConfiguration.getLongPressTimeout() + 100);
            }
        } else if (step.startsWith("drag:")) {
            String[] kv = step.substring(5).split("=", 2);
            String[] by = kv[1].split(",");
            View view = find(windows, top, kv[0]);
            if (view != null) {
                finger(view, 0, 0, Float.parseFloat(by[0]), Float.parseFloat(by[1]), 0);
            }
        } else if (step.startsWith("scroll:")) {
            String[] kv = step.substring(7).split("=", 2);
            String way = kv.length > 1 ? kv[1] : "down";
            View view = kv[0].isEmpty() ? scroller(windows.isEmpty() ? top.getWindow().getDecorView() : windows.get(0), way)
                    : find(windows, top, kv[0]);
            if (view != null) {
                swipe(view, way);
            }
        } else if (step.startsWith("type:")) {
            String[] kv = step.substring(5).split("=", 2);
            View found = kv[0].equals("focus") ? focused(windows, top) : find(windows, top, kv[0]);
            if (found instanceof TextView) {
                // the field takes the focus and the keyboard comes up over its window; then one key at a time
                TextView field = (TextView) found;
                field.requestFocus();
                if (field.getRootView() == top.getWindow().getDecorView()) {
                    // the activity's focus, which the app reads to put the keyboard down (Robolectric's is only what it is told)
                    shadowOf(top).setCurrentFocus(field);
                }
                keyboard(field.getRootView(), true);
                keyboardHidden = false;
                InputMethodManager imm = field.getContext().getSystemService(InputMethodManager.class);
                shadowOf(imm).setSoftInputVisibilityHandler(visible -> keyboardHidden = !visible);
                // the input method knows it is up, so the app's hideSoftInputFromWindow puts it down
                imm.showSoftInput(field, 0);
                field.setText("");
                for (char c : (kv.length > 1 ? kv[1] : "").toCharArray()) {
                    field.append(String.valueOf(c));
                    // the caret after the key typed, as a keyboard leaves it (an append to the emptied text selected it all)
                    if (field instanceof EditText) {
                        ((EditText) field).setSelection(field.length());
                    }
                }
            } else {
                out.println("no field " + kv[0]);
            }
        } else if (step.startsWith("key:")) {
            // a key of the keyboard (key:DEL its delete key) in the field that holds the focus
            View field = focused(windows, top);
            int code = KeyEvent.keyCodeFromString("KEYCODE_" + step.substring(4));
            if (field == null) {
                out.println("no field holds the focus");
            } else {
                field.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                field.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            }
        } else if (step.startsWith("enter:")) {
            // the keyboard's action key in that field: the one its imeOptions ask for (search, send, done ...)
            TextView field = (TextView) find(windows, top, step.substring(6));
            if (field != null) {
                field.onEditorAction(field.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
            }
        } else if ((step.equals("grant") || step.equals("deny")) && shadowOf(top).getLastRequestedPermission() == null) {
            out.println("no permission asked");
        } else if (step.equals("grant") || step.equals("deny")) {
            ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
            int[] results = new int[request.requestedPermissions.length];
            if (step.equals("grant")) {
                shadowOf(app).grantPermissions(request.requestedPermissions);
            } else {
                java.util.Arrays.fill(results, android.content.pm.PackageManager.PERMISSION_DENIED);
            }
            top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        } else if (step.equals("back") && keyboard != null) {
            // the keyboard, while up, takes the back key: it goes down
            keyboard(keyboard, false);
        } else if (step.equals("back")) {
            // the back key goes to the topmost window
            View window = windows.isEmpty() ? top.getWindow().getDecorView() : windows.get(0);
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (step.startsWith("wait:")) {
            for (long left = Long.parseLong(step.substring(5)); left > 0; left -= 50) {
                Thread.sleep(Math.min(50, left));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, left)));
                alarms();
            }
        } else {
            throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /**
     * The app's alarms that are due go off, as the system sets them off (the IM's heartbeats): one of wall-clock time
     * (RTC) by the time the app reads, another by the app's clock. Robolectric's own scheduling takes every alarm's time
     * as the app's clock, so a wall-clock one never came.
     */
    private void alarms() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            boolean rtc = alarm.getType() == AlarmManager.RTC || alarm.getType() == AlarmManager.RTC_WAKEUP;
            if (alarm.getTriggerAtMs() <= (rtc ? System.currentTimeMillis() : SystemClock.elapsedRealtime())) {
                alarms.fireAlarm(alarm);
            }
        }
    }

    /**
     * Lets the app's calls come back, runs its services, lets its animations end, opens the activities started meanwhile
     * and closes the finished ones, until none is left.
     */
    private void settle() throws Exception {
        okhttp3.Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        for (int round = 0; round < 20; round++) {
            // after a tap that a touch listener read, not Shell.settle's fixed second but the calls it started and the work
            // due: a user taps on once what it shows is there (JzvdStd hides a video's controls by a 2.5 s wall-clock timer)
            for (int i = 0; touched && i < 600 && (calls.runningCallsCount() + calls.queuedCallsCount() > 0
                    || !shadowOf(Looper.getMainLooper()).isIdle()); i++) {
                Thread.sleep(25);
                SystemClock.sleep(0);
                shadowOf(Looper.getMainLooper()).idle();
            }
            if (!touched) {
                Shell.settle();
            }
            touched = false;
            boolean ran = runServices() | animate();
            // Robolectric keeps the activities started in the whole app; any activity's shadow reads them, newest first
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            for (ShadowActivity.IntentForResult next; (next = shadowOf(new Activity()).getNextStartedActivityForResult()) != null; ) {
                started.add(0, next);
            }
            for (ShadowActivity.IntentForResult next : started) {
                open(next);
            }
            boolean closed = false;
            for (ActivityController<? extends Activity> under : new ArrayList<>(stack)) {
                if (under != stack.peek() && under.get().isFinishing()) {
                    // finished while under another one (stopped): it goes
                    stack.remove(under);
                    requests.remove(under.get());
                    destroy(under);
                    closed = true;
                }
            }
            for (; !stack.isEmpty() && stack.peek().get().isFinishing(); closed = true) {
                close(stack.pop(), true);
            }
            if (started.isEmpty() && !closed && !ran) {
                return;
            }
        }
    }

    /**
     * The app's own services started meanwhile, run as the system runs them: created at the first start, each start
     * handed to onStartCommand (an IntentService's onHandleIntent on its own thread); one stopped is destroyed.
     */
    @SuppressWarnings("unchecked")
    private boolean runServices() throws Exception {
        boolean ran = false;
        // Robolectric lists a bind among the starts too: a service bound (by the real binding) is not started by it
        Map<ComponentName, ?> bound = ReflectionHelpers.getField(ReflectionHelpers.getField(
                Shadow.extract(ShadowInstrumentation.getInstrumentation()), "realBoundServices"), "records");
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ran = true) {
            ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
            ComponentName name = info == null ? null : new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
            if (name == null || !name.getPackageName().equals(app.getPackageName()) || bound.containsKey(name) && !services.containsKey(name)) {
                continue;
            }
            if (!services.containsKey(name)) {
                services.put(name, Robolectric.buildService((Class<? extends Service>) Class.forName(name.getClassName()), intent).create());
            }
            services.get(name).withIntent(intent).startCommand(0, ++starts);
        }
        for (Intent intent; (intent = shadowOf(app).getNextStoppedService()) != null; ran = true) {
            ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
            ServiceController<? extends Service> stopped = info == null ? null
                    : services.remove(new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name));
            if (stopped != null) {
                stopped.destroy();
            }
        }
        return ran;
    }

    /**
     * Lets what moves on the screen (a page changed by a tab, a fling, an animation) come to rest before the next step, as
     * the user sees it: while a frame asks for the next one (the scrolls' computeScroll included), the app's clock moves
     * one frame on, up to 2 s; a timer alone moves nothing. Whether any frame was taken.
     */
    private boolean animate() {
        for (int frame = 0; frame < 2000 / FRAME.toMillis(); frame++) {
            SystemClock.sleep(0);
            shadowOf(Looper.getMainLooper()).idle();
            List<View> roots = windows();
            if (!stack.isEmpty()) {
                roots.add(stack.peek().get().getWindow().getDecorView());
            }
            for (View root : roots) {
                scroll(root);
            }
            if (ShadowChoreographer.getNextVsyncTime() == 0) {
                return frame > 0;
            }
            shadowOf(Looper.getMainLooper()).idleFor(FRAME);
        }
        return false;
    }

    private static void scroll(View view) {
        if (view.isShown()) {
            view.computeScroll();
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                scroll(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void open(ShadowActivity.IntentForResult request) {
        Intent intent = new Intent(request.intent);
        if (intent.getComponent() == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                out.println("started outside the app: " + intent);
                return;
            }
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                // the task cleared, as the system does: every activity in it finishes and goes before the new one starts
                stack.forEach(old -> old.get().finish());
                if (!stack.isEmpty()) {
                    stack.peek().pause().stop();
                }
                while (!stack.isEmpty()) {
                    requests.remove(stack.peek().get());
                    destroy(stack.pop());
                }
            }
            if (reuse(cls, intent)) {
                return;
            }
            if (!stack.isEmpty()) {
                stack.peek().pause();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).create();
            requests.put(controller.get(), request);
            if (controller.get().isFinishing()) {
                // finished in onCreate: not started further
                out.println("finished at once: " + cls.getName());
                close(controller, false);
                return;
            }
            controller.start().postCreate(null).resume().visible();
            if (!stack.isEmpty()) {
                stack.peek().stop();
            }
            stack.push(controller);
        } catch (ClassNotFoundException e) {
            out.println("not in the build: " + intent.getComponent().getClassName());
        }
    }

    /**
     * As the system starts an activity of a class the stack holds: with CLEAR_TOP (or a single-task launch mode) the
     * activities above it finish, and with SINGLE_TOP (or a single-top launch mode) it is handed the intent
     * (onNewIntent) instead of a new one being made; one of the standard mode finishes too and is made anew.
     */
    private boolean reuse(Class<? extends Activity> cls, Intent intent) {
        ActivityController<? extends Activity> same = null;
        for (ActivityController<? extends Activity> next : stack) {
            if (next.get().getClass() == cls && !next.get().isFinishing()) {
                same = next;
                break;
            }
        }
        int mode = ActivityInfo.LAUNCH_MULTIPLE;
        try {
            mode = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            // not declared: the standard mode
        }
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || mode >= ActivityInfo.LAUNCH_SINGLE_TASK;
        boolean singleTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || mode != ActivityInfo.LAUNCH_MULTIPLE;
        if (same == null || !clearTop && !(singleTop && same == stack.peek())) {
            return false;
        }
        for (ActivityController<? extends Activity> above : stack) {
            if (above == same) {
                break;
            }
            above.get().finish();
        }
        if (!singleTop) {
            same.get().finish();
            return false;
        }
        boolean front = same == stack.peek();
        if (front) {
            same.pause();
        }
        same.newIntent(intent);
        if (front) {
            same.resume();
        }
        return true;
    }

    /** A finished activity: the one under it comes back to the front, with its result if it asked for one. */
    private void close(ActivityController<? extends Activity> done, boolean started) {
        ShadowActivity.IntentForResult request = requests.remove(done.get());
        if (started) {
            done.pause();
        }
        if (!stack.isEmpty()) {
            if (started) {
                stack.peek().restart();
            }
            if (request.requestCode >= 0) {
                shadowOf(stack.peek().get()).receiveResult(request.intent, shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
            }
            stack.peek().resume();
        }
        destroy(started ? done.stop() : done);
    }

    /**
     * A destroyed activity's windows go with it, as the system removes them: its popups (their token its window's) and its
     * dialogs (the activity's token). Robolectric removes only the activity's own window.
     */
    private static void destroy(ActivityController<? extends Activity> done) {
        View decor = done.get().getWindow().peekDecorView();
        android.os.IBinder window = decor == null ? null : decor.getWindowToken();
        done.destroy();
        for (android.os.IBinder token : new android.os.IBinder[]{window, done.get().getActivityToken()}) {
            if (token != null) {
                WindowManagerGlobal.getInstance().closeAll(token, done.get().getClass().getName(), "Activity");
            }
        }
    }

    /** The windows above the top activity (dialogs, popups, its own ones shown in onCreate too), topmost first. */
    private List<View> windows() {
        Activity top = stack.isEmpty() ? null : stack.peek().get();
        View decor = top == null ? null : top.getWindow().getDecorView();
        List<View> above = new ArrayList<>();
        WindowManagerGlobal manager = WindowManagerGlobal.getInstance();
        for (String name : manager.getViewRootNames()) {
            View root = manager.getRootView(name);
            if (root == decor) {
                above.removeIf(window -> owner(window.getContext()) != top);
            } else if (root != null && root.isShown()) {
                above.add(0, root);
            }
        }
        return above;
    }

    private static Activity owner(Context context) {
        for (; context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
        }
        return null;
    }

    /**
     * The first shown view of that id or text, in the windows above the activity first, down to the first that takes
     * every tap (a dialog, a focused popup); one on the screen before one off it (a page aside, a row below).
     */
    private View find(List<View> windows, Activity top, String what) {
        List<View> roots = new ArrayList<>();
        for (View window : windows) {
            roots.add(window);
            if ((((WindowManager.LayoutParams) window.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0) {
                top = null;
                break;
            }
        }
        if (top != null) {
            roots.add(top.getWindow().getDecorView());
        }
        // id/NAME#N: the Nth child (from 0) of that view, one with no id or text of its own; #N#M the Mth child of that
        String[] path = what.startsWith("id/") ? what.split("#") : new String[]{what};
        int id = what.startsWith("id/") ? app.getResources().getIdentifier(path[0].substring(3), "id", app.getPackageName()) : 0;
        for (boolean onScreen : new boolean[]{true, false}) {
            for (View root : roots) {
                View found = find(root, id, path[0], onScreen);
                for (int i = 1; found != null && i < path.length; i++) {
                    found = found instanceof ViewGroup ? ((ViewGroup) found).getChildAt(Integer.parseInt(path[i])) : null;
                }
                if (found != null) {
                    return found;
                }
            }
        }
        out.println("no view " + what);
        return null;
    }

    /** what: id/NAME (id its number), text/TEXT, hint/HINT (a field's hint). */
    private View find(View view, int id, String what, boolean onScreen) {
        if (!view.isShown()) {
            return null;
        }
        CharSequence shown = !(view instanceof TextView) ? null
                : what.startsWith("hint/") ? ((TextView) view).getHint() : ((TextView) view).getText();
        if ((id != 0 ? view.getId() == id : shown != null && what.substring(what.indexOf('/') + 1).contentEquals(shown))
                && (!onScreen || view.getGlobalVisibleRect(new Rect()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id, what, onScreen);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps where a finger would: the nearest clickable view holding this one, or the list row it lies in; a holder that
     * takes the finger's touch from its children (onInterceptTouchEvent) is where that search starts. Where a view on the
     * way has an OnTouchListener, the tap is a finger's touch through the window.
     */
    private void tap(View found) {
        if (found == null) {
            return;
        }
        View view = found;
        Rect shown = new Rect();
        int[] at = new int[2];
        for (View v = found; v != null && found.getGlobalVisibleRect(shown) && v.getParent() instanceof ViewGroup; ) {
            v = (View) v.getParent();
            v.getLocationInWindow(at);
            long now = SystemClock.uptimeMillis();
            MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.exactCenterX() - at[0], shown.exactCenterY() - at[1], 0);
            view = ((ViewGroup) v).onInterceptTouchEvent(down) ? v : view;
            down.setAction(MotionEvent.ACTION_CANCEL);
            ((ViewGroup) v).onInterceptTouchEvent(down);
            down.recycle();
        }
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (((ShadowView) Shadow.extract(v)).getOnTouchListener() != null) {
                // a listener on its way reads the finger (a video's surface showing its controls): a finger's touch,
                // which gives the click too
                finger(found, 0, 0, 0, 0, 0);
                touched = true;
                return;
            }
            if (v.isClickable()) {
                if (v.isEnabled()) {
                    v.performClick();
                } else {
                    out.println("not enabled: " + idName(v));
                }
                return;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (ownTouch(v)) {
                break;
            }
        }
        // no click reaches it (a star bar, a wheel: a view of the app's own that reads the touch itself): a finger's touch
        finger(found, 0, 0, 0, 0, 0);
    }

    /** Whether the view's class, or one of the app's own above it, reads touches itself (onTouchEvent). */
    private static boolean ownTouch(View view) {
        for (Class<?> c = view.getClass(); !c.getName().startsWith("android"); c = c.getSuperclass()) {
            try {
                c.getDeclaredMethod("onTouchEvent", MotionEvent.class);
                return true;
            } catch (NoSuchMethodException e) {
                // not this class
            }
        }
        return false;
    }

    /** The field that holds the focus in the topmost window that has one. */
    private static View focused(List<View> windows, Activity top) {
        List<View> roots = new ArrayList<>(windows);
        roots.add(top.getWindow().getDecorView());
        for (View root : roots) {
            if (root.findFocus() != null) {
                return root.findFocus();
            }
        }
        return null;
    }

    /** The outermost view of that window that scrolls that way (breadth first). */
    private static View scroller(View root, String way) {
        int direction = way.equals("up") || way.equals("left") ? -1 : 1;
        Deque<View> next = new ArrayDeque<>(List.of(root));
        for (View view; (view = next.poll()) != null; ) {
            if (view.isShown() && (way.equals("down") || way.equals("up") ? view.canScrollVertically(direction)
                    : view.canScrollHorizontally(direction))) {
                return view;
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                next.add(((ViewGroup) view).getChildAt(i));
            }
        }
        return null;
    }

    /**
     * The soft keyboard up over that window (the lower half of the screen) or down, as the system tells the window: the
     * input method's inset, where the window resizes for it its content lies above it, and the visible frame shrinks by
     * it (what the app's keyboard listeners read: Robolectric gives the display's size there, so the display's part
     * left to the app is what shrinks).
     */
    private void keyboard(View root, boolean up) {
        keyboard = up ? root : null;
        Rect frame = new Rect(0, screen.height() / 2, screen.width(), screen.height());
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(up ? frame.top : screen.height());
        if (root.getViewRootImpl() == null) {
            return;
        }
        InsetsController insets = root.getViewRootImpl().getInsetsController();
        InsetsState state = new InsetsState(insets.getState(), true);
        state.getOrCreateSource(InsetsSource.ID_IME, WindowInsets.Type.ime()).setFrame(frame).setVisibleFrame(frame).setVisible(up);
        insets.onStateChanged(state);
    }

    /**
     * A finger's slow swipe over the view, so that what lies that way comes into view ("down": the rows below, "right":
     * the page on the right): from near one edge of its shown part to near the other.
     */
    private void swipe(View view, String way) {
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        float dx = (way.equals("right") ? -0.8f : way.equals("left") ? 0.8f : 0) * shown.width();
        float dy = (way.equals("down") ? -0.8f : way.equals("up") ? 0.8f : 0) * shown.height();
        finger(view, -dx / 2, -dy / 2, dx, dy, 0);
    }

    /**
     * A finger put down through the view's window at the centre of its shown part (moved by x, y), held for hold ms (the
     * app's clock moving with it a frame at a time), drawn by dx, dy in ten moves over 200 ms and resting before it lifts
     * (no fling). A frame asked for before it (the layout after the keyboard came up or went down) is drawn first, and
     * each one asked for while it is held is drawn when due: a frame waiting holds back the looper's other messages (the
     * view's tap and long-press checks among them), and the clock moved past them at once ran them only as it lifted.
     */
    private void finger(View view, float x, float y, float dx, float dy, long hold) {
        SystemClock.sleep(0);
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        x += shown.exactCenterX();
        y += shown.exactCenterY();
        long down = SystemClock.uptimeMillis();
        touch(view, down, down, MotionEvent.ACTION_DOWN, x, y);
        for (long held = 0; held < hold; held += FRAME.toMillis()) {
            shadowOf(Looper.getMainLooper()).idleFor(FRAME);
        }
        long at = SystemClock.uptimeMillis();
        for (int i = 1; (dx != 0 || dy != 0) && i <= 11; i++) {
            touch(view, down, at + 20 * Math.min(i, 10) + (i > 10 ? 200 : 0), MotionEvent.ACTION_MOVE,
                    x + Math.min(i, 10) / 10f * dx, y + Math.min(i, 10) / 10f * dy);
        }
        touch(view, down, at + (dx != 0 || dy != 0 ? 400 : 0), MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    private static void touch(View view, long down, long at, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, at, action, x, y, 0);
        view.getRootView().dispatchTouchEvent(event);
        event.recycle();
    }

    private void screen(String step) throws Exception {
        out.println("== after " + step);
        List<View> windows = windows();
        Activity top = stack.isEmpty() ? null : stack.peek().get();
        // drawn first: a scroll or page change in motion takes its place for the time now
        View root = top == null ? null : top.getWindow().getDecorView();
        View over = windows.isEmpty() ? root : windows.get(0);
        if (keyboard != null && (keyboardHidden || keyboard != over) && (keyboardHidden || windows.isEmpty() || !keyboard.isAttachedToWindow()
                || (((WindowManager.LayoutParams) over.getLayoutParams()).softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE)
                != WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)) {
            // the app put it down, another window came over the one typed in, or it closed (a window over it that leaves
            // the keyboard as it is aside, as a popup's menu): the keyboard went down, and the window is laid out without it
            keyboard(keyboard, false);
            SystemClock.sleep(0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap bitmap = Bitmap.createBitmap(root == null ? 1 : Math.max(root.getWidth(), 1), root == null ? 1 : Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (root != null) {
            root.draw(canvas);
        }
        for (int i = windows.size() - 1; i >= 0; i--) {
            View window = windows.get(i);
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            }
            Rect at = new Rect();
            // above the keyboard, while it is up
            Gravity.apply(params.gravity, window.getWidth(), window.getHeight(), new Rect(0, 0, bitmap.getWidth(),
                    keyboard == null ? bitmap.getHeight() : bitmap.getHeight() / 2), params.x, params.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            window.draw(canvas);
            canvas.restore();
        }
        if (keyboard != null) {
            // the keyboard, a plain grey panel over the lower half
            Rect visible = new Rect();
            keyboard.getWindowVisibleDisplayFrame(visible);
            out.println("keyboard: up (the window's visible frame " + visible.toShortString() + ")");
            canvas.clipRect(0, bitmap.getHeight() / 2, bitmap.getWidth(), bitmap.getHeight());
            canvas.drawColor(Color.rgb(0xD0, 0xD3, 0xD8));
        }
        for (View window : windows) {
            String name = window.getClass().getSimpleName();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                name = dialog.getWindow().getDecorView() == window ? dialog.getClass().getName() : name;
            }
            out.println("window: " + name);
            views(window, "  ");
        }
        Toast latest = ShadowToast.getLatestToast();
        if (latest != null && latest != toast) {
            toast = latest;
            out.println("toast: " + (latest.getView() == null ? ShadowToast.getTextOfLatestToast() : text(latest.getView())));
        }
        if (top == null) {
            out.println("no activity");
            return;
        }
        out.println("activity: " + top.getClass().getName());
        views(root, "  ");
        File png = new File(dir, "screen-" + (shot++) + ".png");
        try (FileOutputStream file = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        out.println("screenshot: " + png.getAbsolutePath());
    }

    private void views(View view, String indent) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : idName(view);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " id/" + id) + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private static String text(View view) {
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text += text(((ViewGroup) view).getChildAt(i));
        }
        return text;
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return String.valueOf(view.getId());
        }
    }

    /** The stand-ins' videos hold no real stream: their length stands for their time, lesson-101.mp4's 48000 bytes the 75 s its chat message gives. */
    private static final int BYTES_A_SECOND = 640;

    /**
     * What the media player finds in a source, as a device's reads it (Robolectric's refuses every source it is not told
     * of): one it can read (an address that answers, a file, a content uri) prepares, runs as long as its bytes last and
     * shows its first frame as it starts (MEDIA_INFO_VIDEO_RENDERING_START, which a player such as JzvdStd waits for);
     * one it cannot read, or an empty one, is refused.
     */
    private ShadowMediaPlayer.MediaInfo media(DataSource source) {
        String where = ReflectionHelpers.getField(source, "dataSource");
        long bytes = 0;
        try (InputStream in = where.startsWith("content:") || where.startsWith("android.resource:")
                ? app.getContentResolver().openInputStream(Uri.parse(where))
                : where.contains("://") ? new URL(where).openStream() : new FileInputStream(where)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes += n;
            }
        } catch (IOException | RuntimeException e) {
            out.println("media player cannot read " + where + ": " + e);
            return null;
        }
        out.println("media player opens " + where + " (" + bytes + " bytes)");
        if (bytes == 0) {
            return null;
        }
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo((int) (bytes * 1000 / BYTES_A_SECOND), 0);
        info.scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        return info;
    }

    /**
     * A TextureView's surface, as a device's gives it on its first draw: the SurfaceTexture is made and its listener told
     * (onSurfaceTextureAvailable, where a video player such as JzvdStd starts preparing). Robolectric's TextureView makes
     * none, so no video player went past its loading circle; no layer is made (nothing here composes one).
     */
    @Implements(value = TextureView.class)
    public static class Texture extends ShadowView {
        @RealObject
        private TextureView view;

        @Implementation
        protected @ClassName("android.graphics.TextureLayer") Object getTextureLayer() {
            if (ReflectionHelpers.getField(view, "mSurface") == null) {
                SurfaceTexture surface = new SurfaceTexture(false);
                surface.setDefaultBufferSize(view.getWidth(), view.getHeight());
                ReflectionHelpers.setField(view, "mSurface", surface);
                if (view.getSurfaceTextureListener() != null) {
                    view.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, view.getWidth(), view.getHeight());
                }
            }
            return null;
        }

        /**
         * Drawn in its window's pass, as a device composes its layer over what lies under it: as a layer of its own a
         * software pass draws it through a drawing cache that nothing fills, white over the player.
         */
        @Implementation
        protected int getLayerType() {
            return View.LAYER_TYPE_NONE;
        }
    }

    /**
     * The device's render thread, for the animations it runs itself (a circular reveal, ViewAnimationUtils): one started
     * ends once its delay and duration have passed on the app's clock, as the render thread ends it. Robolectric's native
     * graphics draw the windows with no render thread, so none ended: its set asked for frames for ever and what waited
     * for its end never came (home's coupon pop-up closing on 关闭).
     */
    @Implements(value = RenderNodeAnimator.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
    public static class RenderThread {
        @RealObject
        private RenderNodeAnimator animator;

        @Implementation
        protected void start() {
            Reflector.reflector(Started.class, animator).start();
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (animator.isRunning()) {
                    ReflectionHelpers.callInstanceMethod(animator, "onFinished");
                }
            }, animator.getStartDelay() + animator.getDuration());
        }

        @ForType(RenderNodeAnimator.class)
        interface Started {
            @Direct
            void start();
        }
    }
}
