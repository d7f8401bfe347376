/*
 * Scales each page by its distance from the centre, down to a floor of 0.85.
 */
package hx.resident.view;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * ViewPager 切换效果：居中的页原大小，两侧的页按离中心的距离缩小
 */
public class ScaleTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        // position is 0 for the centred page and -1 / 1 for its neighbours.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
