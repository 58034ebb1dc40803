package com.avast.android.batterysaver.core;

import android.text.TextUtils;

import java.util.UUID;

/**
 * Built only through FeedSettingsBuilder, which fills every missing part with a default, so none
 * of the four getters returns null.
 */
public final class FeedSettings {
  private final Identity identity;
  private final Placement placement;
  private final FeedOptions options;
  private final Extras extras;

  /**
   * Parameter order is identity, placement, extras, options, which differs from the field order.
   */
  private FeedSettings(Identity identity, Placement placement, Extras extras, FeedOptions options) {
    this.identity = identity;
    this.placement = placement;
    this.options = options;
    this.extras = extras;
  }

  public static FeedSettingsBuilder builder() {
    return new FeedSettingsBuilder();
  }

  /**
   * Copies each part through its own builder, so the result shares no part objects with the
   * argument. A null argument gives an empty builder, whose build() yields all defaults.
   */
  public static FeedSettingsBuilder toBuilder(FeedSettings feedSettings) {
    if (feedSettings == null) {
      return FeedSettings.builder();
    }
    return FeedSettings.builder()
        .setIdentity(Identity.toBuilder(feedSettings.getIdentity()).build())
        .setPlacement(Placement.toBuilder(feedSettings.getPlacement()).build())
        .setExtras(Extras.toBuilder(feedSettings.getExtras()).build())
        .setOptions(FeedOptions.toBuilder(feedSettings.getOptions()).build());
  }

  public Identity getIdentity() {
    return identity;
  }

  public Placement getPlacement() {
    return placement;
  }

  public FeedOptions getOptions() {
    return options;
  }

  public Extras getExtras() {
    return extras;
  }

  /**
   * key and category come from source when source is non-empty; label falls back to key.
   */
  public static final class Placement {
    private String source;
    private String category;
    private String key;
    private boolean cached;
    private int priority;
    private String slot;
    private String layout;
    private boolean visible;
    private boolean hidden;
    private boolean skippable;
    private String label;

    private Placement() {

    }

    public static PlacementBuilder builder() {
      return new PlacementBuilder();
    }

    /**
     * Throws NullPointerException on a null argument. The copied key and category only survive
     * when source is empty, because build() re-derives them from a non-empty source.
     */
    public static PlacementBuilder toBuilder(Placement placement) {
      PlacementBuilder builder = new PlacementBuilder();
      builder.hidden = placement.hidden;
      builder.slot = placement.slot;
      builder.priority = placement.priority;
      builder.layout = placement.layout;
      builder.cached = placement.cached;
      builder.visible = placement.visible;
      builder.source = placement.source;
      builder.key = placement.key;
      builder.category = placement.category;
      builder.skippable = placement.skippable;
      builder.label = placement.label;
      return builder;
    }

    public String getSource() {
      return source;
    }

    public String getCategory() {
      return category;
    }

    public String getKey() {
      return key;
    }

    public int getPriority() {
      return priority;
    }

    public String getSlot() {
      return slot;
    }

    public boolean isCached() {
      return cached;
    }

    public boolean isVisible() {
      return visible;
    }

    public String getLabel() {
      return label;
    }

    public static final class PlacementBuilder {

      private String source;
      private String category;
      private String key;
      private boolean cached;
      private int priority;
      private String slot;
      private String layout;
      private boolean visible;
      private boolean hidden;
      private boolean skippable;
      private String label;

      public PlacementBuilder() {
        this.priority = 0;
      }

      public Placement build() {
        Placement placement = new Placement();

        // Runs before the fields are copied, so values parsed from source overwrite any key or
        // category already in the builder.
        parseSource(source);

        placement.source = source;
        placement.category = category;
        placement.key = key;
        placement.cached = cached;
        placement.priority = priority;
        placement.slot = slot;
        placement.layout = layout;
        placement.visible = visible;
        placement.hidden = hidden;
        placement.skippable = skippable;
        // Runs after parsing, so source "k:c" with no label gives label "k". An explicit label
        // survives toBuilder and later rebuilds.
        placement.label = TextUtils.isEmpty(label) ? key : label;

        return placement;
      }

      public PlacementBuilder setSource(String source) {
        this.source = source;
        return this;
      }

      public PlacementBuilder setPriority(int priority) {
        this.priority = priority;
        return this;
      }

      public PlacementBuilder enableCached() {
        this.cached = true;
        return this;
      }

