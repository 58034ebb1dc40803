package com.avast.android.burger.event;

import com.avast.android.batterysaver.core.AnalyticsProto;
import com.avast.android.burger.BurgerConfig;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class BuilderMembersInjector implements
	MembersInjector<TemplateBurgerEvent.Builder> {

	private final Provider<List<AnalyticsProto.CustomParam>> customParamsProvider;
	private final Provider<BurgerConfig> burgerConfigProvider;

	/**
	 * The asserts only run when assertions are enabled, so a null provider would otherwise fail
	 * later, in injectMembers.
	 */
	public BuilderMembersInjector(Provider<List<AnalyticsProto.CustomParam>> customParamsProvider,
		Provider<BurgerConfig> burgerConfigProvider) {
		assert customParamsProvider != null;
		this.customParamsProvider = customParamsProvider;
		assert burgerConfigProvider != null;
		this.burgerConfigProvider = burgerConfigProvider;
	}

	public static MembersInjector<TemplateBurgerEvent.Builder> create(Provider<List<AnalyticsProto.CustomParam>> customParamsProvider,
		Provider<BurgerConfig> burgerConfigProvider) {
		return new BuilderMembersInjector(customParamsProvider, burgerConfigProvider);
	}

	@Override
	public void injectMembers(TemplateBurgerEvent.Builder instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Both providers are queried on each injection, so each builder gets whatever the
		// providers return at that moment.
		instance.mCommonCustomParams = customParamsProvider.get();
		instance.mBurgerConfig = burgerConfigProvider.get();
	}
}
