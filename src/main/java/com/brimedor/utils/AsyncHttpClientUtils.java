/*
 * Lazily creates one AsyncHttpClient on the first call and returns that same instance afterwards.
 */
package com.brimedor.utils;

import com.loopj.android.http.AsyncHttpClient;

public class AsyncHttpClientUtils {

	private static AsyncHttpClient client;

	public static AsyncHttpClient getInstance() {
		if (client == null) {
			client = new AsyncHttpClient();
		}
		return client;
	}
}
