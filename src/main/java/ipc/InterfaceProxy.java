/*
 * Wraps a remote IBinder for callers that build a parcel with newRequestParcel, write arguments
 * into it and pass it to transactAndRead. transactAndRead sends the parcel and returns the reply,
 * unless readException rethrows an exception written by the remote side.
 */
package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected InterfaceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    protected final Parcel newRequestParcel() {
        var parcel = Parcel.obtain();
        // The descriptor is written first so the receiving side can check it before reading any
        // argument.
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    // Always recycles the request; the caller owns and recycles the returned reply.
    protected final Parcel transactAndRead(Parcel request)
            throws RemoteException {
        final var reply = Parcel.obtain();
        try {
            remote.transact(IBinder.FIRST_CALL_TRANSACTION, request, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
    }
}
