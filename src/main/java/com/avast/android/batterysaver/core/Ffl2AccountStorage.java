package com.avast.android.batterysaver.core;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.avast.android.ffl.v2.AuthKey;
import com.avast.android.ffl.v2.ClientId;
import com.google.protobuf.ByteString;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.crypto.NoSuchPaddingException;

/**
 * Stores root and app registration data either as user data on an Android account or in encrypted
 * shared preferences. Every stored key starts with keyPrefix.
 */
public class Ffl2AccountStorage implements AccountStorage {

	/**
	 * This is a process-wide singleton. It keeps the Context from the first getInstance call for
	 * as long as the process lives.
	 */
	@SuppressLint("StaticFieldLeak")
	private static volatile Ffl2AccountStorage instance;

	private final Context context;

	private final AccountManager accountManager;

	private final ExecutorService executor;

	private Account account;

	/**
	 * Listeners are held weakly, so registering one does not keep it alive. Cleared references are
	 * pruned while notifying.
	 */
	private final List<WeakReference<AccountStorageListener>> storageListeners;

	/**
	 * Serializes preference edits between commitValues and clearPreferences.
	 */
	private final Object lock = new Object();

	private SharedPreferences preferences;



	/**
	 * The account type followed by ':'. For example, type "t" gives the prefix "t:" and the key
	 * "t:root_client_id".
	 */
	final String keyPrefix;

	/**
	 * When this is true and an account exists, root data is read from and written to account user
	 * data instead of preferences.
	 */
	private boolean accountMode;

	private Ffl2AccountStorage(Context context, FeedbackConfig config) {
		this.storageListeners = Collections.synchronizedList(new ArrayList<WeakReference<AccountStorageListener>>());
		this.context = context;

		this.keyPrefix = config.getAccountType() + ":";

		this.accountMode = config.isAccountsRequired();

		// If encryption setup throws, only an error is logged and preferences stays null.
		try {
			SharedPreferences prefs = this.context.getSharedPreferences("ffl2-app", Context.MODE_PRIVATE);
			preferences = new EncryptedSharedPreferences(prefs, new PreferenceSecret(context.getPackageName() + "PREFERENCES_SALT_PLACEHOLDER"));
		} catch (NoSuchPaddingException | UnsupportedEncodingException | NoSuchAlgorithmException e) {
			Ffl2Logging.log.error("Secured preferences initialization failed.");
		}

		this.accountManager = AccountManager.get(context);
		// The account is looked up or created here only when the config requires accounts.
		// Otherwise this waits until activate().
		if (this.accountMode) {
			ensureAccount();
		}

		// A single worker thread, so queued commits run in the order they were submitted.
		this.executor = Executors.newSingleThreadExecutor();
	}

	/**
	 * Double-checked locking that relies on instance being volatile. The arguments are used only
	 * on the first call; later calls return the existing instance whatever they pass.
	 */
	public static Ffl2AccountStorage getInstance(Context context, FeedbackConfig config) {
		if (instance == null) {
			synchronized (Ffl2AccountStorage.class) {
				if (instance == null) {
					instance = new Ffl2AccountStorage(context, config);
				}
			}
		}

		return instance;
	}

	@Override
	public void saveRootRegistration(ClientId rootClientId, AuthKey rootKey) throws IOException {
		ContentValues values = new ContentValues();
		values.put(keyPrefix + "root_client_id", rootClientId.getClientId());
		values.put(keyPrefix + "root_client_id_generation_token", ProtoBase64.encodeProto(rootClientId.getClientIdGenerationToken()));
		values.put(keyPrefix + "root_client_key_id", ProtoBase64.encodeProto(rootKey.getId()));
		values.put(keyPrefix + "root_client_key_key", ProtoBase64.encodeProto(rootKey.getKey()));
		values.put(keyPrefix + "root_client_key_version", rootKey.getVersion());
		values.put(keyPrefix + "root_client_key_expiration", rootKey.getExpiration());

		saveValues(values);
	}

	@Override
	public void saveAppRegistration(ClientId appClientId, AuthKey appKey) throws IOException {
		ContentValues values = new ContentValues();
		values.put(keyPrefix + "app_client_id", appClientId.getClientId());
		values.put(keyPrefix + "app_client_id_generation_token", ProtoBase64.encodeProto(appClientId.getClientIdGenerationToken()));
		values.put(keyPrefix + "app_client_key_id", ProtoBase64.encodeProto(appKey.getId()));
		values.put(keyPrefix + "app_client_key_key", ProtoBase64.encodeProto(appKey.getKey()));
		values.put(keyPrefix + "app_client_key_version", appKey.getVersion());
		values.put(keyPrefix + "app_client_key_expiration", appKey.getExpiration());

		// Blocks up to 5 seconds. A failed commit is logged, not thrown, and the client id is
		// still stored afterwards.
		commitValuesAsync(values);

		storeAppClientId(appClientId.getClientId());
	}

