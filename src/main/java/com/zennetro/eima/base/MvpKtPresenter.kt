/*
 * Base presenter that keeps its view in a mutable, nullable property.
 */
package com.zennetro.eima.base

/**
 * Holds the view the presenter reports to; presenters reach it as view?.
 */
abstract class MvpKtPresenter<V>(view: V) {
    var view: V? = view
}
