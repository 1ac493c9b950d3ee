/*
 * Dialog for picking the user's sex. show inflates the sex_dlg layout, pre-checks the radio button
 * that matches the sex stored in the application's user info, and registers this class as the
 * click listener for all three buttons. A click builds a person-update map and hands it to the
 * activity's uiUpdate. show must run before any click, because it sets the activity and the
 * buttons.
 */
package cc.quatavel.haohaitao.popup;

import android.os.Build;
import android.view.View;
import android.widget.RadioButton;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Constant;

import com.androidquery.util.AQUtility;
import com.obsatia.mylibrary.dialog.BaseDialog;

import java.util.HashMap;
import java.util.Map;

public class SexDialog extends BaseDialog implements View.OnClickListener {


    private RadioButton rabFemale;
    private RadioButton rabMan;
    private RadioButton rabOther;
    /**
     * Set in show; onClick needs it to deliver the update.
     */
    private BaseActivity activity;

    /**
     * headInit must run first, because it supplies the view that the three buttons are looked up
     * from.
     */
    public void show(BaseActivity activity) {
        headInit(activity, R.layout.sex_dlg);
        this.activity=activity;
        rabFemale = (RadioButton) view.findViewById(R.id.rab_female);
        rabMan = (RadioButton) view.findViewById(R.id.rab_man);
        rabOther = (RadioButton) view.findViewById(R.id.rab_other);
        // FEMALE and MAN are matched by code; any other stored value, including an unknown code,
        // checks the "other" button.
        if(activity.application.getUserInfo().getSex().equals(Constant.Sex.FEMALE.getCode())){
            rabFemale.setChecked(true);
        }else if(activity.application.getUserInfo().getSex().equals(Constant.Sex.MAN.getCode())){
            rabMan.setChecked(true);
        }else{
            rabOther.setChecked(true);
        }
        // Left padding is 10dp on API 17 and above and 30dp on older versions; dip2pixel converts
        // it to pixels for this activity.
        if (Build.VERSION.SDK_INT > 16) {
            rabOther.setPadding(AQUtility.dip2pixel(activity, 10), 0, 0, 0);
            rabFemale.setPadding(AQUtility.dip2pixel(activity, 10), 0, 0, 0);
            rabMan.setPadding(AQUtility.dip2pixel(activity, 10), 0, 0, 0);
        } else {
            rabOther.setPadding(AQUtility.dip2pixel(activity, 30), 0, 0, 0);
            rabFemale.setPadding(AQUtility.dip2pixel(activity, 30), 0, 0, 0);
            rabMan.setPadding(AQUtility.dip2pixel(activity, 30), 0, 0, 0);
        }
        rabFemale.setOnClickListener(this);
        rabMan.setOnClickListener(this);
        rabOther.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Map map = new HashMap();
        // Every click sends the same update-type key, marking the change as the user's sex; only
        // the value differs between buttons.
        map.put("cc.quatavel.haohaitaoperson.update.type","cc.quatavel.haohaitaouser.sex");
        // An id outside the three cases leaves the value key absent, yet the map is still sent.
        switch  (v.getId()){
            case R.id.rab_female:
              map.put("cc.quatavel.haohaitaoperson.update.value",Constant.Sex.FEMALE.getCode());
               break;
            case R.id.rab_man:
                map.put("cc.quatavel.haohaitaoperson.update.value",Constant.Sex.MAN.getCode());
                break;
            case R.id.rab_other:
                map.put("cc.quatavel.haohaitaoperson.update.value",Constant.Sex.OTHER.getCode());
                break;
        }
        // The dialog itself stays open here; any follow-up is left to the activity's uiUpdate.
        activity.uiUpdate(map);
    }
}
