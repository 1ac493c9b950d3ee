/*
 * Callback with no arguments, run on every touch event.
 */
package com.obsatia.mylibrary.widget.addsub;

/**
 * 文件名：AddSubListenner
 * 功能描述：实时的改变
 */
public interface AddSubListenner {
    void onChange();
}
