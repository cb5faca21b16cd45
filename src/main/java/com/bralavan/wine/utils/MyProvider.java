/*
 * Subclasses FileProvider with no code of its own; all behaviour is inherited.
 */
package com.bralavan.wine.utils;

import androidx.core.content.FileProvider;

public class MyProvider extends FileProvider {

}
