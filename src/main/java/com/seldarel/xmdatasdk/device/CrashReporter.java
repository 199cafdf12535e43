/*
 * Installs a process-wide uncaught-exception handler that, while enabled, turns a crash's stack
 * trace into an "error" event through EventReporter.report and then passes the crash on to the
 * handler that was installed before. getInstance lazily builds one shared instance. setup must run
 * with a Context before any crash, because the report thread reads that Context to look up the
 * session id. The report runs on its own thread, but the crashing thread waits for it, so the
 * event is stored before the earlier handler is called.
 */
package com.seldarel.xmdatasdk.device;

import android.content.Context;

import com.seldarel.xmdatasdk.storage.TaskExecutor;
import com.seldarel.xmdatasdk.util.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;

public class CrashReporter implements Thread.UncaughtExceptionHandler {
    /**
     * Handler that was the default when setup ran; it stays null until then, and each crash is
     * forwarded to it after reporting whenever it is set.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    private static CrashReporter instance;
    Context context;
    private boolean enabled = true;

    private CrashReporter() {
    }

    /**
     * Builds the single instance on the first call and returns that same object on every later
     * call.
     */
    public static CrashReporter getInstance() {
        if (instance == null) {
            instance = new CrashReporter();
        }
        return instance;
    }

    public void setup(Context context) {
        this.context = context;
        // Read before the swap so that crashes keep reaching whatever handler was in place.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(final Thread thread, final Throwable e) {

        if (enabled) {
            Logger.info("xxxxxxxxxxxxxxxxxxxxxxxxxx");
            Thread reportThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    String error = stackTraceToString(e);
                    // The printed trace separates frames with newline-tab, so the first three
                    // pieces are the exception line and its top two frames; they form a summary
                    // that is placed in front of the full trace.
                    String[] str = error.split("\n\t");
                    String limit = str[0] + "\n\t" + str[1] + "\n\t" + str[2];
                    // The summary is cut to 255 characters: a 300-character summary keeps its
                    // first 255, and then the whole trace is appended after it.
                    if (limit.length() > 255) {
                        limit = limit.substring(0, 255);
                        error = limit + "\n\t" + error;
                    } else {
                        error = limit + "\n\t" + error;
                    }
                    // This 3000-character cap is what bounds the crash text, since EventReporter
                    // skips its 256-byte value check for the "error" event.
                    if (error.length() > 3000) {
                        error = error.substring(0, 3000);
                    }
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("error", error);
                    EventReporter.report(SessionManager.getInstance(context).getSessionId(), "error", map);
                }
            });
            reportThread.start();
            try {
                // Waiting here ensures the event is saved before the earlier handler runs; on
                // interrupt the flag is restored and forwarding still happens.
                reportThread.join();
            } catch (InterruptedException ie) {
                Thread.currentThread().interrupt();
            }
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, e);
        }
    }

    /**
     * Renders the full printStackTrace output, including any cause chain, into one string.
     */
    private String stackTraceToString(Throwable e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        pw.close();
        return sw.toString();
    }

}
