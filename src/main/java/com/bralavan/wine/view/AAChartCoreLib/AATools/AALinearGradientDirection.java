/*
 * Eight linear gradient directions: four edges and four corners.
 */
package com.bralavan.wine.view.AAChartCoreLib.AATools;

public enum AALinearGradientDirection {
    ToTop,
    ToBottom,
    ToLeft,
    ToRight,
    ToTopLeft,
    ToTopRight,
    ToBottomLeft,
    ToBottomRight,
    ;
}
