package animation;

import android.view.View;

/**
 * How a preview page comes in: it fades in over 200 ms when the pager first shows it.
 */
public class PageAnimation {
    public void animateIn(View page) {
        page.setAlpha(0f);
        page.animate().alpha(1f).setDuration(200).start();
    }
}
