package com.avast.android.lib.ipinfo;

import com.avast.android.ffl2.account.AccountTypeConflictException;
import com.avast.android.lib.ipinfo.exception.BackendException;
import com.avast.android.lib.ipinfo.internal.IpInfo.IpInfoAsyncTask;
import com.avast.android.lib.ipinfo.internal.IpInfo.IpInfoCommunicatorHolder;
import com.avast.android.lib.ipinfo.internal.sessionIp.SessionIpAsyncTask;
import com.avast.android.lib.ipinfo.internal.sessionIp.SessionIpProvider;

import java.util.List;

/**
 * Process-wide entry point. init must succeed before getInstance or any lookup.
 */
public class IpInfo {
    /**
     * Read only inside init, so setBackendEnvironment must be called before init to take effect.
     */
    private static BackendEnvironment backendEnvironment = BackendEnvironment.PRODUCTION;
    private static IpInfo instance = null;

    private IpInfo() {
    }

    /**
     * Throws on a second call. If Ffl2 is not initialized, IpInfoCommunicatorHolder throws
     * IllegalStateException and instance stays null.
     */
    public static IpInfo init() throws IllegalStateException, AccountTypeConflictException {
        if (instance != null) {
            throw new IllegalStateException("Already initialized");
        }
        IpInfoCommunicatorHolder.initialize(backendEnvironment);
        instance = new IpInfo();
        return instance;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    public static void setBackendEnvironment(BackendEnvironment newBackendEnvironment) {
        backendEnvironment = newBackendEnvironment;
    }

    public static IpInfo getInstance() throws IllegalStateException {
        if (instance != null) {
            return instance;
        }
        throw new IllegalStateException("You have to call init first");
    }

    public List<AddressInfo> getIpAddressInfoSync() throws IllegalStateException, BackendException {
        // Null asks the backend for the caller's own address and yields a one-element list.
        return getIpAddressInfoSync(null);
    }

    public List<AddressInfo> getIpAddressInfoSync(String[] ips) throws IllegalStateException, BackendException {
        return IpInfoCommunicatorHolder.getCommunicator().resolveSynchronously(ips);
    }

    public void getIpAddressInfoAsync(IpInfoCallback callback) throws IllegalStateException, BackendException {
        getIpAddressInfoAsync((String[]) null, callback);
    }

    public void getIpAddressInfoAsync(String ip, IpInfoCallback callback) throws IllegalStateException, BackendException {
        // A single address is wrapped in an array, unlike the null overload, which resolves the
        // caller's own address.
        getIpAddressInfoAsync(new String[]{ip}, callback);
    }

    public void getIpAddressInfoAsync(String[] ips, IpInfoCallback callback) throws IllegalStateException, BackendException {
        IpInfoAsyncTask lookup = new IpInfoAsyncTask(ips, callback);
        Void[] voidArr = new Void[0];
        lookup.execute(voidArr);
    }

    public String getSessionIpSync() throws BackendException {
        return SessionIpProvider.getCommunicator().fetchSessionIp();
    }

    public void getSessionIpAsync(SessionIpCallback callback) throws BackendException {
        SessionIpAsyncTask sessionIpAsyncTask = new SessionIpAsyncTask(callback);
        Void[] voidArr = new Void[0];
        sessionIpAsyncTask.execute(voidArr);
    }

    /**
     * Makes two blocking network calls in sequence, so it must not run on the main thread.
     */
    public List<AddressInfo> getSessionAndClientIpAddressInfoSync() throws BackendException {
        return getIpAddressInfoSync(new String[]{getSessionIpSync()});
    }

    public void getSessionAndClientIpAddressInfoAsync(final IpInfoCallback callback) throws BackendException {
        getSessionAndClientIpAddressInfoAsync((String[]) null, callback);
    }

    public void getSessionAndClientIpAddressInfoAsync(final String[] ips, final IpInfoCallback callback) throws BackendException {
        // The address lookup starts only after the session IP arrives. A failure at either step
        // goes to callback.onFailure.
        getSessionIpAsync(new SessionIpCallback() {
            @Override
            public void onSessionIp(String sessionIp) {
                try {
                    String[] all = new String[ips == null ? 1 : ips.length + 1];
                    all[0] = sessionIp;
                    if (ips != null) {
                        System.arraycopy(ips, 0, all, 1, ips.length);
                    }
                    IpInfo.this.getIpAddressInfoAsync(all, callback);
                } catch (BackendException e) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onSessionIpFailure(BackendException e) {
                callback.onFailure(e);
            }
        });
    }
}
