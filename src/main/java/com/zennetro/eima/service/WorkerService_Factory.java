/*
 * A Dagger factory with no dependencies: get always returns the single WorkerService.INSTANCE
 * object, and create returns the one factory held by WorkerService_Factory$InstanceHolder.
 */
package com.zennetro.eima.service;

import dagger.internal.Factory;

/**
 * Provides the WorkerService object to the DoubleCheck providers that ApiCall and LoginPresenter build.
 */
public final class WorkerService_Factory implements Factory<WorkerService> {
    @Override
    public WorkerService get() {
        return WorkerService.INSTANCE;
    }

    public static WorkerService_Factory create() {
        return WorkerService_Factory$InstanceHolder.INSTANCE;
    }
}
