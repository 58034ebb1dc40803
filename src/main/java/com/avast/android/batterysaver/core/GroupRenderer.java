package com.avast.android.batterysaver.core;

import android.view.MotionEvent;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class GroupRenderer<T extends SceneObject> extends BaseRenderer
{
	/**
	 * Keyed by id in insertion order, which is also the draw and touch order. Re-adding an
	 * existing id replaces the child but keeps its slot.
	 */
	private final Map<Object, SceneObject> children = new LinkedHashMap<Object, SceneObject>();
	private SceneRenderer controller;

	public GroupRenderer(SceneRenderer controller)
	{
		this.controller = controller;
	}

	@Override
	public void drawContent(DialGauge dial)
	{
		for (SceneObject sceneObject : children.values())
		{
			if (sceneObject.isVisible())
			{
				sceneObject.onDraw(dial);
			}
		}
	}

	public AnimationBuilder addChild(T child)
	{
		// The child itself serves as its id.
		return addChild(child, child);
	}

	public AnimationBuilder addChild(T child, Object objectId)
	{
		children.put(objectId, child);
		return new AnimationBuilder(controller, child, objectId);
	}

	public GroupRenderer<T> addAnimator(BaseObjectAnimator animation, Object objectId)
	{
		// The animator targets this whole group and is tagged with objectId.
		animation.setTarget(this);
		controller.addAnimationWithTag(animation, objectId);
		return this;
	}

	@Override
	public boolean isDone()
	{
		boolean allDone = true;
		for (SceneObject sceneObject : children.values())
		{
			// An empty group counts as done; &= still visits every child.
			allDone &= sceneObject.isDone();
		}

		return allDone;
	}

	public Collection<T> getChildren()
	{
		// The unchecked cast holds because addChild accepts only T. This is a live view of the
		// map.
		return (Collection<T>) children.values();
	}

	public boolean isEmpty()
	{
		return children.isEmpty();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		for (T t : getChildren())
		{
			// The first child that consumes the event stops dispatch to the rest.
			if (t.onTouchEvent(event))
				return true;
		}

		return false;
	}
}
