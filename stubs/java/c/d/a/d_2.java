// Stand-in for a rate-this-app dialog library (shrunk name): a star bar, shown on every m-th launch, that can open the store.
package c.d.a;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public class d_2 extends Dialog {

    private final a_2 builder;

    public d_2(Context context, a_2 builder) {
        super(context);
        this.builder = builder;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText("Rate this app");
        box.addView(title);
        RatingBar stars = new RatingBar(context);
        stars.setNumStars(5);
        stars.setStepSize(1);
        stars.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (!fromUser) {
                return;
            }
            // A rating at or above the threshold opens the store.
            if (rating >= builder.n) {
                try {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(builder.e))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            dismiss();
        });
        box.addView(stars, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(box);
    }

    /** Counts the launch and shows only on every m-th. */
    @Override
    public void show() {
        SharedPreferences prefs = builder.a.getSharedPreferences("rate_dialog", Context.MODE_PRIVATE);
        int launches = prefs.getInt("launches", 0) + 1;
        prefs.edit().putInt("launches", launches).apply();
        if (launches % builder.m == 0) {
            super.show();
        }
    }

    /** The builder: a the context, n the threshold, m the session, e the store link, l the listener. */
    public static class a_2 {

        public Context a;
        public float n;
        public int m;
        public String e;
        public a_3 l;

        public a_2(Context context) {
            a = context;
        }

        public interface a_3 {
        }
    }
}
