package com.avast.android.feed.internal.json;

import com.avast.android.feed.actions.CardAction;
import com.avast.android.feed.cards.Card;
import com.avast.android.feed.conditions.CardCondition;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills the injected fields of JsonDeserializer from the providers. It writes package-private
 * fields directly, so it must stay in the same package.
 */
public final class JsonDeserializerMembersInjector implements MembersInjector<JsonDeserializer> {
  private final Provider<Class<Card>[]> cardSubtypesProvider;
  private final Provider<Class<CardAction>[]> actionSubtypesProvider;
  private final Provider<Class<CardCondition>[]> conditionSubtypesProvider;
  private final Provider<EventBus> busProvider;

  public JsonDeserializerMembersInjector(
      Provider<Class<Card>[]> cardSubtypesProvider,
      Provider<Class<CardAction>[]> actionSubtypesProvider,
      Provider<Class<CardCondition>[]> conditionSubtypesProvider,
      Provider<EventBus> busProvider) {  
    // These checks only run with assertions enabled. Otherwise a null provider is stored and fails
    // on the first injectMembers call.
    assert cardSubtypesProvider != null;
    this.cardSubtypesProvider = cardSubtypesProvider;
    assert actionSubtypesProvider != null;
    this.actionSubtypesProvider = actionSubtypesProvider;
    assert conditionSubtypesProvider != null;
    this.conditionSubtypesProvider = conditionSubtypesProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<JsonDeserializer> create(
      Provider<Class<Card>[]> cardSubtypesProvider,
      Provider<Class<CardAction>[]> actionSubtypesProvider,
      Provider<Class<CardCondition>[]> conditionSubtypesProvider,
      Provider<EventBus> busProvider) {  
    return new JsonDeserializerMembersInjector(
        cardSubtypesProvider, actionSubtypesProvider, conditionSubtypesProvider, busProvider);
  }

  @Override
  public void injectMembers(JsonDeserializer instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks every provider again, and calling it twice overwrites the earlier
    // values.
    instance.mCardSubtypes = cardSubtypesProvider.get();
    instance.mActionSubtypes = actionSubtypesProvider.get();
    instance.mConditionsubtypes = conditionSubtypesProvider.get();
    instance.mBus = busProvider.get();
  }
}