	@Override
	public void saveAppKey(AuthKey appKey) throws IOException {
		ContentValues values = new ContentValues();
		values.put(keyPrefix + "app_client_key_id", ProtoBase64.encodeProto(appKey.getId()));
		values.put(keyPrefix + "app_client_key_key", ProtoBase64.encodeProto(appKey.getKey()));
		values.put(keyPrefix + "app_client_key_version", appKey.getVersion());
		values.put(keyPrefix + "app_client_key_expiration", appKey.getExpiration());

		commitValuesAsync(values);
	}

	@Override
	public void saveRootKey(AuthKey rootKey) throws IOException {
		ContentValues values = new ContentValues();
		values.put(keyPrefix + "root_client_key_id", ProtoBase64.encodeProto(rootKey.getId()));
		values.put(keyPrefix + "root_client_key_key", ProtoBase64.encodeProto(rootKey.getKey()));
		values.put(keyPrefix + "root_client_key_version", rootKey.getVersion());
		values.put(keyPrefix + "root_client_key_expiration", rootKey.getExpiration());

		saveValues(values);
	}

	@Override
	public void setTimeOffset(long offset) {
		ContentValues values = new ContentValues();
		values.put(keyPrefix + "time_offset", offset);

		commitValuesAsync(values);
	}

	@Override
	public ClientId getRootClientId() throws IOException {
		ClientId rootClientId = null;
		String clientId = readString("root_client_id");
		if (clientId != null) {
			ByteString generationToken = readBytes("root_client_id_generation_token");
			if (generationToken != null) {
				rootClientId = new ClientId(generationToken, clientId);
			}
		}

		return rootClientId;
	}

	@Override
	public ClientId getAppClientId() throws IOException {
		ClientId userClientId = null;
		String clientId = readPreferenceString("app_client_id");
		if (clientId != null) {
			ByteString generationToken = readPreferenceBytes("app_client_id_generation_token");
			if (generationToken != null) {
				userClientId = new ClientId(generationToken, clientId);
			}
		}

		return userClientId;
	}

	@Override
	public AuthKey getAppKey() throws IOException {
		AuthKey appKey = null;
		String keyId = readPreferenceString("app_client_key_id");
		if (keyId != null) {
			ByteString id = readPreferenceBytes("app_client_key_id");
			ByteString key = readPreferenceBytes("app_client_key_key");
			if (id != null && key != null) {
				long version = readPreferenceLong("app_client_key_version");
				long expiration = readPreferenceLong("app_client_key_expiration");
				appKey = new AuthKey(id, key, version, expiration);
			}
		}
		return appKey;
	}

	@Override
	public AuthKey getRootKey() throws IOException {
		AuthKey rootKey = null;
		String keyId = readString("root_client_key_id");
		if (keyId != null) {
			ByteString id = readBytes("root_client_key_id");
			ByteString key = readBytes("root_client_key_key");
			if (id != null && key != null) {
				long version = readLong("root_client_key_version");
				long expiration = readLong("root_client_key_expiration");
				rootKey = new AuthKey(id, key, version, expiration);
			}
		}

		return rootKey;
	}

	@Override
	public long getTimeOffset() {
		return readPreferenceLong("time_offset");
	}

	/**
	 * Only Long and String values are written; other value types are skipped silently. commit()
	 * writes synchronously and reports whether it succeeded.
	 */
	boolean commitValues(ContentValues values) {
		synchronized (lock) {
			SharedPreferences.Editor editor = preferences.edit();
			for (String keyField : values.keySet()) {
				Object valueObj = values.get(keyField);
				if (valueObj instanceof Long) {
					editor.putLong(keyField, (Long) valueObj);
				} else if (valueObj instanceof String) {
					editor.putString(keyField, (String) valueObj);
				}
			}
			boolean committed = editor.commit();
			if (!committed) {
				Ffl2Logging.log.fatal("Data was not stored to FFL2 shared preferences.");
			}
			return committed;
		}
	}

	// commits on the executor and waits at most 5 seconds for the result
	public boolean commitValuesAsync(ContentValues values) {
		CommitTask task = new CommitTask(this, values);
		boolean committed;
		try {
			// Timing out does not cancel the task, so it may still commit after false has been
			// returned.
			committed = (Boolean) executor.submit(task).get(5, TimeUnit.SECONDS);
		} catch (InterruptedException|ExecutionException e) {
			Ffl2Logging.log.error(e, "Unable to store shared preferences.");
			committed = false;
		} catch (TimeoutException e) {
			Ffl2Logging.log.error(e, "Shared preferences commit takes long time.");
			committed = false;
		}
		return committed;
	}

