package com.elvitor.cpugauge;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/** A canvas that keeps the texts drawn on it (and their y), its rectangles and the turns it is given. */
public class RecordingCanvas extends Canvas {
	public final List<String> texts = new ArrayList<>();
	public final List<Float> textYs = new ArrayList<>();
	/** Each rectangle's top, and how many texts were drawn before it. */
	public final List<float[]> rects = new ArrayList<>();
	public final List<Float> rotations = new ArrayList<>();

	public RecordingCanvas() {
		super(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
	}

	@Override
	public void drawText(String text, float x, float y, Paint paint) {
		texts.add(text);
		textYs.add(y);
		super.drawText(text, x, y, paint);
	}

	@Override
	public void drawRect(float left, float top, float right, float bottom, Paint paint) {
		rects.add(new float[] {top, texts.size()});
		super.drawRect(left, top, right, bottom, paint);
	}

	@Override
	public void rotate(float degrees) {
		rotations.add(degrees);
		super.rotate(degrees);
	}
}
