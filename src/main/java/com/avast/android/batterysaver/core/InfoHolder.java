package com.avast.android.batterysaver.core;

public class InfoHolder {

	private IdPair info;

	/**
	 * volatile makes double-checked locking work, so no thread sees a partly built instance.
	 */
	private volatile static InfoHolder instance;

	private InfoHolder() {

	}

	public static InfoHolder getInstance() {
		if (instance == null) {
			synchronized (InfoHolder.class) {
				if (instance == null) {
					instance = new InfoHolder();
				}
			}
		}

		return instance;
	}

	public boolean hasInfo() {
		return info != null;
	}

	/**
	 * Both getters return null while no info is held.
	 */
	public String getGuid() {
		return info != null ? info.getPrimary() : null;
	}

	public String getPartnerId() {
		return info != null ? info.getSecondary() : null;
	}

}
