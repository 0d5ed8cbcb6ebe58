/*
 * A single callback taking a TOCashDeposit; it does not extend IShowDialog.
 */
package com.zennetro.eima.iclass.view;

import com.zennetro.eima.data.TOCashDeposit;

public interface CashDepositView {
    void initView(TOCashDeposit data);
}
