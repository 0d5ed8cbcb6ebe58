/*
 * Holds a single shared WorkerService_Factory, created when this holder class is first
 * initialized.
 */
package com.zennetro.eima.service;

public abstract class WorkerService_Factory$InstanceHolder {
    public static final WorkerService_Factory INSTANCE = new WorkerService_Factory();
}
