/*
 * Prints info logs in pieces of at most 3072 characters when LOG_SWITCH is true; as set here it is
 * false, so nothing is logged.
 */
package com.pelrorix.www.util;

import android.util.Log;

public class LogUtilss {
	private static Boolean LOG_SWITCH = false;


	public static void logi(String tag, String msg) {
		if (LOG_SWITCH && tag != null && (tag.length() != 0) && msg != null
				&& msg.length() != 0) {

			int segmentSize = 3 * 1024;
			long length = msg.length();
			if (length <= segmentSize) {// 长度小于等于限制直接打印
				Log.i(tag, msg);
			} else {
				// For a 7000-character message, this prints pieces of 3072, 3072, then 856
				// characters.
				while (msg.length() > segmentSize) {// 循环分段打印日志
					String logContent = msg.substring(0, segmentSize);
					msg = msg.substring(segmentSize);
					Log.i(tag, "-------------------" + logContent);
				}
				Log.i(tag, "-------------------" + msg);// 打印剩余日志
			}

		}
	}

}