	@Override
	public void saveValues(ContentValues values) {
		if (account != null && accountMode) {
			for (String keyField : values.keySet()) {
				String valueStr = values.getAsString(keyField);
				setUserData(keyField, valueStr);
			}
		} else {
			commitValuesAsync(values);
		}

	}

	/**
	 * Keys that are empty in the account are written to it directly. Keys the account already
	 * holds keep their account value, and the new values for those keys are returned. Without an
	 * account, values are returned unchanged.
	 */
	private ContentValues prepareForAccount(ContentValues values) {

		if (account != null && accountManager != null) {
			ContentValues updated = new ContentValues();
			for (String keyField : values.keySet()) {
				String v1 = accountManager.getUserData(account, keyField);
				String v2 = values.getAsString(keyField);

				if (TextUtils.isEmpty(v1)) {
					setUserData(keyField, v2);
				} else {
					// the account already holds a value; pass the new one on
					updated.put(keyField, v2);
				}
			}
			values = updated;
		}

		return values;
	}

	void setUserData(String key, String value) {
		accountManager.setUserData(account, key, value);
	}

	@Override
	public String getAccountValue(String key) {
		return accountManager.getUserData(account, key);
	}

	@Override
	public boolean isStorageEnabled() {
		return account != null;
	}

	@Override
	public boolean hasAccount(Account acc) {
		if (acc == null) {
			return false;
		}

		String name = acc.name;
		String type = acc.type;
		final String feedbackAccountType = context.getString(FeedbackResources.Ids.ffl2_lib_account_type);
		final String defaultFeedbackAccountName = context.getString(FeedbackResources.Ids.ffl2_lib_first_account_name);

		return feedbackAccountType.equals(type) && defaultFeedbackAccountName.equals(name);
	}

	@Override
	public void deactivate() {
		clearKey("root_client_id_generation_token");
		clearKey("root_client_key_id");
		clearKey("root_client_key_key");
		clearKey("root_client_key_version");
		clearKey("root_client_key_expiration");

		clearPreferences();
	}

	void clearPreferences() {
		synchronized (lock) {
			preferences.edit()
					.clear()
					.apply();
		}
	}

	/**
	 * apply() writes asynchronously, and this call does not take lock.
	 */
	void removePreference(String key) {
		preferences.edit()
				.remove(key)
				.apply();
	}

	@Override
	public String getStoredValue(String key) {
		// The key goes through appClientIdKey, matching how storeAppClientId writes the
		// per-package id.
		if (account != null && accountMode) {
			return accountManager.getUserData(account, appClientIdKey(key));
		} else {
			return preferences.getString(appClientIdKey(key), null);
		}
	}

	@Override
	public void activate() {
		if (!accountMode) {
			accountMode = true;
			ensureAccount();
			if (accountManager != null && account != null) {
				migrateToAccount();
			} else {
				Ffl2Logging.log.warning("Account switch failed");
			}
		}
	}

	/**
	 * Root values are read from preferences before they are removed, so listeners receive them.
	 * App key data stays in preferences.
	 */
	private void migrateToAccount() {
		ContentValues values = new ContentValues();
		values.put(keyPrefix + "root_client_id", readPreferenceString("root_client_id"));
		values.put(keyPrefix + "root_client_id_generation_token", readPreferenceString("root_client_id_generation_token"));
		values.put(keyPrefix + "root_client_key_id", readPreferenceString("root_client_key_id"));
		values.put(keyPrefix + "root_client_key_key", readPreferenceString("root_client_key_key"));
		// Absent longs read as 0, so a missing version or expiration migrates as "0".
		values.put(keyPrefix + "root_client_key_version", readPreferenceLong("root_client_key_version"));
		values.put(keyPrefix + "root_client_key_expiration", readPreferenceLong("root_client_key_expiration"));
		values.put(appClientIdKey(context.getPackageName()), readPreferenceString("app_client_id"));

		//this will migrate old data into current account
		values = prepareForAccount(values);

		notifyAccountSwitch(values);

		removePreference("root_client_id");
		removePreference("root_client_id_generation_token");
		removePreference("root_client_key_id");
		removePreference("root_client_key_key");
		removePreference("root_client_key_version");
		removePreference("root_client_key_expiration");
	}

	@Override
	public boolean isAccountBacked() {
		Ffl2Logging.log.debug("Checking storage");
		ContentValues temp = new ContentValues();
		temp.put("storage_check", System.currentTimeMillis());
		boolean success = commitValuesAsync(temp);
		if (!success) {
			Ffl2Logging.log.error("Failed to store check data");
		}
		return success;
	}

