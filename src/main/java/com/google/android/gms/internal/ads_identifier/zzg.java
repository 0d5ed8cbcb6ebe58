/*
 * Client proxy over a remote IBinder. transactAndReadException sends a request parcel under a call
 * code, rethrows any exception the remote side wrote into the reply, and returns the reply parcel.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzg implements zze, IInterface {
    public final IBinder zza;

    public zzg(IBinder iBinder) {
        this.zza = iBinder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.zza;
    }

    public final Parcel transactAndReadException(Parcel parcel, int i10) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            // The request parcel is recycled in every case. The reply is recycled only when a
            // RuntimeException is rethrown; otherwise the caller owns it and must recycle it.
            this.zza.transact(i10, parcel, parcelObtain, 0);
            parcelObtain.readException();
            return parcelObtain;
        } catch (RuntimeException e10) {
            parcelObtain.recycle();
            throw e10;
        } finally {
            parcel.recycle();
        }
    }
}
