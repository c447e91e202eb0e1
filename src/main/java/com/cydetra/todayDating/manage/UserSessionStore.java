package com.cydetra.todayDating.manage;

import android.content.Context;
import android.content.SharedPreferences;

import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.util.JsonHelper;

/**
 * The logged-in user and the session key, kept in preferences across starts. The user is stored
 * as JSON, so each getUser gives a fresh copy that a screen may edit before saving it.
 */
public final class UserSessionStore {

	/**
	 * Renaming the file or the keys loses every saved user and session.
	 */
	private static final String PREFERENCES = "UserSession";
	private static final String KEY_USER = "user";
	private static final String KEY_SESSION = "sessionKey";

	private static UserSessionStore instance = new UserSessionStore();

	public static UserSessionStore getInstance() {
		return instance;
	}

	private UserSessionStore() {
	}

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	/**
	 * Null until a user is saved.
	 */
	public static UserInfo getUser(Context context) {
		String json = preferences(context).getString(KEY_USER, null);
		// The JSON is parsed on every call, so edits to one copy are not seen by others until
		// saveUser.
		return json == null ? null : JsonHelper.getInstance().fromJson(json, UserInfo.class);
	}

	public static void saveUser(Context context, UserInfo user) {
		// apply updates the in-memory values at once and writes to disk later, so a following
		// getUser already sees this user.
		preferences(context).edit().putString(KEY_USER, JsonHelper.getInstance().toJson(user)).apply();
	}

	/**
	 * "" before registration: the request interceptors send it as a form field and a query
	 * parameter, which cannot be null.
	 */
	public static String getSessionKey(Context context) {
		return preferences(context).getString(KEY_SESSION, "");
	}

	public static void saveSessionKey(Context context, String sessionKey) {
		preferences(context).edit().putString(KEY_SESSION, sessionKey).apply();
	}
}
