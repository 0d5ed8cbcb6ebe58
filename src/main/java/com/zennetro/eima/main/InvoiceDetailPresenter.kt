/*
 * Keeps the sales report passed in at construction and hands it to the view's setInfoTable on
 * initView.
 */
package com.zennetro.eima.main

import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.data.TOSalesReport
import com.zennetro.eima.iclass.view.InvoiceDetailView

class InvoiceDetailPresenter(view: InvoiceDetailView, private val salesReport: TOSalesReport): MvpKtPresenter<InvoiceDetailView>(view) {

    /**
     * The safe call skips the update when no view is present.
     */
    fun initView() {
        (view as InvoiceDetailView?)?.setInfoTable(salesReport)
    }

}
