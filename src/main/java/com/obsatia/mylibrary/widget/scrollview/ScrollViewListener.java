/*
 * Callback receiving a MyScrollView's new scroll offsets together with its previous ones.
 */
package com.obsatia.mylibrary.widget.scrollview;

/** 
 * 监听控件的滚动位置
*/  
public interface ScrollViewListener {  
  
    void onScrollChanged(MyScrollView scrollView,  
            int x, int y, int oldx, int oldy);  
  
}
