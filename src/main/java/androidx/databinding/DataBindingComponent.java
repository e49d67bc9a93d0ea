package androidx.databinding;

/**
 * The data-binding compiler generates this interface per app, with a getter for each class that holds
 * instance binding adapters. This app's layouts use none, so it declares no getters.
 */
public interface DataBindingComponent {
}
