/*
 * Gives SubCompanyView a presenter that adds no behavior of its own.
 */
package com.zennetro.eima.main.QRCode

import com.zennetro.eima.base.MvpKtPresenter

class SubCompanyPresenter(view: SubCompanyView) : MvpKtPresenter<SubCompanyView>(view)
