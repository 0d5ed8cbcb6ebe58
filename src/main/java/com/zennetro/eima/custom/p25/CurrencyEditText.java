/*
 * Rewrites the field after every edit so its digits are grouped in threes from the right, dropping
 * any other typed or pasted characters. The Editable is changed in place, so getText always
 * returns the grouped form.
 */
package com.zennetro.eima.custom.p25;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Amount field that groups the typed digits in thousands with dots, e.g. 1.250.000. Readers strip
 * the dots before parsing the value.
 */
public class CurrencyEditText extends AppCompatEditText {

    public CurrencyEditText(Context context) {
        this(context, null);
    }

    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Strips the earlier dots along with everything else that is not a digit, so
                // grouping restarts from plain digits: "1.2a34" becomes "1234".
                String digits = s.toString().replaceAll("\\D", "");
                StringBuilder grouped = new StringBuilder(digits);
                // Inserting from the right keeps earlier positions valid: seven digits get dots at
                // 4 then 1, turning "1250000" into "1.250.000", while six digits stop after i = 3.
                for (int i = digits.length() - 3; i > 0; i -= 3) {
                    grouped.insert(i, '.');
                }
                // Without this check, the replace would re-enter the watcher endlessly.
                if (!grouped.toString().equals(s.toString())) {
                    // Replacing the whole text calls this watcher again, with text already grouped.
                    s.replace(0, s.length(), grouped);
                }
            }
        });
    }
}
