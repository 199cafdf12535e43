/*
 * Keeps a session id in PrefsStore based on pause and resume times. onPause records when the app
 * paused; onResume starts a new session, a fresh random UUID plus a save time, when the gap since
 * that pause exceeds Constants.SESSION_TIMEOUT.
 */
package com.seldarel.xmdatasdk.device;

import android.content.Context;

import com.seldarel.xmdatasdk.util.Constants;
import com.seldarel.xmdatasdk.util.Logger;

import java.text.ParseException;
import java.util.UUID;

public class SessionManager {
	public static SessionManager instance = null;

	/**
	 * Static and set only by the one constructor call, so it keeps the context passed to the first
	 * getInstance and ignores later ones.
	 */
	private static Context appContext;
	private String tag = SessionManager.class.getSimpleName();

	private SessionManager(Context context) {
		appContext = context;
	}

	public static SessionManager getInstance(Context context) {
		if (instance == null) {
			instance = new SessionManager(context);
		}
		return instance;
	}

	public void onPause() {
		Logger.info("调用pause()");
		long pauseTime = System.currentTimeMillis();
		PrefsStore.getInstance().putLong(SessionManager.appContext,
				"pause_time", pauseTime);
	}

	public void onResume() {
		Logger.info("调用resume()");
		long resumeTime = System.currentTimeMillis();
		PrefsStore.getInstance().putLong(SessionManager.appContext,
				"resume_time", resumeTime);
		// With no stored pause time, the default 0 makes the gap the whole current epoch time in
		// milliseconds; Math.abs also counts a clock set backwards as a gap.
		long sincePause = resumeTime
				- PrefsStore.getInstance().getLong(SessionManager.appContext,
						"pause_time", 0L);
		try {
			if (Math.abs(sincePause) > Constants.SESSION_TIMEOUT) {
				this.newSession();
				return;
			}

		} catch (ParseException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns the empty string until newSession has stored an id.
	 */
	public String getSessionId() {
		return PrefsStore.getInstance().getString(
				SessionManager.appContext, "session_id", "");
	}

	void newSession() throws ParseException {
		String sessionId = UUID.randomUUID().toString();
		PrefsStore.getInstance().putString(SessionManager.appContext,
				"session_id", sessionId);
		this.saveSessionTime();
	}

	void saveSessionTime() {
		PrefsStore.getInstance().putLong(SessionManager.appContext,
				"session_save_time", System.currentTimeMillis());
	}
}
