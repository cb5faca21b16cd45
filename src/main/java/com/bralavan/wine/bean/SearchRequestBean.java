package com.bralavan.wine.bean;

import java.io.Serializable;

/**
 * Search request an EBModel can carry. No screen sends or reads one yet, so it holds no fields.
 */
public class SearchRequestBean implements Serializable {
}
