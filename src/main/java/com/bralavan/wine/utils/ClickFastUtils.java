/*
 * Keeps one static timestamp for all callers. A call within delayTime milliseconds of the last
 * accepted click returns true and leaves the timestamp unchanged.
 */
package com.bralavan.wine.utils;

/** 快速点击工具类 */
public class ClickFastUtils {

  /** 上次点击时间 */
  private static long lastClickTime;

  /**
   * 是否快速点击
   *
   * @param delayTime 快速点击判断时间间隔，单位毫秒；如果间隔时间小于delayTime返回true
   */
  public static boolean isFastDoubleClick(int delayTime) {
    long time = System.currentTimeMillis();
    // With a delay of 500 and clicks at 0, 300 and 600 ms, the click at 300 is rejected and the
    // click at 600 is accepted.
    if (time - lastClickTime < delayTime) {
      return true;
    }
    lastClickTime = time;
    return false;
  }
}
