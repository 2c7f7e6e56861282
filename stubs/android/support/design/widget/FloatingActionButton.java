// Stand-in for the support library's FloatingActionButton, which no reachable registry serves: the framework ImageButton does the work.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {

    /**
     * Only the inflation constructor, unlike the library class.
     */
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
