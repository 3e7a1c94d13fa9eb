// Stand-in for Material's FloatingActionButton: an ImageButton with hide (ۥۤۥۣ) and show (ۦۣ۟ۨ), without animation.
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
    public void ۥۤۥۣ(boolean fromUser) {
        setVisibility(View.GONE);
    }

    /** show. */
    public void ۦۣ۟ۨ(boolean fromUser) {
        setVisibility(View.VISIBLE);
    }
}
