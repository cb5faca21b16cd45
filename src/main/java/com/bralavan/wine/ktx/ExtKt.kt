/*
 * Thin top-level helpers for logging, layout inflation, exception handling and resource lookup.
 * Each resource lookup uses the API 23 overload that takes a theme, passing null, or the older
 * overload below that level. Its Resources extension form simply delegates to the plain function.
 */
@file:JvmName("ExtKt")

package com.bralavan.wine.ktx

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View

/**
 * Function to simplify the logging of messages.
 *
 * @param content the message to log
 *
 */

fun loge(tag: String, content: Any? = "") {
    Log.e(tag, "$content")
}


//自定义布局
fun Context.inflater(resource: Int): View {
    return LayoutInflater.from(this).inflate(resource, null)
}

//自定义tryCatch,捕获Exception并打印日志,其他异常交给catchBlock
fun tryCatch(catchBlock: (Throwable) -> Unit = {}, tryBlock: () -> Unit) {
    //执行try
    try {
        tryBlock()
        //捕获到Exception 不向下执行
    } catch (e: Exception) {
        // Any Exception stops here and is only logged, so catchBlock only ever sees Errors and
        // other Throwables that are not Exceptions.
        loge("tryCatch", e.toString())
        //捕获其他异常
    } catch (e: Throwable) {
        catchBlock(e)
    }
}

//获取颜色资源
fun getColorResources(resource: Resources, resourceInt: Int): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        resource.getColor(resourceInt, null)
    } else {
        resource.getColor(resourceInt)
    }
}

//接收者写法: resources.getColorResources(id)
@JvmName("getColorResourcesOf")
fun Resources.getColorResources(resourceInt: Int): Int = getColorResources(this, resourceInt)

//获取Drawable资源
fun getDrawableResources(resource: Resources, resourceInt: Int): Drawable {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        resource.getDrawable(resourceInt, null)
    } else {
        resource.getDrawable(resourceInt)
    }
}

/**
 * Without this name the extension would compile to the same static signature, (Resources, int), as
 * getDrawableResources above, and the two would clash.
 */
@JvmName("getDrawableResourcesOf")
fun Resources.getDrawableResources(resourceInt: Int): Drawable = getDrawableResources(this, resourceInt)
