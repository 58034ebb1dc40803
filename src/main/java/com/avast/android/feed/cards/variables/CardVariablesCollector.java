package com.avast.android.feed.cards.variables;

import com.avast.android.feed.cards.Card;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Collects the card variables found while cards load: which names each card uses and all names
 * the feed needs.
 */
public class CardVariablesCollector implements OnCollectCardVariableListener {

    private final Map<Card, List<String>> cardVariables = new HashMap<>();

    private final Set<String> requiredVariables = new LinkedHashSet<>();

    @Override
    public synchronized void collect(Card card, String variable) {
        List<String> variables = cardVariables.get(card);
        if (variables == null) {
            variables = new ArrayList<>();
            cardVariables.put(card, variables);
        }
        if (!variables.contains(variable)) {
            variables.add(variable);
        }
        requiredVariables.add(variable);
    }

    /**
     * @return the names of all collected variables, or null if no card uses one
     */
    public synchronized String[] getRequiredCardVariables() {
        if (requiredVariables.isEmpty()) {
            return null;
        }
        return requiredVariables.toArray(new String[requiredVariables.size()]);
    }

    /**
     * @return the variables the card uses, or null if it uses none
     */
    public synchronized List<String> getVariables(Card card) {
        return cardVariables.get(card);
    }

    /**
     * @return true if the card uses card variables
     */
    public synchronized boolean usesVariables(Card card) {
        return cardVariables.containsKey(card);
    }
}
