/*
 * Dagger members injector that fills the three @Inject fields of Adc from their providers. Each
 * injectMembers call asks every provider again and overwrites mSender, mStorage and
 * mAccountBroadcastReceiver.
 */
package com.avast.android.adc;

import com.avast.android.adc.api.AccountReceiver;
import com.avast.android.adc.api.AdcSender;
import com.avast.android.batterysaver.core.AdcValueStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdcMembersInjector implements MembersInjector<Adc> {

    private final Provider<AdcSender> senderProvider;
    private final Provider<AdcValueStore> storageProvider;
    private final Provider<AccountReceiver> receiverProvider;

    public AdcMembersInjector(Provider<AdcSender> senderProvider, Provider<AdcValueStore> storageProvider,
            Provider<AccountReceiver> receiverProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null provider fails
        // later inside injectMembers.
        assert senderProvider != null;
        this.senderProvider = senderProvider;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
        assert receiverProvider != null;
        this.receiverProvider = receiverProvider;
    }

    public static MembersInjector<Adc> create(Provider<AdcSender> senderProvider,
            Provider<AdcValueStore> storageProvider, Provider<AccountReceiver> receiverProvider) {
        return new AdcMembersInjector(senderProvider, storageProvider, receiverProvider);
    }

    @Override
    public void injectMembers(Adc instance) {
        // A null target fails at once with a clear message instead of at the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Provider results are stored as given, without null checks. Adc checks mSender and
        // mStorage for null before use, but initialize calls mAccountBroadcastReceiver directly.
        instance.mSender = senderProvider.get();
        instance.mStorage = storageProvider.get();
        instance.mAccountBroadcastReceiver = receiverProvider.get();
    }
}
