package com.bralavan.wine.bean;

import java.io.Serializable;

/**
 * Answer of ApiService.applicationEPSSupport, bindPrinter, editPrinter, printOMYOOrder,
 * sendESPCode, unBindPrinter. No screen of the app calls it yet, so it holds no fields.
 */
public class MyNewRequestResutleBaseBean implements Serializable {
}
