// Stand-in for recyclerview-animators' ScaleInAnimationAdapter (shrunk name).
package d.a.a.a;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class a_2 extends b_2 {
    public a_2(RecyclerView.d_2 wrapped) { super(wrapped); }

    @Override
    protected void animateIn(View view) {
        view.setScaleX(0.5f);
        view.setScaleY(0.5f);
        view.animate().scaleX(1f).scaleY(1f).setDuration(d).start();
    }
}
