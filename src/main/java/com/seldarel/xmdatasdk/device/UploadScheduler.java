/*
 * Sends batches of stored log records from LogDatabase, with encoded device info, through
 * NetworkManager, and cleans the database according to the reply delivered to a static Handler.
 * upload loads up to maxLogCount records into the shared pendingLogs list and posts them. On reply
 * 201 or 202 the handler deletes that batch; on 100 it raises each record's retry count and drops
 * records that reach the limit. A Timer calls upload every sendInterval seconds, and a 202 reply
 * with a new interval restarts it.
 */
package com.seldarel.xmdatasdk.device;

import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.seldarel.xmdatasdk.storage.LogDatabase;
import com.seldarel.xmdatasdk.storage.LogRecord;
import com.seldarel.xmdatasdk.storage.TaskExecutor;
import com.seldarel.xmdatasdk.bean.BaseBean;
import com.seldarel.xmdatasdk.bean.SendConfigBean;
import com.seldarel.xmdatasdk.net.NetworkManager;
import com.seldarel.xmdatasdk.net.UploadRequest;
import com.seldarel.xmdatasdk.util.Constants;
import com.seldarel.xmdatasdk.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class UploadScheduler {

	/**
	 * 是否首次启动
	 */
	private static boolean firstStart = true;
	static Context context;
	private static Timer timer;
	private static TimerTask timerTask;
	/**
	 * 最新一次未上传数据
	 */
	static List<LogRecord> pendingLogs;

	/**
	 * Created with no Looper argument, so it binds to the thread that first loads this class,
	 * which must have one; every case moves its database and preference work onto TaskExecutor.
	 */
	static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Logger.debug(msg.what + "");
			switch (msg.what) {
			case 100:
				if (!Analytics.isDebugMode()) {
					TaskExecutor.getInstance().execute(new Runnable() {
						public void run() {
							try {
								PrefsStore.getInstance().putLong(context,
										Constants.KEY_SEND_FAIL_TIME, System.currentTimeMillis());
								// 增加重试次数，达到上限的日志删除，其余更新
								if (pendingLogs != null && pendingLogs.size() > 0) {
									// Example with tryCount 3: a record at 2 becomes 3 and is
									// deleted, while a record at 0 becomes 1 and only its tryCount
									// column is written back.
									for (LogRecord log : pendingLogs) {
										log.setTryCount(log.getTryCount() + 1);
										if (log.getTryCount() >= AnalyticsConfig.tryCount) {
											removeLog(log);
											continue;
										}
										updateLog(log, "tryCount");
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
				}
				break;
			case 201:
				TaskExecutor.getInstance().execute(new Runnable() {
					public void run() {
						try {
							PrefsStore.getInstance().putLong(context,
									Constants.KEY_SEND_SUCCESS_TIME, System.currentTimeMillis());
							// In debug mode the batch stays in the database and only the success
							// time is stored.
							if (!Analytics.isDebugMode()) {
								removeLogs(pendingLogs);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				break;
			case 202:
				final BaseBean response = (BaseBean) msg.obj;
				TaskExecutor.getInstance().execute(new Runnable() {
					public void run() {
						try {
							PrefsStore.getInstance().putLong(context,
									Constants.KEY_SEND_SUCCESS_TIME, System.currentTimeMillis());
							SendConfigBean sendConfigBean = response.getData().getSendConfig();

							// 当轮询间隔发生变化时，重新开始定时器
							if (AnalyticsConfig.sendInterval != sendConfigBean
									.getSendInterval()) {
								// restartTimer takes the new interval as its argument, so it does
								// not depend on the field being updated first.
								restartTimer(sendConfigBean.getSendInterval());
								AnalyticsConfig.sendInterval = sendConfigBean
										.getSendInterval();
							}
							AnalyticsConfig.tryCount = sendConfigBean.getTryCount();
							AnalyticsConfig.maxLogCount = sendConfigBean.getMaxLogCount();
							AnalyticsConfig.sendOnStart = sendConfigBean.getSendOnStart();
							AnalyticsConfig.netType = sendConfigBean.getNetType();

							AnalyticsConfig.saveConfig(sendConfigBean);
							if (!Analytics.isDebugMode()) {
								removeLogs(pendingLogs);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}); // 收到服务器数据，返回
				break;
			default:
				break;
			}
		}
	};

	public UploadScheduler(Context ctx) {
		try {
			context = ctx;
			DeviceInfo.init(context);
			// firstStart is static, so only the first construction outside debug mode uploads at
			// once; later instances only replace the shared context.
			if (!Analytics.isDebugMode() && firstStart) {// 首次开启
				Logger.debug("===is first Start===");
				AnalyticsConfig.getInstance(context);
				upload(); // 上传
				firstStart = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void startTimer() {
		// The timer == null check keeps repeated calls from adding a second schedule; an interval
		// of zero or less schedules nothing.
		if (!Analytics.isDebugMode() && AnalyticsConfig.sendInterval > 0
				&& timer == null) {
			timer = new Timer();
			timerTask = new TimerTask() {

				@Override
				public void run() {
					try {
						upload();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			try {
				// A delay of 0 runs the first upload at once; the period turns seconds into
				// milliseconds, so an interval of 60 gives 60000.
				timer.schedule(timerTask, 0, AnalyticsConfig.sendInterval * 1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void restartTimer(int sendInterval) {
		if (!Analytics.isDebugMode() && sendInterval > 0) {
			if (timer == null) {
				timer = new Timer();
			} else {
				// A cancelled java.util.Timer rejects further scheduling, so a new Timer is made
				// after cancel and purge.
				timer.cancel();
				timer.purge();
				timer = new Timer();
			}

			timerTask = new TimerTask() {
				@Override
				public void run() {
					try {
						upload();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			try {
				timer.schedule(timerTask, 0, sendInterval * 1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 主动上传当前数据
	 */
	public static void upload() {
		// With no usable context, or with the app's process not found, the timer is cancelled and
		// location updates stop instead of sending.
		if (context == null || context.getApplicationContext() == null
				|| !isProcessRunning(context, context.getPackageName())) {
			if (timer != null) {
				timer.cancel();
			}
			DeviceInfo.stopLocation();
			return;
		}
		try {
			loadLogs(AnalyticsConfig.maxLogCount);
			Map<String, String> p = new HashMap<String, String>();
			String dcStr = EventReporter.encodeEventInfo(context);
			String logStr = "";
			// An empty batch sends nothing, so the handler gets no message for this call.
			if (pendingLogs != null && pendingLogs.size() > 0) {
				logStr = encodeLogs(pendingLogs);
				p.put("dc", dcStr);
				p.put("log", logStr);
				UploadRequest mUploadRequest = new UploadRequest(handler, p);
				NetworkManager.getInstance().execute(mUploadRequest);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 上传指定日志
	 * 
	 * @param log
	 *            目标日志
	 */
	public static void uploadLog(LogRecord log) {
		if (context == null || context.getApplicationContext() == null
				|| !isProcessRunning(context, context.getPackageName())) {
			DeviceInfo.stopLocation();
			return;
		} else {
			if (log != null) {
				// Wraps the one record in a list so it is encoded the same way as a batch.
				List<LogRecord> _logs = new ArrayList<LogRecord>();
				_logs.add(log);

				Map<String, String> p = new HashMap<String, String>();
				String dcStr = EventReporter.encodeEventInfo(context);
				String logStr = "";
				try {
					if (_logs != null && _logs.size() > 0) {
						logStr = encodeLogs(_logs);
					}
					p.put("dc", dcStr);
					p.put("log", logStr);

					UploadRequest mUploadRequest = new UploadRequest(handler, p);
					NetworkManager.getInstance().execute(mUploadRequest);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * Replaces pendingLogs with at most limit records; if loading throws, the previous list stays.
	 */
	public static void loadLogs(int limit) {
		try {
			pendingLogs = LogDatabase.getInstance().loadRecords(limit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String encodeLogs(List<LogRecord> logs) {
		StringBuilder sb = new StringBuilder();
		if (logs != null && logs.size() > 0) {
			for (int i = 0; i < logs.size(); i++) {
				LogRecord log = logs.get(i);
				if (log != null) {
					String sessionId = log.getSessionId();
					String eventId = log.getEventId();
					// Each record becomes sessionId, timestamp, eventId, args, value, gpsX and
					// gpsY joined by <> and ending in the literal {}; records follow one another
					// with no separator.
					sb.append(sessionId + "<>" + log.getTimestamp() + "<>"
							+ eventId + "<>" + log.getArgs() + "<>"
							+ log.getValue() + "<>" + log.getGpsX() + "<>"
							+ log.getGpsY() + "<>" + "{}");
				}
			}
		}
		// The joined text is percent-encoded by Uri.encode before being sent as the log parameter.
		return Uri.encode(sb.toString(), "UTF-8");
	}

	/**
	 * The delete runs on TaskExecutor, so it may finish after this method returns.
	 */
	public static void removeLog(final LogRecord record) {
		TaskExecutor.getInstance().execute(new Runnable() {
			public void run() {
				LogDatabase.getInstance().deleteRecord(record);
			}
		});

	}

	/**
	 * The list reference is captured as it is now. Reassigning pendingLogs later does not change
	 * what gets removed.
	 */
	public static void removeLogs(final List<LogRecord> pendingLogs) {
		TaskExecutor.getInstance().execute(new Runnable() {
			public void run() {
				LogDatabase.getInstance().deleteRecords(pendingLogs);
			}
		});
	}

	/**
	 * column names the one column to write, for example "tryCount".
	 */
	public static void updateLog(final LogRecord record, final String column) {
		TaskExecutor.getInstance().execute(new Runnable() {
			public void run() {
				LogDatabase.getInstance().updateColumns(record, column);
			}
		});

	}

	public static boolean isProcessRunning(Context context, String proessName) {
		boolean isRunning = false;
		try {

			// Without the GET_TASKS permission this returns true without checking, so uploads go
			// ahead.
			if (!DeviceInfo.hasPermission(context,
					"android.permission.GET_TASKS")) {
				return true;
			}
			ActivityManager activityManager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);

			List<ActivityManager.RunningAppProcessInfo> lists = activityManager
					.getRunningAppProcesses();
			if (lists != null) {
				for (ActivityManager.RunningAppProcessInfo processInfo : lists) {
					// A prefix match, so a process named with a suffix after the package name,
					// such as :remote, also counts; any exception leaves the result false.
					if (processInfo.processName.startsWith(proessName)) {
						isRunning = true;
						break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return isRunning;
	}

}