      public PlacementBuilder setVisible(boolean visible) {
        this.visible = visible;
        return this;
      }

      public PlacementBuilder setHidden(boolean hidden) {
        this.hidden = hidden;
        return this;
      }

      public PlacementBuilder setSkippable(boolean skippable) {
        this.skippable = skippable;
        return this;
      }

      public PlacementBuilder setLabel(String label) {
        this.label = label;
        return this;
      }

      // Accepts "x:category:key", "key:category" or a bare key
      private void parseSource(String source) {
        // A null or empty source leaves key and category untouched. String.split drops trailing
        // empty parts, so "k:" counts as the bare key "k". Four or more parts fall to the bare-key
        // branch: "a:b:c:d" gives key "a".
        if (!TextUtils.isEmpty(source)) {
          String[] split = source.split(":");
          if (split.length == 3) {
            this.category = split[1];
            this.key = split[2];
          }
          else if (split.length == 2) {
            // The two-part form puts key first, unlike the three-part form: "k:c" gives key "k",
            // category "c".
            this.key = split[0];
            this.category = split[1];
          }
          else {
            this.category = "Default";
            this.key = split[0];
          }
        }
      }
    }
  }

  /**
   * id is fixed when the identity is built; an empty id is replaced by a random UUID.
   */
  public static final class Identity {
    private final String id;
    private final String scope;
    private final String tag;

    private Identity(String tag, String id, String scope) {
      this.tag = tag;
      this.id = id;
      this.scope = scope;
    }

    public String getId() {
      return id;
    }

    public String getScope() {
      return scope;
    }

    public String getTag() {
      return tag;
    }

    /**
     * The builder has no id setter, so an Identity built from here always gets a random UUID id.
     */
    public static IdentityBuilder withTag(String tag) {
      IdentityBuilder builder = new IdentityBuilder();
      builder.tag = tag;
      return builder;
    }

    /**
     * Copies id, so rebuilding keeps the existing UUID instead of drawing a new one.
     */
    public static IdentityBuilder toBuilder(Identity identity) {
      IdentityBuilder builder = new IdentityBuilder();
      builder.tag = identity.tag;
      builder.scope = identity.scope;
      builder.id = identity.id;
      return builder;
    }

    public static final class IdentityBuilder {

      private String tag;
      private String scope;
      private String id;

      public IdentityBuilder setScope(String scope) {
        this.scope = scope;
        return this;
      }

      public Identity build() {
        // Each build with an empty id draws a new UUID, so building the same builder twice without
        // an id gives two different ids.
        return new Identity(tag, TextUtils.isEmpty(id) ? UUID.randomUUID().toString() : id, scope);
      }
    }
  }

  public static final class Extras {
    private String value;

    private Extras() {

    }

    public String getValue() {
      return value;
    }

    public static ExtrasBuilder builder() {
      return new ExtrasBuilder();
    }

    /**
     * Throws NullPointerException on a null argument.
     */
    public static ExtrasBuilder toBuilder(Extras extras) {
      return new ExtrasBuilder().setValue(extras.getValue());
    }

    public static final class ExtrasBuilder {

      private String value;

      public ExtrasBuilder setValue(String value) {
        this.value = value;
        return this;
      }

      public Extras build() {
        Extras extras = new Extras();
        extras.value = value;
        return extras;
      }
    }
  }

  public static final class FeedOptions {
    private String id;
    private String label;
    private String network;
    private String url;
    private IndexedThemeMap<String, String> params;
    private boolean loadOnStart;
    private boolean premium;
    private long timestamp;
    private String variant;

    private FeedOptions() {

    }

    public String getId() {
      return id;
    }

    public String getLabel() {
      return label;
    }

    public String getNetwork() {
      return network;
    }

    public String getUrl() {
      return url;
    }

    public IndexedThemeMap<String, String> getParams() {
      return params;
    }

    public boolean isLoadOnStart() {
      return loadOnStart;
    }

    public boolean isPremium() {
      return premium;
    }

    public long getTimestamp() {
      return timestamp;
    }

    public String getVariant() {
      return variant;
    }

