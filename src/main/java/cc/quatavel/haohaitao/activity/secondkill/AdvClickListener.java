/*
 * Opens the target of a tapped carousel ad. Type "1" opens the goods detail screen for the ad's
 * value id, type "2" routes the ad's URL, and any other type does nothing.
 */
package cc.quatavel.haohaitao.activity.secondkill;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.good.GoodsDetailActivity;
import cc.quatavel.haohaitao.define.AdvArray;
import cc.quatavel.haohaitao.util.UrlNavigator;

import com.obsatia.mylibrary.util.DeviceUtil;

class AdvClickListener implements View.OnClickListener {
    final SecondKillActivity activity;

    private final AdvArray adv;

    AdvClickListener(SecondKillActivity activity, AdvArray adv) {
        this.activity = activity;
        this.adv = adv;
    }

    @Override
    public void onClick(View v) {
        if (adv.getType().equals("1")) {
            Intent intent = new Intent(activity.context, GoodsDetailActivity.class);
            intent.putExtra("cc.quatavel.haohaitaogood.id", adv.getValueId());
            activity.startActivity(intent);

        } else if (adv.getType().equals("2")) {
            // 站内链接在应用内打开，其余交给浏览器
            if (adv.getUrl().contains("mall-a.example")
                    || adv.getUrl().contains("mall-b.example")
                    || adv.getUrl().contains(activity.application.getServerHost())) {
                // The URL goes to the in-app navigator when it contains either fixed host string
                // or the host the application reports as its server. The match is a plain
                // substring test, so the host may appear anywhere in the URL, including its path
                // or query.
                UrlNavigator.openUrl(adv.getUrl(), activity.context);

            } else {
                DeviceUtil.callWeb(adv.getUrl(), activity.context);
            }
        }
    }
}