	/**
	 * Picks the first account of the configured type whose name equals the default name, and
	 * creates one if none matches.
	 */
	private void ensureAccount() {
		final String type = context.getString(FeedbackResources.Ids.ffl2_lib_account_type);
		final String defaultFeedbackAccountName = context.getString(FeedbackResources.Ids.ffl2_lib_first_account_name);

		final Account[] accounts = accountManager.getAccountsByType(type);
		int size = accounts.length;
		if (size == 0) {
			createAccount(type, defaultFeedbackAccountName);
		} else {
			for (int i = 0; i < size; i++) {
				Account acc = accounts[i];
				if (acc != null && defaultFeedbackAccountName.equals(acc.name)) {
					this.account = acc;
					break;
				}
			}
			if (account == null) {
				createAccount(type, defaultFeedbackAccountName);
			}
		}
	}

	/**
	 * Does nothing unless accountMode is set. account is kept when addAccountExplicitly returns
	 * false; only a SecurityException clears it.
	 */
	void createAccount(final String type, final String nameFirstAccount) {
		if (accountMode) {
			this.account = new Account(nameFirstAccount, type);
			try {
				if (accountManager.addAccountExplicitly(account, null, null)) {
					Ffl2Logging.log.info("Adding " + account.toString());
				} else {
					Ffl2Logging.log.error("Failed to add " + account.toString());
				}
			} catch (SecurityException e) {
				Ffl2Logging.log.error(e, "Adding account '" + account.name + "' with type '" + account.type + "' failed");
				this.account = null;
			}
		}
	}

	private String readString(String key) {
		if (account != null && accountMode) {
			key = keyPrefix + key;
			return accountManager.getUserData(account, key);
		} else {
			return readPreferenceString(key);
		}
	}

	private ByteString readBytes(String key) {
		ByteString result;
		if (account != null && accountMode) {
			final String valueStr = readString(key);
			result = (valueStr == null ? null : ProtoBase64.decodeProto(valueStr));
		} else {
			result = readPreferenceBytes(key);
		}

		return result;
	}

	private long readLong(String key) {
		long result;
		if (account != null && accountMode) {
			String valueStr = readString(key);
			// Long.parseLong throws NumberFormatException if the user data is not numeric.
			result = valueStr == null ? 0 : Long.parseLong(valueStr);
		} else {
			result = readPreferenceLong(key);
		}

		return result;
	}

	private String readPreferenceString(String key) {
		return preferences.getString(keyPrefix + key, null);
	}

	private long readPreferenceLong(String key) {
		return preferences.getLong(keyPrefix + key, 0);
	}

	private ByteString readPreferenceBytes(String key) {
		String valueStr = readPreferenceString(key);
		return valueStr == null ? null : ProtoBase64.decodeProto(valueStr);
	}

	/**
	 * Only touches account user data. Outside account mode nothing is removed here.
	 */
	void clearKey(String key) {
		String myKey = keyPrefix + key;
		if (account != null && accountMode) {
			setUserData(myKey, null);
		}
	}

	private void storeAppClientId(String clientId) {
		ContentValues values = new ContentValues();
		values.put(appClientIdKey(context.getPackageName()), clientId);

		if (account != null && accountMode) {
			saveValues(values);
		} else {
			commitValuesAsync(values);
		}

	}

	/**
	 * For example, prefix "t:" and package "p" give "t:_p_app_client_id".
	 */
	private String appClientIdKey(String prefix) {
		return keyPrefix + "_" + prefix + "_" + "app_client_id";
	}

	@Override
	public void addListener(AccountStorageListener listener) {
		// Duplicates are not checked, so the same listener can be added twice.
		storageListeners.add(new WeakReference<>(listener));
	}

	@Override
	public void removeListener(AccountStorageListener listener) {
		synchronized (storageListeners) {
			// Scans from the end, removes the cleared entries it passes and stops after removing the
			// first entry equal to listener.
			for (int i = storageListeners.size() - 1; i >= 0; i--) {
				AccountStorageListener registered = storageListeners.get(i).get();
				if (registered == null || registered == listener) {
					storageListeners.remove(i);
					if (registered == listener) {
						break;
					}
				}
			}
		}
	}

	private void notifyAccountSwitch(ContentValues values) {
		synchronized (storageListeners) {
			// Iterating backwards lets cleared entries be removed without shifting indices not yet
			// visited. Callbacks run while the list's lock is held.
			for (int i = storageListeners.size() - 1; i >= 0; i--) {
				AccountStorageListener account = storageListeners.get(i).get();
				if (account == null) {
					storageListeners.remove(i);
				} else {
					account.onSwitchToAccountBackedStorage(values);
				}
			}
		}
	}
}
