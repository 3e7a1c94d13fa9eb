// Stand-in for Material's FloatingActionButton: an ImageButton with hide and show, without animation.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** hide. */
    public void hide(boolean fromUser) {
        setVisibility(View.GONE);
    }

    /** show. */
    public void show(boolean fromUser) {
        setVisibility(View.VISIBLE);
    }
}
