// Stand-in for a rate-this-app dialog library (shrunk name): a star bar that can open the store.
package c.d.a;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public class d_2 extends Dialog {
    private final a_2 b;

    public d_2(Context context, a_2 builder) {
        super(context);
        b = builder;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText("Rate this app");
        box.addView(title);
        RatingBar bar = new RatingBar(context);
        bar.setNumStars(5);
        bar.setStepSize(1);
        bar.setOnRatingBarChangeListener((v, rating, fromUser) -> {
            if (!fromUser) return;
            if (rating >= b.n) {
                try {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(b.e))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (ActivityNotFoundException ignored) {
                }
            }
            dismiss();
        });
        box.addView(bar, new LinearLayout.LayoutParams(-2, -2));
        setContentView(box);
    }

    @Override
    public void show() {
        android.content.SharedPreferences p = b.a.getSharedPreferences("rate_dialog", Context.MODE_PRIVATE);
        int count = p.getInt("launches", 0) + 1;
        p.edit().putInt("launches", count).apply();
        if (count % b.m == 0) super.show();
    }

    public static class a_2 {
        public Context a;
        public float n;
        public int m;
        public String e;
        public a_3 l;

        public a_2(Context context) { a = context; }

        public interface a_3 {}
    }
}
