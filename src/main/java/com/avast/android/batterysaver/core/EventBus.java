package com.avast.android.batterysaver.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The app's event bus. An object registers to take part:
 * <ul>
 * <li>each method annotated with {@link Subscribe} (one argument) receives every posted event whose
 * class is the argument's type or a subtype of it;</li>
 * <li>each method annotated with {@link Produce} (no argument) supplies the current event of its
 * return type to the subscribers of exactly that type: to those already registered when the
 * producer registers, and to each one registering later.</li>
 * </ul>
 * Methods are looked up on the object's class and its superclasses (an override counts once).
 * Events are delivered on the posting thread ({@link ThreadMode2#ANY}). An event posted while
 * another is being delivered on the same thread is queued and delivered after it, so each thread
 * sees events in the order they were posted. An exception thrown by a subscriber reaches the
 * poster, wrapped in a RuntimeException.
 */
public class EventBus {

    /** Per class, its subscriber methods by event type and its producer methods by event type. */
    private static final Map<Class<?>, Map<Class<?>, Set<Method>>> SUBSCRIBER_METHODS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Map<Class<?>, Method>> PRODUCER_METHODS = new ConcurrentHashMap<>();
    /** Per event class, the class itself, its superclasses and all interfaces. */
    private static final Map<Class<?>, Set<Class<?>>> EVENT_TYPES = new ConcurrentHashMap<>();

    private final ThreadMode2 threadMode;
    private final String identifier;

    private final Map<Class<?>, Set<Handler>> subscribersByType = new ConcurrentHashMap<>();
    private final Map<Class<?>, Handler> producersByType = new ConcurrentHashMap<>();
    private final Object registrationLock = new Object();

    private final ThreadLocal<Queue<Delivery>> queue = new ThreadLocal<Queue<Delivery>>() {
        @Override
        protected Queue<Delivery> initialValue() {
            return new ArrayDeque<>();
        }
    };
    private final ThreadLocal<Boolean> dispatching = new ThreadLocal<Boolean>() {
        @Override
        protected Boolean initialValue() {
            return false;
        }
    };

    public EventBus(ThreadMode2 threadMode, String identifier) {
        this.threadMode = threadMode;
        this.identifier = identifier;
    }

    /**
     * Registers the object's subscriber and producer methods. Registering the same object again
     * adds no second delivery. Throws IllegalArgumentException if it has a producer for a type that
     * another registered object already produces.
     */
    public void register(Object object) {
        if (object == null) {
            throw new NullPointerException("Object to register must not be null.");
        }
        List<Runnable> produced = new ArrayList<>();
        synchronized (registrationLock) {
            Map<Class<?>, Method> producers = producerMethods(object.getClass());
            for (Map.Entry<Class<?>, Method> entry : producers.entrySet()) {
                Handler existing = producersByType.get(entry.getKey());
                if (existing != null && existing.target != object) {
                    throw new IllegalArgumentException("Producer method for type " + entry.getKey()
                            + " found on type " + object.getClass() + ", but already registered by type "
                            + existing.target.getClass() + ".");
                }
            }
            for (Map.Entry<Class<?>, Method> entry : producers.entrySet()) {
                Class<?> type = entry.getKey();
                if (producersByType.get(type) != null) {
                    continue;
                }
                Handler producer = new Handler(object, entry.getValue());
                producersByType.put(type, producer);
                Set<Handler> subscribers = subscribersByType.get(type);
                if (subscribers != null) {
                    produced.add(new Production(producer, new ArrayList<>(subscribers)));
                }
            }
            for (Map.Entry<Class<?>, Set<Method>> entry : subscriberMethods(object.getClass()).entrySet()) {
                Class<?> type = entry.getKey();
                Set<Handler> subscribers = subscribersByType.get(type);
                if (subscribers == null) {
                    subscribers = new CopyOnWriteArraySet<>();
                    subscribersByType.put(type, subscribers);
                }
                List<Handler> added = new ArrayList<>();
                for (Method method : entry.getValue()) {
                    Handler handler = new Handler(object, method);
                    if (subscribers.add(handler)) {
                        added.add(handler);
                    }
                }
                Handler producer = producersByType.get(type);
                if (producer != null && !added.isEmpty()) {
                    produced.add(new Production(producer, added));
                }
            }
        }
        for (Runnable production : produced) {
            production.run();
        }
    }

    /**
     * Removes the object's subscriber and producer methods; deliveries still queued for them are
     * dropped. Throws IllegalArgumentException if the object has such methods but is not
     * registered.
     */
    public void unregister(Object object) {
        if (object == null) {
            throw new NullPointerException("Object to unregister must not be null.");
        }
        synchronized (registrationLock) {
            Map<Class<?>, Method> producers = producerMethods(object.getClass());
            for (Class<?> type : producers.keySet()) {
                Handler producer = producersByType.get(type);
                if (producer == null || producer.target != object) {
                    throw new IllegalArgumentException("Missing event producer for an annotated method. Is "
                            + object.getClass() + " registered?");
                }
            }
            Map<Class<?>, Set<Method>> subscribers = subscriberMethods(object.getClass());
            for (Map.Entry<Class<?>, Set<Method>> entry : subscribers.entrySet()) {
                Set<Handler> registered = subscribersByType.get(entry.getKey());
                for (Method method : entry.getValue()) {
                    if (registered == null || !registered.contains(new Handler(object, method))) {
                        throw new IllegalArgumentException("Missing event handler for an annotated method. Is "
                                + object.getClass() + " registered?");
                    }
                }
            }
            for (Class<?> type : producers.keySet()) {
                producersByType.remove(type).valid = false;
            }
            for (Map.Entry<Class<?>, Set<Method>> entry : subscribers.entrySet()) {
                Set<Handler> registered = subscribersByType.get(entry.getKey());
                for (Handler handler : registered) {
                    if (handler.target == object) {
                        handler.valid = false;
                        registered.remove(handler);
                    }
                }
            }
        }
    }

    /**
     * Delivers the event to every registered subscriber of its class, superclasses and
     * interfaces.
     */
    public void post(Object event) {
        if (event == null) {
            throw new NullPointerException("Event to post must not be null.");
        }
        Queue<Delivery> pending = queue.get();
        for (Class<?> type : eventTypes(event.getClass())) {
            Set<Handler> subscribers = subscribersByType.get(type);
            if (subscribers != null) {
                for (Handler handler : subscribers) {
                    pending.offer(new Delivery(event, handler));
                }
            }
        }
        if (dispatching.get()) {
            return;
        }
        dispatching.set(true);
        try {
            Delivery delivery;
            while ((delivery = pending.poll()) != null) {
                if (delivery.handler.valid) {
                    delivery.handler.invoke(delivery.event);
                }
            }
        } finally {
            dispatching.set(false);
        }
    }

    @Override
    public String toString() {
        return "[EventBus \"" + identifier + "\", " + threadMode + "]";
    }

    private static Map<Class<?>, Set<Method>> subscriberMethods(Class<?> type) {
        Map<Class<?>, Set<Method>> methods = SUBSCRIBER_METHODS.get(type);
        if (methods == null) {
            methods = new HashMap<>();
            for (Method method : annotatedMethods(type, Subscribe.class)) {
                Class<?>[] parameters = method.getParameterTypes();
                if (parameters.length != 1) {
                    throw new IllegalArgumentException("Method " + method + " has @Subscribe annotation but requires "
                            + parameters.length + " arguments. Methods must require a single argument.");
                }
                Set<Method> forType = methods.get(parameters[0]);
                if (forType == null) {
                    forType = new LinkedHashSet<>();
                    methods.put(parameters[0], forType);
                }
                forType.add(method);
            }
            SUBSCRIBER_METHODS.put(type, methods);
        }
        return methods;
    }

    private static Map<Class<?>, Method> producerMethods(Class<?> type) {
        Map<Class<?>, Method> methods = PRODUCER_METHODS.get(type);
        if (methods == null) {
            methods = new HashMap<>();
            for (Method method : annotatedMethods(type, Produce.class)) {
                if (method.getParameterTypes().length != 0 || method.getReturnType() == void.class) {
                    throw new IllegalArgumentException("Method " + method
                            + " has @Produce annotation but takes arguments or returns nothing.");
                }
                if (methods.containsKey(method.getReturnType())) {
                    throw new IllegalArgumentException("Producer for type " + method.getReturnType()
                            + " has already been registered on " + type + ".");
                }
                methods.put(method.getReturnType(), method);
            }
            PRODUCER_METHODS.put(type, methods);
        }
        return methods;
    }

    /** The annotated methods of the class and its superclasses below the platform's own. */
    private static List<Method> annotatedMethods(Class<?> type,
                                                 Class<? extends java.lang.annotation.Annotation> annotation) {
        List<Method> found = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = type; c != null && !isPlatformClass(c); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isBridge() || method.isSynthetic() || Modifier.isStatic(method.getModifiers())) {
                    continue;
                }
                String signature = method.getName() + Arrays.toString(method.getParameterTypes());
                if (!seen.add(signature) || !method.isAnnotationPresent(annotation)) {
                    continue;
                }
                method.setAccessible(true);
                found.add(method);
            }
        }
        return found;
    }

    private static boolean isPlatformClass(Class<?> type) {
        String name = type.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
    }

    private static Set<Class<?>> eventTypes(Class<?> eventClass) {
        Set<Class<?>> types = EVENT_TYPES.get(eventClass);
        if (types == null) {
            types = new LinkedHashSet<>();
            List<Class<?>> pending = new ArrayList<>();
            pending.add(eventClass);
            while (!pending.isEmpty()) {
                Class<?> type = pending.remove(0);
                if (types.add(type)) {
                    if (type.getSuperclass() != null) {
                        pending.add(type.getSuperclass());
                    }
                    pending.addAll(Arrays.asList(type.getInterfaces()));
                }
            }
            EVENT_TYPES.put(eventClass, types);
        }
        return types;
    }

    /** A method on a registered object; equal to another for the same object and method. */
    private static final class Handler {
        final Object target;
        final Method method;
        volatile boolean valid = true;

        Handler(Object target, Method method) {
            this.target = target;
            this.method = method;
        }

        Object invoke(Object... arguments) {
            try {
                return method.invoke(target, arguments);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException("Could not dispatch event to " + method, cause);
            }
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Handler && ((Handler) o).target == target && ((Handler) o).method.equals(method);
        }

        @Override
        public int hashCode() {
            return 31 * System.identityHashCode(target) + method.hashCode();
        }
    }

    private static final class Delivery {
        final Object event;
        final Handler handler;

        Delivery(Object event, Handler handler) {
            this.event = event;
            this.handler = handler;
        }
    }

    /** Calls a producer once and hands its event to the given subscribers. */
    private static final class Production implements Runnable {
        final Handler producer;
        final List<Handler> subscribers;

        Production(Handler producer, List<Handler> subscribers) {
            this.producer = producer;
            this.subscribers = subscribers;
        }

        @Override
        public void run() {
            if (!producer.valid) {
                return;
            }
            Object event = producer.invoke();
            if (event == null) {
                return;
            }
            for (Handler subscriber : subscribers) {
                if (subscriber.valid) {
                    subscriber.invoke(event);
                }
            }
        }
    }
}
