/*
 * Sends each request through the shared client from AsyncHttpClientUtils.getInstance(), choosing
 * the address from Constants. The caller's handler is passed straight through, so results arrive
 * only through that handler and never as a return value.
 */
package com.brimedor.utils;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class H {

	/**
	 * 获取广告栏
	 * @param type
	 * @param handler
	 */
	public static void adBanner(int type ,AsyncHttpResponseHandler handler) {
		// Both branches request Constants.banner, so every value of type ends in the same call.
		switch (type) {
		case 1:
			AsyncHttpClientUtils.getInstance().get(Constants.banner,
					handler);	
			break;
		default:
			AsyncHttpClientUtils.getInstance().get(Constants.banner,
					handler);	
			break;
		}
	}
	
	public static void homelist(int type ,AsyncHttpResponseHandler handler) {
		// Types 233 to 237 select U2 to U6 in order. Any other value, for example 0 or 231, falls
		// to the default and loads U1.
		switch (type) {
		case 233:
			AsyncHttpClientUtils.getInstance().get(Constants.U2,
					handler);
			break;			
		case 234:
			AsyncHttpClientUtils.getInstance().get(Constants.U3,
					handler);
			break;				
		case 235:
			AsyncHttpClientUtils.getInstance().get(Constants.U4,
					handler);
			break;
		case 236:
			AsyncHttpClientUtils.getInstance().get(Constants.U5,
					handler);
			break;
		case 237:
			AsyncHttpClientUtils.getInstance().get(Constants.U6,
					handler);
			break;		
		default:
			AsyncHttpClientUtils.getInstance().get(Constants.U1,
					handler);	
			break;
		}
	}
	
	
	
	
	
	
	/**
	 * TuKu posts to GetInfo, while BBS sends a GET with its parameters to the same address.
	 */
	public static void TuKu(RequestParams param,AsyncHttpResponseHandler handler) {
		AsyncHttpClientUtils.getInstance().post(Constants.GetInfo,param,
				handler);
	}
	
	public static void USER(RequestParams param,AsyncHttpResponseHandler handler) {
		AsyncHttpClientUtils.getInstance().post(Constants.LOGINURL,param,
				handler);
	}
	public static void BBS(RequestParams param,AsyncHttpResponseHandler handler) {
		AsyncHttpClientUtils.getInstance().get(Constants.GetInfo, param,
				handler); 
	}
}
