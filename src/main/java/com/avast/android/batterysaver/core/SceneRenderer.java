package com.avast.android.batterysaver.core;

import android.graphics.Canvas;

import eu.inmite.android.fw.DebugLog;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * Keeps scene objects and animations, and advances both once per onDraw call.
 */
public class SceneRenderer {
    /**
     * Shared placeholder returned when a tag has nothing queued.
     */
    private static final Animation2 NO_ANIMATION = new NoOpAnimation();

    private boolean hasAnimations;
    private final Map<Object, SceneObject> sceneObjects = new LinkedHashMap<Object, SceneObject>();
    private final Map<Class<? extends SceneObject>, List<SceneObject>> objectsByClass = new HashMap<Class<? extends SceneObject>, List<SceneObject>>();

    /**
     * Untagged animations are keyed by themselves and all run every frame. Tagged ones queue per
     * tag, and only the head of each queue runs.
     */
    private final Map<Object, Animation2> animations = new LinkedHashMap<Object, Animation2>();
    private final Map<Object, Queue<Animation2>> animationQueues = new LinkedHashMap<Object, Queue<Animation2>>();

    public AnimationBuilder addSceneObject(SceneObject object) {
        return addSceneObjectWithTag(object, null);
    }

    public AnimationBuilder addSceneObjectWithTag(SceneObject object, Object tag) {
        // Re-adding a removed object clears its dismissed flag.
        object.setDismissed( false );

        // Without a tag the object is its own key. Reusing a tag replaces the entry here, but the
        // earlier object stays in objectsByClass.
        if (tag == null) {
            tag = object;
        }

        sceneObjects.put(tag, object);

        List<SceneObject> objectList = objectsByClass.get(object.getClass());
        if (objectList == null) {
            objectList = new LinkedList<SceneObject>();
            objectsByClass.put(object.getClass(), objectList);
        }
        objectList.add(object);
        
        return new AnimationBuilder(this, object, tag);
    }

    public SceneObject getSceneObject(Object tag) {
        return sceneObjects.get(tag);
    }

    public <T extends SceneObject> Collection<T> getSceneObjects() {
        // Unchecked cast: the caller must ensure every object is a T. The map's live values view
        // is returned.
        return (Collection<T>) sceneObjects.values();
    }

    public Animation2 addAnimation(Animation2 animation) {
        return addAnimationWithTag(animation, null);
    }

    public Animation2 addAnimationWithTag(Animation2 animation, Object tag) {
        // onAdded runs before the animation is scheduled. Adding the same instance twice untagged
        // keeps a single entry.
        animation.onAdded();
        if (tag == null) {
            animations.put(animation, animation);
        } else {
            Queue<Animation2> queue = animationQueues.get(tag);
            if (queue == null) {
                queue = new LinkedList<Animation2>();
                animationQueues.put(tag, queue);
            }
            queue.offer(animation);
        }
        return animation;
    }

    /**
     * Returns the head of the tag's queue, or NO_ANIMATION. An empty queue is dropped here.
     */
    public Animation2 getAnimation(Object tag) {
        Queue<Animation2> queue = animationQueues.get(tag);
        if (queue == null) {
            return NO_ANIMATION;
        } else if (queue.isEmpty()) {
            animationQueues.remove(tag);
            return NO_ANIMATION;
        }
        return queue.peek();
    }

    public void resetAnimations() {
        for (Animation2 animation : animations.values()) {
            animation.cancel();
        }
        // Each queue is cut down to its cancelled head animation; the animations behind it are
        // discarded.
        for (Queue<Animation2> queue : animationQueues.values()) {
            if (queue.size() > 0) {
                Animation2 animation = queue.peek();
                queue.clear();
                animation.cancel();
                queue.add(animation);
            }
        }
    }

    /**
     * Animations are reset but kept, and objectsByClass is left unchanged.
     */
    public void clear() {
        resetAnimations();
        sceneObjects.clear();
    }

    public void removeSceneObject(Object tag) {
        if (sceneObjects.containsKey(tag)) {
            SceneObject object = sceneObjects.get(tag);
            object.setDismissed(true);
        }
        sceneObjects.remove(tag);
    }

    public boolean onDraw(DialGauge dialGauge) {
        // True whenever any animation existed at the start of the frame, even if all of them
        // finish during it.
        hasAnimations = false;

        Canvas canvas = dialGauge.getCanvas();

        canvas.drawARGB( 0, 255, 255, 255 );

        for (Iterator<Animation2> iterator = animations.values().iterator(); iterator.hasNext(); ) {
            hasAnimations = true;
            Animation2 animation = iterator.next();

            // Initialises before the first prepare and update.
            if (!animation.isStarted()) {
                animation.onInitialize( this );
            }
            animation.onPrepare(this);
            animation.onUpdate(this);

            if (animation.isAnimationFinished() || animation.isCancelled()) {
                animation.onRemoved(this);
                // Removal goes through the iterator so the loop over the map stays valid.
                iterator.remove();

                DebugLog.debug("SceneRenderer.onDraw() - animation " + animation + " removed from scene");
            }
        }

        for (Iterator<Queue<Animation2>> iterator = animationQueues.values().iterator(); iterator.hasNext(); ) {
            hasAnimations = true;
            Queue<Animation2> queue = iterator.next();
            // Queues are removed once empty, so the head is present here.
            Animation2 animation = queue.peek();
            if (!animation.isStarted()) {
                animation.onInitialize( this );
            }
            animation.onPrepare(this);
            animation.onUpdate(this);

            if (animation.isAnimationFinished() || animation.isCancelled()) {
                animation.onRemoved(this);
                DebugLog.debug("SceneRenderer.onDraw() - animation " + animation + " removed from scene");
                // The next queued animation starts on the following frame.
                queue.remove();
                if (queue.isEmpty()) {
                    iterator.remove();
                }
            }
        }

        // Objects are drawn in insertion order, so later ones paint on top. Done objects are
        // removed without being marked dismissed.
        for (Iterator<SceneObject> iterator = sceneObjects.values().iterator(); iterator.hasNext(); ) {
            SceneObject obj = iterator.next();
            if (obj.isDone()) {
                iterator.remove();
            } else if (obj.isVisible()) {
                obj.onDraw(dialGauge);
            }
        }

        // True tells the caller that animations ran this frame.
        return hasAnimations;
    }
    
}
