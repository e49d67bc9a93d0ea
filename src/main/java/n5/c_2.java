/*
 * A refresh header with no behaviour of its own, built by wrapping the given view in
 * SimpleComponent.
 */
package n5;

import android.annotation.SuppressLint;
import android.view.View;

@SuppressLint("ViewConstructor")
public final class c_2 extends com.scwang.smart.refresh.layout.simple.SimpleComponent implements com.scwang.smart.refresh.layout.api.RefreshHeader {
    public c_2(View view) {
        super(view);
    }
}
