// Stand-in for Umeng's analytics SDK (com.umeng.analytics): the analytics calls do nothing. Its
// online config is a small working replacement of Umeng's server: updateOnlineConfig reads the
// server's answer, a JSON object of params, from the file named by the system property
// "umeng.config", keeps the params and hands them to the listener on the main looper.
package com.umeng.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;

public class MobclickAgent {
	private static final String TAG = "MobclickAgent";
	private static UmengOnlineConfigureListener sListener;

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void flush(Context context) {
	}

	public static void setOnlineConfigureListener(UmengOnlineConfigureListener listener) {
		sListener = listener;
	}

	public static void updateOnlineConfig(Context context) {
		// Without this property nothing is read and no listener is told, whereas the real SDK asks
		// Umeng's server.
		String path = System.getProperty("umeng.config");
		if (path == null)
			return;
		try {
			final JSONObject data = new JSONObject(
					new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
			SharedPreferences.Editor editor = params(context).edit().clear();
			for (Iterator<String> keys = data.keys(); keys.hasNext();) {
				String key = keys.next();
				editor.putString(key, data.getString(key));
			}
			editor.apply();
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					if (sListener != null)
						sListener.onDataReceived(data);
				}
			});
		} catch (IOException | JSONException e) {
			Log.w(TAG, "online config not read from " + path, e);
		}
	}

	/** The kept value of a param, "" when there is none. */
	public static String getConfigParams(Context context, String key) {
		return params(context).getString(key, "");
	}

	private static SharedPreferences params(Context context) {
		return context.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE);
	}
}
