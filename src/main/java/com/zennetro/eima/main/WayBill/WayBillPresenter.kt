/*
 * Presenter for WayBillView; adds nothing beyond MvpKtPresenter's constructor.
 */
package com.zennetro.eima.main.WayBill

import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.iclass.view.WayBillView

class WayBillPresenter(view: WayBillView): MvpKtPresenter<WayBillView>(view)
