/*
 * Empty class in the ui package, with no fields, methods or behavior.
 */
package com.bralavan.wine.ui;

public class EmptyUiPlaceholder {
}
