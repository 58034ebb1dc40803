package com.avast.android.burger.internal.filter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Filter with custom Topic support.
 */
public final class DefaultTopicFilter implements TopicFilter {

    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    private final Lock writeLock = lock.writeLock();
    private final Lock readLock = lock.readLock();

    private List<Rule> rules;
    private List<String> topics = null;

    public DefaultTopicFilter(List<String> topics) {
        setTopics(topics);
    }

    /**
     * Only rules from '-' topics can make this true. An empty rule list, or no topics ever set,
     * gives false.
     */
    @Override public boolean matches(Iterable<Integer> eventType) {
        readLock.lock();

        try {
            // check for nulls
            if (rules == null) {
                return false;
            }

            for (Rule rule : rules) {
                if (rule.mode == 1) {
                    // rule parsed from a '-' topic - if matches, then true
                    if (rule.matches(eventType)) {
                        return true;
                    }
                }
            }

        } finally {
            readLock.unlock();
        }

        return false;
    }

    @Override public void setTopics(List<String> topics) {
        // A null list keeps the current topics and rules unchanged.
        if (topics == null) {
            return;
        }

        readLock.lock();
        boolean changed;
        try {
            // Order is ignored. Lists of equal size are treated as unchanged when every old topic
            // is contained in the new list.
            changed = topicsChanged(topics, this.topics);
        } finally {
            readLock.unlock();
        }

        // Do lengthy operations only if really something changed
        if (!changed) {
            // Nothing has be changed
            return;
        }

        // Something changed - take a write lock
        writeLock.lock();
        try {
            // Stores the caller's list itself, and the next change check compares against it.
            this.topics = topics;

            List<Rule> rulesTmp = new ArrayList<Rule>();

            if (!topics.isEmpty()) {
                // Convert String to rules.
                for (String t : topics) {
                    // Topics that fail to parse are dropped silently.
                    Rule r = Rule.parse(t);
                    if (r != null) {
                        rulesTmp.add(r);
                    }
                }
            }

            rules = rulesTmp;
        } finally {
            writeLock.unlock();
        }
    }

    private static boolean topicsChanged(List<String> newTopics, List<String> oldTopics) {
        if (oldTopics == null || (newTopics.size() != oldTopics.size())) {
            // oldTopic == null as intial state, differnet size = lists changed
            return true;
        }

        for (String topic : oldTopics) {
            if (!newTopics.contains(topic)) {
                return true;
            }
        }

        return false;
    }
}
