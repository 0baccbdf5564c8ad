/*
 * An EditText that hides its typed characters and instead draws a row of rounded boxes, with one
 * dot in each box per character. Each constructor stores the context, reads layout attributes in
 * setAttrs (which needs that context), then creates the paints and box list in initView. Callers
 * edit the text through append, removeLast and clear, all via setText, so onTextChanged sees each
 * change and tells the listener once the text reaches passwordLength. onMeasure derives the height
 * from the width, and onDraw lays out the boxes from the measured size.
 */
package com.telvelia.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import com.chuangmi.service.install.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：密码输入框
 */
public class PwdEditText extends AppCompatEditText {

    /**
     * Number of boxes drawn, and the length at which append stops adding and the listener fires;
     * defaults to 6.
     */
    private int passwordLength;
    private Paint textPaint;
    private Paint borderPaint;
    /**
     * Cleared and refilled on every onDraw, so after a draw it holds exactly passwordLength
     * rectangles.
     */
    private List<RectF> boxRects;
    /**
     * Both paddings read the same itemPadding attribute in setAttrs, so they are equal; all sizes
     * here are in pixels.
     */
    private int horizontalPadding;
    private int verticalPadding;
    private int dotRadius;
    private int textSize;
    private int borderColor;
    private int textColor;
    private int cornerRadius;
    /**
     * Null until setOnPasswordFullListener is called; while it is null, onTextChanged sends no
     * notification.
     */
    private OnPasswordFullListener fullListener;
    private Context context;

    public PwdEditText(Context context) {
        super(context);
        this.context = context;
        // With null attrs, every typed read in setAttrs falls back to the default value it passes.
        setAttrs(null);
        initView();
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setAttrs(attrs);
        initView();
    }

    public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setAttrs(attrs);
        initView();
    }

    private void initView() {
        borderPaint = new Paint();
        textPaint = new Paint();
        boxRects = new ArrayList<>();
        // This is set after the superclass constructor has run, so it replaces any inputType given
        // in XML.
        setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // 透明文字，隐藏输入内容
        setTextColor(0xFFFFFF);
    }

    private void setAttrs(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PwdEditText);
        if (typedArray != null) {
            passwordLength = typedArray.getInt(R.styleable.PwdEditText_length, 6);
            // Dimension defaults are converted to pixels with the display metrics, e.g. 5dp at
            // density 2.0 gives 10px; the cast drops any fraction.
            horizontalPadding = typedArray.getDimensionPixelSize(R.styleable.PwdEditText_itemPadding, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
            verticalPadding = typedArray.getDimensionPixelSize(R.styleable.PwdEditText_itemPadding, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
            cornerRadius = typedArray.getDimensionPixelSize(R.styleable.PwdEditText_cornerRadius, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
            dotRadius = typedArray.getDimensionPixelSize(R.styleable.PwdEditText_dotRadius, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
            textSize = typedArray.getDimensionPixelSize(R.styleable.PwdEditText_textSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
            borderColor = typedArray.getColor(R.styleable.PwdEditText_borderColor, 0xFFF1F1F1);
            textColor = typedArray.getColor(R.styleable.PwdEditText_textColor, 0xFF444444);
            // Returns the array to the framework for reuse, so it must not be read after this
            // call.
            typedArray.recycle();
        }
    }

    /**
     * 输入密码
     */
    public void append(String str) {
        // The length is counted after trimming. str is appended whole, so with length 6 and five
        // characters present, appending "12" gives seven characters.
        String password = getText().toString().trim();
        if (password.length() >= passwordLength) {
            return;
        }
        setText(password + str);
    }

    /**
     * 输入清空
     */
    public void clear() {
        setText("");
    }

    /**
     * 删除密码最后一位
     */
    public void removeLast() {
        // Empty or all-space text is left as it is; otherwise the trimmed text loses its last
        // character, e.g. "123" becomes "12".
        String password = getText().toString().trim();
        if (TextUtils.isEmpty(password)) return;
        setText(password.substring(0, password.length() - 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super draws the real text in its transparent color, and the boxes and dots are painted
        // over it.
        super.onDraw(canvas);

        borderPaint.setStyle(Paint.Style.FILL);
        borderPaint.setColor(borderColor);

        textPaint.setTextSize(textSize);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);

        // Each box is a square whose side is the smaller of the height and an equal share of the
        // width, e.g. width 600, height 120, length 6 gives min(120, 100) = 100.
        int itemSize = Math.min(getMeasuredHeight(), getMeasuredWidth() / passwordLength);
        String password = getText().toString().trim();
        boxRects.clear();
        for (int i = 0; i < passwordLength; i++) {
            // With itemSize 100 and padding 10, box 1 spans 110 to 190 across and 10 to 90 down.
            // Boxes start at the left edge, so width beyond passwordLength * itemSize stays empty.
            RectF rectF = new RectF(itemSize * i + horizontalPadding, verticalPadding, itemSize * i + itemSize - horizontalPadding, itemSize - verticalPadding);
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, borderPaint);
            boxRects.add(rectF);
        }

        // One dot per character, centered in its box; the bound on boxRects.size() stops drawing
        // dots when the text is longer than passwordLength.
        for (int i = 0; i < password.length() && i < boxRects.size(); i++) {
            canvas.drawCircle(boxRects.get(i).centerX(), boxRects.get(i).centerY(), dotRadius, textPaint);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Runs once per change of the text, so a full password is reported once, not on redraws.
        if (fullListener != null) {
            // Notifies on each change that leaves the trimmed text at or above passwordLength and
            // passes that trimmed text; shorter results send nothing.
            String pwd = getText().toString().trim();
            if (pwd.length() >= passwordLength) {
                fullListener.onPasswordFull(pwd);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // An AT_MOST height gives one square cell per box, width / passwordLength, e.g. 600 / 6 =
        // 100. EXACTLY keeps the given height, and UNSPECIFIED uses the spec size as it is.
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int width;
        int height;
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                width = widthSize;
                height = MeasureSpec.getSize(heightMeasureSpec);
                break;
            case MeasureSpec.AT_MOST:
                width = widthSize;
                height = widthSize / passwordLength;
                break;
            default: {
                width = widthSize;
                height = heightSize;
            }
        }
        // Replaces the size that super.onMeasure computed; in every mode the width is the spec
        // width.
        setMeasuredDimension(width, height);
    }

    /**
     * Receives the trimmed text once it has passwordLength or more characters.
     */
    public interface OnPasswordFullListener {
        void onPasswordFull(String password);
    }

    public void setOnPasswordFullListener(OnPasswordFullListener listener) {
        this.fullListener = listener;
    }

}
