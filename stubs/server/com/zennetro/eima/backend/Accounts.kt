// Backend stand-in: the endpoints of Account extras, agent vouchers and the restaurant system (A6–A11, H1–H2, I1–I4), over the shared store.
package com.zennetro.eima.backend

class Accounts(private val backend: BackendStandIn) : Area {
    private val store get() = backend.store

    override val routes: Map<String, Route> = mapOf()
}
