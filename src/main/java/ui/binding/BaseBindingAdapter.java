/*
 * RecyclerView adapter base that inflates one data-binding layout for each view holder. It keeps
 * the item list shared with BaseRvAdapter, which gets the same list object through super(items).
 * Each holder exposes the generated binding for its row.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jason.uikit.adapter.BaseRvAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * @param <VB> 泛型参数 [ViewDataBinding]
 * @param <ItemType> item实体类型
 */
public abstract class BaseBindingAdapter<VB extends ViewDataBinding, ItemType> extends BaseRvAdapter<BaseBindingAdapter.BindingViewHolder<VB>, ItemType> {

	public final int layoutId;
	public final boolean attachToRoot;

	@Override
	public ArrayList<ItemType> getItems() {
		return items;
	}

	public final ArrayList<ItemType> items;

	/**
	 * Only bit 4 of defaultsMask matters: 5 has it and gets a fresh empty list, while 3 lacks it
	 * and keeps items, which must then be non-null.
	 */
	public BaseBindingAdapter(int layoutId, ArrayList<ItemType> items, int defaultsMask) {
		this(layoutId, defaultItems(items, defaultsMask));
	}

	private BaseBindingAdapter(int layoutId, ArrayList<ItemType> items) {
		super(items);
		this.layoutId = layoutId;
		this.attachToRoot = false;
		this.items = items;
	}

	/**
	 * 掩码含 4 时使用新的空列表
	 */
	private static <T> ArrayList<T> defaultItems(ArrayList<T> items, int defaultsMask) {
		if ((defaultsMask & 4) != 0) {
			items = new ArrayList<>();
		}
		Intrinsics.checkNotNullParameter(items, "items");
		return items;
	}

	@NonNull
	@Override
	public final BindingViewHolder<VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		// attachToRoot is always false, since RecyclerView adds item views to the parent itself.
		VB binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, attachToRoot);
		return new BindingViewHolder<>(binding);
	}

	/**
	 * Holds the binding and uses its root view as the holder's itemView.
	 */
	public static final class BindingViewHolder<VB extends ViewDataBinding> extends RecyclerView.ViewHolder {

		public final VB binding;

		/**
		 * Initialize BindingViewHolder
		 */
		public BindingViewHolder(VB binding) {
			super(binding.getRoot());
			Intrinsics.checkNotNullParameter(binding, "binding");
			this.binding = binding;
		}
	}

}
