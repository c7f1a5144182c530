package com.melsanor.melsanor_live_sdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the main looper (its clock a step at a time, ten times real speed) while the SDK's network threads answer. */
public final class Await {
    public static void until(BooleanSupplier condition, Duration step) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(step);
            try {
                Thread.sleep(Math.max(10, step.toMillis() / 10));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void until(BooleanSupplier condition) {
        until(condition, Duration.ZERO);
    }

    public static boolean has(Iterable<String> events, String prefix) {
        for (String e : events) if (e.startsWith(prefix)) return true;
        return false;
    }
}
