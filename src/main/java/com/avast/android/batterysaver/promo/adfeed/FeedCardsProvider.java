package com.avast.android.batterysaver.promo.adfeed;

import android.content.Context;

import com.avast.android.batterysaver.logging.Alfs;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Chooses which registered cards are shown: one per position from 1 upward, picked at random by
 * weight.
 */
public class FeedCardsProvider {

    private final String placement;

    private final FeedCardsConfigProvider configProvider;

    private final IFeedConfigurator configurator;

    /**
     * Set of all possible cards, the items will be never removed
     */
    private Set<BaseFeedCard> allCards = new HashSet<>();

    /**
     * Visible cards - only one of the cards will be shown at each position
     */
    private LinkedList<BaseFeedCard> visibleCards;

    protected Context context;

    public FeedCardsProvider(Context context, String placement, IFeedConfigurator configurator, ShepherdService shepherdService) {

        this.context = context;
        this.configurator = configurator;
        this.placement = placement;
        // Must be set before refresh, which hands it to the configurator.
        configProvider = new FeedCardsConfigProvider(shepherdService);
        refresh();
    }

    public void refresh() {

        // setup provider first
        if (allCards.size() == 0) {
            // Runs only while no card is registered; if the configurator adds none, this repeats
            // on every refresh.
            configurator.configureProvider(context, configProvider);

            // add cards available for ad feed
            configurator.configureCards(context, this);
        }

        // iterate over all positions
        byte maxPosition = 0;
        // Positions are bytes and the loop below starts at 1, so cards at position 0 or below are
        // never shown.
        for (BaseFeedCard card : allCards) {
            maxPosition = maxPosition < card.getPosition() ? card.getPosition() : maxPosition;
        }

        visibleCards = new LinkedList<>();

        for (byte i = 1; i <= maxPosition; i++) {

            // weighted pick cards from available (e.g. first rule - weight 1, second - weight 3 => 25% probability to see first, 75% second)
            BaseFeedCard card = pickCard(i);
            // A position with no available card is skipped, so the cards after it move up.
            if (card != null) {
                visibleCards.add(card);
            }
        }
    }

    /**
     * Get cards that user can actually see - respects their position and weight. Pass true if you want to preserve positions anyway...
     *
     * @param keepPosition when there is missing data for the card keep the position in card list
     * @return list of cards representing current selection of cards
     */
    public List<BaseFeedCard> getCards(boolean keepPosition) {
        // Fallback only; the constructor already calls refresh.
        if (visibleCards == null) {
            refresh();
        }

        LinkedList<BaseFeedCard> ret = new LinkedList<>();

        for (BaseFeedCard card : visibleCards) {

            // Without keepPosition, cards that are not ready are dropped and the following cards
            // move up one place.
            if (card.isReady() || keepPosition) {
                ret.add(card);
            }

        }

        return ret;
    }

    /**
     * Returns null when no available card with positive weight sits at this position.
     */
    private BaseFeedCard pickCard(byte index) {
        List<BaseFeedCard> weightedList = new ArrayList<BaseFeedCard>();

        for (BaseFeedCard card : allCards) {

            if (card.getPosition() == index && card.isAvailable()) {

                // simulates weights - the higher number we get from config the more times it is present in the list
                // and later during the random pick it can be selected => we simulate probability without floats and doubles
                for (int i = 0; i < card.getWeight(); i++) {
                    weightedList.add(card);
                }
            }
        }

        // return null if no cards present
        return weightedList.size() == 0 ? null : weightedList.get(new Random().nextInt(weightedList.size()));
    }

    public void addCard(String key, BaseFeedCard card) {

        card.setUniqueId(key);

        // fill field with config values
        FeedCardsConfigProvider.CardConfig config = configProvider.getCardConfig(key, placement);

        // getCardConfig throws for a key with no config, and the card is then never added.
        for (Map.Entry<String, Object> valueEntry : config.getValues().entrySet()) {

            if ("pos".equals(valueEntry.getKey())) {
                // Values, remote overrides included, must be Byte for pos and weight and Integer
                // for btn, or the cast throws.
                card.setPosition((Byte) valueEntry.getValue());
            } else if ("weight".equals(valueEntry.getKey())) {
                card.setWeight((Byte) valueEntry.getValue());
            } else if ("btn".equals(valueEntry.getKey())) {
                card.setButtonType((Integer) valueEntry.getValue());
            } else {

                // find setter for specific key and call it
                try {
                    // A missing or failing setter is only logged; the remaining options are still
                    // applied.
                    Method setter = findSetter(card, valueEntry.getKey());
                    setter.invoke(card, valueEntry.getValue());
                } catch (Exception e) {
                    Alfs.adFeed.error("FeedCardsConfigProvider apply extra config failed for value \"" + valueEntry.getKey() + "\"", e);
                }
            }
        }

        // validate the card
        card.validate();

        // finally - add to the list - all cards
        allCards.add(card);
    }

    /**
     * Method names are lower-cased before matching, so keys must be lower case; e.g. key
     * "showmedia" would match a method named setShowMedia.
     */
    private Method findSetter(BaseFeedCard card, String key) throws NoSuchMethodException {

        Class<?> clazz = card.getClass();

        for (Method m : clazz.getMethods()) {

            // Locale.US keeps lower-casing independent of the device language.
            String name = m.getName().toLowerCase(Locale.US);

            // name of the setter must contain key
            if (name.startsWith("set") && name.contains(key)) {
                // First match wins; getMethods order is unspecified, so a key contained in several
                // setter names may hit any of them.
                return m;
            }
        }

        throw new NoSuchMethodException("No setter method found on the card " + card + " object for " + key);
    }
}
