package com.avast.android.batterysaver.core;

public class ResetStateRenderer extends BaseRenderer
{
	@Override
	public void drawContent(DialGauge dial)
	{
		dial.setArcRadius(dial.getRadius());
		// Draws the guide paint from 0 with a sweep of 1, at the full dial radius.
		dial.drawArc(dial.getGuidePaint(), 0, 1f);
	}
}
