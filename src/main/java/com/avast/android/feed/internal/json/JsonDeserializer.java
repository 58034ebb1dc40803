package com.avast.android.feed.internal.json;

import com.avast.android.feed.FeedModel;
import com.avast.android.feed.actions.CardAction;
import com.avast.android.feed.cards.Card;
import com.avast.android.feed.conditions.CardCondition;
import com.avast.android.feed.internal.FeedModelDeserializer;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory;

import javax.inject.Inject;

/**
 * Deserializer of the JSON data to Feed POJO
 */
public final class JsonDeserializer implements FeedModelDeserializer<String> {

    @Inject
    Class<Card>[] mCardSubtypes;

    @Inject
    Class<CardAction>[] mActionSubtypes;

    @Inject
    Class<CardCondition>[] mConditionsubtypes;

    @Inject
    org.greenrobot.eventbus.EventBus mBus;

    private final GsonBuilder gsonBuilder;

    private final RuntimeTypeAdapterFactory<Card> cardAdapterFactory;

    private final RuntimeTypeAdapterFactory<CardAction> actionAdapterFactory;

    private final RuntimeTypeAdapterFactory<CardCondition> conditionAdapterFactory;

    private Gson gson;

    public JsonDeserializer() {
        // Injection must run before the factories are built, because the subtype arrays read below
        // are filled by it. A null array registers no subtypes for that base type.
        FeedComponentHolder.getComponent().inject(this);

        gsonBuilder = new GsonBuilder();

        cardAdapterFactory = RuntimeTypeAdapterFactory.of(Card.class);
        if (mCardSubtypes != null) {
            for (final Class<Card> subtype : mCardSubtypes) {
                cardAdapterFactory.registerSubtype(subtype);
            }
        }

        actionAdapterFactory = RuntimeTypeAdapterFactory.of(CardAction.class);
        if (mActionSubtypes != null) {
            for (final Class<CardAction> subtype : mActionSubtypes) {
                actionAdapterFactory.registerSubtype(subtype);
            }
        }

        conditionAdapterFactory = RuntimeTypeAdapterFactory.of(CardCondition.class);
        if (mConditionsubtypes != null) {
            for (final Class<CardCondition> subtype : mConditionsubtypes) {
                conditionAdapterFactory.registerSubtype(subtype);
            }
        }
    }

    private void registerTypeAdapterFactories() {

        gsonBuilder.registerTypeAdapterFactory(cardAdapterFactory);
        gsonBuilder.registerTypeAdapterFactory(actionAdapterFactory);
        gsonBuilder.registerTypeAdapterFactory(conditionAdapterFactory);
    }

    /**
     * Deserializes feed from JSON String input to POJO.
     *
     * @param jsonStr raw json string
     * @param feedId id assigned to the deserialized feed
     * @return deserialized POJO
     * @throws JsonParseException when input it not compatible with the class
     */
    @Override
    public FeedModel deserialize(final String jsonStr, final String feedId) throws JsonParseException {
        FeedModel model;
        // Factories are registered and Gson is built only on the first call, then the instance is
        // reused, so the same factory is never added to the builder twice.
        if (gson == null) {
            registerTypeAdapterFactories();
            gson = gsonBuilder.create();
        }

        // Gson returns null for empty input, so the model may be null and is then returned as is,
        // without a feed id.
        model = gson.fromJson(jsonStr, FeedModel.class);

        if (model != null) {
            // Unknown cards are dropped before the model reaches any caller.
            model.removeUnknownCards();

            model.setFeedId(feedId);
        }

        return model;
    }
}
