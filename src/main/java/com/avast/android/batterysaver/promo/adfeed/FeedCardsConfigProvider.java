package com.avast.android.batterysaver.promo.adfeed;

import com.avast.android.batterysaver.logging.Alfs;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds local default options per card key and builds merged configs with remote overrides on
 * request.
 */
public class FeedCardsConfigProvider {

    /**
     * Ordered option map for one card, so remote overrides are fetched in the order options were
     * first set.
     */
    class CardConfig {

        private Map<String, Object> values = new LinkedHashMap<String, Object>();

        public CardConfig() {
            // initialize empty
        }

        /**
         * Copies the entries, so later changes to this config leave the source map untouched.
         */
        public CardConfig(Map<String, Object> values) {
            this.values.putAll(values);
        }

        public CardConfig setLayout(byte position, byte weight, int buttonType) {
            setPosition(position);
            setWeight(weight);
            setButtonType(buttonType);
            return this;
        }

        public CardConfig setPosition(byte position) {
            values.put("pos", position);
            return this;
        }

        public CardConfig setWeight(byte weight) {
            values.put("weight", weight);
            return this;
        }

        public CardConfig setButtonType(int buttonType) {
            values.put("btn", buttonType);
            return this;
        }

        void putValue(String key, Object value) {
            values.put(key, value);
        }

        void putAllValues(Map<String, Object> values) {
            this.values.putAll(values);
        }

        /**
         * Returns the live map; loadExternalConfig writes remote values back through it.
         */
        public Map<String, Object> getValues() {
            return values;
        }

    }

    private Map<String, CardConfig> configs = new LinkedHashMap<>();

    private final ShepherdService shepherdService;

    public FeedCardsConfigProvider(ShepherdService shepherdService){
        this.shepherdService = shepherdService;
    }

    /**
     * Stores position, weight and button type for the card.
     *
     * @param key       unique key for card
     * @param position  position of the card in the feed
     * @param weight    the higher the weight, the more often the card is picked for its position
     * @param button    button type used for the action button colors
     */
    public void configureCard(String key, byte position, int weight, int button) {
        // The narrowing cast keeps only the low 8 bits: weights above 127 wrap, e.g. 200 becomes
        // -56, and a card with weight zero or below is never picked.
        configureCard(key, position, (byte) weight, button);
    }

    public void configureCard(String key, byte position, byte weight, int button) {
        getOrCreateConfig(key).setLayout(position, weight, button);
    }

    public void setOption(String cardKey, String optionKey, Object value) {
        getOrCreateConfig(cardKey).putValue(optionKey, value);
    }

    private CardConfig getVariantConfig(String variantKey, String cardKey) {
        return getOrCreateConfig(variantKey + "_" + cardKey);
    }

    /**
     * Registers an empty config on first lookup, so a plain read also adds an entry to configs.
     */
    private CardConfig getOrCreateConfig(String key) {

        CardConfig ret = configs.get(key);
        if (ret == null) {
            ret = new CardConfig();
            configs.put(key, ret);
        }
        return ret;
    }

    /**
     * Get config for the card type and variant, with values overridden from shepherd.
     *
     * @param key unique key for card
     * @param variant  variant string configuration for key
     */

    public CardConfig getCardConfig(String key, String variant) {
        // Works on a copy so remote overrides never change the stored defaults.
        CardConfig config = new CardConfig(getOrCreateConfig(key).getValues());
        // First pass reads feed_<key>_<option>, so these remote values apply to every placement.
        loadExternalConfig(config, key, null);

        if (variant != null) {
            CardConfig variantCfg = getVariantConfig(variant, key);
            config.putAllValues(variantCfg.getValues());
        }

        // Throws only when neither the base nor the variant config holds any option; both lookups
        // have already registered empty entries by then.
        if (config.getValues().isEmpty()) {
            throw new IllegalArgumentException("Card variant with key '" + key + "' was not found");
        }

        // Second pass reads feed_<variant>_<key>_<option>, so placement-specific remote values win
        // over local and general remote ones.
        loadExternalConfig(config, key, variant);

        return config;
    }

    private void loadExternalConfig(CardConfig cfg, String id, String variant) {

        // ex. feed_variant_card_option_name
        try {
            // E.g. id "x", variant "v", option "pos" gives "feed_v_x_pos"; with a null variant it
            // gives "feed_x_pos".
            String key = "feed_" + (variant != null ? variant + "_" + id : id) + "_";

            // override each known option with its remote value, the local value is the default
            for (Map.Entry<String, Object> option : cfg.getValues().entrySet()) {
                final Object o = shepherdService.getVariable(key + option.getKey(), option.getValue());
                option.setValue(o);
            }

        } catch (Exception e) {
            // Options already overridden keep their remote values and the rest keep their earlier
            // ones.
            Alfs.adFeed.error("FeedCardsConfigProvider.loadExternalConfiguration() failed", e);
        }
    }
}
