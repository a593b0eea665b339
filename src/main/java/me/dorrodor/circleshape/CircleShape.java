/*
 * Defines an App Inventor non-visible component that places a CircleDisplay chart inside another
 * component's view and exposes its settings as blocks. Each property setter keeps its value in a
 * field and forwards it to the display only once the display exists. Initialize builds the
 * display, replays every stored value into it, wires its selection callbacks to the two events,
 * and attaches it. Calls to StartAnimation or ShowValue before Initialize do nothing.
 */
package me.dorrodor.circleshape;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.util.YailList;
import com.philjay.circledisplay.CircleDisplay;

/**
 * Although the component is non-visible, Initialize makes it draw through another component's
 * view.
 */
public class CircleShape extends AndroidNonvisibleComponent{

    /**
     * Stays null until the first Initialize call, and every method that reaches the display checks
     * it first.
     */
    private CircleDisplay display;
    /**
     * Kept so Initialize can later use it as the Context for the new display.
     */
    private ComponentContainer container;

    private YailList text;
    /**
     * The field defaults match the designer defaults, so getters give the same values before and
     * after the designer applies properties. For example, &HFF00FF00 is the same ARGB value as
     * 0xFF00FF00.
     */
    private int color  = 0xFF00FF00;
    private int duration = 3000;
    private int alpha = 80;
    private int digits = 1;
    private String unit = "%";
    private boolean drawText = true;
    private boolean drawInnerCircle = true;
    private float phase = 0.0f;
    private float angle = 270f;
    private float textSize = 36f;
    private float stepSize = 1f;
    private float percent = 50f;
    private boolean touchEnabled = true;

    public CircleShape(ComponentContainer container) {
        super(container.$form());
        this.container = container;
    }

