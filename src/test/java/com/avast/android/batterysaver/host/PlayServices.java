package com.avast.android.batterysaver.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.IGmsCallbacks;
import com.google.android.gms.common.internal.IGmsServiceBroker;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the phone's Google Play services, the program (package com.google.android.gms) that is not
 * here; the app's served client libraries talk to it as on a phone. Robolectric's own Play services
 * shadows are not served for its version 4.18.1. As a shadow of the client's availability check, it
 * answers as installed Play services of the version the client libraries 16 are built for: SUCCESS for
 * that version or an older one; SERVICE_VERSION_UPDATE_REQUIRED for a newer one (the maps library 17 asks
 * for 13.4, and the map renderer it would load from Play services is not here). Its location service,
 * which the client binds to through the service broker, records the geofences the app adds or removes
 * and answers success; {@link #transition} delivers a transition to the PendingIntent the app gave with
 * a geofence, with the extras that GeofencingEvent.fromIntent reads.
 */
@Implements(value = GooglePlayServicesUtilLight.class, isInAndroidSdk = false)
public class PlayServices {

    /** The installed version: the one of the client libraries (basement and location 16). */
    static final int VERSION = 12451000;

    static final String PACKAGE = "com.google.android.gms";

    /** The geofences registered now, by request id. */
    public static final Map<String, Fence> geofences = new LinkedHashMap<>();

    @Implementation
    protected static int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        // an app that finds Play services binds to its location service
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(LocationService.START).setPackage(PACKAGE),
                new ComponentName(PACKAGE, LocationService.START), new Broker());
        return minApkVersion <= VERSION ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
    }

    /**
     * Delivers "enter:NAME" or "exit:NAME" to the PendingIntent that the geofence was added with: the geofence
     * whose id is NAME, or else the one whose id ends with it, case aside (Home: profile_home).
     */
    public static void transition(Context context, String transition) {
        String name = transition.substring(transition.indexOf(':') + 1);
        Fence fence = geofences.get(name);
        for (Fence other : geofences.values()) {
            if (fence == null && other.id.toLowerCase(Locale.ROOT).endsWith(name.toLowerCase(Locale.ROOT))) {
                fence = other;
            }
        }
        if (fence == null) {
            throw new IllegalArgumentException("no geofence '" + name + "' registered with Play services");
        }
        int type = transition.startsWith("enter:") ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
        Location location = new Location("fused");
        location.setLatitude(fence.latitude);
        location.setLongitude(fence.longitude);
        location.setTime(System.currentTimeMillis());
        Intent event = new Intent()
                .putExtra("com.google.android.location.intent.extra.transition", type)
                .putExtra("com.google.android.location.intent.extra.geofence_list", new ArrayList<>(Collections.singletonList(fence.parcel)))
                .putExtra("com.google.android.location.intent.extra.triggering_location", location);
        try {
            fence.intent.send(context, 0, event);
        } catch (PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A geofence as the location service keeps it: the app's request and the PendingIntent it gave. */
    public static final class Fence {
        public String id;
        public double latitude;
        public double longitude;
        public float radius;
        public int transitions;
        final byte[] parcel;
        final PendingIntent intent;

        Fence(Geofence geofence, PendingIntent intent) {
            this.parcel = SafeParcelableSerializer.serializeToBytes((SafeParcelable) geofence);
            this.intent = intent;
            Parcel in = Parcel.obtain();
            in.unmarshall(parcel, 0, parcel.length);
            in.setDataPosition(0);
            int end = SafeParcelReader.validateObjectHeader(in);
            while (in.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(in);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: id = SafeParcelReader.createString(in, header); break;
                    case 4: latitude = SafeParcelReader.readDouble(in, header); break;
                    case 5: longitude = SafeParcelReader.readDouble(in, header); break;
                    case 6: radius = SafeParcelReader.readFloat(in, header); break;
                    case 7: transitions = SafeParcelReader.readInt(in, header); break;
                    default: SafeParcelReader.skipUnknownField(in, header);
                }
            }
            in.recycle();
        }

        @Override
        public String toString() {
            return String.format(Locale.US, "%s (%.5f, %.5f) r=%.0f m, transitions %d", id, latitude, longitude, radius, transitions);
        }
    }

    /** The service broker that the client binds to: it hands over the location service. */
    private static final class Broker extends IGmsServiceBroker.Stub {
        @Override
        public void getService(IGmsCallbacks callbacks, GetServiceRequest request) throws RemoteException {
            callbacks.onPostInitComplete(ConnectionResult.SUCCESS, new LocationService(), null);
        }
    }

    /** The location service's geofencing calls, read from the client's transactions. */
    private static final class LocationService extends Binder {
        static final String START = "com.google.android.location.internal.GoogleLocationManagerService.START";
        static final String DESCRIPTOR = "com.google.android.gms.location.internal.IGoogleLocationManagerService";
        static final String CALLBACKS = "com.google.android.gms.location.internal.IGeofencerCallbacks";
        static final int ADD_GEOFENCES = 57;
        static final int REMOVE_GEOFENCES = 74;

        LocationService() {
            attachInterface(null, DESCRIPTOR);
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            data.enforceInterface(DESCRIPTOR);
            if (code == ADD_GEOFENCES) {
                GeofencingRequest request = data.readInt() != 0 ? GeofencingRequest.CREATOR.createFromParcel(data) : null;
                PendingIntent intent = data.readInt() != 0 ? PendingIntent.CREATOR.createFromParcel(data) : null;
                IBinder callbacks = data.readStrongBinder();
                List<String> ids = new ArrayList<>();
                for (Geofence geofence : request.getGeofences()) {
                    Fence fence = new Fence(geofence, intent);
                    geofences.put(fence.id, fence);
                    ids.add(fence.id);
                    System.out.println("  Play services: geofence added: " + fence);
                }
                answer(callbacks, 1, ids);
            } else if (code == REMOVE_GEOFENCES) {
                List<String> ids = new ArrayList<>();
                if (data.readInt() != 0) {
                    int end = SafeParcelReader.validateObjectHeader(data);
                    while (data.dataPosition() < end) {
                        int header = SafeParcelReader.readHeader(data);
                        if (SafeParcelReader.getFieldId(header) == 1) {
                            ids = SafeParcelReader.createStringList(data, header);
                        } else {
                            SafeParcelReader.skipUnknownField(data, header);
                        }
                    }
                }
                IBinder callbacks = data.readStrongBinder();
                geofences.keySet().removeAll(ids);
                System.out.println("  Play services: geofences removed: " + ids);
                answer(callbacks, 2, ids);
            }
            reply.writeNoException();
            return true;
        }

        /** Reports success to the client's geofencer callbacks (1: added, 2: removed by id). */
        private static void answer(IBinder callbacks, int code, List<String> ids) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            data.writeInterfaceToken(CALLBACKS);
            data.writeInt(ConnectionResult.SUCCESS);
            data.writeStringArray(ids.toArray(new String[0]));
            callbacks.transact(code, data, reply, 0);
            data.recycle();
            reply.recycle();
        }
    }
}
