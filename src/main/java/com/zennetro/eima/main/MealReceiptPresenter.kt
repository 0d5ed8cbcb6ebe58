/*
 * Presenter for the meal receipt screen; it adds only a stored Context to MvpKtPresenter.
 */
package com.zennetro.eima.main

import android.content.Context
import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.iclass.view.PrintTicketView

class MealReceiptPresenter(view: PrintTicketView, val context: Context): MvpKtPresenter<PrintTicketView>(view) {

}
