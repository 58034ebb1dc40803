package com.avast.android.lib.ipinfo.internal.sessionIp;

import com.avast.android.burger.internal.server.ProtoLiteConverter;
import com.avast.android.batterysaver.core.DefaultClient;
import com.avast.android.batterysaver.core.IpInfoUrls;
import com.avast.android.vaar.retrofit.client.VaarHeaderClient;

import retrofit.RestAdapter;

public class SessionIpProvider {
    private static SessionIpCommunicator communicator;

    /**
     * Builds one shared communicator on first use, and later calls return that same instance.
     */
    public static SessionIpCommunicator getCommunicator() {
        if (communicator == null) {
            synchronized (SessionIpCommunicator.class) {
                // The second check inside the lock keeps two threads that both saw null from each
                // building a communicator.
                if (communicator == null) {
                    communicator = new SessionIpCommunicator(createApi());
                }
            }
        }

        return communicator;
    }

    private static SessionDirectorApi createApi() {
        VaarHeaderClient vaarHeaderClient = new VaarHeaderClient(new DefaultClient());

        // Requests go to the URL from IpInfoUrls.getVpnSdUrl() through VaarHeaderClient wrapped
        // around DefaultClient, with protobuf bodies.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(IpInfoUrls.getVpnSdUrl())
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setConverter(new ProtoLiteConverter())
                .setClient(vaarHeaderClient)
                .build();

        return restAdapter.create(SessionDirectorApi.class);
    }
}
