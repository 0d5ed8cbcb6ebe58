/*
 * Shows a dialog listing the stored login accounts except the one currently saved as the login
 * user. The init block reads the stored map from SpController, drops the entry keyed by the saved
 * loginId and hands the remaining values to AccountListAdapter in mode 0. It shows the empty-state
 * text when nothing is left. Row taps and delete taps come back through onSelectedListener, and
 * BaseDialogHelper.create turns the builder into the dialog.
 */
package com.zennetro.eima.custom

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtActivityLambda0
import com.zennetro.eima.base.MvpKtDialogActivity
import com.zennetro.eima.controller.SpController
import com.zennetro.eima.data.TOLoginUser

class AccountDialogHelper(activity: MvpKtDialogActivity<*>) : BaseDialogHelper() {

    val spController by lazy { SpController() }
    private val dialogView: View by lazy(MvpKtActivityLambda0(3, activity)) as Lazy<View>
    private val builder: AlertDialog.Builder

    private val recyclerView by lazy { dialogView.findViewById<RecyclerView>(R.id.viewAccountList) }
    private val emptyView by lazy { dialogView.findViewById<AppCompatTextView>(R.id.viewAccountEmpty) }

    var onSelectedListener: ((TOLoginUser, Boolean) -> Unit)? = null

    init {
        recyclerView.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        // A missing map is treated as empty, so the empty view is shown rather than failing.
        val loginUsers = spController.getLoginInfoList(activity) ?: hashMapOf()
        val savedName = spController.getLoginUser(activity).loginId

        // Filters by map key, not by the user objects. For example, keys "a" and "b" with
        // savedName "a" leave a single row for "b".
        val uniqueNameList = loginUsers.filterKeys { it != savedName }
        val datasource = uniqueNameList.values.toList()

        if (datasource.isEmpty()) {
            emptyView.visibility = View.VISIBLE
        }
        else {
            emptyView.visibility = View.GONE
        }
        // The lambda reads onSelectedListener only when a row is clicked, so the listener can be
        // set after construction.
        recyclerView.adapter = AccountListAdapter(datasource, { selectedObj: TOLoginUser, isDelete: Boolean ->
            onSelectedListener?.invoke(selectedObj ,isDelete)
        }, 0)
        builder = AlertDialog.Builder(activity).apply {
            setView(dialogView)
        }
    }

    override fun getBuilder(): AlertDialog.Builder {
        return builder
    }

}
