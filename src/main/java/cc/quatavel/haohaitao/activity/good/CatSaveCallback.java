/*
 * On a successful category reply, this writes the Cat object to a file named "cat" under the
 * package name. It stores the reply on the application only when none is held yet, then has the
 * sliding activity build its pager.
 */
package cc.quatavel.haohaitao.activity.good;

import cc.quatavel.haohaitao.define.Cat;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;
import com.obsatia.mylibrary.util.FileUtil;

import java.io.FileNotFoundException;
import java.io.IOException;

class CatSaveCallback extends NetSuccessCallback{
	final KindGoodListSilidingActivity activity;

	CatSaveCallback(KindGoodListSilidingActivity activity) {
		this.activity = activity;
	}

	public boolean handleResult(String url, Cat result, AjaxStatus status) {
		 try 
	        {
	            Cat cat=result;
	            // Write errors are only printed, so the pager is still set up from the reply when
	            // the file cannot be saved.
	            FileUtil.writeObject(FileUtil.getFile("cat", activity.context.getPackageName(), activity.context), cat);
	        } catch (FileNotFoundException e) 
	        {
	            e.printStackTrace();
	        } catch (IOException e) 
	        {
	            e.printStackTrace();
	        }
	        if(activity.application.getCat()==null){
	        	activity.application.setCat(result);
	        }
	        activity.setupPager();
		return false;
	}

	@Override
	public boolean success(String url, Object arg1, AjaxStatus arg2) {
		return handleResult(url,(Cat) arg1, arg2);
	}
}
