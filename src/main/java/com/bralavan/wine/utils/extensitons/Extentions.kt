/*
 * True when an EditText's text is null or has zero length.
 */
package com.bralavan.wine.utils.extensitons

import android.text.TextUtils
import android.widget.EditText

inline fun EditText.isEmpty() = TextUtils.isEmpty(this.text)
