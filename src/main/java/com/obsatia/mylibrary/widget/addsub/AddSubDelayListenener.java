/*
 * Callback that receives a value's previous and new integer.
 */
package com.obsatia.mylibrary.widget.addsub;

/**
 * 文件名：AddSubDelayListenener
 * 功能描述：值改变监听器,与改变监听器的区别是，该监听器的触发会有延迟
 */
public interface AddSubDelayListenener {
    void onChange(int intBeforeValue, int intAfterValue);
}
