/*
 * Shows a cash deposit's balance, currency and credit limit. onCreateView inflates the binding,
 * and onViewCreated passes the "cashDeposit" JSON argument to the presenter. The presenter parses
 * it and calls initView back, so the binding is already set when the fields are filled.
 */
package com.zennetro.eima.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zennetro.eima.base.MvpKtFragment
import com.zennetro.eima.data.TOCashDeposit
import com.zennetro.eima.databinding.FragmentCashdepositBinding
import com.zennetro.eima.iclass.view.CashDepositView

import com.zennetro.eima.util.formatCurrency

class CashDepositFragment : MvpKtFragment<CashDepositPresenter>(), CashDepositView {
    private lateinit var binding: FragmentCashdepositBinding

    override fun initView(cashDeposit: TOCashDeposit) {
        binding.apply {
            this.viewBalanceText.text = cashDeposit.balance.formatCurrency()
            this.viewCurrencyText.text = cashDeposit.currency
            this.viewCreditLimitText.text = cashDeposit.creditLimit.formatCurrency()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflated without a parent; the returned root is attached by the fragment framework.
        binding = FragmentCashdepositBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fail at !!. A missing key yields "", which is what the presenter then
        // parses.
        val cashDepositStr = arguments!!.getString("cashDeposit", "")
        presenter.initView(cashDepositStr)
    }

    override fun createPresenter() = CashDepositPresenter(this)
}
