package com.norrovel.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import api.ApiServer;

/**
 * The start: starts the API stand-in, boots the app under Robolectric from its launcher and takes
 * the steps of -Dsteps, separated by ";": route:/group/path, click:id/NAME, click:text/TEXT,
 * type:id/NAME=TEXT, back, wait:MILLIS, and grant or deny for the permission dialog the activity
 * asks for. After each step it writes the screen (the activity, the
 * visible views with their ids and texts, a PNG screenshot) to target/start/screens.txt.
 * Not a test: run it with -Dtest=StartApp (README, "Start the app").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final File dir = new File("target/start");
    private PrintStream out;
    private int shot;

    @Test
    public void start() throws Exception {
        dir.mkdirs();
        out = new PrintStream(new FileOutputStream(new File(dir, "screens.txt")), true, "UTF-8");
        out.println("API stand-in: " + ApiServer.start());
        Application app = RuntimeEnvironment.getApplication();
        out.println("application: " + app.getClass().getName());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        launcher.setClassName(app, info.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        open(launcher);
        screen("start");
        for (String step : System.getProperty("steps", "").split(";")) {
            if (!step.trim().isEmpty()) {
                step(step.trim());
                screen(step.trim());
            }
        }
        out.close();
    }

    private void step(String step) {
        Activity top = stack.isEmpty() ? null : stack.peek().get();
        if (top == null && !step.startsWith("route:") && !step.startsWith("wait:")) {
            out.println("no activity to take " + step);
            return;
        }
        if (step.startsWith("route:")) {
            ARouter.getInstance().build(step.substring(6)).navigation(top);
        } else if (step.startsWith("click:")) {
            find(top, step.substring(6)).performClick();
        } else if (step.startsWith("type:")) {
            String[] kv = step.substring(5).split("=", 2);
            ((TextView) find(top, kv[0])).setText(kv.length > 1 ? kv[1] : "");
        } else if (step.equals("grant") || step.equals("deny")) {
            org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
            int[] results = new int[request.requestedPermissions.length];
            if (step.equals("grant")) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            } else {
                java.util.Arrays.fill(results, android.content.pm.PackageManager.PERMISSION_DENIED);
            }
            top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        } else if (step.equals("back")) {
            top.onBackPressed();
        } else if (step.startsWith("wait:")) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(step.substring(5))));
        } else {
            throw new IllegalArgumentException("unknown step " + step);
        }
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            open(next);
        }
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty()) {
                stack.peek().restart().resume();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        if (intent.getComponent() == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                out.println("started outside the app: " + intent);
                return;
            }
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) {
                stack.peek().pause().stop();
            }
            stack.push(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            out.println("not in the build: " + intent.getComponent().getClassName());
        }
    }

    private View find(Activity top, String what) {
        View root = top.getWindow().getDecorView();
        if (what.startsWith("id/")) {
            int id = top.getResources().getIdentifier(what.substring(3), "id", top.getPackageName());
            return root.findViewById(id);
        }
        return findText(root, what.substring(what.indexOf('/') + 1));
    }

    private View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void screen(String step) throws Exception {
        out.println("== after " + step);
        if (stack.isEmpty()) {
            out.println("no activity");
            return;
        }
        Activity top = stack.peek().get();
        out.println("activity: " + top.getClass().getName());
        View root = top.getWindow().getDecorView();
        views(root, "  ");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(dir, "screen-" + (shot++) + ".png");
        try (FileOutputStream file = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        out.println("screenshot: " + png.getAbsolutePath());
    }

    private void views(View view, String indent) {
        if (!view.isShown()) {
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

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return String.valueOf(view.getId());
        }
    }
}
