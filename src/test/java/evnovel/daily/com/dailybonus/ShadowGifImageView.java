package evnovel.daily.com.dailybonus;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import pl.droidsonroids.gif.GifImageView;

/**
 * android-gif-drawable's native library is built for devices only: GifImageView shows a resource
 * through the platform ImageView here.
 */
@Implements(GifImageView.class)
public class ShadowGifImageView extends ShadowView {
    @Implementation
    protected void setImageResource(int resId) {
        reflector(ImageViewReflector.class, realView).setImageResource(resId);
    }

    @ForType(ImageView.class)
    interface ImageViewReflector {
        @Direct
        void setImageResource(int resId);
    }
}
