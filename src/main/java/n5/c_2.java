package n5;

import android.annotation.SuppressLint;
import android.view.View;

@SuppressLint("ViewConstructor")
public final class c_2 extends l5.b_2 implements h5.c_2 {
    public c_2(View view) {
        super(view);
    }
}
