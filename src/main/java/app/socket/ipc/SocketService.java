/*
 * Defines a one-method Binder IPC interface that asks whether a socket address is connected. On
 * the service side, the stub reads the address from an incoming transaction, calls the
 * implementation, and writes the result. The proxy does the reverse for clients in another
 * process, and asInterface picks the direct object when caller and service share a process. A
 * process-wide default implementation is used only when a transaction is not handled.
 * NullSocketService answers false with no binder.
 */
package app.socket.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * socket服务的IPC业务接口
 *
 */
public interface SocketService extends IInterface {
    /**
     * 判断连接情况
     * @param address  地址
     * @return  检查结果
     * @throws RemoteException Exception
     */
    boolean checkConnection(String address) throws RemoteException;

    abstract class SocketServiceStub extends Binder implements SocketService {
        /**
         * Both sides must use the same descriptor. The proxy writes it as the interface token, and
         * the stub checks it.
         */
        public static final String DESCRIPTOR = "com.dallavex.lioningyangzhihe.socket.IService";
        /**
         * Transaction code 1 is the only code the stub handles besides the interface query.
         */
        public static final int TRANSACTION_checkConnection = 1;

        public SocketServiceStub(){
            // Registers this object under the descriptor, so queryLocalInterface in the same
            // process returns it directly.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. It returns the local SocketService when the binder lives
         * in this process, and otherwise wraps the binder in a proxy that sends each call as a
         * transaction.
         */
        public static SocketService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
                return iin != null && iin instanceof SocketService ? (SocketService)iin : new SocketService.SocketServiceStub.SocketServiceProxy(binder);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {
                case TRANSACTION_checkConnection:
                    // Rejects parcels whose interface token does not match DESCRIPTOR, before any
                    // argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.checkConnection(data.readString());
                    reply.writeNoException();
                    // The boolean travels as an int, 1 for true and 0 for false, after the
                    // no-exception marker, which is the order the proxy reads them in.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                // Answers a descriptor query.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Unknown codes go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Only the first non-null implementation is stored. A second call, or a null argument,
         * leaves it unchanged and returns false.
         */
        public static boolean setDefaultImpl(SocketService impl) {
            if (SocketService.SocketServiceStub.SocketServiceProxy.sDefaultImpl == null && impl != null) {
                SocketService.SocketServiceStub.SocketServiceProxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static SocketService getDefaultImpl() {
            return SocketService.SocketServiceStub.SocketServiceProxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Runs on the client side and turns each checkConnection call into a synchronous
         * transaction on the remote binder.
         */
        public static class SocketServiceProxy implements SocketService {
            /**
             * This static field holds the default implementation shared by all proxies.
             */
            public static SocketService sDefaultImpl;
            public IBinder mRemote;

            public SocketServiceProxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return SocketService.SocketServiceStub.DESCRIPTOR;
            }

            @Override
            public boolean checkConnection(String address) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean value;
                try {
                    // The token and address must be written in the order the stub reads them.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(address);
                    boolean _result = false;
                    // Flags 0 make this a two-way call that blocks until the reply parcel is
                    // filled.
                    boolean _status = this.mRemote.transact(SocketServiceStub.TRANSACTION_checkConnection, _data, _reply, 0);
                    // When transact reports the code was not handled and a default implementation
                    // exists, the call is answered locally instead.
                    if (!_status && SocketService.SocketServiceStub.getDefaultImpl() != null) {
                        return SocketService.SocketServiceStub.getDefaultImpl().checkConnection(address);
                    }

                    // Rethrows any exception the remote side wrote, before the result int is read.
                    _reply.readException();
                    // Any nonzero int counts as true, so a reply of 1 gives true.
                    if (_reply.readInt() != 0) {
                        _result = true;
                    }
                    value = _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return value;
            }

        }
    }

    /**
     * Placeholder implementation: it has no binder and reports every address as not connected.
     */
    class NullSocketService implements SocketService{

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public boolean checkConnection(String address) throws RemoteException {
            return false;
        }

    }
}
