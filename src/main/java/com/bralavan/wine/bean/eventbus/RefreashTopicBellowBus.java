/*
 * Declares a class with no fields, so instances carry only their type.
 */
package com.bralavan.wine.bean.eventbus;

public class RefreashTopicBellowBus {
}
