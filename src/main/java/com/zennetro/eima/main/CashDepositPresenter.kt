/*
 * Parses the cash deposit JSON with Gson into a TOCashDeposit, keeps it in cashDeposit, and hands
 * it to the view for display.
 */
package com.zennetro.eima.main

import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.data.TOCashDeposit
import com.zennetro.eima.iclass.view.CashDepositView
import com.google.gson.Gson

class CashDepositPresenter(view: CashDepositView) : MvpKtPresenter<CashDepositView>(view) {
    lateinit var cashDeposit: TOCashDeposit

    fun initView(jsonCashDeposit: String) {
        cashDeposit =
            Gson().fromJson(jsonCashDeposit, TOCashDeposit::class.java)
        view?.initView(cashDeposit)
    }
}
