package com.avast.android.batterysaver.promo.adfeed;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Base card holding layout id, button type, position, weight and intent; most setters return this
 * so calls can be chained.
 */
public class BaseFeedCard {

    /**
     * Static tables keyed 1 to 9, filled once when the class loads and shared by every card.
     */
    public static final Map<Integer, Integer> iconResIds = new HashMap<>();
    public static final Map<Integer, Integer> titleResIds = new HashMap<>();
    public static final Map<Integer, Integer> alternateIconResIds = new HashMap<>();

    static {
        iconResIds.put(1, 2130837576);
        iconResIds.put(2, 2130837575);
        iconResIds.put(3, 2130837578);
        iconResIds.put(4, 2130837580);
        iconResIds.put(5, 2130837581);
        iconResIds.put(6, 2130837579);
        iconResIds.put(7, 2130837577);
        iconResIds.put(8, 2130837582);
        iconResIds.put(9, 2130837574);

        alternateIconResIds.put(1, 2130837585);
        alternateIconResIds.put(2, 2130837584);
        alternateIconResIds.put(3, 2130837587);
        alternateIconResIds.put(4, 2130837589);
        alternateIconResIds.put(5, 2130837590);
        alternateIconResIds.put(6, 2130837588);
        alternateIconResIds.put(7, 2130837586);
        alternateIconResIds.put(8, 2130837591);
        alternateIconResIds.put(9, 2130837583);

        titleResIds.put(1, 2131623952);
        titleResIds.put(2, 2131623951);
        titleResIds.put(3, 2131623954);
        titleResIds.put(4, 2131623956);
        titleResIds.put(5, 2131623957);
        titleResIds.put(6, 2131623955);
        titleResIds.put(7, 2131623953);
        titleResIds.put(8, 2131623958);
        titleResIds.put(9, 2131623950);
    }

    protected int layoutId;
    protected int buttonType;
    /**
     * -1 means the position is unset, and validate rejects any negative value.
     */
    protected byte position = -1;
    /**
     * Stored as a byte, but getWeight widens it to int.
     */
    protected byte weight = 1;
    protected Intent intent;
    private String uniqueId;

    public BaseFeedCard(int id) {
        this.layoutId = id;
    }

    /**
     * By default a card is always available and ready; subclasses override these to gate display.
     */
    public boolean isAvailable() {
        return true;
    }

    public boolean isReady() {
        return true;
    }

    public BaseFeedCard setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    public BaseFeedCard setWeight(byte weight) {
        this.weight = weight;
        return this;
    }

    public BaseFeedCard setPosition(byte position) {
        this.position = position;
        return this;
    }

    public BaseFeedCard setButtonType(int buttonType) {
        this.buttonType = buttonType;
        return this;
    }

    /**
     * Unlike the other setters, this returns void and cannot be chained.
     */
    public void setUniqueId(String id) {
        this.uniqueId = id;
    }

    public byte getPosition() {
        return position;
    }

    public int getWeight() {
        return weight;
    }

    public int getLayoutId() {
        return this.layoutId;
    }

    public Intent getIntent() {
        return this.intent;
    }

    public boolean hasIntent() {
        return this.intent != null;
    }

    public int getButtonType() {
        return this.buttonType;
    }

    public String getUniqueId() {
        return this.uniqueId;
    }

    /**
     * Throws when position is still -1 or set negative; the message includes uniqueId, which may
     * be null.
     */
    public void validate() {
        if (position < 0) {
            throw new IllegalArgumentException("'Card check failed! Position for card '" + getUniqueId() + "' was not set");
        }
    }

}