    /**
     * Orders null last and non-premium before premium. Within the same premium flag, it is the
     * reverse of FeedbackUtils.compare on timestamps.
     */
    public static int compare(FeedOptions o1, FeedOptions o2) {
      if (o1 == null) {
        if (o2 == null) {
          return 0;
        }
        return 1;
      }

      if (o2 == null) {
        return -1;
      }

      if (o1.isPremium()) {
        if (o2.isPremium()) {
          return -FeedbackUtils.compare(o1.getTimestamp(), o2.getTimestamp());
        }

        return 1;
      }

      if (o2.isPremium()) {
        return -1;
      }

      return -FeedbackUtils.compare(o1.getTimestamp(), o2.getTimestamp());
    }

    public static FeedOptionsBuilder builder() {
      return new FeedOptionsBuilder();
    }

    /**
     * Null-safe, unlike the other toBuilder methods. params goes into a new map.
     */
    public static FeedOptionsBuilder toBuilder(FeedOptions feedOptions) {
      if (feedOptions == null) {
        return new FeedOptionsBuilder();
      }
      return new FeedOptionsBuilder()
          .setLabel(feedOptions.getLabel())
          .setUrl(feedOptions.getUrl())
          .setParams(new IndexedThemeMap<>(feedOptions.getParams()))
          .setNetwork(feedOptions.getNetwork())
          .setId(feedOptions.getId())
          .setLoadOnStart(feedOptions.isLoadOnStart())
          .setTimestamp(feedOptions.getTimestamp())
          .setPremium(feedOptions.isPremium())
          .setVariant(feedOptions.getVariant());
    }

    public static final class FeedOptionsBuilder {

      private String id;
      private String network;
      private String label;
      private String url;
      private IndexedThemeMap<String, String> params;
      private boolean loadOnStart;
      private boolean premium;
      private long timestamp;
      private String variant;

      public FeedOptionsBuilder setId(String id) {
        this.id = id;
        return this;
      }

      public FeedOptionsBuilder setNetwork(String network) {
        this.network = network;
        return this;
      }

      public FeedOptionsBuilder setLabel(String label) {
        this.label = label;
        return this;
      }

      public FeedOptionsBuilder setUrl(String url) {
        this.url = url;
        return this;
      }

      public FeedOptionsBuilder setParams(IndexedThemeMap<String, String> params) {
        this.params = params;
        return this;
      }

      public FeedOptionsBuilder setLoadOnStart(boolean loadOnStart) {
        this.loadOnStart = loadOnStart;
        return this;
      }

      public FeedOptionsBuilder setPremium(boolean premium) {
        this.premium = premium;
        return this;
      }

      public FeedOptionsBuilder setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
      }

      public FeedOptionsBuilder setVariant(String variant) {
        this.variant = variant;
        return this;
      }

      public FeedOptions build() {
        FeedOptions settings = new FeedOptions();

        settings.id = id;
        // A null or empty network or label becomes "N/A".
        settings.network = TextUtils.isEmpty(network) ? "N/A" : network;
        settings.label = TextUtils.isEmpty(label) ? "N/A" : label;
        // A null url is stored as an empty string, so getUrl() never returns null.
        settings.url = TextUtils.isEmpty(url) ? "" : url;

        // Copied so that later changes to the builder's map do not reach the built options. A null
        // map gives an empty one, so getParams() never returns null.
        if (params != null) {
          settings.params = new IndexedThemeMap<>(params);
        }
        else {
          settings.params = new IndexedThemeMap<>();
        }

        settings.loadOnStart = loadOnStart;
        settings.premium = premium;
        settings.timestamp = timestamp;
        settings.variant = variant;

        return settings;
      }
    }
  }

  public static final class FeedSettingsBuilder {

    private Identity identity;
    private Placement placement;
    private FeedOptions options;
    private Extras extras;

    public FeedSettingsBuilder setExtras(Extras extras) {
      this.extras = extras;
      return this;
    }

    public FeedSettingsBuilder setPlacement(Placement placement) {
      this.placement = placement;
      return this;
    }

    public FeedSettingsBuilder setOptions(FeedOptions options) {
      this.options = options;
      return this;
    }

    public FeedSettingsBuilder setIdentity(Identity identity) {
      this.identity = identity;
      return this;
    }

    /**
     * The default Identity has an empty tag and a fresh random UUID id.
     */
    public FeedSettings build() {
      if (identity == null) {
        identity = Identity.withTag("").build();
      }

      if (placement == null) {
        placement = Placement.builder().build();
      }

      if (extras == null) {
        extras = Extras.builder().build();
      }

      if (options == null) {
        options = FeedOptions.builder().build();
      }

      return new FeedSettings(identity, placement, extras, options);
    }
  }
}
