package com.talrera.company;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * Starts the app as Android would, with Robolectric as its host: the backend stand-in on the data
 * file (stubs/backend.json, or the file named by the first argument), the signed-in user's mobile
 * stored as the sign-in would store it, then BidHistory. It prints what the screen shows and writes
 * target/bid_history.png.
 */
public class Start {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // The data file goes through a system property because JUnitCore passes no arguments to
        // the test class.
        System.setProperty("backend.data", args.length > 0 ? args[0] : "stubs/backend.json");
        Result result = JUnitCore.runClasses(Screen.class);
        // Traces are printed before exiting; the exit code is 1 if any test failed.
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // Volley's threads are not daemons, so the JVM is ended here.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Idles the main looper until the condition holds, for at most 20 seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each round. Each round idles the main looper, then
        // sleeps 20 ms so network threads can post their replies. After 20000 ms it throws
        // AssertionError, failing the test.
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle runs the tasks posted along with the change, such as layout, before the
        // caller looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the stand-in, points the app at it and signs its first user in. */
    static Backend backend(String dataFile) throws Exception {
        Backend backend = new Backend(dataFile);
        // constant.prefix is static, so it must be set before the activity sends its first
        // request, and it stays set for later tests in the same JVM.
        constant.prefix = backend.prefix();
        // commit() writes synchronously, so the mobile is there before the activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences(constant.prefs, Context.MODE_PRIVATE)
                .edit().putString("mobile", backend.mobile()).commit();
        return backend;
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    public static class Screen {
        @Test
        public void show() throws Exception {
            Backend backend = backend(System.getProperty("backend.data"));
            BidHistory activity = Robolectric.setupActivity(BidHistory.class);
            Spinner markets = activity.findViewById(R.id.markets);
            waitFor(() -> markets.getCount() > 0 && activity.findViewById(R.id.load_view).getVisibility() == View.GONE);
            View root = activity.getWindow().getDecorView();
            List<String> lines = new ArrayList<>();
            show(root, lines);
            lines.forEach(System.out::println);
            // The root must already be laid out, since createBitmap throws on a width or height of
            // 0.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // FileOutputStream does not create directories, so target/ must exist.
            try (FileOutputStream out = new FileOutputStream("target/bid_history.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/bid_history.png");
            backend.stop();
        }

        /** Collects the shown texts in screen order, a card's texts on one line. */
        private static void show(View view, List<String> lines) {
            // A view that is not shown hides its whole subtree.
            if (!view.isShown()) return;
            // Empty TextViews add nothing.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                lines.add(((TextView) view).getText().toString());
            } else if (view instanceof ViewGroup) {
                // A card's texts are joined on one indented line, e.g. "    09:05 AM | MILAN NIGHT
                // | 128".
                List<String> row = view instanceof CardView ? new ArrayList<>() : lines;
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    show(((ViewGroup) view).getChildAt(i), row);
                }
                if (row != lines) lines.add("    " + String.join(" | ", row));
            }
        }
    }
}
