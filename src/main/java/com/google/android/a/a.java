/*
 * Client-side binder proxy for a remote interface identified by the descriptor set in the
 * constructor. Callers get a request parcel from M with the interface token already written, fill
 * it, and pass it to N. N sends transaction code 1, rethrows any exception the remote side wrote,
 * and returns the reply for the caller to read and recycle.
 */
package com.google.android.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class a implements IInterface {

    private final IBinder c_2;

    private final String d;

    protected final Parcel M() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.d);
        return parcel;
    }

    protected final Parcel N(Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.c_2.transact(1, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            // The request parcel is recycled on every path, so callers must not reuse it after N.
            data.recycle();
        }
    }

    protected a(IBinder binder) {
        this.c_2 = binder;
        this.d = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }

    @Override 
    public final IBinder asBinder() {
        return this.c_2;
    }
}
