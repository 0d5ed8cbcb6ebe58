/*
 * Fragment base that adds a lazily built presenter of type P to BaseKtFragment.
 */
package com.zennetro.eima.base

/**
 * createPresenter runs once, on first access of presenter.
 */
@Suppress("UNCHECKED_CAST")
abstract class MvpKtFragment<P> : BaseKtFragment() {
    val presenter: P by lazy(MvpKtActivityLambda0(2, this)) as Lazy<P>

    abstract fun createPresenter(): P
}
