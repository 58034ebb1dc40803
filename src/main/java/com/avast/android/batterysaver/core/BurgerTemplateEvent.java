package com.avast.android.batterysaver.core;

import com.avast.android.burger.event.TemplateBurgerEvent;

/**
 * Thin base that builds a template event from the given id array.
 */
public class BurgerTemplateEvent extends TemplateBurgerEvent {

    public BurgerTemplateEvent(int[] ids) {
        super(newBuilder().setEventTypes(ids));
    }
}
