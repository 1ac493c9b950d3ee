/*
 * Runs when the category request succeeds. It writes the Cat object to a file named "cat" under
 * the package name, then stores it on the application. It then sets the category grid's column
 * count from the array length and refreshes the adapter.
 */
package cc.quatavel.haohaitao.activity.home;

import cc.quatavel.haohaitao.define.Cat;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;
import com.obsatia.mylibrary.util.FileUtil;

import java.io.FileNotFoundException;
import java.io.IOException;

class CatCallback extends NetSuccessCallback {
    final HomeFragment homeFragment;

    CatCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    public boolean onCatLoaded(String url, Cat object, AjaxStatus status) {
        try {
            // Write errors are only printed, so the application still receives the object below
            // even when the file is not saved.
            FileUtil.writeObject(FileUtil.getFile("cat", homeFragment.context.getPackageName(), homeFragment.context), object);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        homeFragment.application.setCat(object);
        if (homeFragment.application.getCat() != null) {
            // The column count follows the item count: 5 items give 5 columns (one row), 6 give 3
            // columns (two rows of three), and any other count gives 4.
            if (homeFragment.application.getCat().getCatArray().length == 5) {
                // 五个数
                homeFragment.gvCat.setNumColumns(5);
            } else if (homeFragment.application.getCat().getCatArray().length == 6) {
                // 六个数
                homeFragment.gvCat.setNumColumns(3);
            } else {
                homeFragment.gvCat.setNumColumns(4);
            }
            homeFragment.catAdapter.notifyDataSetChanged();

        }
        return false;
    }

    @Override
    public boolean success(String url, Object object, AjaxStatus status) {
        return onCatLoaded(url, (Cat) object, status);
    }

}
