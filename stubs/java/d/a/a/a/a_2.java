// Stand-in for recyclerview-animators' ScaleInAnimationAdapter (shrunk name).
package d.a.a.a;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class a_2 extends b_2 {

    public a_2(RecyclerView.d_2 wrapped) {
        super(wrapped);
    }

    /** Scales the view from half its size to full. */
    @Override
    protected void animate(View view) {
        view.setScaleX(0.5F);
        view.setScaleY(0.5F);
        view.animate().scaleX(1F).scaleY(1F).setDuration(d).start();
    }
}
