/*
 * Holds the favorite selection screen's views as public final fields: a list with its state
 * layout, buttons, five check boxes, a label and a card. A subclass maps these views from the
 * layout and passes them in. The constructor copies all fourteen arguments into fields of the same
 * names and tracks no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FavoriteSelectBindingBase extends ViewDataBinding  {

    // views
    @NonNull
    public final com.google.android.material.card.MaterialCardView bottomCardView;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnAddFavorite;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnPreview;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSend;
    /**
     * The five MaterialCheckBox fields follow in alphabetical order, which is also the parameter
     * order. Passing two of them swapped would still compile and bind the wrong boxes.
     */
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox checkAll;
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox checkAudio;
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox checkImage;
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox checkOthers;
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox checkVideo;
    @NonNull
    public final android.widget.ImageButton ibClose;
    @NonNull
    public final android.widget.ImageButton ibSelectAll;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvData;
    @NonNull
    public final com.jason.uikit.views.StateLayout stateLayout;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvSelected;
    /**
     * Constructor
     */
    public FavoriteSelectBindingBase(Object bindingComponent, View rootView, com.google.android.material.card.MaterialCardView bottomCardView
        , com.google.android.material.button.MaterialButton btnAddFavorite
        , com.google.android.material.button.MaterialButton btnPreview
        , com.google.android.material.button.MaterialButton btnSend
        , com.google.android.material.checkbox.MaterialCheckBox checkAll
        , com.google.android.material.checkbox.MaterialCheckBox checkAudio
        , com.google.android.material.checkbox.MaterialCheckBox checkImage
        , com.google.android.material.checkbox.MaterialCheckBox checkOthers
        , com.google.android.material.checkbox.MaterialCheckBox checkVideo
        , android.widget.ImageButton ibClose
        , android.widget.ImageButton ibSelectAll
        , androidx.recyclerview.widget.RecyclerView rvData
        , com.jason.uikit.views.StateLayout stateLayout
        , com.google.android.material.textview.MaterialTextView tvSelected
        ) {
        // 0 local observable fields, so ViewDataBinding sets up no field listeners.
        super(bindingComponent, rootView, 0);
        // views
        this.bottomCardView = bottomCardView;
        // @NonNull is only an annotation and nothing here checks the arguments, so a null view is
        // stored as given.
        this.btnAddFavorite = btnAddFavorite;
        this.btnPreview = btnPreview;
        this.btnSend = btnSend;
        this.checkAll = checkAll;
        this.checkAudio = checkAudio;
        this.checkImage = checkImage;
        this.checkOthers = checkOthers;
        this.checkVideo = checkVideo;
        this.ibClose = ibClose;
        this.ibSelectAll = ibSelectAll;
        this.rvData = rvData;
        // Final fields mean the views cannot be swapped later; a new layout needs a new binding.
        this.stateLayout = stateLayout;
        this.tvSelected = tvSelected;
    }
}
