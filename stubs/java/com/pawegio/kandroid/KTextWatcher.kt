// Stand-in for KAndroid's KTextWatcher (not served by any registry): only the constructor this app calls.
package com.pawegio.kandroid

import android.text.Editable
import android.text.TextWatcher

class KTextWatcher(private val afterChanged: (Editable?) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) = afterChanged(s)
}
