/*
 * Draws letter group headers for a RecyclerView of ProfileRegion items, looked up by layout
 * position. getItemOffsets reserves a headerHeight band above position 0 and above each item whose
 * letter differs from the previous item's. onDraw paints a background bar and the letter into that
 * band. onDrawOver paints a pinned header for the first visible item at the top of the list,
 * sliding it up as the next group arrives. The regions list must stay index-aligned with the
 * adapter, since each offset and drawing method indexes it by layout position.
 */
package app.index;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quabefen.app.data.ProfileRegion;

import java.util.List;

public class LetterIndexDecoration extends RecyclerView.ItemDecoration {

    private static final int backgroundColor = Color.parseColor("#F6F6FA");
    private static final int textColor = Color.parseColor("#333333");
    private final Paint paint;
    /**
     * Static, so each new decoration overwrites it with the size scaled for its own context.
     */
    private static int titleTextSize;
    private final Rect textBounds;
    private final int titlePadding;
    private final int headerHeight;
    private final List<ProfileRegion> regions;


    public LetterIndexDecoration(Context context, List<ProfileRegion> profileRegions) {
        this.regions = profileRegions;
        this.paint = new Paint();
        this.textBounds = new Rect();
        // A 14 dp text inset, a 44 dp band and 14 sp text, each converted to pixels with the
        // context's display metrics.
        titlePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, context.getResources().getDisplayMetrics());
        titleTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        paint.setTextSize(titleTextSize);
        paint.setAntiAlias(true);
    }


    /**
     * Fills the band between child.getTop() - topMargin - headerHeight and child.getTop() -
     * topMargin, which is the gap getItemOffsets reserved.
     */
    private void drawHeader(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        paint.setColor(backgroundColor);
        c.drawRect(left, child.getTop() - params.topMargin - headerHeight,
                right, child.getTop() - params.topMargin, paint);
        paint.setColor(textColor);

        if (regions.get(position).getLetter() != null) {
            paint.getTextBounds(regions.get(position).getLetter(), 0, regions.get(position).getLetter().length(), textBounds);
            // The baseline sits headerHeight/2 - textHeight/2 above the band's bottom. With a 132
            // px band and 30 px text, that is 66 - 15 = 51 px, leaving 51 px above and below the
            // glyphs.
            c.drawText(regions.get(position).getLetter(), child.getPaddingLeft() + titlePadding,
                    child.getTop() - params.topMargin - (headerHeight / 2 - textBounds.height() / 2), paint);
        }

    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // A position of -1 means the view has no layout position; such views keep whatever super
        // set.
        if (position > -1) {
            // Position 0 always gets a band, even when its letter is null.
            if (position == 0) {
                outRect.set(0, headerHeight, 0, 0);
            } else {
                // A null letter never starts a group, so it gets no band. A non-null letter that
                // differs from the previous one, including a previous null, does get one.
                if (regions.get(position).getLetter() != null) {
                    if (!regions.get(position).getLetter().equals(regions.get(position - 1).getLetter())) {
                        outRect.set(0, headerHeight, 0, 0);
                    } else {
                        outRect.set(0, 0, 0, 0);
                    }
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // Only attached children are visited. The condition mirrors getItemOffsets, so each header
        // lands in a gap that was reserved for it.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (position > -1) {
                if (position == 0) {
                    drawHeader(c, left, right, child, params, position);
                } else {
                    if (regions.get(position).getLetter() != null) {
                        if (!regions.get(position).getLetter().equals(regions.get(position - 1).getLetter())) {
                            drawHeader(c, left, right, child, params, position);
                        }
                    }

                }
            }

        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView recyclerview, RecyclerView.State state) {
        // The cast requires a LinearLayoutManager on this RecyclerView.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerview.getLayoutManager();
        int pos = manager.findFirstVisibleItemPosition();
        // -1 means nothing is visible, for example an empty list.
        if (pos == -1) {
            return;
        }

        String tag = regions.get(pos).getLetter();
        View child = recyclerview.findViewHolderForLayoutPosition(pos).itemView;
        boolean flag = false;
        // push the sticky header up when the next group's header reaches it
        if ((pos + 1) < regions.size() && tag != null) {
            if (!tag.equals(regions.get(pos + 1).getLetter())) {
                // When the first item's bottom rises above headerHeight, the header is shifted up
                // by the difference. For example, with top -100 and height 180, the bottom is 80 <
                // 132, so the translation is 80 - 132 = -52.
                if ((child.getHeight() + child.getTop()) < headerHeight) {
                    flag = true;
                    // The save is tracked by flag so the restore at the end runs only when a
                    // translation was applied.
                    canvas.save();
                    canvas.translate(0, child.getHeight() + child.getTop() - headerHeight);
                }
            }
        }

        paint.setColor(backgroundColor);
        // onDrawOver runs after the children are drawn, so this bar covers the top headerHeight
        // pixels of the list.
        canvas.drawRect(recyclerview.getPaddingLeft(), recyclerview.getPaddingTop(),
                recyclerview.getRight() - recyclerview.getPaddingRight(),
                recyclerview.getPaddingTop() + headerHeight, paint);

        paint.setColor(textColor);
        // A null tag draws the background only.
        if (tag != null) {
            paint.getTextBounds(tag, 0, tag.length(), textBounds);
            // Uses the same centring as drawHeader, but measured from the list's top padding
            // instead of a child's top.
            canvas.drawText(tag, child.getPaddingLeft() + titlePadding,
                    recyclerview.getPaddingTop() + headerHeight - (headerHeight / 2 - textBounds.height() / 2), paint);
        }

        if (flag) {
            canvas.restore();
        }
    }
}
