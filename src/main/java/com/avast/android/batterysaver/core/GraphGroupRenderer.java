package com.avast.android.batterysaver.core;

import android.view.MotionEvent;

import eu.inmite.android.fw.DebugLog;

public class GraphGroupRenderer<T extends SceneObject> extends GroupRenderer<T>
{
	private DialGauge dial;
	private float minRadius;
	private float maxRadius;
	private OnItemClickListener clickListener;
	private GraphItem pressedItem;

	public GraphGroupRenderer(SceneRenderer controller)
	{
		super(controller);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (dial != null)
		{
			float dX = event.getX() - dial.getCenterX();
			float dY = event.getY() - dial.getCenterY();
			float radius = (float) Math.sqrt(dX * dX + dY * dY);
			// touch angle as a fraction of a full turn
			float angle = (float) (Math.atan2(dY, dX) / 6.283185307179586);

			// Maps atan2's -0.5..0.5 turn to 0..1, shifts it back a quarter turn and removes the
			// group rotation. fractionPart keeps the sign, so the result lies in (-1, 1); for
			// example, 0.1 gives -0.15.
			angle = AnimationMath.fractionPart((angle < 0 ? angle + 1 : angle) - 0.25f - getRotation());

			int index = 0;
			GraphItem item = null;
			// Only touches inside the ring band can hit an item; anywhere else item stays null and
			// index is -1.
			if (radius > minRadius && radius < maxRadius)
			{
				for (T child : getChildren())
				{
					if (child instanceof GraphItem)
					{
						GraphItem graphItem = (GraphItem) child;
						// Only selected items are tested and counted, so index is the position
						// among selected items.
						if (graphItem.isSelected())
						{
							float start = graphItem.getInnerStart();
							float sweep = graphItem.getInnerSweep();
							if (angle >= start && angle <= start + sweep)
							{
								item = graphItem;
								break;
							}
							index++;
						}
					}
				}
			}
			if (item == null)
			{
				index = -1;
			}

			// DOWN remembers the item. UP clicks only if it lands on that same item. MOVE onto
			// anything else turns the event into CANCEL.
			switch (event.getAction() & MotionEvent.ACTION_MASK)
			{
				case MotionEvent.ACTION_DOWN:
				{
					pressedItem = item;

					break;
				}

				case MotionEvent.ACTION_UP:
				{
					if (pressedItem != null && pressedItem == item)
					{
						DebugLog.debug("GraphGroupRenderer.onTouchEvent(UP) - clicked on item " + index);
						clickListener.onItemClick(pressedItem);
					}
					break;
				}

				case MotionEvent.ACTION_MOVE:
				{
					if (pressedItem != null && pressedItem != item)
					{
						event.setAction(MotionEvent.ACTION_CANCEL);
						return false;
					}
					break;
				}
			}

			// Once geometry exists, every touch is consumed, even outside the ring.
			return true;
		}

		// Touches are ignored until the first draw has supplied the dial.
		return false;
	}

	@Override
	public void drawContent(DialGauge dial)
	{
		// Geometry is captured from the first dial only and never refreshed.
		if (this.dial == null)
		{
			initialize(dial);
		}

		super.drawContent(dial);
	}

	/**
	 * The share of the circle the graph items take together: the sum of their radii.
	 */
	public float getTotalSize()
	{
		float size = 0;
		for (T child : getChildren())
		{
			if (child instanceof GraphItem)
			{
				size += ((GraphItem) child).getRadius();
			}
		}
		return size;
	}

	public void setClickListener(OnItemClickListener listener)
	{
		this.clickListener = listener;
	}

	private void initialize(DialGauge dial)
	{
		this.dial = dial;
		// The hit band reaches two gap widths inside the inner radius and two outer-circle widths
		// past the radius.
		minRadius = dial.getInnerRadius() - 2 * dial.getGapWidth();
		maxRadius = dial.getRadius() + 2 * dial.getOuterCircleWidth();
	}

	public interface OnItemClickListener
	{
		void onItemClick(GraphItem item);
	}
}
