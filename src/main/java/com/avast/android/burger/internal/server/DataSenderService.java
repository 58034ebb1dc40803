/*
 * Uploads stored analytics records from a background IntentService. setBackend must run first to
 * fill the static hosts, or building the client throws and the run only logs. Each run stamps the
 * attempt time and reschedules AutoSenderBroadcastReceiver. It then makes up to three tries:
 * gather all records from PersistedRecordsManager into one envelope, POST it through
 * ServerInterface, and clear the records on an acknowledged 200. An acknowledged HTTP error goes
 * to handleResponse, which may clear the records or the stored FFL auth key and end the tries.
 */
package com.avast.android.burger.internal.server;

import android.app.IntentService;
import android.content.Intent;

import com.avast.analytics.sender.proto.AnalyticsProto;
import com.avast.android.burger.Burger;
import com.avast.android.burger.internal.AutoSenderBroadcastReceiver;
import com.avast.android.burger.internal.Settings;
import com.avast.android.burger.internal.storage.PersistedRecordsManager;
import com.avast.android.burger.internal.storage.PersistentKeyStorage;
import com.avast.android.ffl.LoggingProvider;
import com.avast.android.ffl.v1.AuthKey;
import com.avast.android.ffl.v1.FFLV1Client;
import com.avast.ffl.v1.proto.FFLV1Proto;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.client.UrlConnectionClient;

public class DataSenderService extends IntentService {

    /**
     * Auth host for FFLV1Client. It is static like endpointUrl, so one setBackend call serves
     * every later run, and it stays null until then.
     */
    private static String authHost;

    private static String endpointUrl;

