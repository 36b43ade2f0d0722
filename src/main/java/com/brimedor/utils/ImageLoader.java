/*
 * Loads a network image into a view asynchronously with the shared client; the view changes only
 * when the request succeeds.
 */
package com.brimedor.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class ImageLoader {

	/**
	 * Fetches the image at url with the shared client and shows it in imageView.
	 */
	public static void LoaderNet(Context context, String url, final ImageView imageView) {
		AsyncHttpClientUtils.getInstance().get(context, url, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				// Decodes the whole body; BitmapFactory gives null when the bytes are not a
				// decodable image.
				imageView.setImageBitmap(BitmapFactory.decodeByteArray(responseBody, 0, responseBody.length));
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			}
		});
	}
}
