package com.bralavan.wine.bean.updatebean;

import java.io.Serializable;

/**
 * Nothing in the app reads or fills a member of this bean yet.
 */
public class HomeSelectionInfo implements Serializable {
}
