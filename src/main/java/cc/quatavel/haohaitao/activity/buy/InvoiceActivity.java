/*
 * Edits the invoice for an order and returns it to the caller. onCreate restores an Invoice passed
 * in the cc.quatavel.haohaitaoinvoice extra, and the content-type text is changed through
 * InvoiceTypePopup and uiUpdate. The confirm button either builds a new Invoice from the title and
 * type text or returns null when no invoice is wanted. The settings text in the title bar opens
 * invoice notes through InvoiceClickListener.
 */
package cc.quatavel.haohaitao.activity.buy;

import android.util.TypedValue;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.popup.InvoiceTypePopup;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.Invoice;

import java.util.Map;

public class InvoiceActivity extends BaseActivity {
    private EditText titleEdit;
    /**
     * Null means no invoice; each confirm replaces it with a new object rather than editing it in
     * place.
     */
    private Invoice invoice;
    private RadioButton yesButton;
    private RadioButton noButton;
    private RadioButton detailButton;
    private RadioButton consumablesButton;
    private RadioButton officeButton;
    private RadioButton computerButton;
    private LinearLayout invoiceLayout;
    private TextView invoiceText;
    private Button confirmButton;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.l_invoice:
                new InvoiceTypePopup(this).showAsDropDown(this.invoiceText);
                break;
            case R.id.btn_confirm:
                // Proceeds when a title was typed or the yes option is off. Yes with an empty
                // title shows the prompt toast, while no with an empty title returns null. The
                // title is not trimmed, so a title of only spaces passes.
                if (!this.titleEdit.getText().toString().equals("") || !this.yesButton.isChecked()) {
                    if (this.yesButton.isChecked()) {
                        this.invoice = new Invoice();
                        this.invoice.setReceiptTitle(this.titleEdit.getText().toString());
                        // The receipt content is whatever label is currently shown, either the
                        // default detail name or the popup's latest choice.
                        this.invoice.setReceiptContent(this.invoiceText.getText().toString());
                    } else {
                        this.invoice = null;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("cc.quatavel.haohaitaoinvoice", this.invoice);
                    // The caller reads the invoice from the cc.quatavel.haohaitaoinvoice extra.
                    setResult(RESULT_OK, intent);
                    // finish() only schedules teardown, so the keyboard toggle after it still
                    // runs.
                    finish();
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    break;
                }
                // Reached only when yes is checked and the title is empty, since the other path
                // breaks first.
                showShortToast("请输入抬头");
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invoice);
        setTitle("发票信息");
        setSettingTextVisible(View.VISIBLE);
        setSettingText("发票须知");
        setSettingTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        setSettingTextListenner(new InvoiceClickListener(this));
        this.computerButton = (RadioButton) findViewById(R.id.rab_computer);
        this.consumablesButton = (RadioButton) findViewById(R.id.rab_consumables);
        this.detailButton = (RadioButton) findViewById(R.id.rab_detail);
        this.noButton = (RadioButton) findViewById(R.id.rab_no);
        this.officeButton = (RadioButton) findViewById(R.id.rab_office);
        this.yesButton = (RadioButton) findViewById(R.id.rab_yes);
        this.titleEdit = (EditText) findViewById(R.id.edt_title);
        this.confirmButton = (Button) findViewById(R.id.btn_confirm);
        this.invoiceLayout = (LinearLayout) findViewById(R.id.l_invoice);
        this.invoiceText = (TextView) findViewById(R.id.tv_invoice);
        this.confirmButton.setOnClickListener(this);
        this.invoiceLayout.setOnClickListener(this);
        // The extra may be absent, which leaves invoice null and the form in its default state.
        this.invoice = (Invoice) getIntent().getSerializableExtra("cc.quatavel.haohaitaoinvoice");
        // The default detail label is set first so that a restored invoice can overwrite it.
        this.invoiceText.setText(Constant.InvoiceType.DETAIL.getName());
        if (this.invoice != null) {
            this.yesButton.setChecked(true);
            this.titleEdit.setText(this.invoice.getReceiptTitle());
            this.invoiceText.setText(this.invoice.getReceiptContent());
        }
    }

    @Override
    @SuppressWarnings("rawtypes")
	public void uiUpdate(Map map) {
        super.uiUpdate(map);
        // The popup sends the display label itself, and confirm stores that label as the receipt
        // content.
        this.invoiceText.setText((String) map.get("cc.quatavel.haohaitaoorder.type"));
    }
}
