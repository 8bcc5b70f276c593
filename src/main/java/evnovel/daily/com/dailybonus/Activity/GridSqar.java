package evnovel.daily.com.dailybonus.Activity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView as tall as it is wide: the width its parent allows is used for both sides.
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

    public GridSqar(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The height receives the width's spec, so the cell is square within its column.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

}
