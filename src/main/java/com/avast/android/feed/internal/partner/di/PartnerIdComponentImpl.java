package com.avast.android.feed.internal.partner.di;

import com.avast.android.batterysaver.core.PartnerId;
import com.avast.android.batterysaver.core.PartnerIdSourceModule;
import com.avast.android.feed.internal.dagger.FeedComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wired by hand. The only way in is builder().build(), which fails unless a FeedComponent was set.
 */
public final class PartnerIdComponentImpl implements PartnerIdComponent {
  private Provider<PartnerId> partnerIdProvider;

  private PartnerIdComponentImpl(PartnerIdComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static PartnerIdComponentBuilder builder() {
    return new PartnerIdComponentBuilder();
  }

  private void initialize(final PartnerIdComponentBuilder builder) {

    // DoubleCheck keeps the first result, so every getPartnerId call on this component returns
    // that same instance.
    this.partnerIdProvider =
        DoubleCheck.provider(PartnerIdProviderFactory.create(builder.partnerIdModule, PartnerIdSourceModule.create()));
  }

  @Override
  public PartnerId getPartnerId() {
    return partnerIdProvider.get();
  }

  public static final class PartnerIdComponentBuilder {
    private PartnerIdModule partnerIdModule;

    private FeedComponent feedComponent;

    private PartnerIdComponentBuilder() {}

    public PartnerIdComponent build() {
      // A missing module is replaced with a fresh default, but a missing FeedComponent fails the
      // build.
      if (partnerIdModule == null) {
        this.partnerIdModule = new PartnerIdModule();
      }
      if (feedComponent == null) {
        throw new IllegalStateException(FeedComponent.class.getCanonicalName() + " must be set");
      }
      return new PartnerIdComponentImpl(this);
    }

    public PartnerIdComponentBuilder withFeedComponent(FeedComponent feedComponent) {
      this.feedComponent = Preconditions.checkNotNull(feedComponent);
      return this;
    }
  }
}
