/*
 * Collects a purchase inquiry about one good: the user picks a consulting type from
 * ConsultingTypePopup, types content and a contact, and submits. The popup's choice arrives later
 * through uiUpdate, which stores the type code and shows its name. submitConsult sends the goods
 * id from the launching intent, that code, the content and the contact to
 * mobileMember!buyConsult.do, and hands the reply to PurchaseConsultingCallback.
 */
package cc.quatavel.haohaitao.activity.buy;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.popup.ConsultingTypePopup;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.GenralParam;

import java.util.Map;

public class BuyPurchaseConsultingActivity extends BaseActivity {
    private EditText contactEdit;
    private EditText contentEdit;
    private LinearLayout adviceLayout;
    private TextView adviceText;
    private Button submitButton;
    /**
     * Defaults to the PAY code, matching the label onCreate shows, until uiUpdate replaces it.
     */
    private String type = Constant.ConsultingType.PAY.getCode();

    private void submitConsult() {
        // The shared param map is rebuilt from the basic parameters on each submit, so fields from
        // an earlier request do not carry over.
        this.param = getBasicParam();
        this.param.put("goodsId", getIntent().getStringExtra("cc.quatavel.haohaitaogood.id"));
        this.param.put("type", this.type);
        // Content is trimmed, but the contact is sent as typed.
        this.param.put("content", this.contentEdit.getText().toString().trim());
        this.param.put("contactWay", this.contactEdit.getText().toString());
        progressDialogShow();
        ajax("mobileMember!buyConsult.do", this.param, true, GenralParam.class, new PurchaseConsultingCallback(this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.l_advice:
                new ConsultingTypePopup(this).showAsDropDown(this.adviceText);
                break;
            case R.id.btn_submit:
                // Trimming first means whitespace-only content, such as three spaces, counts as
                // empty and shows the toast instead of submitting.
                if (this.contentEdit.getText().toString().trim().equals("")) {
                    showShortToast(getResources().getString(R.string.toast_condition_suggest));
                } else {
                    submitConsult();
                }
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_purchase_consulting);
        setTitle(getResources().getString(R.string.title_buypurchase_consulting));
        this.contentEdit = (EditText) findViewById(R.id.edt_advice);
        this.submitButton = (Button) findViewById(R.id.btn_submit);
        this.adviceLayout = (LinearLayout) findViewById(R.id.l_advice);
        this.adviceText = (TextView) findViewById(R.id.tv_advice);
        this.contactEdit = (EditText) findViewById(R.id.edt_contact);
        this.adviceText.setText(Constant.ConsultingType.PAY.getName());
        this.submitButton.setOnClickListener(this);
        this.adviceLayout.setOnClickListener(this);
    }

    @Override
    @SuppressWarnings("rawtypes")
	public void uiUpdate(Map map) {
        super.uiUpdate(map);
        String str = (String) map.get("cc.quatavel.haohaitaoorder.type");
        // The map holds a code, not a label; the shown text comes from the application's name
        // lookup for that code.
        this.type = str;
        this.adviceText.setText(this.application.getConsultingTypeName(str));
    }
}
