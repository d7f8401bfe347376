/*
 * Draws five stars from a score. Each star is painted grey, then the coloured fill is painted over
 * it, clipped to the part of the score that covers that star. setStarMark clamps the score, rounds
 * it if asked, and redraws. When touch is on, the finger's x position becomes a score that also
 * goes through setStarMark, so both paths follow the same range and rounding.
 */
package hx.resident.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 评分星星：5颗星，显示分数（0-5，可为小数）；setOnTouch(true) 时可用手指点选或滑动评分
 */
public class StarBar extends View {
    private static final int STAR_COUNT = 5;
    private static final int COLOR_STAR = Color.parseColor("#FFB400");
    private static final int COLOR_STAR_EMPTY = Color.parseColor("#DDDDDD");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /**
     * 星星边长和间距（px）
     */
    private final int starSize;
    private final int starSpacing;
    private float starMark;
    /**
     * 分数取整（向上取整到整颗星）
     */
    private boolean integerMark;
    /**
     * 是否可触摸评分
     */
    private boolean onTouch;

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // 20 dp stars with 6 dp gaps: at density 2 these are 40 and 12 px.
        starSize = (int) (20 * density + 0.5f);
        starSpacing = (int) (6 * density + 0.5f);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setStarMark(float mark) {
        mark = Math.max(0, Math.min(STAR_COUNT, mark));
        // The score is clamped to 0-5, then rounded up when integerMark is set: 3.2 becomes 4, and
        // -1 becomes 0. setIntegerMark affects only later calls, not the score already stored.
        starMark = integerMark ? (float) Math.ceil(mark) : mark;
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setOnTouch(boolean onTouch) {
        this.onTouch = onTouch;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five stars and four gaps plus padding: at density 2 that is 200 + 48 = 248 px wide and
        // 40 px high. resolveSize then applies the parent's limits.
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * starSize + (STAR_COUNT - 1) * starSpacing;
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop();
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + starSpacing);
            // starPath is reset and rebuilt at this star's offset before both paints use it.
            buildStar(left, top);
            paint.setColor(COLOR_STAR_EMPTY);
            canvas.drawPath(starPath, paint);
            // The filled part covers a whole star, or the fraction of the star the mark reaches.
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                canvas.save();
                // With a score of 3.5, star index 3 gets fill 0.5, so only its left half is
                // painted in colour.
                canvas.clipRect(left, top, left + starSize * fill, top + starSize);
                paint.setColor(COLOR_STAR);
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
        }
    }

    /**
     * 五角星路径，外接正方形左上角为 (left, top)
     */
    private void buildStar(float left, float top) {
        starPath.reset();
        float cx = left + starSize / 2f;
        float cy = top + starSize / 2f;
        float outer = starSize / 2f;
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten points 36 degrees apart, alternating outer and inner radius. Starting at 90
            // degrees and subtracting the sine puts the first point straight up, because screen y
            // grows downward.
            double angle = Math.PI / 2 + i * Math.PI / 5;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy - r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!onTouch) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // The parent may not intercept while the finger is down, so a scrolling container
                // cannot take over the drag. UP releases it.
                getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
                // Inside a star the mark grows with the finger; the gap after it counts as the
                // whole star.
                float x = Math.max(0, event.getX() - getPaddingLeft());
                int unit = starSize + starSpacing;
                int index = (int) (x / unit);
                // At density 2 a unit is 52 px. x = 70 gives star 1 plus 18/40, a score of 1.45. x
                // = 95 falls in a gap and gives 2.0. setStarMark clamps a large x to 5.
                setStarMark(index + Math.min(1f, (x - index * unit) / starSize));
                return true;
            default:
                // Other actions are consumed too, so the view keeps receiving the rest of the
                // gesture.
                return true;
        }
    }
}
