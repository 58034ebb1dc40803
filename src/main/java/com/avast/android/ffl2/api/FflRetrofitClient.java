package com.avast.android.ffl2.api;

import com.avast.android.batterysaver.core.AccountStorage;
import com.avast.android.batterysaver.core.Ffl2Logging;
import com.avast.android.ffl.KeyExpiredException;
import com.avast.android.ffl.v2.AppClientIdMismatchException;
import com.avast.android.ffl.v2.FflRegistrationClient;
import com.avast.android.ffl.v2.KeyVersionConflictException;
import com.google.protobuf.ByteString;

import java.io.IOException;

import retrofit.client.Client;
import retrofit.client.Request;
import retrofit.client.Response;

public class FflRetrofitClient implements Client {
    private final FflRegistrationClient fflClient;
    private AccountStorage storage;

    public FflRetrofitClient(FflRegistrationClient fflClient, AccountStorage storage) {
        this.storage = storage;
        this.fflClient = fflClient;
    }

    @Override
    public Response execute(Request request) throws IOException {
        // Registration is done under the client's lock so concurrent requests register only once.
        // The request itself runs outside the lock.
        synchronized (this.fflClient) {
            if (!this.fflClient.isRootRegistered()) {
                this.fflClient.registerRoot();
            }
            if (!this.fflClient.isAppRegistered()) {
                // App registration is attempted only when the account storage is backed. Otherwise
                // the request fails with StorageBrokenException.
                if (this.storage.isAccountBacked()) {
                    this.fflClient.registerApp();
                } else {
                    throw new StorageBrokenException();
                }
            }
        }
        try {
            return this.fflClient.execute(request);
        } catch (KeyExpiredException e) {
            return executeWithKeyResync(request);
        } catch (AppClientIdMismatchException e) {
            return executeAfterClientIdMismatch(request);
        }
    }

    /**
     * Renews the app key, then retries the request once. A second failure is not caught here.
     */
    private Response executeWithKeyResync(Request request) throws IOException {
        synchronized (this.fflClient) {
            // The key is read before renewing so a conflict can tell whether anyone else has
            // replaced it meanwhile.
            ByteString oldKey = this.storage.getAppKey().getKey();
            try {
                this.fflClient.renewAppKey();
            } catch (KeyVersionConflictException e) {
                // An unchanged stored key means no other renewal happened. The registration is
                // then discarded and redone from the root.
                if (oldKey.equals(this.storage.getAppKey().getKey())) {
                    this.storage.deactivate();
                    this.fflClient.registerRoot();
                    this.fflClient.registerApp();
                } else {
                    Ffl2Logging.log.warning("Expired keys doesn't match, synchronization doesn't work");
                }
            }
        }
        return this.fflClient.execute(request);
    }

    /**
     * Re-registers the app and retries the request once.
     */
    private Response executeAfterClientIdMismatch(Request request) throws IOException {
        synchronized (this.fflClient) {
            this.fflClient.registerApp();
        }
        return this.fflClient.execute(request);
    }
}
