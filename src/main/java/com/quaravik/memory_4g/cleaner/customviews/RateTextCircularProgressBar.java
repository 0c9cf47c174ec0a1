/*
 * Draws the ring, the progress arc and the centred text itself in onDraw, sizing all three from
 * the shorter side of the view. setText stores the text and invalidates the view, so the next draw
 * shows it. Progress and maximum come from ProgressBar.
 */
package com.quaravik.memory_4g.cleaner.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A ring with the arc of its progress (0 to 100) and a text in the middle.
 */
public class RateTextCircularProgressBar extends ProgressBar
{
	private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * The paints and this rectangle are reused on every draw instead of being allocated for each
	 * frame.
	 */
	private final RectF bounds = new RectF();
	private String text = "";

	public RateTextCircularProgressBar(Context context, AttributeSet attrs)
	{
		// The horizontal style makes the bar determinate, with a maximum of 100.
		super(context, attrs, android.R.attr.progressBarStyleHorizontal);
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setColor(Color.LTGRAY);
		arcPaint.setStyle(Paint.Style.STROKE);
		arcPaint.setColor(Color.rgb(0x15, 0x65, 0xC0));
		textPaint.setColor(Color.rgb(0x21, 0x21, 0x21));
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	public void setText(String text)
	{
		this.text = text;
		invalidate();
	}

	@Override
	protected synchronized void onDraw(Canvas canvas)
	{
		// The shorter side makes the circle fit, and drawing starts at the top-left corner, so a
		// view wider than it is tall leaves empty space on the right.
		float size = Math.min(getWidth(), getHeight());
		float stroke = size / 10;
		ringPaint.setStrokeWidth(stroke);
		arcPaint.setStrokeWidth(stroke);
		textPaint.setTextSize(size / 5);
		// The inset is half the stroke because a stroke is centred on the oval's edge. With size
		// 200, the stroke is 20 and the bounds run from 10 to 190, so the ring stays inside the
		// view.
		bounds.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
		canvas.drawOval(bounds, ringPaint);
		// The arc starts at -90 degrees, the top, and sweeps clockwise; progress 25 with a maximum
		// of 100 gives 90 degrees.
		canvas.drawArc(bounds, -90, 360f * getProgress() / getMax(), false, arcPaint);
		// ascent is negative, so subtracting half of descent plus ascent moves the baseline down
		// and centres the glyphs vertically on the middle.
		canvas.drawText(text, size / 2, size / 2 - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
	}
}
