package evnovel.daily.com.dailybonus.Activity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose measured size does not depend on the measure specs its parent passes in.
 */
public class GridSqar extends TextView {

    public GridSqar(Context context) {
        super(context);
    }

    public GridSqar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridSqar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public GridSqar(Context context, AttributeSet attrs, int defStyle, int defStyleCX) {
        super(context, attrs, defStyle, defStyleCX);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Width and height both receive the same fixed spec of 40, whatever the parent asks
            // for. The layout_width and layout_height values are never consulted here.
            super.onMeasure(40, 40);
    }

}
