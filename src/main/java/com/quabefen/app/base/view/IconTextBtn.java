/*
 * Compound button with an optional icon and optional text side by side, centered in this layout
 * with start and end margins. Styled attributes are read into fields first. The layout is then
 * inflated, and those values are pushed into the child views through the same setters callers use.
 * A spacer view between icon and text is sized by setIconMargin and hidden together with the icon,
 * so no gap is left when there is no icon. Setters return this for chaining.
 */
package com.quabefen.app.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quabefen.app.R;
import com.quabefen.base.BaseApplication;

import util.DensityUtils;

public class IconTextBtn extends RelativeLayout {
    TextView textView;
    ImageView iconView;
    View marginView;
    View contentView;
    public LinearLayout itemRoot;

    private Drawable icon;
    private String text;
    private int textColor;
    private int textSize;
    private int margin;
    private int marginEdge;

    /**
     * XML inflation constructor; it passes 0 as the default style attribute.
     */
    public IconTextBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        readAttributes(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.uiva_layout_view_icon_text_btn, null);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        // marginEdge pads both sides of the centered content.
        lp.setMarginStart(marginEdge);
        lp.setMarginEnd(marginEdge);
        textView = view.findViewById(R.id.text);
        iconView = view.findViewById(R.id.icon);
        itemRoot = view.findViewById(R.id.item_root);
        marginView = view.findViewById(R.id.magin_view);

        addView(view, lp);
        contentView = view;


        textView.setTextColor(textColor);
        // textSize already holds pixels from getDimensionPixelSize, so COMPLEX_UNIT_PX keeps it
        // from being scaled a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // setText and setIcon also set visibility, so a missing text or icon attribute starts
        // hidden, together with the spacer.
        setText(text).setIconMargin(margin).setIcon(icon);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconTextBtn, defStyleAttr, 0);
        text = typedArray.getString(R.styleable.IconTextBtn_text);
        // The default gap is 7.5 dp, converted to pixels with the application context.
        margin = typedArray.getDimensionPixelSize(R.styleable.IconTextBtn_margin, DensityUtils.dp2px(BaseApplication.getAppContext(), 7.5f));
        marginEdge = typedArray.getDimensionPixelSize(R.styleable.IconTextBtn_margin_edge, DensityUtils.dp2px(BaseApplication.getAppContext(), 10));
        icon = typedArray.getDrawable(R.styleable.IconTextBtn_icon);
        textColor = typedArray.getColor(R.styleable.IconTextBtn_textColor, context.getResources().getColor(R.color.b1));
        // The default text size is 24 raw pixels, not dp.
        textSize = typedArray.getDimensionPixelSize(R.styleable.IconTextBtn_textSize, 24);
        // All values are read into fields before recycling, since the TypedArray must not be used
        // afterwards.
        typedArray.recycle();
    }

    public IconTextBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Unlike setIcon, this does not update the stored icon field.
     */
    public IconTextBtn setIconResource(int icon) {
        if (iconView != null) {
            if (icon == 0) {
                iconView.setVisibility(GONE);
                setIconVisible(false);
            } else {
                setIconVisible(true);
                iconView.setVisibility(VISIBLE);
                iconView.setImageResource(icon);
            }
        }
        return this;
    }

    public IconTextBtn setIcon(Drawable icon) {
        if (iconView != null) {
            this.icon = icon;
            if (icon == null) {
                iconView.setVisibility(GONE);
                setIconVisible(false);
            } else {
                setIconVisible(true);
                iconView.setVisibility(VISIBLE);
                iconView.setImageDrawable(icon);
            }
        }
        return this;
    }

    public IconTextBtn setText(String str) {
        if (str == null) {
            str = "";
        }
        if (textView != null) {
            // Null and empty text both hide the text view; the field then stores an empty string.
            if ("".equals(str)) {
                textView.setVisibility(GONE);
            } else {
                textView.setVisibility(VISIBLE);
            }
            this.text = str;
            textView.setText(str);
        }

        return this;
    }

    public IconTextBtn setTextColor(int color) {
        if (textView != null) {
            textView.setTextColor(color);
        }

        return this;
    }

    public IconTextBtn setIconMargin(int margin) {
        this.margin = margin;
        // The cast requires the spacer to sit directly inside a LinearLayout in the inflated
        // layout. The new width in pixels becomes the gap between icon and text.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) marginView.getLayoutParams();
        lp.width = margin;
        marginView.setLayoutParams(lp);
        return this;
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * Only the spacer's visibility changes here; the icon view itself is toggled by setIcon and
     * setIconResource.
     */
    public IconTextBtn setIconVisible(boolean visible) {
        if (visible) {
            marginView.setVisibility(VISIBLE);
        } else {
            marginView.setVisibility(GONE);

        }
        return this;
    }
}
