/*
 * Click handler that scrolls the fragment's list back to its first row and hides the back-to-top
 * button. It also resets the title bar to the common title colour and keeps that colour in
 * titleColor.
 */
package cc.quatavel.haohaitao.activity.home;

import android.view.View;

import cc.quatavel.haohaitao.R;

class BackToTopListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    BackToTopListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        homeFragment.lv.setSelection(0);
        homeFragment.btnTop.setVisibility(View.INVISIBLE);
        homeFragment.titleColor = homeFragment.getResources().getColor(R.color.common_style_title);
        homeFragment.rHomeTitle.setBackgroundColor(homeFragment.titleColor);
    }

}
