package com.elvitor.cpugauge;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/** A canvas that keeps the texts drawn on it and the turns it is given. */
public class RecordingCanvas extends Canvas {
	public final List<String> texts = new ArrayList<>();
	public final List<Float> rotations = new ArrayList<>();

	public RecordingCanvas() {
		super(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
	}

	@Override
	public void drawText(String text, float x, float y, Paint paint) {
		texts.add(text);
		super.drawText(text, x, y, paint);
	}

	@Override
	public void rotate(float degrees) {
		rotations.add(degrees);
		super.rotate(degrees);
	}
}
