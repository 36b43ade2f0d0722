/*
 * init must run before getUserInfo, because getUserInfo reads the preferences through the saved
 * context; MyApplication calls init at start.
 */
package com.brimedor.utils;

import android.content.Context;

/**
 * The stored login: the user id kept under Constants.SHARE_USER_ID in the
 * Constants.SHARED_PREFERENCE preferences, read afresh at each getUserInfo().
 */
public class UserInfo {

	private static Context context;
	private String userid;

	public static void init(Context context) {
		UserInfo.context = context;
	}

	public static UserInfo getUserInfo() {
		UserInfo userInfo = new UserInfo();
		// Gives null when no id has been stored under that key.
		userInfo.userid = context.getSharedPreferences(Constants.SHARED_PREFERENCE, Context.MODE_PRIVATE)
				.getString(Constants.SHARE_USER_ID, null);
		return userInfo;
	}

	public String getUserid() {
		return userid;
	}
}
