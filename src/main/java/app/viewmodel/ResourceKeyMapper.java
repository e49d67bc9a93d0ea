/*
 * Maps a Link to a text key of its name and url joined by "$$", through one shared instance; a
 * link named a with url b gives a$$b, so links equal in both fields share a key.
 */
package app.viewmodel;

import app.model.Link;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResourceKeyMapper extends Lambda implements Function1 {
   public static final ResourceKeyMapper instance = new ResourceKeyMapper();

   public ResourceKeyMapper() {
      super(1);
   }

   @Override
   public final Object invoke(Object p1) {
      Link it = (Link)p1;
      Intrinsics.checkNotNullParameter(it, "it");
      return it.name + "$$" + it.url;
   }
}
