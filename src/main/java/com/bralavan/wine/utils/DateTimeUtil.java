/*
 * Converts timestamp strings to other string formats, to Date values and to epoch milliseconds,
 * and turns a remaining duration into countdown text. Most methods expect input in the "yyyy-MM-dd
 * HH:mm:ss" pattern. Every method builds its own SimpleDateFormat, which uses the device's default
 * locale and time zone, so calls share no formatter state. Failures are not thrown: depending on
 * the method they come back as fixed strings, 0, null or false. getCountDownTimeLong produces the
 * millisecond remainder that getCountDownTimeStr formats.
 */
package com.bralavan.wine.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class DateTimeUtil {
	/**
	 * Keeps only hour and minute, so an input whose time part is 08:07:09 yields "08:07".
	 */
	public static String setTime(String timestr) {
		// Null or empty input returns a fixed placeholder string without trying to parse.
		if (TextUtils.isEmpty(timestr)) {
			return "\u6ca1\u6709\u65f6\u95f4";
		}
		SimpleDateFormat sdfInput = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat sdfOutPut = new SimpleDateFormat("HH:mm");
		Date date = null;
		try {
			date = sdfInput.parse(timestr);
		} catch (ParseException e) {
			e.printStackTrace();
			return "\u65f6\u95f4\u9519\u8bef";
		}
		return sdfOutPut.format(date);
	}

	/**
	 * Formats epoch milliseconds in the default time zone; the SimpleDateFormat constructor throws
	 * IllegalArgumentException for an invalid pattern.
	 */
	public static String getDateToString(long milSecond, String pattern) {
		Date date = new Date(milSecond);
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		return format.format(date);
	}

	/**
	 * Same parsing as setTime, but keeps the date and drops only the seconds.
	 */
	public static String setTimeTwo(String timestr) {
		if (TextUtils.isEmpty(timestr)) {
			return "\u6ca1\u6709\u65f6\u95f4";
		}
		SimpleDateFormat sdfInput = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat sdfOutPut = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date date = null;
		try {
			date = sdfInput.parse(timestr);
		} catch (ParseException e) {
			e.printStackTrace();
			return "\u65f6\u95f4\u9519\u8bef";
		}
		return sdfOutPut.format(date);
	}

	public static String setTimeThree(String timestr) {
		if (TextUtils.isEmpty(timestr)) {
			return "\u6ca1\u6709\u65f6\u95f4";
		}
		SimpleDateFormat sdfInput = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat sdfOutPut = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try {
			date = sdfInput.parse(timestr);
		} catch (ParseException e) {
			e.printStackTrace();
			// Unlike the two methods above, a parse failure here returns a single space rather
			// than an error string.
			return " ";
		}
		return sdfOutPut.format(date);
	}

	/**
	 * 根据传入的日期和格式化样式，获得对应的毫秒数
	 * 
	 * @param dateStr
	 * @param format
	 * @return
	 */
	public static long transForMilliSecond(String dateStr, String format) {
		// Returns 0 when parsing fails, so the caller cannot tell a failure apart from the epoch
		// instant itself.
		Date date = formatDate(dateStr, format);
		long millSeconds = 0;
		if (date != null) {
			millSeconds = date.getTime();
		}

		return millSeconds;
	}

	/**
	 * Returns null on a parse failure after printing the stack trace, so callers must null-check.
	 */
	public static Date formatDate(String dateStr, String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		Date date = null;
		try {
			date = sdf.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * True when the parsed date falls in the current calendar month, or in the month just before
	 * it while today's day-of-month is below 12. For example, a date on the 28th of one month
	 * gives true when checked on the 11th of the next month and false on the 12th. Days are
	 * ignored for the same-month case, and the December-to-January step is handled in the
	 * year-change branch. Unparseable input yields false.
	 */
	public static boolean isCooling(String date) {
		if (TextUtils.isEmpty(date)) {
			return false;
		}
		boolean isCooling = false;
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Calendar orderCal = Calendar.getInstance();
		Calendar currentCal = Calendar.getInstance();
		int[] orderList = new int[3];
		int[] currentList = new int[3];
		try {
			orderCal.setTime(df.parse(date));
			currentCal.setTime(new Date(System.currentTimeMillis()));
			orderList[0] = orderCal.get(Calendar.YEAR);
			// Calendar.MONTH is zero-based; adding 1 gives 1–12, which the December check against
			// 12 below depends on.
			orderList[1] = orderCal.get(Calendar.MONTH) + 1;
			orderList[2] = orderCal.get(Calendar.DAY_OF_MONTH);
			currentList[0] = currentCal.get(Calendar.YEAR);
			currentList[1] = currentCal.get(Calendar.MONTH) + 1;
			currentList[2] = currentCal.get(Calendar.DAY_OF_MONTH);

			DkLogUtils.d("orderList", Arrays.toString(orderList));

			if (currentList[0] == orderList[0]) {
				if (currentList[1] == orderList[1]) {
					isCooling = true;
				} else if (orderList[1] + 1 == currentList[1] && currentList[2] < 12) {
					isCooling = true;
				} else {
					isCooling = false;
				}
			} else {
				if (orderList[0] + 1 == currentList[0]) {
					if (orderList[1] == 12 && currentList[1] == 1 && currentList[2] < 12) {
						isCooling = true;
					} else {
						isCooling = false;
					}
				} else {
					isCooling = false;
				}
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return isCooling;

	}



	/**
	 * Produces the same pattern the parsing methods accept, so its output can be fed back into
	 * them.
	 */
	public static String getCurrentTime() {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return format.format(date);
	}

	/**
	 * 获取倒计时的时间多少
	 * @param endTime 倒计时结束时间
	 * @return
	 */
	public static long getCountDownTimeLong(String endTime) {
		// Result is end time minus now in milliseconds. It goes negative once the end time has
		// passed and is 0 for empty or unparseable input, so 0 also stands for invalid input.
		if (endTime == null || endTime.isEmpty()) {
			return 0;
		}

		long currentTime;
		long curTime = 0;

		Date currentDate = new Date(System.currentTimeMillis());
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date result = sdf.parse(endTime);
			curTime = result.getTime();
			currentTime = currentDate.getTime();
			return curTime - currentTime;
		} catch (ParseException e) {
			return 0;
		}
	}

	/**
	 * 将剩余的 毫秒数转为可视化的时间
	 * @param timeLong
	 */
	public static String getCountDownTimeStr(Long timeLong) {
		// Null input returns this empty string.
		String timeStr = "";
		if (timeLong != null) {
			// Example: 90061000 ms gives 90061 s, which splits into 1 day and 3661 s, then 1 hour,
			// 1 minute and 1 second, so the output is "1", the day unit character, then
			// "01:01:01".
			long second = timeLong / 1000;

			long day = 0;
			long hour = 0;
			long minute = 0;

			day = second / (24 * 3600);

			second = second % (24 * 3600);

			hour = second / 3600;

			second = second % 3600;

			minute = second / 60;

			second = second % 60;

			String hourStr = "";

			// Pads each part to two digits; the hour stays below 24 because whole days were
			// removed first.
			if (hour == 0) {
				hourStr = "00";
			} else {
				if (hour >= 10) {
					hourStr = hour + "";
				} else {
					hourStr = "0" + hour;
				}
			}
			String minuteStr = "";
			if (minute == 0) {
				minuteStr = "00";
			} else {
				if (minute >= 10) {
					minuteStr = minute + "";
				} else {
					minuteStr = "0" + minute;
				}
			}
			String secondStr = "";
			if (second == 0) {
				secondStr = "00";
			} else {
				if (second >= 10) {
					secondStr =second + "";
				} else {
					secondStr = "0" + second;
				}
			}

			// The day count and its unit character are prepended only when at least one full day
			// remains.
			if (day > 0) {
				timeStr = day + "\u5929" + hourStr + ":" + minuteStr + ":" + secondStr;
			} else {
				timeStr = hourStr + ":" + minuteStr + ":" + secondStr;
			}

		}

		return timeStr;
	}

}
