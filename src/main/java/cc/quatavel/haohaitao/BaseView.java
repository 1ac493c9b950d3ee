/*
 * Declares what a screen offers to shared helpers and dialogs: network calls that take a result
 * class and a NetCallback, access to the application and the basic request parameters, toasts, a
 * progress dialog, map-driven UI updates, and product image view setup.
 */
package cc.quatavel.haohaitao;

import android.content.Context;

import cc.quatavel.haohaitao.util.MyApplication;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obsatia.mylibrary.net.NetCallback;

import java.util.HashMap;
import java.util.Map;

public interface BaseView
{
    public abstract void ajax(String s, Map map, boolean flag, Class class1, NetCallback netcallback);
    public abstract MyApplication getAppliction();
    public abstract Map getBasicParam();
    public abstract HashMap getUDpusBasicParam();
    public abstract void showShortToast(String text);
    public abstract void progressDialogShow();
    public abstract boolean progressDialogDissmiss();
    public abstract void uiUpdate(Map msgs);
    public abstract void setProductImgAdapte(SimpleDraweeView imageview);
    public abstract Context getContext ();
}
