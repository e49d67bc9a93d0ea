/*
 * A Function1 that returns a new ColorSpan, built from the LocalVideosActivity's context, for each
 * regex MatchResult it receives, so text-spanning code can color every match. The match is only
 * null-checked; its content does not affect the span.
 */
package app.ui.handlers;

import androidx.appcompat.app.AppCompatActivity;

import com.drake.spannable.span.ColorSpan;
import com.jason.downloader.ui.activity.LocalVideosActivity;
import com.jason.uikit_binding.BaseBindActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.MatchResult;

public final class LocalVideoColorSpanFactory extends Lambda implements Function1 {
   public final LocalVideosActivity activity;

   public LocalVideoColorSpanFactory(LocalVideosActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      Intrinsics.checkNotNullParameter((MatchResult) value, "it");
      BaseBindActivity activity = this.activity;
      AppCompatActivity context = activity.getContext();
      // A fresh span is returned on every call, because attaching one span object to a Spannable a
      // second time moves it instead of adding another range.
      return new ColorSpan(context);
   }
}
