/*
 * Shows the red-envelope layout and has no logic beyond setting the content view; any other
 * behaviour comes from BaseActivity and the layout.
 */
package cc.quatavel.haohaitao.marketing;

import android.annotation.SuppressLint;
import android.os.Bundle;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;

/**
 * 红包页
 */
public class RedEnvelopeActivity extends BaseActivity{

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.red_envelope);
    }
}
