/*
 * Uses the same rule as ClickFastUtils but keeps its own timestamp, so the two classes never block
 * each other's clicks.
 */
package com.bralavan.wine.utils;

/** 防快速点击的工具类 */
public class ClickUtil {
  private static long lastClickTime = 0;

  public static boolean isFastClick(int delay) {
    long currentClickTime = System.currentTimeMillis();
    // The timestamp starts at 0, so the first call returns false for any realistic delay.
    if (currentClickTime - lastClickTime >= delay) {
      lastClickTime = currentClickTime;
      return false;
    }
    return true;
  }
}
