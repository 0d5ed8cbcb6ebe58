/*
 * Base class for a local Binder service whose incoming transactions are routed by classId. A
 * classId of 2 sends them to dispatchTransaction, 1 sends them to zza, and any other value gets
 * only the default Binder handling.
 */
package com.google.android.gms.internal.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class zab extends Binder implements IInterface {
    public final int classId;

    public zab(String str, int i10) {
        this.classId = i10;
        // In-process lookups of this descriptor get this object back instead of a proxy.
        attachInterface(this, str);
    }

    @Override // android.os.Binder, android.os.IInterface
    public IBinder asBinder() {
        int i10 = this.classId;
        return this;
    }

    public abstract boolean dispatchTransaction(Parcel parcel, int i10);

    /**
     * Returning false reports the code as unhandled; a classId 1 subclass overrides this.
     */
    public boolean zza(int i10, Parcel parcel, Parcel parcel2) {
        return false;
    }

    @Override // android.os.Binder
    public boolean onTransact(int i10, Parcel parcel, Parcel parcel2, int i11) throws RemoteException {
        int i12 = this.classId;
        if (i12 == 2) {
            // Codes up to 0xFFFFFF must carry the interface descriptor or enforceInterface throws.
            // Higher codes go to Binder first and reach the dispatcher only if Binder does not
            // handle them.
            if (i10 <= 16777215) {
                parcel.enforceInterface(getInterfaceDescriptor());
            } else if (super.onTransact(i10, parcel, parcel2, i11)) {
                return true;
            }
            return dispatchTransaction(parcel, i10);
        }
        if (i12 != 1) {
            return super.onTransact(i10, parcel, parcel2, i11);
        }
        if (i10 <= 16777215) {
            parcel.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(i10, parcel, parcel2, i11)) {
            return true;
        }
        return zza(i10, parcel, parcel2);
    }
}
