/*
 * Dialog fragment base whose subclasses supply createPresenter; the presenter property gets type P
 * through an unchecked cast.
 */
package com.zennetro.eima.base

import androidx.fragment.app.DialogFragment

/**
 * A DialogFragment with a presenter, created once on first access.
 */
@Suppress("UNCHECKED_CAST")
abstract class MvpKtActualDialogFragment<P> : DialogFragment() {
    val presenter: P by lazy(MvpKtActivityLambda0(1, this)) as Lazy<P>

    abstract fun createPresenter(): P
}
