// Backend stand-in: the endpoints of Tickets after sale: lookup, print pages, search, refund and cancel, physical stock; quick sale (C1–C8, B9–B10), over the shared store.
package com.zennetro.eima.backend

class Tickets(private val backend: BackendStandIn) : Area {
    private val store get() = backend.store

    override val routes: Map<String, Route> = mapOf()
}
