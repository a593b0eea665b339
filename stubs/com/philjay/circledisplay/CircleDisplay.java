// Stand-in for the CircleDisplay library: a ring that shows a value of a total, and lets a touch choose one.
package com.philjay.circledisplay;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

public class CircleDisplay extends View {

  public interface SelectionListener {
    void onSelectionUpdate(float value, float maxValue);

    void onValueSelected(float value, float maxValue);
  }

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private SelectionListener listener;
  // Every property below is set by the caller before the display is shown.
  private int color;
  private int animDuration;
  private int dimAlpha;
  private int formatDigits;
  private String unit;
  private boolean drawText;
  private boolean drawInnerCircle;
  private boolean touchEnabled;
  private float phase;
  private float startAngle;
  private float stepSize;
  private float textSize;
  private float valueWidthPercent;
  private float value;
  private float total;

  public CircleDisplay(Context context) {
    super(context);
    paint.setTextAlign(Paint.Align.CENTER);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float radius = Math.min(getWidth(), getHeight()) / 2f;
    float width = radius * valueWidthPercent / 100f;
    float cx = getWidth() / 2f;
    float cy = getHeight() / 2f;
    float ring = radius - width / 2f;
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(width);
    paint.setColor(color);
    paint.setAlpha(dimAlpha);
    canvas.drawCircle(cx, cy, ring, paint);
    paint.setAlpha(255);
    float sweep = total == 0 ? 0 : 360f * value / total * phase;
    canvas.drawArc(cx - ring, cy - ring, cx + ring, cy + ring, startAngle, sweep, false, paint);
    paint.setStyle(Paint.Style.FILL);
    if (drawInnerCircle) {
      paint.setColor(Color.WHITE);
      canvas.drawCircle(cx, cy, radius - width, paint);
    }
    if (drawText) {
      paint.setColor(Color.BLACK);
      paint.setTextSize(textSize * getResources().getDisplayMetrics().density);
      String text = String.format(Locale.US, "%." + formatDigits + "f", value * phase) + unit;
      canvas.drawText(text, cx, cy - (paint.ascent() + paint.descent()) / 2f, paint);
    }
  }

  /** Maps the touch's angle from the start angle to a value of the total, rounded to the step size. */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!touchEnabled) {
      return super.onTouchEvent(event);
    }
    double angle = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
    double fromStart = ((angle - startAngle) % 360 + 360) % 360;
    value = (float) (Math.round(fromStart / 360 * total / stepSize) * stepSize);
    invalidate();
    if (listener != null) {
      if (event.getAction() == MotionEvent.ACTION_UP) {
        listener.onValueSelected(value, total);
      } else {
        listener.onSelectionUpdate(value, total);
      }
    }
    return true;
  }

  public void setSelectionListener(SelectionListener listener) {
    this.listener = listener;
  }

  /** Shows value of total; animated, the value's arc grows from nothing over the duration. */
  public void showValue(float value, float total, boolean animated) {
    this.value = value;
    this.total = total;
    invalidate();
    if (animated) {
      startAnim();
    }
  }

  public void startAnim() {
    ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    animator.setDuration(animDuration);
    animator.addUpdateListener(a -> setPhase((Float) a.getAnimatedValue()));
    animator.start();
  }

  public void setPhase(float phase) {
    this.phase = phase;
    invalidate();
  }

  public void setColor(int color) {
    this.color = color;
    invalidate();
  }

  public void setAnimDuration(int animDuration) {
    this.animDuration = animDuration;
  }

  public void setDimAlpha(int dimAlpha) {
    this.dimAlpha = dimAlpha;
    invalidate();
  }

  public void setFormatDigits(int formatDigits) {
    this.formatDigits = formatDigits;
    invalidate();
  }

  public void setUnit(String unit) {
    this.unit = unit;
    invalidate();
  }

  public void setDrawText(boolean drawText) {
    this.drawText = drawText;
    invalidate();
  }

  public void setDrawInnerCircle(boolean drawInnerCircle) {
    this.drawInnerCircle = drawInnerCircle;
    invalidate();
  }

  public void setStartAngle(float startAngle) {
    this.startAngle = startAngle;
    invalidate();
  }

  public void setStepSize(float stepSize) {
    this.stepSize = stepSize;
  }

  public void setTextSize(float textSize) {
    this.textSize = textSize;
    invalidate();
  }

  public void setTouchEnabled(boolean touchEnabled) {
    this.touchEnabled = touchEnabled;
  }

  public void setValueWidthPercent(float valueWidthPercent) {
    this.valueWidthPercent = valueWidthPercent;
    invalidate();
  }
}
