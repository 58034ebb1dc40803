package com.avast.android.batterysaver.core;

/**
 * Binds animators to one scene object and registers them with the renderer.
 */
public class AnimationBuilder {
    private final SceneRenderer sceneRenderer;
    private final SceneObject sceneObject;
    private final Object tag;

    public AnimationBuilder(SceneRenderer renderer, SceneObject object, Object tag) {
        this.sceneRenderer = renderer;
        this.sceneObject = object;
        this.tag = tag;
    }

    /**
     * Without a tag the animator runs in parallel with all other untagged animations.
     */
    public AnimationBuilder addAnimation(BaseObjectAnimator animator) {
        animator.setTarget(sceneObject);
        sceneRenderer.addAnimationWithTag(animator, null);
        return this;
    }

    /**
     * Animations that share a tag run one after another, in the order added.
     */
    public AnimationBuilder addAnimationWithTag(BaseObjectAnimator animator, Object tag) {
        animator.setTarget(sceneObject);
        sceneRenderer.addAnimationWithTag(animator, tag);
        return this;
    }
}
