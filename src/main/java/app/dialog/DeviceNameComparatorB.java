/*
 * Sorts RemoteDevice objects by their details' friendly name through Kotlin compareValues; a null
 * name comes first, and other element types fail the cast.
 */
package app.dialog;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import org.fourthline.cling.model.meta.RemoteDevice;

public final class DeviceNameComparatorB<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      String firstName = ((RemoteDevice)first).getDetails().getFriendlyName();
      String secondName = ((RemoteDevice)second).getDetails().getFriendlyName();
      return ComparisonsKt.compareValues(firstName, secondName);
   }
}
