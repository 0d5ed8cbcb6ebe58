package com.zennetro.eima.service;

import androidx.transition.Transition$1;

public abstract class WorkerService_Factory$InstanceHolder {
    /**
     * Single shared instance, created once when the class is loaded.
     */
    public static final Transition$1 INSTANCE = new Transition$1(12);
}
