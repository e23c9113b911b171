// Stand-in for a play-services internal (an object passed across a binder): only the members ads/mediation/client uses.
package wrapper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface RemoteObject extends IInterface {

    String DESCRIPTOR = "wrapper.RemoteObject";

    abstract class Stub extends Binder implements RemoteObject {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** The local RemoteObject behind the binder, or null. */
        public static RemoteObject asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof RemoteObject ? (RemoteObject) local : null;
        }
    }
}
