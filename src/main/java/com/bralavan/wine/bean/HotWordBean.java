/*
 * Holds the two search word lists: past searches and keywords.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.List;

public class HotWordBean implements Serializable {

    public List<String> historySearchList;
    public List<String> keywordList;
}
