/*
 * Reformats a DivisionEditText on each edit of at most one character. It strips the delimiter,
 * reinserts it after every eachLength characters, writes the result back and puts the cursor at
 * the end.
 */
package com.obsatia.mylibrary.widget.textview;

import android.text.Editable;
import android.text.TextWatcher;

//TextWatcher的实现类
class DivisionTextWatcher implements TextWatcher {

        final DivisionEditText divisionEditText;

        DivisionTextWatcher(DivisionEditText divisionEditText) {
            this.divisionEditText = divisionEditText;
        }

        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

            // Text shorter than one group is left as typed, e.g. "123" with groups of 4.
            if (s.length() < divisionEditText.eachLength) {
                return;
            } else if (count > 1) {
                return;
            }

            // Existing delimiters are stripped before regrouping. With groups of 4 and the default
            // space, "12345" becomes "1234 5".
            char[] oldchar = s.toString().replace(divisionEditText.getDelimiter(), "").toCharArray();

            int length = oldchar.length;

            StringBuffer strBuffer = new StringBuffer();

            for (int i = 0; i < length; i++) {
                // A delimiter goes before each index that is a nonzero multiple of eachLength,
                // such as indexes 4 and 8 for groups of 4.
                if (i % divisionEditText.eachLength == 0 && i != 0) {
                    strBuffer.append(divisionEditText.getDelimiter());
                    strBuffer.append(oldchar[i]);

                } else {
                    strBuffer.append(oldchar[i]);
                }
            }

            divisionEditText.text = strBuffer.toString();
            divisionEditText.setText(divisionEditText.text);

            // The cursor goes to the end, so even an edit in the middle leaves it after the last
            // character.
            divisionEditText.setSelection(divisionEditText.text.length());

            return;

        }

    }
