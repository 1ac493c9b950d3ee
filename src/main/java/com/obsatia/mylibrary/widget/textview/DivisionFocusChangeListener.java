/*
 * Places the cursor after the last character of the DivisionEditText whenever it gains focus, and
 * does nothing when focus is lost.
 */
package com.obsatia.mylibrary.widget.textview;

import android.view.View;

//OnFocusChangeListener的实现类：获得焦点时光标移到末尾
class DivisionFocusChangeListener implements View.OnFocusChangeListener {

        final DivisionEditText divisionEditText;

        DivisionFocusChangeListener(DivisionEditText divisionEditText) {
            this.divisionEditText = divisionEditText;
        }

        public void onFocusChange(View v, boolean hasFocus) {
            if(hasFocus){
                divisionEditText.setSelection(divisionEditText.getText().toString().length());
            }

        }

    }