    public DataSenderService() {
        super("DataSenderService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ServerInterface server = null;
        try {
            // A fresh client is built for each intent. If this fails, the run ends before the
            // attempt time is stored or a send is scheduled.
            server = createServerInterface();
        } catch (Exception e) {
            Burger.LOGGER.error("sentDataToServer: ", e);
            return;
        }

        // Done before uploading, so the next automatic send is scheduled even if every attempt
        // below fails.
        Settings.getInstance(this).setLastUpdateAttemptTime(System.currentTimeMillis());
        AutoSenderBroadcastReceiver.schedule(this);
        // Ends early when there is nothing to send, the ack header is missing, the server returns
        // 200, or handleResponse accepts an HTTP error. Other failures move on to the next try.
        for ( int i = 0;i < 3;i++ )
        {


            try {
                // Rebuilt on each try, so records are re-read from storage and get a fresh send
                // time.
                AnalyticsProto.Envelope postData = buildEnvelope();
                if (postData == null || postData.getRecordCount() <= 0) {
                    Burger.LOGGER.debug("Nothing to send.");
                    break;
                }

                Response response = server.sendData(postData);

                if ( ! hasAckHeader(response) ) {
                    Burger.LOGGER.debug("Missing custom headers, ignoring response.");
                    break;
                }
                if ( response.getStatus() == 200 ) {

                    PersistedRecordsManager.getInstance().clearRecords(getApplicationContext());
                    break;
                } else {
                    Burger.LOGGER.debug("Invalid response: " + response.getReason() + ", status code: " + response.getStatus());
                }


            } catch (RetrofitError e) {
                // Network and conversion errors, and HTTP errors that handleResponse rejects, are
                // logged and retried.
                if ( ( RetrofitError.Kind.HTTP == e.getKind() ) && handleResponse(e.getResponse()) )
                    break;
                Burger.LOGGER.error("sentDataToServer: ", e.getCause() );
            } catch (Exception e) {
                Burger.LOGGER.error("sentDataToServer: ", e);
            }
        }

    }

    /**
     * Returns true to end the retry loop for an acknowledged 400, 442 or 500, and false for a
     * missing ack header or any other status. An acknowledged 400 also deletes all stored records,
     * so that payload is not resent.
     */
    private boolean handleResponse(final Response response) {

        if ( ! hasAckHeader(response) ) {
            Burger.LOGGER.debug("Missing custom headers, ignoring response.");
            return false;
        }

        boolean result = true;

        if ( response.getStatus() == 400 ) {
            if ( response.getStatus() == 400 )
                Burger.LOGGER.debug("Client error, deleting persisted events. Response payload: " + readBody(response));
            PersistedRecordsManager.getInstance().clearRecords(getApplicationContext());
        } else if ( response.getStatus() == 442 ) {
                try {
                    // On 442 the persisted FFL auth key is cleared while the records stay stored.
                    PersistentKeyStorage.getInstance(this).setAuthKey((AuthKey) null);
                    Burger.LOGGER.debug("FFL Key Expired reported by backend.");
                } catch (IOException e) {
                    Burger.LOGGER.error("Error deleting FFL Key.", e);
                }
        } else if ( response.getStatus() == 500 ) {
            Burger.LOGGER.debug("Server error.");
        } else {
            Burger.LOGGER.debug("Invalid response: " + response.getReason() + ", status code: " + response.getStatus());
            result = false;
        }

        return result;
    }

    /**
     * Matches the header name exactly and case-sensitively. A null or empty header list counts as
     * missing.
     */
    private boolean hasAckHeader(final Response response) {

        List<Header> headers = response.getHeaders();

        if ( headers == null || headers.isEmpty() )
            return false;

        for ( Header header : headers ) {
            if ( "X-ASW-Receiver-Ack".equals(header.getName()) )
                return true;
        }

        return false;
    }

    /**
     * Joins the body lines with CRLF for logging. A null body gives an empty string, and a read
     * error returns whatever was read so far.
     */
    private static String readBody(final Response response) {

        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;

        try {
            if ( response.getBody() == null )
                return sb.toString();

            reader = new BufferedReader(new InputStreamReader(response.getBody().in()));
            String line;
            while ( (line = reader.readLine()) != null )
            {
                sb.append(line).append("\r\n");
            }
        } catch ( IOException ex ) {
            ;
        } finally {
            if ( reader != null ) {
                try {
                    reader.close();
                } catch ( IOException ex ) {
                    ;
                }
            }
        }

        return sb.toString();
    }


    /**
     * Build {@link AnalyticsProto.Envelope} data to upload on the server.
     *
     * @return result data to upload on the server
     */
    private AnalyticsProto.Envelope buildEnvelope() {
        // Returns null when storage holds no records. Null entries are skipped, so an empty
        // envelope is also possible, and the caller's count check catches it.
        AnalyticsProto.Envelope.Builder envelopBuilder = AnalyticsProto.Envelope.newBuilder();

        List<AnalyticsProto.Record> records = PersistedRecordsManager.getInstance().getRecords(getApplicationContext());

        if (records != null && !records.isEmpty()) {

            for (AnalyticsProto.Record record : records) {
                if ( record != null )
                    envelopBuilder.addRecord( attachConnectionInfo(record) );
            }

            return envelopBuilder.build();
        }
        return null;
    }

    /**
     * Returns a copy with origin CLIENT and the send time in whole seconds, e.g. 1234567 ms
     * becomes 1234.
     */
    private static AnalyticsProto.Record attachConnectionInfo(final AnalyticsProto.Record record) {

        AnalyticsProto.Record.Builder recordBuilder = record.toBuilder();
        AnalyticsProto.Connection.Builder connBuilder = recordBuilder.getConnection().toBuilder();
        connBuilder.setOrigin(AnalyticsProto.Origin.CLIENT);
        // report time in seconds
        connBuilder.setSendTime(System.currentTimeMillis() / 1000);
        recordBuilder.setConnection(connBuilder);
        return recordBuilder.build();
    }

    private ServerInterface createServerInterface() throws Exception {

        if ( authHost == null )
            throw new Exception("Address of authentication server is not initialized.");


        FFLV1Client client = new FFLV1Client(new UrlConnectionClient(),
                PersistentKeyStorage.getInstance(getApplicationContext()),
                FFLV1Proto.Identity.newBuilder(FFLV1Proto.Identity.getDefaultInstance())
                        .build(), authHost, LoggingProvider.Empty.getInstance());

        // Requests go through the FFL client to endpointUrl, with bodies encoded by
        // ProtoLiteConverter and Retrofit logging off.
        RestAdapter.Builder builder = new RestAdapter.Builder()
                .setEndpoint(endpointUrl)
                .setClient(client)
                .setConverter(new ProtoLiteConverter())
                .setLogLevel(RestAdapter.LogLevel.NONE);

        return builder.build().create(ServerInterface.class);
    }

    /**
     * Types 1 and 2 each set both hosts, and type 2 also replaces the process-wide default HTTPS
     * socket factory. Any other value throws and keeps the earlier settings.
     */
    public static void setBackend(final int type) {

        switch ( type ) {
            case 1:
                authHost = "auth.backend.example";
                endpointUrl = "http://analytics.backend.example";
                break;
            case 2:
                authHost = "auth-test.backend.example";
                endpointUrl = "http://analytics-dev.backend.example";
                trustAllCertificates();
                break;
            default:
                throw new IllegalArgumentException("Illegal backend type " + type);
        }
    }

    /**
     * Builds a TLS context from the default TrustManagerFactory initialized with a null KeyStore,
     * which means the platform default trust store. Its socket factory becomes the default for all
     * later HttpsURLConnection use in the process. On failure the old default stays.
     */
    private static void trustAllCertificates() {

        SSLContext sslContext = null;
        try {
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init( null, trustManagerFactory.getTrustManagers(), new SecureRandom() );
            HttpsURLConnection.setDefaultSSLSocketFactory( sslContext.getSocketFactory() );
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
    }
}
