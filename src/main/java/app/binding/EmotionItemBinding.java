/*
 * Holds final, typed references to five child views of an item layout: one image view and four
 * text views. A subclass passes them in already cast from the inflated tree.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.jason.downloader.views.EmotionTextView;
import com.jason.uikit.views.MarqueeTextView;

/**
    * This class holds all of the child Views with IDs.
    */
public abstract class EmotionItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imageView;
    
    @NonNull
    public final EmotionTextView emotionTextView;
    
    @NonNull
    public final MaterialTextView durationView;
    
    @NonNull
    public final MaterialTextView sizeView;
    
    @NonNull
    public final MarqueeTextView nameView;

    /**
     * Each argument goes into the field of the same name without checks. The 0 passed up declares
     * no observed fields, so no field change can trigger a rebind.
     */
    public EmotionItemBinding(
            Object _bindingComponent, View _root, AppCompatImageView imageView, EmotionTextView emotionTextView, MaterialTextView durationView, MaterialTextView sizeView, MarqueeTextView nameView) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.emotionTextView = emotionTextView;
        this.durationView = durationView;
        this.sizeView = sizeView;
        this.nameView = nameView;
    }
}
