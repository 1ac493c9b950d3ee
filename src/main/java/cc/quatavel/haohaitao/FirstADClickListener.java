/*
 * Decides where the first-ad screen goes when clicked. Before an ad image has loaded
 * (showAdLoading false) it opens TabActivity and finishes. After a load it opens ADLoadingActivity
 * with startImage as an extra when the ad qualifies, and otherwise defers to postAdTask.
 */
package cc.quatavel.haohaitao;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.home.TabActivity;

class FirstADClickListener implements View.OnClickListener {
    final FirstADActivity firstADActivity;

    FirstADClickListener(FirstADActivity firstADActivity) {
        this.firstADActivity=firstADActivity;
    }

    @Override
    public void onClick(View v) {
        if (!firstADActivity.showAdLoading) {
            Intent intent = new Intent(firstADActivity.context, TabActivity.class);
            firstADActivity.startActivity(intent);
            firstADActivity.finish();
        }else {
            // Both a getAdvDisabled() of 0 and isAdTodayFirst() are needed; failing either goes to
            // postAdTask.
            if (firstADActivity.startImage.getAdvDisabled()==0&&firstADActivity.startImage.isAdTodayFirst()) {
                // Qualifying pairs are getAdvObject() 2 with isNew() true, 1 with isNew() false,
                // or 0 with either.
                if (firstADActivity.startImage.getAdvObject()==2&&firstADActivity.startImage.isNew()) {
                    Intent mIntent = new Intent(firstADActivity.context, ADLoadingActivity.class);
                    mIntent.putExtra("cc.quatavel.haohaitaovalue",firstADActivity.startImage);
                    firstADActivity.startActivity(mIntent);
                    firstADActivity.finish();
                }else if (firstADActivity.startImage.getAdvObject()==1&&!firstADActivity.startImage.isNew()){
                    Intent mIntent = new Intent(firstADActivity.context, ADLoadingActivity.class);
                    mIntent.putExtra("cc.quatavel.haohaitaovalue",firstADActivity.startImage);
                    firstADActivity.startActivity(mIntent);
                    firstADActivity.finish();
                }else if (firstADActivity.startImage.getAdvObject()==0){
                    Intent mIntent = new Intent(firstADActivity.context, ADLoadingActivity.class);
                    mIntent.putExtra("cc.quatavel.haohaitaovalue",firstADActivity.startImage);
                    firstADActivity.startActivity(mIntent);
                    firstADActivity.finish();
                }else{
                    // Reached by a mismatched pair, e.g. getAdvObject() 2 with isNew() false, or
                    // any other value.
                    firstADActivity.postAdTask();
                }

            }else{
                firstADActivity.postAdTask();
            }
        }
    }
}