    /**
     * The target component's view must be a FrameLayout, or the cast below throws
     * ClassCastException.
     */
    @SimpleFunction
    public void Initialize(AndroidViewComponent component){
        // Only the first call builds and attaches a display. Later calls, even with a different
        // component, change nothing.
        if(display == null){
            display = new CircleDisplay((Context) container);

            // Each getter result is passed back into its setter. With the display now non-null,
            // this pushes any value set before initialization, such as a Color set in the
            // designer, into the new view.
            Color(Color());
            AnimDuration(AnimDuration());
            DimAlpha(DimAlpha());
            FormatDigits(FormatDigits());
            Unit(Unit());
            DrawText(DrawText());
            DrawInnerCircle(DrawInnerCircle());
            Phase(Phase());
            StartAngle(StartAngle());
            StepSize(StepSize());
            TextSize(TextSize());
            TouchEnabled(TouchEnabled());
            ValueWidthPercent(ValueWidthPercent());

            // Both callbacks turn touch selection on the display into the component's events,
            // passing the selected value and the maximum unchanged.
            display.setSelectionListener(new CircleDisplay.SelectionListener() {

                @Override
                public void onSelectionUpdate(float value, float maxValue) {
                    OnSelectionUpdate(value,maxValue);
                }

                @Override
                public void onValueSelected(float value, float maxValue) {
                    OnValueSelected(value,maxValue);
                }
            });
            ((FrameLayout) component.getView()).addView(display,new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    @SimpleEvent
    public void OnValueSelected(float value, float maxValue){
        // The event name string must match the method name for the dispatcher to reach the user's
        // handler.
        EventDispatcher.dispatchEvent(this, "OnValueSelected", value, maxValue);
    }

    @SimpleEvent
    public void OnSelectionUpdate(float value, float maxValue){
        // Fires during selection changes, while OnValueSelected fires when a value is chosen,
        // going by the listener methods they are wired to.
        EventDispatcher.dispatchEvent(this, "OnSelectionUpdate", value, maxValue);
    }

    @SimpleFunction
    public void StartAnimation(){
        // Without a display there is nothing to animate, so the call is ignored rather than
        // queued.
        if(display != null){
            display.startAnim();
        }
    }

    @SimpleFunction
    public void ShowValue(float value, float total, boolean animated){
        // Value and total are handed straight to the display. Before Initialize the request is
        // dropped and is not replayed later, unlike property values.
        if(display != null){
            display.showValue(value, total, animated);
        }
    }
    @SimpleProperty
    @DesignerProperty(defaultValue = "&HFF00FF00", editorType = "color")
    public void Color(int c){
        // The value is stored even without a display, so Initialize can apply it later.
        this.color = c;
        if(display != null){
            display.setColor(c);
        }
    }
    /**
     * Returns the stored field, not a value read back from the display.
     */
    @SimpleProperty()
    public int Color(){
        return color;
    }
    @SimpleProperty
    @DesignerProperty(defaultValue = "3000",
            editorType = "non_negative_integer")
    public void AnimDuration(int duration){
        // Stored as given. The designer editor limits it to non-negative integers, but blocks can
        // still pass any int.
        this.duration = duration;
        if(display != null){
            display.setAnimDuration(duration);
        }
    }
    @SimpleProperty()
    public int AnimDuration(){
        return duration;
    }
    @SimpleProperty
    @DesignerProperty(defaultValue = "80",
            editorType = "non_negative_integer")
    public void DimAlpha(int alpha){
        this.alpha = alpha;
        if(display != null){
            display.setDimAlpha(alpha);
        }
    }
    @SimpleProperty()
    public int DimAlpha(){
        return alpha;
    }
    @SimpleProperty
    @DesignerProperty(defaultValue = "1",
            editorType = "non_negative_integer")
    public void FormatDigits(int digits){
        // Saved here and replayed by Initialize, so the order of property setting and
        // initialization does not matter.
        this.digits = digits;
        if(display != null){
            display.setFormatDigits(digits);
        }
    }
    @SimpleProperty()
    public int FormatDigits(){
        return digits;
    }
    @SimpleProperty
    @DesignerProperty(defaultValue = "%",
            editorType = "string")
    public void Unit(String unit){
        // A null from blocks would be stored and forwarded unchanged.
        this.unit = unit;
        if(display != null){
            display.setUnit(unit);
        }
    }
    @SimpleProperty()
    public String Unit(){
        return unit;
    }
    @SimpleProperty
    @DesignerProperty(defaultValue = "True",
            editorType = "boolean")
    public void DrawText(boolean drawText){
        this.drawText = drawText;
        if(display != null){
            display.setDrawText(drawText);
        }
    }
    @SimpleProperty()
    public boolean DrawText(){
        return drawText;
    }
    @SimpleProperty
    @DesignerProperty(defaultValue = "True",
            editorType = "boolean")
    public void DrawInnerCircle(boolean drawInnerCircle){
        this.drawInnerCircle = drawInnerCircle;
        if(display != null){
            display.setDrawInnerCircle(drawInnerCircle);
        }
    }
    @SimpleProperty()
    public boolean DrawInnerCircle(){
        return drawInnerCircle;
    }
    @SimpleProperty
    @DesignerProperty(defaultValue = "0",
            editorType = "non_negative_float")
    public void Phase(float phase){
        // Float properties follow the same pattern: store, then forward only if the display
        // exists.
        this.phase = phase;
        if(display != null){
            display.setPhase(phase);
        }
    }
    @SimpleProperty()
    public float Phase(){
        return phase;
    }
    @SimpleProperty
    @DesignerProperty(defaultValue = "270",
            editorType = "non_negative_float")
    public void StartAngle(float angle){
        // The default of 270 comes from the designer property and the field together. Both must be
        // changed together to stay consistent.
        this.angle = angle;
        if(display != null){
            display.setStartAngle(angle);
        }
    }
    @SimpleProperty()
    public float StartAngle(){
        return angle;
    }
    @SimpleProperty
    @DesignerProperty(defaultValue = "1",
            editorType = "non_negative_float")
    public void StepSize(float stepSize){
        this.stepSize = stepSize;
        if(display != null){
            display.setStepSize(stepSize);
        }
    }
    @SimpleProperty()
    public float StepSize(){
        return stepSize;
    }
    @SimpleProperty
    @DesignerProperty(defaultValue = "36",
            editorType = "non_negative_float")
    public void TextSize(float textSize){
        this.textSize = textSize;
        if(display != null){
            display.setTextSize(textSize);
        }
    }
    @SimpleProperty()
    public float TextSize(){
        return textSize;
    }
    @SimpleProperty
    @DesignerProperty(defaultValue = "True",
            editorType = "boolean")
    public void TouchEnabled(boolean touchEnabled){
        this.touchEnabled = touchEnabled;
        if(display != null){
            display.setTouchEnabled(touchEnabled);
        }
    }
    @SimpleProperty()
    public boolean TouchEnabled(){
        return touchEnabled;
    }
    @SimpleProperty
    @DesignerProperty(defaultValue = "50",
            editorType = "non_negative_float")
    public void ValueWidthPercent(float percent){
        // Stored before any display exists, and replayed last in Initialize's sequence of setter
        // calls.
        this.percent = percent;
        if(display != null){
            display.setValueWidthPercent(percent);
        }
    }
    /**
     * Reflects the last value set, whether or not Initialize has run.
     */
    @SimpleProperty()
    public float ValueWidthPercent(){
        return percent;
    }
}
