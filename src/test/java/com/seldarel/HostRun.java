/*
 * Walks the app's launch the way a device would. It starts the BackendServer, launches the
 * activity that the manifest's launcher intent names, and keeps running the main looper, starting
 * each activity the app asks for. Every activity shown is printed and its decor view is drawn into
 * a PNG under target/screens, with a final capture named last.
 */
package com.seldarel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start, as a phone would run it (README): the backend stand-in, SmiApp from the manifest,
 * the launcher activity, the main looper through the splash; prints each activity shown and saves
 * its screen under target/screens/. Not part of `mvn test`; run with `mvn test -Dtest=HostRun`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostRun {

    @Test
    public void run() throws Exception {
        // The backend must be up before the launcher activity sends its first requests.
        AppHost.backend();
        Application app = AppHost.app();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("[host] application=" + app.getClass().getName() + " launch=" + launch);
        Activity current = AppHost.start(launch);
        int shown = show(current, 1);
        // Runs for host.seconds of wall-clock time, 8 by default.
        long end = System.currentTimeMillis() + Long.getLong("host.seconds", 8) * 1000;
        while (System.currentTimeMillis() < end) {
            AppHost.idle(200);
            // Checked after every 200 ms of looper time, and one queued request is started per
            // turn.
            Intent next = AppHost.nextStarted();
            if (next != null) {
                current = AppHost.start(next);
                shown = show(current, shown + 1);
            }
        }
        save(current, "last");
    }

    private static int show(Activity activity, int n) throws Exception {
        System.out.println("[host] shown " + n + ": " + activity.getClass().getName());
        // Gives the new screen 300 ms of looper time to load before it is drawn.
        AppHost.idle(300);
        save(activity, n + "-" + activity.getClass().getSimpleName());
        return n;
    }

    private static void save(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // A view not yet laid out has no size and cannot back a bitmap, so nothing is saved.
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            return;
        }
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[host] screen saved: target/screens/" + name + ".png");
    }
}
