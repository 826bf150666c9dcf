package com.zenritia.find.subway.free.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * 图片控件: fills the width it is given and takes the height that keeps the picture's
 * proportions.
 */
public class ScaleImageView extends ImageView {

    public ScaleImageView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // Height is width × intrinsic height ÷ intrinsic width, multiplied before the integer
        // division. A picture of 80 × 40 shown 400 wide gets 400 × 40 / 80 = 200.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // No picture yet: take no height until it is loaded.
        int height = drawable == null || drawable.getIntrinsicWidth() <= 0 ? 0
                : width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        // The height spec is never read, so a parent's limit on height does not cut the picture.
        setMeasuredDimension(width, height);
    }
}
