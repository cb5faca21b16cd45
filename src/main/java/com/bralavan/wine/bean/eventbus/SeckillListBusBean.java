/*
 * Fieldless empty class; an instance means something only through its type.
 */
package com.bralavan.wine.bean.eventbus;

public class SeckillListBusBean {
}
